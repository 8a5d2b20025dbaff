/*
 * Yes/No warning dialog that asks whether an existing file may be overwritten and writes the
 * answer into the GenerateReportDialog it was built with. The caller builds it with a parent shell
 * and that dialog, opens it, and then reads the overwrite flag. Each button press sets that flag
 * before the dialog closes.
 */
package com.ibm.datatools.aqt.martmodel.diagram.part;

import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IconAndMessageDialog;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Error handler dialog window to notify users if the file to be generated already exists.
 * @ingroup mart_support
 *
 */
public class ConfirmOverwrite extends IconAndMessageDialog {

	private Image image = ImageProvider.getImage("StatusWarning");
	private GenerateReportDialog generateReportDialog;
	/**
	 * Construct dialog for notifying the user ConfirmOverwrite 
	 * @param parent parent shell
	 * @param generateReportDialog generateReportDialog window.
	 */
	public ConfirmOverwrite(Shell parent, GenerateReportDialog generateReportDialog) {
		super(parent);
		this.generateReportDialog = generateReportDialog;
		// IconAndMessageDialog shows this protected message field when createMessageArea runs, so
		// it has to be set here, before the dialog area is built.
		this.message = CustomMessages.ConfirmOverwrite_DO_YOU_WANT_TO_OVERWRITE;
	}

	@Override
	protected Control createDialogArea(Composite parent){
		getShell().setText(CustomMessages.ConfirmOverwrite_FILE_ALREADY_EXISTS);
		return this.createMessageArea(parent);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Yes is the default button, so pressing Enter answers yes.
		createButton(parent, IDialogConstants.YES_ID, IDialogConstants.YES_LABEL, true);
		createButton(parent, IDialogConstants.NO_ID, IDialogConstants.NO_LABEL,
				false);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Any id other than YES_ID, not only NO_ID, stores false. The flag is set before close(),
		// so it is already in place when the blocking open() returns.
		if (IDialogConstants.YES_ID == buttonId) {
			this.generateReportDialog.setOverwrite(true);
			close();
		} else {
			this.generateReportDialog.setOverwrite(false);
			close();
		}
	}

	@Override
	protected Image getImage() {
		return image;
	}

}
