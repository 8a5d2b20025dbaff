/*
 * Backs the column queries with an SWT Table, reading counts, client area and widths straight from
 * the table and its columns.
 */
package com.ibm.datatools.routines.core.ui.painter;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class TableColumnInfo extends StructuredColumnInfo
{
	Table table;
	
	public TableColumnInfo (Table table, IColumnPaintValueAdapter adapter)
	{
		super(adapter);
		this.table = table;
	}
	
	public int getColumnCount()
	{
		return table.getColumnCount();
	}
	
	public Rectangle getClientArea()
	{
		return table.getClientArea();
	}
	
	public int getWidth(int columnIndex)
	{
		return table.getColumn(columnIndex).getWidth();
	}
	
	public Object getData(Object item)
	{
		// The adapter receives whatever was stored on the row with setData; the cast fails for
		// anything that is not a TableItem.
		return ((TableItem)item).getData();
	}

}
