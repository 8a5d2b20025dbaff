package com.ibm.datatools.dsoe.wsa.luw;

import com.ibm.datatools.dsoe.sa.luw.impl.Conflict;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableStatus;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableType;

import java.util.Iterator;

/**
 * This interface represents a table in the result of Workload Statistics Advisor analysis.
 * 
 *
 */
public interface WSATable {

	/**
	 * Gets the creator of the table.
	 * 
	 * @return the creator of the table
	 */
	public String getCreator();

	/**
	 * Gets the name of the table.
	 * 
	 * @return the name of the table
	 */
	public String getName();

	/**
	 * Gets the type of the table.
	 * 
	 * @return the WSATableType of the table
	 */
	public WSATableType getType();
	
	/**
	 * Check if the table is column organized.
	 * @return true if the table is column organized.
	 */
	public boolean isColumnOrganized();	


	/**
	 * Gets the status of the table.
	 * 
	 * @return the table status
	 */
	public WSATableStatus getStatus();

	/**
	 * Gets the cardinality of the table.
	 * 
	 * @return the cardinality of the table
	 */
	public double getCardinality();

	/**
	 * Gets the numbers of queries the table is referenced.
	 * 
	 * @return the numbers of queries the table is referenced
	 */
	public int getQueryRefCount();

	/**
	 * Gets the cumulative query weight of the table.
	 * 
	 * @return the cumulative query weight of the table
	 */
	public double getCumulativeQueryWeight();

	/**
	 * Gets the number of rows of the table updated, inserted, or deleted since the table was last
	 * reorganized or runstats was run on it.
	 * 
	 * @return the number of rows of the table updated, inserted, or deleted since the table was
	 *         last reorganized or runstats was run on it.
	 */
	public long getIUDCounter();

	/**
	 * Gets the most recent time the statistics were updated for the table.
	 * 
	 * @return the most recent time the statistics were updated for the table
	 */
	public java.sql.Timestamp getStatsTime();

	/**
	 * Indicates if this table has missing statistics.
	 * 
	 * @return true if this table has missing statistics
	 */
	public boolean isObjectsStatsMissing();

	/**
	 * Indicates if this table has obsolete statistics.
	 * 
	 * @return true if this table has obsolete statistics
	 */
	public boolean isObsolete();

	/**
	 * Indicates if this table is an empty table which does not have rows.
	 * 
	 * @return true if this table is an empty table which does not have rows
	 */
	public boolean isEmpty();

	/**
	 * Indicates if this table is a view and the underlying base table statistics are newer.
	 * 
	 * @return true if this table is a view and the underlying base table statistics are newer
	 */
	public boolean isBaseTableStatsNewer();

	/**
	 * Gets an iterator of WSAIndex objects over the indexes a table has.
	 * 
	 * @return an iterator of WSAIndex objects over the indexes a table has
	 */
	public Iterator<WSAIndex> getIndexes();

	/**
	 * Gets an iterator of WSAColgroup objects over the interesting column groups the table has.
	 * 
	 * @return an iterator of WSAColgroup objects over the interesting column groups the table has
	 */
	public Iterator<WSAColgroup> getInterestingColgroups();

	/**
	 * Gets an iterator of WSAColgroup objects over the non-interesting column groups the table has.
	 * 
	 * @return an iterator of WSAColgroup objects over the non-interesting column groups the table
	 *         has
	 */
	public Iterator<WSAColgroup> getNonInterestingColgroups();

	/**
	 * Gets an iterator of WSAColumn objects over the interesting columns the table has.
	 * 
	 * @return an iterator of WSAColumn objects over the interesting columns the table has
	 */
	public Iterator<WSAColumn> getInterestingColumns();

	/**
	 * Gets an iterator of WSAColumn objects over the non-interesting columns the table has.
	 * 
	 * @return an iterator of WSAColumn objects over the non-interesting columns the table has
	 */
	public Iterator<WSAColumn> getNonInterestingColumns();

	/**
	 * Gets an iterator of Conflicts objects over the conflicts the table has.
	 * 
	 * @return an iterator of Conflicts objects over the conflicts the table has
	 */
	public Iterator<Conflict> getConflicts();

	/**
	 * Gets the WSARecommendation object holds all recommendations of the table.
	 * 
	 * @return the WSARecommendation object holds all recommendations of the table
	 */
	public WSARecommendation getRecommendation();
	
	/**
	 * Paired setter and getter for a per-table boolean flag about consolidated display. The getter
	 * is expected to return the last value passed to the setter. Nothing in this interface ties
	 * the flag to getRecommendation, so implementations decide its effect.
	 */
	void setShowConsolidated(boolean flag);
	boolean getShowConsolidated();

}
