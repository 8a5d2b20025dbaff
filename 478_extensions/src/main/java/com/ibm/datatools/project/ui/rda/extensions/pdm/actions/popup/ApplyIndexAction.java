/*
 * Adds the Apply Index entry to a pop-up menu. When run on a structured selection, it opens a
 * modal wizard with two pages, one for choosing the index and one for choosing the constraints,
 * and both pages are built from that same selection.
 */
package com.ibm.datatools.project.ui.rda.extensions.pdm.actions.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.project.ui.rda.extensions.util.resources.ResourceLoader;
import com.ibm.datatools.project.ui.rda.extensions.wizards.applyindex.ApplyIndexWizard;
import com.ibm.datatools.project.ui.rda.extensions.wizards.applyindex.SelectConstraintsWizardPage;
import com.ibm.datatools.project.ui.rda.extensions.wizards.applyindex.SelectIndexWizardPage;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Apply Index on an index of a physical data model: the wizard that creates indexes like it on the chosen unique
 * and foreign key constraints.
 */
public class ApplyIndexAction extends AbstractAction {

	protected void initialize() {
		// The same resource text fills both string arguments of initializeAction.
		initializeAction(null, null, ResourceLoader.ApplyIndexAction_APPLY_INDEX_MENU_TEXT,
				ResourceLoader.ApplyIndexAction_APPLY_INDEX_MENU_TEXT);
	}

	public void run() {
		// Nothing happens when there is no event or when the selection is not structured, for
		// example a text selection.
		if (event == null || !(event.getSelection() instanceof IStructuredSelection)) {
			return;
		}
		IStructuredSelection selection = (IStructuredSelection) event.getSelection();
		// Both pages receive the same selection object, so they read the same chosen elements.
		ApplyIndexWizard wizard = new ApplyIndexWizard(new SelectIndexWizardPage(selection),
				new SelectConstraintsWizardPage(selection));
		// Display.getCurrent() is null off the UI thread, so run must be called there; open blocks
		// until the dialog is closed.
		new WizardDialog(Display.getCurrent().getActiveShell(), wizard).open();
	}
}
