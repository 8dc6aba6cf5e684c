/*
 * Getter and setter pair for a SyscallReportsReceiver tied to the autosave work slot.
 */
package ru.renvolio.shtirlitz_1;

import com.jaldator.axs.guestApplicationVFSTracker.SyscallReportsReceiver;

public interface AutosaveWorkSlotSRRAware {
   SyscallReportsReceiver getAutosaveWorkSlotSRR();
   void setAutosaveWorkSlotSRR(SyscallReportsReceiver r);
}
