/*
 * Finds the four TextViews of the customer_adapter layout once and keeps them as final fields next
 * to the CardView root, so callers read them without repeated lookups. Both inflate overloads end
 * in bind, which can also wrap a view already inflated elsewhere. bind either returns a complete
 * binding or throws naming the first absent id, so a binding never holds a null view.
 */
package com.prilatix.siap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilatix.siap.R;

/**
 * Holds the views of the customer_adapter layout, whose root is a CardView showing one customer's
 * id, name, address and region.
 */
public final class CustomerAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCustomerId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegion;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private CustomerAdapterBinding(@NonNull CardView rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvCustomerId, @NonNull TextView tvName, @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvCustomerId = tvCustomerId;
    this.tvName = tvName;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so they are dropped; pass a parent through the other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.customer_adapter, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing view, so only that one id is
    // reported.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_customer_id;
      TextView tvCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView, or ClassCastException is thrown.
      return new CustomerAdapterBinding((CardView) rootView, tvAddress, tvCustomerId, tvName,
          tvRegion);
    }
    // Reached only by a break, with id still holding the lookup that failed; for example a missing
    // tv_name gives a name of the form package:id/tv_name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
