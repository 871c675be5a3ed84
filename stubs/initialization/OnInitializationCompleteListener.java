// Stand-in for the Google Mobile Ads SDK's initialization listener.
package initialization;

public interface OnInitializationCompleteListener {
   void onInitializationComplete(InitializationStatus status);
}
