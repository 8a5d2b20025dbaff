/*
 * Contract for a drawn edge: the points of its line, the points of its arrow head, a scale factor,
 * and two size constants.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.layout.api;

import org.eclipse.draw2d.geometry.PointList;

public interface IEdge {
	public final static int BASIC_NODE_FONT_SIZE = 16;
	
	public final static int BASIC_ARROW_HEIGHT = 10;
	
	public PointList getLinePoints();
	public PointList getArrowPoints();
	public void setScale(double scale);
	public double getScale();
}
