package com.ibm.db2zos.osc.sc.apg.ui.graph;

import org.eclipse.draw2d.geometry.PointList;

/**
 * IEdge.java
 * 
 */
public interface IEdge {

	/** Initial arrow height **/
	final static public int BASIC_ARROW_HEIGHT = 8;

	/** Basic Node Font Size **/
	final static public int BASIC_NODE_FONT_SIZE = 14;

	/**
	 * Gets the line points for this edge
	 * @return the points in the  edge
	 */
	public PointList getLinePoints();

	/**
	 * Gets  arrow points for this edge
	 * @return PointList of arrow points
	 */
	public PointList getArrowPoints();

	/**
	 * Sets the scale for this edge and its arrow
	 * @param scale
	 */
	public void setScale(double scale);

	/**
	 * Gets the scale of this edge
	 * @return the scale
	 */
	public double getScale();

	/**
	 * Reverses this edge vertically
	 * @param newX The new node x location
	 */
	public void reverseVertically(int newX);
}
