/*
 * Lists VideoBean items as numbered practice rows, each with a title and a button whose label and
 * background depend on a per-song boolean read from SPUtils preferences. Items enter only through
 * addItems, which appends them and notifies the inserted range. Tapping a row's button starts
 * PractiseAct with the whole list and the tapped position as extras.
 */
package com.midaza.shortvideo.greathit.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.midaza.shortvideo.greathit.activity.PractiseAct
import com.blankj.utilcode.util.SPUtils

class PractiseAdapter : RecyclerView.Adapter<PractiseAdapter.viewHolder>() {
    private var videos = ArrayList<VideoBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.practise_adapter_item, parent, false)
        return viewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        // Songs already practised are marked by a per-song flag in the preferences
        var isLearn = SPUtils.getInstance().getBoolean("key_is_learn_song" + videos[position].getId(), false)
        // The key is the fixed prefix plus the item's id, and the default is false, so any song
        // with no stored flag shows the not-done label and colour.
        if (isLearn) {
            holder.goNext.text = "已完成"
            holder.goNext.setBackgroundResource(R.drawable.shape_e7d8ff_crn18)
        } else {
            holder.goNext.text = "去完成"
            holder.goNext.setBackgroundResource(R.drawable.shape_b284fc_crn18)
        }
        holder.goNext.setOnClickListener {
            val intent = Intent(holder.itemView.context, PractiseAct::class.java)
            // The full list goes in the extra, not only the tapped item, so PractiseAct gets every
            // song plus the index to start from.
            intent.putExtra("bean", videos)
            intent.putExtra("position", position)
            holder.itemView.context.startActivity(intent)
        }
        holder.title.text = videos[position].getTitle()
        // Row numbers are 1-based: position 0 shows "1".
        holder.num.text = "${position + 1}"
    }

    inner class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val num: TextView = itemView.findViewById(R.id.tv_num)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val goNext: TextView = itemView.findViewById(R.id.tv_go_next)
    }

    fun addItems(list: List<VideoBean>) {
        // The size is read before addAll, so it is the first new index: with 3 existing items and
        // 2 added, the range starts at 3 with count 2.
        var count = videos.size
        videos.addAll(list)
        notifyItemRangeInserted(count, list.size)
    }
}
