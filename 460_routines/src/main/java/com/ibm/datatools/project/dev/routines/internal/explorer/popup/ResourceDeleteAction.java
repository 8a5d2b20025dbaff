/*
 * Deletes the selection of the routines explorer by one of two paths chosen in run. A selection
 * that is empty or holds any non-project goes unchanged to the inherited delete action. A
 * selection of projects only opens DeleteProjectDialog. On Yes, a workspace job deletes each
 * project that still exists, with or without its contents as the dialog's deleteContent flag says;
 * the flag is read once, after the dialog closes.
 */
package com.ibm.datatools.project.dev.routines.internal.explorer.popup;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

/**
 * Deletes the routine files or projects selected in the data development explorer. Files are deleted as the project
 * explorer's delete action deletes them; projects after the delete project dialog, which asks whether their contents
 * on disk go too.
 */
public class ResourceDeleteAction extends com.ibm.datatools.project.internal.dev.explorer.popup.ResourceDeleteAction {

	private final Shell shell;

	public ResourceDeleteAction(Shell shell) {
		super(shell);
		this.shell = shell;
	}

	public void run() {
		List<? extends IResource> resources = getSelectedResources();
		// An empty selection, or one that starts with a file, is left entirely to the inherited
		// action.
		if (resources.isEmpty() || resources.get(0).getType() != IResource.PROJECT) {
			super.run();
			return;
		}
		final IProject[] projects = new IProject[resources.size()];
		for (int i = 0; i < projects.length; i++) {
			// A mix such as two projects then a file falls back to the inherited action on
			// reaching the file, so the dialog only ever sees projects.
			if (resources.get(i).getType() != IResource.PROJECT) {
				super.run();
				return;
			}
			projects[i] = (IProject) resources.get(i);
		}
		DeleteProjectDialog dialog = new DeleteProjectDialog(shell, projects);
		// Closing the window or pressing No gives something other than YES_ID, and nothing is
		// deleted.
		if (dialog.open() != IDialogConstants.YES_ID) {
			return;
		}
		final boolean deleteContent = dialog.deleteContent;
		WorkspaceJob job = new WorkspaceJob(ResourceLoader.DeleteResourceAction_text) {
			public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
				for (IProject project : projects) {
					// A project removed before the job runs is skipped instead of failing the job.
					if (project.exists()) {
						// The true second argument forces the delete even for resources out of
						// sync with the file system.
						project.delete(deleteContent, true, monitor);
					}
				}
				return Status.OK_STATUS;
			}
		};
		// With the workspace root as its rule, the job keeps other workspace changes out while the
		// projects are removed.
		job.setRule(ResourcesPlugin.getWorkspace().getRoot());
		job.setUser(true);
		job.schedule();
	}

	/** Asks to delete the projects, with the choice of deleting their contents on disk or not (not by default). */
	static class DeleteProjectDialog extends MessageDialog {

		private final IProject[] projects;

		boolean deleteContent = false;

		Button radio1;

		Button radio2;

		DeleteProjectDialog(Shell parentShell, IProject[] projects) {
			// One project gives the singular title and a message naming it; more give the plural
			// ones with the count; button 0, Yes, is the default.
			super(parentShell, projects.length == 1 ? ResourceLoader.DeleteResourceAction_titleProject1
					: ResourceLoader.DeleteResourceAction_titleProjectN, null, projects.length == 1
					? NLS.bind(ResourceLoader.DeleteResourceAction_confirmProject1, projects[0].getName())
					: NLS.bind(ResourceLoader.DeleteResourceAction_confirmProjectN, Integer.valueOf(projects.length)),
					MessageDialog.QUESTION, new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 0);
			this.projects = projects;
		}

		protected Control createCustomArea(Composite parent) {
			Composite composite = new Composite(parent, SWT.NONE);
			composite.setLayout(new GridLayout());
			radio1 = new Button(composite, SWT.RADIO);
			// For one project the first choice shows its location on disk, or its name when it has
			// none; deleteContent starting false preselects the second choice.
			radio1.setText(projects.length == 1
					? NLS.bind(ResourceLoader.DeleteResourceAction_deleteContents1, projects[0].getLocation() == null
							? projects[0].getName() : projects[0].getLocation().toOSString())
					: ResourceLoader.DeleteResourceAction_deleteContentsN);
			radio2 = new Button(composite, SWT.RADIO);
			radio2.setText(ResourceLoader.DeleteResourceAction_doNotDeleteContents);
			ResourceDeleteActionDeleteProjectDialogClosure listener = new ResourceDeleteActionDeleteProjectDialogClosure(this);
			radio1.addSelectionListener(listener);
			radio2.addSelectionListener(listener);
			radio1.setSelection(deleteContent);
			radio2.setSelection(!deleteContent);
			return composite;
		}

		/**
		 * MessageDialog would otherwise return the button index, which run could not match against
		 * YES_ID.
		 */
		protected void buttonPressed(int buttonId) {
			// the buttons are Yes (0) and No (1)
			setReturnCode(buttonId == 0 ? IDialogConstants.YES_ID : IDialogConstants.NO_ID);
			close();
		}
	}
}
