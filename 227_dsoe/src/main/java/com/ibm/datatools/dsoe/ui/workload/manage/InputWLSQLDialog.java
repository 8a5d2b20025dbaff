/*
 * Edits a qualifier and an SQL statement in a resizable modal dialog. The dialog is the modify
 * listener for both fields: each edit stores both trimmed values into the fields that getQualifier
 * and getSQL return, and enables OK only when neither is empty. The values passed to the
 * constructor fill the fields without firing the listener, so OK stays disabled until the user
 * edits at least one field.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class InputWLSQLDialog extends Dialog implements ModifyListener {
    private Text qualifierText;
    private Text stmtText;
    private String sql;
    private String qualifier;

    public InputWLSQLDialog(Shell parentShell, String sql, String qualifier) {
        super(parentShell);
        // The style is set in the constructor, before the shell is created, so it takes effect
        // when the dialog opens.
        setShellStyle(SWT.BORDER | SWT.TITLE | SWT.APPLICATION_MODAL | SWT.CLOSE | SWT.RESIZE);
        this.sql = sql;
        this.qualifier = qualifier;
    }

    @Override
    protected Control createDialogArea(Composite parent) {

        // The superclass container comes with a grid layout; replacing it with a fill layout lets
        // the inner composite take the whole area.
        Composite container = (Composite) super.createDialogArea(parent);
        container.setLayout(new FillLayout());

        return createComposite(container);
    }

    private Composite createComposite(Composite parent) {

        Composite top = new Composite(parent, SWT.NULL);
        top.setLayout(new GridLayout());

        GridData data = new GridData(GridData.FILL_HORIZONTAL);

        Label label = new Label(top, SWT.NONE);
        label.setText(OSCUIMessages.DIALOG_WORKLOAD_INPUTQUERY_QUALIFIER);

        qualifierText = new Text(top, SWT.BORDER);
        qualifierText.setLayoutData(data);
        // SWT's Text.setText rejects null, so both constructor arguments must be non-null. The
        // text is set before the listener is attached, so no modify event updates the fields here.
        qualifierText.setText(qualifier);

        label = new Label(top, SWT.NONE);
        label.setText(OSCUIMessages.DIALOG_WORKLOAD_INPUTQUERY_SQL);

        stmtText = new Text(top, SWT.MULTI | SWT.BORDER | SWT.WRAP | SWT.V_SCROLL);

        data = new GridData(GridData.FILL_BOTH);
        // Minimum height for the statement box; FILL_BOTH lets it grow when the shell is resized.
        data.heightHint = 50;
        stmtText.setLayoutData(data);
        stmtText.setText(sql);

        qualifierText.addModifyListener(this);
        stmtText.addModifyListener(this);

        applyDialogFont(parent);

        return top;
    }

    // overriding this methods allows you to set the
    // title of the custom dialog
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText(OSCUIMessages.DIALOG_WORKLOAD_INPUTQUERY);
        shell.setSize(550, 400);
    }

    @Override
    // override the button creation to disable the "ok" button
    protected void createButtonsForButtonBar(Composite parent) {
        // Create and configure the "Ok" button
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        // Create and configure the "Cancel" button
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

        Button button = getButton(IDialogConstants.OK_ID);
        // Starts disabled even when the initial values are non-empty.
        button.setEnabled(false);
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

    @Override
    public void modifyText(ModifyEvent e) {
        // Stored on every keystroke, so the getters return the edited, trimmed text even after
        // Cancel; callers should check the return code of open.
        qualifier = qualifierText.getText().trim();
        sql = stmtText.getText().trim();
        // If the button bar has not been created yet, the method returns early, but the stored
        // values are still updated.
        if (getButton(IDialogConstants.OK_ID) == null)
            return;

        if (qualifier.equals("") || sql.equals("")) {

            getButton(IDialogConstants.OK_ID).setEnabled(false);
        } else {

            getButton(IDialogConstants.OK_ID).setEnabled(true);
        }
    }

}
