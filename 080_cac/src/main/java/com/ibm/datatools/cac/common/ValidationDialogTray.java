/*
 * Tray that shows an error heading above a read-only, scrolling text of the errors. setMessage may
 * come before or after the tray opens, because show applies the saved count and text once the
 * widgets exist.
 */
package com.ibm.datatools.cac.common;

import org.eclipse.jface.dialogs.DialogTray;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The tray of a dialog that lists the input errors its fields found.
 */
public class ValidationDialogTray extends DialogTray {
	private Label title;
	private Text text;
	private int count;
	private String message = "";

	protected Control createContents(Composite parent) {
		Composite c = new Composite(parent, SWT.NONE);
		c.setLayout(new GridLayout());
		title = new Label(c, SWT.WRAP);
		title.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		text = new Text(c, SWT.MULTI | SWT.WRAP | SWT.READ_ONLY | SWT.V_SCROLL);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		// A fixed width hint makes long error lines wrap instead of widening the tray.
		gd.widthHint = 220;
		text.setLayoutData(gd);
		show();
		return c;
	}

	/** Shows the number of errors and their text. */
	public void setMessage(int errorCount, String message) {
		this.count = errorCount;
		this.message = message == null ? "" : message;
		show();
	}

	public String getMessage() {
		return message;
	}

	private void show() {
		// Before createContents, or after the tray is closed, the values are only kept, and
		// createContents calls show again.
		if (title == null || title.isDisposed())
			return;
		// Only a count of exactly 1 picks the first heading; 0 and every other count get the
		// second.
		title.setText(count == 1 ? Messages.FIELD_ONE_OR_MORE_ERRORS : Messages.FIELD_MULTIPLE_ERRORS);
		text.setText(message);
		// Lays the tray out again so the wrapped heading is measured for its new text.
		title.getParent().layout(true);
	}
}
