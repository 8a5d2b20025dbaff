package com.ibm.datatools.dsoe.eia.zos;

/**
 * 
 * 
 * Representation of Index Join Process Info.
 * 
 */
public interface JoinProcessingInfo {
	
		

	/**
	 * Returns the index filtering elements for Joiner TableRef
	 * @return
	 */
	public FilteringElement[] getFilteringElements(); 
	
	
}
