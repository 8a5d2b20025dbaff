package com.ibm.datatools.core.sqlxeditor.extensions.action;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.actions.OpenWithMenu;

/**
 * The Open With submenu of a SQL file in the explorer: the workbench's editors for the file.
 */
public class OpenWithMenu2 extends OpenWithMenu {

	public OpenWithMenu2(IWorkbenchPage page, IFile file) {
		super(page, file);
	}
}
