// Stand-in for the ad module, which is not rebuilt here: no ad SDK runs, so its version says so.
// Registered in stubs/META-INF/services for unnamed.ServiceLocator.
package com.xiang.yun.common.base.services

class StandInSceneAdService : IModuleSceneAdService {
    override fun getSDKVersionName(): String = "stand-in"
}
