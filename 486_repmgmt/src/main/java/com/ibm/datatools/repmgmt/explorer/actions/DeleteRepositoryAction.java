package com.ibm.datatools.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.CommonRepMgmtPlugin;
import com.ibm.datatools.repmgmt.RepositoryManager;
import com.ibm.datatools.repmgmt.ResourceLoader;
import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Removes a repository's definition (its connection profile stays).
 */
public class DeleteRepositoryAction extends AbstractNavigatorViewAction {

	private RepositoryConnectionProfile repository;

	protected void initialize() {
		setText(ResourceLoader.DeleteRepositoryAction_Text);
	}

	public void selectionChanged(ISelection selection) {
		Object selected = getSelection(selection);
		repository = selected instanceof RepositoryConnectionProfile ? (RepositoryConnectionProfile) selected : null;
		setEnabled(repository != null);
	}

	public void run() {
		Shell shell = Display.getCurrent().getActiveShell();
		if (!MessageDialog.openConfirm(shell, ResourceLoader.DeleteRepositoryAction_ConfirmTitle,
				NLS.bind(ResourceLoader.DeleteRepositoryAction_Confirm, repository.getName())))
			return;
		try {
			RepositoryManager.getInstance().deleteRepository(repository);
		} catch (CoreException e) {
			CommonRepMgmtPlugin.writeLog(e);
			ErrorDialog.openError(shell, ResourceLoader.DeleteRepositoryAction_ConfirmTitle,
					NLS.bind(ResourceLoader.DeleteRepositoryAction_Error, repository.getName()), e.getStatus());
		}
		refreshView();
	}
}
