/*
 * Draws one arrow bitmap as a textured rectangle in a GL scene and switches it between its
 * on-screen spot and a far off-screen x position. The shown flag is kept even while no scene is
 * attached. attachedToGLContext uploads the bitmap to the texture slot and then replays show or
 * hide. After detach, show and hide only update the flag until the next attach.
 */
package ru.renvolio.shtirlitz_1;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.jaldator.axs.TouchScreenControlVisualizer;
import com.jaldator.axs.graphicsScene.SceneOfRectangles;

public class ArrowVisualizer implements TouchScreenControlVisualizer {
   private final PointF coords;
   private SceneOfRectangles scene;
   private final int width;
   private final int height;
   private final Bitmap bitmap;
   private final int visRectangleId;
   private final int visTextureId;
   private boolean shown;

   public ArrowVisualizer(final PointF coords, int width, int height, Bitmap bitmap, int visRectangleId, int visTextureId, boolean shown) {
      this.coords = coords;
      this.width = width;
      this.height = height;
      this.bitmap = bitmap;
      this.visRectangleId = visRectangleId;
      this.visTextureId = visTextureId;
      this.shown = shown;
   }
   
   @Override
   public void attachedToGLContext(SceneOfRectangles scene) {
      this.scene = scene;
      scene.setTextureFromBitmap(this.visTextureId, this.bitmap);
      if (shown) {
         show();
      } else {
         hide();
      }
   }

   @Override
   public void detachedFromGLContext() {
      scene = null;
   }

   /**
    * Records the flag first so a later attach can restore it; the rectangle is placed only while a
    * scene is attached, with coords.y passed negated.
    */
   public void show() {
      shown = true;
      if (scene != null) {
         scene.placeRectangle(this.visRectangleId, coords.x, -coords.y, width, height, -2.0f, visTextureId, 1.0f, false);
      }
   }
   public void hide() {
      shown = false;
      if (scene != null) {
         // place the arrow outside screens
         scene.placeRectangle(this.visRectangleId, 100500.0f, -coords.y, width, height, -2.0f, visTextureId, 1.0f, false);
      }
   }
}
