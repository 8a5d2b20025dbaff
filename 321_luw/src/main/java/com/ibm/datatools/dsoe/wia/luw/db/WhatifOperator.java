package com.ibm.datatools.dsoe.wia.luw.db;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.wia.common.WIAStatement;
import com.ibm.datatools.dsoe.wia.common.imp.WIAInfoHelper;
import com.ibm.datatools.dsoe.wia.luw.impl.AbstractWIAInfoForLUW;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;

import java.sql.SQLException;
import java.util.Collection;

/**
 * This Interface defines the contract which a implements must meet to 
 * provide the what-if capability for WIA
 */
public interface WhatifOperator
{
	
	/**
	 * Remove the given indexes.
	 * @param indexes
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	void removeIndex(Collection<? extends Object> indexes) throws ConnectionFailException, OSCSQLException;
	
	/**
	 * Insert a list of virtual indexes into corresponding table for what-if analysis. 
	 * Call this method before calling the method {@link WhatifOperator#insertWhatIfVirtualIndexes(Collection, Collection)}
	 * @param indexes
	 */
	void insertVirtualIndex(Collection<VirtualIndex> indexes) throws ConnectionFailException, OSCSQLException;
	
	/**
	 * Insert the virtual indexes which will be for the what-if analysis on the query. 
	 * Should call the method {@link WhatifOperator#insertVirtualIndex(Collection)} to insert the full set of indexes 
	 * into corresponding database table in advance.
	 * @param indexesToInsert
	 * @param virtualIndexes
	 */
	void insertWhatIfVirtualIndexes(Collection<VirtualIndex> indexesToInsert, Collection<VirtualIndex> virtualIndexes) throws ConnectionFailException, OSCSQLException;
	
	
	/**
	 * Get what-if result of the SQL statement.
	 * @param sqlStat
	 * @param vitualIndex
	 */
	StatementWhatifResult runWhatif(WIAStatement sqlStat, Collection<VirtualIndex> vitualIndex);
		
	/**
	 * Note: This method can only be used after running the what-if analysis.
	 * @param wiaInfo
	 * @param wiaInfoHelper
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	void retrieveVirtualIndexStats(AbstractWIAInfoForLUW wiaInfo, WIAInfoHelper wiaInfoHelper) throws ConnectionFailException, OSCSQLException, SQLException;
	/**
	 * This method is declared without documentation. Only its signature and declared exceptions
	 * are shown.
	 */
	void cleanOtherRecords() throws ConnectionFailException, OSCSQLException;
	
	/**
	 * Roll back the current transaction.
	 * @throws SQLException
	 */
	void rollback()throws SQLException;
	
	/**
	 * Set the auto commit of database connection. 
	 * @throws SQLException
	 */
	void setAutoCommit(Boolean autocommit)throws SQLException;

	/**
	 * This method is declared without documentation, and it declares no checked exceptions.
	 */
	void resetSchema();
}
