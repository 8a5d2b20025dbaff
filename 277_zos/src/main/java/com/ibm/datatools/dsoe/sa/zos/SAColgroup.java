package com.ibm.datatools.dsoe.sa.zos;

import java.sql.Timestamp;

/**
 * 
 * This interface represents a statistics object of column group according to Service Center rules.
 * 
 *
 */
public interface SAColgroup {

	/**
	 *  This method retrieves the name of the column group object.
	 * 
	 * @return the name of the column group
	 */
	public String getName();

	/**
	 * This method retrieves the cardinality of the column group object.
	 * 
	 * @return the cardinality of the column group
	 */
	public double getCardinality();

	/**
	 * This method retrieves the uniform statistics time of the column group object.
	 * 
	 * @return the uniform statistics time of the column group
	 */
	public Timestamp getUniformStatsTime();

	/**
	 * This method retrieves the frequency statistics time of the column group object.
	 * 
	 * @return the frequency statistics time of the column group
	 */
	public Timestamp getFreqStatsTime();

	/**
	 * This method retrieves the histogram statistics time of the column group object.
	 * 
	 * @return the histogram statistics time of the column group
	 */
	public Timestamp getHistStatsTime();

	/**
	 * This method indicates whether there is/are any table on which the uniform statistics of the column group is missing according to the catalog statistics.
	 * 
	 * @return true if it/they exists, false otherwise
	 */
	public boolean getMissingUniformStats();

	/**
	 * This method indicates whether there is/are any table on which the frequency statistics of the column group is missing according to the catalog statistics.
	 * 
	 * @return true if it/they exists, false otherwise
	 */
	public boolean getMissingFreqStats();

	/**
	 * This method indicates whether there is/are any table on which the histogram statistics of the column group is missing according to the catalog statistics.
	 * 
	 * @return true if it/they exists, false otherwise
	 */
	public boolean getMissingHistStats();

	/**
	 * This method indicates whether there is/are any table on which the uniform statistics of the column group has conflicts according to the catalog statistics.
	 * 
	 * @return true if there is one conflict, false otherwise
	 */
	public boolean getConflictingUniformStats();

	/**
	 * This method indicates whether there is/are any table on which the frequency statistics of the column group has conflicts according to the catalog statistics.
	 * 
	 * @return true if there is one conflict, false otherwise
	 */
	public boolean getConflictingFreqStats();

	/**
	 * This method indicates whether there is/are any table on which the histogram statistics of the column group has conflicts according to the catalog statistics.
	 * 
	 * @return true if there is one conflict, false otherwise
	 */
	public boolean getConflictingHistStats();

	/**
	 * This method indicates whether there is/are any table on which the uniform statistics of the column group is obsolete according to the catalog statistics.
	 * 
	 * @return true if it/they is/are obsolete, false otherwise
	 */
	public boolean getObsoleteUniformStats();

	/**
	 * This method indicates whether there is/are any table on which the frequency statistics of the column group is obsolete according to the catalog statistics.
	 * 
	 * @return true if it/they is/are obsolete, false otherwise
	 */
	public boolean getObsoleteFreqStats();

	/**
	 * This method indicates whether there is/are any table on which the histogram statistics of the column group is obsolete according to the catalog statistics.
	 * 
	 * @return true if it/they is/are obsolete, false otherwise
	 */
	public boolean getObsoleteHistStats();

	/**
	 * This method indicates whether there is/are any table on which the frequency statistics of the column group is invalid according to the catalog statistics.
	 * 
	 * @return true if it/they is/are invalid, false otherwise
	 */
	public boolean getInvalidFreqStats();

	/**
	 * This method indicates whether there is/are any table on which the histogram statistics of the column group is invalid according to the catalog statistics.
	 * 
	 * @return true if it/they is/are invalid, false otherwise
	 */
	public boolean getInvalidHistStats();

	/**
	 * This method retrieves the correlation of the column group object on the table.
	 * 
	 * @return true if it is correlated, false otherwise
	 */
	public boolean getCorrelated();
	
	/**
	 * This method retrieves the reason why this column group has column correlation on the table.
	 * 
	 * @return the reason why this column group is correlated, or null if it is not correlated
	 */
	public CorrelationReason getCorrReason();

	/**
	 * This method retrieves the point skew of the column group object.
	 * 
	 * @return true if it is point skew, false otherwise
	 */
	public boolean getPointSkew();

	/**
	 * This method retrieves the reason why this column group has point skew on the table.
	 * 
	 * @return the risk why this column group is point skew, or null if it is not point skew
	 */
	public PointSkewReason getPointSkewReason();

	/**
	 * This method retrieves the range skew of the column group object.
	 * 
	 * @return true if it is range skew, false otherwise
	 */
	public boolean getRangeSkew();
	
	/**
	 * This method retrieves the reason why this column group has range skew on the table.
	 * 
	 * @return the risk why this column group is range skew, or null if it is not range skew
	 */
	public RangeSkewReason getRangeSkewReason();

	/**
	 * This method retrieves the statistic underflow of the column group object.
	 * 
	 * @return true if it is statistic underflow, false otherwise
	 */
	public boolean getUnderflowed();

	/**
	 * This method retrieves the table which the column group object belongs to.
	 * 
	 * @return the table which the column group object belongs to
	 */
	public SATable getTable();
	
	/**
	 * This method retrieves whether the column group object has any problem.
	 * 
	 * @return true if it has. false otherwise
	 */
	public boolean isProblematic();
}
