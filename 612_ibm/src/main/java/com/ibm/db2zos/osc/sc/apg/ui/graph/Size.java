package com.ibm.db2zos.osc.sc.apg.ui.graph;

/**
 * Written (no part held it): a width and height of the graph's layout, e.g. the least and most a
 * node may take as INode.layout places it.
 */
public class Size
{
	private final int width;

	private final int height;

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
}
