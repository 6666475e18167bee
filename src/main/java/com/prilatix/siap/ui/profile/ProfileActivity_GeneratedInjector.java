package com.prilatix.siap.ui.profile;

/**
 * The component implements this to fill the injected fields of a ProfileActivity; it must be
 * called before the activity reads any of those fields.
 */
public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
