/*
 * Makes a table's "organization" compare item require certain siblings to be synced before it:
 * including, PCTThreshold, usesMappingTable, overflowTablespace and the four partitioning items.
 * It never marks anything invalid. This pairs with the including, PCTThreshold and
 * overflowTablespace providers, which block those items when the organization item is left out of
 * the sync. Other names or parentless items give null. Otherwise the sync-before list is always
 * set, empty if no such sibling exists.
 */
package com.ibm.datatools.oracle.ui.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.DependentCompareItems;
import com.ibm.datatools.compare.ui.ICompareItemDependentItemProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OracleTableOrganizationDependentItemProvider implements
ICompareItemDependentItemProvider {
	/**
	 * Recreated on each call and attached to that call's returned result.
	 */
	private List<CompareItem> beforeItemDependentList ;
	
	@Override
	public void cleanUp() {
	}

	@Override
	public DependentCompareItems getDependentCompareItems(CompareItem item, List itemList, boolean leftToRight) {
		DependentCompareItems dependentItems = null;
				
		beforeItemDependentList = new ArrayList<CompareItem>();
		
		if ("organization".equals(item.getName()) && (item.getParent() != null)) {
			((CompareItem)item).getParent();
			
			List tableChildCompareItems = ((CompareItem)item.getParent()).getChildren();
			Iterator tableChildCompareItemsIterator = tableChildCompareItems.iterator();
			
			while (tableChildCompareItemsIterator.hasNext()) {
				CompareItem tableChildItem = (CompareItem)tableChildCompareItemsIterator.next();
							
				// The queued items follow the parent's child order, not the order of the names in
				// this condition.
				if (("including".equals(tableChildItem.getName())) || ("PCTThreshold".equals(tableChildItem.getName())) || 
					("usesMappingTable".equals(tableChildItem.getName())) || ("overflowTablespace".equals(tableChildItem.getName())) || 
					("Partition Key Type".equals(tableChildItem.getName())) || ("Partition Key Columns".equals(tableChildItem.getName())) ||
					("Data Partitions".equals(tableChildItem.getName())) || ("Hash partition by quantity".equals(tableChildItem.getName()))) {				
					beforeItemDependentList.add(tableChildItem);
				}
			}
			
			dependentItems = new DependentCompareItems(item);
			dependentItems.setSyncBeforeItems(beforeItemDependentList);			
		}
		
		return dependentItems;
	}

}
