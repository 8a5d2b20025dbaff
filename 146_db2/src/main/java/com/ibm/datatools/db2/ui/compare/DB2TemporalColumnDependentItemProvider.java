/*
 * Marks a compare item as invalid when syncing it would delete a temporal period or transaction-id
 * column from the target table, and logs a warning for it to the plugin log. The column is taken
 * from the item's right side when that holds a column, otherwise from its left, and the check
 * applies only to items that have a parent.
 */
package com.ibm.datatools.db2.ui.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.DependentCompareItems;
import com.ibm.datatools.compare.ui.ICompareItemDependentItemProvider;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Table;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class DB2TemporalColumnDependentItemProvider implements
		ICompareItemDependentItemProvider {

	@Override
	public void cleanUp(){
	}

	@SuppressWarnings("unchecked")
	public DependentCompareItems getDependentCompareItems(CompareItem item,
			List itemList, boolean alignLeftToRight) {
		DependentCompareItems dependentItems = new DependentCompareItems(item);
		List invalidItemsList = new ArrayList();
		
		//Check if the current item is indeed a temporal column compare item
		boolean isTemporalColumnCompareItem = false;
		DB2Column originalColumn = null;
		if(item.getLeft() instanceof DB2Column){
			originalColumn = (DB2Column)item.getLeft();
		}
		// When both sides hold columns, the right one overrides the left because this check runs
		// second.
		if(item.getRight() instanceof DB2Column){
			originalColumn = (DB2Column)item.getRight();
		}
		if(originalColumn != null && TemporalUtility.isTemporalPeriodOrTransIdColumn(originalColumn))
			isTemporalColumnCompareItem = true;

		if(isTemporalColumnCompareItem && item.getParent() != null){
			List tableChildCompareItems = item.getParent().getChildren();
			tableChildCompareItems.iterator();

			DB2Table left = (DB2Table)item.getParent().getLeft();
			DB2Table right = (DB2Table)item.getParent().getRight();
			//A sync that would delete the temporal column on the target side
			//is marked as an invalid item
			if((alignLeftToRight && item.getRight()!=null && item.getLeft() == null) || (!alignLeftToRight && item.getLeft() != null && item.getRight() == null)){
				invalidItemsList.add(item);

				// Log the invalid item
				IStatus status = new Status(
											IStatus.WARNING,
											DMPlugin.getDefault().getBundle().getSymbolicName(),
											IStatus.WARNING,
											"The sync is not allowed as it is resulting in the deletion of a temporal column. The temporal periods can be synced instead",
											null);
				DMPlugin.getDefault().getLog().log(status);
			}
		}

		// When there is no invalid item, the result's invalid list is left unset.
		if(invalidItemsList.size()>0)
			dependentItems.setInvalidItems(invalidItemsList);

		return dependentItems;
	}

}
