package com.ibm.datatools.aqt.project.wizards;

import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.io.File;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IconAndMessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * The dialog appears when importing or copying a data mart in order to ask the user which action he wants to make
 */
public class CopyMartDialog extends IconAndMessageDialog {

	private Image image;
	private ImportMartWizard importWizard;
	private Button copy;
	private Button overwrite;

	/**
	 * Constructor
	 * @param parentShell The parent shell
	 * @param existingMarts the list of existing copies
	 */
	public CopyMartDialog(Shell parentShell, List<File> existingMarts, ImportMartWizard importWizard) {
		super(parentShell);
		this.importWizard = importWizard;
		this.image = ImageProvider.getImage("StatusWarning"); //$NON-NLS-1$
		this.message = AqtWizardMessages.CopyMartDialog_DataMartExists;
		// Builds prefix + names joined by the comma text, e.g. marts A, B, C give DataMartExists +
		// "A" + Comma + "B" + Comma + "C". An empty list leaves only the prefix.
		for (int j = 0; j < existingMarts.size(); j++) {
			if (j != existingMarts.size() - 1) {
				this.message = message.concat(existingMarts.get(j)
						.getName() + AqtWizardMessages.CopyMartDialog_Comma);
			} else {
				this.message = message.concat(existingMarts.get(j)
						.getName());
			}
		}
	}

	/**
	 * Method to set message
	 * @param message
	 */
	public void setMessage(String message) {
		// Takes effect only before the dialog area is created, since createMessageArea reads this
		// field then.
		this.message = message;
	}

	@Override
	protected Control createDialogArea(Composite parent) {

		getShell().setText(AqtWizardMessages.CopyMartDialog_ImportWarning);

		createMessageArea(parent);

		// create a composite with standard margins and spacing
		Composite composite = new Composite(parent, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		// Spans two columns of the parent's grid so the options sit below the icon and message.
		gridData.horizontalSpan = 2;
		composite.setLayoutData(gridData);
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);

		Label VImportDirectionLabel = new Label(composite, SWT.NONE);
		VImportDirectionLabel.setText(AqtWizardMessages.CopyMartDialog_DoYouWantTo);

		// Neither radio starts selected; OK with no selection counts as copy, because
		// setCopy(true) is used.
		copy = new Button(composite, SWT.RADIO);
		copy.setText(AqtWizardMessages.CopyMartDialog_AddMartAsCopy);
		overwrite = new Button(composite, SWT.RADIO);
		overwrite.setText(AqtWizardMessages.CopyMartDialog_OverwriteExistingMart);

		return composite;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);

		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);

	}

	@Override
	protected void buttonPressed(int buttonId) {

		// OK means go ahead, with the copy flag taken from the radio. Any other button means do
		// not import.
		if (buttonId == IDialogConstants.OK_ID) {
			importWizard.setCopyOverwrite(true);
			if (!overwrite.getSelection()) {
				importWizard.setCopy(true);
			} else {
				importWizard.setCopy(false);
			}
			close();

		} else {
			importWizard.setCopyOverwrite(false);
			close();
		}
	}

	@Override
	protected Image getImage() {
		return image;
	}
}
