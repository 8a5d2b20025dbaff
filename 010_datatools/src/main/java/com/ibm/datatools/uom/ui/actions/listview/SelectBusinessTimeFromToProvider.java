/*
 * Supplies the business-time FROM...TO select action for the object list. getAction builds a
 * SelectTemporalDataAction with type 4 only when canEnable accepts the selection. canEnable needs
 * a structured selection whose first element passes the base class version check and whose table
 * has at least one business-time period.
 */
package com.ibm.datatools.uom.ui.actions.listview;

import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2PeriodType;
import com.ibm.db.models.db2.DB2Table;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class SelectBusinessTimeFromToProvider extends SelectTemporalDataProvider {

	/**
	 * temporal type
	 */

	private static int TYPE_BUSINESS_FROM_TO = 4;

	/**
	 * Create action.
	 * 
	 * @param selection
	 *            ISelection object
	 * 
	 * @return Action
	 */

	@Override
	public Action getAction(ISelection selection) {

		if (canEnable(selection)) {
			SelectTemporalDataAction selectDataAction = new SelectTemporalDataAction(
					IAManager.BUS_TIME_FROM_TO, TYPE_BUSINESS_FROM_TO);
			// The action keeps the selection so that running it can later read the chosen table.
			selectDataAction.selectionChanged(selection);
			return selectDataAction;
		}
		// Null means no action is offered for this selection.
		return null;
	}

	/**
	 * Check to see if an action could be enabled.
	 * 
	 * @param sel
	 *            ISelection object
	 * 
	 * @return boolean
	 * 
	 */

	protected boolean canEnable(ISelection sel) {

		if ((sel instanceof IStructuredSelection)
				&& super.isTemporalSupported((IStructuredSelection) sel)) {

			Object obj = ((IStructuredSelection) sel).getFirstElement();
			DB2Table table = (DB2Table) obj;

			EList periodList = table.getPeriods();
			Iterator iter = periodList.iterator();
			while (iter.hasNext()) {
				DB2Period period = (DB2Period) iter.next();
				// The first business-time period found ends the scan. A table with only other
				// periods, or none, falls through to false.
				if (period.getType() == DB2PeriodType.BUSINESS_TIME_LITERAL) {
					return true;
				}

			}
			return false;
		}
		return false;
	}

}
