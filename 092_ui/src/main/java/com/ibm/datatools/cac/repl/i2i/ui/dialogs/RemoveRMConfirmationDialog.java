/*
 * Shows a modal, resizable confirmation dialog whose title, message and closing question switch
 * between singular and plural wording based on the item count given to the constructor.
 * createDialogArea stacks these texts in one column. The button bar maps Yes to OK and No to
 * Cancel, so the caller learns the answer from the dialog's return code.
 */
package com.ibm.datatools.cac.repl.i2i.ui.dialogs;

import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog which asks the user to confirm the removal of one or more selected items.
 */
public class RemoveRMConfirmationDialog extends Dialog {

	private String title = null;
	private Boolean addingDBD = null;

	public Boolean dontShowAgainBool = false;
	private int numToBeDeleted = 0;
	
	/**
	 * The count chooses the wording: exactly 1 uses the singular title, and any other value,
	 * including 0, uses the plural one.
	 */
	public RemoveRMConfirmationDialog(Shell parentShell, int count) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
		numToBeDeleted = count;
		if (numToBeDeleted == 1) {
			title = Messages.RemoveRMConfirmationDialog_0;
		} else {
			title = Messages.RemoveRMConfirmationDialog_1;
		}
	}

	/**
	 * Reads title and numToBeDeleted set by the constructor; the returned composite is placed
	 * above the button bar.
	 */
	protected Control createDialogArea(Composite parent) {
		getShell().setText(title);
		Composite parentComposite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		gridLayout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		gridLayout.numColumns = 1;
		gridLayout.verticalSpacing = 9;
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 400;
		parentComposite.setLayoutData(data);
		parentComposite.setLayout(gridLayout);

		Label label = new Label(parentComposite, SWT.NONE);

		if (numToBeDeleted == 1) {
			label.setText(Messages.RemoveRMConfirmationDialog_2);
		} else {
			// For a count of 3, NLS.bind puts Integer 3 into the placeholder of the plural
			// message.
			label.setText(NLS.bind(Messages.RemoveRMConfirmationDialog_3, new Object[] { Integer.valueOf(numToBeDeleted) }));
		}
		
		// An empty label leaves a blank row between the message and the question.
		label = createLabel(parentComposite, ""); //$NON-NLS-1$
		
		if (numToBeDeleted == 1) {
			label = createLabel(parentComposite, Messages.RemoveRMConfirmationDialog_6);
		} else {
			label = createLabel(parentComposite, Messages.RemoveRMConfirmationDialog_7);
		}

		return parentComposite;
	}

	protected void okPressed() {
		super.okPressed();
	}

	void setDefaults() {
	}

	private Label createLabel(Composite container, String string) {
		Label label = new Label(container, SWT.NONE);
		label.setText(string);
		label.setLayoutData(new GridData());
		return label;
	}
	
	/**
	 * Both buttons ask to be the default. Each createButton call with true makes that button the
	 * shell default, so the later No button ends up as the default.
	 */
	protected void createButtonsForButtonBar(Composite container) {
		createButton(container, IDialogConstants.OK_ID, Messages.REMOVE_LOGICAL_GROUP_DIALOG_YES, true);
		createButton(container, IDialogConstants.CANCEL_ID,Messages.REMOVE_LOGICAL_GROUP_DIALOG_NO, true);
	}
}
