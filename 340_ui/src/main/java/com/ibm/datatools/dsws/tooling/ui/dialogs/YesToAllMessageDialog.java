package com.ibm.datatools.dsws.tooling.ui.dialogs;

import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * A question asked for each of several items (replace this operation, this service ...): its return code is 0 for
 * Yes, 1 for Yes to All, 2 for No and 3 for Cancel.
 */
public class YesToAllMessageDialog extends MessageDialog {

	public static final int YES = 0;

	public static final int YES_TO_ALL = 1;

	public static final int NO = 2;

	public static final int CANCEL = 3;

	public YesToAllMessageDialog(Shell parentShell, String title, String message) {
		super(parentShell, title, null, message, QUESTION, new String[] { DSWSToolingUIMessages.YES_LABEL, IDialogConstants.YES_TO_ALL_LABEL,
				DSWSToolingUIMessages.NO_LABEL, IDialogConstants.CANCEL_LABEL }, YES);
		setBlockOnOpen(true);
	}
}
