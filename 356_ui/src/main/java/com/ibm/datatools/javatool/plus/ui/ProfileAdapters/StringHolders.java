/*
 * Tracks, for each of the adapter's columns, the longest formatted string seen across all objects
 * passed to addObject. The column count is fixed at construction from getColumnNames.
 */
package com.ibm.datatools.javatool.plus.ui.ProfileAdapters;

public class StringHolders {
	
	private String[] maxStrings;
	private IProfileColumnsInfo adapter;
	private int numberOfColumns;

	public StringHolders(IProfileColumnsInfo adapter){
		this.adapter = adapter;
		numberOfColumns = this.adapter.getColumnNames().length;
		maxStrings = new String[numberOfColumns];
	}

	public void addObject(Object obj){
		String value;
		for(int i = 0; i < numberOfColumns; i++){
			value = adapter.getString(obj, i);
			if(value != null){
				// Null values are skipped, and on equal length the first value seen is kept.
				if(maxStrings[i] == null || (value.length() > maxStrings[i].length())){
					maxStrings[i] = value;
				}
			}
		}
	}
	
	public String getMaxString(int columnIndex){
		return maxStrings[columnIndex];
	}
	
}
