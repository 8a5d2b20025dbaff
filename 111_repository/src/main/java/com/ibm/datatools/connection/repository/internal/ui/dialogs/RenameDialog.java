/*
 * Asks for a new name for an item, starting from its current name. Once the button bar exists, the
 * field is prefilled with the original name and fully selected. Each edit enables OK only when the
 * text differs from the original, so OK cannot be pressed while the name is unchanged.
 */
package com.ibm.datatools.connection.repository.internal.ui.dialogs;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class RenameDialog extends TitleAreaDialog {
	private Text nameText = null;
	private String name = null;
	/**
	 * Defaults to empty so a null constructor argument still leaves a usable string for equals and
	 * length().
	 */
	private String originalName = ""; //$NON-NLS-1$
	
	/** 
	 * Constructor for RenameDialog 
	 */
	public RenameDialog(Shell parentShell,String originalName) { 
		super(parentShell);
		if (originalName!=null) {
			this.originalName=originalName;
		}
	}

	/**
	 * Overrides TitleAreaDialog.createDialogArea()
	 */
	protected Control createDialogArea(Composite parent) {
		Composite nameComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		nameComposite.setLayout(layout);
		nameComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

		//Label and text field for the new name 
		Label nameLabel = new Label(nameComposite,SWT.NONE);
		nameLabel.setText(Messages.getString("RenameDialog.NameLabelText"));  //$NON-NLS-1$
		
		GridData gd = new GridData();
		gd.verticalAlignment = GridData.CENTER;
		nameLabel.setLayoutData(gd);
		
		nameText = new Text(nameComposite, SWT.SINGLE | SWT.BORDER);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.BEGINNING;
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace =true;
		nameText.setLayoutData(gd);
		nameText.addModifyListener(new  ModifyListener(){
			public void modifyText(ModifyEvent e) {
				handleNameChanged();}});
		
		//Title
		getShell().setText(Messages.getString("RenameDialog.ShellTitleText"));    //$NON-NLS-1$
		setTitle(Messages.getString("RenameDialog.DialogTitleText")); //$NON-NLS-1$
		setMessage(Messages.getString("RenameDialog.DialogMessageText"));  //$NON-NLS-1$
		return nameComposite;
	}
	
	private void handleNameChanged() {
		// The comparison is exact and case-sensitive with no trimming, so "Orders " differs from
		// "Orders" and enables OK.
		name = nameText.getText();
		
		if (name.equals(originalName)) {
			getButton(IDialogConstants.OK_ID).setEnabled(false);
		} else {
			getButton(IDialogConstants.OK_ID).setEnabled(true);
		}
	}
	
	public String getNewName() {
		return name;
	}
	protected boolean isResizable() {
		return true;
	}
	
	protected Control createButtonBar(Composite parent) {
		Control control = super.createButtonBar(parent);

		// Done after super.createButtonBar because setText fires the modify listener, which needs
		// the OK button; since the text equals the original, OK starts disabled and name starts as
		// the original.
		nameText.setText(originalName);
		// Selecting the whole text lets the first keystroke replace the old name.
		nameText.setSelection(0,originalName.length());
		
		return control;
	}
}
