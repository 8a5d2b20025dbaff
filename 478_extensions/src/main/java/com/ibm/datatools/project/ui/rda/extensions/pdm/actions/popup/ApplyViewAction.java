/*
 * Adds the Apply View entry to a pop-up menu. When run on a structured selection, it opens a modal
 * wizard whose single page lists the tables under the selected object.
 */
package com.ibm.datatools.project.ui.rda.extensions.pdm.actions.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.project.ui.rda.extensions.util.resources.ResourceLoader;
import com.ibm.datatools.project.ui.rda.extensions.wizards.applyview.ApplyViewWizard;
import com.ibm.datatools.project.ui.rda.extensions.wizards.applyview.SelectTablesWizardPage;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Apply View on a database or schema of a physical data model: the wizard that creates a view over each chosen
 * table.
 */
public class ApplyViewAction extends AbstractAction {

	protected void initialize() {
		initializeAction(null, null, ResourceLoader.ApplyViewAction_APPLY_VIEW_MENU_TEXT,
				ResourceLoader.ApplyViewAction_APPLY_VIEW_MENU_TEXT);
	}

	public void run() {
		// Returns quietly when there is no event or when the selection is not structured.
		if (event == null || !(event.getSelection() instanceof IStructuredSelection)) {
			return;
		}
		ApplyViewWizard wizard = new ApplyViewWizard(new SelectTablesWizardPage((IStructuredSelection) event.getSelection()));
		// Display.getCurrent() is null off the UI thread, so run must be called on that thread;
		// open blocks until the dialog is closed.
		new WizardDialog(Display.getCurrent().getActiveShell(), wizard).open();
	}
}
