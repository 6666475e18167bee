/*
 * Supplies ChatApi instances. get() pulls a RemoteDatasource from its provider and hands it to
 * provideChatApi, which delegates to AppModule.INSTANCE and throws a NullPointerException if the
 * module returns null.
 */
package com.prilatix.siap.di;

import com.prilatix.siap.data.network.RemoteDatasource;
import com.prilatix.siap.data.network.chat.ChatApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Stores only the datasource provider and no ChatApi, so every get() call goes back to the module.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideChatApiFactory implements Factory<ChatApi> {
  private final Provider<RemoteDatasource> remoteDataSourceProvider;

  public AppModule_ProvideChatApiFactory(Provider<RemoteDatasource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ChatApi get() {
    return provideChatApi(remoteDataSourceProvider.get());
  }

  public static AppModule_ProvideChatApiFactory create(
      Provider<RemoteDatasource> remoteDataSourceProvider) {
    return new AppModule_ProvideChatApiFactory(remoteDataSourceProvider);
  }

  public static ChatApi provideChatApi(RemoteDatasource remoteDataSource) {
    // checkNotNullFromProvides makes a null from the module fail here rather than where the api is
    // first used.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideChatApi(remoteDataSource));
  }
}
