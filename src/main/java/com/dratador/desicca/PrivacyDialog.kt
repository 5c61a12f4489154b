/*
 * Fills in AbPrivacyDialog's layout, title, description and link colour for the launch privacy
 * notice, and builds its detail sentence with two tappable links. setCallback turns the base
 * class's single yes-or-no result into onAgree or onDisagree.
 */
package com.dratador.desicca

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.renrilin.stepaward.module.lauch.dialog.AbPrivacyDialog

/** The privacy notice shown at launch until the user agrees; its links open the policy pages. */
class PrivacyDialog(context: Context) : AbPrivacyDialog(context) {

    interface PrivacyDialogCallback {
        fun onAgree()
        fun onDisagree()
    }

    fun setCallback(callback: PrivacyDialogCallback) {
        // The lambda goes to the base class's own one-argument setCallback; true means the user
        // agreed.
        setCallback { agreed -> if (agreed) callback.onAgree() else callback.onDisagree() }
    }

    override fun getLayoutId(): Int = R.layout.dialog_privacy

    override fun getTitle(): String = context.getString(R.string.privacy_title)

    override fun getDescription(): String = context.getString(R.string.privacy_desc)

    override fun getDetailColor(): Int = ContextCompat.getColor(context, R.color.privacy_link)

    /**
     * Each setClickSpan applies to the text appended just before it, so only the user-agreement
     * and privacy-policy words become links, both drawn in detailColor; the other pieces stay
     * plain.
     */
    override fun createDetailText(textView: TextView, detailColor: Int): CharSequence {
        return SpanUtils.with(textView)
            .append(context.getString(R.string.privacy_detail_start))
            .append(context.getString(R.string.privacy_user_agreement))
            .setClickSpan(createAgreementSpan(detailColor))
            .append(context.getString(R.string.privacy_detail_and))
            .append(context.getString(R.string.privacy_policy))
            .setClickSpan(createPolicySpan(detailColor))
            .append(context.getString(R.string.privacy_detail_end))
            .create()
    }
}
