/*
 * Checks c_2's a: it always stores the controller in b. When c is set, it passes the controller a
 * VideoLifecycleWrapper around c. When c is null, it passes nothing. A RemoteException from the
 * controller does not escape, and that controller is still kept.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import client.IVideoController;
import client.VideoLifecycleWrapper;

@RunWith(RobolectricTestRunner.class)
public class c_2Test {
    c_2 holder = new c_2();
    VideoLifecycleWrapper handed;
    /**
     * Records the wrapper it is given, so handed stays null unless the controller was called.
     */
    IVideoController controller = callbacks -> handed = callbacks;

    @Test
    public void aControllerGetsTheCallbacksSetBeforeItCame() {
        holder.c = new c_2.a_2() {
        };
        holder.a(controller);
        assertSame(controller, holder.b);
        assertSame(holder.c, handed.callbacks);
    }

    @Test
    public void withNoCallbacksNothingIsHandedAndAFailingControllerIsKept() {
        holder.a(controller);
        assertNull(handed);

        IVideoController failing = callbacks -> {
            throw new RemoteException();
        };
        holder.c = new c_2.a_2() {
        };
        holder.a(failing);
        assertSame(failing, holder.b);
    }
}
