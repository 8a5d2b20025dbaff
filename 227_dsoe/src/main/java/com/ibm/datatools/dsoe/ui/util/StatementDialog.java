/*
 * Dialog showing the given statement text in a scrollable, wrapping multi-line text box, with OK
 * as its only button. The constructor only stores the string; createDialogArea builds the text box
 * when the dialog opens.
 */
package com.ibm.datatools.dsoe.ui.util;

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

public class StatementDialog extends Dialog
{
    private Text stmtBox;

    private String stmt;

    /**
     * Constructor
     * 
     * @param parentShell
     */
    public StatementDialog(Shell parentShell, String statement)
    {
        super(parentShell);
        stmt = statement;
    }

    protected Control createDialogArea(Composite parent)
    {
        Composite container = (Composite) super.createDialogArea(parent);

        // FillLayout makes the single child composite fill the whole dialog area.
        container.setLayout(new FillLayout());
        return createComposite(container);
    }

    private Composite createComposite(Composite parent)
    {
        Composite top = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        top.setLayout(layout);
        stmtBox = new Text(top, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI);
        GridData gd = new GridData(GridData.FILL_BOTH);
        gd.horizontalSpan = 2;
        // Fifty pixels is only a preferred height; FILL_BOTH lets the box take the space of the
        // fixed-size shell.
        gd.heightHint = 50;

        stmtBox.setLayoutData(gd);
        // The statement must not be null, because SWT's Text.setText rejects null.
        stmtBox.setText(stmt);

        applyDialogFont(parent);
        return top;
    }

    protected void configureShell(Shell shell)
    {
        super.configureShell(shell);
        shell.setText(OSCUIMessages.STATEMENTDIALOG_TITLE);
        // The shell is given a fixed 500 by 350 size instead of being sized to its contents.
        shell.setSize(500, 350);
    }

    protected void createButtonsForButtonBar(Composite parent)
    {
        // The only button is OK, made the default so that Enter closes the dialog.
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    }

    protected void okPressed()
    {
        super.okPressed();
    }
}
