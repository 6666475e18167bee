package com.prilatix.siap.ui.camera;

/**
 * Hilt's component implements this to inject CameraActivity's fields.
 */
public interface CameraActivity_GeneratedInjector {
  void injectCameraActivity(CameraActivity cameraActivity);
}
