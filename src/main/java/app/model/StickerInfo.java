package app.model;

/**
 * State kept for one sticker, at the same index as its view in the editor's sticker frame.
 */
public class StickerInfo {
   public int number;
   public boolean canEdit;
   public boolean locked;
   public float rotation;
   public boolean text;

   public StickerInfo(int number, boolean canEdit, boolean locked, float rotation, boolean text) {
      this.number = number;
      this.canEdit = canEdit;
      this.locked = locked;
      this.rotation = rotation;
      this.text = text;
   }
}
