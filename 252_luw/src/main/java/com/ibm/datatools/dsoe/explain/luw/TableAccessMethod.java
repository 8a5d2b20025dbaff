package com.ibm.datatools.dsoe.explain.luw;

import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperators;

import java.util.List;

/**
 * How one table reference is accessed, as a set of flags plus the related index operators.
 */
public interface TableAccessMethod
{
	/**
	 * Get the access method
	 * 
	 * @return
	 */
	public String getAccessMethod();
	
	/**
	 * Get the correlation name
	 * 
	 * @return
	 */
	public String getCorrelationName();
	
	/**
	 * Get the table name
	 * 
	 * @return
	 */
	public String getTableName();
	
	/**
	 * Get the schema name
	 * 
	 * @return
	 */
	public String getSchemaName();

	/**
	 * Flags describing the access method; more than one may apply to the same access.
	 */
	public boolean isTableScan();
	
	public boolean isIndexScan();
	
	public boolean isNonMatchingIndex();
	
	public boolean isListPrefetch();
	
	public boolean isIndexOnly();
	
	public boolean isSequentialFetch();
	
	public boolean isMultipleIndex();

	/**
	 *	Index ANDing is running "IXAND"
	 */	
	public boolean isIndexAnding();
	/**
	 *	Index ORing is running "IXOR"
	 */	
	public boolean isIndexORing();
	
	/**
	 * XANDOR is running
	 * @return
	 */
	public boolean isXMLIndexAndOr();
	
	/*
	 * XSCAN is running 
	 */
	public boolean isXMLScan();
	
	/**
	 * RCTTSCAN is running
	 * @return
	 */
	public boolean isRCTScan();
	
	/**
	 * Get all IXSCAN or XSCAN operators under the table access
	 * 
	 * @return
	 */
	public ExplainOperators getIndexOperators();
	
	/**
	 * Get all IXSCAN or XSCAN operators under the table access in List<ExplainOperator>
	 * 
	 * @return
	 */
	public List<ExplainOperator> getIndexScanOperatorList();
}
