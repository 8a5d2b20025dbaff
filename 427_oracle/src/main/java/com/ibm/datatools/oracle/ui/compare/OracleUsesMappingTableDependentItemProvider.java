package com.ibm.datatools.oracle.ui.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.DependentCompareItems;
import com.ibm.datatools.compare.ui.ICompareItemDependentItemProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <br>ICompareItemDependentItemProvider for the usesMappingTable compare item.</br>
 */
public class OracleUsesMappingTableDependentItemProvider implements ICompareItemDependentItemProvider {

	//Compare items that are invalid without their dependent items.
	private List<CompareItem> invalidItemDependentList; 
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.compare.ui.ICompareItemDependentItemProvider#getDependentCompareItems(com.ibm.datatools.compare.CompareItem, java.util.List, boolean)
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public DependentCompareItems getDependentCompareItems(
			CompareItem item, List itemList, boolean isPull) {
		// Stays null for any item this provider does not handle, so callers get null rather than
		// an empty result.
		DependentCompareItems dependentItem = null;
		// Rebuilt on every call, so the invalid list from one call is never carried into the next.
		invalidItemDependentList = new ArrayList<CompareItem>();
		//Only the usesMappingTable compareItem of a table is handled
		if ( ("usesMappingTable".equals(item.getName())) && (item.getParent() != null)) { 
			
			//Get CompareItem representation of the Table object.
			CompareItem tableCompareItem = item.getParent();
			
			//list of all compareItems which are children of the TABLE compareItem.
			List tableChildCompareItems = item.getParent().getChildren();
			// Scans every child of the table, not just the first match; a later "organization"
			// child can set the flag again.
			Iterator tableChildCompareItemsIterator = tableChildCompareItems
					.iterator();
			//Look for the organization CompareItem which is a child of TABLE compareItem
			Boolean isOrganizationSelected = false;
			while (tableChildCompareItemsIterator.hasNext()) {
				CompareItem tableChildItem = (CompareItem) tableChildCompareItemsIterator
						.next();
				if ("organization".equals(tableChildItem
						.getName())) {
					isOrganizationSelected = true;
					//if the organization item is already part of the item list
					//then the usesMappingTable item is not invalid
					for (Object compItem : itemList) {
						// Only a CompareItem named "organization" that belongs to this table
						// counts and clears the flag.
						if (compItem instanceof CompareItem
								&& ((CompareItem) compItem).getName().equals(
								"organization")
								&& ((CompareItem) compItem).getParent() == tableCompareItem)
							isOrganizationSelected = false;
					}
				}	
			}
			// True only when the table has an "organization" child and no "organization" item
			// of this table appears in itemList; then this item is reported invalid.
			if (isOrganizationSelected) {
				invalidItemDependentList.add(item);
			}
			// A handled item always gets a result object, with an empty invalid list when nothing
			// is missing.
			dependentItem = new DependentCompareItems(item);
			dependentItem.setInvalidItems(invalidItemDependentList);
			return dependentItem;
		}else{
			return dependentItem;
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.compare.ui.ICompareItemDependentItemProvider#cleanUp()
	 */
	public void cleanUp() {	
	}

}
