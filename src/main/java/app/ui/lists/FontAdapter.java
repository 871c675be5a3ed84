/*
 * Lists every file in EditorData.fontFiles and renders each row's sample in its own typeface. On
 * tap, it applies that typeface to the realtext view of the sticker whose tag matches the
 * activity's selectedTag. Both paths load from assets as "font/" plus the file name, so "a.ttf"
 * becomes "font/a.ttf", and a new Typeface is created on every bind and every tap.
 */
package app.ui.lists;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.logo.maker.neonlogomaker.neon.signs.Neon_Functional_Activity;
import com.brilevel.logo.maker.neonlogomaker.neon.signs.R;

import app.support.EditorData;

public class FontAdapter extends RecyclerView.Adapter {
   public Context context;
   public FontHost host;

   public class FontViewHolder extends RecyclerView.ViewHolder {
      public TextView fontView;

      public FontViewHolder(View view) {
         super(view);
         this.fontView = (TextView) view.findViewById(R.id.font);
         view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               FontHost fontHost = FontAdapter.this.host;
               // The position indexes fontFiles directly, matching the order onBindViewHolder
               // uses.
               String font = EditorData.fontFiles[getAdapterPosition()];
               Neon_Functional_Activity activity = (Neon_Functional_Activity) fontHost;
               // Selects the sticker whose tag matches the current selection.
               for (int i = 0; i < activity.stickerFrame.getChildCount(); i++) {
                  if (activity.stickerFrame.getChildAt(i).getTag().equals(activity.selectedTag)) {
                     activity.selectedView = activity.stickerFrame.getChildAt(i);
                  }
               }
               View selected = activity.selectedView;
               // Nothing is changed when no sticker has been selected yet.
               if (selected != null) {
                  ((TextView) selected.findViewById(R.id.realtext))
                          .setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/" + font));
               }
            }
         });
      }
   }

   public interface FontHost {
   }

   /**
    * Takes no list: the row count and contents come straight from EditorData.fontFiles, and host
    * must be set before any tap.
    */
   public FontAdapter(Context context2) {
      this.context = context2;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
      ((FontViewHolder) holder).fontView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "font/" + EditorData.fontFiles[i]));
   }

   @Override
   public int getItemCount() {
      return EditorData.fontFiles.length;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      return new FontViewHolder(LayoutInflater.from(context).inflate(R.layout.fonts_tem, (ViewGroup) null));
   }
}
