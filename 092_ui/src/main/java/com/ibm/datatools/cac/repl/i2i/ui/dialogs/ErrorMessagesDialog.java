/*
 * Shows a list of message strings in a modal, resizable dialog: the constructor stores the list,
 * and createDialogArea builds a scrolling list widget and fills it, with one OK button to close.
 */
package com.ibm.datatools.cac.repl.i2i.ui.dialogs;

import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog listing error messages
 *
 */
public class ErrorMessagesDialog extends Dialog {

	private String title = null;
	private List<String> msgList = null;
	private org.eclipse.swt.widgets.List errorList = null;

	public ErrorMessagesDialog(Shell parentShell, List<String> messages) {
		super(parentShell);
		this.setShellStyle(SWT.RESIZE | SWT.BORDER | SWT.CLOSE | SWT.TITLE
				| SWT.APPLICATION_MODAL);
		this.title = Messages.ErrorMessagesDialog_0; //NLS
		// Kept by reference and read only when the dialog area is built, so it must not be null by
		// then.
		this.msgList = messages;
	}

	protected Control createDialogArea(Composite parent) {
		this.getShell().setText(this.title);

		Composite parentComposite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = this.convertVerticalDLUsToPixels(7);
		gridLayout.marginWidth = this.convertHorizontalDLUsToPixels(7);
		gridLayout.horizontalSpacing = this
				.convertHorizontalDLUsToPixels(4);
		gridLayout.numColumns = 1;

		GridData data = new GridData(GridData.FILL_BOTH);
		parentComposite.setLayoutData(data);
		parentComposite.setLayout(gridLayout);
		
		// FILL_BOTH lets the list grow when the dialog is resized.
		errorList = new org.eclipse.swt.widgets.List(parentComposite, SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI | SWT.BORDER );
	    GridData gd = new GridData(GridData.FILL_BOTH);         
	    errorList.setLayoutData(gd);
	    // Must run after errorList exists, since populateList adds to it.
	    populateList();

		return parentComposite;
	}

	protected void okPressed() {
		super.okPressed();
	}
	
	void populateList() {
		// One row per message, in list order; duplicates repeat.
		for (int i = 0; i < msgList.size(); ++i) {
			errorList.add((String)msgList.get(i));
		}
	}
	
    protected void createButtonsForButtonBar(Composite container) {
        // Id 0 equals IDialogConstants.OK_ID, so this button runs okPressed; no Cancel button is
        // made.
        this.createButton(container, 0, IDialogConstants.OK_LABEL, true); 
    } 

}
