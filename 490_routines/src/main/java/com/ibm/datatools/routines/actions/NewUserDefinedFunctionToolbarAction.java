package com.ibm.datatools.routines.actions;

import com.ibm.datatools.newlauncher.wizards.NewLauncherWizard;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.ui.wizard.NewUDFLauncherWizardWithProject;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Workbench toolbar delegate that opens the new user-defined function wizard in the shell given at
 * construction; init, selectionChanged and dispose do nothing, so that shell is kept for the life
 * of the action.
 */
public class NewUserDefinedFunctionToolbarAction implements
		IWorkbenchWindowActionDelegate {

	protected Shell shell;


	/**
	 * The default constructor
	 */
	public NewUserDefinedFunctionToolbarAction() {
		// Needs an active workbench window at construction time; with none open, this chain has no
		// window to take a shell from.
		this(RoutinesPlugin.getDefault().getWorkbench()
				.getActiveWorkbenchWindow().getShell());
	}

	/**
	 * The constructor
	 * 
	 * @param window
	 *            the object that provides the Shell in which to open the dialog.
	 */
	public NewUserDefinedFunctionToolbarAction(IWorkbenchWindow window) {
		this(window.getShell());
	}

	/**
	 * The constructor
	 * 
	 * @param shell
	 *            the Shell in which to open the dialog.
	 */
	public NewUserDefinedFunctionToolbarAction(Shell shell) {
		this.shell = shell;
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}

	public void dispose() {
	}

	public void init(IWorkbenchWindow window) {
	}

	

	/**
	 * @see org.eclipse.ui.IActionDelegate#run(IAction)
	 */
	public void run(IAction action) {
			
			//we are launching wizard, so show wait cursor during set up phase
			//set cursor to wait one
			Cursor waitCursor = shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
			shell.setCursor(waitCursor);
			try {
			//create and initialize the wizard
			NewLauncherWizard wizard = new NewUDFLauncherWizardWithProject("new-user-defined-function", null, null);
			wizard.setWindowTitle(RoutinesMessages.NewUDFFromProjectCreationWizard_title);
			// The dialog is modal to the stored shell, so open() blocks until the wizard closes,
			// and only then is the cursor reset.
			WizardDialog dialog = new WizardDialog(shell, wizard);

			// create() builds the dialog's controls before open(), so the wizard pages exist while
			// the wait cursor is still showing.
			dialog.create();
			dialog.open();
			} finally {
			//reset to original cursor after the dialog is closed or fails
			shell.setCursor(null);
			}
			
		 
	}
}
