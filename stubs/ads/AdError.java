// Stand-in for the Google Mobile Ads SDK's ad error.
package ads;

public class AdError {
   public final String message;

   public AdError(String message) {
      this.message = message;
   }
}
