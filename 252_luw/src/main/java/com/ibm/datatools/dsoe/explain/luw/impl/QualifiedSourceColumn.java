package com.ibm.datatools.dsoe.explain.luw.impl;

/**
 * A column name resolved to the table reference it is read from (for derived columns and the
 * columns of parsed predicates).
 */
public class QualifiedSourceColumn {

	private String columName;
	private TableRefImpl tableRef;

	public String getColumName() {
		return columName;
	}

	public void setColumName(String columName) {
		this.columName = columName;
	}

	public TableRefImpl getTableRef() {
		return tableRef;
	}

	public void setTableRef(TableRefImpl tableRef) {
		this.tableRef = tableRef;
	}

	/** the correlation name of the table reference, null when there is none */
	public String getTabRefCorrName() {
		return tableRef == null ? null : tableRef.getCorrName();
	}
}
