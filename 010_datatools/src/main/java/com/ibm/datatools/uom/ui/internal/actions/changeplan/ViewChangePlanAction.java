/*
 * Shows the details of the selected change plan through ShowChangePlanDetailAction, passing the
 * model's parent database and its plan.
 */
package com.ibm.datatools.uom.ui.internal.actions.changeplan;

import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanModel;
import com.ibm.datatools.uom.ui.internal.actions.ShowChangePlanDetailAction;

public class ViewChangePlanAction extends ChangePlanBaseAction {

	public ViewChangePlanAction(IChangePlanModel selectedObject){
		super(selectedObject);
	}
	
	/**
	 * @see com.ibm.datatools.uom.ui.internal.actions.changeplan.ChangePlanBaseAction#run()
	 */
	public void run() {
		// Without a model there is nothing to show, so the action returns.
		if (this.selectedObject == null)
			return;						
		ShowChangePlanDetailAction.showChangePlanPKViewDetail(this.selectedObject.getParent(), this.selectedObject.getChangePlan());
	}
	
	public static String copyright() {
	  return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}
