/*
 * Watches the given files through the SimpleFileAccessDetector base class. On every reported
 * access, passes the file path to as.getGGManager().levelStarted. It returns true each time, so
 * repeated accesses report the level again.
 */
package ru.renvolio.shtirlitz_1;

import com.jaldator.axs.environmentService.components.VFSTrackerComponent;
import com.jaldator.axs.guestApplicationVFSTracker.SimpleFileAccessDetector;

import java.io.Serializable;

public class LevelTransitionDetector extends SimpleFileAccessDetector implements Serializable {
   private final Shtirlitz1ApplicationState as;

   public LevelTransitionDetector(Shtirlitz1ApplicationState as, String[] filesToTrack, VFSTrackerComponent vfsTrackerComponent) {
      super(filesToTrack, vfsTrackerComponent);
      this.as = as;
   }

   @Override
   public boolean fileAccessed(String file) {
      as.getGGManager().levelStarted(file);
      return true;
   }
}
