/*
 * Shows a list of message strings in a bordered, scrollable, multi-select SWT list with a single
 * OK button. The constructor only stores the caller's list. createDialogArea, called by JFace when
 * the dialog opens, builds the widget and then copies the messages into it.
 */
package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.utils.LayoutUtilities;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class ErrorMessagesDialog extends Dialog {

	private String title = null;
	private List<String> msgList = null;
	private org.eclipse.swt.widgets.List errorList = null;

	public ErrorMessagesDialog(Shell parentShell, List<String> messages) {
		super(parentShell);
		title = Messages.ErrorMessagesDialog_0;
		msgList = messages;
	}

	protected Control createDialogArea(Composite parent) {
		getShell().setText(title);
		Composite parentComposite = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = LayoutUtilities.getDefaultContentGridLayout();
		parentComposite.setLayout(gridLayout);

		errorList = new org.eclipse.swt.widgets.List(parentComposite,
				SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData gd = new GridData(GridData.FILL_BOTH);
		errorList.setLayoutData(gd);

		populateList();

		return parentComposite;
	}

	protected void okPressed() {
		super.okPressed();
	}

	/**
	 * Adds the messages in list order, with duplicates as separate rows. It must run after
	 * errorList exists, and msgList must be non-null; an empty list leaves the widget blank.
	 */
	void populateList() {
		for (int i = 0; i < msgList.size(); i++) {
			errorList.add(msgList.get(i));
		}
	}

	protected void createButtonsForButtonBar(Composite container) {
		// OK is the only button and is made the default, so Enter closes the dialog.
		createButton(container, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
	}
}
