/*
 * Blocks a table's "tablespace" compare item when its value would be null: the left value when
 * leftToRight is true, the right value otherwise. It also logs a warning naming the table. There
 * is no parent check or sibling scan. Other names return null. A matching item always gets a
 * result whose invalid list is empty when the value is present.
 */
package com.ibm.datatools.oracle.ui.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.DependentCompareItems;
import com.ibm.datatools.compare.ui.ICompareItemDependentItemProvider;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.oracle.OracleTable;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class OracleTableTablespaceDependentItemProvider implements ICompareItemDependentItemProvider {
	/**
	 * Recreated per call and handed to the returned result.
	 */
	private List<CompareItem> invalidItemList;
	
	public DependentCompareItems getDependentCompareItems(CompareItem item, List itemList, boolean leftToRight) {
		DependentCompareItems dependentItems = null;
		invalidItemList = new ArrayList<CompareItem>(); 
		
		if ("tablespace".equals(item.getName())) {
			if(leftToRight == true) {
				if(item.getLeftValue() == null){
					// The item's left side is cast to OracleTable. When it is null, the warning
					// keeps only its fixed prefix.
					OracleTable table = (OracleTable)item.getLeft();
					invalidItemList.add(item);	
					IStatus status= new Status(IStatus.WARNING, DMPlugin.getDefault().getBundle().getSymbolicName(), IStatus.WARNING, "The sync is not allowed as tablespace becomes null for the table -" + (table == null ? "" : ((OracleTable) table).getSchema().getName() + "." + ((OracleTable)table).getName()), null);
					DMPlugin.getDefault().getLog().log(status);
				}
			}else {
				if(item.getRightValue() == null){
					OracleTable table = (OracleTable)item.getRight();
					invalidItemList.add(item);
					IStatus status= new Status(IStatus.WARNING, DMPlugin.getDefault().getBundle().getSymbolicName(), IStatus.WARNING, "The sync is not allowed as tablespace becomes null for the table -" + (table == null ? "" : ((OracleTable) table).getSchema().getName() + "." + ((OracleTable)table).getName()), null);
					DMPlugin.getDefault().getLog().log(status);
				}
			}
			// Only the invalid list is set here, so this provider never queues sync-before items.
			dependentItems = new DependentCompareItems(item);
			dependentItems.setInvalidItems(invalidItemList);

		}
		
		return dependentItems;
	}

	public void cleanUp() {}

}
