// Stand-in for React Native's ReactActivity (its native engine can't load here).
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import androidx.lifecycle.*;

public abstract class ReactActivity extends Activity implements LifecycleOwner {
  private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

  protected abstract String getMainComponentName();

  protected abstract ReactActivityDelegate createReactActivityDelegate();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    createReactActivityDelegate().onCreate(savedInstanceState);
  }

  /**
   * Calls default back handling directly, while React Native first offers the press to JavaScript.
   */
  @Override public void onBackPressed() { invokeDefaultOnBackPressed(); }

  public void invokeDefaultOnBackPressed() { super.onBackPressed(); }

  @Override public Lifecycle getLifecycle() { return lifecycle; }
}
