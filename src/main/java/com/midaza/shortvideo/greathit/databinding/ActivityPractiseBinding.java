/*
 * Binds the practise screen by hand. inflate builds activity_practise, then looks up the song
 * title, the songValue text, the learned label, the play/pause image, the next label and the back
 * image. getRoot hands the root LinearLayout to the activity that shows it. Each field is set only
 * inside inflate.
 */
package com.midaza.shortvideo.greathit.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.midaza.shortvideo.greathit.R;

public final class ActivityPractiseBinding implements ViewBinding {

  @NonNull
  public LinearLayout rootLayout;

  @NonNull
  public TextView songTitle;

  @NonNull
  public TextView songValue;

  @NonNull
  public TextView tvLearned;

  @NonNull
  public ImageView ivPlayPause;

  @NonNull
  public TextView tvNext;

  @NonNull
  public ImageView ivBack;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPractiseBinding inflate(@NonNull LayoutInflater inflater) {
    ActivityPractiseBinding binding = new ActivityPractiseBinding();
    // No parent is passed, so the root is not attached here. The cast needs the layout's root to
    // be a LinearLayout.
    binding.rootLayout = (LinearLayout) inflater.inflate(R.layout.activity_practise, null, false);
    // Every lookup runs on the new root, so each id must be in activity_practise itself.
    binding.songTitle = binding.rootLayout.findViewById(R.id.song_title);
    binding.songValue = binding.rootLayout.findViewById(R.id.song_value);
    binding.tvLearned = binding.rootLayout.findViewById(R.id.tv_learned);
    binding.ivPlayPause = binding.rootLayout.findViewById(R.id.iv_play_pause);
    binding.tvNext = binding.rootLayout.findViewById(R.id.tv_next);
    binding.ivBack = binding.rootLayout.findViewById(R.id.iv_back);
    return binding;
  }
}
