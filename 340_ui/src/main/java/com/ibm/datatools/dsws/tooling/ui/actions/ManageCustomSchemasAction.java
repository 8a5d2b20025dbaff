/*
 * Opens a Manage Custom Schemas wizard for each selected web service folder, one after another,
 * parented to the active shell of the current display; other selected objects are ignored.
 */
package com.ibm.datatools.dsws.tooling.ui.actions;

import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.wizards.schema.ManageCustomSchemasWizard;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class ManageCustomSchemasAction extends AbstractDSWSAction {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsws.tooling.ui.actions.AbstractDSWSAction#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		Object[] objs = getSelectedObjects();
		
		for (int i = 0; i < objs.length; i++) {
			Object obj = objs[i];
			if (obj instanceof WebServiceFolder)  {
				run((WebServiceFolder)obj);
			}
		}
	}
	
	/**
	 * Launches the Manage Custom Schemas wizard
	 * @param folder
	 */
	private void run(WebServiceFolder folder) {
		ManageCustomSchemasWizard wizard = new ManageCustomSchemasWizard(folder);
		
		// Display.getCurrent returns null off the UI thread, so this has to run on the UI thread.
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		// The dialog blocks, so the wizard for the next selected folder opens only after this one
		// closes.
		dialog.open();
	}
	

}
