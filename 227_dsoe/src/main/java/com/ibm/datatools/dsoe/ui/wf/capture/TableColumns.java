/*
 * Holds three string arrays for a table: column names, IDs and tooltips. Each starts empty, but
 * the constructor overwrites all three with whatever is passed, including null. The getters return
 * the stored arrays themselves, so a caller that changes an element changes this object too.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

public class TableColumns {

	public enum TableKey {
		COLUMN_IDS, COLUMN_NAMES, COLUMN_TOOLTIPS
	}

	private String[] columnNames = new String[0];

	private String[] columnIDs = new String[0];

	private String[] columnTooltips = new String[0];

	public TableColumns(String[] columnNames, String[] columnIDs, String[] columnTooltips) {
		this.columnNames = columnNames;
		this.columnIDs = columnIDs;
		this.columnTooltips = columnTooltips;
	}

	public String[] getColumnNames() {
		return columnNames;
	}

	public void setColumnNames(String[] columnNames) {
		this.columnNames = columnNames;
	}

	public String[] getColumnIDs() {
		return columnIDs;
	}

	public void setColumnIDs(String[] columnIDs) {
		this.columnIDs = columnIDs;
	}

	public String[] getColumnTooltips() {
		return columnTooltips;
	}

	public void setColumnTooltips(String[] columnTooltips) {
		this.columnTooltips = columnTooltips;
	}
}
