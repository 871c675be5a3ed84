/*
 * Lists shape images from asset paths and, on tap, adds a new image sticker of that shape to
 * stickerFrame in Neon_Functional_Activity. Each new sticker gets a tag built from
 * System.nanoTime, and that tag becomes the selection and is bound into a StickerTouchListener. It
 * also gets a StickerInfo record with the next counter id and the activity's current edit, lock
 * and text-mode flags. host must be that activity, since the click handler casts it.
 */
package app.ui.lists;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.logo.maker.neonlogomaker.neon.signs.Neon_Functional_Activity;
import com.brilevel.logo.maker.neonlogomaker.neon.signs.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.model.StickerInfo;
import app.touch.StickerTouchListener;

public class ShapeAdapter extends RecyclerView.Adapter {
   public Context context;
   public ShapeHost host;

   public ArrayList<String> items;


   public class ShapeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public ImageView imageView;

      public ShapeViewHolder(View view) {
         super(view);
         view.setOnClickListener(this);
         this.imageView = (ImageView) view.findViewById(R.id.neon_item);
      }

      @Override
      public void onClick(View view) {
         ShapeHost shapeHost = ShapeAdapter.this.host;
         int position = getAdapterPosition();
         Neon_Functional_Activity activity = (Neon_Functional_Activity) shapeHost;
         // Loads from activity.assf, not items, so both lists must keep the same order.
         Bitmap bitmap = Neon_Functional_Activity.loadBitmapFromAssets(activity, activity.assf.get(position));
         // The sticker is inflated without a parent, so its size comes from the wrap-content
         // params set below.
         View sticker = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                 .inflate(R.layout.image_sticker_view, null, false);
         ((ImageView) sticker.findViewById(R.id.image)).setImageBitmap(bitmap);
         // The tag identifies the new sticker and becomes the current selection.
         String tag = "" + System.nanoTime();
         activity.selectedTag = tag;
         sticker.setTag(tag);
         sticker.setOnTouchListener(new StickerTouchListener(activity, sticker.getTag().toString()));
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                 FrameLayout.LayoutParams.WRAP_CONTENT,
                 FrameLayout.LayoutParams.WRAP_CONTENT
         );
         // Checked before addView, so the count is zero only when this is the first sticker
         // placed.
         if (activity.stickerFrame.getChildCount() == 0) {
            // Only the first sticker is centered; later ones keep the FrameLayout default corner.
            params.gravity = Gravity.CENTER;
         }
         sticker.setLayoutParams(params);
         activity.stickerFrame.addView(sticker);
         // The counter is incremented before use, so 3 gives this sticker id 4.
         int id = ++activity.stickerCounter;
         activity.stickers.add(new StickerInfo(id, activity.canEdit, activity.isLocked, 0.0F, activity.isTextMode));
         // Runs last, once the view carries its tag, sits in stickerFrame and has its StickerInfo
         // added.
         activity.selectStickerByTag(tag);
      }
   }

   public interface ShapeHost {
   }

   public ShapeAdapter(Context context2, ArrayList<String> arrayList) {
      this.context = context2;
      this.items = arrayList;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
      ((ShapeViewHolder) holder).imageView.setImageBitmap(loadBitmap(this.context, this.items.get(i)));
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      return new ShapeViewHolder(LayoutInflater.from(context).inflate(R.layout.shapes_item, (ViewGroup) null));
   }

   /**
    * Returns null on IOException, leaving the row image blank.
    */
   private Bitmap loadBitmap(Context context2, String str) {
      try (InputStream inputStream = context2.getAssets().open(str)) {
         return BitmapFactory.decodeStream(inputStream);
      } catch (IOException unused) {
         return null;
      }
   }

}
