/*
 * A MessageDialog with a "never ask again" checkbox backed by a boolean preference under
 * preferenceKey. The constructor reads that preference. If it is true, open() returns the default
 * button index without showing anything. Otherwise the dialog is shown, the checkbox state is
 * tracked in shouldSkipDialog, and after the dialog closes a checked box stores true in the
 * preference. The static helpers build the usual button sets, all with default index 0.
 */
package com.ibm.datatools.aqt.ui.widgets;

import com.ibm.datatools.aqt.Activator;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class MessageBoxWithNeverAskAgain extends MessageDialog {

	/**
	 * True means the dialog is suppressed. The constructor loads it from the preference, and the
	 * checkbox overwrites it on every toggle.
	 */
	boolean shouldSkipDialog = false;
	String preferenceKey;
	Button checkbox;
	

	@Override
	protected Control createCustomArea(Composite parent) {
		
		checkbox = new Button(parent, SWT.CHECK);
		checkbox.setText(Messages.MessageBoxWithNeverAskAgain_0);

		checkbox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Unchecking sets the field back to false, so only the state at close time decides
				// whether the preference is written.
				shouldSkipDialog = checkbox.getSelection();
			}
		});
		return checkbox;
	}

	@Override
	public int open() {
		// A suppressed dialog answers with its default index. Every static helper uses index 0, so
		// a suppressed openConfirm or openQuestion returns true.
		if (shouldSkipDialog) {
			return getDefaultButtonIndex();			
		} else {
			int result = super.open();
			// This only ever writes true, so once set, the dialog stays suppressed for that key.
			if (shouldSkipDialog) {
				Activator.getDefault().getPreferenceStore().setValue(preferenceKey, true);
			}
			return result;
		}
	}
	
	public MessageBoxWithNeverAskAgain(Shell parentShell,
			String dialogTitle, Image dialogTitleImage, String dialogMessage,
			int dialogImageType, String[] dialogButtonLabels,
			int defaultIndex, String preferenceKey) {
		super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType,
			dialogButtonLabels, defaultIndex);
		this.preferenceKey = preferenceKey;
		// A key that has never been set reads as false from the preference store, so the dialog is
		// shown the first time.
		this.shouldSkipDialog = Activator.getDefault().getPreferenceStore().getBoolean(preferenceKey);
	}

	
	//
	// Static open methods
	//

	public static boolean openConfirm(Shell parent, String title, String message, String preferenceKey) {
		// OK is index 0 and Cancel is index 1. The result is true for OK, or when the dialog is
		// suppressed.
		MessageDialog dialog = new MessageBoxWithNeverAskAgain(parent, title, null,
						message, MessageDialog.QUESTION, new String[] {
								IDialogConstants.OK_LABEL,
								IDialogConstants.CANCEL_LABEL }, 0, preferenceKey);
		return dialog.open() == 0;
	}

	public static void openError(Shell parent, String title, String message, String preferenceKey) {
		MessageDialog dialog = new MessageBoxWithNeverAskAgain(parent, title, null,
						message, MessageDialog.ERROR, new String[] { IDialogConstants.OK_LABEL }, 0, preferenceKey);
		// The return code is ignored because there is only an OK button.
		dialog.open();
	}

	public static void openInformation(Shell parent, String title, String message, String preferenceKey) {
		MessageDialog dialog = new MessageBoxWithNeverAskAgain(parent, title, null,
						message, MessageDialog.INFORMATION, new String[] { IDialogConstants.OK_LABEL },
						0, preferenceKey);
		dialog.open();
	}

	public static boolean openQuestion(Shell parent, String title, String message, String preferenceKey) {
		MessageDialog dialog = new MessageBoxWithNeverAskAgain(parent, title, null,
						message, MessageDialog.QUESTION, new String[] { IDialogConstants.YES_LABEL,
								IDialogConstants.NO_LABEL }, 0, preferenceKey);
		// Yes is index 0, so true means Yes was chosen or the dialog was suppressed.
		return dialog.open() == 0;
	}

	public static void openWarning(Shell parent, String title, String message, String preferenceKey) {
		MessageDialog dialog = new MessageBoxWithNeverAskAgain(parent, title, null,
						message, MessageDialog.WARNING, new String[] { IDialogConstants.OK_LABEL }, 0, preferenceKey);
		dialog.open();
	}
}
