package com.ibm.datatools.compare.ui;

import com.ibm.datatools.compare.CompareItem;

import java.util.List;

/**
 * Contributed (extension point com.ibm.datatools.compare.ui.compareItemDependentItemProvider) for
 * a kind of compare item: names the items that must be synchronized before or after it, or not at
 * all, when it is synchronized with others.
 */
public interface ICompareItemDependentItemProvider {

	/**
	 * @param item the item to synchronize
	 * @param itemList all the items being synchronized
	 * @param leftToRight the direction of the synchronization
	 * @return the items depending on item
	 */
	public DependentCompareItems getDependentCompareItems(CompareItem item, List itemList, boolean leftToRight);

	/** Releases what the provider kept while finding the dependent items. */
	public void cleanUp();
}
