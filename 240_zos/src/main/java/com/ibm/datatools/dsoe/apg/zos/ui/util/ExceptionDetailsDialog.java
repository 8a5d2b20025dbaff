/*
 * Modal, resizable error dialog that shows an error icon, a wrapped message and OK and Details
 * buttons, with a stack trace area the user can show or hide. JFace calls configureShell,
 * createDialogArea and createButtonsForButtonBar when the dialog opens. Pressing Details goes
 * through buttonPressed to showDetailsArea, which creates or disposes the details text and resizes
 * the shell. The error icon is a static field shared by all instances.
 */
package com.ibm.datatools.dsoe.apg.zos.ui.util;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ExceptionDetailsDialog extends Dialog {

	private final String title;
	private final String message;
	/**
	 * System images belong to the Display, so this shared icon is fetched once and never disposed
	 * here.
	 */
	private static Image image;
	private Button detailsButton;
	private Control detailsArea;
	/**
	 * Holds the shell size from before the last toggle, so the next toggle can restore it.
	 */
	private Point cachedWindowSize;

	/**
	 * Typed as Object; only Throwable values are printed as a stack trace.
	 */
	private final Object exception;
	private APGProperties properties;

	public ExceptionDetailsDialog(Shell parentShell, String title, String message, Object exception, APGProperties properties) {
		super(parentShell);
		this.title = title;
		this.message = message;
		this.exception = exception;
		this.properties = properties;

		// The dialog blocks the whole application and can be resized to read long traces.
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
	}

	protected void buttonPressed(int id) {
		// The Details id is handled here so that pressing it toggles the trace area instead of
		// closing the dialog.
		if (id == IDialogConstants.DETAILS_ID) {
			showDetailsArea();
		} else {
			super.buttonPressed(id);
		}
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (title != null) {
			shell.setText(title);
		}
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// create OK and Details buttons
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		// The reference is kept so showDetailsArea can switch the label between show and hide.
		detailsButton = createButton(parent, IDialogConstants.DETAILS_ID, IDialogConstants.SHOW_DETAILS_LABEL, false);

	}

	protected void okPressed() {
		super.okPressed();
	}

	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		if (image == null) {
			// Display.getCurrent is non-null only on the UI thread, where JFace builds the dialog
			// area.
			image = Display.getCurrent().getSystemImage(SWT.ICON_ERROR);
		}

		((GridLayout) composite.getLayout()).numColumns = 2;

		Label label = new Label(composite, SWT.NULL);

		// Setting the image background to the label's color makes the icon's transparent pixels
		// match the label.
		image.setBackground(label.getBackground());
		label.setImage(image);
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_CENTER | GridData.VERTICAL_ALIGN_BEGINNING));

		label = new Label(composite, SWT.WRAP);
		if (message != null) {
			label.setText(message);
		}
		GridData data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_CENTER);
		// A 300 dialog-unit width hint bounds the label so long messages wrap instead of widening
		// the dialog.
		data.widthHint = convertHorizontalDLUsToPixels(300);
		label.setLayoutData(data);
		label.setFont(parent.getFont());
		APGUtil.createSpacer(composite,2);
		APGUtil.createSpacer(composite);

		return composite;
	}

	protected void showDetailsArea() {
		// Swapping the sizes stores the current size for the next toggle and takes the saved size,
		// if any, as the target.
		Point oldWindowSize = getShell().getSize();
		Point newWindowSize = cachedWindowSize;
		cachedWindowSize = oldWindowSize;

		if (detailsArea == null) {
			// The panel is added to the dialog's top composite after the existing children, so it
			// appears below the button bar.
			detailsArea = createDetailsArea((Composite) getContents());
			detailsButton.setText(IDialogConstants.HIDE_DETAILS_LABEL);
		} else {
			detailsArea.dispose();
			detailsArea = null;
			detailsButton.setText(IDialogConstants.SHOW_DETAILS_LABEL);
		}

		Point oldSize = getContents().getSize();
		Point newSize = null;
		if (detailsArea == null || detailsArea.isDisposed()) {
			newSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		} else {
			newSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
			// When details are shown, the computed preferred height is capped at 600 pixels.
			if (newSize.y > 600) {
				newSize.y = 600;
			}
		}

		if (newWindowSize != null) {
		} else {
			// With no saved size, the window height changes by the change in content height: a
			// 400-pixel window whose content goes from 300 to 520 becomes 620.
			newWindowSize = new Point(oldWindowSize.x, oldWindowSize.y + (newSize.y - oldSize.y));
		}

		getShell().setSize(newWindowSize);
		((Composite) getContents()).layout();
	}

	private Control createDetailsArea(Composite parent) {
		Composite panel = new Composite(parent, SWT.NONE);
		panel.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		panel.setLayout(layout);

		createDetailsViewer(panel);

		return panel;
	}

	private Control createDetailsViewer(Composite parent) {
		Text text = new Text(parent, SWT.MULTI | SWT.READ_ONLY | SWT.WRAP | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		text.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Without an exception object, the text holds only the localized heading and the message.
		if (exception == null) {
			text.setText(properties.getSTStrings().getString("DIALOG_ERROR_DMESSAGE") + "\n" + message + "\n");
			return text;
		}
		StringWriter writer = new StringWriter(1000);
		// A non-Throwable object leaves the stack trace section empty.
		if (exception instanceof Throwable) {
			appendException(new PrintWriter(writer), (Throwable) exception);
		}

		text.setText(properties.getSTStrings().getString("DIALOG_ERROR_DMESSAGE") + "\n" + message + "\n\n" +properties.getSTStrings().getString("DIALOG_ERROR_DSTACKTRACE") + "\n" + writer.toString());

		return text;
	}

	private void appendException(PrintWriter writer, Throwable ex) {
		// For a CoreException, the message tree of its status is printed before the stack trace.
		if (ex instanceof CoreException) {
			CoreException ce = (CoreException) ex;
			appendStatus(writer, ce.getStatus(), 0);
			writer.println();
		}
		appendStackTrace(writer, ex);
		if (ex instanceof InvocationTargetException) {
			// For an InvocationTargetException, the wrapped target's details follow the wrapper's
			// trace, and the same rules apply to it.
			appendException(writer, ((InvocationTargetException) ex).getTargetException());
		}
	}

	private void appendStatus(PrintWriter writer, IStatus status, int nesting) {
		// Each level of nesting adds one space, so a grandchild status is indented by two spaces.
		for (int i = 0; i < nesting; i++) {
			writer.print(" ");
		}
		writer.println(status.getMessage());
		IStatus[] children = status.getChildren();
		for (int i = 0; i < children.length; i++) {
			appendStatus(writer, children[i], nesting + 1);
		}
	}

	private void appendStackTrace(PrintWriter writer, Throwable ex) {
		ex.printStackTrace(writer);
	}

}
