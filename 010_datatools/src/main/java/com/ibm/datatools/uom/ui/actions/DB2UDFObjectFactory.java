/*
 * Creates a user-defined function through the routine creation wizard. create finds the active
 * object list editor and wraps its model's context container in a structured selection. It then
 * opens UserDefinedFunctionCreateWizard with that selection and the connection info from
 * findConnectionInfo, in a dialog on the active workbench window's shell.
 */
package com.ibm.datatools.uom.ui.actions;

import com.ibm.datatools.routines.ui.wizard.AbstractRoutineCreateWizard;
import com.ibm.datatools.routines.ui.wizard.UserDefinedFunctionCreateWizard;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;

public class  DB2UDFObjectFactory extends DBObjectFactory {
	public DB2UDFObjectFactory() { }

	public void create() {
		ObjectListEditor ole = Utility.getActiveObjectListEditor();
		// Without an active object list editor, create returns and no wizard opens.
		if(ole != null) {
			IStructuredSelection selection = Utility.createStructuredSelection(ole.model.context.container);
			openRoutineWizard(findConnectionInfo(), selection);
		}
	}

	private void openRoutineWizard(ConnectionInfo info, IStructuredSelection input) {
		// The first constructor argument is null; only the connection info comes from
		// findConnectionInfo.
		AbstractRoutineCreateWizard wizard = new UserDefinedFunctionCreateWizard(null, info);
		wizard.init(AdministratorUIPlugin.getDefault().getWorkbench(), input);
		WizardDialog wizardDialog = new WizardDialog(AdministratorUIPlugin.getDefault()
										.getWorkbench()
										.getActiveWorkbenchWindow()
										.getShell(), (IWizard) wizard);
		wizard.setLaunchedFromDSE(true);		
        wizardDialog.open();
	}	
	
	public static String copyright() {
		return "Licensed Materials - Property of Contoso 5724-X85 \ufffd Copyright Contoso Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	}
}
