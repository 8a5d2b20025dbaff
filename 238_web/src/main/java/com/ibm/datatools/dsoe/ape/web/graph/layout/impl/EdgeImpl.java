package com.ibm.datatools.dsoe.ape.web.graph.layout.impl;

import com.ibm.datatools.dsoe.ape.web.graph.layout.IEdge;
import com.ibm.datatools.dsoe.ape.web.graph.layout.Point;
import com.ibm.datatools.dsoe.ape.web.graph.layout.PointList;
import com.ibm.datatools.dsoe.ape.web.graph.layout.Rectangle;

import java.util.ArrayList;
import java.util.List;

/**
 * This class implements the <code>IEdge</code> interface.
 * 
 */
public class EdgeImpl implements IEdge {

	private List<Point> linePoints = null;
	private List<Point> arrowPoints = null;
	/**
	 * 1.0 means the edge is drawn unscaled.
	 */
	private double scale = 1.0; //no zoom out by default

	public double getScale(){
		return scale;
	}
	/**
	 * set scale
	 */
	public void setScale(double scale){
		this.scale = scale;
	}
	/**
	 * constructor
	 */
	public EdgeImpl() {
		linePoints = new ArrayList<Point>();
		arrowPoints = new ArrayList<Point>();
	}

	/**
	 * add line point
	 * 
	 * @param point
	 */
	public void addLinePoint(Point point) {
		// Null points are ignored, so the bounds loop never sees one.
		if (point != null) {
			this.linePoints.add(point);
		}
	}

	//API
	/**
	 * get line points
	 */
	public List<Point> getLinePoints() {
		return linePoints;
	}

	

	/**
	 * set line points
	 * @param points
	 */
	public void setLinePoints(List<Point> points) {
		// The given list is kept as is, not copied, so later addLinePoint calls change the
		// caller's list. It must not be null.
		linePoints = points;
	}

	/**
	 * add arrow point
	 * 
	 * @param point
	 */
	public void addArrowPoint(Point point) {
		if (point != null) {
			this.arrowPoints.add(point);
		}
	}

	//API
	/**
	 * get arrow points
	 */
	public List<Point> getArrowPoints() {
		return arrowPoints;
	}
	/**
	 * set arrow points
	 */
	public void setArrowPoints(List<Point> points) {
		arrowPoints = points;
	}
	/**
	 * get bounding rectange for this edge
	 */
	public Rectangle getBoundingRectangle() {
		PointList linePath = new PointList();
		PointList arrowPath = new PointList();
		for (Point point : this.linePoints) {
			linePath.addPoint(point);
		}
		for (Point point : this.arrowPoints) {
			arrowPath.addPoint(point);
		}
		// The box covers both the line path and the arrow head.
		Rectangle bds = linePath.getBounds().union(arrowPath.getBounds());
		// A straight edge has a zero extent, for example (10,5)-(40,5) gives height 0. That extent
		// is raised to 1 so the box is never empty.
		if (bds.width == 0) {
			bds.width = 1;
		}
		if (bds.height == 0) {
			bds.height = 1;
		}
		return bds;
	}
}
