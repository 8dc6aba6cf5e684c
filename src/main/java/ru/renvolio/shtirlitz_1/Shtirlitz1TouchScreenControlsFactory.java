package ru.renvolio.shtirlitz_1;

import android.graphics.PointF;
import android.util.DisplayMetrics;

import com.jaldator.axs.BitmapLoader;
import com.jaldator.axs.GestureStateMachine.GestureContext;
import com.jaldator.axs.SimpleTouchScreenControl;
import com.jaldator.axs.TouchArea;
import com.jaldator.axs.TouchEventMultiplexor;
import com.jaldator.axs.TouchScreenControlVisualizer;
import com.jaldator.axs.TouchScreenControls;
import com.jaldator.axs.TouchScreenControlsFactory;
import com.jaldator.axs.graphicsScene.GraphicsSceneConfigurer;
import com.jaldator.axs.helpers.AndroidServiceHelpers;
import com.jaldator.axs.widgets.viewOfXServer.ViewOfXServer;

/**
 * Factory, that creates touch screen controls for the game.
 */
public class Shtirlitz1TouchScreenControlsFactory implements
		TouchScreenControlsFactory {

	/**
	 * 
	 * Debug flag for drawing visual arrow buttons.
	 *
	 */
	static boolean IS_DRAW_IMAGES = false;
	
	/**
	 * Gesture context of the game. Purpose of gesture context is to filter sequence of
	 * events in time and translate that into actions that we need to execute.
	 */
	private GestureContext gestureContext;
	
	/**
	 * Arrow buttons configuration object.
	 */
	private final ArrowsState arrowsState;
	
	/**
	 * @param arrowsState
	 * 			Arrow buttons configuration object
	 */
	public Shtirlitz1TouchScreenControlsFactory(ArrowsState arrowsState) {
		this.arrowsState = arrowsState;
	}
	
	@Override
	public TouchScreenControls create(ViewOfXServer viewOfXServer) {
		// Create the configurator for GL-context.
		GraphicsSceneConfigurer graphicsSceneConfigurer = new GraphicsSceneConfigurer();
		// Setup viewport.
		graphicsSceneConfigurer.setSceneViewport(0.0f, 0.0f,
				viewOfXServer.getWidth(), viewOfXServer.getHeight());
		// Create controls.
		TouchScreenControls tsc = new TouchScreenControls(graphicsSceneConfigurer);
		// Fill controls with actual UI elements.
		fillTouchScreenControls(tsc, viewOfXServer, graphicsSceneConfigurer);
		// Return controls.
		return tsc;
	}
	
	@Override
	public boolean hasVisibleControls() {
		// If we draw arrow buttons.
		return IS_DRAW_IMAGES;
	}
	
	/**
	 * Constructs actual UI control that consists of arrow visualizers and a touch area for
	 * the whole screen.
	 * @param tsc - {@link TouchScreenControls} container for the controls.
	 * @param viewOfXServer - view of X-server to access its properties like width, and so on. 
	 * @param graphicsSceneConfigurer - used to access GL parts of the scene and configure it. 
	 */
	private void fillTouchScreenControls(
			TouchScreenControls tsc,
			ViewOfXServer viewOfXServer,
			GraphicsSceneConfigurer graphicsSceneConfigurer) {
		DisplayMetrics metrics = AndroidServiceHelpers.getDisplayMetrics();
		
		// Controls are built only if the view is wider than half the display; for a 1080 px
		// display, that means more than 540 px. Otherwise tsc stays empty and gestureContext is
		// left unchanged.
		if (viewOfXServer.getWidth() > metrics.widthPixels / 2) {
			BitmapLoader bitmapLoader = new BitmapLoader(viewOfXServer.getResources());
			// Create visualizer for left arrow button.
			final ArrowVisualizer leftArrowVisualizer	 = new ArrowVisualizer(
					new PointF(0, viewOfXServer.getHeight()-ArrowsState.ARROW_HEIGHT),
					ArrowsState.ARROW_WIDTH, ArrowsState.ARROW_HEIGHT, bitmapLoader.loadBitmap(R.drawable.left50), 
							graphicsSceneConfigurer.addRectangle(), graphicsSceneConfigurer.addTexture(), 
							arrowsState.isVisible());
			// Create visualizer for right arrow button.
			final ArrowVisualizer rightArrowVisualizer = new ArrowVisualizer(new PointF(viewOfXServer.getWidth()-ArrowsState.ARROW_WIDTH, 
					viewOfXServer.getHeight()-ArrowsState.ARROW_HEIGHT),
					ArrowsState.ARROW_WIDTH, ArrowsState.ARROW_HEIGHT, bitmapLoader.loadBitmap(R.drawable.right50), 
							graphicsSceneConfigurer.addRectangle(), graphicsSceneConfigurer.addTexture(), 
							arrowsState.isVisible());
			// Order visualizers to listen to arrow buttons state changes.
			arrowsState.removeAllListeners();
			// arrowsState is kept across create calls. Clearing its listeners first leaves only
			// the one bound to the visualizers built now.
			arrowsState.addListener(new ArrowsStateListener() {
				
				@Override
				public void arrowsStateChanged(boolean isVisible) {
					if (isVisible) {
						leftArrowVisualizer.show();
						rightArrowVisualizer.show();
					} else {
						leftArrowVisualizer.hide();
						rightArrowVisualizer.hide();
					}					
				}

			});
			
			// Create touch events multiplexor that collects touch events from the touch area
			// and passes them on to the gesture state machine.
			final TouchEventMultiplexor tem = new TouchEventMultiplexor();

			// A single area covers the whole view, so every touch reaches the gesture context
			// through tem.
			final TouchArea ta = new TouchArea(0, 0, viewOfXServer.getWidth(),
					viewOfXServer.getHeight(), tem);

			// This creates a gesture context to handle touches.
			gestureContext = GestureMachineConfigurerShtirlitz1.createGestureContext(
					viewOfXServer, ta, tem,
					metrics.densityDpi, arrowsState);


			// Create collection of all visualizers.
			TouchScreenControlVisualizer[] visualizers = new TouchScreenControlVisualizer[] {
				leftArrowVisualizer,
				rightArrowVisualizer
			};

			// Create control with single screen touch area and
			// and all visualizers (if enabled).
			tsc.add(new SimpleTouchScreenControl(new TouchArea[] { ta },
					!IS_DRAW_IMAGES ? null : visualizers));

		}
	}
	
}
