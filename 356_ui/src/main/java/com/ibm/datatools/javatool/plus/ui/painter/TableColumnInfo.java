/*
 * Table-backed column info for the painters, answering column count, client area and column width
 * directly from the table.
 */
package com.ibm.datatools.javatool.plus.ui.painter;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class TableColumnInfo extends StructuredColumnInfo{

    Table table;
    
    public TableColumnInfo( Table table , IColumnPaintValueAdapter adapter)
    {
    	super(adapter);
    	this.table = table;
    }
    
    
	@Override
	public int getColumnCount() {
		return table.getColumnCount();
	}

	@Override
	public Rectangle getClientArea() {
		return table.getClientArea();
	}

	@Override
	public int getWidth(int index) {
		return table.getColumn(index).getWidth();
	}

	@Override
	public Object getData(Object item) {
		// The item must be a TableItem; any other type fails with a ClassCastException.
		return ((TableItem)item).getData();
	}

}
