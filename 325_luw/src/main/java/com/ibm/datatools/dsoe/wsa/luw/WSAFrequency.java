package com.ibm.datatools.dsoe.wsa.luw;

/**
 * This interface represents one frequency record of a column: a value and how often it occurs.
 */
public interface WSAFrequency {

	public String getColValue();

	public int getSEQNO();

	public long getValCount();
}
