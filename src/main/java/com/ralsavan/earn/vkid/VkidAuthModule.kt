/*
 * Exposes VK ID sign-in to JavaScript as a native module. authorize first checks that there is a
 * current activity and that it is a LifecycleOwner, and rejects the promise with a distinct code
 * if either check fails. It then starts VK ID authorization on the UI thread. The SDK callback
 * settles that promise later: onAuth resolves with a map of token and profile fields, and onFail
 * rejects.
 */
package com.ralsavan.earn.vkid

import androidx.lifecycle.LifecycleOwner
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.vk.id.VKID
import com.vk.id.VKIDAuthFail
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.AccessToken

/**
 * Нативный мост к VK ID SDK для React Native (Expo).
 *
 * VKID.authorize(activity, object : VKIDAuthCallback { onAuth/onFail })
 * возвращает access_token и данные профиля в JS.
 */
class VkidAuthModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * JavaScript finds the module by this string, so renaming it breaks every caller.
     */
    override fun getName() = "VkidAuth"

    // ---------------------------------------------------------------------------
    // authorize
    //  Запускает вход через VK ID на UI-потоке и отдаёт токен и данные профиля
    // ---------------------------------------------------------------------------
    @ReactMethod
    fun authorize(promise: Promise) {
        // This is read when the call is made, so it can be null if no activity is attached at that
        // moment.
        val activity = reactApplicationContext.currentActivity
        if (activity == null) {
            promise.reject("NO_ACTIVITY", "Нет активного экрана для запуска входа ВК")
            return
        }
        // Each guard returns right after rejecting, so authorization never starts on these paths.
        if (activity !is LifecycleOwner) {
            promise.reject("NO_LIFECYCLE", "Activity не является LifecycleOwner")
            return
        }

        // The method returns at once, and the promise stays pending until one of the callbacks
        // below runs.
        UiThreadUtil.runOnUiThread {
            // Параметры авторизации оставляем по умолчанию
            VKID.instance.authorize(activity, object : VKIDAuthCallback {
                override fun onAuth(accessToken: AccessToken) {
                    val user = accessToken.userData

                    val result = Arguments.createMap().apply {
                        putString("accessToken", accessToken.token)
                        putString("vkId", accessToken.userID.toString())
                        putString("firstName", user.firstName)
                        putString("lastName", user.lastName)
                        // null приводим к пустой строке
                        putString("avatar", user.photo200 ?: "")
                        putString("phone", user.phone ?: "")
                    }
                    promise.resolve(result)
                }

                override fun onFail(fail: VKIDAuthFail) {
                    // Cancellation gets its own code so JavaScript can tell a dismissed flow from
                    // a real error. Both branches pass fail.description as the message.
                    when (fail) {
                        is VKIDAuthFail.Canceled ->
                            promise.reject("VKID_CANCELED", fail.description)
                        else ->
                            promise.reject("VKID_FAIL", fail.description)
                    }
                }
            })
        }
    }
}
