/*
 * Offers the view-change-report action only for a selected change plan whose status is DEPLOYED.
 * In every other case no menu item is produced.
 */
package com.ibm.datatools.uom.ui.internal.actions.changeplan;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.ChangePlanStatus;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanModel;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;

import org.eclipse.jface.viewers.ISelection;

public class ViewChangeReportActionProvider extends
		ChangePlanObjectListActionProvider {
	
	protected ChangePlanBaseAction createChangePlanAction(ISelection selection)
	{		
		IChangePlanModel cpm = (IChangePlanModel) ObjectListUtility.getSingleSelectedObject(selection);
		ChangePlan cp = cpm.getChangePlan();
		// Example: a DEPLOYED plan gives the action with its report icon and label. PENDING or any
		// other status gives null, and so does a model with no plan; in those cases getAction
		// returns null.
		if (cp != null && cp.getStatus().equals(ChangePlanStatus.DEPLOYED)) {
			return 
				initializeAction(
						new ViewChangeReportScriptAction(cpm), 
						IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/viewChangeReport.gif"),
						IAManager.ViewChangeReportActionProvider_View_Change_Report);
		}
		else {
			return null;
		}
	}
		
	public static String copyright() {
	  return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}
