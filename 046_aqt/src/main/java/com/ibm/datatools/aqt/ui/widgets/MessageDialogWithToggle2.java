package com.ibm.datatools.aqt.ui.widgets;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * When the toggle is selected, the OK button is enabled; otherwise it is
 * disabled
 * 
 */
public class MessageDialogWithToggle2 extends MessageDialogWithToggle {

	public MessageDialogWithToggle2(Shell parentShell, String dialogTitle,
			Image dialogTitleImage, String dialogMessage,
			int dialogImageType, String[] buttonLabels, int defaultIndex,
			String toggleMessage, boolean toggleState) {
		super(parentShell, dialogTitle, dialogTitleImage, dialogMessage,
				dialogImageType, buttonLabels, defaultIndex, toggleMessage,
				toggleState);
	}

	/**
	 * Convenience method to open a dialog with a toggle that must be selected
	 * before OK can be pressed.
	 * <p>
	 * Note that the <code>parent</code> may be <code>null</code>, however this
	 * is ok if there is no current active shell (during startup for
	 * instance)..
	 * </p>
	 * 
	 * @param parent
	 *            the parent shell of the dialog, or <code>null</code> if none
	 * @param title
	 *            the dialog's title, or <code>null</code> if none
	 * @param message
	 *            the message
	 * @param kind
	 *            the kind of dialog to open, one of {@link #ERROR},
	 *            {@link #INFORMATION}, {@link #QUESTION}, {@link #WARNING},
	 *            {@link #CONFIRM}, or {@link #QUESTION_WITH_CANCEL}.
	 * @param buttonLabels
	 *            an array of labels for the buttons
	 * @param defaultButtonIndex
	 *            the index in the button label array of the default button
	 * @param toggleMessage
	 *            the toggle message
	 * @return the dialog, after it has been closed
	 */
	public static MessageDialogWithToggle2 open(Shell parent, String title,
			String message, int kind, String[] buttonLabels,
			int defaultButtonIndex, String toggleMessage) {
		MessageDialogWithToggle2 dialog = new MessageDialogWithToggle2(parent,
				title, null, // accept the default window icon
				message, kind, buttonLabels, defaultButtonIndex,
				toggleMessage, false);
		// SWT.SHEET asks for a sheet-style dialog where the platform supports one; elsewhere the
		// style bit is ignored.
		dialog.setShellStyle(dialog.getShellStyle() | SWT.SHEET);
		// open() blocks until the dialog closes, so the returned dialog already holds its return
		// code and toggle state.
		dialog.open();

		return dialog;
	}

	public static boolean openOkCancelWarning(Shell shell, String title,
			String message, String toggleMessage) {
		// The default index passed is CANCEL_ID, which is 1 and so also selects Cancel, the second
		// label, as the default button.
		MessageDialogWithToggle2 dialog = MessageDialogWithToggle2.open(shell, title,
				message, MessageDialog.WARNING, new String[] {
						IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL},
				IDialogConstants.CANCEL_ID, toggleMessage);
		// Closing the window without pressing a button also counts as not OK, so only a pressed OK
		// returns true.
		int returnCode = dialog.getReturnCode();

		if (returnCode == IDialogConstants.OK_ID) {
			return true;
		} else {
			// dialog has been canceled
			return false;
		}
	}

	@Override
	protected Button createButton(Composite parent, int id, String label,
			boolean defaultButton) {
		Button button = super.createButton(parent, id, label, defaultButton);
		// The OK button starts disabled because the toggle is always created unselected by open();
		// the toggle listener enables it later.
		if (id == Window.OK) {
			button.setEnabled(false);
		}
		return button;
	}

	@Override
	protected Button createToggleButton(Composite parent) {
		Button button = super.createToggleButton(parent);
		// Enables or disables OK to match the toggle on every selection change, so unchecking the
		// toggle disables OK again.
		button.addSelectionListener(new SelectionAdapter() {
			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse
			 * .swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent e) {
				boolean selection = ((Button) e.widget).getSelection();
				getButton(Window.OK).setEnabled(selection);
			}
		});
		return button;
	}

	
}
