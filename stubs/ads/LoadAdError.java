// Stand-in for the Google Mobile Ads SDK's load error.
package ads;

public class LoadAdError extends AdError {
   public LoadAdError(String message) {
      super(message);
   }
}
