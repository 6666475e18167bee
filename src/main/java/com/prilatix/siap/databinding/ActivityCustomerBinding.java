/*
 * Holds typed references to the views of the customer search layout. An activity calls inflate, or
 * calls bind on a view it already has, and then uses the public fields. bind looks up each id
 * under the root and fails with the name of the first absent one; it builds the binding only when
 * all five views exist. The fields are final, so a binding always points at the same views.
 */
package com.prilatix.siap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilatix.siap.R;

/**
 * Typed view references for R.layout.activity_customer: a LinearLayout root with the customer
 * search field, the result list and its progress and information views.
 */
public final class ActivityCustomerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is the concrete LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvCustomer;

  /**
   * The AppCompat SearchView, whose OnQueryTextListener the activity sets.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvInformation;

  /**
   * Private, so every instance comes from bind, and all its fields were found non-null.
   */
  private ActivityCustomerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView rvCustomer,
      @NonNull SearchView searchView, @NonNull TextView tvInformation) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.progressbar = progressbar;
    this.rvCustomer = rvCustomer;
    this.searchView = searchView;
    this.tvInformation = tvInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing view, so only that one id is
    // reported.
    missingId: {
      id = R.id.btn_back;
      // The lookup is typed by the variable, so a view with this id but another class throws
      // ClassCastException here instead of being reported missing.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rv_customer;
      RecyclerView rvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomer == null) {
        break missingId;
      }

      id = R.id.search_view;
      // This is the androidx.appcompat SearchView, not android.widget's, so the layout element
      // with this id must be that class.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityCustomerBinding((LinearLayout) rootView, btnBack, progressbar, rvCustomer,
          searchView, tvInformation);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in id/ and the
    // entry, for example id/rv_customer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
