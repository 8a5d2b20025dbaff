package com.ibm.datatools.om.common.util;

import com.ibm.datatools.om.common.messages.OMMessages;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Shows an error message to the user; run it on the UI thread.
 */
public class ErrorAction extends Action {

	private final String message;

	public ErrorAction(String message) {
		this.message = message;
	}

	public void run() {
		MessageDialog.openError(Display.getCurrent().getActiveShell(), OMMessages.Error_dialog_title, message);
	}
}
