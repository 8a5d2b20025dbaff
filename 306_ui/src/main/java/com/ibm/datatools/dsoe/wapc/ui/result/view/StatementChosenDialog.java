package com.ibm.datatools.dsoe.wapc.ui.result.view;

import com.ibm.datatools.dsoe.wapc.ui.Messages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Asks which statement of a compared pair an action works on: the source (the dialog returns
 * SOURCE) or the target (TARGET); Window.CANCEL when closed. A side whose explain information is
 * partial can be offered disabled.
 */
public class StatementChosenDialog extends MessageDialog {

	public static final int SOURCE = 101;

	public static final int TARGET = 102;

	private final boolean sourceDisabled;

	private final boolean targetDisabled;

	/** buttons: the texts of the source and target buttons */
	public StatementChosenDialog(Shell parentShell, String[] buttons, String message, boolean sourceDisabled,
			boolean targetDisabled) {
		super(parentShell, Messages.VIEW_DIALOG_STMT_CHOSEN_TITLE, null, message, MessageDialog.QUESTION,
				new String[] { buttons[0], buttons[1], IDialogConstants.CANCEL_LABEL }, 0);
		this.sourceDisabled = sourceDisabled;
		this.targetDisabled = targetDisabled;
	}

	private String title;

	public void updateTitle(String title) {
		this.title = title;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (title != null) {
			shell.setText(title);
		}
	}

	public void create() {
		super.create();
		getButton(0).setEnabled(!sourceDisabled);
		getButton(1).setEnabled(!targetDisabled);
	}

	protected void buttonPressed(int buttonId) {
		setReturnCode(buttonId == 0 ? SOURCE : buttonId == 1 ? TARGET : CANCEL);
		close();
	}
}
