/*
 * Gives typed access to the activity_cater layout, whose root must be a LinearLayout with twenty
 * required descendants. inflate builds the tree detached and hands it to bind. bind resolves every
 * child by id in a fixed order and returns a binding only when all of them are found, so each
 * public field is non-null for the life of the object. When a lookup fails, the method throws and
 * no partial binding is created.
 */
package com.prilatix.siap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilatix.siap.R;

public final class ActivityCaterBinding implements ViewBinding {
  /**
   * Kept as LinearLayout so getRoot() returns the concrete type. bind casts to it, so a layout
   * with any other root element fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Field types must match the layout's elements: bind's generic lookup casts on assignment, so a
   * mismatch throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSend;

  /**
   * AppCompatButton, unlike the plain Button fields above; the same rule on matching the layout's
   * element type applies.
   */
  @NonNull
  public final AppCompatButton btnTakePhoto;

  @NonNull
  public final AppCompatButton btnViewPhoto;

  @NonNull
  public final EditText etStandMeter;

  @NonNull
  public final ImageView imgCropHouse;

  @NonNull
  public final ImageView imgFullHouse;

  @NonNull
  public final ImageView imgResultMeter;

  @NonNull
  public final LinearLayout linearLayoutBottom;

  @NonNull
  public final LinearLayout linearLayoutImageMeter;

  @NonNull
  public final LinearLayout linearLayoutLocation;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * A ConstraintLayout nested under the LinearLayout root; bind finds it by id like any other
   * descendant.
   */
  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final TextView tvAddressFullPage;

  @NonNull
  public final TextView tvCustomerIdFullPage;

  @NonNull
  public final TextView tvLocation;

  /**
   * Declared as LinearLayout despite the tv prefix, so it offers container methods rather than
   * setText. Changing its element type in the layout means changing this field and its lookup in
   * bind together.
   */
  @NonNull
  public final LinearLayout tvMeterRecord;

  @NonNull
  public final TextView tvNameFullPage;

  @NonNull
  public final TextView tvTypeFullPage;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCaterBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnReset, @NonNull Button btnSend, @NonNull AppCompatButton btnTakePhoto,
      @NonNull AppCompatButton btnViewPhoto, @NonNull EditText etStandMeter,
      @NonNull ImageView imgCropHouse, @NonNull ImageView imgFullHouse,
      @NonNull ImageView imgResultMeter, @NonNull LinearLayout linearLayoutBottom,
      @NonNull LinearLayout linearLayoutImageMeter, @NonNull LinearLayout linearLayoutLocation,
      @NonNull ProgressBar progressbar, @NonNull ConstraintLayout topPanel,
      @NonNull TextView tvAddressFullPage, @NonNull TextView tvCustomerIdFullPage,
      @NonNull TextView tvLocation, @NonNull LinearLayout tvMeterRecord,
      @NonNull TextView tvNameFullPage, @NonNull TextView tvTypeFullPage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.btnSend = btnSend;
    this.btnTakePhoto = btnTakePhoto;
    this.btnViewPhoto = btnViewPhoto;
    this.etStandMeter = etStandMeter;
    this.imgCropHouse = imgCropHouse;
    this.imgFullHouse = imgFullHouse;
    this.imgResultMeter = imgResultMeter;
    this.linearLayoutBottom = linearLayoutBottom;
    this.linearLayoutImageMeter = linearLayoutImageMeter;
    this.linearLayoutLocation = linearLayoutLocation;
    this.progressbar = progressbar;
    this.topPanel = topPanel;
    this.tvAddressFullPage = tvAddressFullPage;
    this.tvCustomerIdFullPage = tvCustomerIdFullPage;
    this.tvLocation = tvLocation;
    this.tvMeterRecord = tvMeterRecord;
    this.tvNameFullPage = tvNameFullPage;
    this.tvTypeFullPage = tvTypeFullPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Searches only rootView's descendants, in field order. For example, a layout lacking both
    // btn_send and tv_location reports only btn_send, because the send check comes first.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      AppCompatButton btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.btn_view_photo;
      AppCompatButton btnViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPhoto == null) {
        break missingId;
      }

      id = R.id.et_stand_meter;
      EditText etStandMeter = ViewBindings.findChildViewById(rootView, id);
      if (etStandMeter == null) {
        break missingId;
      }

      id = R.id.img_crop_house;
      ImageView imgCropHouse = ViewBindings.findChildViewById(rootView, id);
      if (imgCropHouse == null) {
        break missingId;
      }

      id = R.id.img_full_house;
      ImageView imgFullHouse = ViewBindings.findChildViewById(rootView, id);
      if (imgFullHouse == null) {
        break missingId;
      }

      id = R.id.img_result_meter;
      ImageView imgResultMeter = ViewBindings.findChildViewById(rootView, id);
      if (imgResultMeter == null) {
        break missingId;
      }

      id = R.id.linear_layout_bottom;
      LinearLayout linearLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBottom == null) {
        break missingId;
      }

      id = R.id.linear_layout_image_meter;
      LinearLayout linearLayoutImageMeter = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImageMeter == null) {
        break missingId;
      }

      id = R.id.linear_layout_location;
      LinearLayout linearLayoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLocation == null) {
        break missingId;
      }

      // The same id name appears in the change-password binding. Lookups are confined to this
      // rootView, so the shared name does not clash.
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.top_panel;
      ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.tv_address_full_page;
      TextView tvAddressFullPage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressFullPage == null) {
        break missingId;
      }

      id = R.id.tv_customer_id_full_page;
      TextView tvCustomerIdFullPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerIdFullPage == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_meter_record;
      LinearLayout tvMeterRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterRecord == null) {
        break missingId;
      }

      id = R.id.tv_name_full_page;
      TextView tvNameFullPage = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFullPage == null) {
        break missingId;
      }

      id = R.id.tv_type_full_page;
      TextView tvTypeFullPage = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeFullPage == null) {
        break missingId;
      }

      // The only check on the root's concrete type, run after all twenty lookups have passed.
      return new ActivityCaterBinding((LinearLayout) rootView, btnBack, btnReset, btnSend,
          btnTakePhoto, btnViewPhoto, etStandMeter, imgCropHouse, imgFullHouse, imgResultMeter,
          linearLayoutBottom, linearLayoutImageMeter, linearLayoutLocation, progressbar, topPanel,
          tvAddressFullPage, tvCustomerIdFullPage, tvLocation, tvMeterRecord, tvNameFullPage,
          tvTypeFullPage);
    }
    // Reached only through a break, with id holding the first absent view's id. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks the missing view, and no binding object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
