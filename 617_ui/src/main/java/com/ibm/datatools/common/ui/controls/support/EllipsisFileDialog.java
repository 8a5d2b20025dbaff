package com.ibm.datatools.common.ui.controls.support;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * The file dialog of a smart ellipsis, opened at the file the ellipsis holds.
 */
public class EllipsisFileDialog implements IEllipsisDialog {

	private final Shell shell;
	private final int style;
	private String path;
	private String[] extensions;

	/** A dialog over the shell (the active one where null), opened at the path. */
	public EllipsisFileDialog(Shell shell, int style, String path) {
		this.shell = shell;
		this.style = style;
		this.path = path;
	}

	public void setFilterExtensions(String[] extensions) {
		this.extensions = extensions;
	}

	public String open(String current) {
		Shell parent = shell != null ? shell : Display.getCurrent().getActiveShell();
		FileDialog dialog = new FileDialog(parent, style);
		String start = current != null && current.length() > 0 ? current : path;
		if (start != null) {
			dialog.setFileName(start);
		}
		if (extensions != null) {
			dialog.setFilterExtensions(extensions);
		}
		return dialog.open();
	}
}
