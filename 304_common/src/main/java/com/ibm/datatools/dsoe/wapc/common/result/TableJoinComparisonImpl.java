/*
 * Holds the join comparison result for one table: its name, a flag telling whether its joins
 * changed, and the join records behind that result. The flag is set by the caller and is never
 * derived from the records.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.JoinRecord;
import com.ibm.datatools.dsoe.wapc.common.api.TableJoinComparison;

import java.util.ArrayList;
import java.util.List;

public class TableJoinComparisonImpl implements TableJoinComparison{
	    
	
	/**
	 * Table name
	 */
	private String tableName;
	
	/**
	 * Flag to indicate whether there is join change
	 */
	private boolean joinChanged;
	
	/**
	 * Join records
	 */
	private List<JoinRecord> joinRecords = new ArrayList<JoinRecord>();
	
	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public boolean isJoinChanged() {
		return joinChanged;
	}

	public void setJoinChanged(boolean joinChanged) {
		this.joinChanged = joinChanged;
	}

	public List<JoinRecord> getJoinRecords() {
		// Returns the list itself, so records a caller adds go into this object; the list starts
		// empty, and setJoinRecords replaces it.
		return joinRecords;
	}

	public void setJoinRecords(List<JoinRecord> joinRecords) {
		this.joinRecords = joinRecords;
	}

}
