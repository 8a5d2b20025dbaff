package com.ibm.datatools.dsoe.wia;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Interface for a DB2 LUW database existing index recommended to be modified by workload index analysis. Key ordering
 * might be: A - Ascending D - Descending X d - Index Key expression
 */
public interface WIAExistingIndex
{
	/**
	 * Get the creator of this index.
	 * 
	 * @return the creator of this index
	 */
	public String getCreator();

	/**
	 * Get the name of this index.
	 * 
	 * @return the name of this index
	 */
	public String getName();

	/**
	 * Get the table this index applies to.
	 * 
	 * @return the table this index applies to
	 */
	public WIATable getTable();

	/**
	 * Get the list of keys of this index.
	 * 
	 * @return the list of keys
	 */
	public WIAKeys getKeys();

	/**
	 * Check if this index is a foreign key index
	 * 
	 * @return <code>true</code> if this is a foreign key index; otherwise, <code>false</code>
	 */
	public boolean isForeignKeyIndex();

	/**
	 * This method return if this existing index is recommended to be modified.
	 * 
	 * @return if this existing index is recommended to be modified
	 */
	public boolean isRecommended();

	/**
	 * This method return if this existing index is in original SQLs.
	 * 
	 * @return if this existing index is used in original SQLs.
	 */
	public boolean isOriginalUsed();

	/**
	 * This method return all relevant SQL statements
	 * 
	 * @return all the relevant SQL statements
	 */
	public WIAStatements getRelevantSQLStatements();

	/**
	 * Get the statement IDs of the relevant SQL statements.
	 * 
	 * @return the statement IDs of the relevant SQL statements
	 */
	public int[] getRelevantSQLStatementIDs();

	/**
	 * This method check if this existing index is suggested to be deleted by CPU cost
	 * 
	 * @return true if this existing index is suggested to be deleted by CPU cost
	 */
	public boolean isRecommendToBeDeletedByCPUCost();

	/***************************************************************************
	 * Returns boolean result of true if this existing index was recommended to be removed based on policy to remove
	 * unused indexes based on total cost.
	 * 
	 **************************************************************************/
	public boolean isRecommendToBeDeletedByTotalCost();

	/**
	 * This method return DDL to drop the existing index
	 * 
	 * @return DDL to drop the existing index
	 */
	public String getDropDDL();

	/**
	 * Get the creation time of this index.
	 * 
	 * @return the creation time of this index
	 */
	public Timestamp getCreationTime();

	/**
	 * Get the last used time of this index.
	 * 
	 * @return the last used time of this index
	 */
	public Date getLastUsed();
}
