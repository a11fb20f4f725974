// Stand-in for the VK ID SDK's sign-in callback (not served).
package com.vk.id.auth

import com.vk.id.*

interface VKIDAuthCallback {
  fun onAuth(accessToken: AccessToken)
  fun onFail(fail: VKIDAuthFail)
}
