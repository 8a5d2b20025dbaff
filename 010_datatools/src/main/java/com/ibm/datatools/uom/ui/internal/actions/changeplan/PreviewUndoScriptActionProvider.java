/*
 * Offers the undo-script preview action for any single selected change-plan model. Unlike the
 * preview-and-run provider, it applies no status or open-state check.
 */
package com.ibm.datatools.uom.ui.internal.actions.changeplan;

import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanModel;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;

import org.eclipse.jface.viewers.ISelection;

public class PreviewUndoScriptActionProvider extends
		ChangePlanObjectListActionProvider {

	/**
	 * @see com.ibm.datatools.uom.ui.internal.actions.changeplan.ChangePlanObjectListActionProvider#createChangePlanAction(org.eclipse.jface.viewers.ISelection)
	 */
	protected ChangePlanBaseAction createChangePlanAction(ISelection selection) {
		IChangePlanModel singleSelectedObject = (IChangePlanModel) ObjectListUtility.getSingleSelectedObject(selection);
		// An action is returned whatever the plan's status or open state.
		return createPreviewAction(selection);
	}
	
	/**
	 * Reads the selection again; when reached through getAction, the isSupported check guarantees
	 * the cast holds.
	 */
	protected ChangePlanBaseAction createPreviewAction(ISelection selection){	
		IChangePlanModel cpm = (IChangePlanModel) ObjectListUtility.getSingleSelectedObject(selection);
		return initializeAction(
			new PreviewUndoScriptAction(cpm),
			IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/undoScript.gif"),
			IAManager.PreviewUndoScriptActionProvider_Preview_Undo);
	}
}
