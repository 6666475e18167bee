/*
 * Turns R.layout.activity_login into a fixed set of typed references to its eight child views
 * under a ScrollView root: two EditTexts, two Buttons, a CheckBox, the imgShowPassword image, a
 * progress bar and a text view. The two inflate overloads create the tree and pass it to bind, and
 * bind can also be called directly on a tree inflated elsewhere. bind resolves the children by id
 * in a fixed order and constructs the binding only when all are found; otherwise it throws, naming
 * the first absent id.
 */
package com.prilatix.siap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilatix.siap.R;

/**
 * Typed view references for R.layout.activity_login. Bind casts the root to ScrollView, so the
 * layout's top element must be one.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox checkRememberMe;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView imgShowPassword;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvForgotPassword;

  /**
   * Only bind calls this, with arguments in the same order as its lookups, so every field is set
   * exactly once and is never null.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
      @NonNull Button btnRegister, @NonNull CheckBox checkRememberMe, @NonNull EditText etPassword,
      @NonNull EditText etUsername, @NonNull ImageView imgShowPassword,
      @NonNull ProgressBar progressbar, @NonNull TextView tvForgotPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.checkRememberMe = checkRememberMe;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.imgShowPassword = imgShowPassword;
    this.progressbar = progressbar;
    this.tvForgotPassword = tvForgotPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches and uses no parent, so the root's layout_ attributes
    // have no parent to produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens below by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null; because the view
      // is added before bind, a failing bind still leaves it in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out with id still set to that view's id, so later
    // views are not searched; if both et_password and tv_forgot_password are absent, only
    // et_password is reported.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.check_remember_me;
      CheckBox checkRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (checkRememberMe == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.img_show_password;
      ImageView imgShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgShowPassword == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView, or ClassCastException is thrown.
      return new ActivityLoginBinding((ScrollView) rootView, btnLogin, btnRegister, checkRememberMe,
          etPassword, etUsername, imgShowPassword, progressbar, tvForgotPassword);
    }
    // This local may share the label's name because Java keeps statement labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The name from getResourceName, in package:type/entry form, lets the message point at the
    // view rather than a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
