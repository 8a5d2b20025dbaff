package com.ibm.datatools.connection.ui.databases.actions;

import org.eclipse.datatools.connectivity.internal.ui.wizards.NewCPWizard;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * New Connection: the New Connection Profile wizard, opened on the explorer's selection; the dialog is modal,
 * so callers find the new connection profile once run returns.
 */
public class NewDBConnectionAction extends AbstractAction {

	protected void initialize() {
		setText("New Connection..."); //$NON-NLS-1$
		setToolTipText("New Connection"); //$NON-NLS-1$
	}

	public void run() {
		NewCPWizard wizard = new NewCPWizard();
		IStructuredSelection selection = event != null && event.getSelection() instanceof IStructuredSelection
				? (IStructuredSelection) event.getSelection() : null;
		wizard.init(PlatformUI.getWorkbench(), selection);
		Shell shell = Display.getCurrent() != null ? Display.getCurrent().getActiveShell() : null;
		new WizardDialog(shell, wizard).open();
	}
}
