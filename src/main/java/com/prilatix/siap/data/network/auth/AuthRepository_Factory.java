/*
 * Supplies AuthRepository objects to Dagger from two providers, one for AuthApi and one for
 * UserPreferences. get() resolves the API first, then the preferences, and passes both to
 * newInstance, which calls the constructor, so every get() yields a new repository.
 */
package com.prilatix.siap.data.network.auth;

import com.prilatix.siap.data.local.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AuthApi> apiProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public AuthRepository_Factory(Provider<AuthApi> apiProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.apiProvider = apiProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public AuthRepository get() {
    return newInstance(apiProvider.get(), userPreferencesProvider.get());
  }

  public static AuthRepository_Factory create(Provider<AuthApi> apiProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new AuthRepository_Factory(apiProvider, userPreferencesProvider);
  }

  /**
   * Argument order follows the AuthRepository constructor: api, then preferences.
   */
  public static AuthRepository newInstance(AuthApi api, UserPreferences userPreferences) {
    return new AuthRepository(api, userPreferences);
  }
}
