/*
 * Declares the single method Hilt calls to inject a StoryFragment's members.
 */
package com.zenvinia.mytaxidriver.story.presentation;

public interface StoryFragment_GeneratedInjector {
  void injectStoryFragment(StoryFragment storyFragment);
}
