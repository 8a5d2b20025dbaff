/*
 * Collapses every node of the console explorer tree through the shared services singleton, without
 * using any selection.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.console.ui.services.IServicesManager;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;

public class CollapseAllAction extends AbstractAction {

	protected void setSelection(ISelection selection) {
	}

	protected ISelection getSelection() {
		return null;
	}

	public void run(IAction action) {
		// The explorer content service is reached through the IServicesManager INSTANCE, so no
		// view reference is needed here.
		IServicesManager.INSTANCE.getConsoleExplorerContentService().collapseAll();
	}
}
