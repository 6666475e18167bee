/*
 * Creates RemoteDatasource objects for Dagger: the factory keeps a Context provider, and each
 * get() asks it for a Context and passes that to newInstance.
 */
package com.prilatix.siap.data.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDatasource_Factory implements Factory<RemoteDatasource> {
  private final Provider<Context> contextProvider;

  public RemoteDatasource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteDatasource get() {
    return newInstance(contextProvider.get());
  }

  public static RemoteDatasource_Factory create(Provider<Context> contextProvider) {
    return new RemoteDatasource_Factory(contextProvider);
  }

  /**
   * Constructs directly with `new`, so every get() returns a separate RemoteDatasource object.
   */
  public static RemoteDatasource newInstance(Context context) {
    return new RemoteDatasource(context);
  }
}
