// Stand-in for com.ibm.debug.spd.internal.dialogs.SQLExceptionDialog of the stored procedure debugger
// engine (served by no registry): the SQL error that ended a debug session, with its code, state and
// message.
package com.ibm.debug.spd.internal.dialogs;

import java.sql.SQLException;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

import com.ibm.debug.spd.internal.core.SPDMessages;

public class SQLExceptionDialog extends Dialog {

	private final SQLException exception;

	public SQLExceptionDialog(Shell parent, SQLException exception) {
		super(parent);
		this.exception = exception;
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(SPDMessages.SQLExceptionDialog_title);
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		((GridLayout) area.getLayout()).numColumns = 2;
		row(area, SPDMessages.SQLExceptionDialog_codeLabel, String.valueOf(exception.getErrorCode()));
		row(area, SPDMessages.SQLExceptionDialog_stateLabel, String.valueOf(exception.getSQLState()));
		row(area, SPDMessages.SQLExceptionDialog_msgLabel, String.valueOf(exception.getMessage()));
		Label ended = new Label(area, SWT.NONE);
		ended.setText(SPDMessages.SQLExceptionDialog_debugTerminated);
		ended.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		return area;
	}

	private void row(Composite area, String label, String value) {
		new Label(area, SWT.NONE).setText(label);
		new Label(area, SWT.WRAP).setText(value);
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}
}
