/*
 * Shows a JFace message dialog with one extra checkbox and keeps the checkbox state so callers can
 * read it after the dialog closes. The constructor stores the label, key and initial state and
 * sets the dialog to block on open. createCustomArea builds the checkbox from those values and
 * registers the dialog itself as its selection listener, and widgetSelected copies each toggle
 * into checkboxSelected. The flag is held in a field rather than read from the widget, so
 * isCheckboxSelected still answers once the widget is disposed. The properties key is only stored
 * and returned.
 */
package com.ibm.datatools.core.ui.dialogs;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class CheckboxMessageDialog extends MessageDialog implements SelectionListener {
	private Button checkbox = null;
	private boolean checkboxSelected = false;
	private String checkboxLabel;
	private String propertiesKey = null;

	public CheckboxMessageDialog(Shell parentShell, int type, String propertiesKey, String title, String message, String checkboxLabel,
			String[] buttonsLabel, int defaultButtonIndex, boolean checkboxSelected) {
		super(parentShell, title, null, message, type, buttonsLabel, defaultButtonIndex);
		setCheckboxLabel(checkboxLabel);
		setPropertiesKey(propertiesKey);
		setCheckboxSelected(checkboxSelected);
		this.setBlockOnOpen(true);
	}

	public Control createCustomArea(Composite parent) {
		GridData gd = new GridData();
		gd.heightHint = 40;
		gd.verticalAlignment = GridData.CENTER;

		// This local shadows the field; setCheckbox below is what lets widgetSelected match events
		// from it.
		Button checkbox = new Button(parent, SWT.CHECK);
		checkbox.setText(getCheckboxLabel());
		checkbox.setSelection(isCheckboxSelected());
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
	 
	public Button getSelectedButton() {
		Button button = null; 
		try {
			// Maps the return code back to a button by id; any exception during the lookup leaves
			// the result null.
			button = getButton(getReturnCode());
		} catch (Exception e) {
		}
		return button;
	}
	
	public void widgetDefaultSelected(SelectionEvent event) {
		// do nothing
	}

	public void widgetSelected(SelectionEvent e) {
		if (e.getSource().equals(getCheckbox()))
			setCheckboxSelected(getCheckbox().getSelection());
	}
}
