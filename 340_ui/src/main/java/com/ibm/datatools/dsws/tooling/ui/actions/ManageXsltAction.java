/*
 * Opens a Manage XSLT wizard for each selected operation folder, one at a time, parented to the
 * active shell of the current display; selected objects of any other type are ignored.
 */
package com.ibm.datatools.dsws.tooling.ui.actions;

import com.ibm.datatools.dsws.tooling.ui.folders.OperationFolder;
import com.ibm.datatools.dsws.tooling.ui.wizards.xslt.ManageXsltWizard;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class ManageXsltAction extends AbstractDSWSAction {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsws.tooling.ui.actions.AbstractDSWSAction#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		
		Object[] objs = getSelectedObjects();
		
		for (int i = 0; i < objs.length; i++) {
			Object obj = objs[i];
			if (obj instanceof OperationFolder)  {
				run((OperationFolder)obj);
			}
		}
	}
	
	/**
	 * Launches the Manage XSLT wizard
	 * @param folder
	 */
	private void run(OperationFolder folder) {
		ManageXsltWizard wizard = new ManageXsltWizard(folder);
		
		// Display.getCurrent returns null when called off the UI thread, so this must run on the
		// UI thread.
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		dialog.open();
	}

}
