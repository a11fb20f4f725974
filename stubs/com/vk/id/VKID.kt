// Stand-in for the VK ID sign-in SDK (not served), no server: a login waits for the user's signIn or fail.
package com.vk.id

import androidx.lifecycle.LifecycleOwner
import com.vk.id.auth.VKIDAuthCallback

class VKID {
  private var callback: VKIDAuthCallback? = null

  fun authorize(lifecycleOwner: LifecycleOwner, callback: VKIDAuthCallback) { this.callback = callback }

  fun signIn(token: AccessToken) = callback?.also { callback = null }?.onAuth(token)
  fun fail(fail: VKIDAuthFail) = callback?.also { callback = null }?.onFail(fail)

  companion object { val instance = VKID() }
}

class AccessToken(val token: String, val userID: Long, val userData: UserData)

class UserData(val firstName: String, val lastName: String, val phone: String?, val photo200: String?)

open class VKIDAuthFail(val description: String) { class Canceled(description: String) : VKIDAuthFail(description) }
