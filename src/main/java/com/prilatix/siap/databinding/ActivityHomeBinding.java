/*
 * Gives the home screen's code typed access to the twelve views of its layout, from the login
 * button and user image to the invoice panel, the menu list, and the pager with its circle
 * indicator. inflate creates the tree from the layout and hands its root to bind. bind resolves
 * every id in a fixed order and either builds the binding or throws with the name of the first
 * missing id. All fields are final and non-null, so a binding never changes its views.
 */
package com.prilatix.siap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.prilatix.siap.R;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Typed view references for R.layout.activity_home. Bind casts the root to ScrollView, so the
 * layout's top element must be one. tvShowHide is a TextView because its compound drawable is
 * swapped when the invoice panel is shown or hidden.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * The layout element with this id must be a CircleIndicator3, or the cast in bind fails.
   */
  @NonNull
  public final CircleIndicator3 circleIndicator;

  @NonNull
  public final ImageView imgUser;

  /**
   * Typed as LinearLayout, so the panel_invoice element must be a LinearLayout, not just any
   * ViewGroup.
   */
  @NonNull
  public final LinearLayout panelInvoice;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDetailInvoice;

  @NonNull
  public final TextView tvShowHide;

  @NonNull
  public final TextView tvTotalInvoice;

  @NonNull
  public final TextView tvTotalMonth;

  @NonNull
  public final TextView tvWelcome;

  /**
   * This is the androidx ViewPager2, so an element of the older ViewPager class with this id would
   * fail the cast in bind.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, with the thirteen arguments in field order. Only bind passes them, all already
   * checked for null.
   */
  private ActivityHomeBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
      @NonNull CircleIndicator3 circleIndicator, @NonNull ImageView imgUser,
      @NonNull LinearLayout panelInvoice, @NonNull RecyclerView rvMenu,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDetailInvoice,
      @NonNull TextView tvShowHide, @NonNull TextView tvTotalInvoice,
      @NonNull TextView tvTotalMonth, @NonNull TextView tvWelcome, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.circleIndicator = circleIndicator;
    this.imgUser = imgUser;
    this.panelInvoice = panelInvoice;
    this.rvMenu = rvMenu;
    this.tvCustomerName = tvCustomerName;
    this.tvDetailInvoice = tvDetailInvoice;
    this.tvShowHide = tvShowHide;
    this.tvTotalInvoice = tvTotalInvoice;
    this.tvTotalMonth = tvTotalMonth;
    this.tvWelcome = tvWelcome;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens below by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // All twelve views are required. Checks stop at the first null in this order, so only that one
    // is reported.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.circle_indicator;
      // The generic lookup casts to CircleIndicator3 at this assignment, so a different class with
      // this id throws ClassCastException before the null check runs.
      CircleIndicator3 circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.panel_invoice;
      LinearLayout panelInvoice = ViewBindings.findChildViewById(rootView, id);
      if (panelInvoice == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      // The six TextView lookups share one class, so if two of their ids were swapped in the
      // layout, bind would still succeed with each field holding the other view.
      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_detail_invoice;
      TextView tvDetailInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailInvoice == null) {
        break missingId;
      }

      id = R.id.tv_show_hide;
      TextView tvShowHide = ViewBindings.findChildViewById(rootView, id);
      if (tvShowHide == null) {
        break missingId;
      }

      id = R.id.tv_total_invoice;
      TextView tvTotalInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInvoice == null) {
        break missingId;
      }

      id = R.id.tv_total_month;
      TextView tvTotalMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMonth == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView, or ClassCastException is thrown.
      return new ActivityHomeBinding((ScrollView) rootView, btnLogin, circleIndicator, imgUser,
          panelInvoice, rvMenu, tvCustomerName, tvDetailInvoice, tvShowHide, tvTotalInvoice,
          tvTotalMonth, tvWelcome, viewPager);
    }
    // id holds the last id tried, for example R.id.tv_welcome when every earlier view exists but
    // that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
