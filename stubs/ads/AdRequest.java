// Stand-in for the Google Mobile Ads SDK's ad request.
package ads;

public class AdRequest {
   public AdRequest(Builder builder) {
   }

   public static class Builder {
   }
}
