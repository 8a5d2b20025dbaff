package com.ibm.datatools.dsoe.wsa.luw;

/**
 * This interface represents the histogram for one column.
 * 
 *
 */
public interface WSAHistogram {

	/**
	 * 
	 * @return the `sequence number' of the histogram value
	 */
	public int getSEQNO();

	/**
	 * 
	 * @return the frequency of the histogram value
	 */
	public long getValCount();

	/**
	 * 
	 * @return the histogram value of the column
	 */
	public String getColValue();

	/**
	 * 
	 * @return the number of distinct values for values less than or equal to this histogram value
	 */
	public long getDistCount();

}
