/*
 * Forwards zooming to the zoom manager of the active page and relays that manager's zoom changes
 * to its own listeners, so a zoom combo or zoom actions bound once here follow page switches. With
 * no manager installed it reports zoom 1 and a single level of 1, gives no text levels, and can't
 * zoom in or out.
 */
package com.ibm.datatools.metadata.server.browser.ui.editors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.editparts.ZoomListener;
import org.eclipse.gef.editparts.ZoomManager;

/**
 * The zoom of the multi-page editor: it hands each zoom on to the zoom manager of the current page
 * (its listeners follow the current page's zoom).
 */
public class DelegatingZoomManager extends ZoomManager implements ZoomListener {

	private ZoomManager currentZoomManager;

	private final List listeners = new ArrayList();

	public DelegatingZoomManager() {
		// The superclass gets no figure and no viewport; the methods overridden here never use
		// them and read the installed manager instead.
		super((org.eclipse.draw2d.ScalableFigure) null, null);
	}

	/**
	 * There is no same-manager check: setting the current one again removes and re-adds this
	 * listener and fires its zoom again.
	 */
	public void setCurrentZoomManager(ZoomManager zoomManager) {
		if (currentZoomManager != null) {
			currentZoomManager.removeZoomListener(this);
		}
		currentZoomManager = zoomManager;
		if (currentZoomManager != null) {
			currentZoomManager.addZoomListener(this);
			// Listeners hear the new page's zoom at once, e.g. 1.5 if that page was zoomed to
			// 150%; installing null fires nothing.
			zoomChanged(currentZoomManager.getZoom());
		}
	}

	public void zoomChanged(double zoom) {
		// Iterates a copy, so listeners may unregister while being told.
		for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			((ZoomListener) i.next()).zoomChanged(zoom);
		}
	}

	public void addZoomListener(ZoomListener listener) {
		listeners.add(listener);
	}

	public void removeZoomListener(ZoomListener listener) {
		listeners.remove(listener);
	}

	public boolean canZoomIn() {
		return currentZoomManager != null && currentZoomManager.canZoomIn();
	}

	public boolean canZoomOut() {
		return currentZoomManager != null && currentZoomManager.canZoomOut();
	}

	public double getZoom() {
		return currentZoomManager == null ? 1 : currentZoomManager.getZoom();
	}

	public String getZoomAsText() {
		return currentZoomManager == null ? "" : currentZoomManager.getZoomAsText(); //$NON-NLS-1$
	}

	public double[] getZoomLevels() {
		return currentZoomManager == null ? new double[] { 1 } : currentZoomManager.getZoomLevels();
	}

	public String[] getZoomLevelsAsText() {
		return currentZoomManager == null ? new String[0] : currentZoomManager.getZoomLevelsAsText();
	}

	public void setZoom(double zoom) {
		if (currentZoomManager != null) {
			currentZoomManager.setZoom(zoom);
		}
	}

	public void setZoomAsText(String zoomString) {
		if (currentZoomManager != null) {
			currentZoomManager.setZoomAsText(zoomString);
		}
	}

	public void setViewLocation(Point p) {
		if (currentZoomManager != null) {
			currentZoomManager.setViewLocation(p);
		}
	}

	public void zoomIn() {
		if (currentZoomManager != null) {
			currentZoomManager.zoomIn();
		}
	}

	public void zoomOut() {
		if (currentZoomManager != null) {
			currentZoomManager.zoomOut();
		}
	}
}
