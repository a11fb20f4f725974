/*
 * React-host Application whose package list holds only VkidAuthPackage, the source of the VK ID
 * sign-in native module.
 */
package com.ralsavan.earn

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.ralsavan.earn.vkid.VkidAuthPackage

class MainApplication : Application(), ReactApplication {
  override val reactNativeHost = object : ReactNativeHost() {
    override fun getPackages() = listOf(VkidAuthPackage())
  }
}
