/*
 * Binds R.layout.activity_register: a ScrollView root with customer id and phone EditTexts, a
 * register button, a login text view and a progress bar. inflate builds the tree and always ends
 * in bind, which resolves the five children by id and either returns a binding that never changes
 * or throws for the first absent child.
 */
package com.prilatix.siap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilatix.siap.R;

/**
 * Typed view references for R.layout.activity_register. Bind casts the root to ScrollView, so the
 * layout's top element must be one.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etCustomerId;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvLogin;

  /**
   * Called only from bind, after every argument has passed its null check.
   */
  private ActivityRegisterBinding(@NonNull ScrollView rootView, @NonNull Button btnRegister,
      @NonNull EditText etCustomerId, @NonNull EditText etPhone, @NonNull ProgressBar progressbar,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etCustomerId = etCustomerId;
    this.etPhone = etPhone;
    this.progressbar = progressbar;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is created without layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens below by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null; the root is attached before bind checks
      // its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Checks run from btn_register down to tv_login, and the first null ends the block; if
    // et_phone and tv_login are both absent, only et_phone is named.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_customer_id;
      EditText etCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerId == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView, or ClassCastException is thrown.
      return new ActivityRegisterBinding((ScrollView) rootView, btnRegister, etCustomerId, etPhone,
          progressbar, tvLogin);
    }
    // id here is the last one assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
