/*
 * Blocks a table's "PCTThreshold" compare item when its parent has an "organization" child that is
 * not in the list of items being synced. Items with other names, or with no parent, get null.
 * Otherwise the result always has its invalid list set, empty when nothing blocks.
 */
package com.ibm.datatools.oracle.ui.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.DependentCompareItems;
import com.ibm.datatools.compare.ui.ICompareItemDependentItemProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OraclePCTThresholdDependentItemProvider implements ICompareItemDependentItemProvider {
	private List<CompareItem> invalidItemDependentList;
	
	public DependentCompareItems getDependentCompareItems(CompareItem item, List itemList, boolean leftToRight) {

		DependentCompareItems dependentItems = null;
		invalidItemDependentList = new ArrayList<CompareItem>(); 
		
		if ( "PCTThreshold".equals(item.getName()) && (item.getParent() != null)) {
			((CompareItem)item).getParent();	

			List tableChildCompareItems = ((CompareItem)item.getParent()).getChildren();
			Iterator tableChildCompareItemsIterator = tableChildCompareItems.iterator();
			Boolean flag = false;
			
			while (tableChildCompareItemsIterator.hasNext()) {
				CompareItem tableChildItem = (CompareItem)tableChildCompareItemsIterator.next();
							
				if ("organization".equals(tableChildItem.getName())) {
					flag = true;
					// This table's organization item in the sync list clears the block.
					for(Object compItem : itemList) {
						// Matching uses equals rather than the identity test used by the including
						// and overflow providers. The instanceof guard skips entries of the raw
						// itemList that are not CompareItems.
						if((compItem instanceof CompareItem) && tableChildItem.equals(compItem)) {
							flag = false;
						}						
					}
				}
			}

			// Each "organization" child resets flag to true before its own check, so with several
			// such children only the last one seen decides the outcome.
			if(flag) {
				invalidItemDependentList.add(item);
			}
			dependentItems = new DependentCompareItems(item);
			dependentItems.setInvalidItems(invalidItemDependentList);
		}
		
		return dependentItems;
	}
	
	public void cleanUp() {}
	
}
