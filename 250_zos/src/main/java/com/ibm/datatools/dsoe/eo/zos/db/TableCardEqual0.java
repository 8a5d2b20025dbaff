package com.ibm.datatools.dsoe.eo.zos.db;

/**
 * A table of a candidate predicate whose catalog cardinality is 0: counting its rows tells nothing,
 * so the user gives the cardinality to count the filter factor with (0 until given).
 */
public class TableCardEqual0 {
	private final String tableName;

	private double card;

	public TableCardEqual0(String tableName) {
		this.tableName = tableName;
	}

	public String getTableName() {
		return tableName;
	}

	public double getCard() {
		return card;
	}

	public void setCard(double card) {
		this.card = card;
	}
}
