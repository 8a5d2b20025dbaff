package com.ibm.datatools.dsoe.sa.zos;

import java.sql.Timestamp;

/**
 * 
 * This interface represents a statistics object of key-target group according to Service Center rules.
 * 
 *
 */
public interface SAKeyTargetGroup {
	/**
	 * This method retrieves the name of the key-target group object.
	 * 
	 * @return the name of the index key-target group
	 */
	public String getName();

	/**
	 * This method retrieves the cardinality of the key-target group object.
	 * 
	 * @return the cardinality of the index key-target group
	 */
	public double getCardinality();
	
	/**
	 * This method retrieves the uniform statistics time of the key-target group object.
	 * 
	 * @return the uniform statistics timestamp of the index key-target groups
	 */
	public Timestamp getUniformStatsTime();

	/**
	 * This method retrieves the frequency statistics time of the key-target group object.
	 * 
	 * @return the frequency statistics timestamp of the index key-target groups
	 */
	public Timestamp getFreqStatsTime();

	/**
	 * This method retrieves the histogram statistics time of the key-target group object.
	 * 
	 * @return the histogram statistics timestamp of the index key-target groups
	 */
	public Timestamp getHistStatsTime();

	/**
	 * This method indicates whether there is/are any table on which the uniform statistics of the key-target group is missing according to the catalog statistics.
	 * 
	 * @return true if it/they is/are missing, false otherwise
	 */
	public boolean getMissingUniformStats();
	
	/**
	 * This method indicates whether there is/are any table on which the frequency statistics of the key-target group is missing according to the catalog statistics.
	 * 
	 * @return true if it/they is/are missing, false otherwise
	 */
	public boolean getMissingFreqStats();

	/**
	 * This method indicates whether there is/are any table on which the histogram statistics of the key-target group is missing according to the catalog statistics.
	 * 
	 * @return true if it/they is/are missing, false otherwise
	 */
	public boolean getMissingHistStats();
	
	/**
	 * This method indicates whether there is/are any table on which the uniform statistics of the key-target group has conflicts according to the catalog statistics.
	 * 
	 * @return true if it/they is/are conflicting, false otherwise
	 */
	public boolean getConflictingUniformStats();

	/**
	 * This method indicates whether there is/are any table on which the frequency statistics of the key-target group has conflicts according to the catalog statistics.
	 * 
	 * @return true if it/they is/are conflicting, false otherwise
	 */
	public boolean getConflictingFreqStats();
	
	/**
	 * This method indicates whether there is/are any table on which the histogram statistics of the key-target group has conflicts according to the catalog statistics.
	 * 
	 * @return true if it/they is/are conflicting, false otherwise
	 */
	public boolean getConflictingHistStats();

	/**
	 * This method indicates whether there is/are any table on which the uniform statistics of the key-target group is obsolete according to the catalog statistics.
	 * 
	 * @return true if it/they is/are obsolete, false otherwise
	 */
	public boolean getObsoleteUniformStats();
	
	/**
	 * This method indicates whether there is/are any table on which the frequency statistics of the key-target group is obsolete according to the catalog statistics.
	 * 
	 * @return true if it/they is/are obsolete, false otherwise
	 */
	public boolean getObsoleteFreqStats();
	
	/**
	 * This method indicates whether there is/are any table on which the histogram statistics of the key-target group is obsolete according to the catalog statistics.
	 * 
	 * @return true if it/they is/are obsolete, false otherwise
	 */
	public boolean getObsoleteHistStats();

	/**
	 * This method indicates whether there is/are any table on which the frequency statistics of the key-target group is invalid according to the catalog statistics.
	 * 
	 * @return true if it/they is/are invalid, false otherwise
	 */
	public boolean getInvalidFreqStats();
	
	/**
	 * This method indicates whether there is/are any table on which the histogram statistics of the key-target group is invalid according to the catalog statistics.
	 * 
	 * @return true if it/they is/are invalid, false otherwise
	 */
	public boolean getInvalidHistStats();

	/**
	 * This method retrieves the index which the index key-target group object associates with.
	 * 
	 * @return the index which the index key-target group object associates with
	 */
	public SAIndex getIndex();
	
	/**
	 * This method retrieves whether the key-target group object has any problem.
	 * 
	 * @return true if it has. false otherwise
	 */
	public boolean isProblematic();
}
