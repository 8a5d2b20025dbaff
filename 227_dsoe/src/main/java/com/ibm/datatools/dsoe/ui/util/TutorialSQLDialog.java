/*
 * Shows fixed text in a read-only, wrapping text area inside a resizable dialog with a single OK
 * button. The text is either an SQL statement under the view-SQL title or any text under a
 * caller-given title. `stmt` holds the text widget once the dialog area has been built.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;

public class TutorialSQLDialog extends Dialog {

	private Text stmt;
	private SQL sql;
	private String stmtText;
	private String dialogTitle;

	/**
	 * Copies the statement text at construction, so later changes to `sql` are not shown.
	 */
	public TutorialSQLDialog(Shell parentShell, SQL sql) {
		super(parentShell);
		this.setShellStyle(SWT.SHELL_TRIM | SWT.BORDER);
		this.sql = sql;
		this.stmtText = sql.getText();
		this.dialogTitle = OSCUIMessages.DIALOG_VIEWSQL;
	}

	/**
	 * Leaves `sql` null; only `stmtText` and the title drive the display.
	 */
	public TutorialSQLDialog(Shell parentShell, String displayedText, String dialogTitle) {
		super(parentShell);
		this.setShellStyle(SWT.SHELL_TRIM | SWT.BORDER);
		this.stmtText = displayedText;
		this.dialogTitle = dialogTitle;
	}

	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FillLayout());
		return createComposite(container);
	}

	/**
	 * Two-column grid: an empty toolbar takes the first row and grabs horizontal space, and the
	 * text spans both columns below it.
	 */
	private Composite createComposite(Composite parent) {
		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		top.setLayout(layout);

		GridData data = new GridData(GridData.GRAB_HORIZONTAL);
		ToolBar tb = new ToolBar(top, SWT.FLAT);
		tb.setLayoutData(data);
		tb.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(tb));

		this.stmt = new Text(top, SWT.BORDER | SWT.WRAP | SWT.MULTI | SWT.V_SCROLL);
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 2;
		// 50 is only the preferred height; `FILL_BOTH` lets the text grow with the 500 × 350
		// shell.
		data.heightHint = 50;
		this.stmt.setLayoutData(data);
		this.stmt.setText(this.stmtText);
		this.stmt.setEditable(false);
		this.stmt.setFocus();
		applyDialogFont(parent);
		return top;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(dialogTitle);
		shell.setSize(500, 350);
	}

	protected void okPressed() {
		super.okPressed();
	}

	/**
	 * Only replaces the field reference; it does not place or show the given widget.
	 */
	public void setStmt(Text stmt) {
		this.stmt = stmt;
	}

	public Text getStmt() {
		return stmt;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}

}
