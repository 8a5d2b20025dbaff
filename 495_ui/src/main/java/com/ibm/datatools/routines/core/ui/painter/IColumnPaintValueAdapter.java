/*
 * Decides per column and row data whether to bar or highlight a cell, and gives the bar fraction.
 */
package com.ibm.datatools.routines.core.ui.painter;

public interface IColumnPaintValueAdapter
{	
	public boolean shouldPaint(int columnIndex, Object data);
	public boolean shouldHighlight(int columnIndex, Object data);
	public double getPaintValue(Object data, int columnIndex);
}
