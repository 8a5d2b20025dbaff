package com.ibm.datatools.dsoe.ia.zos.sc;

import java.sql.Timestamp;

/**
 * The class holds column group statistics.
 */
public class ColgroupStatistics {

	public int[] colnos = null;
	/**
	 * The value -1 means no cardinality has been set.
	 */
	public double cardinality = -1;
	public Timestamp statsTime = null; 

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

	public Timestamp getStatsTime() {
		return statsTime;
	}

	void setStatsTime(Timestamp statsTime) {
		this.statsTime = statsTime;
	}

	/**
	 * Disposes all the allocated internal resources used by the
	 * ColgroupStatistics instance.
	 * 
	 */
	public void dispose() {
		// The fields go back to the defaults a new instance has, so a pooled object looks fresh
		// when generate hands it out again.
		colnos = null;
		cardinality = -1;
		statsTime = null;

		// This puts the instance back into the factory pool, so the caller must drop every
		// reference to it.
		SCFactory.drop(this);
	}
}
