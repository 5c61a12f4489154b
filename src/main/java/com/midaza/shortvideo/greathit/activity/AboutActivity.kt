/*
 * Shows the app version and links to the user agreement and privacy policy, plus a hidden panel of
 * channel, device and ad SDK details. onCreate inflates the layout and calls initView, which then
 * calls initListener to attach the click handlers. Tapping the app name counts down to reveal the
 * panel, and tapping the panel copies its text.
 */
package com.midaza.shortvideo.greathit.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.midaza.shortvideo.greathit.R
import com.xiang.yun.common.base.services.IModuleSceneAdService

import unnamed.ActivityChannelHelper
import unnamed.ChannelUtils
import unnamed.ServiceLocator
import unnamed.ServiceManager

class AboutActivity : Activity() {
    /**
     * Counts the taps left before the panel opens. It is never reset, so once it reaches zero
     * every later tap refills the panel.
     */
    private var clickCountdown = 8

    private fun initView() {
        val tvAppVersion = findViewById<TextView>(R.id.about_app_version)
        tvAppVersion.text = String.format("Version %s", AppUtils.getAppVersionName())

        initListener()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.about_back).setOnClickListener {
            finish()
        }

        findViewById<LinearLayout>(R.id.about_proto).setOnClickListener { 
            ServiceManager.getInstance().getPolicyNavigator().openUserAgreement(this)
        }

        findViewById<LinearLayout>(R.id.about_privacy).setOnClickListener {
            ServiceManager.getInstance().getPolicyNavigator().openPrivacyPolicy(this)
        }
        // 连续点击应用名，计数归零后展示设备信息
        findViewById<TextView>(R.id.about_app_name).setOnClickListener {
            // Starting from 8, the first eight taps only decrement the count, and the ninth tap
            // reveals the panel.
            if (clickCountdown == 0) {
                findViewById<TextView>(R.id.app_info).visibility = View.VISIBLE
                val adService =
                    ServiceLocator.getService<IModuleSceneAdService>(IModuleSceneAdService::class.java)
                // The values fill the five %s slots in order: channel, origin channel, activity
                // channel, Android ID, then ad SDK version.
                findViewById<TextView>(R.id.app_info).text = String.format("渠道：%s===%s 活动渠道：%s 设备:%s sdk版本:%s "
                        , ChannelUtils.getChannel(this),
                        ChannelUtils.getOriginChannel(this),
                        ActivityChannelHelper.getActivityChannel(),
                        DeviceUtils.getAndroidID(),
                        adService.getSDKVersionName()
                    )
            } else {
                clickCountdown -= 1
                // Hints appear only for the last four taps, showing 3, 2, 1 and then 0.
                if (clickCountdown <= 3) {
                    ToastUtils.showShort(String.format("还有%s展示设备信息", clickCountdown))
                }
            }
        }

        findViewById<TextView>(R.id.app_info).setOnClickListener {
            copyText(findViewById<TextView>(R.id.app_info))
        }
    }

    private fun copyText(view: TextView?) {
        // A null view or empty text leads to no copy and no success toast.
        if (view == null || TextUtils.isEmpty(view.text)) return
        val text = view.text.toString()
        ClipboardUtils.copyText(text)
        ToastUtils.showShort("复制成功")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        initView()
    }
}
