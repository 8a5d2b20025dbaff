package com.ibm.datatools.dsoe.apg.zos.model.impl;

/**
 * A width and a height in the graph's units (the spacing between nodes, the size a node and its
 * children take).
 */
public class APGSize
{
	private int width;

	private int height;

	public APGSize(int width, int height)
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

	public void setWidth(int width)
	{
		this.width = width;
	}

	public void setHeight(int height)
	{
		this.height = height;
	}

	/**
	 * Grows this size by the given one, in both directions.
	 */
	public void add(APGSize size)
	{
		if (size != null)
		{
			width += size.getWidth();
			height += size.getHeight();
		}
	}
}
