/*
 * Handles a command by showing an information dialog whose title and nothing-to-do text come from
 * the handler Messages bundle. It opens no viewer and returns no result.
 */
package com.ibm.datatools.aqt.taskviewer.handler;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

public class OpenTasksViewerHandler extends AbstractHandler {
	private static final String COPYRIGHT =
			  "*************************************************************\n" //$NON-NLS-1$
			+ "Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
			+ "5697-DA7\n" //$NON-NLS-1$
			+ "(C) Copyright Sample Vendor 2010, 2017.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights -\n" //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
			+ "Contract with Sample Vendor\n" //$NON-NLS-1$
			+ "*************************************************************"; //$NON-NLS-1$

	public OpenTasksViewerHandler() {
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The dialog is modal and parented to the active workbench window's shell, so execute
		// returns only after the user dismisses it.
		MessageDialog.openInformation(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
				Messages.Title, Messages.Nothing_to_do);
		// The command has no result value, and AbstractHandler's execute contract allows null.
		return null;
	}
}
