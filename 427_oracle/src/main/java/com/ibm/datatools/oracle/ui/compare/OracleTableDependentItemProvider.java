/*
 * Applies the schema provider's null-tablespace check to a single "OracleTable" compare item. A
 * "tablespace" or "overflowTablespace" child whose left value (leftToRight true) or right value
 * (otherwise) is null makes the table and that child invalid. All of the table's children, minus
 * the invalid ones, are queued to sync before, and a warning with the schema and table name is
 * logged. Other names return null. A matching name always gets a result with both lists set.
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

public class OracleTableDependentItemProvider implements
ICompareItemDependentItemProvider {

	private List<CompareItem> invalidItemList;
	private List<CompareItem> syncBeforeItemList;
	
	@Override
	public void cleanUp() {
	
	}

	@Override
	public DependentCompareItems getDependentCompareItems(CompareItem item, 	List itemList, boolean leftToRight) {
		DependentCompareItems dependentItems = null;
		invalidItemList = new ArrayList<CompareItem>();
		syncBeforeItemList = new ArrayList<CompareItem>();
		if ("OracleTable".equals(item.getName())) {		
			if(leftToRight == true) {
				if(item.getLeft() != null) {
					// The table for the message comes from the item's own left side, and is read
					// before any tablespace child is checked.
					OracleTable table = (OracleTable)item.getLeft();
					List<CompareItem> knots = item.getChildren();
					for(CompareItem knot : knots) {
						if(knot.getName().equals("tablespace") || knot.getName().equals("overflowTablespace")) {
							if(knot.getLeftValue() == null) {
								invalidItemList.add(item);	
								invalidItemList.add(knot);
								// For example, children [tablespace(null), overflowTablespace,
								// PCTThreshold] give invalid [table, tablespace]. After removeAll,
								// sync-before is [overflowTablespace, PCTThreshold].
								syncBeforeItemList.addAll(knots);
								IStatus status= new Status(IStatus.WARNING, DMPlugin.getDefault().getBundle().getSymbolicName(), IStatus.WARNING, "The sync is not allowed as tablespace becomes null for the table -" + ((OracleTable) table).getSchema().getName() + "." + ((OracleTable)table).getName(), null);
								DMPlugin.getDefault().getLog().log(status);
							}
						}					
					}					
				}
			}
			else {
				// Mirrors the left-to-right branch for right-to-left syncs, using the right table
				// object and right values.
				if(item.getRight() != null) {
					OracleTable table = (OracleTable)item.getRight();
					List<CompareItem> knots = item.getChildren();
					for(CompareItem knot : knots) {
						if(knot.getName().equals("tablespace") || knot.getName().equals("overflowTablespace")) {
							if(knot.getRightValue() == null) {
								invalidItemList.add(item);
								invalidItemList.add(knot);
								syncBeforeItemList.addAll(knots);
								IStatus status= new Status(IStatus.WARNING, DMPlugin.getDefault().getBundle().getSymbolicName(), IStatus.WARNING, "The sync is not allowed as tablespace becomes null for the table -" + ((OracleTable) table).getSchema().getName() + "." + ((OracleTable)table).getName(), null);
								DMPlugin.getDefault().getLog().log(status);	
							}
						}					
					}										
				}
			}
			dependentItems = new DependentCompareItems(item);
			dependentItems.setInvalidItems(invalidItemList);
			// If both tablespace children are null, sync-before holds each child twice. removeAll
			// drops both copies of each tablespace item, leaving [PCTThreshold, PCTThreshold] in
			// the example above.
			syncBeforeItemList.removeAll(invalidItemList);
			dependentItems.setSyncBeforeItems(syncBeforeItemList);
		}
		return dependentItems;
	}

}
