// Stand-in for Expo's ReactActivityDelegateWrapper (not served): hands calls on to the wrapped delegate.
package expo.modules

import android.os.Bundle
import com.facebook.react.*

class ReactActivityDelegateWrapper(activity: ReactActivity, newArchitecture: Boolean, val delegate: ReactActivityDelegate) :
  ReactActivityDelegate(activity, null) {
  override fun onCreate(savedInstanceState: Bundle?) = delegate.onCreate(savedInstanceState)
}
