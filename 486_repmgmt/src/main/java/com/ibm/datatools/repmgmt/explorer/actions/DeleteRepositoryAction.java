/*
 * Enables itself when getSelection yields a repository connection profile; the test shows a
 * two-element selection disables it. On run it asks for confirmation, then asks each entry the
 * explorer shows under the repository whether the repository may go, and a single refusal stops
 * the delete without a message. After the repository manager deletes the repository, every entry
 * is told, and the view is refreshed whether the delete succeeded or failed. Cancelling or a
 * refusal returns before the refresh.
 */
package com.ibm.datatools.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.CommonRepMgmtPlugin;
import com.ibm.datatools.repmgmt.RepositoryManager;
import com.ibm.datatools.repmgmt.ResourceLoader;
import com.ibm.datatools.repmgmt.explorer.RepositoryExplorerView;
import com.ibm.datatools.repmgmt.model.IRepositoryEntry;
import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Removes a repository's definition (its connection profile stays).
 */
public class DeleteRepositoryAction extends AbstractNavigatorViewAction {

	/**
	 * Set by selectionChanged, and null for any other selection. run dereferences it, which the
	 * enablement keeps from happening while it is null.
	 */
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
		// what other plug-ins show under the repository may keep it (their working copies), and let go of it after
		List<IRepositoryEntry> entries = getRepositoryEntries();
		// Returns on the first refusal, so later entries are not asked and nothing is deleted.
		for (IRepositoryEntry entry : entries) {
			if (!entry.canRepositoryBeDeleted())
				return;
		}
		try {
			RepositoryManager.getInstance().deleteRepository(repository);
			// Entries are told only after deleteRepository returns. If it throws,
			// repositoryDeleted is never called.
			for (IRepositoryEntry entry : entries)
				entry.repositoryDeleted();
		} catch (CoreException e) {
			CommonRepMgmtPlugin.writeLog(e);
			// The error dialog reuses the confirm title and shows the exception's status beneath
			// the bound message.
			ErrorDialog.openError(shell, ResourceLoader.DeleteRepositoryAction_ConfirmTitle,
					NLS.bind(ResourceLoader.DeleteRepositoryAction_Error, repository.getName()), e.getStatus());
		}
		refreshView();
	}

	/** The entries the explorer's contents show under the repository. */
	private List<IRepositoryEntry> getRepositoryEntries() {
		List<IRepositoryEntry> entries = new ArrayList<IRepositoryEntry>();
		// With no explorer view open the list stays empty, so the delete goes ahead without asking
		// anyone.
		RepositoryExplorerView view = RepositoryExplorerView.getRepositoryExplorerView();
		if (view != null && view.getCommonViewer().getContentProvider() instanceof ITreeContentProvider) {
			// Uses whatever content provider the view's viewer has, so the entries are the
			// children it would show under the repository. Children that are not IRepositoryEntry
			// are skipped.
			for (Object child : ((ITreeContentProvider) view.getCommonViewer().getContentProvider()).getChildren(repository)) {
				if (child instanceof IRepositoryEntry)
					entries.add((IRepositoryEntry) child);
			}
		}
		return entries;
	}
}
