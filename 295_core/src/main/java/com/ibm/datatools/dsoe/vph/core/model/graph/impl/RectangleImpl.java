/*
 * Holds a place and size as four ints that the constructor sets and the setters change in place;
 * JoinGraphQueryBlockModelImpl writes them as the x, y, width and height attributes.
 */
package com.ibm.datatools.dsoe.vph.core.model.graph.impl;

import com.ibm.datatools.dsoe.vph.core.model.graph.IRectangle;

/**
 * The place and size of a shape of a graph.
 */
public class RectangleImpl implements IRectangle
{
	/**
	 * The values are not checked, so a negative width or height is kept as given.
	 */
	private int x, y, width, height;

	public RectangleImpl(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getX() { return x; }

	public void setX(int x) { this.x = x; }

	public int getY() { return y; }

	public void setY(int y) { this.y = y; }

	public int getWidth() { return width; }

	public void setWidth(int width) { this.width = width; }

	public int getHeight() { return height; }

	public void setHeight(int height) { this.height = height; }
}
