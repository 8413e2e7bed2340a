/*
 * Declares the typed views of a settings screen: account, cache and about section layouts, plus
 * texts for the cache size, logout and version. It also declares two bindable fields, the hosting
 * activity and a global view model, for a subclass to use when binding.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.ui.settings.SettingsActivity;
import com.common.GlobalViewModel;

public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final ConstraintLayout cacheLayout;

  @NonNull
  public final ConstraintLayout aboutLayout;

  @NonNull
  public final TextView cacheSizeText;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView versionText;

  @Bindable
  public SettingsActivity activity;

  @Bindable
  public GlobalViewModel handler;

  public SettingsBinding(Object _bindingComponent, View _root,
      ConstraintLayout accountLayout, ConstraintLayout cacheLayout, ConstraintLayout aboutLayout,
      TextView cacheSizeText, TextView logoutText, TextView versionText) {
    // One observable local field is tracked by a subclass, with an observer slot reserved for it.
    super(_bindingComponent, _root, 1);
    this.accountLayout = accountLayout;
    this.cacheLayout = cacheLayout;
    this.aboutLayout = aboutLayout;
    this.cacheSizeText = cacheSizeText;
    this.logoutText = logoutText;
    this.versionText = versionText;
  }
}
