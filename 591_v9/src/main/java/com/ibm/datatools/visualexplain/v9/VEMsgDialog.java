/*
 * Shows an information dialog with a single default OK button. createMessageArea replaces the
 * usual message label with a read-only wrapping Text widget and puts the information icon, when
 * there is one, beside it in the parent's grid.
 */
package com.ibm.datatools.visualexplain.v9;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class VEMsgDialog extends MessageDialog{
	public VEMsgDialog(Shell parentShell, String dialogTitle, String message) {
		super(parentShell, dialogTitle, null, // accept the default window icon
				message, MessageDialog.INFORMATION, new String[] { IDialogConstants.OK_LABEL}, 0); // OK is the default
	}
	protected Control createMessageArea(Composite composite) {
		// create image
		Image image = getImage();
		if (image != null) {
			Label label = new Label(composite, SWT.NULL);
			// Gives the image the label's background, which is the color SWT uses for the image's
			// transparent pixels.
			image.setBackground(label.getBackground());
			label.setImage(image);
			label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_CENTER | GridData.VERTICAL_ALIGN_BEGINNING));
		}
		// create message
		if (message != null) {
			Text text = new Text(composite,SWT.WRAP);
			text.setText(message);
			text.setEditable(false);
			GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL| GridData.GRAB_HORIZONTAL| GridData.VERTICAL_ALIGN_BEGINNING);
			// Converts 300 dialog units to pixels using the dialog font, which fixes the width at
			// which the message wraps.
			gridData.widthHint = convertHorizontalDLUsToPixels(300);
			text.setLayoutData(gridData);
			text.setFont(composite.getFont());
		}
		// Returns the parent composite itself, not a new child, as the message area.
		return composite;
	}
}
