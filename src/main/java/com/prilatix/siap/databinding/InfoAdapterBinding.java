/*
 * Binds the thumbnail ImageView and the date, headline and title TextViews of the info_adapter
 * layout to final fields next to its CardView root. Both inflate overloads inflate without
 * attaching, add the root to the parent only on request, and end in bind. bind can also wrap a
 * tree inflated elsewhere. It either returns a binding with all four views non-null or throws
 * naming the first id it could not find.
 */
package com.prilatix.siap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilatix.siap.R;

/**
 * Holds the views of the info_adapter layout, whose root is a CardView with a thumbnail, a headline
 * badge, a title and a date.
 */
public final class InfoAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates a binding, after all four lookups succeed.
   */
  private InfoAdapterBinding(@NonNull CardView rootView, @NonNull ImageView ivInfo,
      @NonNull TextView tvDate, @NonNull TextView tvHeadline, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.tvDate = tvDate;
    this.tvHeadline = tvHeadline;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes; pass one through the
    // other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.info_adapter, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing view, so only that one id is
    // reported.
    missingId: {
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView, or ClassCastException is thrown.
      return new InfoAdapterBinding((CardView) rootView, ivInfo, tvDate, tvHeadline, tvTitle);
    }
    // Reached only by break, with id on the failed lookup; for example a missing tv_headline
    // yields package:id/tv_headline in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
