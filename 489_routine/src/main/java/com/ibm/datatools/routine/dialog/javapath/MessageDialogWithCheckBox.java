package com.ibm.datatools.routine.dialog.javapath;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Message dialog with a check box below the message, for example to ask the user
 * for permission to overwrite an already existing method.
 *
 */
public class MessageDialogWithCheckBox extends MessageDialog implements SelectionListener {
	
	/** Text string for checkbox */
	protected String checkBoxLabel = null;
	
	/** toggle check box */
	protected Button checkBox = null;
	
	/** Toggle default value */
	protected Boolean isCheckBoxSelected = false;
	
	/**
	 * Constructor for {@link MessageDialogWithCheckBox}
	 * 
	 * @param parentShell shell parent for dialog.
	 * @param dialogTitle dialog title.
	 * @param dialogTitleImage dialog tile image.
	 * @param dialogMessage dialog message.
	 * @param dialogImageType dialog image type.
	 * @param dialogButtonLabels dialog button labels.
	 * @param defaultIndex dialog default index.
	 * @param checkBoxText check box text.
	 */
	public MessageDialogWithCheckBox(Shell parentShell, String dialogTitle, Image dialogTitleImage,
			String dialogMessage, int dialogImageType, String[] dialogButtonLabels, int defaultIndex,
			String checkBoxText) {
		super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType,
				dialogButtonLabels, defaultIndex);
		this.checkBoxLabel = checkBoxText;
	}

	/***************************************************************************
	 * Overrides the base class.  Used to build the check box.
	 * @param parent
	 * @return
	 */
	public Control createCustomArea(Composite parent) {
		
		GridData gd = new GridData();
		// Keeps 40 pixels of height so the check box sits apart from the message.
		gd.heightHint=40;		
		gd.verticalAlignment = GridData.CENTER;
		
		checkBox = new Button(parent, SWT.CHECK);
		checkBox.setText(checkBoxLabel);
		// Starts unchecked, matching the false default of isCheckBoxSelected.
		checkBox.setSelection(false);
		checkBox.setLayoutData(gd);
		checkBox.addSelectionListener(this);
		return checkBox;
	}
	
	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// The value is cached on each toggle, so it can still be read after the dialog closes and
		// the button is disposed.
		if(e.getSource().equals(checkBox)) {
			isCheckBoxSelected = checkBox.getSelection();
		}
	}
	
	/**
	 * Returns false unless the user ticked the box; unboxing is safe because the field is never
	 * set to null.
	 */
	public boolean getCheckBoxStatus() {
		
		return isCheckBoxSelected;
	}
}
