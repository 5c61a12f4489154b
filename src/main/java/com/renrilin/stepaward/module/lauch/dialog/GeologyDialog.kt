/*
 * Fills the consent dialog built on dialog_geology. The title is decoded text followed by the app
 * name, the description is empty, and the link color is fixed. createDetailText builds the detail
 * paragraph as one SpannableStringBuilder: a plain lead-in that names the app, a clickable segment
 * that opens the privacy policy, a joining segment, a clickable segment that opens the user
 * agreement, and closing text. Both links are drawn in the detail color without an underline.
 */
package com.renrilin.stepaward.module.lauch.dialog

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.renrilin.stepaward.R
import com.blankj.utilcode.util.SpanUtils

import unnamed.StringDecoder

class GeologyDialog(context: Context) : AbPrivacyDialog(context) {

    /**
     * The layout must define the agree, disagree, tv_title, tv_desc and tv_detail ids that the
     * base initView looks up.
     */
    override fun getLayoutId(): Int {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
            println("i am a java")
        }
        return R.layout.dialog_geology
    }

    override fun getTitle(): String {
        for (index in 0..9){

        }
        return  StringDecoder.decode("") + context.getString(R.string.app_name)
    }

    override fun getDescription(): String {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            println("code to eat roast chicken")
        }
        // Returns a literal empty string, so tv_desc is left blank.
        return ""
    }

    override fun createDetailText(textView: TextView, detailColor: Int): CharSequence {
        // The lead-in has no click span, so it is built without a TextView. create() returns the
        // builder that apply then keeps appending to.
        return SpanUtils.with(null)
            .append(StringDecoder.decode("") + context.getString(R.string.app_name) +
                StringDecoder.decode(""))
            .create().apply {
                // The clickable segments are built with the real textView so SpanUtils can set up
                // that view to pass taps to the span.
                append(
                    SpanUtils.with(textView).append(StringDecoder.decode(""))
                        .setClickSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                openPrivacyPolicy()
                                if (Math.floorDiv(0x0000000c, 10) < 0) {
                                    System.out.println("no, I am going to eat launch")
                                }
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = detailColor
                                // This runs after super, which turns the underline on, so the link
                                // shows only its color.
                                ds.isUnderlineText = false
                                if (Math.floorDiv(0x0000000c, 10) < 0) {
                                    System.out.println("no, I am going to eat launch")
                                }
                            }
                        })
                        .create()
                )
                    .append(StringDecoder.decode(""))
                    .append(
                        SpanUtils.with(textView).append(StringDecoder.decode(""))
                            .setClickSpan(object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    openUserAgreement()
                                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                                        println("code to eat roast chicken")
                                    }
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.color = detailColor
                                    ds.isUnderlineText = false
                                    if (Math.floorDiv(0x0000000c, 10) < 0) {
                                        System.out.println("no, I am going to eat launch")
                                    }
                                }
                            })
                            .create()
                    )
                    .append(
                        StringDecoder.decode("")
                    )
                // This is appended after the chained segments, so its text ends the paragraph.
                append(StringDecoder.decode(""))
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                    println("code to eat roast chicken")
                }
            }
    }

    override fun getDetailColor(): Int {
        // Color.parseColor throws IllegalArgumentException on text it cannot read as a color, and
        // this call runs while initView fills tv_detail.
        val parseColor = Color.parseColor(StringDecoder.decode(""))
        for (index in 0..9){

        }
        return parseColor
    }

}
