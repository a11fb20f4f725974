// Stand-in for React Native's bridge: no JavaScript side.
package com.facebook.react.bridge

import android.app.Activity
import android.os.*

class ReactApplicationContext { var currentActivity: Activity? = null }

interface NativeModule { fun getName(): String }

abstract class ReactContextBaseJavaModule(protected val reactApplicationContext: ReactApplicationContext) : NativeModule

annotation class ReactMethod

interface Promise { fun resolve(value: Any?); fun reject(code: String, message: String?) }

class WritableMap : HashMap<String, String?>() { fun putString(key: String, value: String?) = put(key, value) }

object Arguments { fun createMap() = WritableMap() }

/**
 * Always posts, even on the main thread, while React Native runs the runnable at once there.
 */
object UiThreadUtil { fun runOnUiThread(runnable: Runnable) = Handler(Looper.getMainLooper()).post(runnable) }
