/*
 * Enables itself when getSelection yields the repositories' root node. On run it opens the new
 * repository wizard for that node in a dialog on the active shell, and refreshes the view only
 * when the wizard finishes with OK.
 */
package com.ibm.datatools.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.ResourceLoader;
import com.ibm.datatools.repmgmt.model.RepositoryRootNode;
import com.ibm.datatools.repmgmt.wizards.NewRepositoryConnectionProfileWizard;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Defines a new repository: its name and the connection profile of its database.
 */
public class NewRepositoryAction extends AbstractNavigatorViewAction {

	/**
	 * Set by selectionChanged, and null for any other selection; run passes it to the wizard as
	 * is.
	 */
	private RepositoryRootNode rootNode;

	protected void initialize() {
		setText(ResourceLoader.NewRepositoryAction_Text);
	}

	public void selectionChanged(ISelection selection) {
		Object selected = getSelection(selection);
		rootNode = selected instanceof RepositoryRootNode ? (RepositoryRootNode) selected : null;
		setEnabled(rootNode != null);
	}

	public void run() {
		NewRepositoryConnectionProfileWizard wizard = new NewRepositoryConnectionProfileWizard(rootNode);
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		// Cancel leaves the view untouched.
		if (dialog.open() == Window.OK)
			refreshView();
	}
}
