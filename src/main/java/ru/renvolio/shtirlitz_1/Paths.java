/*
 * Absolute paths inside the Wine drive_c tree for the files the app watches or uses. These are
 * eight level resource files, the autosave storage and work-slot files, and the game-over video.
 * LEVEL_RES collects the eight level paths in order. It is filled in the static initializer, which
 * runs after the string constants above because static initialization follows textual order.
 */
package ru.renvolio.shtirlitz_1;

public abstract class Paths {

   /**
    * Sized for exactly eight levels, matching the eight assignments in the static block.
    */
   public static final String[] LEVEL_RES = new String[8];
   public static final String GAME_DIR = "/home/xdroid/.wine/drive_c/games/Shtirlitz1";
   public static final String WIN_GAME_DIR = "/home/xdroid/.wine/drive_c/windows/Strliz";
   public static final String LEVEL_1_RES = GAME_DIR + "/SC1_.RES";
   public static final String LEVEL_2_RES = GAME_DIR + "/SC2_.RES";
   public static final String LEVEL_3_RES = GAME_DIR + "/SC3_.RES";
   public static final String LEVEL_4_RES = GAME_DIR + "/SC4_.RES";
   public static final String LEVEL_5_RES = GAME_DIR + "/SC5_.RES";
   public static final String LEVEL_6_RES = GAME_DIR + "/SC6_.RES";
   /**
    * Levels 7 and 8 use the two-part files SC7_1.RES and SC7_2.RES rather than SC7 and SC8.
    */
   public static final String LEVEL_7_RES = GAME_DIR + "/SC7_1.RES";
   public static final String LEVEL_8_RES = GAME_DIR + "/SC7_2.RES";
   public static final String AUTOSAVE_STORAGE = WIN_GAME_DIR + "/autosave.dat";
   public static final String AUTOSAVE_WORK_SLOT = WIN_GAME_DIR + "/STRLIZ.SA0";
   public static final String GAMEOVER_VIDEO = GAME_DIR + "/AVI/GAMEOVER.AVI";
   static {
      // Index i holds level i + 1, e.g. LEVEL_RES[0] is SC1_.RES and LEVEL_RES[7] is SC7_2.RES.
      LEVEL_RES[0] = LEVEL_1_RES;
      LEVEL_RES[1] = LEVEL_2_RES;
      LEVEL_RES[2] = LEVEL_3_RES;
      LEVEL_RES[3] = LEVEL_4_RES;
      LEVEL_RES[4] = LEVEL_5_RES;
      LEVEL_RES[5] = LEVEL_6_RES;
      LEVEL_RES[6] = LEVEL_7_RES;
      LEVEL_RES[7] = LEVEL_8_RES;
   }
}
