/*
 * Base for column adapters that supply each cell as a Double through getValue and turn it into
 * text by the column's type. Images and tooltips default to null.
 */
package com.ibm.datatools.javatool.plus.ui.ProfileAdapters;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.eclipse.swt.graphics.Image;

public abstract class TableColumnAdapter implements IProfileColumnsInfo{

	private DecimalFormat formatter;
	/**
	 * Both constructors overwrite this initial value.
	 */
	private NumberFormat integerFormatter = NumberFormat.getInstance();
	
	public TableColumnAdapter(){
		// Two decimals with grouping, so 1234.5 becomes "1,234.50" where the locale groups with
		// commas.
		this(new DecimalFormat("#,###,##0.00"), NumberFormat.getIntegerInstance());
	}
	
	public TableColumnAdapter(DecimalFormat formatter, NumberFormat integerFormatter){
		this.formatter = formatter;
		this.integerFormatter = integerFormatter;
	}
	
	@Override
	public String getString(Object object, int columnIndex) {
		Double value = getValue(object, columnIndex);
		return getStringValue(value, getColumnTypes()[columnIndex]);
	}

	protected String getStringValue(Double doubleValue, ColumnType columnType){
		if (doubleValue == null){
			return "";
		}
		// A value of exactly -1 shows as a dash, such as the ratio PerformanceReport sets when
		// rows were examined but none returned.
		if (doubleValue == -1d){
			return "-";
		}
		if (columnType == ColumnType.DoubleType){
			return formatter.format(doubleValue);
		}
		else if (columnType == ColumnType.LongType){
			// longValue truncates, so 2.9 prints as "2"; any other column type gives an empty
			// string.
			return integerFormatter.format(doubleValue.longValue());
		}
		else{
			return "";
		}
	}
	
	protected Double LongToDouble(Long longValue){
		if (longValue == null){
			return null;
		}
		else{
			return longValue.doubleValue();
		}
	}
	
	protected Double IntToDouble(Integer intValue){
		if (intValue == null){
			return null;
		}
		else{
			return intValue.doubleValue();
		}
	}
	
	@Override
	public Image getImage(Object object, int columnIndex) {
		return null;
	}

	@Override
	public String getToolTip(Object object, int columnIndex) {
		return null;
	}

	@Override
	public abstract Double getValue(Object object, int columnIndex);
}
