package com.ibm.datatools.common.ui.controls.support;

import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * The folder dialog of a smart ellipsis, opened at the folder the ellipsis holds.
 */
public class EllipsisDirectoryDialog implements IEllipsisDialog {

	private final Shell shell;
	private final int style;
	private final String path;

	/** A dialog over the shell (the active one where null), opened at the path. */
	public EllipsisDirectoryDialog(Shell shell, int style, String path) {
		this.shell = shell;
		this.style = style;
		this.path = path;
	}

	public String open(String current) {
		Shell parent = shell != null ? shell : Display.getCurrent().getActiveShell();
		DirectoryDialog dialog = new DirectoryDialog(parent, style);
		String start = current != null && current.length() > 0 ? current : path;
		if (start != null) {
			dialog.setFilterPath(start);
		}
		return dialog.open();
	}
}
