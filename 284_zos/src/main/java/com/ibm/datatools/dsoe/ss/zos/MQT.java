package com.ibm.datatools.dsoe.ss.zos;

/**
 * A materialized query table of the statement: a table (its DDL, indexes and statistics are
 * gathered as a table's) whose own dependencies (base tables, views, other MQTs) are looked up
 * once; the processed flag marks that.
 */
class MQT extends Table {

	private boolean processed;

	MQT(String tableCreator, String tableName) {
		super(tableCreator, tableName);
	}

	boolean isProcessed() {
		return processed;
	}

	void setProcessed(boolean processed) {
		this.processed = processed;
	}
}
