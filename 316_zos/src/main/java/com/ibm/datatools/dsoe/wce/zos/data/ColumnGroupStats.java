package com.ibm.datatools.dsoe.wce.zos.data;

import com.ibm.datatools.dsoe.tam.common.TAMFrequency;
import com.ibm.datatools.dsoe.tam.common.TAMHistogram;

import java.util.List;

/**
 * Holds frequency and histogram statistics for one group of columns of one table.
 */
public class ColumnGroupStats {

	/**
	 * Stays null until setFrequency is called, and likewise histogram until setHistogram.
	 */
	private TAMFrequency[] frequency;

	private TAMHistogram[] histogram;

	private String tableSchema;

	private String tableName;
	
	private List<String> columns;
	
	
	/**
	 * @return the tableSchema
	 */
	public String getTableSchema() {
		return tableSchema;
	}

	/**
	 * @return the tableName
	 */
	public String getTableName() {
		return tableName;
	}

	/**
	 * @return the columns
	 */
	public List<String> getColumns() {
		return columns;
	}

	public ColumnGroupStats(String tableSchema, String tableName, List<String> columns){
		this.tableSchema = tableSchema;
		this.tableName = tableName;
		// The list reference is stored as passed, so later changes by the caller show through
		// getColumns.
		this.columns = columns;
	}
	
	/**
	 * @return the frequency
	 */
	public TAMFrequency[] getFrequency() {
		return frequency;
	}

	/**
	 * @param frequency
	 *            the frequency to set
	 */
	public void setFrequency(TAMFrequency[] frequency) {
		this.frequency = frequency;
	}

	/**
	 * @return the histogram
	 */
	public TAMHistogram[] getHistogram() {
		return histogram;
	}

	/**
	 * @param histogram
	 *            the histogram to set
	 */
	public void setHistogram(TAMHistogram[] histogram) {
		this.histogram = histogram;
	}

}
