package com.ibm.datatools.dsoe.explain.luw;

/**
 * SYSSTAT.COLDIST for Frequent Values
 */

public interface Frequency {
	public String getColValue();

	/**
	 * Frequent values are ordered by sequence number.
	 */
	public int getSEQNO();

	public int getValCount();
}
