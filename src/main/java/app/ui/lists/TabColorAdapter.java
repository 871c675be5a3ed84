/*
 * Shows one swatch for each entry of EditorData.tabColors and, on tap, replaces the activity's
 * colorRecycler adapter with a new ColorAdapter over the matching palette array. The new adapter's
 * host is set to the same activity before it is attached, because ColorAdapter's click handler
 * casts its host and applies colors through it. The tab count follows tabColors, while only rows 0
 * to 10 have a palette.
 */
package app.ui.lists;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.logo.maker.neonlogomaker.neon.signs.Neon_Functional_Activity;
import com.brilevel.logo.maker.neonlogomaker.neon.signs.R;

import java.util.Objects;

import app.support.EditorData;

public class TabColorAdapter extends RecyclerView.Adapter {
   public Context context;
   public TabColorHost host;


   public class TabColorViewHolder extends RecyclerView.ViewHolder {
      public CardView cardView;

      public TabColorViewHolder(View view) {
         super(view);
         this.cardView = (CardView) view.findViewById(R.id.colorcard);
         view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               TabColorHost tabHost = TabColorAdapter.this.host;
               int position = getAdapterPosition();
               Neon_Functional_Activity activity = (Neon_Functional_Activity) tabHost;
               // Fails at once with a NullPointerException when host was never assigned, instead
               // of failing later inside ColorAdapter.
               Objects.requireNonNull(activity);
               ColorAdapter colorAdapter;
               // Positions 0 to 10 pick tab0Colors through tab10Colors; any other value returns
               // and keeps the current list.
               if (position == 0) {
                  // Each tap builds a fresh ColorAdapter, even for the tab already shown; tapping
                  // row 3, for example, lists tab3Colors.
                  colorAdapter = new ColorAdapter(activity, EditorData.tab0Colors);
               } else if (position == 1) {
                  colorAdapter = new ColorAdapter(activity, EditorData.tab1Colors);
               } else if (position == 2) {
                  colorAdapter = new ColorAdapter(activity, EditorData.tab2Colors);
               } else if (position == 3) {
                  colorAdapter = new ColorAdapter(activity, EditorData.tab3Colors);
               } else if (position == 4) {
                  colorAdapter = new ColorAdapter(activity, EditorData.tab4Colors);
               } else if (position == 5) {
                  colorAdapter = new ColorAdapter(activity, EditorData.tab5Colors);
               } else if (position == 6) {
                  colorAdapter = new ColorAdapter(activity, EditorData.tab6Colors);
               } else if (position == 7) {
                  colorAdapter = new ColorAdapter(activity, EditorData.tab7Colors);
               } else if (position == 8) {
                  colorAdapter = new ColorAdapter(activity, EditorData.tab8Colors);
               } else if (position == 9) {
                  colorAdapter = new ColorAdapter(activity, EditorData.tab9Colors);
               } else if (position == 10) {
                  colorAdapter = new ColorAdapter(activity, EditorData.tab10Colors);
               } else {
                  return;
               }
               // Set before setAdapter so that the first color tap already finds a host to cast.
               colorAdapter.host = activity;
               activity.colorRecycler.setAdapter(colorAdapter);
            }
         });
      }
   }

   public interface TabColorHost {

   }

   /**
    * Takes no data: the rows come from EditorData.tabColors, and host must be set before any tap.
    */
   public TabColorAdapter(Context context2) {
      this.context = context2;
   }

   /**
    * Each tab swatch is colored from the string at the same index in tabColors, parsed by
    * Color.parseColor.
    */
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((TabColorViewHolder) holder).cardView.setCardBackgroundColor(Color.parseColor(EditorData.tabColors[position]));
   }

   @Override
   public int getItemCount() {
      return EditorData.tabColors.length;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      return new TabColorViewHolder(LayoutInflater.from(context).inflate(R.layout.tab_color_tem, (ViewGroup) null));
   }
}
