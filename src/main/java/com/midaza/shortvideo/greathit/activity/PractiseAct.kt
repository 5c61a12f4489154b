/*
 * Plays and marks practice songs from a VideoBean list taken from the intent, one song at a time.
 * createBinding reads the list and the start position, and initView draws the song at
 * currentIndex. The play button toggles AudioPlayer and keeps isPlaying and the icon in step. Next
 * moves to the following song, and "learned" saves SPUtils flags and then closes the screen.
 */
package com.midaza.shortvideo.greathit.activity

import android.media.MediaPlayer
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.bumptech.glide.Glide
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.midaza.shortvideo.greathit.databinding.ActivityPractiseBinding

import unnamed.AudioPlayer

class PractiseAct : AbstractActivity<ActivityPractiseBinding>() {
    private var isPlaying = false
    /**
     * initView indexes this list directly, so an empty list or an out-of-range position throws.
     */
    private var videoList: ArrayList<VideoBean> = ArrayList()
    private var currentIndex = 0

    override fun initData() {
        bindClickListeners()
    }

    override fun initView() {
        binding.songValue.movementMethod = ScrollingMovementMethod.getInstance()
        binding.songTitle.text = videoList[currentIndex].title
        binding.songValue.text = videoList[currentIndex].songValue

        // Each song has its own learned flag, keyed by the prefix plus the bean id; for example,
        // id 7 gives key_is_learn_song7.
        if (SPUtils.getInstance().getBoolean("key_is_learn_song" + videoList[currentIndex].id, false)) {
            binding.tvLearned.text = "已完成"
            binding.tvLearned.setBackgroundResource(R.drawable.shape_e7d8ff_crn28)
        } else {
            binding.tvLearned.text = "已学会"
            binding.tvLearned.setBackgroundResource(R.drawable.shape_b284fc_crn28)
        }

        Glide.with(this)
            .load("https://cdn.example/assets/img_cd_pause.webp")
            .into(binding.ivPlayPause)
    }

    private fun bindClickListeners() {
        binding.ivPlayPause.setOnClickListener {
            // Pausing calls stop and then release, and the next tap calls play again with the same
            // URL.
            if (isPlaying) {
                isPlaying = false
                Glide.with(this@PractiseAct)
                    .load("https://cdn.example/assets/img_cd_pause.webp")
                    .into(binding.ivPlayPause)
                AudioPlayer.stop()
                AudioPlayer.release()
            } else {
                isPlaying = true
                Glide.with(this@PractiseAct)
                    .load("https://cdn.example/assets/img_cd_play.webp")
                    .into(binding.ivPlayPause)
                // The completion callback goes to onPlaybackFinished, which restores the paused
                // icon and the flag.
                AudioPlayer.play(
                    videoList[currentIndex].sourceUrl,
                    { mp: MediaPlayer? -> this@PractiseAct.onPlaybackFinished(mp) },
                    true
                )
            }
        }

        binding.tvNext.setOnClickListener {
            // With 5 songs, indexes 0 to 3 move on and index 4 shows the limit toast.
            if (currentIndex < videoList.size - 1) {
                AudioPlayer.stop()
                AudioPlayer.release()
                isPlaying = false
                currentIndex++
                Glide.with(this@PractiseAct)
                    .load("https://cdn.example/assets/img_cd_pause.webp")
                    .into(binding.ivPlayPause)
                // initView is reused to redraw the title, text, learned badge and icon for the new
                // index.
                initView()
            } else {
                ToastUtils.showShort("当前已是最大练习题数")
            }
        }

        binding.tvLearned.setOnClickListener {
            if (SPUtils.getInstance().getBoolean("key_is_learn_song" + videoList[currentIndex].id, false)) {
                ToastUtils.showShort("您已学会该歌曲")
            } else {
                // The learned flag is checked first, so the shared answer count rises only the
                // first time a song is marked.
                val answerNum =
                    SPUtils.getInstance().getInt("key_greathit_practise_answer_num", 0)
                SPUtils.getInstance().put(
                    "key_greathit_practise_answer_num",
                    answerNum + 1
                )

                SPUtils.getInstance().put("key_is_learn_song" + videoList[currentIndex].id, true)

                finish()
            }
        }

        binding.ivBack.setOnClickListener { finish() }
    }

    private fun onPlaybackFinished(mediaPlayer: MediaPlayer?) {
        // 播放完成时执行操作
        Glide.with(this@PractiseAct)
            .load("https://cdn.example/assets/img_cd_pause.webp")
            .into(binding.ivPlayPause)
        isPlaying = false
        AudioPlayer.release()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityPractiseBinding {
        // The intent's list and index are read here, next to inflating the binding; the cast
        // expects an ArrayList<VideoBean> under "bean".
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

    /**
     * Audio is stopped and released however the screen is left.
     */
    override fun onDestroy() {
        super.onDestroy()
        AudioPlayer.stop()
        AudioPlayer.release()
    }
}
