/*
 * Creates InfoRepository objects for Dagger, pairing an InfoApi provider with a UserPreferences
 * provider. get() pulls a value from each provider, API before preferences, and newInstance calls
 * the constructor, giving a new repository on every call.
 */
package com.prilatix.siap.data.network.info;

import com.prilatix.siap.data.local.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoRepository_Factory implements Factory<InfoRepository> {
  private final Provider<InfoApi> apiProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public InfoRepository_Factory(Provider<InfoApi> apiProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.apiProvider = apiProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public InfoRepository get() {
    return newInstance(apiProvider.get(), userPreferencesProvider.get());
  }

  public static InfoRepository_Factory create(Provider<InfoApi> apiProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new InfoRepository_Factory(apiProvider, userPreferencesProvider);
  }

  /**
   * Static path for building a repository from ready values, skipping the providers.
   */
  public static InfoRepository newInstance(InfoApi api, UserPreferences userPreferences) {
    return new InfoRepository(api, userPreferences);
  }
}
