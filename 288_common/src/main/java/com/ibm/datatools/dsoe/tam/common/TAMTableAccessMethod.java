package com.ibm.datatools.dsoe.tam.common;

import com.ibm.datatools.dsoe.tam.common.constants.TAMTableAccessMethodType;

/**
 * 
 * @zInternalAPI
 */
public interface TAMTableAccessMethod extends TAMObject
{
	/**
	 * Returns the access method as a string; getAccessMethodType returns the same method as an
	 * enum value.
	 */
	public String getAccessMethod();

	/**
	 * 
	 * <b>isTableScan</b>
	 * <br>
	 * 
	 * check whether the access method is table scan
	 * 
	 * @return true if the access method is 'table scan', otherwise false.
	 */
	public boolean isTableScan();
	
	/**
	 * 
	 * <b>isIndexScan</b>
	 * <br>
	 * 
	 * check whether the access method is index scan
	 * 
	 * @return true if the access method is 'index scan', otherwise false.
	 */
	public boolean isIndexScan();

	/**
	 * 
	 * <b>isNonMatchingIndex</b>
	 * <br>
	 * 
	 * check whether the access method is "index non-matching scan"
	 * 
	 * @return true if the access method is 'NON-Matching index scan', otherwise false.
	 */
	public boolean isNonMatchingIndex();
	
	/**
	 * 
	 * <b>isListPrefetch</b>
	 * <br>
	 * 
	 * check whether the access method is "List prefetch"
	 * 
	 * @return true if the access method is list prefetch, otherwise false.
	 */
	public boolean isListPrefetch();
	
	/**
	 * 
	 * <b>isIndexOnly</b>
	 * <br>
	 * 
	 * check whether the access method is index-only scan
	 * 
	 * @return true if the access method is 'index only' scan, otherwise false.
	 */
	public boolean isIndexOnly();
	
	/**
	 * 
	 * <b>isSequentialFetch</b>
	 * <br>
	 * 
	 * check whether the access method is sequential prefetch
	 * 
	 * @return true if the access method is 'sequential prefetch', otherwise false.
	 */	
	public boolean isSequentialFetch();

	/**
	 * 
	 * <b>isMultipleIndex</b>
	 * <br>
	 * 
	 * check whether the access method is multiple index scan
	 * 
	 * @return true if the access method is 'multiple index scan', otherwise false.
	 */
	public boolean isMultipleIndex();

	/**
	 * 
	 * <b>isIndexAnding</b>
	 * <br>
	 * 
	 * check whether the access method is multiple index AND scan
	 * 
	 * @return true if the access method is 'multiple index ANDING scan', otherwise false.
	 */
	public boolean isIndexAnding();
	
	/**
	 * 
	 * <b>isIndexORing</b>
	 * <br>
	 * 
	 * check whether the access method is multiple index OR scan
	 * 
	 * @return true if the access method is 'multiple index ORING scan', otherwise false.
	 */	
	public boolean isIndexORing();
	/**
	 * 
	 * <b>isXMLScan</b>
	 * <br>
	 * 
	 * check whether the access method is XML scan
	 * 
	 * @return true if the access method is 'XML scan', otherwise false.
	 */	
	public boolean isXMLScan();
	
	/**
	 * 
	 * <b>isUpdateTarget</b>
	 * <br>
	 * 
	 * check whether the access is a UPDATE/DELETE target for Complex Query Rewrite
	 * 
	 * @return true if the access is a UPDATE/DELETE target for Complex Query Rewrite
	 */	
	public boolean isUpdateTarget();
    /**
     * 
     * @return true if the access is a INSERT TARGET
     */	
	public boolean isInsertTarget();
	
	/**
	 * True if the access is a DELETE target.
	 */
	public boolean isDeleteTarget();
	
	/**
	 * True if the access is any insert, update or delete target.
	 */
	public boolean isIUDTarget();
	
	/**
	 * True if the access is a work file scan.
	 */
	public boolean isWorkFileScan();
	
	/**
	 * True if the access is sent to an accelerator.
	 */
	public boolean isSentToAccelerator();
	
	/**
	 * True if the access is a direct row fetch.
	 */
	public boolean isDirectRowFetch();
	
	/**
	 * True if the access is a one-fetch access.
	 */
	public boolean isOneFetch();
	
	/**
	 * True if the access uses an in-memory index.
	 */
	public boolean isINMemoryIndexAccess();
	
	/**
	 * True if the access is an IN index scan.
	 */
	public boolean isINIndexScan();
	
	/**
	 * True if the access is an XML index scan, as distinct from the plain XML scan flag.
	 */
	public boolean isXMLIndexScan();
	
	/**
	 * True if the access is a range list access.
	 */
	public boolean isRangeListAccess();
	
	/**
	 * get the table access method type
	 * @return
	 */
	public TAMTableAccessMethodType getAccessMethodType();
	
}
