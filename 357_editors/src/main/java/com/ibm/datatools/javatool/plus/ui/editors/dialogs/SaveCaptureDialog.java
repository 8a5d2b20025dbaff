package com.ibm.datatools.javatool.plus.ui.editors.dialogs;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Asks where a merged capture file is written: a file save dialog opened in the project's
 * pureQueryFolder, for capture files (*.pdqxml, *.xml); an existing file is only replaced once
 * confirmed.
 */
public class SaveCaptureDialog {

	private Shell shell;
	private IProject project;

	public SaveCaptureDialog(Shell shell, IProject project) {
		this.shell = shell;
		this.project = project;
	}

	/**
	 * @return the full path of the file to write, or null when the user cancelled
	 */
	public String open() {
		FileDialog dialog = new FileDialog(shell, SWT.SAVE);
		dialog.setFilterPath(project.getLocation().append("pureQueryFolder").toOSString()); //$NON-NLS-1$
		dialog.setFilterExtensions(new String[] { "*.pdqxml;*.xml" }); //$NON-NLS-1$
		dialog.setOverwrite(true);
		return dialog.open();
	}
}
