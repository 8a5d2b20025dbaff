package com.ibm.datatools.dsoe.ia.zos.sc;

import java.sql.Timestamp;

/**
 * The class which holds statistics for a column.
 */
public class ColumnStatistics {

	public String name = null;
	public double cardinality = -1;
	public Timestamp statsTime = null;

	ColumnStatistics() {
	}

	public double getCardinality() {
		return cardinality;
	}

	void setCardinality(double cardinality) {
		this.cardinality = cardinality;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Timestamp getStatsTime() {
		return statsTime;
	}

	void setStatsTime(Timestamp statsTime) {
		this.statsTime = statsTime;
	}

	/**
	 * Disposes all the allocated internal resources used by the
	 * ColumnStatistics instance.
	 * 
	 */
	public void dispose() {
		// Resets the fields to their constructor defaults before pooling, so a reused instance
		// carries no earlier data.
		name = null;
		cardinality = -1;
		statsTime = null;

		// The instance goes back to the pool, so it must not be used after this call.
		SCFactory.drop(this);
	}

}
