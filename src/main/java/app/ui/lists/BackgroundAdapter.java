/*
 * Lists background images named by asset paths. Each bind reopens and decodes the asset into a
 * bitmap, and a tap reports the row's adapter position to listener. The constructor keeps the
 * caller's list itself, so the count follows that list, and listener has to be assigned before the
 * first tap.
 */
package app.ui.lists;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.logo.maker.neonlogomaker.neon.signs.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class BackgroundAdapter extends RecyclerView.Adapter {
   public Context context;
   public BackgroundListener listener;
   public ArrayList<String> items;

   public class BackgroundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public ImageView imageView;

      public BackgroundViewHolder(View view) {
         super(view);
         this.imageView = (ImageView) view.findViewById(R.id.neon_item);
         view.setOnClickListener(this);
      }

      @Override
      public void onClick(View view) {
         // The position is read at tap time, so it reflects any moves made since the row was
         // bound.
         listener.onBackgroundClick(getAdapterPosition());
      }
   }

   public interface BackgroundListener {
      void onBackgroundClick(int i);
   }

   public BackgroundAdapter(Context context2, ArrayList<String> arrayList) {
      this.context = context2;
      this.items = arrayList;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
      ((BackgroundViewHolder) holder).imageView.setImageBitmap(loadBitmap(this.items.get(i)));
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      return new BackgroundViewHolder(LayoutInflater.from(context).inflate(R.layout.neon_bg_item, (ViewGroup) null));
   }

   /**
    * Returns null when the asset can't be opened or read, which leaves the row's ImageView empty;
    * decodeStream may also return null for data it can't decode.
    */
   private Bitmap loadBitmap(String path) {
      try (InputStream inputStream = context.getAssets().open(path)) {
         return BitmapFactory.decodeStream(inputStream);
      } catch (IOException unused) {
         return null;
      }
   }

}
