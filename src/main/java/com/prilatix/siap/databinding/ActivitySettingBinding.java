/*
 * Binds R.layout.activity_setting, exposing the back button and the menuChangePassword, menuInfo
 * and menuLogout text views. Both inflate overloads route through bind, which finds each view by
 * id. It stops at the first absent one with a NullPointerException naming it, and otherwise builds
 * a binding whose fields never change.
 */
package com.prilatix.siap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilatix.siap.R;

/**
 * Typed view references for R.layout.activity_setting. Each menu entry is a single TextView row;
 * bind casts the root to LinearLayout, so the layout's top element must be one.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView menuChangePassword;

  @NonNull
  public final TextView menuInfo;

  @NonNull
  public final TextView menuLogout;

  /**
   * Only bind constructs instances, so all four child fields are non-null whenever a binding
   * exists.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView menuChangePassword, @NonNull TextView menuInfo,
      @NonNull TextView menuLogout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.menuChangePassword = menuChangePassword;
    this.menuInfo = menuInfo;
    this.menuLogout = menuLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from the root's XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens below by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first absent view ends the block; if menu_info and menu_logout are both absent, id stays
    // R.id.menu_info and menu_logout is not searched.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.menu_change_password;
      TextView menuChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (menuChangePassword == null) {
        break missingId;
      }

      id = R.id.menu_info;
      TextView menuInfo = ViewBindings.findChildViewById(rootView, id);
      if (menuInfo == null) {
        break missingId;
      }

      id = R.id.menu_logout;
      TextView menuLogout = ViewBindings.findChildViewById(rootView, id);
      if (menuLogout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivitySettingBinding((LinearLayout) rootView, btnBack, menuChangePassword,
          menuInfo, menuLogout);
    }
    // Resolves the failing id to its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
