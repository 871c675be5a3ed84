/*
 * Shows saved images by parsing each stored string as a Uri. On tap, it either starts the ad flow
 * or opens Neon_Logo_Sharing_Activity for that image. The tap handler casts host to
 * Saved_Activity, so host must be assigned and must be that activity.
 */
package app.ui.lists;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.logo.maker.neonlogomaker.neon.signs.Neon_Logo_Sharing_Activity;
import com.brilevel.logo.maker.neonlogomaker.neon.signs.R;
import com.brilevel.logo.maker.neonlogomaker.neon.signs.Saved_Activity;

import java.util.ArrayList;

import app.dialogs.WaitDialog;
import app.support.DelayedDialogTask;
import app.support.SavedItemAdCallback;

public class SavedAdapter extends RecyclerView.Adapter {
   public Context context;
   public SavedHost host;
   public ArrayList<String> items;


   public class SavedViewHolder extends RecyclerView.ViewHolder {
      public ImageView imageView;

      public SavedViewHolder(View view) {
         super(view);
         this.imageView = (ImageView) view.findViewById(R.id.neon_item);
         view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               SavedHost savedHost = SavedAdapter.this.host;
               int position = getAdapterPosition();
               Saved_Activity activity = (Saved_Activity) savedHost;
               // With an interstitial loaded, a wait dialog with a transparent window is shown,
               // and DelayedDialogTask is posted 1500 ms later on this thread's looper. The ad's
               // full-screen callback is set to a SavedItemAdCallback carrying the tapped
               // position.
               if (activity.interstitialAd != null) {
                  (activity.waitDialog = new WaitDialog(activity)).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                  activity.waitDialog.show();
                  new Handler().postDelayed(new DelayedDialogTask(activity), 1500L);
                  activity.interstitialAd.setFullScreenContentCallback(new SavedItemAdCallback(activity, position));
               } else {
                  // Without an ad, the image comes from activity.savedImages rather than items, so
                  // both lists must keep the same order; it is passed under the "image" extra.
                  activity.startActivity(new Intent(activity, Neon_Logo_Sharing_Activity.class)
                          .putExtra("image", activity.savedImages.get(position)));
               }
            }
         });
      }
   }

   public interface SavedHost {
   }

   public SavedAdapter(Context context2, ArrayList<String> arrayList) {
      this.context = context2;
      this.items = arrayList;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
      ((SavedViewHolder) holder).imageView.setImageURI(Uri.parse(this.items.get(i)));
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      return new SavedViewHolder(LayoutInflater.from(context).inflate(R.layout.saved_items, (ViewGroup) null));
   }
}
