/*
 * Wraps a TableColumnAdapter so its columns can be painted as bar graphs. Column metadata,
 * strings, values, images and tooltips pass straight through to the wrapped adapter. Each element
 * given to addObject is recorded in a ValueHolders built from the same adapter, which answers the
 * per-column minimum and maximum queries. getPaintValue divides a cell's value by that column
 * maximum to get the bar fraction. shouldPaint picks columns from an optional override array, or
 * otherwise by column type.
 */
package com.ibm.datatools.javatool.plus.ui.ProfileAdapters;

import com.ibm.datatools.javatool.plus.ui.painter.IColumnPaintValueAdapter;

import org.eclipse.swt.graphics.Image;

public class BarGraphTableColumnAdapter implements IProfileColumnsInfo, IColumnPaintValueAdapter, IObjectTracker {
	private TableColumnAdapter adapter;
	private ValueHolders valuesHolder;
	/**
	 * Optional per-column override for shouldPaint; null means decide by column type.
	 */
	private boolean[] paintArray;
	
	public BarGraphTableColumnAdapter(TableColumnAdapter adapter){
		this.adapter=adapter;
		// ValueHolders gets the same adapter, so recorded objects are read through the columns
		// used for display.
		this.valuesHolder=new ValueHolders(adapter);
	}
	
	/**
	 * The array reference is kept as given, so later changes by the caller change which columns
	 * paint.
	 */
	public void setCustomPaintArray(boolean[] paintArray){
		this.paintArray=paintArray;
	}

	public String[] getColumnNames() {
		return adapter.getColumnNames();
	}

	public String[] getColumnToolTips() {
		return adapter.getColumnToolTips();
	}

	public ColumnType[] getColumnTypes() {
		return adapter.getColumnTypes();
	}

	public String getString(Object element, int column) {
		return this.adapter.getString(element, column);
	}
	
	public void addObject(Object element) {
		this.valuesHolder.addObject(element);
	}
	
	/**
	 * Covers only objects added since construction or the last resetValueHolders.
	 */
	public Double getMinValue(int column){
		return valuesHolder.getMinValue(column);
	}
	
	
	public Double getMaxValue(int column){
		return valuesHolder.getMaxValue(column);
	}

	/**
	 * Returns the cell as a fraction of the column maximum, e.g. value 25 with maximum 100 gives
	 * 0.25; either value missing, or a maximum of zero, gives 0.0.
	 */
	public double getPaintValue(Object element, int columnIndex) {
		Double maxValue = getMaxValue(columnIndex);
		if (maxValue==null || maxValue==0) return 0.0;
		Double value = adapter.getValue(element, columnIndex);
		if (value ==null) return 0.0;
		
		// No clamping is done, so negative values or values above the recorded maximum give
		// fractions outside 0 to 1.
		return value/maxValue;
	}

	public boolean shouldPaint(int column, Object element) {
		if (paintArray ==null){
			// Without an override only DoubleType and LongType columns paint; column must index
			// getColumnTypes or an ArrayIndexOutOfBoundsException is thrown.
			IProfileColumnsInfo.ColumnType type=adapter.getColumnTypes()[column];
			if (type!=IProfileColumnsInfo.ColumnType.DoubleType && type!=IProfileColumnsInfo.ColumnType.LongType)
				return false;
			else
				return true;
		}
		else {
			// Columns past the end of the override array are treated as not painted rather than
			// failing.
			if (paintArray.length<=column) return false;
			return paintArray[column];
		}
	}

	public boolean shouldPack(int column) {
		// Same numeric-type rule as shouldPaint, but paintArray is ignored.
		IProfileColumnsInfo.ColumnType type=adapter.getColumnTypes()[column];
		if (type!=IProfileColumnsInfo.ColumnType.DoubleType && type!=IProfileColumnsInfo.ColumnType.LongType)
			return false;
		else
			return true;
	}

	public Double getValue(Object element, int column) {
		return adapter.getValue(element, column);
	}
	
	/**
	 * Replaces the holder instead of clearing it, dropping minima and maxima from earlier objects;
	 * objects must be added again.
	 */
	public void resetValueHolders(){
		this.valuesHolder=new ValueHolders(adapter);
	}

	public Image getImage(Object element, int column) {
		return adapter.getImage(element, column);
	}

	public String getToolTip(Object element, int column) {
		return adapter.getToolTip(element, column);
	}

}
