/*
 * Turns an InvoiceApi provider and a UserPreferences provider into InvoiceRepository objects for
 * Dagger. create only stores the providers. Work happens in get(), which reads one value from
 * each, API first, and hands them to newInstance for construction.
 */
package com.prilatix.siap.data.network.invoice;

import com.prilatix.siap.data.local.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceRepository_Factory implements Factory<InvoiceRepository> {
  private final Provider<InvoiceApi> apiProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public InvoiceRepository_Factory(Provider<InvoiceApi> apiProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.apiProvider = apiProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public InvoiceRepository get() {
    return newInstance(apiProvider.get(), userPreferencesProvider.get());
  }

  public static InvoiceRepository_Factory create(Provider<InvoiceApi> apiProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new InvoiceRepository_Factory(apiProvider, userPreferencesProvider);
  }

  /**
   * Each call runs the constructor, so the result is never a cached instance.
   */
  public static InvoiceRepository newInstance(InvoiceApi api, UserPreferences userPreferences) {
    return new InvoiceRepository(api, userPreferences);
  }
}
