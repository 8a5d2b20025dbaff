/*
 * Deletes the resources selected in an explorer once the user confirms. updateSelection enables it
 * only for a non-empty selection made of resources alone. run calls confirmDeleteNonProjects,
 * which both asks and fills the list of what to delete. It then deletes that list in a
 * user-visible workspace job that holds the workspace root. Subclasses can override the
 * confirmation to ask differently or to choose fewer resources.
 */
package com.ibm.datatools.project.internal.dev.explorer.popup;

import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.SelectionListenerAction;

/**
 * Deletes the resources selected in a project explorer: asks first (confirmDeleteNonProjects, which
 * subclasses give their own question and which names the resources to delete), then deletes those in the
 * background.
 */
public class ResourceDeleteAction extends SelectionListenerAction {

	private Shell shell;

	/**
	 * This constructor leaves the shell null, so the default confirmation dialog opens with no
	 * parent shell.
	 */
	public ResourceDeleteAction(String text) {
		super(text);
	}

	public ResourceDeleteAction(Shell shell) {
		super(ResourceLoader.DeleteResourceAction_text);
		this.shell = shell;
		setToolTipText(ResourceLoader.DeleteResourceAction_toolTip);
	}

	protected boolean updateSelection(IStructuredSelection selection) {
		return super.updateSelection(selection) && !selection.isEmpty() && getSelectedNonResources().isEmpty();
	}

	public void run() {
		IResource[] resources = getSelectedResources().toArray(new IResource[0]);
		// Filled by the confirmation. It holds plain Objects, so an overriding confirmation may
		// add other elements, which the job then skips.
		final List<Object> resourcesToDelete = new ArrayList<Object>();
		if (resources.length == 0 || !confirmDeleteNonProjects(resources, resourcesToDelete)) {
			return;
		}
		WorkspaceJob job = new WorkspaceJob(ResourceLoader.DeleteResourceAction_text) {
			public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
				for (Object element : resourcesToDelete) {
					// exists() is checked when the job runs, because an earlier delete may already
					// have removed the resource, e.g. a file inside a selected folder.
					// KEEP_HISTORY keeps deleted file contents in local history.
					if (element instanceof IResource && ((IResource) element).exists()) {
						((IResource) element).delete(IResource.KEEP_HISTORY, monitor);
					}
				}
				return Status.OK_STATUS;
			}
		};
		// Holding the root rule keeps other workspace changes from running while the deletes
		// happen.
		job.setRule(ResourcesPlugin.getWorkspace().getRoot());
		job.setUser(true);
		job.schedule();
	}

	/**
	 * Asks whether to delete the resources and adds those to delete to resourcesToDelete.
	 * 
	 * @return whether to delete
	 */
	protected boolean confirmDeleteNonProjects(IResource[] resources, List resourcesToDelete) {
		// With one resource the message names it, e.g. "a.sql". With several it gives their count,
		// e.g. 3, and uses the linked-resource wording if any of them is linked.
		String title = resources.length == 1 ? ResourceLoader.DeleteResourceAction_title1 : ResourceLoader.DeleteResourceAction_titleN;
		String message = resources.length == 1
				? NLS.bind(resources[0].isLinked() ? ResourceLoader.DeleteResourceAction_confirmLinkedResource1
						: ResourceLoader.DeleteResourceAction_confirm1, resources[0].getName())
				: NLS.bind(containsLinkedResource(resources) ? ResourceLoader.DeleteResourceAction_confirmLinkedResourceN
						: ResourceLoader.DeleteResourceAction_confirmN, Integer.valueOf(resources.length));
		if (!MessageDialog.openQuestion(shell, title, message)) {
			return false;
		}
		for (IResource resource : resources) {
			resourcesToDelete.add(resource);
		}
		return true;
	}

	/** Whether any of the resources is linked. */
	protected boolean containsLinkedResource(IResource[] resources) {
		for (IResource resource : resources) {
			if (resource.isLinked()) {
				return true;
			}
		}
		return false;
	}
}
