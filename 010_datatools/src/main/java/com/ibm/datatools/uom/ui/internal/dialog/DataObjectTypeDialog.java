/*
 * Shows a modal dialog with one radio button per supplied label inside a titled group, the first
 * button preselected. Each selection records the chosen button's index and text, which callers
 * read through getPosition and getSelectedLabel after the dialog closes. The shell height grows
 * with the number of labels, and the shell is centered on the current display.
 */
package com.ibm.datatools.uom.ui.internal.dialog;

import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.ui.internal.util.UOMUtility;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

/**
 * This dialog provides the capability to select data object types
 */
public class DataObjectTypeDialog extends TrayDialog {

	private int position;
	private String selectedLable;
	private String[] labels;

	/**
	 * The label array is kept as given and must not be null, because both createDialogArea and
	 * configureShell read its length; the active workbench window's shell becomes the parent.
	 */
	public DataObjectTypeDialog(String[] labels) {
		super(ObjectListUtility.getActiveWorkbenchWindow()
				.getShell());
		this.labels = labels;
	}

	/**
	 * Create a radio button for each label
	 * 
	 * @param parent
	 *            A compsite
	 * @return control
	 */
	protected Control createDialogArea(Composite parent) {
		setHelpAvailable(false);
		Composite container = (Composite) super.createDialogArea(parent);
		
		// The group spans two grid columns of the dialog area and stacks its buttons in one
		// column.
		Group typeGroup = new Group(container, 64);
		typeGroup.setText(IAManager.DataObjectTypeDialog_TypeSelection);
		GridData gdGroup = new GridData(GridData.FILL_HORIZONTAL);
		gdGroup.horizontalSpan = 2;
		typeGroup.setLayoutData(gdGroup);
		typeGroup.setLayout(new GridLayout(1, false));
		
		// no buttons are created without labels
		if (labels.length == 0) {
			return container;
		}
		
		for (int i = 0; i < labels.length; i++) {
			Button selButton = new Button(typeGroup, SWT.RADIO | SWT.LEFT);
			selButton.setText(labels[i]);
			if(i == 0) {
				selButton.setSelection(true);
			}
			selButton.addSelectionListener(new SelectionAdapter(){

				public void widgetSelected(SelectionEvent e) {
					String selLabel = ((Button)e.widget).getText();
					// The index is found by comparing the button text with every label, so with
					// duplicate labels the last matching index is recorded.
					for(int pos = 0; pos <labels.length;pos++){
						if(labels[pos].equals(selLabel)){
							DataObjectTypeDialog.this.position = pos;
							selectedLable = labels[pos];
						}
					}
				}
				
			});
		}
		
		return container;
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(IAManager.DataObjectTypeDialog_Title);
		// Each label adds 25 pixels to a base of 145; for three labels the height is 145 + 75 =
		// 220.
		int dlgHeight = 145 + 25*labels.length;
		newShell.setSize(350, dlgHeight);
		// center shell
		UOMUtility.centerShell(Display.getCurrent(), newShell);

	}

	protected Control createContents(Composite parent) {
		super.createContents(parent);

		return parent;
	}

	/**
	 * Override this method to handle button pressing
	 * 
	 */
	protected void buttonPressed(int buttonId) {
		// Only OK and Cancel are routed to the default handlers; any other button id is ignored.
		if (buttonId == IDialogConstants.OK_ID) {	
			okPressed();
		} else if (IDialogConstants.CANCEL_ID == buttonId) {
			cancelPressed();
		}
	}

	/**
	 * The method can be used to get position returned by the dialog.
	 */
	public int getPosition() {
		// Starts at zero, matching the preselected first button, while the label field is set only
		// by a selection event.
		return position;
	}
	
	public String getSelectedLabel(){
		return selectedLable;
	}
	
	/**
	 * Return the copyright
	 * 
	 * @return the Copyright
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

}
