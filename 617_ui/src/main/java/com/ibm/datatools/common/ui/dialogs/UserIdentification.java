/*
 * Builds a two-column form with an optional wrapped message, a user ID field filled with the given
 * name and a masked password field. OK copies both fields into userName and password, which the
 * getters return after the dialog closes. The shell title names the connection when one is given.
 */
package com.ibm.datatools.common.ui.dialogs;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import com.ibm.datatools.common.ui.Messages;

/**
 * Asks for the user ID and password of a connection, with a message saying why.
 */
public class UserIdentification extends Dialog {

	private final String connectionName;
	private final String message;
	private String userName;
	private String password;
	private Text userText;
	private Text passwordText;

	public UserIdentification(String userName, String message, String connectionName) {
		// Parents the dialog on the active shell of the current thread's display, or of the
		// default display when the thread has none; that shell may be null.
		this(activeShell(), userName, message, connectionName);
	}

	public UserIdentification(Shell shell, String userName, String message, String connectionName) {
		super(shell);
		this.userName = userName;
		this.message = message;
		this.connectionName = connectionName;
	}

	private static Shell activeShell() {
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		return display.getActiveShell();
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		// A null connection name gives the plain title; otherwise the name is bound into the title
		// message.
		shell.setText(connectionName == null ? Messages.USER_ID_TITLE : Messages.bind(Messages.USER_ID_TITLE_FOR, connectionName));
	}

	protected Control createDialogArea(Composite parent) {
		Composite c = (Composite) super.createDialogArea(parent);
		c.setLayout(new GridLayout(2, false));
		// The message spans both columns, and its width hint of 300 makes long text wrap instead
		// of widening the dialog.
		if (message != null) {
			Label m = new Label(c, SWT.WRAP);
			GridData g = new GridData(GridData.FILL_HORIZONTAL);
			g.horizontalSpan = 2;
			g.widthHint = 300;
			m.setLayoutData(g);
			m.setText(message);
		}
		new Label(c, SWT.NONE).setText(Messages.USER_ID);
		userText = new Text(c, SWT.BORDER);
		userText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		userText.setText(userName == null ? "" : userName); //$NON-NLS-1$
		new Label(c, SWT.NONE).setText(Messages.PASSWORD);
		passwordText = new Text(c, SWT.BORDER | SWT.PASSWORD);
		passwordText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// When a user ID is already known, focus starts in the password field.
		if (userName != null && userName.length() > 0) {
			passwordText.setFocus();
		}
		return c;
	}

	protected void buttonPressed(int id) {
		if (id == IDialogConstants.OK_ID) {
			// The fields are read here because super.buttonPressed closes the dialog and disposes
			// them. On Cancel, userName keeps the value it was given and password stays null.
			userName = userText.getText();
			password = passwordText.getText();
		}
		super.buttonPressed(id);
	}

	public String getUserNameInformation() {
		return userName;
	}

	public String getPasswordInformation() {
		return password;
	}
}
