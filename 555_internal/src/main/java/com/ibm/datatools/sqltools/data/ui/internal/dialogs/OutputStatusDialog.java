/*
 * Extends a JFace message dialog with a custom area below the message. The area holds the save's
 * database output in a read-only scrolling text box, a wrapped question, and an optional check
 * box. The check box's state is copied into a field when the dialog closes, so
 * getDoNotShowAgainValue can be read after the widgets are gone.
 */
package com.ibm.datatools.sqltools.data.ui.internal.dialogs;

import com.ibm.datatools.sqltools.data.ui.internal.i18n.IAManager;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The outcome of saving table data: a message, the database output of the save (read only), a question asked of
 * the user and, where one is given, a "do not show again" box.
 */
public class OutputStatusDialog extends MessageDialog {
	private final String output;
	private final String question;
	private final String doNotShowAgainText;
	private Button doNotShowAgainButton;
	private boolean doNotShowAgain;

	public OutputStatusDialog(Shell parentShell, String dialogTitle, Image dialogTitleImage, String dialogMessage,
			int dialogImageType, String[] dialogButtonLabels, String output, String question, String doNotShowAgainText) {
		// The button at index 0 is the default one.
		super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType, dialogButtonLabels, 0);
		this.output = output;
		this.question = question;
		this.doNotShowAgainText = doNotShowAgainText;
		// Resizable, so the output box can be enlarged.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	protected Control createCustomArea(Composite parent) {
		Composite area = new Composite(parent, SWT.NONE);
		area.setLayout(new GridLayout());
		area.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Null or empty output leaves out both the details label and the text box.
		if (output != null && output.length() > 0) {
			new Label(area, SWT.NONE).setText(IAManager.OUTPUTSTATUSDIALOG_DETAILS);
			Text text = new Text(area, SWT.BORDER | SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL | SWT.WRAP);
			text.setText(output);
			GridData data = new GridData(GridData.FILL_BOTH);
			// Hints of 120 pixels high by 400 wide set the box's starting size, and FILL_BOTH lets
			// it grow with the shell.
			data.heightHint = 120;
			data.widthHint = 400;
			text.setLayoutData(data);
		}
		if (question != null) {
			new Label(area, SWT.WRAP).setText(question);
		}
		if (doNotShowAgainText != null) {
			doNotShowAgainButton = new Button(area, SWT.CHECK);
			doNotShowAgainButton.setText(doNotShowAgainText);
		}
		return area;
	}

	public boolean close() {
		// The check box exists only when its text was given, and it may already be disposed. In
		// either case the field keeps its last value, false if never set.
		if (doNotShowAgainButton != null && !doNotShowAgainButton.isDisposed()) {
			doNotShowAgain = doNotShowAgainButton.getSelection();
		}
		return super.close();
	}

	/** Whether the user ticked "do not show again". */
	public boolean getDoNotShowAgainValue() {
		return doNotShowAgain;
	}
}
