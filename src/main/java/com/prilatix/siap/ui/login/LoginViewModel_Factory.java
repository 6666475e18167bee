/*
 * Builds LoginViewModel instances from an auth repository, a local customer repository and user
 * preferences. create wraps the three providers, and get reads each one once per call and forwards
 * the values to newInstance, which invokes the constructor. Every get call therefore yields a new
 * LoginViewModel.
 */
package com.prilatix.siap.ui.login;

import com.prilatix.siap.data.local.UserPreferences;
import com.prilatix.siap.data.local.customer.CustomerRepository;
import com.prilatix.siap.data.network.auth.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public LoginViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public LoginViewModel get() {
    // The providers are read in constructor order on every call, so nothing obtained here is
    // reused across calls.
    return newInstance(authRepositoryProvider.get(), customerRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new LoginViewModel_Factory(authRepositoryProvider, customerRepositoryProvider, userPreferencesProvider);
  }

  public static LoginViewModel newInstance(AuthRepository authRepository,
      CustomerRepository customerRepository, UserPreferences userPreferences) {
    // Parameter order must track the LoginViewModel constructor; reordering one without the other
    // would not compile unless the swapped types happened to match.
    return new LoginViewModel(authRepository, customerRepository, userPreferences);
  }
}
