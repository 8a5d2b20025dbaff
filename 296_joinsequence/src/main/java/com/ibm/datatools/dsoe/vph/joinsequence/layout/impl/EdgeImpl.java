package com.ibm.datatools.dsoe.vph.joinsequence.layout.impl;

import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.IEdge;

import org.eclipse.draw2d.geometry.PointList;

/**
 * Starts with empty point lists; the setters replace the list objects, which may then be null.
 */
public class EdgeImpl implements IEdge {
	private PointList linePoints = null;
	private PointList arrowPoints = null;

	private double scale = 1.0;
	
	public double getScale() {		
		return scale;
	}

	public void setScale(double scale) {
		this.scale = scale;
	}
	
	public EdgeImpl(){
		linePoints = new PointList();
		arrowPoints = new PointList();
	}

	public void addLinePoint(org.eclipse.draw2d.geometry.Point point) {
		// Null points are ignored silently.
		if (point != null)
			linePoints.addPoint(point);
	}

	public org.eclipse.draw2d.geometry.PointList getLinePoints() {
		return linePoints;
	}

	public void setLinePoints(org.eclipse.draw2d.geometry.PointList points) {
		linePoints = points;
	}

	public void addArrowPoint(org.eclipse.draw2d.geometry.Point point) {
		if (point != null)
			arrowPoints.addPoint(point);
	}

	public org.eclipse.draw2d.geometry.PointList getArrowPoints() {
		return arrowPoints;
	}

	public void setArrowPoints(org.eclipse.draw2d.geometry.PointList points) {
		arrowPoints = points;
	}

}
