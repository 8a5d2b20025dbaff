/*
 * Opens a modal information dialog with a single OK button that shows a success image in place of
 * the standard information icon. The constructor is private, so openSuccess is the only way to
 * create one, and it blocks in open() until the dialog closes.
 */
package com.ibm.datatools.aqt.ui.widgets;

import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;

public class SuccessMessageDialog extends MessageDialog {

	public static void openSuccess(Shell parent, String title, String message) {
		SuccessMessageDialog dialog = new SuccessMessageDialog(parent, title, null, message, MessageDialog.INFORMATION,
				new String[] { IDialogConstants.OK_LABEL }, MessageDialog.OK);
		dialog.open();
	}

	public Image getImage() {
		// Overrides the image MessageDialog would choose for the INFORMATION type.
		return ImageProvider.getImage("success32"); //$NON-NLS-1$
	}

	private SuccessMessageDialog(Shell parentShell, String dialogTitle, Image dialogTitleImage, String dialogMessage,
			int dialogImageType, String[] dialogButtonLabels, int defaultIndex) {
		super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType, dialogButtonLabels,
				defaultIndex);
	}
}
