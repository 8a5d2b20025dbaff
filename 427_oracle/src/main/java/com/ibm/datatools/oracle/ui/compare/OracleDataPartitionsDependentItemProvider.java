/*
 * Decides what must go with a table's "Data Partitions" compare item when it is synced. It walks
 * the sibling items under the same parent. An "organization", "Partition Key Type" or "Partition
 * Key Columns" sibling marks the item invalid. Otherwise any "Hash partition by quantity" sibling
 * is listed to be synced first. Any other item name returns null, so the caller gets no dependency
 * result.
 */
package com.ibm.datatools.oracle.ui.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.DependentCompareItems;
import com.ibm.datatools.compare.ui.ICompareItemDependentItemProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OracleDataPartitionsDependentItemProvider implements
		ICompareItemDependentItemProvider {

	@Override
	public DependentCompareItems getDependentCompareItems(CompareItem item,
			List itemList, boolean leftToRight) {
		DependentCompareItems dependentItems = null;
		List<CompareItem> syncBeforeList = new ArrayList<CompareItem>();
		List<CompareItem> invalidItemList = new ArrayList<CompareItem>();
		if (("Data Partitions".equals(item.getName()))) {
			List tableChildCompareItems = ((CompareItem) item.getParent())
					.getChildren();
			Iterator tableChildCompareItemsIterator = tableChildCompareItems
					.iterator();
			Boolean invalidFlag = false;
			while (tableChildCompareItemsIterator.hasNext()) {
				CompareItem tableChildItem = (CompareItem) tableChildCompareItemsIterator
						.next();
				// The break ends the scan at the first blocking sibling. Hash siblings collected
				// before it stay in syncBeforeList but are not used, because the invalid branch
				// takes precedence.
				if ("organization".equals(tableChildItem.getName())
						|| "Partition Key Type".equals(tableChildItem
								.getName())
						|| "Partition Key Columns".equals(tableChildItem
								.getName())) {
					invalidFlag = true;
					break;
				} else if ("Hash partition by quantity".equals(tableChildItem
						.getName())) {
					syncBeforeList.add(tableChildItem);
				}
			}
			dependentItems = new DependentCompareItems(item);
			if (invalidFlag) {
				invalidItemList.add(item);
				dependentItems.setInvalidItems(invalidItemList);

			} else {
				// The sync-before list is attached only when it is non-empty, so a matching item
				// with no relevant siblings returns a result with neither list set.
				if(syncBeforeList.size() > 0){
					dependentItems.setSyncBeforeItems(syncBeforeList);
				}
			}
		}
		return dependentItems;
	}

	public void cleanUp() {

	}

}
