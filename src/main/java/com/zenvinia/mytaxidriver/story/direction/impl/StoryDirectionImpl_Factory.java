/*
 * Creates StoryDirectionImpl around a Navigator, which is either resolved from the held provider
 * on each get or passed directly to the static newInstance.
 */
package com.zenvinia.mytaxidriver.story.direction.impl;

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryDirectionImpl_Factory implements Factory<StoryDirectionImpl> {
  private final Provider<Navigator> navigatorProvider;

  public StoryDirectionImpl_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public StoryDirectionImpl get() {
    return newInstance(navigatorProvider.get());
  }

  /**
   * create stores the provider without calling it, so the Navigator lookup waits until the first
   * get.
   */
  public static StoryDirectionImpl_Factory create(Provider<Navigator> navigatorProvider) {
    return new StoryDirectionImpl_Factory(navigatorProvider);
  }

  public static StoryDirectionImpl newInstance(Navigator navigator) {
    return new StoryDirectionImpl(navigator);
  }
}
