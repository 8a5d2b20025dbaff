/*
 * Supplies sync-before items when a DB2 schema compare item is synchronized. For each child pair
 * of tables whose names differ and whose source-side table has a history table, the table's "name"
 * compare items are queued to sync first. The source side is the left table when aligning left to
 * right and the right table otherwise.
 */
package com.ibm.datatools.db2.ui.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.DependentCompareItems;
import com.ibm.datatools.compare.ui.ICompareItemDependentItemProvider;
import com.ibm.db.models.db2.DB2Table;

import java.util.ArrayList;
import java.util.List;

public class DB2SchemaTemporalDependentItemProvider implements
		ICompareItemDependentItemProvider {

	@Override
	public void cleanUp(){
	}

	@SuppressWarnings("unchecked")
	public DependentCompareItems getDependentCompareItems(CompareItem item,
			List itemList, boolean alignLeftToRight) {
		DependentCompareItems dependentItems = new DependentCompareItems(item);
		List syncBeforeDependentItems = new ArrayList();
		dependentItems.setSyncBeforeItems(syncBeforeDependentItems);

		// An item not named "DB2Schema" gets a result with an empty sync-before list.
		if(item.getName().equals("DB2Schema")){
			List<CompareItem> schemaChildren = item.getChildren();
			for(CompareItem childItem : schemaChildren){
				if(childItem.getLeft() instanceof DB2Table && childItem.getRight() instanceof DB2Table){
					DB2Table leftTable = (DB2Table)childItem.getLeft();
					DB2Table rightTable = (DB2Table)childItem.getRight();
					// Only pairs with differing names, that is renamed tables, can add items.
					if(leftTable.getName().equals(rightTable.getName()))
						continue;
					if(alignLeftToRight){
						if(leftTable.getHistoryTable() != null){
							List<CompareItem> tableChildren = childItem.getChildren();
							for(CompareItem tableChild : tableChildren){
								// Only the child compare item for the table name is added, not the
								// table's other children.
								if(tableChild.getName().equals("name")){
									syncBeforeDependentItems.add(tableChild);
								}
							}
						}
						else
							continue;
					}
					else{
						if(rightTable.getHistoryTable() != null){
							List<CompareItem> tableChildren = childItem.getChildren();
							for(CompareItem tableChild : tableChildren){
								if(tableChild.getName().equals("name")){
									syncBeforeDependentItems.add(tableChild);
								}
							}
						}
					}
				}
			}
			return dependentItems;
		}
		else
			return dependentItems;
	}

}
