/*
 * Asks the user for a new group name in a resizable dialog with a title area. On every edit, a
 * modify listener copies the text field into name, and the caller reads it with getGroupName after
 * the dialog closes.
 */
package com.ibm.datatools.connection.repository.internal.ui.dialogs;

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

public class NewGroupDialog extends TitleAreaDialog {
	private Text nameText = null;
	/**
	 * Stays null until the text is first edited, so getGroupName returns null if the user never
	 * typed; otherwise it holds the untrimmed text, spaces included.
	 */
	private String name = null;
	
	/** 
	 * Constructor for NewGroupDialog 
	 */
	public NewGroupDialog(Shell parentShell) { 
		super(parentShell);
	}

	/**
	 * Overrides TitleAreaDialog.createDialogArea()
	 */
	protected Control createDialogArea(Composite parent) {
		Composite nameComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		// Three columns: the label takes one and the text field spans the other two, widening with
		// the dialog.
		layout.numColumns = 3;
		nameComposite.setLayout(layout);
		nameComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

		//Label and text field for the group name 
		Label nameLabel = new Label(nameComposite,SWT.NONE);
		nameLabel.setText(Messages.getString("NewGroupDialog.GroupNameLabelText"));  //$NON-NLS-1$
		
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
		getShell().setText(Messages.getString("NewGroupDialog.NewGroupTitleText"));    //$NON-NLS-1$
		setTitle(Messages.getString("NewGroupDialog.SpecifyGroupNameHeaderTitleText")); //$NON-NLS-1$
		setMessage(Messages.getString("NewGroupDialog.SpcifyGroupNameHeaderDescriptionText"));  //$NON-NLS-1$
		return nameComposite;
	}
	
	private void handleNameChanged() {
		// The text is stored as typed; nothing here checks it or changes the OK button state.
		name = nameText.getText();
	}
	
	public String getGroupName() {
		return name;
	}
	protected boolean isResizable() {
		return true;
	}
	
}
