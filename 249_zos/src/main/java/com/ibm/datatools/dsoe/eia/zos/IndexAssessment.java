package com.ibm.datatools.dsoe.eia.zos;

import com.ibm.datatools.dsoe.explain.zos.Index;

/**
 * Index assessment information
 *
 */
public interface IndexAssessment {
	
	/** 
	 * Returns the index creator
	 * @return
	 */
	public String getCreator();
	
	/**
	 * Returns the index name
	 * @return
	 */
	public String getName();
	
	/**
	 * To check whether a characteristic is supported by the index
	 * @param indexChar
	 * @return
	 */
	public boolean supportCharater(IndexSupportedCharacteristic indexChar);
	
	/**
	 * Returns the matching index predicates' filtering factor
	 * @return
	 */
	public double getMatchingFilteringFactor();
	
	/**
	 * Returns the total index predicates' filtering factor
	 * @return
	 */
	public double getTotalFilteringFactor();
	
	/**
	 * Returns the local filtering information
	 * @return
	 */
	public LocalFilteringInfo getLocalFilteringInfo();
	
	/**
	 * Returns the join processing information
	 * @return
	 */
	public JoinProcessingInfo getJoinProcessingInfo();
	
	/**
	 * Returns the uncovered index predicates
	 * @return
	 */
	public Predicates getUncoveredPredicates();
	
	/**
	 * Returns the filtering elements
	 * @return
	 */
	public FilteringElement[] getFilteringElements();
	
	/**
	 * Returns the index which is from explained plan
	 * @return
	 */
	public Index getIndexEP(); 
	
	
		



}
