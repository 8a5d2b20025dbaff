/*
 * Holds a column group's column numbers, cardinality and statistics timestamp.
 */
package com.ibm.datatools.dsoe.wia.sc;

public class ColgroupStatistics {
	public int[] colnos = null;
	public double cardinality = -1;
	public java.sql.Timestamp statsTime = null;

	ColgroupStatistics() {
	}

	public double getCardinality() {
		return cardinality;
	}

	void setCardinality(double cardinality) {
		this.cardinality = cardinality;
	}

	public int[] getColnos() {
		return colnos;
	}

	public void setColnos(int[] colnos) {
		this.colnos = colnos;
	}

	public java.sql.Timestamp getStatsTime() {
		return statsTime;
	}

	void setStatsTime(java.sql.Timestamp statsTime) {
		this.statsTime = statsTime;
	}

	public void dispose() {
		// Fields go back to their initial values before SCFactory.drop pools this object, so a
		// later generate hands it out blank.
		colnos = null;
		cardinality = -1;
		statsTime = null;
		
		SCFactory.drop(this);
	}
}
