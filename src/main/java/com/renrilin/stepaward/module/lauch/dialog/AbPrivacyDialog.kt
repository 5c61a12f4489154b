/*
 * Shared logic for a consent dialog that cannot be cancelled. Subclasses supply the title, the
 * description, the detail text and the link color. initView writes these into tv_title, tv_desc
 * and tv_detail. It also sets up the agree and disagree views so that each one dismisses the
 * dialog and then reports true or false to the callback. openUserAgreement and openPrivacyPolicy
 * pass hostContext to the policy navigator from ServiceManager, and the two span factories build
 * colored clickable spans that call them.
 */
package com.renrilin.stepaward.module.lauch.dialog

import android.content.Context
import android.os.Build
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.renrilin.stepaward.R
import com.xiang.yun.common.base.dialog.AnimationDialog

import unnamed.ServiceManager

abstract class AbPrivacyDialog(context: Context) : AnimationDialog(context) {

    /**
     * Stays null until setCallback is called; a tap before then still dismisses the dialog but
     * reports no choice.
     */
    private var callback: ((Boolean) -> Unit)? = null
    val hostContext: Context = context

    fun setCallback(callback: (Boolean) -> Unit) {
        this.callback = callback
    }

    abstract fun getTitle(): String
    abstract fun getDescription(): String
    /**
     * Gets the tv_detail view itself, so the clickable spans can be bound to it, along with the
     * value returned by getDetailColor.
     */
    abstract fun createDetailText(textView: TextView, detailColor: Int): CharSequence
    abstract fun getDetailColor(): Int
    override fun initView(){
        // Back presses and outside taps cannot close the dialog, so only agree or disagree can end
        // it.
        setCancelable(false)
        findViewById<View>(R.id.agree)?.setOnClickListener {
            // Dismissal happens first, so the callback always runs after the dialog has closed.
            dismissDialog()
            callback?.invoke(true)
        }
        findViewById<View>(R.id.disagree)?.setOnClickListener {
            dismissDialog()
            callback?.invoke(false)
        }

        findViewById<TextView>(R.id.tv_desc)?.apply {
            setText(getDescription())
        }

        findViewById<TextView>(R.id.tv_title)?.apply {
            setText(getTitle())
        }
        // Each lookup is null-safe: if the layout lacks one of these ids, that binding is skipped,
        // and without tv_detail createDetailText is never called.
        findViewById<TextView>(R.id.tv_detail)?.apply {
            setText(createDetailText(this, getDetailColor()))
        }
    }

    fun openUserAgreement() {
        ServiceManager.getInstance().getPolicyNavigator().openUserAgreement(hostContext)
    }

    fun openPrivacyPolicy() {
        ServiceManager.getInstance().getPolicyNavigator().openPrivacyPolicy(hostContext)
    }

    fun createAgreementSpan(color: Int): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                openUserAgreement()
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                    println("code to eat roast chicken")
                }
            }

            /**
             * super first applies ClickableSpan's default link styling, and then the color is
             * overridden.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                if (0x04000000L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }
        }
    }

    fun createPolicySpan(color: Int): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                openPrivacyPolicy()
                if (0x04000000L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                for (index in 0..9){

                }
            }
        }
    }

}
