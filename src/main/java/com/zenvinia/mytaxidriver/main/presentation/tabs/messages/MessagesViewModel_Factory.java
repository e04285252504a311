/*
 * Builds a MessagesViewModel from a stories use case, an unread-notification-count use case and a
 * menu direction. The factory keeps one provider per dependency. get pulls a value from each
 * provider and passes the three values to newInstance, which calls the constructor in that fixed
 * order.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.messages;

import com.zenvinia.mytaxidriver.main.domain.usecase.GetUnreadNotificationCount;
import com.zenvinia.mytaxidriver.menu.direction.MenuDirection;
import com.zenvinia.mytaxidriver.story.domain.usecase.GetStoriesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesViewModel_Factory implements Factory<MessagesViewModel> {
  private final Provider<GetStoriesUseCase> getStoriesUseCaseProvider;

  private final Provider<GetUnreadNotificationCount> unreadNotificationCountUseCaseProvider;

  private final Provider<MenuDirection> menuDirectionProvider;

  public MessagesViewModel_Factory(Provider<GetStoriesUseCase> getStoriesUseCaseProvider,
      Provider<GetUnreadNotificationCount> unreadNotificationCountUseCaseProvider,
      Provider<MenuDirection> menuDirectionProvider) {
    this.getStoriesUseCaseProvider = getStoriesUseCaseProvider;
    this.unreadNotificationCountUseCaseProvider = unreadNotificationCountUseCaseProvider;
    this.menuDirectionProvider = menuDirectionProvider;
  }

  @Override
  public MessagesViewModel get() {
    // Every call asks all three providers again. Whether separate view models share these
    // instances depends on how the providers are scoped, not on this factory.
    return newInstance(getStoriesUseCaseProvider.get(), unreadNotificationCountUseCaseProvider.get(), menuDirectionProvider.get());
  }

  public static MessagesViewModel_Factory create(
      Provider<GetStoriesUseCase> getStoriesUseCaseProvider,
      Provider<GetUnreadNotificationCount> unreadNotificationCountUseCaseProvider,
      Provider<MenuDirection> menuDirectionProvider) {
    return new MessagesViewModel_Factory(getStoriesUseCaseProvider, unreadNotificationCountUseCaseProvider, menuDirectionProvider);
  }

  /**
   * Builds the view model from values the caller already has, skipping the providers. The argument
   * order must match the constructor's.
   */
  public static MessagesViewModel newInstance(GetStoriesUseCase getStoriesUseCase,
      GetUnreadNotificationCount unreadNotificationCountUseCase, MenuDirection menuDirection) {
    return new MessagesViewModel(getStoriesUseCase, unreadNotificationCountUseCase, menuDirection);
  }
}
