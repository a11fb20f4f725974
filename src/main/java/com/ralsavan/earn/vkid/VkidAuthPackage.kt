/*
 * Hands React Native one native module, VkidAuthModule, built on the given application context.
 */
package com.ralsavan.earn.vkid

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext

class VkidAuthPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext) = listOf(VkidAuthModule(reactContext))
}
