/*
 * Each bind opens the asset at the row's path and decodes it again, so nothing is cached between
 * scrolls. The constructor keeps the caller's list itself, so later changes to that list change
 * getItemCount and need the usual adapter notifications.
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

/**
 * Shows logo images from asset paths and passes taps to listener.
 */
public class LogoAdapter extends RecyclerView.Adapter {
   public Context context;
   /**
    * Not set by the constructor; it must be assigned before any row is tapped.
    */
   public LogoListener listener;
   public ArrayList<String> items;


   public class LogoViewHolder extends RecyclerView.ViewHolder {
      public ImageView imageView;

      public LogoViewHolder(View view) {
         super(view);
         this.imageView = (ImageView) view.findViewById(R.id.neon_item);
         view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The position comes from getAdapterPosition at tap time, so it matches the row's
               // current place in items.
               LogoAdapter.this.listener.onLogoClick(getAdapterPosition());
            }
         });
      }
   }



   public interface LogoListener {
      void onLogoClick(int i);
   }

   public LogoAdapter(Context context2, ArrayList<String> arrayList) {
      this.context = context2;
      this.items = arrayList;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
      ((LogoViewHolder) holder).imageView.setImageBitmap(loadBitmap(this.context, this.items.get(i)));
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      return new LogoViewHolder(LayoutInflater.from(context).inflate(R.layout.neon_logo_item, (ViewGroup) null));
   }

   /**
    * Any IOException yields null, which clears the ImageView rather than failing the bind.
    */
   private Bitmap loadBitmap(Context context2, String str) {
      try (InputStream inputStream = context2.getAssets().open(str)) {
         return BitmapFactory.decodeStream(inputStream);
      } catch (IOException unused) {
         return null;
      }
   }

}
