/*
 * Feeds a RecyclerView with luck-sign records. setData swaps in a LuckSignBean's list and redraws
 * all rows, and each row, inflated from item_record, shows one record's title and content. Until
 * setData is called the list is empty and no rows show.
 */
package com.dratador.desicca

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratador.desicca.bean.LuckSignBean

/** Lists the luck-sign records, a title and its text each. */
class RecordAdapter : RecyclerView.Adapter<RecordAdapter.ViewHolder>() {

    private var records: List<LuckSignBean.Record> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: LuckSignBean) {
        records = data.list
        // The whole list is replaced, so every visible row is rebound; no per-item change is
        // worked out.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_record, parent, false))

    override fun getItemCount(): Int = records.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = records[position].title
        holder.content.text = records[position].content
    }

    /**
     * Finds the two text views once per inflated row, so binding only sets their text.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.record_title)
        val content: TextView = itemView.findViewById(R.id.record_content)
    }
}
