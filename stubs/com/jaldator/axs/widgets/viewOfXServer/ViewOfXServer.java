// Stand-in for the framework's GL view of the X server: a plain View that maps its coordinates to the X screen.
package com.jaldator.axs.widgets.viewOfXServer;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import com.jaldator.axs.geom.Point;
import com.jaldator.axs.xserver.XServer;

public class ViewOfXServer extends View {
	private final XServer xServer;
	private boolean horizontalStretchEnabled;
	private float zoom = 1.0f;

	public ViewOfXServer(Context context, XServer xServer) {
		super(context);
		this.xServer = xServer;
	}

	public XServer getXServer() {
		return xServer;
	}

	public void setHorizontalStretchEnabled(boolean enabled) {
		horizontalStretchEnabled = enabled;
	}

	public float getZoom() {
		return zoom;
	}

	public void setZoom(float zoom) {
		this.zoom = zoom;
	}

	/**
	 * Linear scale: the X screen fills the view's height, and its width too when horizontal stretch
	 * is on; zoom enlarges the screen about the view's top left corner.
	 */
	public Point viewToXServer(float x, float y) {
		return new Point(Math.round(x / scaleX()), Math.round(y / scaleY()));
	}

	public PointF xServerToView(int x, int y) {
		return new PointF(x * scaleX(), y * scaleY());
	}

	private float scaleY() {
		return getHeight() / (float) xServer.getScreenInfo().heightInPixels * zoom;
	}

	private float scaleX() {
		return horizontalStretchEnabled ? getWidth() / (float) xServer.getScreenInfo().widthInPixels * zoom : scaleY();
	}
}
