/*
 * Collects a line of text and, on OK, builds a text sticker view, wires its touch listener, adds
 * it to the editor's frame and records a matching StickerInfo before selecting it. An empty entry
 * leaves the dialog open and changes nothing.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brilevel.logo.maker.neonlogomaker.neon.signs.Neon_Functional_Activity;
import com.brilevel.logo.maker.neonlogomaker.neon.signs.R;

import app.model.StickerInfo;
import app.touch.StickerTouchListener;

/**
 * Asks for a text; OK adds it to the editor as a new text sticker and selects it.
 */
public class TextInputDialog extends Dialog {
   public TextListener listener;

   /**
    * Declares no methods; it only types the field that the OK handler casts to the editor.
    */
   public interface TextListener {
   }

   public TextInputDialog(Activity activity) {
      super(activity);
      setContentView(R.layout.text_input_dialog);
      EditText input = findViewById(R.id.textinput);
      findViewById(R.id.ok).setOnClickListener(view -> {
         String text = input.getText().toString();
         if (text.isEmpty()) {
            return;
         }
         // The listener must be the editor, or this cast throws.
         Neon_Functional_Activity editor = (Neon_Functional_Activity) listener;
         View sticker = LayoutInflater.from(editor).inflate(R.layout.text_sticker_view, null, false);
         ((TextView) sticker.findViewById(R.id.realtext)).setText(text);
         // The nano-time string becomes the selected tag and the new sticker's tag, shared by the
         // view, its touch listener and the highlight call.
         editor.selectedTag = "" + System.nanoTime();
         sticker.setTag(editor.selectedTag);
         sticker.setOnTouchListener(new StickerTouchListener(editor, editor.selectedTag));
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                 FrameLayout.LayoutParams.WRAP_CONTENT,
                 FrameLayout.LayoutParams.WRAP_CONTENT
         );
         // Only a sticker added to an empty frame is centred; later ones keep the default gravity.
         if (editor.stickerFrame.getChildCount() == 0) {
            params.gravity = Gravity.CENTER;
         }
         sticker.setLayoutParams(params);
         editor.stickerFrame.addView(sticker);
         // Appended right after the view so list and frame indexes line up; the pre-increment
         // numbers the first sticker 1.
         editor.stickers.add(new StickerInfo(++editor.stickerCounter, editor.canEdit, editor.isLocked, 0, true));
         editor.highlightSticker(editor.selectedTag);
         dismiss();
      });
   }
}
