/*
 * Gathers web service folders from the current selection into one list without duplicates, then
 * opens a single export wizard over that list. A services folder adds each of its children, and a
 * lone service folder adds itself. Other selected objects are ignored. The list is an instance
 * field that is cleared at the start of every run, so it holds only the latest selection.
 */
package com.ibm.datatools.dsws.tooling.ui.actions;

import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServicesFolder;
import com.ibm.datatools.dsws.tooling.ui.wizards.export.ExportWebServiceWizard;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.wizard.WizardDialog;

/**
 * Exports the selected DSWS web services
 */
public class ExportAction extends AbstractDSWSAction {

	/**
	 * Keeps folders in the order they first appear, and is shared by the run overloads and
	 * launchExportWizard.
	 */
	private ArrayList<WebServiceFolder> selectedList = new ArrayList<WebServiceFolder>();

	@Override
	public void run(IAction action) {
		selectedList.clear();
		Object[] objects = getSelectedObjects();
		for (int i=0; i<objects.length; i++) {
			Object object = objects[i];
			if (object instanceof WebServicesFolder) {
				// A services folder contributes all of its children; a child already in the list
				// is not added again.
				run((WebServicesFolder) object);
			}
			else if (object instanceof WebServiceFolder) {
				run((WebServiceFolder) object);
			}
		}
		launchExportWizard();
	}

	private void run(WebServicesFolder folder) {
		for(Iterator it = folder.getChildren().iterator(); it.hasNext();)
		{
			run((WebServiceFolder) it.next());
		}
	}

	private void run(WebServiceFolder folder) {
		// contains compares with equals, so a folder picked directly and also through its parent
		// services folder is added only once.
		if (!selectedList.contains(folder)) {
			selectedList.add(folder);
		}
	}

	/**
	 * Creates the wizard and displays it
	 */
	private void launchExportWizard() {
		// If nothing in the selection qualified, no dialog opens.
		if (!selectedList.isEmpty()) {
			ExportWebServiceWizard exportWSWizard = new ExportWebServiceWizard(selectedList);
			WizardDialog dialog = new WizardDialog(DSWSToolingUI.getShell(),exportWSWizard);
			dialog.create();
			dialog.open();
		}
	}
	
}
