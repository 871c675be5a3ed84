/*
 * Lets a sticker view be selected and dragged: a press picks the control panel from the sticker's
 * StickerInfo, and a move repositions the view unless that info is locked.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

import com.brilevel.logo.maker.neonlogomaker.neon.signs.Neon_Functional_Activity;

import app.model.StickerInfo;

/**
 * Touching a sticker selects it and shows its controls; dragging moves it with the finger unless it
 * is locked.
 */
public class StickerTouchListener implements View.OnTouchListener {
   public Neon_Functional_Activity activity;
   public String tag;
   /**
    * Captured on each press so the grab point stays under the finger: a view at x 100 pressed at
    * raw 130 gives -30, and a move to raw 160 puts it at 130.
    */
   public float offsetX, offsetY;

   public StickerTouchListener(Neon_Functional_Activity activity, String tag) {
      this.activity = activity;
      this.tag = tag;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      // The info is found by the view's index in the frame, so stickers and the frame's children
      // must stay in the same order.
      StickerInfo sticker = activity.stickers.get(activity.stickerFrame.indexOfChild(view));
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         offsetX = view.getX() - event.getRawX();
         offsetY = view.getY() - event.getRawY();
         if (sticker.text) {
            activity.showTextControls(tag);
         } else if (activity.shapesSettingsLayout.getVisibility() == View.VISIBLE) {
            activity.showImageControls(tag);
         } else {
            activity.showShapeControls(tag);
         }
      } else if (event.getAction() == MotionEvent.ACTION_MOVE && !sticker.locked) {
         view.setX(event.getRawX() + offsetX);
         view.setY(event.getRawY() + offsetY);
      }
      // Consuming every event keeps the move events coming after the press.
      return true;
   }
}
