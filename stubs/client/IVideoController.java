// Stand-in for the Google Mobile Ads SDK's remote video controller.
package client;

import android.os.RemoteException;

public interface IVideoController {
   void setVideoLifecycleCallbacks(VideoLifecycleWrapper callbacks) throws RemoteException;
}
