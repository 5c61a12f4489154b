/*
 * Shows two-option song-guessing questions, one per VideoBean, with a disc image that starts or
 * stops the item's audio through AudioPlayer. Answer and play state are kept on each VideoBean
 * (isAnswer/setAnswer, isPlay/setPlay), so a re-bind redraws the chosen, right or wrong option
 * from the item itself. The question number and right-answer count are read from SPUtils
 * preferences but never written here. An answer tap colours the chosen option and reports right or
 * wrong, with the position, to the listener set through setAnswerListener. Items are appended
 * through addItems and read back through getItem or getItems.
 */
package com.midaza.shortvideo.greathit.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import unnamed.AudioPlayer

class SongGuessingPageAdapter : RecyclerView.Adapter<SongGuessingPageAdapter.viewHolder>() {

    private val items: ArrayList<VideoBean> = ArrayList()
    private var listener: AnswerListener? = null
    /**
     * This timestamp is shared by both option buttons on every page, so the one-second debounce
     * covers the adapter as a whole, not each item.
     */
    private var lastClickTime = 0L

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.song_guessing_page_item, parent, false)
        return viewHolder(itemView)
    }

    /**
     * There is no bounds check, so a position outside 0 until items.size throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): VideoBean {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        // The split is on both comma and semicolon. For example, "A,B;C" gives three parts and
        // only the first two are shown. With fewer than two parts, neither option's text is set.
        var options = items[position].getOptions().split(",", ";")
        if (options.size >= 2) {
            holder.answerFirst.text = options[0]
            holder.answerSecond.text = options[1]
        }

        // Every bind loads the paused disc image, whatever the item's isPlay flag says.
        Glide.with(holder.itemView.context)
            .load("https://cdn.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-12/img_cd_pause.webp")
            .into(holder.cdImage)

        holder.rightNum.text = "猜对数:" + SPUtils.getInstance().getInt("key_greathit_answer_right_num", 0)

        // The shown question number is the stored answer count plus one, so with 0 answered it
        // shows 1.
        holder.questionNum.text = "${SPUtils.getInstance().getInt("key_greathit_answer_num", 0) + 1}"
        // isAnswer(): 0 = not answered, 1 = first option chosen, 2 = second option chosen
        if (items[position].isAnswer() == 1) {
            holder.answerFirst.setTextColor(Color.parseColor("#ffffff"))
            // Right or wrong is decided by comparing the shown option text with getAnswer() for an
            // exact match, not by the option's index.
            if (holder.answerFirst.text == items[position].getAnswer()) {
                holder.answerFirst.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.correctFirst.visibility = View.VISIBLE
            } else {
                holder.correctFirst.visibility = View.GONE
                holder.answerFirst.setBackgroundResource(R.drawable.shape_bg_item_wrong)
            }
            holder.answerSecond.setTextColor(Color.parseColor("#333333"))
            holder.correctSecond.visibility = View.GONE
            holder.answerSecond.setBackgroundResource(R.drawable.shape_bg_item_normal)
        } else if (items[position].isAnswer() == 2) {
            holder.answerSecond.setTextColor(Color.parseColor("#ffffff"))
            if (holder.answerSecond.text == items[position].getAnswer()) {
                holder.answerSecond.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.correctSecond.visibility = View.VISIBLE
            } else {
                holder.correctSecond.visibility = View.GONE
                holder.answerSecond.setBackgroundResource(R.drawable.shape_bg_item_wrong)
            }
            holder.answerFirst.setTextColor(Color.parseColor("#333333"))
            holder.correctFirst.visibility = View.GONE
            holder.answerFirst.setBackgroundResource(R.drawable.shape_bg_item_normal)
        } else {
            holder.answerFirst.setTextColor(Color.parseColor("#333333"))
            holder.answerSecond.setTextColor(Color.parseColor("#333333"))
            holder.correctFirst.visibility = View.GONE
            holder.correctSecond.visibility = View.GONE
            holder.answerFirst.setBackgroundResource(R.drawable.shape_bg_item_normal)
            holder.answerSecond.setBackgroundResource(R.drawable.shape_bg_item_normal)
        }

        // The item's isPlay flag decides the branch, so the same tap toggles between starting and
        // stopping playback.
        holder.cdImage.setOnClickListener {
            if (!items[position].isPlay()) {
                Glide.with(holder.itemView.context)
                    .load("https://cdn.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-15/img_cd_play.webp")
                    .into(holder.cdImage)
                // The flag is set before playback starts, so a second tap during playback takes
                // the stop branch.
                items[position].setPlay(true)
                // When playback finishes, show the paused disc again and release the player
                AudioPlayer.play(items[position].getSourceUrl(), {
                    Glide.with(holder.itemView.context)
                        .load("https://cdn.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-12/img_cd_pause.webp")
                        .into(holder.cdImage)
                    items[position].setPlay(false)
                    AudioPlayer.release()
                }, true)
            } else {
                // This branch stops the player without calling release. Release happens only in
                // the completion callback above.
                AudioPlayer.stop()
                Glide.with(holder.itemView.context)
                    .load("https://cdn.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-12/img_cd_pause.webp")
                    .into(holder.cdImage)
                items[position].setPlay(false)
            }
        }

        holder.answerFirst.setOnClickListener {
            // Ignore clicks within one second of the last one and on already answered items
            if (System.currentTimeMillis() - lastClickTime < 1000 || items[position].isAnswer() != 0) {
                return@setOnClickListener
            }
            // The timestamp is updated only after both checks pass, so rejected taps do not extend
            // the one-second window.
            lastClickTime = System.currentTimeMillis()
            // At 100 or more stored answers, only a toast is added. The choice below is still
            // recorded and coloured, but the listener calls are skipped.
            if (SPUtils.getInstance().getInt("key_greathit_answer_num", 0)>=100){
                ToastUtils.showShort("题目已答完")
            }
            // The answer is set before the listener runs, so later taps on either option of this
            // item fail the isAnswer() check and are ignored.
            items[position].setAnswer(1)
            holder.answerFirst.setTextColor(Color.parseColor("#ffffff"))
            if (holder.answerFirst.text == items[position].getAnswer()) {
                holder.answerFirst.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.correctFirst.visibility = View.VISIBLE
                if (SPUtils.getInstance().getInt("key_greathit_answer_num", 0)<100){
                    // Only the position is passed; the listener must look the item up itself, for
                    // example through getItem.
                    listener?.onAnswerRight(position)
                }
            } else {
                holder.correctFirst.visibility = View.GONE
                holder.answerFirst.setBackgroundResource(R.drawable.shape_bg_item_wrong)
                if (SPUtils.getInstance().getInt("key_greathit_answer_num", 0)<100){
                    listener?.onAnswerWrong(position)
                }
            }
            // Only one option can be chosen, so the other option is reset to the normal background
            // with its check mark hidden.
            holder.correctSecond.visibility = View.GONE
            holder.answerSecond.setBackgroundResource(R.drawable.shape_bg_item_normal)
        }

        // Mirrors the first option's handler, storing 2 as the chosen answer and resetting the
        // first option instead.
        holder.answerSecond.setOnClickListener {
            if (System.currentTimeMillis() - lastClickTime < 1000 || items[position].isAnswer() != 0) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            if (SPUtils.getInstance().getInt("key_greathit_answer_num", 0)>=100){
                ToastUtils.showShort("题目已答完")
            }
            items[position].setAnswer(2)
            holder.answerSecond.setTextColor(Color.parseColor("#ffffff"))
            if (holder.answerSecond.text == items[position].getAnswer()) {
                holder.answerSecond.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.correctSecond.visibility = View.VISIBLE
                if (SPUtils.getInstance().getInt("key_greathit_answer_num", 0)<100){
                    listener?.onAnswerRight(position)
                }
            } else {
                holder.correctSecond.visibility = View.GONE
                holder.answerSecond.setBackgroundResource(R.drawable.shape_bg_item_wrong)
                if (SPUtils.getInstance().getInt("key_greathit_answer_num", 0)<100){
                    listener?.onAnswerWrong(position)
                }
            }
            holder.correctFirst.visibility = View.GONE
            holder.answerFirst.setBackgroundResource(R.drawable.shape_bg_item_normal)
        }
    }

    /**
     * The views are looked up once when the holder is created and reused on every bind of a
     * recycled row.
     */
    inner class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val answerFirst: TextView = itemView.findViewById(R.id.tv_answer_first)
        val answerSecond: TextView = itemView.findViewById(R.id.tv_answer_second)

        val questionNum: TextView = itemView.findViewById(R.id.tv_question_num)
        val rightNum: TextView = itemView.findViewById(R.id.tv_right_num)

        val correctFirst: ImageView = itemView.findViewById(R.id.iv_correct_first)
        val correctSecond: ImageView = itemView.findViewById(R.id.iv_correct_second)

        val cdImage: ImageView = itemView.findViewById(R.id.iv_cd_img)

    }

    /**
     * The old size is the start index of the inserted range, so existing rows are not rebound.
     */
    fun addItems(list: List<VideoBean>) {
        var count = items.size
        items.addAll(list)
        notifyItemRangeInserted(count, list.size)
    }

    /**
     * Only one listener is kept, and each call replaces the previous one. Until it is set, answers
     * are still drawn but not reported.
     */
    fun setAnswerListener(listener: AnswerListener) {
        this.listener = listener
    }

    /**
     * The callbacks receive the adapter position of the answered item, and only while the stored
     * answer count is below 100.
     */
    interface AnswerListener {
        fun onAnswerRight(position: Int)
        fun onAnswerWrong(position: Int)
    }

    /**
     * This returns the adapter's own list behind a read-only type, so items added later through
     * addItems are visible through the returned reference.
     */
    fun getItems(): List<VideoBean> {
        return items
    }
}
