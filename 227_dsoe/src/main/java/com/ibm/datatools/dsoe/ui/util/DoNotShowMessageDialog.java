package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * A message dialog with a "do not show again" check box. The box's choice is kept in the tuning
 * preferences under the key given: as ticked under a not-show key (reversed when asked), as not
 * ticked under a show key. It is kept when the dialog is left by its first button, as the callers
 * read the first button as going on; a cancel or no leaves the preference as it was.
 */
public class DoNotShowMessageDialog extends MessageDialog {

	private Button checkBox;

	private boolean click = false;

	private String doNotShowMessage = OSCUIMessages.TUNESQL_VERSION_NOT_SHOW_DLG;

	private String notShowPreferenceKey;

	private String showPreferenceKey;

	private boolean reverseValue = false;

	/**
	 * An information with an OK button.
	 */
	public DoNotShowMessageDialog(Shell parent, String title, String message) {
		super(parent, title, null, message, INFORMATION, new String[] { IDialogConstants.OK_LABEL }, 0);
	}

	/**
	 * A confirmation with OK and Cancel, the button at the index being the default.
	 */
	public DoNotShowMessageDialog(Shell parent, String title, String message, int defaultIndex) {
		this(parent, title, message, defaultIndex, CONFIRM);
	}

	/**
	 * A message of the given kind (MessageDialog's ERROR, INFORMATION, QUESTION, WARNING or CONFIRM)
	 * with OK and Cancel.
	 */
	public DoNotShowMessageDialog(Shell parent, String title, String message, int defaultIndex, int kind) {
		this(parent, title, message, defaultIndex, kind, false);
	}

	/**
	 * As above, with Yes and No in place of OK and Cancel when asked.
	 */
	public DoNotShowMessageDialog(Shell parent, String title, String message, int defaultIndex, int kind,
			boolean yesNo) {
		super(parent, title, null, message, kind, yesNo ? new String[] { IDialogConstants.YES_LABEL,
				IDialogConstants.NO_LABEL } : new String[] { IDialogConstants.OK_LABEL,
				IDialogConstants.CANCEL_LABEL }, defaultIndex);
	}

	protected Control createCustomArea(Composite parent) {
		checkBox = new Button(parent, SWT.CHECK);
		checkBox.setText(doNotShowMessage);
		checkBox.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		checkBox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				click = checkBox.getSelection();
			}
		});
		return checkBox;
	}

	protected void buttonPressed(int buttonId) {
		if (buttonId == 0)
			savePreference();
		super.buttonPressed(buttonId);
	}

	private void savePreference() {
		IPreferenceStore store = GUIUtil.getPrefStore();
		if (notShowPreferenceKey != null)
			store.setValue(notShowPreferenceKey, reverseValue ? !click : click);
		if (showPreferenceKey != null)
			store.setValue(showPreferenceKey, !click);
	}

	/**
	 * Whether the "do not show again" box was ticked.
	 */
	public boolean isClick() {
		return click;
	}

	public void setDoNotShowMessage(String doNotShowMessage) {
		this.doNotShowMessage = doNotShowMessage;
	}

	public void setNotShowPreferenceKey(String key) {
		this.notShowPreferenceKey = key;
	}

	public void setShowPreferenceKey(String key) {
		this.showPreferenceKey = key;
	}

	public void setReverseValue(boolean reverseValue) {
		this.reverseValue = reverseValue;
	}

	/**
	 * The first button (OK, Yes or what the dialog relabels it to).
	 */
	protected Button getOKButton() {
		return getButton(0);
	}
}
