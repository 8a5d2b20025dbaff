/*
 * Builds the Edit action for a single selected change plan in the object list. The action is
 * enabled unless the plan is already open or its status is DEPLOYED.
 */
package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.ChangePlanStatus;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanModel;
import com.ibm.datatools.uom.ui.internal.actions.changeplan.ChangePlanBaseAction;
import com.ibm.datatools.uom.ui.internal.actions.changeplan.ChangePlanObjectListActionProvider;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import org.eclipse.jface.viewers.ISelection;

/**
  * <p>
  * This class provides the "Edit" action for a selected change plan.
  * </p>
  *
  */
  public class EditChangePlanActionProvider extends ChangePlanObjectListActionProvider {

	@Override
	protected ChangePlanBaseAction createChangePlanAction(ISelection selection) {
		// The single selected object is cast directly, so the selection must hold an
		// IChangePlanModel.
		IChangePlanModel changePlanModel = (IChangePlanModel)ObjectListUtility.getSingleSelectedObject(selection);
		ChangePlanBaseAction action = initializeAction(
        		new EditChangePlanAction(changePlanModel), 
        		null, 
        		IAManager.EditChangePlanActionProvider_Edit);
		// Enabled by default; the check below can only turn it off.
		action.setEnabled(true);
		
		ChangePlan changePlan = changePlanModel.getChangePlan();
		// Example: a plan that is already open, or one that is closed but deployed, gets a
		// disabled Edit entry.
		if (changePlan.isOpen() || isDeployed(changePlan)) {
			action.setEnabled(false);
		}
		
		return action;
	}
	
	private static boolean isDeployed(ChangePlan changePlan) {
		// Compares the status to DEPLOYED by calling equals on the returned value, so getStatus
		// must not return null here.
		return changePlan.getStatus().equals(ChangePlanStatus.DEPLOYED);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	}

}
