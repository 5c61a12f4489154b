/*
 * Binds the record layout by hand. inflate creates the root LinearLayout and looks up the list,
 * the close button and the empty view inside it, and getRoot gives that root to the screen that
 * shows it. The fields are set only by inflate.
 */
package com.dratador.desicca.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratador.desicca.R;

public final class RecordBinding implements ViewBinding {

  @NonNull
  public LinearLayout rootLayout;

  @NonNull
  public RecyclerView recyclerView;

  @NonNull
  public Button closeButton;

  @NonNull
  public TextView emptyView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RecordBinding inflate(@NonNull LayoutInflater inflater) {
    RecordBinding binding = new RecordBinding();
    // No parent is passed, so nothing is attached here. The cast needs the layout's root to be a
    // LinearLayout.
    binding.rootLayout = (LinearLayout) inflater.inflate(R.layout.record, null, false);
    binding.recyclerView = binding.rootLayout.findViewById(R.id.recycler_view);
    binding.closeButton = binding.rootLayout.findViewById(R.id.close_button);
    binding.emptyView = binding.rootLayout.findViewById(R.id.empty_view);
    return binding;
  }
}
