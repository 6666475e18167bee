/*
 * Supplies PdamSiapDatabase. get() takes a Context from the stored provider and passes it to
 * provideSiapDatabase, which asks the AppModule singleton to build the database and throws a
 * NullPointerException if it returns null.
 */
package com.prilatix.siap.di;

import android.content.Context;

import com.prilatix.siap.data.local.PdamSiapDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This factory does not hold the database, so each get() calls the module with the current
 * context.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideSiapDatabaseFactory implements Factory<PdamSiapDatabase> {
  private final Provider<Context> appProvider;

  public AppModule_ProvideSiapDatabaseFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public PdamSiapDatabase get() {
    return provideSiapDatabase(appProvider.get());
  }

  public static AppModule_ProvideSiapDatabaseFactory create(Provider<Context> appProvider) {
    return new AppModule_ProvideSiapDatabaseFactory(appProvider);
  }

  public static PdamSiapDatabase provideSiapDatabase(Context app) {
    // The null check stops a null database from leaving this method.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSiapDatabase(app));
  }
}
