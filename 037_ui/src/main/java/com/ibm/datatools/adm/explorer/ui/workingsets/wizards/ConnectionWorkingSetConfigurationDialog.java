/*
 * Wraps the workbench's working set selection dialog. It is limited to the connection working set
 * type, allows several sets to be chosen, and starts with the sets saved in the preference
 * selected. The caller calls open and then reads getSelection.
 */
package com.ibm.datatools.adm.explorer.ui.workingsets.wizards;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkingSet;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.IWorkingSetSelectionDialog;
import org.eclipse.ui.dialogs.SelectionDialog;

import com.ibm.datatools.adm.explorer.ui.internal.i18n.IAManager;

import com.ibm.datatools.adm.explorer.ui.workingsets.ConnectionWorkingSetServices;
import com.ibm.datatools.adm.explorer.ui.workingsets.WorkingSetConstants;

/**
 * Lets the user pick, create, edit and remove the connection working sets that the
 * administration explorer shows; the working sets selected now start selected.
 */
public class ConnectionWorkingSetConfigurationDialog {

	private final IWorkingSetSelectionDialog dialog;

	public ConnectionWorkingSetConfigurationDialog(Shell parent) {
		dialog = PlatformUI.getWorkbench().getWorkingSetManager().createWorkingSetSelectionDialog(parent, true,
				new String[] { WorkingSetConstants.ConnectionWorkingSetID });
		// The interface has no setters for title and message, so they are set only when the
		// returned dialog is a SelectionDialog; otherwise the workbench's own texts stay.
		if (dialog instanceof SelectionDialog) {
			((SelectionDialog) dialog).setTitle(IAManager.ConnectionWorkingSetConfigurationDialog_ConnectionWorkingSetConfiguration);
			((SelectionDialog) dialog).setMessage(IAManager.ConnectionWorkingSetConfigurationDialog_ConfigureWorkingSetMessage);
		}
		// The preselection is applied before open, so the dialog shows the saved sets already
		// checked.
		dialog.setSelection(ConnectionWorkingSetServices.getSelectedWorkingSetsFromPreference());
	}

	public int open() {
		return dialog.open();
	}

	/**
	 * Holds the user's choice only after open has returned.
	 */
	public IWorkingSet[] getSelection() {
		return dialog.getSelection();
	}
}
