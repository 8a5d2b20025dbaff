/*
 * Handles a table's "Partition Key Type" compare item by scanning the parent's children. An
 * "organization" sibling makes the item invalid and ends the scan. "Data Partitions", "Partition
 * Key Columns" and "Hash partition by quantity" siblings are collected to be synced before it.
 * Other names yield null. A matching item always gets a result, with at most one of its two lists
 * set.
 */
package com.ibm.datatools.oracle.ui.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.DependentCompareItems;
import com.ibm.datatools.compare.ui.ICompareItemDependentItemProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OraclePartitionKeyTypeCompareItemDependentProvider implements
		ICompareItemDependentItemProvider {
	
	public DependentCompareItems getDependentCompareItems(CompareItem item,
			List itemList, boolean leftToRight) {
		DependentCompareItems dependentItems = null;
		List<CompareItem> syncBeforeList = new ArrayList<CompareItem>();
		List<CompareItem> invalidItemList = new ArrayList<CompareItem>();
		
		if (("Partition Key Type".equals(item.getName()))) {
			List tableChildCompareItems = ((CompareItem) item.getParent())
					.getChildren();
			Iterator tableChildCompareItemsIterator = tableChildCompareItems
					.iterator();
			Boolean invalidFlag = false;
			while (tableChildCompareItemsIterator.hasNext()) {
				CompareItem tableChildItem = (CompareItem) tableChildCompareItemsIterator
						.next();
				// Only organization blocks here, while the data partitions and hash providers also
				// treat a "Partition Key Type" sibling as a blocker.
				if ("organization".equals(tableChildItem.getName())) {
					invalidFlag = true;
					break;
				} else if ("Data Partitions".equals(tableChildItem.getName())
						|| "Partition Key Columns".equals(tableChildItem
								.getName())
						|| "Hash partition by quantity".equals(tableChildItem
								.getName())) {
					syncBeforeList.add(tableChildItem);
				}
			}
			dependentItems = new DependentCompareItems(item);
			if (invalidFlag) {
				invalidItemList.add(item);
				dependentItems.setInvalidItems(invalidItemList);
			} else {
				// For example, children [Partition Key Type, Data Partitions, Partition Key
				// Columns] give two sync-before items. An organization sibling placed before them
				// gives only the invalid item.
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
