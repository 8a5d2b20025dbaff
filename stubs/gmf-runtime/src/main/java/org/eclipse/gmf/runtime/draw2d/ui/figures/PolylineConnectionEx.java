// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx of the graphical modelling
// runtime (not served): the polyline connection figure of diagram edges (draw2d's, served 3.2).
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import org.eclipse.draw2d.geometry.PointList;

import org.eclipse.draw2d.PolylineConnection;

public class PolylineConnectionEx extends PolylineConnection {

	public static final int SMOOTH_NONE = 0;

	private boolean closestDistance;

	private boolean avoidObstacles;

	private int smoothness = SMOOTH_NONE;

	/** The routing the connection's router is to follow: shortest path, around obstacles. */
	public void setRoutingStyles(boolean closestDistance, boolean avoidObstacles) {
		this.closestDistance = closestDistance;
		this.avoidObstacles = avoidObstacles;
		revalidate();
	}

	public boolean isClosestDistanceRouting() {
		return closestDistance;
	}

	public boolean isAvoidObstacleRouting() {
		return avoidObstacles;
	}

	public int getSmoothness() {
		return smoothness;
	}

	public void setSmoothness(int smoothness) {
		this.smoothness = smoothness;
		repaint();
	}

	/** The points the line is drawn through (no smoothing here: the connection's points). */
	public PointList getSmoothPoints() {
		return getPoints().getCopy();
	}

	/** Puts the decoration at the source end where the locator places it. */
	public void setSourceDecoration(org.eclipse.draw2d.RotatableDecoration decoration, org.eclipse.draw2d.ConnectionLocator locator) {
		super.setSourceDecoration(decoration);
		if (decoration != null && locator != null) {
			setConstraint(decoration, locator);
		}
	}

	/** Puts the decoration at the target end where the locator places it. */
	public void setTargetDecoration(org.eclipse.draw2d.RotatableDecoration decoration, org.eclipse.draw2d.ConnectionLocator locator) {
		super.setTargetDecoration(decoration);
		if (decoration != null && locator != null) {
			setConstraint(decoration, locator);
		}
	}
}
