/*
 * Shows a resizable modal dialog that reports an SQLException and has a single OK button. The
 * code, SQLState and message appear as label/value rows in a two-column grid, and a note that
 * debugging has stopped sits below the grid. The message is rewritten before display. Each
 * occurrence of "agent ID" becomes "application handle", and for error code -551 the whole text is
 * replaced by a role-not-granted message.
 */
package com.ibm.datatools.application.debug.dialog;

import com.ibm.datatools.application.debug.ApplicationMessages;
import com.ibm.debug.spd.internal.core.SPDMessages;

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
import org.eclipse.ui.PlatformUI;

/*
 * Yet another SQLExceptionDialog with better text for app debug.
 */
public class AppDebugSQLExceptionDialog extends Dialog {

	private SQLException fException;
	

	public AppDebugSQLExceptionDialog(Shell parentShell, SQLException exception) {
		super(parentShell);
		setShellStyle(getShellStyle() |SWT.RESIZE);
		fException = exception;	
	}
	
	protected Control createDialogArea(Composite parent) {
		Composite da = (Composite) super.createDialogArea(parent);
		
		GridData gd;
		gd = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL
				| GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_CENTER);
		gd.widthHint = convertHorizontalDLUsToPixels(300);
	
		Composite len_area = new Composite(da, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		len_area.setLayout(layout);
		
		Label l = new Label(len_area, SWT.LEFT);
		l.setText(SPDMessages.SQLExceptionDialog_codeLabel);
		
		l = new Label(len_area, SWT.LEFT);
		l.setText(Integer.toString(fException.getErrorCode()));
		
		l = new Label(len_area, SWT.LEFT);
		l.setText(SPDMessages.SQLExceptionDialog_stateLabel);
		
		l = new Label(len_area, SWT.LEFT);
		// A null SQLState still creates the value label, left empty, so the grid keeps two cells
		// per row and the next caption stays in the left column.
		if(fException.getSQLState() != null)
		    l.setText(fException.getSQLState());
		
		l = new Label(len_area, SWT.LEFT);
		l.setText(SPDMessages.SQLExceptionDialog_msgLabel);

		l = new Label(len_area, SWT.LEFT);
		// With a null message the value label stays empty, and the -551 replacement is not applied
		// either.
		if(fException.getMessage() != null) {
			String str = fException.getMessage();
			// replaceAll takes a regular expression, but this pattern has no metacharacters, so it
			// matches the literal words.
			str = str.replaceAll("agent ID",               "application handle");

			//
			// better user message for -551
			//
			if(fException.getErrorCode() == -551)
				str = ApplicationMessages.APP_DEBUG_ROLE_NOT_GRANTED;

			l.setText(str);
		}
		
		// and then add extra label
		l = new Label(da, SWT.LEFT);
		// This label's parent is the dialog area rather than the grid, so it appears on its own
		// line under the code, state and message rows.
		l.setText(SPDMessages.SQLExceptionDialog_debugTerminated);
		
		applyDialogFont(da);
		
		return da;

	}
	
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(SPDMessages.SQLExceptionDialog_title);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(newShell, "com.ibm.debug.spd.set_variable_length_dialog");		
	}

	protected int getShellStyle() {
		return SWT.RESIZE | super.getShellStyle();
	}

	/**
	 * Only an OK button is created, and it is the default button.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);		
	}
}
