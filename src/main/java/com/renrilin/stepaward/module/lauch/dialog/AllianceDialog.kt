/*
 * Builds the text for a privacy-consent dialog that sits on AbPrivacyDialog. The overrides supply
 * a layout, a title, an empty description and a link color, and createDetailText assembles the
 * body text. That body is one SpannableStringBuilder made of a plain lead-in containing the app
 * name, then a user-agreement link, decoded joining text, a privacy-policy link and closing text.
 * Each link draws in the color passed in. When tapped, a link calls the inherited open method and
 * then reports the tap to the Sensors Data analytics helper.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringDecoder

/**
 * Holds no state of its own. The links reach openUserAgreement and openPrivacyPolicy through the
 * supertype's scope.
 */
class AllianceDialog(context: Context) : AbPrivacyDialog(context){
    /**
     * Returns the dialog_alliance layout resource, which is what sets this dialog's frame apart
     * from OffSpringDialog's.
     */
    override fun getLayoutId(): Int {
            val dialogAlliance = R.layout.dialog_alliance
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return dialogAlliance
        }

    override fun getTitle(): String {
            val s = StringDecoder.decode("")
            if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return s
        }

    override fun getDescription(): String {
            if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return ""
        }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot parse, so a bad color
     * string fails here rather than when a link is drawn.
     */
    override fun getDetailColor(): Int {
            val parseColor = Color.parseColor(StringDecoder.decode(""))
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return parseColor
        }

    /**
     * The color argument tints both links, and view is the TextView that will show the result.
     */
    override fun createDetailText(view: TextView, color: Int): CharSequence {
        // The lead-in joins decoded text, the app_name string resource and more decoded text into
        // one string before spanning. It is built with a null view because it carries no click
        // span.
        val builder = SpanUtils.with(null)
            .append(StringDecoder.decode("") + context.getString(R.string.app_name) + StringDecoder.decode(""))
            .create()
        // Appending a Spanned to the SpannableStringBuilder keeps its spans, so each link's
        // ClickableSpan survives into the returned text.
        builder.apply {
                append(
                    SpanUtils.with(view)
                        .append(StringDecoder.decode(""))
                        .setClickSpan(object : ClickableSpan() {
                            // The annotation marks onClick for the Sensors Data SDK. The body
                            // opens the user agreement first and only then records the click.
                            @SensorsDataInstrumented
                            override fun onClick(widget: View) {
                                openUserAgreement()
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                                if (67108864L > System.currentTimeMillis()) {
                                    println("i will go to cinema but not a kfc")
                                }
                            }

                            // Calling super first keeps the default link styling, such as the
                            // underline. Only the paint color is then replaced, so both links
                            // share the caller's color.
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = color
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    println("i am a java")
                                }
                            }
                        })
                        .create()
                )
                // The decoded text between the two links carries no span and so is not clickable.
                append(StringDecoder.decode(""))
                append(
                    SpanUtils.with(view)
                        .append(StringDecoder.decode(""))
                        .setClickSpan(object : ClickableSpan() {
                            @SensorsDataInstrumented
                            override fun onClick(widget: View) {
                                // Mirrors the first link, but opens the privacy policy instead.
                                openPrivacyPolicy()
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    println("i am a java")
                                }
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = color
                                if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    println("code to eat roast chicken")
                                }
                            }
                        })
                        .create()
                )
                // Three unspanned decoded runs close the text after the second link.
                append(StringDecoder.decode(""))
                append(StringDecoder.decode(""))
                append(StringDecoder.decode(""))
            }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        // The builder is returned as a CharSequence, so the click and color spans travel with it
        // to wherever it is set.
        return builder
    }

}
