/*
 * Extends a message dialog with one checkbox under the message, unchecked at the start. A
 * selection listener copies the checkbox state into a field on each toggle. Because of that,
 * getCheckBoxStatus still answers after the dialog has closed and the checkbox is disposed.
 */
package com.ibm.datatools.routines.ui.dialog;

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

/** A message dialog that adds a checkbox.
 *
 */
public class MessageDialogWithCheckBox extends MessageDialog implements SelectionListener
{
	protected String checkBoxLabel = null;
	protected Button checkBox = null;
	protected Boolean isCheckBoxSelected = false;

	public MessageDialogWithCheckBox(Shell parentShell, String dialogTitle,
			Image dialogTitleImage, String dialogMessage, int dialogImageType,
			String[] dialogButtonLabels, int defaultIndex, String checkBoxText)
	{
		super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType, dialogButtonLabels, defaultIndex);

		this.checkBoxLabel = checkBoxText;

	}

	public Control createCustomArea(Composite parent)
	{
		GridData gd = new GridData();
		gd.heightHint = 40;
		gd.verticalAlignment = GridData.CENTER;

		checkBox = new Button(parent, SWT.CHECK);
		checkBox.setText(checkBoxLabel);
		// Starts unchecked, matching the field's initial false.
		checkBox.setSelection(false);
		checkBox.setLayoutData(gd);
		checkBox.addSelectionListener(this);

		return checkBox;

	}

	public void widgetDefaultSelected(SelectionEvent e) {

	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// Only this dialog's own checkbox updates the stored state.
		if (e.getSource().equals(checkBox))
		{
			isCheckBoxSelected = checkBox.getSelection();
		}

	}

	public boolean getCheckBoxStatus()
	{
		return isCheckBoxSelected;
	}

}
