package com.ibm.datatools.dsoe.wia.sc;

/**
 * The catalog statistics of a column the statistics checker reads: its cardinality (-1 when the
 * catalog has none) and when they were collected.
 */
public class ColumnStatistics {
	public String name = null;
	public double cardinality = -1;
	public java.sql.Timestamp statsTime = null;

	ColumnStatistics() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getCardinality() {
		return cardinality;
	}

	void setCardinality(double cardinality) {
		this.cardinality = cardinality;
	}

	public java.sql.Timestamp getStatsTime() {
		return statsTime;
	}

	void setStatsTime(java.sql.Timestamp statsTime) {
		this.statsTime = statsTime;
	}

	public void dispose() {
		name = null;
		cardinality = -1;
		statsTime = null;
	}
}
