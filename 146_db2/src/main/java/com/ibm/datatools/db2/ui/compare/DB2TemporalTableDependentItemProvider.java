/*
 * Decides, for one compare item about to be synced, which items must be synced before it and which
 * must be refused, and returns both lists in a DependentCompareItems. A history-table item that
 * would be copied alone at the top of the tree, or with its schema outside the comparison, is
 * refused and a warning is logged. A top-level or out-of-scope table item has its children queued
 * with columns first and is itself refused. A temporal table whose name differs across sides pulls
 * in its own name child and the sibling item for its history table. isHistoryTableSchemaNotInScope
 * supplies the schema and tree-depth test used by each branch.
 */
package com.ibm.datatools.db2.ui.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.DependentCompareItems;
import com.ibm.datatools.compare.ui.ICompareItemDependentItemProvider;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class DB2TemporalTableDependentItemProvider implements ICompareItemDependentItemProvider {

	/**
	 * Warning logged when a history-table sync is refused but its schema is not the reason.
	 */
	private static final String MSG_SCHEMA_LVL = "The history table is synced only when the comparison is performed at the schema level.";
	
	private static final String MSG_HISTORY_TABLE_OUT_OF_SCOPE = "The history table has not been synced as it is in a different schema that is not in the comparison scope.";
	
	/**
	 * No state is kept between calls, so there is nothing to release.
	 */
	public void cleanUp() {
	}

	public DependentCompareItems getDependentCompareItems(
			CompareItem item, List itemList, boolean leftToRight) {
		boolean isLeftTemporal = false, isRightTemporal = false;
		String leftHistoryTableName = null, rightHistoryTableName = null;
		String leftTableName = null, rightTableName = null;
		List<CompareItem> dependentList = new ArrayList<CompareItem>();
		List<CompareItem> invalidList = new ArrayList<CompareItem>();
		
		// Both lists are attached before any branch runs, so every return hands back this one
		// object and items added to the lists later still show up in the result.
		DependentCompareItems dependentItems = new DependentCompareItems(item);
		dependentItems.setSyncBeforeItems(dependentList);
		dependentItems.setInvalidItems(invalidList);
		
		/* Scenario 1: The history table is being synced on its own and its parent is a schema. 
		 *             In this case we should not allow the sync
		*/
		if( item.getName().equals("historyTable")  && (item.getParent().getParent() == null || isHistoryTableSchemaNotInScope(item)) ){
			// Refuse only when the side being copied from has a history table: leftToRight reads
			// the left table, otherwise the right.
			boolean historyTableAdded = false;
			if( leftToRight ){
				if( ((DB2Table)item.getLeft()).getHistoryTable() != null )
					historyTableAdded = true;
			} else if( ((DB2Table)item.getRight()).getHistoryTable() != null )
				historyTableAdded = true;
			
			if( historyTableAdded ){
				String warningMessage;
				if(isHistoryTableSchemaNotInScope(item)){
					warningMessage = MSG_HISTORY_TABLE_OUT_OF_SCOPE;
				}else{
					warningMessage = MSG_SCHEMA_LVL;
				}
				// Marking the item invalid and returning at once keeps it out of the sync; the
				// warning goes to the plugin log under the bundle's symbolic name.
				invalidList.add( item );
				IStatus status = new Status(IStatus.WARNING, DMPlugin.getDefault().getBundle().getSymbolicName(), IStatus.WARNING, warningMessage, null);
				DMPlugin.getDefault().getLog().log(status);
			}
			return dependentItems;
		}
		
		/* Scenario 2: If a table is added or dropped then we need to add the name 
		 *             property so that name is set after the table is added and before
		 *             the table is dropped.
		 */
		if( item.getLeft() instanceof DB2Table ){
			// A table whose parent item is already in itemList is skipped, so its names and
			// temporal flags stay unset and the name-sync step below never runs for it.
			boolean processItem = true;
			if( item.getParent() != null ){
				CompareItem parent = item.getParent();
				if( itemList.contains( parent ) )
					processItem = false;
			}
			if(processItem){
				DB2Table table = (DB2Table)item.getLeft();
				if(table != null){
					leftTableName = table.getName();
	               // A table counts as temporal if it has a history table or at least one period,
	               // but only the history table supplies a name to look for later.
	               if(table.getHistoryTable() != null){
	                  leftHistoryTableName = table.getHistoryTable().getName();
	                  isLeftTemporal = true;
	               }
	               if(table.getPeriods() != null && table.getPeriods().size() > 0){
	                 isLeftTemporal = true;
	               }
				}
			}
		}
		// Same gathering for the target-side table.
		if( item.getRight() instanceof DB2Table ){
			boolean processItem = true;
			if( item.getParent() != null ){
				CompareItem parent = item.getParent();
				if( itemList.contains( parent ))
					processItem = false;
			}
			if(processItem){
				DB2Table table = (DB2Table)item.getRight();
				rightTableName = table.getName();
				if(table != null){
					if(table.getHistoryTable() != null){
						rightHistoryTableName = table.getHistoryTable().getName();
						isRightTemporal = true;
					}
					if(table.getPeriods() != null && table.getPeriods().size() > 0){
						isRightTemporal = true;
					}
				}
			}
		}
		
		
        /* Scenario 3: The history table is being synced as part of the parent table but the
         *             parent schema is not being compared. In this case we should just sync 
         *             the history table items without any other items.
         */
		if( item.getParent() == null || isHistoryTableSchemaNotInScope(item)){
			// Reached for a top-level item or one whose history table lies in another schema; each
			// child named historyTable triggers the same source-side check as above.
			List children = item.getChildren();
			Iterator childIterator = children.iterator();
			while(childIterator.hasNext()) {
				CompareItem childItem = (CompareItem)childIterator.next();
				if( childItem.getName().equals("historyTable")  ){
					boolean historyTableAdded = false;
					if( leftToRight ){
						// One side may be null here, for example a table that exists only on one
						// side, so each side is null-checked before the cast.
						if( item.getLeft() != null && ((DB2Table)item.getLeft()).getHistoryTable() != null )
							historyTableAdded = true;
					} else if( item.getRight() != null && ((DB2Table)item.getRight()).getHistoryTable() != null )
						historyTableAdded = true;
					
					if( historyTableAdded ){
						// Hunt down the columns and add them first.
				 		List childItems = item.getChildren();
				 		Iterator childItemsIterator = childItems.iterator();
				 		while(childItemsIterator.hasNext()) {
				 			CompareItem it = (CompareItem)childItemsIterator.next();
				 			// Columns are collected first, for example children name,
				 			// historyTable, C1, C2 synced left to right give C1, C2, name,
				 			// historyTable.
				 			if (it.getLeft() instanceof DB2Column && leftToRight) {
				 				dependentList.add(it);
				 			} else if (it.getRight() instanceof DB2Column && !leftToRight) {
				 				dependentList.add(it);
				 			}
				 		}
				 		
				 		// add the remaining children after the columns
				 		List childItemsCopy = new ArrayList();
				 		// Working on a copy leaves the item's own child list unchanged while the
				 		// columns already queued are removed.
				 		childItemsCopy.addAll( childItems );
				 		childItemsCopy.removeAll( dependentList );
				 		dependentList.addAll( childItemsCopy );
				 		
				 		// The historyTable child and the table item itself are both refused, while
				 		// all of the table's children stay in the sync-before list.
				 		invalidList.add( childItem );
				 		invalidList.add( item );
						String warningMessage;
						if(isHistoryTableSchemaNotInScope(item)){
							warningMessage = MSG_HISTORY_TABLE_OUT_OF_SCOPE;
						}else{
							warningMessage = MSG_SCHEMA_LVL;
						}
				 		IStatus status = new Status(IStatus.WARNING, DMPlugin.getDefault().getBundle().getSymbolicName(), IStatus.WARNING, warningMessage, null);
						DMPlugin.getDefault().getLog().log(status);
					}
				}
			}
		}
		
		// For a temporal table the rename must travel with its history table.
		if (isLeftTemporal || isRightTemporal) {
			// if we know the name will not be changed we do not need to
			// sync the name field.
			if (leftTableName != null && rightTableName != null
					&& leftTableName.equals(rightTableName)) {
				// Equal names on both sides mean no rename, so nothing extra is queued.
				return dependentItems;
			}
			// When both sides have a history table the right-side name wins because it is assigned
			// last, for example left H1 and right H2 give H2.
			String historyTableName = null;
			if (leftHistoryTableName != null)
				historyTableName = leftHistoryTableName;
			if (rightHistoryTableName != null)
				historyTableName = rightHistoryTableName;
			/* Syncs the name of the temporal table together with the
			 * compare item of its history table from the same parent.
			 */
			if (item.getParent() != null && historyTableName != null) {
				// The table's own name child is queued so the new name is applied together with
				// the history table item.
				List<CompareItem> tableChildren = item.getChildren();
				if (tableChildren != null) {
					for (CompareItem tableChildItem : tableChildren) {
						if ("name".equals(tableChildItem.getName()))
							dependentList.add(tableChildItem);
					}
				}
				// Siblings under the same parent are matched by table name, using the left value
				// when it is a DB2Table and the right value otherwise, and are queued only if not
				// already in itemList.
				List childItems = item.getParent().getChildren();
				Iterator childItemsIterator = childItems.iterator();
				while (childItemsIterator.hasNext()) {
					CompareItem it = (CompareItem) childItemsIterator.next();
					if (it.getLeftValue() != null
							&& it.getLeftValue() instanceof DB2Table) {
						DB2Table table = (DB2Table) it.getLeftValue();
						if (historyTableName.equals(table.getName())
								&& !itemList.contains(it))
							dependentList.add(it);
					} else if (it.getRightValue() != null
							&& it.getRightValue() instanceof DB2Table) {
						DB2Table table = (DB2Table) it.getRightValue();
						if (historyTableName.equals(table.getName())
								&& !itemList.contains(it))
							dependentList.add(it);
					}
				}
				return dependentItems;
			}
		}
		
		return dependentItems;
	}
	
	/**
	 * True only when a side's history table sits in a different schema from its table and the item
	 * is near the top of the compare tree.
	 */
	private boolean isHistoryTableSchemaNotInScope(CompareItem item){
		DB2Table leftTable = (DB2Table)item.getLeft();
		DB2Table rightTable = (DB2Table)item.getRight();
		DB2Table leftHistoryTable = null;
		DB2Table rightHistoryTable = null;
		
		if( leftTable != null ){
			leftHistoryTable = leftTable.getHistoryTable();
		}
		if( rightTable != null ){
			rightHistoryTable = rightTable.getHistoryTable();
		}
		
		boolean isSchemaDifferent = false;
		
		if (leftHistoryTable != null ) {
		    // Each side is compared on its own, and a schema mismatch on either side sets the
		    // flag.
		    if (!leftTable.getSchema().equals(leftHistoryTable.getSchema())) {
		    	isSchemaDifferent = true;
		    }
		}
		
		if (rightHistoryTable != null ) {
		    if (!rightTable.getSchema().equals(rightHistoryTable.getSchema())) {
		    	isSchemaDifferent = true;
		    }
		}
		
		if (isSchemaDifferent){
			// A historyTable item sits one level below its table, so its depth checks go one
			// parent further up; for example a table item whose parent has no parent returns true.
			if( item.getName().equals("historyTable")  ){
				if(item.getParent().getParent() == null){
					return true;
				} else if(item.getParent().getParent().getParent() == null ){
					return true;
				}else{
					return false;
				}
			}else{
				if( item.getParent() == null){
					return true;
				} else if(item.getParent().getParent() == null ){
					return true;
				}else{
					return false;
				}
			}
		}
		
		return false;
	}

}
