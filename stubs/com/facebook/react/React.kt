// Stand-in for React Native (no JavaScript runs): the host keeps native modules by name, as NativeModules does.
package com.facebook.react

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import com.facebook.react.bridge.*

open class ReactActivityDelegate(private val activity: Activity, private val mainComponentName: String?) {
  open fun onCreate(savedInstanceState: Bundle?) {
    (activity.application as ReactApplication).reactNativeHost.start(activity)
    // Shows a tagged plain FrameLayout, while React Native loads the JavaScript app into a root
    // view.
    activity.setContentView(FrameLayout(activity).apply { tag = mainComponentName })
  }
}

interface ReactApplication { val reactNativeHost: ReactNativeHost }

interface ReactPackage { fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> }

abstract class ReactNativeHost {
  val nativeModules = mutableMapOf<String, NativeModule>()

  protected abstract fun getPackages(): List<ReactPackage>

  fun start(activity: Activity) {
    val context = ReactApplicationContext().apply { currentActivity = activity }
    getPackages().flatMap { it.createNativeModules(context) }.associateByTo(nativeModules) { it.getName() }
  }
}
