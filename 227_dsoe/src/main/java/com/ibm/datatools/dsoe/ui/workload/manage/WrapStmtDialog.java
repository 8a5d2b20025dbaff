/*
 * A modal dialog that lets the user pick a statement wrap count from 1 to 5 in a read-only
 * drop-down, with the value passed to the constructor preselected.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class WrapStmtDialog extends Dialog {
	
	/**
	 * Set only when OK is pressed, so read it after open() returns OK.
	 */
	public int wrapNumber;
	private Combo wrapCombo;
	private String[] wrapNumbers={"1","2","3","4","5"};
	private int selectedValue;
	public WrapStmtDialog(Shell parent, int value) {
		super(parent);
		this.selectedValue = value;
	}
	
	protected Control createDialogArea(Composite parent)	{
		Composite composite=(Composite) super.createDialogArea(parent);
		
		GridLayout layout=new GridLayout();
		layout.numColumns=2;
		layout.marginTop = 10;
		layout.marginBottom = 10;
		layout.marginLeft = 10;
		layout.marginRight = 10;
		layout.horizontalSpacing = 20;
		composite.setLayout(layout);
		
		Label label=new Label(composite, SWT.LEFT);
		label.setText(OSCUIMessages.WORKLOAD_STMTTAB_DIALOG_LABEL_WRAP);
		
		wrapCombo = new Combo(composite, SWT.DROP_DOWN | SWT.READ_ONLY);
		wrapCombo.setItems(wrapNumbers);
		// Preselects the current value as the combo text.
		wrapCombo.setText(String.valueOf(selectedValue));
		
		
		return composite;
	}
	
	protected void configureShell(Shell shell)	{
		super.configureShell(shell);
		shell.setText(OSCUIMessages.WORKLOAD_STMTTAB_DIALOG_TITLE_CUSTOMIZE);
	}
	
	protected void okPressed() 	{
		// The combo is read before super.okPressed closes the dialog, because closing disposes its
		// widgets.
		this.wrapNumber=Integer.parseInt(wrapCombo.getText());
		super.okPressed();
	}

}
