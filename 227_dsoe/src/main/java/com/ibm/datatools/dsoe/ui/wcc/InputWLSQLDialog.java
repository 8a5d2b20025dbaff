/*
 * Modal, resizable dialog for editing a qualifier and an SQL statement, prefilled from the
 * constructor. Every edit in either field copies the trimmed text of both fields into the values
 * returned by getSQL and getQualifier. OK is enabled only while both are non-empty. OK starts
 * disabled, so the prefilled values cannot be confirmed until the user edits a field.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class InputWLSQLDialog extends Dialog implements ModifyListener {

	private Text qualifierText;

	private Text stmtText;

	/**
	 * Holds the constructor value until the first edit, then the trimmed field text; Cancel does
	 * not restore the original.
	 */
	private String sql;

	private String qualifier;

	public InputWLSQLDialog(Shell parentShell, String sql, String qualifier) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
		this.sql = sql;
		this.qualifier = qualifier;
	}

	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);

		// FillLayout lets the single child composite fill the whole dialog area.
		container.setLayout(new FillLayout());
		return createComposite(container);
	}

	private Composite createComposite(Composite parent) {
		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		Label label = new Label(top, SWT.NONE);
		label.setText(OSCUIMessages.DIALOG_WORKLOAD_INPUTQUERY_QUALIFIER);
		qualifierText = new Text(top, SWT.BORDER);
		qualifierText.setLayoutData(data);
		// SWT Text.setText rejects null, so both constructor strings must be non-null.
		qualifierText.setText(qualifier);

		label = new Label(top, SWT.NONE);
		label.setText(OSCUIMessages.DIALOG_WORKLOAD_INPUTQUERY_SQL);
		stmtText = new Text(top, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER
				| SWT.WRAP);

		data = new GridData(GridData.FILL_BOTH);
		// heightHint sets a preferred height of 50 pixels; FILL_BOTH lets the field grow with the
		// shell.
		data.heightHint = 50;
		stmtText.setLayoutData(data);
		stmtText.setText(sql);

		// Listeners are attached after the prefill, so setting the initial text does not trigger
		// modifyText.
		qualifierText.addModifyListener(this);
		stmtText.addModifyListener(this);

		applyDialogFont(parent);
		return top;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.DIALOG_WORKLOAD_INPUTQUERY);
		// Fixed initial size of 550 by 400, which overrides the computed size.
		shell.setSize(550, 400);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// create OK and Cancel buttons by default
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		// Disabled from the start; only modifyText enables it.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
	}

	@Override
	protected void okPressed() {
		super.okPressed();
	}

	public String getSQL() {
		return sql;
	}

	public String getQualifier() {
		return qualifier;
	}

	public void modifyText(ModifyEvent e) {
		//reset the sql
		qualifier = qualifierText.getText().trim();
		sql = stmtText.getText().trim();

		//set the button enablement
		if (getButton(IDialogConstants.OK_ID) == null) {
			return;
		}
		// Whitespace-only input counts as empty after trimming; a qualifier of "  " keeps OK
		// disabled.
		if (qualifier.equals("") || sql.equals("")) { //$NON-NLS-1$ //$NON-NLS-2$
			getButton(IDialogConstants.OK_ID).setEnabled(false);
		} else {
			getButton(IDialogConstants.OK_ID).setEnabled(true);
		}
	}

}
