// Stand-in for the ad module's service interface (com.xiang.yun.common.base.services), which can't
// be had; the app finds its implementation through unnamed.ServiceLocator.
package com.xiang.yun.common.base.services

interface IModuleSceneAdService {
    fun getSDKVersionName(): String
}
