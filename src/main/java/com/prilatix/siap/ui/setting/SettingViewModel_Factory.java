/*
 * Builds SettingViewModel objects for Dagger from two providers, user preferences and a
 * CustomerRepository. The CustomerRepository comes from the local customer package, not the
 * network one. get resolves both providers and passes the results to newInstance, which calls the
 * constructor. newInstance takes its arguments in a fixed order: preferences first, then
 * repository.
 */
package com.prilatix.siap.ui.setting;

import com.prilatix.siap.data.local.UserPreferences;
import com.prilatix.siap.data.local.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public SettingViewModel_Factory(Provider<UserPreferences> userPreferencesProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  /**
   * Both dependencies are taken from their providers on each call, so every returned view model
   * gets whatever those providers supply at that time.
   */
  @Override
  public SettingViewModel get() {
    return newInstance(userPreferencesProvider.get(), customerRepositoryProvider.get());
  }

  public static SettingViewModel_Factory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new SettingViewModel_Factory(userPreferencesProvider, customerRepositoryProvider);
  }

  /**
   * Argument order must match the SettingViewModel constructor, preferences first and then the
   * repository.
   */
  public static SettingViewModel newInstance(UserPreferences userPreferences,
      CustomerRepository customerRepository) {
    return new SettingViewModel(userPreferences, customerRepository);
  }
}
