/*
 * Pairs one table's name with a changed flag and the records of its accesses. Callers fill it
 * through the setters; nothing here compares plans or derives the flag from the records.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.TableAccessComparison;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessRecord;

import java.util.ArrayList;
import java.util.List;

/** The accesses of one table in the two compared plans, one record per pair of its occurrences. */
public class TableAccessComparisonImpl implements TableAccessComparison {

	private String tableName;

	private boolean tableAccessChanged;

	/**
	 * Starts as an empty list, so a new comparison reports no records rather than null.
	 */
	private List<TableAccessRecord> tableAccessRecords = new ArrayList<TableAccessRecord>();

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public boolean isTableAccessChanged() {
		return tableAccessChanged;
	}

	public void setTableAccessChanged(boolean tableAccessChanged) {
		this.tableAccessChanged = tableAccessChanged;
	}

	/**
	 * Returns the live list, so records a caller adds here become part of this comparison.
	 */
	public List<TableAccessRecord> getTableAccessRecords() {
		return tableAccessRecords;
	}

	/**
	 * Replaces the list reference; later changes to the given list show through this object.
	 */
	public void setTableAccessRecords(List<TableAccessRecord> tableAccessRecords) {
		this.tableAccessRecords = tableAccessRecords;
	}
}
