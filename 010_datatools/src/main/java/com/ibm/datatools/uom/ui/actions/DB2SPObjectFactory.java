/*
 * Creates a stored procedure through the routine creation wizard. create finds the active object
 * list editor and turns its model's context container into a structured selection. It then opens
 * StoredProcedureCreateWizard with that selection and the connection info from findConnectionInfo,
 * in a dialog on the active workbench window's shell.
 */
package com.ibm.datatools.uom.ui.actions;

import com.ibm.datatools.routines.ui.wizard.AbstractRoutineCreateWizard;
import com.ibm.datatools.routines.ui.wizard.StoredProcedureCreateWizard;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;

public class  DB2SPObjectFactory extends DBObjectFactory {
	public DB2SPObjectFactory() { }

	public void create() {
		ObjectListEditor ole = Utility.getActiveObjectListEditor();
			// With no active object list editor nothing happens, so the action does nothing
			// outside that editor.
			if(ole != null) {
				IStructuredSelection selection = Utility.createStructuredSelection(ole.model.context.container);
				openRoutineWizard(findConnectionInfo(), selection);
			}
	}
	
	private void openRoutineWizard(ConnectionInfo info, IStructuredSelection input) {
		AbstractRoutineCreateWizard wizard = new StoredProcedureCreateWizard(info);
		wizard.init(AdministratorUIPlugin.getDefault().getWorkbench(), input);
		WizardDialog wizardDialog = new WizardDialog(AdministratorUIPlugin.getDefault()
										.getWorkbench()
										.getActiveWorkbenchWindow()
										.getShell(), (IWizard) wizard);
		// setLaunchedFromDSE is called after init and before the dialog opens, so the flag is
		// already set when the wizard is shown.
		wizard.setLaunchedFromDSE(true);		
        wizardDialog.open();
	}	

	public static String copyright() {
		return "Licensed Materials - Property of Contoso 5724-X85 \ufffd Copyright Contoso Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	}
}
