/*
 * Shows a package description as read-only, word-wrapped, scrollable text in a resizable dialog
 * with a single Close button.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.dse.DSEMessages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class SoftwareDetailsDialog extends Dialog {
	
	String description;
	
	/**
	 * Constructs the SoftwareDetailsDialog Dialog.
	 * 
	 * @param shell
	 * @param description
	 */
	public SoftwareDetailsDialog (Shell shell, String description) {
		super(shell);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.description = description;
	}
	
	/**
	 * Creates the Content of the Details Dialog.
	 */
	@Override
	protected Control createContents(Composite parent) {
		
		// Requests a 300 by 400 pixel shell and a one-column grid, so the text area fills the
		// space above the buttons.
		parent.getShell().setSize(new Point(300, 400));
		parent.setLayout(new GridLayout());
		parent.getShell().setText(DSEMessages.SOFTWAREDETAILSDIALOG_DESCRIPTION);
		
		StyledText styRairesultText = new StyledText(parent, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		styRairesultText.setEditable(false);
		
		styRairesultText.setLayoutData(new GridData(GridData.FILL_BOTH));
		styRairesultText.setText(description);
		styRairesultText.setWordWrap(true);
		
        // The button bar is created after the text area, so it is placed beneath it in the grid.
        createButtonBar(parent.getShell());
		
		return parent;
	}
	
	/**
	 * Creates the button bar with a closing button.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent){
		// Close is mapped to the cancel id, so pressing it closes the dialog with the cancel
		// return code.
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CLOSE_LABEL, true);
	}	
}
