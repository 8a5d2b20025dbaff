package com.ibm.datatools.javatool.plus.ui.ProfileAdapters;

/**
 * Declares a lookup of a column's maximum value as a string, given a key.
 */
public interface ColumnMaxValueAdapter {
	public String getMaxValue(String key,int column);
}
