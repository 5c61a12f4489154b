/*
 * Shows stored luck sign records: the JSON saved under "luckSignList" through SPUtils is parsed
 * with Gson into a LuckSignBean and handed to a RecordAdapter on a vertical RecyclerView, or the
 * empty view is shown when nothing is stored.
 */
package com.dratador.desicca

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratador.desicca.bean.LuckSignBean
import com.blankj.utilcode.util.SPUtils
import com.dratador.desicca.databinding.RecordBinding
import com.google.gson.Gson

class RecordAct : Activity() {

    private lateinit var adapter: RecordAdapter
    private lateinit var binding: RecordBinding
    private var luckSign: LuckSignBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter = RecordAdapter()
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        // The close button simply finishes the activity.
        binding.closeButton.setOnClickListener(::onCloseClicked)

        refreshList()
    }

    private fun onCloseClicked(view: View){
        finish()
    }

    /**
     * SPUtils returns the "" default when the key is absent, which is the case that shows
     * emptyView; otherwise the cached or freshly parsed bean goes to the adapter.
     */
    private fun refreshList() {
        val json = SPUtils.getInstance().getString("luckSignList", "")
        if (json.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            // The stored list is parsed only once and then reused
            if (luckSign == null){
                luckSign = Gson().fromJson(json, LuckSignBean::class.java)
                Log.e("jd", "获取数据" + json)
            }
            adapter.setData(luckSign!!)
        }
    }
}
