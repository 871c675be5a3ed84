// Stand-in for the Google Mobile Ads SDK's banner view: a plain View that takes no height, since a
// load shows nothing.
package ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
   public String adUnitId;
   public AdSize adSize;

   public AdView(Context context) {
      super(context);
   }

   public void setAdUnitId(String adUnitId) {
      this.adUnitId = adUnitId;
   }

   public void setAdSize(AdSize adSize) {
      this.adSize = adSize;
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 0);
   }

   public void loadAd(AdRequest request) {
   }

   public void destroy() {
   }

   public void pause() {
   }

   public void resume() {
   }
}
