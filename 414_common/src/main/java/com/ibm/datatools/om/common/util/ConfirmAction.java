package com.ibm.datatools.om.common.util;

import com.ibm.datatools.om.common.messages.OMMessages;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Asks the user whether to go on; run it on the UI thread, then read isContinue.
 */
public class ConfirmAction extends Action {

	private final String message;
	private boolean isContinue = false;

	public ConfirmAction(String message) {
		this.message = message;
	}

	public void run() {
		isContinue = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), OMMessages.Warning_dialog_title, message);
	}

	public boolean isContinue() {
		return isContinue;
	}
}
