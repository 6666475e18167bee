/*
 * Binds R.layout.activity_splash_screen, whose LinearLayout root holds one ImageView with id
 * imageView. inflate builds the tree, and bind checks for that single child before casting the
 * root and building the binding.
 */
package com.prilatix.siap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilatix.siap.R;

/**
 * Typed view references for R.layout.activity_splash_screen: a LinearLayout root holding the logo,
 * which also serves as the anchor view for error snackbars.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Reached only from bind, once imageView has been found.
   */
  private ActivitySplashScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's layout_ attributes produce no layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens below by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // With a single lookup, the only way out through the label is an absent imageView, so the
    // message can only name that id.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivitySplashScreenBinding((LinearLayout) rootView, imageView);
    }
    // Labels and locals occupy separate namespaces, so this string may reuse the name missingId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
