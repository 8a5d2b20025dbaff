/*
 * Shows a modal, resizable yes/no dialog with a fixed title that explains removing a logical group
 * reference and asks whether to continue. createDialogArea stacks a heading, a description and a
 * question in one column, separated by blank rows. The button bar maps Yes to OK and No to Cancel,
 * so the caller learns the answer from the dialog's return code.
 */
package com.ibm.datatools.cac.repl.i2i.ui.dialogs;

import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * A yes/no dialog that describes the removal of a logical group reference
 * and asks the user whether to continue.
 */
public class RemovingLogicalGroupYesNoDialog extends Dialog {

	private String title = null;
	private Boolean addingDBD = null;

	public Boolean dontShowAgainBool = false;
	
	public RemovingLogicalGroupYesNoDialog(Shell parentShell) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
		title = Messages.REMOVE_LOGICAL_GROUP_DIALOG_WINDOW_TITLE;
	}

	/**
	 * Margins and horizontal spacing are converted from dialog units, so they scale with the
	 * dialog font. Vertical spacing stays a fixed 9 pixels and the width hint a fixed 400.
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

		label.setText(Messages.REMOVE_LOGICAL_GROUP_DIALOG_PAGE_TITLE);
		
		// Blank labels act as spacer rows between the heading, the description and the question.
		label = createLabel(parentComposite, ""); //$NON-NLS-1$
		
		// The description is the only label here created with SWT.WRAP; the others are SWT.NONE
		// labels.
		label = new Label(parentComposite, SWT.WRAP);
		label.setText(Messages.REMOVE_LOGICAL_GROUP_DIALOG_DESCRIPTION);

		label = createLabel(parentComposite, ""); //$NON-NLS-1$
		
		label = createLabel(parentComposite, Messages.REMOVE_LOGICAL_GROUP_DIALOG_CONTINUE_QUESTION);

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
	 * Both buttons ask to be the default. The later call wins, so No, which maps to Cancel,
	 * becomes the shell default.
	 */
	protected void createButtonsForButtonBar(Composite container) {
		createButton(container, IDialogConstants.OK_ID, Messages.REMOVE_LOGICAL_GROUP_DIALOG_YES, true);
		createButton(container, IDialogConstants.CANCEL_ID,Messages.REMOVE_LOGICAL_GROUP_DIALOG_NO, true);
	}
}
