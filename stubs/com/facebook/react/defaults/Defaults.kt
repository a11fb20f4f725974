// Stand-in for React Native's defaults; the new renderer (Fabric) is not here.
package com.facebook.react.defaults

import com.facebook.react.*

open class DefaultReactActivityDelegate(activity: ReactActivity, mainComponentName: String, fabricEnabled: Boolean) :
  ReactActivityDelegate(activity, mainComponentName)

object DefaultNewArchitectureEntryPoint { val fabricEnabled = false }
