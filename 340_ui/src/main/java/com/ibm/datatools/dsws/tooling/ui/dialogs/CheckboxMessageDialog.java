/*
 * Shows a modal message dialog with a checkbox under the message and records the checkbox state.
 * The constructor stores the label and initial checked state. createCustomArea builds the checkbox
 * from them and keeps a reference to it. widgetSelected then copies each toggle into
 * checkboxSelected, so isCheckboxSelected stays readable after the dialog closes.
 * setBlockOnOpen(true) makes open() wait until the user closes the dialog.
 */
package com.ibm.datatools.dsws.tooling.ui.dialogs;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * A simple dialog that shows a message and gives the user a chance
 * to set some option before closing.
 * 
 */
public class CheckboxMessageDialog extends MessageDialog implements SelectionListener {
	
	private Button checkbox = null;
	private boolean checkboxSelected = false;
	private String checkboxLabel;
	private String propertiesKey = null;
	
	public CheckboxMessageDialog(Shell parentShell, int iconId, String propertiesKey, String title, String message,String checkboxLabel,String[] buttonsLabel,int defaultButtonIndex, boolean defaultCheckboxValue) {
		// Passes null as the title image. The button labels and default index go straight to
		// MessageDialog, so each return code is the index of the pressed label.
		super(parentShell,title, null,message,iconId,buttonsLabel, defaultButtonIndex);
		this.setCheckboxLabel(checkboxLabel);
		this.setPropertiesKey(propertiesKey);
		this.setCheckboxSelected(defaultCheckboxValue);
		setBlockOnOpen(true);
	}

	/* (non-Javadoc)
	 * Adds the checkbox below the message.
	 */
	public Control createCustomArea(Composite parent) {
		GridData gd = new GridData();
		gd.heightHint = 40;
		gd.verticalAlignment = GridData.CENTER;
		
		// This local shadows the field. setCheckbox below stores it so widgetSelected can match
		// the event source.
		Button checkbox = new Button(parent, SWT.CHECK);
		checkbox.setText(this.getCheckboxLabel());
		// Starts from the stored value, which is the constructor's default until the user toggles
		// the box.
		checkbox.setSelection(this.isCheckboxSelected());
		checkbox.setLayoutData(gd);
		checkbox.addSelectionListener(this);
		
		setCheckbox(checkbox);
		return checkbox;
	}
	
	private Button getCheckbox() {
		return checkbox;
	}

	private void setCheckbox(Button checkbox) {
		this.checkbox = checkbox;
	}
	
	public String getPropertiesKey() {
		return propertiesKey;
	}

	private void setPropertiesKey(String propertiesKey) {
		this.propertiesKey = propertiesKey;
	}
	
	private String getCheckboxLabel() {
		return checkboxLabel;
	}

	private void setCheckboxLabel(String checkboxLabel) {
		this.checkboxLabel = checkboxLabel;
	}
	
	private void setCheckboxSelected(boolean selected) {
		this.checkboxSelected = selected;
	}
	
	public boolean isCheckboxSelected() {
		return checkboxSelected;
	}
	
	/**
	 * getReturnCode is the index of the pressed button, e.g. 1 for the second label. The result is
	 * null if the lookup throws.
	 */
	public Button getSelectedButton() {
		Button button = null;
		try {
			button = this.getButton(getReturnCode());
		} catch (Exception e) {
		}
		return button;
	}

	public void widgetDefaultSelected(SelectionEvent event) {
	}

	public void widgetSelected(SelectionEvent e) {
		// Only events from the stored checkbox update the flag.
		if ( e.getSource().equals(this.getCheckbox())) {
			setCheckboxSelected(this.getCheckbox().getSelection());
		}
	}
	
}
