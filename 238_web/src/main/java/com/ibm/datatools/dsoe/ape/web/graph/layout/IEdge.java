package com.ibm.datatools.dsoe.ape.web.graph.layout;

import java.util.List;

/**
 * Edge between two Node if you change the NODE_FONT_SIZE value you have to also change this
 *
 */
public interface IEdge
{
	/**
	 * The height of the arrow, if you changed the BASIC_NODE_FONT_SIZE, you also probably
	 * want to change this value to make it consistent with the Node.
	 */
	public final static int BASIC_ARROW_HEIGHT = 8;
		
	/**
	 * The basic font size for nodes
	 */
	public final static int BASIC_NODE_FONT_SIZE = 14;
	
	
	/**
	 * Get the points for the edge line.
	 * @return a list of points
	 */
	public List<Point> getLinePoints();
	
	/**
	 * Get the points for the arrow
	 * @return a list of points
	 */
	public List<Point> getArrowPoints();
	
	/**
	 * Set scale factor for the edge
	 * @param value
	 */
	public void setScale(double value);
	
	/**
	 * Get current scaling factor for the edge
	 * @return scaling factor
	 */
	public double getScale();
	
	/**
	 * Get the bounding rectangle for the edge
	 * @return the edge's bounding rectangle
	 */
	public Rectangle getBoundingRectangle();
}
