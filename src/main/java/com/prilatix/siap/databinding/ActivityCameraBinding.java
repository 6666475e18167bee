/*
 * Binds the activity_camera layout to typed, final fields. inflate builds the view tree and passes
 * it to bind. bind resolves seven child views by id and either returns a binding holding all of
 * them or throws, so a binding never holds a null view. The short inflate overload delegates with
 * no parent and no attachment. Callers take getRoot() as the screen's content and reach the image
 * buttons, image preview, panel and CameraX PreviewView through the public fields.
 */
package com.prilatix.siap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilatix.siap.R;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind needs no cast and accepts any root element the layout uses.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final ImageView btnImageCapture;

  @NonNull
  public final ImageView btnRecaptureImage;

  @NonNull
  public final ImageView btnSaveImage;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ConstraintLayout panelPreview;

  @NonNull
  public final PreviewView viewFinder;

  private ActivityCameraBinding(@NonNull View rootView, @NonNull ImageView btnFlash,
      @NonNull ImageView btnImageCapture, @NonNull ImageView btnRecaptureImage,
      @NonNull ImageView btnSaveImage, @NonNull ImageView imgPreview,
      @NonNull ConstraintLayout panelPreview, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.btnFlash = btnFlash;
    this.btnImageCapture = btnImageCapture;
    this.btnRecaptureImage = btnRecaptureImage;
    this.btnSaveImage = btnSaveImage;
    this.imgPreview = imgPreview;
    this.panelPreview = panelPreview;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false keeps the view
    // detached, so attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so when several views are absent, only the first one in that
    // order is reported.
    missingId: {
      id = R.id.btn_flash;
      ImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btn_image_capture;
      ImageView btnImageCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnImageCapture == null) {
        break missingId;
      }

      id = R.id.btn_recapture_image;
      ImageView btnRecaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (btnRecaptureImage == null) {
        break missingId;
      }

      id = R.id.btn_save_image;
      ImageView btnSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveImage == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.panel_preview;
      ConstraintLayout panelPreview = ViewBindings.findChildViewById(rootView, id);
      if (panelPreview == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      return new ActivityCameraBinding(rootView, btnFlash, btnImageCapture, btnRecaptureImage,
          btnSaveImage, imgPreview, panelPreview, viewFinder);
    }
    // Converts the numeric id into its resource name, so the exception message names the layout
    // entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
