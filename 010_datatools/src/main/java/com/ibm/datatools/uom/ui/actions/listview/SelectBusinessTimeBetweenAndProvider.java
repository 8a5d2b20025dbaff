package com.ibm.datatools.uom.ui.actions.listview;

import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2PeriodType;
import com.ibm.db.models.db2.DB2Table;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Provide a SelectTemporalDataAction that lets a user 
 * query the development data for BUSINESS TIME BETWEEN AND data
 *
 */
public class SelectBusinessTimeBetweenAndProvider extends SelectTemporalDataProvider {

	/**
	 * Query type code passed to SelectTemporalDataAction for this provider.
	 */
	private static int TYPE_BUSINESS_BETWEEN_AND = 5;

	/**
	 * Create the SelectTemporalDataAction to select Data with specified date
	 * @param selection
	 */	
	public Action getAction(ISelection selection)
	{
		// Returns null when the selection does not qualify, so callers must check before adding
		// the action.
		if (canEnable(selection)){
			SelectTemporalDataAction action = new SelectTemporalDataAction(IAManager.BUS_TIME_BETWEEN_AND, TYPE_BUSINESS_BETWEEN_AND);
			// The new action receives the selection so it queries the same table.
			action.selectionChanged(selection);
			return action;
		}
		return null;
	}

	/**
	 * Check if the provider should enable the action
	 * @return boolean
	 */	
	protected boolean canEnable(ISelection sel)
	{
		if (sel instanceof IStructuredSelection){
			//Super class will make sure that most basic checks are satisfied
			if ( super.isTemporalSupported((IStructuredSelection) sel) ){
				// The cast assumes isTemporalSupported has already confirmed the first element is
				// a DB2Table.
				Object obj = ((IStructuredSelection) sel).getFirstElement();
				DB2Table table = (DB2Table) obj;
				EList<DB2Period> periods = table.getPeriods();
				for (DB2Period period: periods){
					// One business time period is enough; a table with only other period types is
					// rejected.
					if (period.getType()==DB2PeriodType.BUSINESS_TIME_LITERAL){
						return true;
					}
				}
				return false;
			}
		}		
		return false;
	}
}
