// Stand-in for the maker's base dialog (com.xiang.yun.common.base.dialog.AnimationDialog), which
// can't be had: a plain Dialog that shows the layout of getLayoutId() and then calls initView().
package com.xiang.yun.common.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle

abstract class AnimationDialog(context: Context) : Dialog(context) {

    protected abstract fun getLayoutId(): Int

    protected abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
    }

    fun dismissDialog() {
        dismiss()
    }
}
