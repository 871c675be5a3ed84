/*
 * Holds a video controller and a lifecycle-callbacks object, both guarded by the lock in a. When a
 * controller arrives, any callbacks stored earlier are wrapped and registered with it.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import javax.annotation.concurrent.GuardedBy;

import client.IVideoController;
import client.VideoLifecycleWrapper;

import internal.Logger;

public final class c_2 {
   @GuardedBy("lock")
   public IVideoController b;
   @GuardedBy("lock")
   public a_2 c;
   /**
    * Lock object guarding b and c.
    */
   public final Object a = new Object();

   // Stores the controller and hands it any callbacks that were set before.
   public final void a(IVideoController controller) {
      synchronized (this.a) {
         this.b = controller;
         a_2 callbacks = this.c;
         if (callbacks != null) {
            // Java monitors are reentrant, so taking the same lock again inside the outer block
            // cannot deadlock.
            synchronized (this.a) {
               this.c = callbacks;
               IVideoController current = this.b;
               if (current != null) {
                  try {
                     current.setVideoLifecycleCallbacks(new VideoLifecycleWrapper(callbacks));
                  } catch (RemoteException e) {
                     // The RemoteException is logged and not rethrown, so the controller stays
                     // stored even if registration fails.
                     Logger.error("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                  }
               }
            }
         }
      }
   }

   /**
    * Callback base whose three methods do nothing by default, so subclasses override only the ones
    * they need.
    */
   public abstract static class a_2 {
      public void a() {
      }

      public void b() {
      }

      public void c() {
      }
   }
}
