/*
 * Shows a modal, resizable error dialog with an error icon, a wrapped message, an OK button and a
 * Details button that toggles a read-only text area. Pressing Details goes through buttonPressed
 * to showDetailsArea, which creates or disposes the details panel and resizes the shell. The shell
 * size is remembered on each toggle, so toggling back restores it. The details text is the message
 * plus, when the supplied object is a Throwable, its stack trace, with any CoreException status
 * tree printed first and InvocationTargetException targets appended after.
 */
package com.ibm.datatools.dsoe.vph.common.ui.util;

import com.ibm.datatools.dsoe.vph.common.ui.Messages;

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

/**
 * Implementation of an exception dialog handler.
 */
public class ExceptionDetailsDialog extends Dialog
{
	private final String title;
	private final String message;
	/**
	 * Shared by all instances and loaded lazily on the first createDialogArea call; it comes from
	 * the display's system images.
	 */
	private static Image image;
	private Button detailsButton;
	/**
	 * Null while details are hidden; showDetailsArea uses this to decide whether to create or
	 * dispose the panel.
	 */
	private Control detailsArea;
	/**
	 * Shell size from before the previous toggle, swapped with the current size on each toggle so
	 * show and hide alternate between two sizes; null until the first toggle.
	 */
	private Point cachedWindowSize;

	/**
	 * Typed as Object; only a Throwable contributes a stack trace to the details text.
	 */
	private final Object exception;

	public ExceptionDetailsDialog(Shell parentShell, String title, String message, Object exception)
	{
		super(parentShell);
		this.title = title;
		this.message = message;
		this.exception = exception;
		// RESIZE lets the user enlarge the shell further when the details area is open.
		setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE);
	}

	protected void buttonPressed(int id)
	{
		// The Details button is handled here instead of closing the dialog; every other id gets
		// the default handling.
		if (id == IDialogConstants.DETAILS_ID)
		{
			showDetailsArea();
		} else
		{
			super.buttonPressed(id);
		}
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		if (title != null)
			shell.setText(title);
	}

	protected void createButtonsForButtonBar(Composite parent)
	{
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		detailsButton =
				createButton(parent, IDialogConstants.DETAILS_ID, IDialogConstants.SHOW_DETAILS_LABEL, false);
	}

	protected void okPressed()
	{
		super.okPressed();
	}

	protected Control createDialogArea(Composite parent)
	{
		Composite composite = (Composite) super.createDialogArea(parent);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Display.getCurrent is only non-null on the UI thread, so the first dialog must be built
		// there.
		if (image == null)
			image = Display.getCurrent().getSystemImage(SWT.ICON_ERROR);

		((GridLayout) composite.getLayout()).numColumns = 2;

		// The layout has two columns: the icon goes in the first, the message label in the second.
		Label label = new Label(composite, SWT.NULL);
		image.setBackground(label.getBackground());
		label.setImage(image);
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_CENTER | GridData.VERTICAL_ALIGN_BEGINNING));

		label = new Label(composite, SWT.WRAP);
		if (message != null)
			label.setText(message);
		GridData data =
				new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
						| GridData.VERTICAL_ALIGN_CENTER);
		// A fixed preferred width of 300 dialog units makes long messages wrap instead of widening
		// the dialog.
		data.widthHint = convertHorizontalDLUsToPixels(300);
		label.setLayoutData(data);
		label.setFont(parent.getFont());
		Utility.createSpacer(composite, 2);
		Utility.createSpacer(composite);
		return composite;
	}

	protected void showDetailsArea()
	{
		// The size to apply is the one saved at the previous toggle, and the current size is saved
		// for the next one. Example: shell 400x200, first Show finds no cache and grows to
		// 400x500; Hide then restores 400x200 and caches 400x500 for the next Show.
		Point oldWindowSize = getShell().getSize();
		Point newWindowSize = cachedWindowSize;
		cachedWindowSize = oldWindowSize;

		if (detailsArea == null)
		{
			// The panel becomes the last child of the dialog's top-level contents composite, after
			// the button bar.
			detailsArea = createDetailsArea((Composite) getContents());
			detailsButton.setText(IDialogConstants.HIDE_DETAILS_LABEL);
		} else
		{
			detailsArea.dispose();
			detailsArea = null;
			detailsButton.setText(IDialogConstants.SHOW_DETAILS_LABEL);
		}

		Point oldSize = getContents().getSize();
		Point newSize = null;
		// grow the dialog for the details area, limited to 600 pixels in height
		if (detailsArea != null && !detailsArea.isDisposed())
		{
			newSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
			if (newSize.y > 600)
				newSize.y = 600;
		} else
			newSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);

		// Only on the first toggle is there no cached size: keep the width and change the height
		// by the change in content height. Example: shell 400x200, contents 150 high before and
		// 450 after gives 400x500.
		if (newWindowSize == null)
		{
			newWindowSize = new Point(oldWindowSize.x, oldWindowSize.y + (newSize.y - oldSize.y));
		}
		getShell().setSize(newWindowSize);

		((Composite) getContents()).layout();
	}

	private Control createDetailsArea(Composite parent)
	{
		Composite panel = new Composite(parent, SWT.NONE);
		panel.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		panel.setLayout(layout);
		createDetailsViewer(panel);
		return panel;
	}

	private Control createDetailsViewer(Composite parent)
	{
		Text text =
				new Text(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI | SWT.BORDER | SWT.READ_ONLY | SWT.WRAP);
		text.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_BOTH));
		// Without an exception only the error heading and the message are shown.
		if (exception == null)
		{
			text.setText(Messages.ERROR_MESSAGE + "\n" + message + "\n");
			return text;

		} else
		{
			StringWriter writer = new StringWriter(1000);
			// A non-Throwable object still gets the stack-trace heading, followed by nothing.
			if (exception instanceof Throwable)
				appendException(new PrintWriter(writer), (Throwable) exception);
			text.setText(Messages.ERROR_MESSAGE + "\n" + message + "\n\n"
					+ Messages.DIALOG_ERROR_DSTACKTRACE + "\n" + writer.toString());

		}
		return text;
	}

	/**
	 * Recursion follows only InvocationTargetException targets; other chained causes appear
	 * through printStackTrace's own output.
	 */
	private void appendException(PrintWriter writer, Throwable ex)
	{
		if (ex instanceof CoreException)
		{
			appendStatus(writer, ((CoreException) ex).getStatus(), 0);
			writer.println();
		}
		appendStackTrace(writer, ex);
		if (ex instanceof InvocationTargetException)
		{
			appendException(writer, ((InvocationTargetException) ex).getTargetException());
		}
	}

	/**
	 * Prints the message indented one space per nesting level, then its children depth-first; a
	 * root with two children gives lines indented 0, 1 and 1.
	 */
	private void appendStatus(PrintWriter writer, IStatus status, int nesting)
	{
		for (int i = 0; i < nesting; i++)
			writer.print(" ");
		writer.println(status.getMessage());
		IStatus[] children = status.getChildren();
		for (int i = 0; i < children.length; i++)
			appendStatus(writer, children[i], nesting + 1);
	}

	private void appendStackTrace(PrintWriter writer, Throwable ex)
	{
		ex.printStackTrace(writer);
	}
}
