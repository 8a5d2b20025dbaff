package com.ibm.datatools.dsoe.ape.web.graph.layout;

/**
 * A rectangle of the plan graph's layout: its top left corner and its extent, in pixels of the web
 * view.
 */
public class Rectangle
{
	public int x;

	public int y;

	public int width;

	public int height;

	public Rectangle()
	{
	}

	public Rectangle(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Grows this rectangle to hold the other one too and returns it; null leaves it as it is.
	 */
	public Rectangle union(Rectangle r)
	{
		if (r == null)
			return this;
		int right = Math.max(x + width, r.x + r.width);
		int bottom = Math.max(y + height, r.y + r.height);
		x = Math.min(x, r.x);
		y = Math.min(y, r.y);
		width = right - x;
		height = bottom - y;
		return this;
	}

	public void setSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	/**
	 * Takes the place and extent of the other rectangle and returns this one.
	 */
	public Rectangle setBounds(Rectangle r)
	{
		x = r.x;
		y = r.y;
		width = r.width;
		height = r.height;
		return this;
	}

	public Rectangle getCopy()
	{
		return new Rectangle(x, y, width, height);
	}
}
