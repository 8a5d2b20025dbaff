/*
 * Shows a given SQL string in a read-only dialog with one Close button. The constructor only
 * stores the string. When the dialog opens, JFace calls configureShell to set the title, then
 * createDialogArea to build a wrapped, scrollable text box holding the string, then
 * createButtonsForButtonBar to add the button. That button carries the cancel id, so pressing it
 * closes the dialog with a cancel return code.
 */
package com.ibm.datatools.routines.ui.wizard.dialogs;

import com.ibm.datatools.routines.RoutinesMessages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class DialogShowSQLStatement extends Dialog {

    Button btnClose;
    
    String msg;

    /**
     * Constructor
     * @param parentShell
     */
    public DialogShowSQLStatement(Shell parentShell, String ddlString) {
        super(parentShell);
        // Must not be null, because createDialogArea passes it straight to Text.setText, which
        // rejects null.
        msg = ddlString;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
     */
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        
        newShell.setText(RoutinesMessages.UDFSTATEMENTPAGE_TITLE);
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    protected Control createDialogArea(Composite parent) {
        Composite parentComposite = (Composite)super.createDialogArea(parent);
        
        GridLayout gridLayout1 = new GridLayout();
        gridLayout1.numColumns = 1;
        parentComposite.setLayout(gridLayout1);
        
        GridData gridData1 = new GridData();
        gridData1.grabExcessHorizontalSpace = true;
        gridData1.horizontalAlignment = GridData.FILL;
        gridData1.grabExcessVerticalSpace = true;
        gridData1.verticalAlignment = GridData.FILL;
        // Preferred size is 480 by 300 pixels; the fill and grab settings let the box grow past
        // that when the shell is resized.
        gridData1.widthHint = 480;
        gridData1.heightHint = 300;
        // WRAP folds long lines, so only a vertical scroll bar is needed.
        Text txtStatement = new Text(parentComposite, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
        txtStatement.setText(msg);
        txtStatement.setLayoutData(gridData1);
        // The box is read-only, but its text can still be selected and copied.
        txtStatement.setEditable(false);
        
        // Attaches a help context id to the dialog area so that context help can find it.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parentComposite, "com.ibm.datatools.routines.infopop.spcreatewiz_showsql");  //$NON-NLS-1$
        
        return parentComposite;
    }
    
    protected void createButtonsForButtonBar(Composite parent) {
        // create Close button
       btnClose = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CLOSE_LABEL, false);
    }
}
