/*
 * Menu item with empty id, name and tooltip and no image, carrying only a height.
 */
package com.ibm.datatools.dsoe.workflow.ui.model;

public class Space extends MenuItem
{
	private int height = 0;

	public Space(int height)
	{
		super("", "", "", null);

		this.height = height;
	}

	public int getHeight()
	{
		return height;
	}
}
