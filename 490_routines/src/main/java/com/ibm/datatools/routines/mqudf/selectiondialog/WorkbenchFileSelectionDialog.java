package com.ibm.datatools.routines.mqudf.selectiondialog;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.model.BaseWorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 * Picks a file of a project of the workspace (its folders and files as a tree); the file chosen is
 * given by its workspace path.
 */
public class WorkbenchFileSelectionDialog {

	private final ElementTreeSelectionDialog dialog;
	private IPath file;

	public WorkbenchFileSelectionDialog(Shell shell, IProject project, String title) {
		dialog = new ElementTreeSelectionDialog(shell, new WorkbenchLabelProvider(), new BaseWorkbenchContentProvider());
		dialog.setTitle(title);
		dialog.setInput(project);
		dialog.setAllowMultiple(false);
		dialog.setValidator(selection -> selection.length == 1 && selection[0] instanceof IFile
				? org.eclipse.core.runtime.Status.OK_STATUS
				: new org.eclipse.core.runtime.Status(org.eclipse.core.runtime.IStatus.ERROR, "com.ibm.datatools.routines", "")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public int open() {
		int rc = dialog.open();
		Object chosen = dialog.getFirstResult();
		file = rc == Window.OK && chosen instanceof IFile ? ((IFile) chosen).getFullPath() : null;
		return rc;
	}

	/**
	 * The workspace path of the file chosen; null when none was (the dialog cancelled).
	 */
	public IPath getFile() {
		return file;
	}
}
