/*
 * Abstract bridge between a table or tree and an IColumnPaintValueAdapter. Subclasses supply
 * column metrics and the data object behind each item, and the two concrete methods pass that data
 * to the adapter.
 */
package com.ibm.datatools.javatool.plus.ui.painter;

import org.eclipse.swt.graphics.Rectangle;

public abstract class StructuredColumnInfo 
{
	private boolean[] paintBarGraph;
	IColumnPaintValueAdapter adapter;
	
	public StructuredColumnInfo( IColumnPaintValueAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	public boolean shouldPaintColumn(int columnIndex, Object item)
	{
		return adapter.shouldPaint(columnIndex, getData(item));
	}
	
	public double getPaintValue(Object item, int index)
	{
		return adapter.getPaintValue(getData(item), index);
	}
	
	public abstract int getColumnCount();

	public abstract Rectangle getClientArea(); 
	
	public abstract int getWidth( int columnIndex);
	
	public abstract Object getData(Object item);
}
