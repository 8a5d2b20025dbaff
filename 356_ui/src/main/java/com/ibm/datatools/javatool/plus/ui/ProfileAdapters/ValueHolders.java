/*
 * Keeps the per-column minimum and maximum of the non-null values getValue returns for each object
 * passed to addObject. A getter returns null for a column where no value was ever seen.
 */
package com.ibm.datatools.javatool.plus.ui.ProfileAdapters;

public class ValueHolders {
	
	private TableColumnAdapter adapter;
	private int numberOfColumns;
	private Double[] minValues;
	private Double[] maxValues;

	public ValueHolders(TableColumnAdapter adapter){
		this.adapter = adapter;
		numberOfColumns = this.adapter.getColumnNames().length;
		minValues = new Double[numberOfColumns];
		maxValues = new Double[numberOfColumns];
	}

	public void addObject(Object obj){
		Double value;
		for(int i = 0; i < numberOfColumns; i++){
			value = adapter.getValue(obj, i);
			if(value != null){
				// A -1 marker counts as an ordinary number here, so it can become the column
				// minimum.
				if(maxValues[i] == null || (value > maxValues[i])){
					maxValues[i] = value;
				}
				if(minValues[i] == null || (value < minValues[i])){
					minValues[i] = value;
				}
			}
		}
	}
	
	public Double getMinValue(int columnIndex){
		return minValues[columnIndex];
	}
	
	public Double getMaxValue(int columnIndex){
		return maxValues[columnIndex];
	}
	
}
