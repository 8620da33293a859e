/*
 * Injects NotificationBroadCast's fields from the Hilt component of the receiving context when the
 * first broadcast arrives, so the subclass's onReceive must call super before touching them.
 */
package veldetra.app.presentation.util.broadCast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of NotificationBroadCast: injects the receiver on its first onReceive.
 */
public abstract class Hilt_NotificationBroadCast extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    // The outer check avoids locking after the first injection and the inner one, under the lock,
    // keeps two receives from both injecting; the flag flips only after success.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((NotificationBroadCast_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectNotificationBroadCast(UnsafeCasts.<NotificationBroadCast>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
