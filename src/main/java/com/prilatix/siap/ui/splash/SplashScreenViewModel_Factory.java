/*
 * Builds SplashScreenViewModel objects for Dagger from three providers: AuthRepository, the
 * local-package CustomerRepository, and UserPreferences. The constructor, factory constructor,
 * create and newInstance all take these three in the same order: auth, customer, preferences. get
 * resolves all three providers on each call and passes the results to newInstance, which
 * constructs the view model. Nothing is resolved when the factory is built, only when get runs.
 */
package com.prilatix.siap.ui.splash;

import com.prilatix.siap.data.local.UserPreferences;
import com.prilatix.siap.data.local.customer.CustomerRepository;
import com.prilatix.siap.data.network.auth.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public SplashScreenViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Each call resolves the providers left to right, auth first, and returns a new view model.
   */
  @Override
  public SplashScreenViewModel get() {
    return newInstance(authRepositoryProvider.get(), customerRepositoryProvider.get(), userPreferencesProvider.get());
  }

  /**
   * Keeps the provider order used by the constructor; swapping arguments of the same Provider type
   * here would still compile only if the types matched, so the order is checked by the types.
   */
  public static SplashScreenViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new SplashScreenViewModel_Factory(authRepositoryProvider, customerRepositoryProvider, userPreferencesProvider);
  }

  /**
   * Direct construction path that bypasses the providers. Arguments follow the
   * SplashScreenViewModel constructor order.
   */
  public static SplashScreenViewModel newInstance(AuthRepository authRepository,
      CustomerRepository customerRepository, UserPreferences userPreferences) {
    return new SplashScreenViewModel(authRepository, customerRepository, userPreferences);
  }
}
