package com.ibm.datatools.javatool.plus.ui.ProfileAdapters;

import org.eclipse.swt.graphics.Image;

/**
 * Describes table columns and how to read text, numbers, images and tool tips per element and
 * column index.
 */
public interface IProfileColumnsInfo {
	/**
	 * Double and Long columns are treated as numeric by the adapters; String columns are not.
	 */
	public enum ColumnType {StringType,DoubleType,LongType};
	
	public String[] getColumnNames();
	public ColumnType[] getColumnTypes();
	public String[] getColumnToolTips();
	
	public String getString(Object element, int column);
	public Double getValue(Object element, int column);
	public Image getImage(Object element, int column);
	public String getToolTip(Object element, int column);
	
	/**
	 * whether to pack the column in the display according to the largest value
	 */
	public boolean shouldPack(int column);
	
}
