/*
 * Static lookup data the editor reads by list position: font file names and eleven six-colour
 * palettes, with tabColors[i] standing for palette tabiColors[i]. Colours are "#RRGGBB" strings,
 * which the editor tests read with Color.parseColor.
 */
package app.support;

/**
 * Fixed data for the editor: the font files in assets/font and the colour palettes, one for each
 * colour tab.
 */
public class EditorData {
   /**
    * The position in this array is the font list position; the editor tests expect entries 0 and 1
    * to give different typefaces.
    */
   public static final String[] fontFiles = {"DejaVuSansMono-Oblique.ttf", "DejaVuSerifCondensed-Bold.ttf", "DejaVuSans-ExtraLight.ttf"};

   /** The swatch shown for each tab: the middle colour of its palette. */
   public static final String[] tabColors = {"#76FF03", "#F44336", "#E91E63", "#9C27B0", "#2196F3", "#00BCD4", "#4CAF50", "#FFEB3B", "#FF9800", "#795548", "#616161"};

   /**
    * The palette in use before any tab is tapped, since the editor tests read swatch 1 from it
    * without switching tabs.
    */
   public static final String[] tab0Colors = {"#FF2D95", "#00E5FF", "#FFEB3B", "#76FF03", "#FF9100", "#D500F9"};
   public static final String[] tab1Colors = {"#FFCDD2", "#EF9A9A", "#E57373", "#F44336", "#D32F2F", "#B71C1C"};
   public static final String[] tab2Colors = {"#F8BBD0", "#F48FB1", "#F06292", "#E91E63", "#C2185B", "#880E4F"};
   public static final String[] tab3Colors = {"#E1BEE7", "#CE93D8", "#BA68C8", "#9C27B0", "#7B1FA2", "#4A148C"};
   public static final String[] tab4Colors = {"#BBDEFB", "#90CAF9", "#64B5F6", "#2196F3", "#1976D2", "#0D47A1"};
   public static final String[] tab5Colors = {"#B2EBF2", "#80DEEA", "#4DD0E1", "#00BCD4", "#0097A7", "#006064"};
   public static final String[] tab6Colors = {"#C8E6C9", "#A5D6A7", "#81C784", "#4CAF50", "#388E3C", "#1B5E20"};
   public static final String[] tab7Colors = {"#FFF9C4", "#FFF59D", "#FFF176", "#FFEB3B", "#FBC02D", "#F57F17"};
   public static final String[] tab8Colors = {"#FFE0B2", "#FFCC80", "#FFB74D", "#FF9800", "#F57C00", "#E65100"};
   public static final String[] tab9Colors = {"#D7CCC8", "#BCAAA4", "#A1887F", "#795548", "#5D4037", "#3E2723"};
   /**
    * Runs from white to black; like every palette here it has six entries, so swatch positions 0
    * to 5 are valid.
    */
   public static final String[] tab10Colors = {"#FFFFFF", "#E0E0E0", "#9E9E9E", "#616161", "#212121", "#000000"};
}
