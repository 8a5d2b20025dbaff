package com.ibm.datatools.routines.editors.util;

import org.eclipse.swt.layout.GridData;

/**
 * Grid layout data of the routine editor pages.
 */
public class GridUtil
{
	/** Layout data filling the cell both ways and taking the extra space. */
	public static GridData createFill()
	{
		return new GridData(GridData.FILL_BOTH);
	}
}
