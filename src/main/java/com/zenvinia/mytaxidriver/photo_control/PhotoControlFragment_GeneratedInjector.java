/*
 * Contract that the dependency component implements to fill a PhotoControlFragment's injected
 * fields.
 */
package com.zenvinia.mytaxidriver.photo_control;

public interface PhotoControlFragment_GeneratedInjector {
  void injectPhotoControlFragment(PhotoControlFragment photoControlFragment);
}
