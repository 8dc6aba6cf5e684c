/*
 * Watches one file and calls as.getGGManager().gameOver only on the first reported access; later
 * accesses just return true. fileAccessed is synchronized, so the check and set of triggered
 * happen as one step if accesses arrive on several threads.
 */
package ru.renvolio.shtirlitz_1;

import com.jaldator.axs.environmentService.components.VFSTrackerComponent;
import com.jaldator.axs.guestApplicationVFSTracker.SimpleFileAccessDetector;

import java.io.Serializable;

public class OpenGameOverVideoFileDetector extends SimpleFileAccessDetector implements Serializable {

   private final Shtirlitz1ApplicationState as;
   /**
    * Set on the first access and never cleared, so each instance signals game over once in its
    * lifetime.
    */
   private boolean triggered;

   public OpenGameOverVideoFileDetector(Shtirlitz1ApplicationState as, String fileToTrack, VFSTrackerComponent vfsTrackerComponent) {
      super(new String[]{fileToTrack}, vfsTrackerComponent);
      this.as = as;
   }

   @Override
   public synchronized boolean fileAccessed(String file) {
      if (!triggered) {
         triggered = true;
         as.getGGManager().gameOver();
      }
      return true;
   }
}
