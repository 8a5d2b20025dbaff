package com.ibm.datatools.dsoe.ape.web.graph.layout;

/**
 * The width and height of something laid out, in pixels of the web view.
 */
public class Size
{
	private int width;

	private int height;

	public Size(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	/** Grows this size by another (a node's size by its spacing). */
	public void add(Size size)
	{
		width += size.width;
		height += size.height;
	}
}
