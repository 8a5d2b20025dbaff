package com.ibm.datatools.dsoe.tam.common;

/**
 * 
 * @zInternalAPI
 */
public interface TAMTableAccess extends TAMObject {
 
	/**
	 * get TableAcessMethod
	 * 
	 * @return the method of table access
	 */
    public TAMTableAccessMethod getTableAccessMethod();
    
    /**
     * 
     * @return the correlation name for the table reference
     */
    public String getCorrelateName();
    
    /** 
     * 
     * @return the TAMTable related to the TableAccess
     */
    public TAMTable getTAMTable();
    
    /**
     * 
     * @return the parent TAMStatement the TableAccess belongs to
     */
    public TAMStatement getTAMStatement();
    
    /**
     * 
     * @return the list of accessed indexes
     */
    public TAMIndex[] getAccessedIndexes();
   
    /** 
     * 
     * @return a ordinal array corresponding to AccessedIndexes, if the index is multiple columns index,
     * this is the ordinal of the last matching column 
     */
    public Integer[] getMatchingIndexNum();
    
    /**
     * Runs in parallel with getAccessedIndexes and getMatchingIndexNum: entry i tells whether the
     * access through index i is index-only.
     */
    public Boolean[] getIndexOnlyAttr();
    
    /**
     * 
     * @return the list of accessed columns
     */    
    public TAMColumnAccess[] getPredTAMColumnAccesses();
    
    /**
     * Returns the column access on which the predicate with this ID is applied.
     */
    public TAMColumnAccess getColumnAccess(int predID);
    
    /**
     * Returns the predicates that refer to this table access.
     */
    public TAMPredicate[] getReferencedPredicates(); 
    
    /**
     * get predicates that are used in the index scan
     * @return TAMPredicate array used by index scan
     */	
	public TAMPredicate[] getPredsAppliedOnIndexScan();
    
}
