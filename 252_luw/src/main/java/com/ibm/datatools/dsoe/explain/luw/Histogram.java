/*
 * Holds one histogram entry of a column's distribution statistics: the value, its sequence number,
 * and the distinct and value counts.
 */
package com.ibm.datatools.dsoe.explain.luw;

/**
 * SYSSTAT.COLDIST for Histogram
 */
public interface Histogram {
	public String getColValue();

	public int getSEQNO();

	public int getDistCount();

	public int getValCount();
}
