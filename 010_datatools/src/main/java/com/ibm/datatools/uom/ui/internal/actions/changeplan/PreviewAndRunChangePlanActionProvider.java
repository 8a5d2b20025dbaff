/*
 * Offers the preview-and-run action for a single selected change plan, except when that plan is
 * pending and not open. The base provider's getAction calls this only after isSupported confirms
 * the single selected object is a change-plan model, so the casts hold on that path.
 */
package com.ibm.datatools.uom.ui.internal.actions.changeplan;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.ChangePlanStatus;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanModel;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;

import org.eclipse.jface.viewers.ISelection;

public class PreviewAndRunChangePlanActionProvider extends
		ChangePlanObjectListActionProvider {

	/**
	 * @see com.ibm.datatools.uom.ui.internal.actions.changeplan.ChangePlanObjectListActionProvider#createChangePlanAction(org.eclipse.jface.viewers.ISelection)
	 */
	protected ChangePlanBaseAction createChangePlanAction(ISelection selection) {
		IChangePlanModel cpm = (IChangePlanModel) ObjectListUtility.getSingleSelectedObject(selection);
		ChangePlan cp = cpm.getChangePlan();
		// Example: status PENDING with isOpen false gives null, so no menu item appears. PENDING
		// with the plan open, or any other status, yields the action. A null plan skips the status
		// test and also yields the action.
		if (cp != null && cp.getStatus().equals(ChangePlanStatus.PENDING) && !cp.isOpen()) {
			return null;
		}
		return createPreviewAction(selection);		
	}
	
	/**
	 * Reads the selection again and builds the action with its icon and localized label; the label
	 * also serves as the tooltip.
	 */
	protected ChangePlanBaseAction createPreviewAction(ISelection selection){	
		IChangePlanModel cpm = (IChangePlanModel) ObjectListUtility.getSingleSelectedObject(selection);
		return initializeAction(
			new PreviewAndRunChangePlanAction(cpm),
			IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/reviewChangePlan.gif"),
			IAManager.PreviewAndRunChangePlanActionProvider_Preview_Deploy);
	}
		
	public static String copyright() {
	  return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}
