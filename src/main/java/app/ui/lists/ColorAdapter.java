/*
 * Shows a swatch for each color string and, on tap, applies that color in Neon_Functional_Activity
 * according to its mode: the canvas background, the selected text sticker, or the selected image
 * sticker. host must be assigned and must be that activity, since the click handler casts it. The
 * color strings must be ones Color.parseColor accepts, or binding and tapping throw.
 */
package app.ui.lists;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.logo.maker.neonlogomaker.neon.signs.Neon_Functional_Activity;
import com.brilevel.logo.maker.neonlogomaker.neon.signs.R;

public class ColorAdapter extends RecyclerView.Adapter {
   public Context context;
   public String[] colors;
   public ColorHost host;

   public class ColorViewHolder extends RecyclerView.ViewHolder {
      public CardView cardView;

      public ColorViewHolder(View view) {
         super(view);
         this.cardView = (CardView) view.findViewById(R.id.colorcard);
         view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               ColorHost colorHost = ColorAdapter.this.host;
               String color = colors[getAdapterPosition()];
               Neon_Functional_Activity activity = (Neon_Functional_Activity) colorHost;
               // Selects the sticker whose tag matches the current selection.
               for (int i = 0; i < activity.stickerFrame.getChildCount(); i++) {
                  // If several children match, the last one wins; if none matches, selectedView
                  // keeps its earlier value.
                  if (activity.stickerFrame.getChildAt(i).getTag().equals(activity.selectedTag)) {
                     activity.selectedView = activity.stickerFrame.getChildAt(i);
                  }
               }
               if (activity.isColorMode) {
                  // Color mode recolors the whole image container and leaves the stickers
                  // untouched.
                  activity.imageContainer.setBackgroundColor(Color.parseColor(color));
               } else if (activity.isTextMode) {
                  TextView textView = (TextView) activity.selectedView.findViewById(R.id.realtext);
                  if (textView != null) {
                     textView.setTextColor(Color.parseColor(color));
                     // The glow reuses the text color as a shadow with radius 15, offset 10 to the
                     // right and 2 down.
                     textView.setShadowLayer(15.0F, 10.0F, 2.0F, Color.parseColor(color));
                  }
               } else {
                  ImageView imageView = (ImageView) activity.selectedView.findViewById(R.id.image);
                  if (imageView != null) {
                     // SRC_ATOP paints the color only over the image's non-transparent pixels,
                     // tinting the shape while keeping its outline.
                     imageView.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
                  }
               }
            }
         });
      }
   }

   /**
    * An empty marker: the adapter never calls through it and casts the host to the activity
    * instead.
    */
   public interface ColorHost {
   }

   public ColorAdapter(Context context, String[] strArr) {
      this.context = context;
      this.colors = strArr;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
      ((ColorViewHolder) holder).cardView.setCardBackgroundColor(Color.parseColor(this.colors[i]));
   }

   @Override
   public int getItemCount() {
      return this.colors.length;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      return new ColorViewHolder(LayoutInflater.from(context).inflate(R.layout.main_color_tem, (ViewGroup) null));
   }
}
