package com.ibm.datatools.dsoe.eia.zos;

/**
 * 
 * 
 * Representation of Index Local Filter Info.
 * 
 */
public interface LocalFilteringInfo {
	
	/**
	 * Returns the number of the most matching columns
	 * 
	 * @return
	 */
	public int matchMostFiltering(); //match columns
	
	/**
	 * Returns the index filtering elements
	 * @return
	 */
	public FilteringElement[] getFilteringElements();
	

}
