/*
 * Handles a table's "Hash partition by quantity" compare item, with the same logic as the data
 * partitions provider but the other way round. It scans the siblings under the same parent. An
 * "organization", "Partition Key Type" or "Partition Key Columns" sibling makes the item invalid.
 * Otherwise a "Data Partitions" sibling is queued to sync before it. The two providers therefore
 * each name the other as a sync-before item. Other names yield null.
 */
package com.ibm.datatools.oracle.ui.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.DependentCompareItems;
import com.ibm.datatools.compare.ui.ICompareItemDependentItemProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OracleHashPartitionByQuantityDependentItemProvider implements
		ICompareItemDependentItemProvider {

	@Override
	public DependentCompareItems getDependentCompareItems(CompareItem item,
			List itemList, boolean leftToRight) {
		DependentCompareItems dependentItems = null;
		List<CompareItem> syncBeforeList = new ArrayList<CompareItem>();
		List<CompareItem> invalidItemList = new ArrayList<CompareItem>();
		if (("Hash partition by quantity".equals(item.getName()))) {
			List tableChildCompareItems = ((CompareItem) item.getParent())
					.getChildren();
			Iterator tableChildCompareItemsIterator = tableChildCompareItems
					.iterator();
			Boolean invalidFlag = false;
			while (tableChildCompareItemsIterator.hasNext()) {
				CompareItem tableChildItem = (CompareItem) tableChildCompareItemsIterator
						.next();
				// The first blocking sibling ends the loop, so the invalid result does not depend
				// on where the "Data Partitions" sibling sits in the list.
				if ("organization".equals(tableChildItem.getName())
						|| "Partition Key Type".equals(tableChildItem
								.getName())
						|| "Partition Key Columns".equals(tableChildItem
								.getName())) {
					invalidFlag = true;
					break;
				} else if ("Data Partitions".equals(tableChildItem.getName())) {
					syncBeforeList.add(tableChildItem);
				}
			}
			dependentItems = new DependentCompareItems(item);
			if(invalidFlag){
				invalidItemList.add(item);
				dependentItems.setInvalidItems(invalidItemList);
			} else {
				// For example, parent children [Data Partitions, tablespace] give one sync-before
				// item, while [tablespace] alone leaves the list unset.
				if(syncBeforeList.size() > 0){
					dependentItems.setSyncBeforeItems(syncBeforeList);
				}
			}
		}
		return dependentItems;
	}


	/* (non-Javadoc)
	 * @see com.ibm.datatools.compare.ui.ICompareItemDependentItemProvider#cleanUp()
	 */
	public void cleanUp() {
		
	}

}
