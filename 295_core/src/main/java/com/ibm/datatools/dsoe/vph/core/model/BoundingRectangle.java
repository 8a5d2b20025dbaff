package com.ibm.datatools.dsoe.vph.core.model;

/**
 * This class is used to define the coordinate of the bounding rectangle of a graph node.
 * 
 *
 */
public class BoundingRectangle 
{
	/**
	 * The x-coordinate.
	 */
	public int x = 0;
	
	/**
	 * The y-coordinate.
	 */
	public int y = 0;

	/**
	 * The width.
	 */
	public int width = 0;

	/**
	 * The height.
	 */
	public int height = 0;
}
