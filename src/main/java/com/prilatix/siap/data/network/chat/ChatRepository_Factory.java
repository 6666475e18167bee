/*
 * Builds ChatRepository objects for Dagger by combining a ChatApi provider with a UserPreferences
 * provider. On each get() both providers are queried, API first, and newInstance wraps the results
 * in a freshly constructed repository.
 */
package com.prilatix.siap.data.network.chat;

import com.prilatix.siap.data.local.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<ChatApi> apiProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public ChatRepository_Factory(Provider<ChatApi> apiProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.apiProvider = apiProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public ChatRepository get() {
    return newInstance(apiProvider.get(), userPreferencesProvider.get());
  }

  public static ChatRepository_Factory create(Provider<ChatApi> apiProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new ChatRepository_Factory(apiProvider, userPreferencesProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static ChatRepository newInstance(ChatApi api, UserPreferences userPreferences) {
    return new ChatRepository(api, userPreferences);
  }
}
