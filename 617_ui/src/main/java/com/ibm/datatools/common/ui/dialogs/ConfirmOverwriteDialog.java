package com.ibm.datatools.common.ui.dialogs;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Asks whether an existing item is overwritten. open() answers YES (0), YES_TO_ALL (1), NO (2)
 * or CANCEL (3), the order of its buttons.
 */
public class ConfirmOverwriteDialog extends MessageDialog {

	public static final int YES = 0;
	public static final int YES_TO_ALL = 1;
	public static final int NO = 2;
	public static final int CANCEL = 3;

	public ConfirmOverwriteDialog(Shell parentShell, String title, String message) {
		super(parentShell, title, null, message, MessageDialog.QUESTION, new String[] { IDialogConstants.YES_LABEL,
				IDialogConstants.YES_TO_ALL_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL }, 0);
	}
}
