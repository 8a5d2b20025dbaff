/*
 * Decides whether a table's "overflowTablespace" compare item may be synced. The item is blocked
 * when the parent has an "organization" child that is not among the items being synced. It is also
 * blocked when the item's value is null on the side being checked: the left value when leftToRight
 * is true, the right value otherwise. In that second case a warning naming the table is written to
 * the DMPlugin log. Items with other names, or with no parent, return null. The invalid list is
 * attached only when the item is blocked.
 */
package com.ibm.datatools.oracle.ui.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.DependentCompareItems;
import com.ibm.datatools.compare.ui.ICompareItemDependentItemProvider;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.oracle.OracleTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class OracleOverflowTablespaceDependentItemProvider implements ICompareItemDependentItemProvider {
	/**
	 * A new list is created on each call and shared with that call's returned result.
	 */
	private List<CompareItem> invalidItemDependentList;
	
	public DependentCompareItems getDependentCompareItems(CompareItem item, List itemList, boolean leftToRight) {

		DependentCompareItems dependentItems = null;
		invalidItemDependentList = new ArrayList<CompareItem>(); 
		
		if ( "overflowTablespace".equals(item.getName()) && (item.getParent() != null)) {
			((CompareItem)item).getParent();	

			List tableChildCompareItems = ((CompareItem)item.getParent()).getChildren();
			Iterator tableChildCompareItemsIterator = tableChildCompareItems.iterator();
			Boolean flag = false;
			
			while (tableChildCompareItemsIterator.hasNext()) {
				CompareItem tableChildItem = (CompareItem)tableChildCompareItemsIterator.next();
							
				if ("organization".equals(tableChildItem.getName())) {
					flag = true;
					for(Object compItem : itemList) {
						// This table's own organization item in the sync list lifts the organization block.
						if(compItem == tableChildItem) {
							flag = false;
						}						
					}
				}
			}

			// This null-value check runs after the organization scan and can only set flag. It can
			// block an item that itemList had cleared, but it never unblocks one.
			if (leftToRight) {
				if(item.getLeftValue() == null){
					// The left side is cast to OracleTable. When it is null, the message keeps
					// only its fixed prefix with no schema or table name.
					OracleTable table = (OracleTable)item.getLeft();
					flag = true;
					IStatus status= new Status(IStatus.WARNING, DMPlugin.getDefault().getBundle().getSymbolicName(), IStatus.WARNING, "The sync is not allowed as tablespace becomes null for the table -" + (table == null ? "" : ((OracleTable) table).getSchema().getName() + "." + ((OracleTable)table).getName()), null);
					DMPlugin.getDefault().getLog().log(status);
				}
			} else {
				if(item.getRightValue() == null){
					OracleTable table = (OracleTable)item.getRight();
					flag = true;
					IStatus status= new Status(IStatus.WARNING, DMPlugin.getDefault().getBundle().getSymbolicName(), IStatus.WARNING, "The sync is not allowed as tablespace becomes null for the table -" + (table == null ? "" : ((OracleTable) table).getSchema().getName() + "." + ((OracleTable)table).getName()), null);
					DMPlugin.getDefault().getLog().log(status);
				}
			}
			
			// If nothing blocks, the result carries neither an invalid list nor a sync-before
			// list.
			dependentItems = new DependentCompareItems(item);			
			if(flag) {				
				invalidItemDependentList.add(item);
				dependentItems.setInvalidItems(invalidItemDependentList);
			}
		}
		
		return dependentItems;
	}
	
	public void cleanUp() {}
	
}
