/*
 * Shows a block of SQL statements, handed in as one string, in a read-only dialog. The constructor
 * parents the dialog to the given control's shell and stores the text. On open, JFace sets the
 * title in configureShell, builds a scrollable, wrapping text box in createDialogArea, and adds
 * the only button in createButtonsForButtonBar.
 */
package com.ibm.datatools.routines.ui.wizard.dialogs;

import com.ibm.datatools.routines.RoutinesMessages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class SpDialogShowAll extends Dialog {
	
	Text txtStmts;
	String sSQLStmts;
	
	/**
	 * Class constructor
	 * @param parent The control
	 * @param sqlStmt SQL Statements (as a single string)
	 */
	public SpDialogShowAll(Control parent, String sqlStmt) {
		super(parent.getShell());
		// Must not be null, because createDialogArea passes it to Text.setText, which rejects
		// null.
		sSQLStmts = sqlStmt;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		
		// Set title
		newShell.setText(RoutinesMessages.SHOWALL_DLG_TITLE);
	}

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
	protected Control createDialogArea(Composite parent) {
		
		// Get super class's composite
		Composite parentComposite = (Composite)super.createDialogArea(parent);

        // Set layout
        GridLayout gridLayout1 = new GridLayout();
        gridLayout1.numColumns = 1;
        parentComposite.setLayout(gridLayout1);

        // Create Text box to display SQL statements
        GridData gdStmts = new GridData();
        gdStmts.horizontalAlignment = GridData.FILL;
        gdStmts.verticalAlignment = GridData.FILL;
        gdStmts.grabExcessHorizontalSpace = true;
        gdStmts.grabExcessVerticalSpace = true;
        // Preferred size is 400 wide by 450 high; fill plus grab lets the box grow with the shell.
        gdStmts.heightHint = 450;
        gdStmts.widthHint = 400;
        txtStmts = new Text(parentComposite, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP);
        txtStmts.setLayoutData(gdStmts);
        txtStmts.setText(sSQLStmts);
        txtStmts.setEditable(false);
        
        return parentComposite;
	}
	
	protected void createButtonsForButtonBar(Composite parent) {
        // The single button uses the OK id and is the default button, so Enter or a click closes
        // the dialog with an OK return code; its label comes from a message constant.
        createButton(parent, IDialogConstants.OK_ID, RoutinesMessages.SQLSTATEMENTPAGE_BTN_PARSEWARNING, true);
	}	
}
