/*
 * Offers the view-details action, without an icon, for any single selected change-plan model that
 * passes the base provider's isSupported check.
 */
package com.ibm.datatools.uom.ui.internal.actions.changeplan;

import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanModel;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import org.eclipse.jface.viewers.ISelection;

public class ViewChangePlanDetailActionProvider extends
		ChangePlanObjectListActionProvider {
	
	/**
	 * @see com.ibm.datatools.uom.ui.internal.actions.changeplan.ChangePlanObjectListActionProvider#createChangePlanAction(org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	protected ChangePlanBaseAction createChangePlanAction(ISelection selection) {
		// There is no status check; the cast holds because getAction has already confirmed the
		// selection type.
		IChangePlanModel changePlanModel = (IChangePlanModel) ObjectListUtility.getSingleSelectedObject(selection);
		return initializeAction(
				new ViewChangePlanAction(changePlanModel),
				null,
				IAManager.ViewChangePlanDetailActionProvider_View);
	}
	
}
