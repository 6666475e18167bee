/*
 * Lets Dagger hand out a CustomerDao. On each call, get pulls the PdamSiapDatabase from its
 * provider and passes it to AppModule.INSTANCE.provideCustomerDao, whose result must not be null.
 */
package com.prilatix.siap.di;

import com.prilatix.siap.data.local.PdamSiapDatabase;
import com.prilatix.siap.data.local.customer.CustomerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideCustomerDaoFactory implements Factory<CustomerDao> {
  private final Provider<PdamSiapDatabase> dbProvider;

  public AppModule_ProvideCustomerDaoFactory(Provider<PdamSiapDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CustomerDao get() {
    return provideCustomerDao(dbProvider.get());
  }

  public static AppModule_ProvideCustomerDaoFactory create(Provider<PdamSiapDatabase> dbProvider) {
    return new AppModule_ProvideCustomerDaoFactory(dbProvider);
  }

  public static CustomerDao provideCustomerDao(PdamSiapDatabase db) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get never yields null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCustomerDao(db));
  }
}
