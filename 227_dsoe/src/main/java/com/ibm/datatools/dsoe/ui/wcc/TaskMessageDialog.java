/*
 * Extends the standard message dialog with a "never show again" checkbox and, when more than one
 * button label is given, a second button that also sets showResult. Callers read the
 * package-visible neverNotify and showResult fields after the dialog closes.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class TaskMessageDialog extends MessageDialog {

	private Button neverNotifyButton;
	boolean neverNotify;
	boolean showResult;
	private int size;

	public TaskMessageDialog(Shell parent, String title, String message,
			String[] dialogButtonLabels, int type) {
		// No image is passed and the first label is the default button; size keeps the label count
		// for createButtonsForButtonBar.
		super(parent, title, null, message, type, dialogButtonLabels, 0);
		size = dialogButtonLabels.length;
	}

	protected Control createCustomArea(Composite parent) {
		// create a button to determine if show notify dialog when the task
		// exists
		neverNotifyButton = GUIUtil.createButton(parent,
				OSCUIMessages.TASK_NOTIFY_DIALOG_NEVER_SHOW_AGAIN, SWT.CHECK);
		neverNotifyButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// neverNotify tracks the checkbox on every toggle.
				neverNotify = neverNotifyButton.getSelection();
			}
		});
		return neverNotifyButton;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// create the buttons from the given labels
		super.createButtonsForButtonBar(parent);
		// With a single label there is no second button, so showResult stays false.
		if (size > 1) {
			// Button ids follow label positions, so id 1 is the second label's button; its
			// listener sets showResult before calling okPressed.
			Button button = getButton(1);
			button.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(SelectionEvent e) {
					showResult = true;
					TaskMessageDialog.this.okPressed();
				}
			});
		}
	}
}
