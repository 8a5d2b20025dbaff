package com.ibm.datatools.dsoe.ape.web.graph.layout;

/**
 * A point of the plan graph's layout, in pixels of the web view.
 */
public class Point
{
	public int x;

	public int y;

	public Point()
	{
	}

	public Point(int x, int y)
	{
		this.x = x;
		this.y = y;
	}
}
