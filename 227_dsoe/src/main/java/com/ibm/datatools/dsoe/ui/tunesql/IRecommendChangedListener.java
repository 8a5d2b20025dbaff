package com.ibm.datatools.dsoe.ui.tunesql;

/**
 * Hears the recommendation chosen in the access plan graph's list change.
 */
public interface IRecommendChangedListener {

	public void selectedRecommendChanged(RecommendItem recommendItem);
}
