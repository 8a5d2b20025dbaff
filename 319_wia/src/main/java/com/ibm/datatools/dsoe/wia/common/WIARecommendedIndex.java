package com.ibm.datatools.dsoe.wia.common;

/**
 * This interface provides information of an recommended index.
 * 
 */
public interface WIARecommendedIndex extends CommonRecommendation {
	/**	  
	  * This interface provides information of whether the recommended index is an existing index or not.
	  * 
	  * @return if the recommended index is an existing index or not
	  */
	public boolean isExistingIndex();
}
