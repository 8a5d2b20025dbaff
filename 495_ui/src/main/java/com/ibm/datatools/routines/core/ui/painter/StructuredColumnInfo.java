/*
 * Bridges a widget and an IColumnPaintValueAdapter: subclasses supply column count, client area
 * and widths and map each widget item to its data, and the three query methods pass that data with
 * the column index on to the adapter.
 */
package com.ibm.datatools.routines.core.ui.painter;

import org.eclipse.swt.graphics.Rectangle;

public abstract class StructuredColumnInfo
{
	IColumnPaintValueAdapter adapter;
	
	public StructuredColumnInfo(IColumnPaintValueAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	public boolean shouldPaintColumn(int columnIndex, Object item)
	{
		return adapter.shouldPaint(columnIndex, getData(item));
	}
	
	public boolean shouldHighlightColumn(int columnIndex, Object item)
	{
		return adapter.shouldHighlight(columnIndex, getData(item));
	}
	
	public double getPaintValue(Object item, int columnIndex)
	{
		return adapter.getPaintValue(getData(item),columnIndex);
	}
	
	public abstract int getColumnCount();
	public abstract Rectangle getClientArea();
	public abstract int getWidth(int columnIndex);
	public abstract Object getData(Object item);
}
