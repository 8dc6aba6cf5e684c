/*
 * Sets up the launch of STRLIZ.EXE under wine. It fills the shared Shtirlitz1ApplicationState with
 * the image, the executable record, the purchasable components and a GGManager, then queues
 * startup actions in a fixed order. Each nested action does one step, stores what it builds in the
 * state and signals completion with sendDone. Later actions read what earlier ones stored: the VFS
 * tracker and launch configuration come before the environment service, and the X server is read
 * by the menu controller and the start-image wait. The queue ends by waiting for the first game
 * scene, pausing 2.5 seconds, loading the autosave and starting the autosaver.
 */
package ru.renvolio.shtirlitz_1;

import android.content.Context;
import android.util.Log;

import com.jaldator.axs.ExagearImageConfiguration.ExagearImage;
import com.jaldator.axs.ExagearImageFinder;
import com.jaldator.axs.activities.StartupActivity;
import com.jaldator.axs.configuration.UBTLaunchConfiguration;
import com.jaldator.axs.configuration.startup.DetectedExecutableFile;
import com.jaldator.axs.configuration.startup.EnvironmentCustomisationParameters;
import com.jaldator.axs.configuration.startup.StartupActionsCollection;
import com.jaldator.axs.configuration.startup.actions.AbstractStartupAction;
import com.jaldator.axs.configuration.startup.actions.CheckCPUFeatures;
import com.jaldator.axs.configuration.startup.actions.CreateTypicalEnvironmentConfiguration;
import com.jaldator.axs.configuration.startup.actions.PlayVideo;
import com.jaldator.axs.configuration.startup.actions.SetUIOverlay;
import com.jaldator.axs.configuration.startup.actions.StartEnvironmentService;
import com.jaldator.axs.configuration.startup.actions.UnpackExagearImageObb;
import com.jaldator.axs.configuration.startup.actions.WaitForInitialRetrievalOfGooglePlayData;
import com.jaldator.axs.environmentService.StartGuestApplication;
import com.jaldator.axs.environmentService.TrayConfigurationNext;
import com.jaldator.axs.environmentService.components.VFSTrackerComponent;
import com.jaldator.axs.environmentService.components.XServerComponent;
import com.jaldator.axs.geom.Rectangle;
import com.jaldator.axs.guestApplicationVFSTracker.SyscallReportMultiplexor;
import com.jaldator.axs.guestApplicationVFSTracker.SyscallReportsReceiver;
import com.jaldator.axs.helpers.Assert;
import com.jaldator.axs.helpers.AssetHelpers;
import com.jaldator.axs.helpers.OneShotTimer;
import com.jaldator.axs.helpers.UiThread;
import com.jaldator.axs.helpers.imageDetector.ImageDetector;
import com.jaldator.axs.payments.PurchasableComponentsCollection;
import com.jaldator.axs.xserver.ScreenInfo;
import com.jaldator.axs.xserver.ViewFacade;
import com.jaldator.axs.xserver.Window;
import com.jaldator.axs.xserver.WindowContentModificationListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.renvolio.shtirlitz_1.Menu.MenuController;
import ru.renvolio.shtirlitz_1.autosaver.Autosaver;
import ru.renvolio.shtirlitz_1.autosaver.LoadAutosave;
import ru.renvolio.shtirlitz_1.gg.GGManager;

public class Shtirlitz1 extends StartupActivity<Shtirlitz1ApplicationState> {

	public Shtirlitz1() {
		super(Shtirlitz1ApplicationState.class);
	}

	@Override
	protected void initialiseStartupActions() {
		Shtirlitz1ApplicationState as = getApplicationState();
		Context ac = getApplicationContext();

		EnvironmentCustomisationParameters ecp = new EnvironmentCustomisationParameters();
		// The guest screen is 800x600, which matches the asset name that WaitForStartImage loads.
		ecp.setScreenInfo(new ScreenInfo(800, 600, 80, 60, 16));
		ecp.setLocaleName("ru_RU.CP1251");

		as.setExagearImage(ExagearImageFinder.find(ac, "image"));
		
		// The executable STRLIZ.EXE is looked up in the image directory and tied to
		// PLAY_SHTIRLITZ, the overlay and the screen and locale parameters set above; it gets an
		// empty list of extra strings.
		as.setSelectedExecutableFile(new DetectedExecutableFile<Shtirlitz1ApplicationState>(
				as.getExagearImage().getPath(), "STRLIZ.EXE", null,
				"Shtirlitz1", PurchasableComponentsRegistry.PLAY_SHTIRLITZ, new InterfaceOverlay(), 
				ecp, Collections.<String>emptyList())
		);

		// The collection is built from the registry class, so PLAY_SHTIRLITZ is the component it
		// covers.
		PurchasableComponentsCollection purchasableComponents = PurchasableComponentsCollection
				.create(PurchasableComponentsRegistry.class, getApplicationContext());
		as.setPurchasableComponentsCollection(purchasableComponents);
		as.setGGManager(new GGManager(ac));
			
		StartupActionsCollection<Shtirlitz1ApplicationState> startupActions = as.getStartupActionsCollection();
		startupActions.addAction(new CheckCPUFeatures(new CheckCPUFeatures.RequiredCPUFeatures(true)));
		startupActions.addAction(new UnpackExagearImageObb(true));
		// This creates the environment configuration that ConfigureVFSTracker adds its component
		// to and that CreateLaunchConfiguration extends, so it must be queued before both.
		startupActions.addAction(new CreateTypicalEnvironmentConfiguration<Shtirlitz1ApplicationState>(11));
		startupActions.addAction(new ConfigureVFSTracker());
		// This needs the VFS tracker already present, because addArgumentsToEnvironment writes
		// into the same environment configuration.
		startupActions.addAction(new CreateLaunchConfiguration());
		startupActions.addAction(new SetUIOverlay<Shtirlitz1ApplicationState>());
		startupActions.addAction(new WaitForInitialRetrievalOfGooglePlayData());
		startupActions.addAction(new StartEnvironmentService(new TrayConfigurationNext(
				R.drawable.icon, R.string.app_name, R.string.app_name,
				Shtirlitz1.class)));
		// It is queued after StartEnvironmentService and reads the XServerComponent from the
		// environment configuration.
		startupActions.addAction(new CreateMenuController());

		// The work slot file is deleted before the guest starts; LoadAutosave runs only after the
		// start image has been seen and the pause has passed.
		startupActions.addAction(new CleanupAutosaveSlot());
		startupActions.addAction(new PlayVideo(R.raw.intro_new));
		startupActions.addAction(new PlayVideo(R.raw.level1));

		startupActions.addAction(new StartGuestApplication<Shtirlitz1ApplicationState>(true));
		// Guest start, start-image match, a 2500 ms pause, autosave load, then the autosaver: each
		// step waits for the previous one to signal done.
		startupActions.addAction(new WaitForStartImage());
		startupActions.addAction(new WaitSomeTime(2500));
		startupActions.addAction(new LoadAutosave());
		startupActions.addAction(new StartAutosaver());
	}
	
	/**
	 * An action that signals done only after a fixed delay, which lets the queue pause without
	 * blocking.
	 */
	private static class WaitSomeTime extends AbstractStartupAction<Shtirlitz1ApplicationState> {
	
		final private int timeMs;
		
		private WaitSomeTime(int timeMs) {
			this.timeMs = timeMs;
		}

		@Override
		public void execute() {
			OneShotTimer tmr = new OneShotTimer(timeMs) {
				
				@Override
				public void onFinish() {
					// WaitSomeTime.this is needed because a bare sendDone here would resolve
					// against the anonymous timer.
					WaitSomeTime.this.sendDone();
				}
			};
			
			tmr.start();
		}
	}
	
	private static class CleanupAutosaveSlot extends AbstractStartupAction<Shtirlitz1ApplicationState> {
		
		@Override
		public void execute() {
			// File.delete returns false when the file is absent and the result is ignored, so a
			// missing slot still leads to sendDone.
			new File(getApplicationState().getExagearImage().getPath(), Paths.AUTOSAVE_WORK_SLOT).delete();
			sendDone();
		}	
	}

	
	/**
	 * This action completes only once a game-sized window shows the stored pattern in the given
	 * rectangle. Until then it watches X server window changes.
	 */
	private static class WaitForStartImage extends AbstractStartupAction<Shtirlitz1ApplicationState> {

		@Override
		public void execute() {
			
			Shtirlitz1ApplicationState as = getApplicationState();
			
			XServerComponent xs = as.getEnvironmentConfiguration()
					.getComponent(XServerComponent.class);

			final ViewFacade facade = new ViewFacade(xs.getXServer());

			byte[] firstScenePattern;
			try {
				// If the read fails, the assertion fires and the method returns without calling
				// sendDone.
				firstScenePattern = AssetHelpers.getAssetAsByteArray(as.getCurrentActivity().getAssets(), "dr_5242881_800x600_1515");
			} catch (IOException e) {
				Assert.state(false, "Failed to read image pattern");
				return;
			}
			
			final ImageDetector imageDetector = new ImageDetector(
					firstScenePattern, 
					new Rectangle(450, 350, 15, 15));
			
			Log.d("FIRSTSCENE", "installing listener");

			// Every content change on any window calls the check below until a match is found.
			facade.addWindowContentModificationListner(new WindowContentModificationListener() {
								
				@Override
				public void frontBufferReplaced(Window window) {
				}

				@Override
				public void contentChanged(Window window, int x, int y, int width,
						int height) {

					// The size tests come first, so the detector scans only windows with the
					// game's dimensions; && stops there for any other window.
					if (
						window.getActiveBackingStore().getWidth() == MenuController.ShtirlitzWindowWidth &&
						window.getActiveBackingStore().getHeight() == MenuController.ShtirlitzWindowHeight &&
						imageDetector.isSamplePresentInDrawable(window.getActiveBackingStore())
					) {
						Log.d("FIRSTSCENE", "MATCHED");
						// The listener removes itself so the match reports done exactly once.
						facade.removeWindowContentModificationListner(this);
						// sendDone is posted to the UI thread instead of being called inside the
						// listener callback.
						UiThread.post(new Runnable() {
							
							@Override
							public void run() {
								WaitForStartImage.this.sendDone();
							}
						});

					} else {
						Log.d("FIRSTSCENE", "no match");
					}

				}	
				
			});
		}
	}
	
	private static class StartAutosaver extends AbstractStartupAction<Shtirlitz1ApplicationState> {
		
		@Override
		public void execute() {
			// The autosaver is created last, after LoadAutosave, so it begins from the restored
			// state.
			getApplicationState().setAutosaver( new Autosaver());
			sendDone();
		}
		
	}
	
	private static class ConfigureVFSTracker extends AbstractStartupAction<Shtirlitz1ApplicationState> {
		
		@Override
		public void execute() {
			// The multiplexor passes each syscall report to every handler added below.
			SyscallReportMultiplexor rootHandler = new SyscallReportMultiplexor();
			ArrayList<String> allTrackedFiles = new ArrayList<String>();
			// Every path a handler below watches must also be in this list: LEVEL_RES,
			// GAMEOVER.AVI and STRLIZ.SA0.
			allTrackedFiles.addAll(Arrays.asList(Paths.LEVEL_RES));
			allTrackedFiles.add(Paths.GAMEOVER_VIDEO);
			allTrackedFiles.add(Paths.AUTOSAVE_WORK_SLOT);
			
			// The tracker is built before the handlers because each handler needs a reference to
			// it; it reaches them through rootHandler.
			VFSTrackerComponent vfsTracker = new VFSTrackerComponent(
					".exagear-tracker-vfs11",
					allTrackedFiles, rootHandler);

			rootHandler.addHandler(new LevelTransitionDetector(getApplicationState(), Paths.LEVEL_RES, vfsTracker));
			rootHandler.addHandler(new OpenGameOverVideoFileDetector(getApplicationState(),
					Paths.GAMEOVER_VIDEO, vfsTracker));

			SyscallReportsReceiver srr = new SyscallReportsReceiver(
					vfsTracker, Paths.AUTOSAVE_WORK_SLOT);
			rootHandler.addHandler(srr);
			// The receiver for the work slot is kept in the state so the autosave code can use it
			// later.
			getApplicationState().setAutosaveWorkSlotSRR(srr);
			
			// Adding the tracker to the environment configuration before StartEnvironmentService
			// makes it part of the started environment.
			getApplicationState().getEnvironmentConfiguration().addComponent(vfsTracker);
			sendDone();
		}
	}
	
	private static class CreateMenuController extends AbstractStartupAction<Shtirlitz1ApplicationState>  {

		@Override
		public void execute() {
			Shtirlitz1ApplicationState as = getApplicationState();
			ViewFacade facade = new ViewFacade(as.getEnvironmentConfiguration()
					.getComponent(XServerComponent.class).getXServer());
			
			as.setMenuController(new MenuController(facade));
			sendDone();
		}
	}

	private static class CreateLaunchConfiguration extends
			AbstractStartupAction<Shtirlitz1ApplicationState> {

		@Override
		public void execute() {
			Shtirlitz1ApplicationState as = getApplicationState();
			ExagearImage image = as.getExagearImage();
			
			UBTLaunchConfiguration lc = new UBTLaunchConfiguration();
			// The guest filesystem root is the unpacked image directory, while the guest
			// executable path is the game folder inside it on the host.
			lc.setFsRoot(image.getPath().getAbsolutePath());
			
			lc.setGuestExecutablePath(new File(image.getPath(), "home/xdroid/.wine/drive_c/games/Shtirlitz1").getAbsolutePath());
			lc.setGuestExecutable("/usr/bin/wine");
			lc.setGuestArguments(new String[] { "wine", "/home/xdroid/.wine/drive_c/games/Shtirlitz1/STRLIZ.EXE" });
			// LC_ALL matches the locale set in ecp, so the guest and the environment use the same
			// code page.
			lc.setGuestEnvironmentVariables(new String[] { "LC_ALL=ru_RU.CP1251", "HOME=/home/xdroid" });
			lc.addArgumentsToEnvironment(as.getEnvironmentConfiguration());
			
			Map<String, String> replacements = new LinkedHashMap<String, String>();
			// Paths under dosdevices/c_ are rewritten to drive_c. The LinkedHashMap keeps the
			// replacements in insertion order.
			replacements.put("/home/xdroid/.wine/dosdevices/c_", "/home/xdroid/.wine/drive_c");
			lc.setFileNameReplacements(replacements);
			lc.setVfsHacks(EnumSet.of(UBTLaunchConfiguration.VFSHacks.ASSUME_NO_SYMLINKS_EXCEPT_PRERESOLVED,
					UBTLaunchConfiguration.VFSHacks.TREAT_LSTAT_SOCKET_AS_STATTING_WINESERVER_SOCKET));
			
			// The suffix is set here, and the launch configuration is stored only at the end of
			// this method.
			lc.setSocketPathSuffix("shtrlz1");
			
			as.setUBTLaunchConfiguration(lc);
			sendDone();
		}

	}

}
