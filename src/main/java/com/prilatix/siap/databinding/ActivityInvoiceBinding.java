/*
 * Wraps the invoice screen's inflated view tree: a back button, two house images, a progress bar,
 * the invoice RecyclerView and six text views. inflate creates the tree from
 * R.layout.activity_invoice and delegates to bind. bind resolves each child by id, fails fast on
 * the first one not found and casts the root to LinearLayout before calling the private
 * constructor. The resulting object never changes, holding one non-null reference per child plus
 * the root, and it sets no view content itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilatix.siap.R;

/**
 * Typed view references for R.layout.activity_invoice. Bind casts the root to LinearLayout, so the
 * layout's top element must be one.
 */
public final class ActivityInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imgCropHouse;

  @NonNull
  public final ImageView imgFullHouse;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvInvoice;

  @NonNull
  public final TextView tvAddressFullPage;

  @NonNull
  public final TextView tvCustomerIdFullPage;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvNameFullPage;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTypeFullPage;

  /**
   * The parameter list mirrors bind's lookup order; adding a view to the binding means changing
   * this signature, the assignments below and the final call in bind together.
   */
  private ActivityInvoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView imgCropHouse, @NonNull ImageView imgFullHouse,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView rvInvoice,
      @NonNull TextView tvAddressFullPage, @NonNull TextView tvCustomerIdFullPage,
      @NonNull TextView tvInformation, @NonNull TextView tvNameFullPage, @NonNull TextView tvTotal,
      @NonNull TextView tvTypeFullPage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgCropHouse = imgCropHouse;
    this.imgFullHouse = imgFullHouse;
    this.progressbar = progressbar;
    this.rvInvoice = rvInvoice;
    this.tvAddressFullPage = tvAddressFullPage;
    this.tvCustomerIdFullPage = tvCustomerIdFullPage;
    this.tvInformation = tvInformation;
    this.tvNameFullPage = tvNameFullPage;
    this.tvTotal = tvTotal;
    this.tvTypeFullPage = tvTypeFullPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from its
    // layout_ attributes until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any
      // child view is looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing view, so only that one id is
    // reported.
    missingId: {
      // For example, if img_full_house and tv_total are both absent, the block breaks at
      // img_full_house with id set to R.id.img_full_house, and the later lookups never run.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rv_invoice;
      RecyclerView rvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoice == null) {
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

      id = R.id.tv_information;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tv_name_full_page;
      TextView tvNameFullPage = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFullPage == null) {
        break missingId;
      }

      id = R.id.tv_total;
      // This is the screen's sum of all invoices; invoice_adapter has its own tv_total, but each
      // binding searches only its own tree.
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_type_full_page;
      TextView tvTypeFullPage = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeFullPage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityInvoiceBinding((LinearLayout) rootView, btnBack, imgCropHouse,
          imgFullHouse, progressbar, rvInvoice, tvAddressFullPage, tvCustomerIdFullPage,
          tvInformation, tvNameFullPage, tvTotal, tvTypeFullPage);
    }
    // Only reached through a break, so id is the first id that came back null; the local shares
    // its name with the block label, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the name from getResourceName in package:type/entry form rather than the
    // raw int id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
