/*
 * Marks a table's "including" compare item invalid when its parent also holds an "organization"
 * child that is not among the items being synced (itemList). Items with other names, or with no
 * parent, get null. A matching item always gets a result whose invalid list is set, and that list
 * is empty when nothing blocks.
 */
package com.ibm.datatools.oracle.ui.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.DependentCompareItems;
import com.ibm.datatools.compare.ui.ICompareItemDependentItemProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OracleIncludingColumnDependentItemProvider implements ICompareItemDependentItemProvider {
	/**
	 * Replaced with a fresh list on every call, and handed to the returned result, so the field
	 * reflects only the latest call.
	 */
	private List<CompareItem> invalidItemDependentList;
	
	public DependentCompareItems getDependentCompareItems(CompareItem item, List itemList, boolean leftToRight) {

		DependentCompareItems dependentItems = null;
		invalidItemDependentList = new ArrayList<CompareItem>(); 
		
		if (( "including".equals(item.getName()) ) && (item.getParent() != null)) {
			((CompareItem)item).getParent();	

			List tableChildCompareItems = ((CompareItem)item.getParent()).getChildren();
			Iterator tableChildCompareItemsIterator = tableChildCompareItems.iterator();
			Boolean flag = false;
			
			while (tableChildCompareItemsIterator.hasNext()) {
				CompareItem tableChildItem = (CompareItem)tableChildCompareItemsIterator.next();
							
				// an organization change blocks this item unless it is synced along with it
				if ("organization".equals(tableChildItem.getName())) {
					flag = true;
					// Only this table's own organization item in the list clears the block.
					for(Object compItem : itemList) {
						// The check uses identity (==), so the same object instance must be in
						// itemList; an equal but distinct item does not count.
						if(compItem == tableChildItem) {
							flag = false;
						}						
					}
				}
			}

			// For example, with children [including, organization]: itemList [including] sets
			// flag, so "including" becomes invalid; itemList [including, organization] leaves the
			// invalid list empty.
			if (flag) {
				invalidItemDependentList.add(item);
			}
			dependentItems = new DependentCompareItems(item);
			dependentItems.setInvalidItems(invalidItemDependentList);
		}
		
		return dependentItems;
	}
	
	public void cleanUp() {}
	
}
