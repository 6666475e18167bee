/*
 * Supplies ChangePasswordViewModel instances to Dagger from three providers: user preferences, a
 * local CustomerRepository and a network CustomerRepository. get() draws one value from each
 * provider per call and passes them to newInstance, which calls the constructor. Both repository
 * types share a simple name, so the imported one is the local type and the network one is always
 * written fully qualified.
 */
package com.prilatix.siap.ui.credential;

import com.prilatix.siap.data.local.UserPreferences;
import com.prilatix.siap.data.local.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
    private final Provider<UserPreferences> userPreferencesProvider;

    // The imported CustomerRepository here is the local-data one.
    private final Provider<CustomerRepository> customerRepositoryProvider;

    // Fully qualified because its simple name clashes with the imported local repository type.
    private final Provider<com.prilatix.siap.data.network.customer.CustomerRepository> customerApiRepositoryProvider;

    public ChangePasswordViewModel_Factory(Provider<UserPreferences> userPreferencesProvider,
                                           Provider<CustomerRepository> customerRepositoryProvider,
                                           Provider<com.prilatix.siap.data.network.customer.CustomerRepository> customerApiRepositoryProvider) {
        this.userPreferencesProvider = userPreferencesProvider;
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.customerApiRepositoryProvider = customerApiRepositoryProvider;
    }

    @Override
    public ChangePasswordViewModel get() {
        // Order must match the constructor: preferences, then local repository, then network
        // repository; the two repositories differ in type, so swapping them would not compile.
        return newInstance(userPreferencesProvider.get(), customerRepositoryProvider.get(), customerApiRepositoryProvider.get());
    }

    public static ChangePasswordViewModel_Factory create(
            Provider<UserPreferences> userPreferencesProvider,
            Provider<CustomerRepository> customerRepositoryProvider,
            Provider<com.prilatix.siap.data.network.customer.CustomerRepository> customerApiRepositoryProvider) {
        return new ChangePasswordViewModel_Factory(userPreferencesProvider, customerRepositoryProvider, customerApiRepositoryProvider);
    }

    public static ChangePasswordViewModel newInstance(UserPreferences userPreferences,
                                                      CustomerRepository customerRepository, com.prilatix.siap.data.network.customer.CustomerRepository customerApiRepository) {
        // Builds the view model from ready dependencies, bypassing providers.
        return new ChangePasswordViewModel(userPreferences, customerRepository, customerApiRepository);
    }
}
