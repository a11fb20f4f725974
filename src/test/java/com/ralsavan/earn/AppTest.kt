/*
 * Robolectric tests launch MainActivity, check that its host registers VkidAuthModule under
 * "VkidAuth", and drive the module's authorize through the VKID singleton's signIn and fail. Both
 * promise methods write into the shared result field, a reject as "code: message", so each test
 * calls authorize first, then triggers VKID, then reads result.
 */
package com.ralsavan.earn

import android.app.Activity
import android.os.Build
import android.os.Looper.getMainLooper
import com.facebook.react.bridge.*
import com.ralsavan.earn.vkid.VkidAuthModule
import com.vk.id.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers.setStaticField

@RunWith(RobolectricTestRunner::class)
class AppTest {
  private var result: Any? = null
  private val promise = object : Promise {
    override fun resolve(value: Any?) { result = value }
    override fun reject(code: String, message: String?) { result = "$code: $message" }
  }

  private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

  private fun hosted(activity: Activity) = (activity.application as MainApplication).reactNativeHost.nativeModules

  private fun authorize(module: Any?) {
    (module as VkidAuthModule).authorize(promise)
    // Runs any work authorize queued on the main looper before VKID is triggered or result is
    // read.
    shadowOf(getMainLooper()).idle()
  }

  /**
   * Builds a module outside the host with a chosen current activity, even null.
   */
  private fun authorize(activity: Activity?) = authorize(VkidAuthModule(ReactApplicationContext().apply { currentActivity = activity }))

  @Test fun start() {
    val activity = launch()
    val app = activity.application
    // The launched activity must be the package's launcher entry.
    assertEquals(activity.componentName, app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component)
    assertTrue(hosted(activity)["VkidAuth"] is VkidAuthModule)
    assertNotNull(activity.window.decorView.findViewWithTag("main"))
  }

  @Test fun back() {
    val activity = launch()
    activity.onBackPressed()
    assertTrue(activity.isFinishing)
    // With SDK_INT forced to 30, back moves the task to the background instead of finishing.
    setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
    val old = launch()
    old.onBackPressed()
    assertTrue(shadowOf(old).isTaskMovedToBack)
    assertFalse(old.isFinishing)
  }

  @Test fun signIn() {
    authorize(hosted(launch())["VkidAuth"])
    VKID.instance.signIn(AccessToken("t1", 42, UserData("Ann", "Li", null, "a.jpg")))
    // The numeric id arrives as text and a null phone as an empty string.
    assertEquals(mapOf("accessToken" to "t1", "vkId" to "42", "firstName" to "Ann", "lastName" to "Li",
      "avatar" to "a.jpg", "phone" to ""), result)
  }

  @Test fun failures() {
    val activity = launch()
    authorize(activity)
    VKID.instance.fail(VKIDAuthFail.Canceled("closed"))
    assertEquals("VKID_CANCELED: closed", result)
    authorize(activity)
    VKID.instance.fail(VKIDAuthFail("offline"))
    assertEquals("VKID_FAIL: offline", result)
    // A null activity and a plain Activity, which is not a LifecycleOwner, fail with these code
    // prefixes.
    authorize(null)
    assertTrue("$result".startsWith("NO_ACTIVITY"))
    authorize(Robolectric.buildActivity(Activity::class.java).get())
    assertTrue("$result".startsWith("NO_LIFECYCLE"))
  }
}
