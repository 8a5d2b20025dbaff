package com.ibm.datatools.uom.ui.actions.listview;

import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.db.models.db2.DB2Table;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Offers the system-time BETWEEN ... AND query; type 2 selects the "system_time between" template.
 */
public class SelectSystemTimeBetweenAndProvider extends SelectTemporalDataProvider {

	/**
	 * temporal type system between and 
	 */

	private static int TYPE_SYSTEM_BETWEEN_AND = 2;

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
					IAManager.SYS_TIME_BETWEEN_AND, TYPE_SYSTEM_BETWEEN_AND);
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

		// Enabled only for a temporally supported table that has a history table.
		if ((sel instanceof IStructuredSelection)
				&& super.isTemporalSupported((IStructuredSelection) sel)) {

			Object obj = ((IStructuredSelection) sel).getFirstElement();
			DB2Table table = (DB2Table) obj;

			if (table.getHistoryTable() != null)
				 return true;
			
			return false;
		}
		return false;
	}

}
