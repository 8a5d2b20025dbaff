/*
 * Opens the NewSQLScriptWizard2 wizard in a dialog on the active workbench window's shell,
 * initialized with whatever structured selection the menu event carried.
 */
package com.ibm.datatools.sqlxeditor.extensions.actions;

import com.ibm.datatools.sqlxeditor.extensions.Messages;
import com.ibm.datatools.sqlxeditor.extensions.wizards.NewSQLScriptWizard2;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.ui.PlatformUI;

/**
 * New SQL Script in the explorer's context menu: the new SQL script wizard with the project
 * choice, started on the selected objects.
 */
public class NewSQLScriptAction extends AbstractAction {

	protected void initialize() {
		// No image descriptors are given; both the label and the tooltip come from Messages.
		initializeAction(null, null, Messages.sqlScript_actions_newSQLScript, Messages.sqlScript_actions_newSQLScript_tooltip);
	}

	public void run() {
		// Falls back to an empty selection when there is no event or its selection is not
		// structured, so init always receives a non-null selection.
		IStructuredSelection selection = StructuredSelection.EMPTY;
		if (event != null && event.getSelection() instanceof IStructuredSelection) {
			selection = (IStructuredSelection) event.getSelection();
		}
		NewSQLScriptWizard2 wizard = new NewSQLScriptWizard2();
		wizard.init(PlatformUI.getWorkbench(), selection);
		new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard).open();
	}
}
