/*
 * Opens the same preview-and-run dialog as PreviewAndRunChangePlanAction, but with its last flag
 * set to true. It uses the selected change plan and the connection of the active editor.
 */
package com.ibm.datatools.uom.ui.internal.actions.changeplan;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanModel;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

class PreviewUndoScriptAction extends ChangePlanBaseAction{

	public PreviewUndoScriptAction(IChangePlanModel model){
		super(model);
	}
	
	/**
	 * @see com.ibm.datatools.uom.ui.internal.actions.changeplan.ChangePlanBaseAction#run()
	 */
	public void run() {
		// Without a model there is no plan, so the action does nothing.
		if (this.selectedObject == null)
			return;		
		ChangePlan changePlan = this.selectedObject.getChangePlan();
		ObjectListEditor ole = Utility.getActiveObjectListEditor();
		ConnectionInfo connInfo = ole.getConnectionProfile();
		// Only the fourth argument differs from PreviewAndRunChangePlanAction; both actions obtain
		// the plan and the connection in the same way.
		Utility.showPreviewAndRunDialog(connInfo, changePlan, true, true);
	}
	
	public static String copyright() {
	  return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

}
