/*
 * Binds the activity_change_password layout, a ConstraintLayout holding three EditTexts, four
 * ImageViews, a Button and a ProgressBar, to final fields. inflate creates the view tree detached
 * and delegates to bind. bind looks up all nine children by id in declaration order and throws a
 * NullPointerException naming the first absent one. Otherwise it casts the root to
 * ConstraintLayout and builds the binding.
 */
package com.prilatix.siap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilatix.siap.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so the layout's top element must be a ConstraintLayout or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  /**
   * The three password fields are told apart only by their ids. Swapping ids in the layout would
   * silently swap what each field refers to, because bind checks only presence and type.
   */
  @NonNull
  public final EditText etPassword;

  /**
   * Bound through the camelCase id imageView, unlike the snake_case ids of the other views; the
   * lookup must use R.id.imageView exactly.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgShowNewPassword;

  @NonNull
  public final ImageView imgShowOldPassword;

  @NonNull
  public final ImageView imgShowPassword;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangePassword, @NonNull EditText etNewPassword,
      @NonNull EditText etOldPassword, @NonNull EditText etPassword, @NonNull ImageView imageView,
      @NonNull ImageView imgShowNewPassword, @NonNull ImageView imgShowOldPassword,
      @NonNull ImageView imgShowPassword, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.etPassword = etPassword;
    this.imageView = imageView;
    this.imgShowNewPassword = imgShowNewPassword;
    this.imgShowOldPassword = imgShowOldPassword;
    this.imgShowPassword = imgShowPassword;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so root layout attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attaching to parent is a separate, explicit step.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // If, for example, both et_old_password and progressbar are absent, the loop stops at
    // et_old_password, since it is checked earlier.
    missingId: {
      id = R.id.btn_change_password;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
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

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_show_new_password;
      ImageView imgShowNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgShowNewPassword == null) {
        break missingId;
      }

      id = R.id.img_show_old_password;
      ImageView imgShowOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgShowOldPassword == null) {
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

      // The cast runs only after all nine lookups succeed, so a wrong root type surfaces here
      // rather than as a missing-view error.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, btnChangePassword,
          etNewPassword, etOldPassword, etPassword, imageView, imgShowNewPassword,
          imgShowOldPassword, imgShowPassword, progressbar);
    }
    // id still holds the value of the failed lookup, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
