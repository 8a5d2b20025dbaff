/*
 * Offers the rename action, with a localized label and no icon, for any single selected
 * change-plan model; the null image descriptor is passed straight to setImageDescriptor.
 */
package com.ibm.datatools.uom.ui.internal.actions.changeplan;

import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanModel;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import org.eclipse.jface.viewers.ISelection;

public class RenameChangePlanActionProvider  extends ChangePlanObjectListActionProvider {

	/**
	 * @see com.ibm.datatools.uom.ui.internal.actions.changeplan.ChangePlanObjectListActionProvider#createChangePlanAction(org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	protected ChangePlanBaseAction createChangePlanAction(ISelection selection) {
		// There is no status check, so every selection that passes isSupported gets the action.
		IChangePlanModel cpm = (IChangePlanModel) ObjectListUtility.getSingleSelectedObject(selection);
		return initializeAction(
				new RenameChangePlanAction(cpm),
				null,
				IAManager.RenameChangePlanActionProvider_Rename);
	}
	
	
}
