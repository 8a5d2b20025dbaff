/*
 * Shows a blocking modal dialog for editing one named variable's value in an EditVariablePanel.
 * The constructor stores the name and initial text, and createDialogArea builds the panel from
 * them when the dialog opens. OK or Cancel then sets okButtonPressed and returnText, which callers
 * read through okButPressed and getText after open returns.
 */
package com.ibm.datatools.sqlxeditor.execute;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class EditVariableDialog extends Dialog
{
	String varString;
	Text fText;
	String returnText;
	String varName;
	boolean okButtonPressed;
	EditVariablePanel editPanel;

	public EditVariableDialog(Shell parentShell, String name, String text) 
	{
		super(parentShell);
		varString = text;
		varName = name;
	    // System-modal keeps input away from other windows while the value is edited, and open
	    // adds RESIZE again before showing.
	    setShellStyle(SWT.DIALOG_TRIM|SWT.RESIZE|SWT.SYSTEM_MODAL);
	    setBlockOnOpen(true);
	}

	/**
	 * The title is formatted from varName, so the constructor must have set it before JFace calls
	 * this method.
	 */
	protected Control createDialogArea(Composite parent)
	{
		// set the title bar text
		String objName = SQLXEditorResources.getString("EditVariableDialog.editVariableTitle", new Object[]{varName});
		getShell().setText(objName);

		// Get the main composite for the dialog.
		Composite myComposite = (Composite)super.createDialogArea(parent);

		// Set up the gridlayout for the composite.
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.verticalSpacing = 10;
		gridLayout.makeColumnsEqualWidth = false;		
		myComposite.setLayout(gridLayout);
		
		GridData gdDesc = new GridData();
		gdDesc.horizontalAlignment = GridData.FILL;
		gdDesc.verticalAlignment = GridData.BEGINNING;
		gdDesc.horizontalSpan = 1;

		// gridData lets the edit panel take all extra width and height, so its text field grows
		// when the dialog is resized.
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;

		// Set up the description composites.
		Composite labelComp = new Composite(myComposite,SWT.NONE);

		// Set up the gridlayout for the label composite.
		GridLayout labelLayout = new GridLayout();
		labelLayout.numColumns = 2;
		labelLayout.makeColumnsEqualWidth = false;
		labelComp.setLayout(labelLayout);
	
		Label myInfoLabel = new Label(labelComp, SWT.NONE);
		myInfoLabel.setImage(Dialog.getImage(Dialog.DLG_IMG_MESSAGE_INFO)); 

		Label textDescLabel = new Label(labelComp, SWT.WRAP);
		// These size hints land on the edit panel's gridData.
		gridData.heightHint = 250;
		gridData.widthHint = 350;
		textDescLabel.setText(SQLXEditorResources.getString("EditVariableDialog.specifyValue"));

		labelComp.setLayoutData(gdDesc);

		// The panel copies varString into its text field, and a null value leaves the field empty.
		editPanel = new EditVariablePanel(myComposite, varString);
		editPanel.setLayoutData(gridData);
		myComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		return myComposite;
	}
	
	public boolean okButPressed()
	{
		return okButtonPressed;
	}
	
	public String getText()
	{
		return this.returnText;
	}
	
	public int open()
	{
	    setShellStyle(getShellStyle()|SWT.RESIZE);
	    return super.open();
	}
	
	protected void buttonPressed(int buttonId)
	{
		if (buttonId == IDialogConstants.OK_ID) 
		{
			okButtonPressed = true;
			// The value is read before super.buttonPressed closes the dialog, because closing
			// disposes the panel's widgets.
			returnText = editPanel.getText();
			super.buttonPressed(buttonId);
		}
		else if (buttonId == IDialogConstants.CANCEL_ID) 
		{
			okButtonPressed = false;
			// Cancel gives an empty string, so getText returns null only when the dialog closed
			// without either button.
			returnText = "";
			super.buttonPressed(buttonId);
		}
	}
}
