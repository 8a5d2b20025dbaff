package com.ibm.datatools.dsoe.wia.common;

/**
 * This interface provides information of an index that has been considered before, but ultimately discarded for a reason
 * 
 */
public interface WIADiscardedIndex extends CommonRecommendation {
	/**
	 * This interface provides the reason for the index being discarded
	 * 
	 * @return the reason the index was discarded
	 */
	public IndexDiscardedReason getDiscardReason();
}
