/*
 * Records a recommendation the advisor set aside, together with the reason it was discarded.
 */
package com.ibm.datatools.dsoe.wia.common.imp;

import com.ibm.datatools.dsoe.wia.common.IndexDiscardedReason;
import com.ibm.datatools.dsoe.wia.common.WIADiscardedIndex;

/**
 * A recommendation the advisor discarded, with the reason.
 */
public class WIADiscardedIndexImpl extends AbstractRcommendatation implements WIADiscardedIndex {
	private IndexDiscardedReason lostReason;

	public IndexDiscardedReason getDiscardReason() {
		return lostReason;
	}

	/**
	 * Sets the same field that getDiscardReason returns.
	 */
	public void setLostReason(IndexDiscardedReason lostReason) {
		this.lostReason = lostReason;
	}
}
