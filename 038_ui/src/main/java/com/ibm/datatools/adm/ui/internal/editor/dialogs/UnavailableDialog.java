/*
 * A modal SWT dialog that shows a connection error and asks for a location in one text field, then
 * returns what the user entered. The field starts from input, which setInput or setFilterPath can
 * set before open. open runs its own event loop until the shell closes, then returns input. OK
 * copies the field's text into input, Cancel sets input to null, and closing through the window
 * trim leaves the earlier value unchanged.
 */
package com.ibm.datatools.adm.ui.internal.editor.dialogs;

import com.ibm.datatools.adm.ui.internal.i18n.IAManager;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog shown when no SSH connection is available; asks the user for a location.
 */

public class UnavailableDialog extends Dialog {
	public static String copyright() {
		return "Licensed Materials - Property of Acme 5724-X85 © Copyright Acme Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	}

	/**
	 * Starts as an empty string, so open returns a non-null value if nothing was set and the
	 * window is closed without pressing a button.
	 */
	private String input = new String();

	public UnavailableDialog(Shell parent) {
		this(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
	}

	public UnavailableDialog(Shell parent, int options) {
		super(parent, options);
		setText(IAManager.SSH_ERROR_DIALOG_TITLE);
	}

	public String getInput() {
		return input;
	}

	public void setInput(String input) {
		this.input = input;
	}

	public String open() {
		Shell shell = new Shell(getParent(), getStyle());
		shell.setText(getText());
		createContents(shell);
		shell.pack();
		shell.open();
		Display display = getParent().getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return input;
	}

	private void createContents(final Shell shell) {
		shell.setLayout(new GridLayout(2, true));

		Label messageLabel = new Label(shell, SWT.WRAP);
		messageLabel.setText(IAManager.ERROR_NO_SSH_CONNECTION);
		GridData data2 = new GridData();
		data2.horizontalSpan = 2;
		messageLabel.setLayoutData(data2);

		Label label = new Label(shell, SWT.NONE);
		label.setText(IAManager.SSH_ERROR_DIALOG_LOCATION);
		GridData data = new GridData();
		data.horizontalSpan = 2;
		label.setLayoutData(data);

		final Text text = new Text(shell, SWT.BORDER);
		// A null input, as an earlier Cancel leaves it when the dialog is opened again, shows an
		// empty field.
		if (input != null) {
			text.setText(input);
		}
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		data.minimumWidth = 400;
		text.setLayoutData(data);

		final Button ok = new Button(shell, SWT.PUSH);
		ok.setText(IDialogConstants.OK_LABEL);
		data = new GridData(GridData.FILL_HORIZONTAL);
		ok.setLayoutData(data);
		ok.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				input = text.getText();
				shell.close();
			}
		});

		final Button cancel = new Button(shell, SWT.PUSH);
		cancel.setText(IDialogConstants.CANCEL_LABEL);
		data = new GridData(GridData.FILL_HORIZONTAL);
		cancel.setLayoutData(data);
		cancel.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				input = null;
				shell.close();
			}
		});
		// OK is the default button, so pressing Enter accepts the typed location.
		shell.setDefaultButton(ok);
	}

	/**
	 * Does the same as setInput: the path becomes the field's initial text and the value open
	 * returns unless the user changes it.
	 */
	public void setFilterPath(String path) {
		input = path;
	}
}
