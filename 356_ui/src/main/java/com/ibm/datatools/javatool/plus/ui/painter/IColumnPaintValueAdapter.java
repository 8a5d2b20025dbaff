package com.ibm.datatools.javatool.plus.ui.painter;

/**
 * Says for a column and a row's data whether a bar is drawn, and the bar's fraction of the column
 * width.
 */
public interface IColumnPaintValueAdapter {
	public boolean shouldPaint(int columnIndex, Object data);
	public double getPaintValue(Object data, int columnIndex);
}
