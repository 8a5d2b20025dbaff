/*
 * Shows an error message next to the platform error icon, with an optional list of detail lines.
 * The Details button exists only when there is at least one line. Pressing it builds the list,
 * pressing it again disposes the list, and the shell resizes to fit each time. OK closes the
 * dialog as in any JFace dialog.
 */
package com.ibm.datatools.core.internal.ui.util;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IconAndMessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog with an error icon, a message and the details (one line each) in a list that the
 * Details button shows and hides.
 */
public class ErrorDetailsDialog extends IconAndMessageDialog {

	private final String title;
	private final String[] details;
	private List detailsList;

	/**
	 * The parent is whatever shell is active on the UI display. A null details array becomes
	 * empty, so no Details button appears.
	 */
	public ErrorDetailsDialog(String title, String message, String[] details) {
		super(activeShell());
		this.title = title;
		this.message = message;
		this.details = details == null ? new String[0] : details;
		setShellStyle(getShellStyle() | (isResizable() ? SWT.RESIZE : 0));
	}

	private static Shell activeShell() {
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		return display.getActiveShell();
	}

	/** the lines the dialog lists under its message */
	public String[] getDetails() {
		return details;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (title != null) shell.setText(title);
	}

	@Override
	protected Image getImage() {
		return getErrorImage();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		((GridLayout) area.getLayout()).numColumns = 2;
		createMessageArea(area);
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		if (details.length > 0) {
			createButton(parent, IDialogConstants.DETAILS_ID, IDialogConstants.SHOW_DETAILS_LABEL, false);
		}
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Details never closes the dialog; only the other buttons reach the default handling.
		if (buttonId == IDialogConstants.DETAILS_ID) {
			toggleDetails();
		} else {
			super.buttonPressed(buttonId);
		}
	}

	/** Shows the details list below the message, or hides it when it shows. */
	private void toggleDetails() {
		// The list is created lazily and added after the existing children of the contents
		// composite; null lines show as empty rows.
		Composite composite = (Composite) getContents();
		if (detailsList == null) {
			detailsList = new List(composite, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
			for (String line : details) {
				detailsList.add(line == null ? "" : line); //$NON-NLS-1$
			}
			GridData data = new GridData(GridData.FILL_BOTH);
			// The list is between 3 and 12 rows high: 1 line gets 3 rows, 5 lines get 5, and 20
			// lines get 12 and scroll.
			data.heightHint = detailsList.getItemHeight() * Math.min(Math.max(details.length, 3), 12);
			data.horizontalSpan = 2;
			detailsList.setLayoutData(data);
			getButton(IDialogConstants.DETAILS_ID).setText(IDialogConstants.HIDE_DETAILS_LABEL);
		} else {
			detailsList.dispose();
			// Cleared so that the next press rebuilds the list.
			detailsList = null;
			getButton(IDialogConstants.DETAILS_ID).setText(IDialogConstants.SHOW_DETAILS_LABEL);
		}
		// Resizing to the preferred size grows the shell when the list appears and shrinks it when
		// the list goes.
		getShell().setSize(getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}
}
