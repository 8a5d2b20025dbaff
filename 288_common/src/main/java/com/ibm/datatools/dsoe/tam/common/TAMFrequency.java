package com.ibm.datatools.dsoe.tam.common;

import java.sql.Timestamp;

/**
 * 
 * @zInternalAPI
 */
public interface TAMFrequency{

	/**
	 * 
	 * @return the frequent value for the column's data source table
	 */
	public String getValue();
	
	/**
	 * 
	 * @return  the frequency of the value
	 */
	public double getFrequency();
	
	/**
	 * 
	 * @return the time when the frequency value is collected on the column's data source table
	 */
	public Timestamp getStatsTime();

}
