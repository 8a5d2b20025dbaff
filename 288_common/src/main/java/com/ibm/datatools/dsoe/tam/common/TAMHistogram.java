package com.ibm.datatools.dsoe.tam.common;

import java.sql.Timestamp;

/**
 * 
 * @zInternalAPI
 */
public interface TAMHistogram {

	/**
	 * 
	 * @return the lower value in a range for a histogram of the column's data source table
	 */
	public String getLowValue();
	
	/**
	 * 
	 * @return the higher value in a range for a histogram of the column's data source table
	 */
	public String getHighValue();
	
	/**
	 * 
	 * @return the frequency of the range value
	 */
	public double getFrequency();
	
	/**
	 * 
	 * @return the cardinality of the range value
	 */
	public double getCardinality();
	
	/**
	 * 
	 * @return the time when the histogram is collected on the column's data source table
	 */
	public Timestamp getStatsTime();

}
