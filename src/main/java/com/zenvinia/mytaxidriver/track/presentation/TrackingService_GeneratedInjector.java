/*
 * Single-method contract for filling a TrackingService's dependencies from outside the service.
 */
package com.zenvinia.mytaxidriver.track.presentation;

public interface TrackingService_GeneratedInjector {
  void injectTrackingService(TrackingService trackingService);
}
