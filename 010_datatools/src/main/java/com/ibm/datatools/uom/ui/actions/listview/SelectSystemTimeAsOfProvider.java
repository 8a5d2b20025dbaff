package com.ibm.datatools.uom.ui.actions.listview;

import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.db.models.db2.DB2Table;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Offers the system-time AS OF query; the value 0 must match the "system_time as" case in
 * SelectTemporalDataAction.getTemplate.
 */
public class SelectSystemTimeAsOfProvider extends SelectTemporalDataProvider {

	/**
	 * temporal type system as of 
	 */

	private static int TYPE_SYSTEM_AS_OF = 0;

	/**
	 * Create action.
	 * 
	 * @param selection ISelection object
	 * 
	 * @return Action
	 */

	@Override
	public Action getAction(ISelection selection) {

		if (canEnable(selection)) {
			SelectTemporalDataAction selectDataAction = new SelectTemporalDataAction(
					IAManager.SYS_TIME_AS_OF, TYPE_SYSTEM_AS_OF);
			selectDataAction.selectionChanged(selection);
			return selectDataAction;
		}
		return null;
	}

	/**
	 * Check to see if an action could be enabled.  
	 * 
	 * @param sel sel ISelection object
	 * 
	 * @return boolean
	 * 
	 */

	protected boolean canEnable(ISelection sel) {

		// Only a table with a history table can be queried by system time.
		if ((sel instanceof IStructuredSelection)
				&& super.isTemporalSupported((IStructuredSelection) sel)) {

			Object obj = ((IStructuredSelection) sel).getFirstElement();
			// Safe cast because isTemporalSupported accepted only LUW or zSeries tables.
			DB2Table table = (DB2Table) obj;
			
			if (table.getHistoryTable() != null) return true;
			
			return false;
		}
		return false;
	}

}
