/*
 * Collects the change-password dialog's three password fields, its process button and its progress
 * bar from an inflated dialog_change_password tree. Inflation with or without a parent leads into
 * bind, which looks each id up beneath the root. It either builds the binding with all five views
 * or throws for the first id not found. The fields are final and non-null, so holders can read
 * them directly for the dialog's whole life.
 */
package com.prilatix.siap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilatix.siap.R;

/**
 * Typed view references for R.layout.dialog_change_password. Bind casts the root to LinearLayout,
 * so the layout's top element must be one.
 */
public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnProcess;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etRetypeNewPassword;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Private: only bind creates instances, and only once all five lookups have succeeded.
   */
  private DialogChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnProcess,
      @NonNull EditText etNewPassword, @NonNull EditText etOldPassword,
      @NonNull EditText etRetypeNewPassword, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.btnProcess = btnProcess;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.etRetypeNewPassword = etRetypeNewPassword;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes from the XML are not applied; use the
    // three-argument form with a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens below by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException, before any
      // lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The views are checked in the listed order, btn_process first; the first that is absent ends
    // the search and later ones are not looked up.
    missingId: {
      id = R.id.btn_process;
      Button btnProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.et_retype_new_password;
      EditText etRetypeNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRetypeNewPassword == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new DialogChangePasswordBinding((LinearLayout) rootView, btnProcess, etNewPassword,
          etOldPassword, etRetypeNewPassword, progressbar);
    }
    // Only reached via break, so id is the lookup that came back null, and getResourceName turns
    // it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
