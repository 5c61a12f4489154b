/*
 * Wraps another dialog's RelativeLayout as its ViewBinding root.
 */
package com.renrilin.stepaward.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogOffspringBinding implements ViewBinding {

  @NonNull
  public RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the current value of rootLayout, which any caller may overwrite.
    return rootLayout;
  }

}
