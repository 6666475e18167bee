/*
 * Binds the meter photo ImageView and its close button inside the dialog_meter_record_photo
 * layout. inflate produces the view tree, attaching it only when asked, and hands the root to
 * bind. bind finds both views beneath it and returns a binding whose fields are never null, or
 * throws naming the absent id. bind can also wrap a root that other code has already inflated.
 */
package com.prilatix.siap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilatix.siap.R;

/**
 * Holds the dialog_meter_record_photo layout: a LinearLayout root with one meter photo and its
 * close button.
 */
public final class DialogMeterRecordPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCloseMeterRecordPhoto;

  @NonNull
  public final ImageView imgMeterRecordPhoto;

  /**
   * Private: reachable only from bind once both lookups have returned views.
   */
  private DialogMeterRecordPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCloseMeterRecordPhoto, @NonNull ImageView imgMeterRecordPhoto) {
    this.rootView = rootView;
    this.btnCloseMeterRecordPhoto = btnCloseMeterRecordPhoto;
    this.imgMeterRecordPhoto = imgMeterRecordPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeterRecordPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are discarded; callers that need them should
    // use the overload taking a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeterRecordPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_meter_record_photo, parent, false);
    if (attachToParent) {
      // Attaching by hand means a true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeterRecordPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing view, so only that one id is
    // reported.
    missingId: {
      id = R.id.btn_close_meter_record_photo;
      Button btnCloseMeterRecordPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseMeterRecordPhoto == null) {
        break missingId;
      }

      id = R.id.img_meter_record_photo;
      ImageView imgMeterRecordPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgMeterRecordPhoto == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new DialogMeterRecordPhotoBinding((LinearLayout) rootView, btnCloseMeterRecordPhoto,
          imgMeterRecordPhoto);
    }
    // id names the lookup that failed, for example img_meter_record_photo when only the image is
    // absent, and getResourceName expands it to package:id/img_meter_record_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
