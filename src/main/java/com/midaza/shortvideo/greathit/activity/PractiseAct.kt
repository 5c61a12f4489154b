package com.midaza.shortvideo.greathit.activity

import android.media.MediaPlayer
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater

import com.blizzard.tool.base.activity.AbstractActivity
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.midaza.shortvideo.greathit.databinding.ActivityPractiseBinding

import unnamed.AudioPlayer
import unnamed.ImageLoader
import unnamed.PrefsStore
import unnamed.ToastHelper

class PractiseAct : AbstractActivity<ActivityPractiseBinding>() {
    private var isPlaying = false
    private var videoList: ArrayList<VideoBean> = ArrayList()
    private var currentIndex = 0

    override fun initData() {
        bindClickListeners()
    }

    override fun initView() {
        binding.songValue.movementMethod = ScrollingMovementMethod.getInstance()
        binding.songTitle.text = videoList[currentIndex].title
        binding.songValue.text = videoList[currentIndex].songValue

        // The learned flag is stored per song id under the same key that the learned button reads
        // and writes.
        if (PrefsStore.getBoolean("key_is_learn_song" + videoList[currentIndex].id, false)) {
            binding.tvLearned.text = "已完成"
            binding.tvLearned.setBackgroundResource(R.drawable.shape_e7d8ff_crn28)
        } else {
            binding.tvLearned.text = "已学会"
            binding.tvLearned.setBackgroundResource(R.drawable.shape_b284fc_crn28)
        }

        ImageLoader.with(this)
            .load("https://cdn.example/assets/img_cd_pause.webp")
            .into(binding.ivPlayPause)
    }

    private fun bindClickListeners() {
        binding.ivPlayPause.setOnClickListener {
            if (isPlaying) {
                isPlaying = false
                ImageLoader.with(this@PractiseAct)
                    .load("https://cdn.example/assets/img_cd_pause.webp")
                    .into(binding.ivPlayPause)
                AudioPlayer.stop()
                AudioPlayer.release()
            } else {
                isPlaying = true
                ImageLoader.with(this@PractiseAct)
                    .load("https://cdn.example/assets/img_cd_play.webp")
                    .into(binding.ivPlayPause)
                AudioPlayer.play(
                    videoList[currentIndex].sourceUrl,
                    { mp: MediaPlayer? -> this@PractiseAct.onPlaybackFinished(mp) },
                    true
                )
            }
        }

        binding.tvNext.setOnClickListener {
            // Advances only while a later item exists; the last index shows a toast instead.
            if (currentIndex < videoList.size - 1) {
                // The current track is stopped and released before moving on, and isPlaying is
                // reset so the next tap starts the new song.
                AudioPlayer.stop()
                AudioPlayer.release()
                isPlaying = false
                currentIndex++
                ImageLoader.with(this@PractiseAct)
                    .load("https://cdn.example/assets/img_cd_pause.webp")
                    .into(binding.ivPlayPause)
                initView()
            } else {
                ToastHelper.show(this, "当前已是最大练习题数")
            }
        }

        binding.tvLearned.setOnClickListener {
            if (PrefsStore.getBoolean("key_is_learn_song" + videoList[currentIndex].id, false)) {
                ToastHelper.show(this, "您已学会该歌曲")
            } else {
                // The practice counter rises only the first time a song is marked learned, because
                // already-learned songs return early above.
                val answerNum =
                    PrefsStore.getInt("key_greathit_practise_answer_num", 0)
                PrefsStore.putInt(
                    "key_greathit_practise_answer_num",
                    answerNum + 1
                )

                PrefsStore.putBoolean("key_is_learn_song" + videoList[currentIndex].id, true)

                finish()
            }
        }

        binding.ivBack.setOnClickListener { finish() }
    }

    private fun onPlaybackFinished(mediaPlayer: MediaPlayer?) {
        // 播放完成时执行操作
        ImageLoader.with(this@PractiseAct)
            .load("https://cdn.example/assets/img_cd_pause.webp")
            .into(binding.ivPlayPause)
        // Resetting the state here means the next play tap starts the track again instead of
        // stopping it.
        isPlaying = false
        AudioPlayer.release()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityPractiseBinding {
        // The list and start position are read before inflating because initView indexes
        // videoList[currentIndex]; position must lie within the list.
        videoList = if (intent != null) {
            intent.getSerializableExtra("bean") as ArrayList<VideoBean>
        } else {
            ArrayList()
        }
        currentIndex = if (intent != null) {
            intent.getIntExtra("position", 0)
        } else {
            0
        }
        return ActivityPractiseBinding.inflate(inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops playback so audio does not outlive the screen.
        AudioPlayer.stop()
        AudioPlayer.release()
    }
}
