/*
 * Produces CustomerRepository objects for Dagger from a CustomerApi provider and a UserPreferences
 * provider. create stores the two providers. Each get() fetches one value from each, in that
 * order, and newInstance passes them to the constructor, so callers never share a repository
 * through this factory.
 */
package com.prilatix.siap.data.network.customer;

import com.prilatix.siap.data.local.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerRepository_Factory implements Factory<CustomerRepository> {
  private final Provider<CustomerApi> apiProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public CustomerRepository_Factory(Provider<CustomerApi> apiProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.apiProvider = apiProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public CustomerRepository get() {
    return newInstance(apiProvider.get(), userPreferencesProvider.get());
  }

  public static CustomerRepository_Factory create(Provider<CustomerApi> apiProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new CustomerRepository_Factory(apiProvider, userPreferencesProvider);
  }

  /**
   * Parameters must match the constructor order: API first, preferences second.
   */
  public static CustomerRepository newInstance(CustomerApi api, UserPreferences userPreferences) {
    return new CustomerRepository(api, userPreferences);
  }
}
