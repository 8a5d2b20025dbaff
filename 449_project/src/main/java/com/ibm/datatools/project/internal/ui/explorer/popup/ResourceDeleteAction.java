package com.ibm.datatools.project.internal.ui.explorer.popup;

import org.eclipse.jface.window.SameShellProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.DeleteResourceAction;

/**
 * Deletes the selected files, folders or projects, after asking.
 */
public class ResourceDeleteAction extends DeleteResourceAction {

	public ResourceDeleteAction(Shell shell) {
		super(new SameShellProvider(shell));
	}
}
