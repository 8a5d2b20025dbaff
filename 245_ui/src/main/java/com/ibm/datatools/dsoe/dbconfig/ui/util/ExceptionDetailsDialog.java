/*
 * A modal, resizable error dialog that shows an icon and a message, a checkbox that flips the
 * tracing preference, and a Details button that expands or collapses a read-only text area holding
 * the detail message and stack traces. traceEnabled is read from the preference store when the
 * dialog is built. It decides the wording of the trace label and checkbox and whether the extra
 * trace button appears. okPressed writes its inverse back when the box is ticked and reinitializes
 * the Tracer. The details area is rebuilt on each expand and disposed on collapse, and the shell
 * is resized through a cached window size so each toggle restores the previous size.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.util;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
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

public class ExceptionDetailsDialog extends Dialog
{
	private final String title;

	private final String message;

	/**
	 * Static, so the first dialog's lookup is shared by all instances; it is a system image taken
	 * from the Display.
	 */
	private static Image image;

	private Button detailsButton;

	private Control detailsArea;

	private String detailMessage;

	/**
	 * Holds the shell size from before the last toggle; showDetailsArea swaps it with the current
	 * size each time.
	 */
	private Point cachedWindowSize;

	private final Object exception;

	/**
	 * A snapshot taken at construction; later preference changes do not update it.
	 */
	private boolean traceEnabled;

	private Button trace;

	private Button openTraceButton;

	/**
	 * Constructor
	 * 
	 * @param parentShell
	 * @param title
	 * @param message
	 * @param exception
	 */
	public ExceptionDetailsDialog(Shell parentShell, String title, String message, Object exception)
	{
		super(parentShell);
		this.title = title;
		this.message = message;
		this.exception = exception;
		traceEnabled = PrefUIPlugin.getDefault().getPreferenceStore().getBoolean("TRACE_ENABLED");
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
	}

	/**
	 * Constructor
	 * 
	 * @param parentShell
	 * @param title
	 * @param message
	 * @param detailMessage
	 * @param exception
	 */
	public ExceptionDetailsDialog(Shell parentShell, String title, String message, String detailMessage,
			Object exception)
	{
		super(parentShell);
		this.title = title;
		this.message = message;
		this.exception = exception;
		// Only this constructor sets detailMessage; with the other one it stays null and the
		// details text falls back to the main message.
		this.detailMessage = detailMessage;
		traceEnabled = PrefUIPlugin.getDefault().getPreferenceStore().getBoolean("TRACE_ENABLED");
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
	}

	
	/**
	 * set the button pressed
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
	 */
	protected void buttonPressed(int id)
	{
		// Details toggles the expandable area and leaves the dialog open; every other button gets
		// the default Dialog handling, so OK closes it.
		if (id == IDialogConstants.DETAILS_ID)
		{
			showDetailsArea();
		}
		else
		{
			super.buttonPressed(id);
		}
	}

	/**
	 * configure the shell
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		if (title != null)
		{
			shell.setText(title);
		}
	}

	/**
	 * create the button bar
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent)
	{
		// Dialog.createButton bumps the button bar's column count itself, but a button made
		// through the helper does not, so the manual increment keeps all buttons on one row.
		if (traceEnabled)
		{
			// create the open trace button
			((GridLayout) parent.getLayout()).numColumns++;
			openTraceButton = DBCUIUtil.createButton(parent, DBCConstants.ERROR_DIALOG_SHOW_TRACE_FILES);
			openTraceButton.addSelectionListener(new SelectionAdapter()
				{
					public void widgetSelected(SelectionEvent e)
					{
						openTraceFile();
					}
				});
		}

		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		detailsButton = createButton(parent, IDialogConstants.DETAILS_ID, IDialogConstants.SHOW_DETAILS_LABEL, false);
	}

	/**
	 * close the dialog as if OK was pressed
	 */
	private void openTraceFile()
	{
		// This button applies the trace checkbox and closes the dialog, exactly as OK does.
		okPressed();
	}

	/*
	 * (non-Javadoc) Method declared on Dialog.
	 */
	protected void okPressed()
	{
		// trace is created in createDialogArea, which runs before any button can be pressed. A
		// ticked box means "flip": the stored flag becomes the opposite of the snapshot. The
		// Tracer is then reinitialized from the updated configuration, and the resulting main
		// trace file name is recorded.
		if (trace.getSelection())
		{
			PrefUIPlugin.getDefault().getPreferenceStore().setValue("TRACE_ENABLED", !traceEnabled);
			PrefUIPlugin.getDefault().savePluginPreferences();
			// change the trace configuration file
			Tracer.init(PrefConfiguration.getLogTraceConfiguration());

			PrefUIPlugin.getDefault().getPreferenceStore().setValue("TRACE_CURRENT_FILE",
					Tracer.getMainTraceFilename());
		}

		super.okPressed();
	}

	/*
	 * (non-Javadoc) Method declared on Dialog.
	 */
	protected Control createDialogArea(Composite parent)
	{
		Composite composite = (Composite) super.createDialogArea(parent);

		// create message area
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Loaded lazily on first use, because a current Display exists only on the UI thread while
		// the dialog is being built.
		if (image == null)
		{
			image = Display.getCurrent().getSystemImage(SWT.ICON_ERROR);
		}

		((GridLayout) composite.getLayout()).numColumns = 2;

		// error icon
		Label label = new Label(composite, SWT.NONE);
		image.setBackground(label.getBackground());
		label.setImage(image);
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_CENTER | GridData.VERTICAL_ALIGN_BEGINNING));

		// message label, set main error message
		label = new Label(composite, SWT.WRAP);
		if (message != null)
		{
			label.setText(message);
		}

		// A DSOEException with a description replaces the caller's message in the label.
		if (exception instanceof DSOEException)
		{
			DSOEException oscException = (DSOEException) exception;
			if (oscException.getDescription() != null)
			{
				label.setText(oscException.getDescription());
			}
		}
		GridData data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_CENTER);
		// The 300-DLU width hint gives the wrapping label a fixed width; without it, a long
		// message would widen the dialog instead of wrapping.
		data.widthHint = convertHorizontalDLUsToPixels(300);
		label.setLayoutData(data);
		label.setFont(parent.getFont());

		// add spacer
		DBCUIUtil.createSpacer(composite, 2);

		DBCUIUtil.createSpacer(composite);

		// Both the wording and the checkbox default follow the current state. The box starts
		// ticked only when tracing is off, so OK turns tracing on by default but leaves it on when
		// it is already enabled.
		String msg = DBCConstants.ERROR_DIALOG_ENABLE_TRACE_DESC;
		if (traceEnabled)
		{
			msg = DBCConstants.ERROR_DIALOG_DISABLE_TRACE_DESC;
		}

		label = new Label(composite, SWT.WRAP);
		label.setText(msg);
		data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_CENTER);
		data.widthHint = convertHorizontalDLUsToPixels(300);
		label.setLayoutData(data);
		label.setFont(parent.getFont());

		DBCUIUtil.createSpacer(composite);

		String text = DBCConstants.ERROR_DIALOG_ENABLE_TRACE;
		if (traceEnabled)
		{
			text = DBCConstants.ERROR_DIALOG_DISABLE_TRACE;
		}

		trace = DBCUIUtil.createButton(composite, text, SWT.CHECK);
		if (traceEnabled)
		{
			trace.setSelection(false);
		}
		else
		{
			trace.setSelection(true);
		}

		applyDialogFont(parent);

		return composite;
	}

	/**
	 * show or hide the detail area
	 */
	protected void showDetailsArea()
	{
		// On the first expand the cached size is null, so the window grows by the change in
		// content height. For example, a 400x200 window whose contents go from 150 to 450 pixels
		// high becomes 400x500, and collapsing later restores the cached 400x200.
		Point oldWindowSize = getShell().getSize();
		Point newWindowSize = cachedWindowSize;
		cachedWindowSize = oldWindowSize;

		// add or remove the details view
		if (detailsArea == null)
		{

			detailsArea = createDetailsArea((Composite) getContents());
			detailsButton.setText(IDialogConstants.HIDE_DETAILS_LABEL);
		}
		else
		{
			detailsArea.dispose();
			detailsArea = null;
			detailsButton.setText(IDialogConstants.SHOW_DETAILS_LABEL);
		}

		// compute the new size of the contents
		Point oldSize = getContents().getSize();
		final Point newSize;
		if (detailsArea != null && !detailsArea.isDisposed())
		{
			newSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
			// The content height is capped at 600 pixels when details are shown, so a computed 900
			// counts as 600 in the height delta.
			if (newSize.y > 600)
			{
				newSize.y = 600;
			}
		}
		else
		{
			newSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		}

		// set the size of the dialog
		if (newWindowSize == null)
		{
			newWindowSize = new Point(oldWindowSize.x, oldWindowSize.y + (newSize.y - oldSize.y));
		}
		// The re-layout is needed after resizing so the new or removed details area is placed
		// within the new bounds.
		getShell().setSize(newWindowSize);
		((Composite) getContents()).layout();
	}

	/**
	 * create the detail area
	 * 
	 * @param parent
	 * @return
	 */
	private Control createDetailsArea(Composite parent)
	{
		// Create the details area.
		Composite panel = new Composite(parent, SWT.NULL);
		panel.setLayoutData(new GridData(GridData.FILL_BOTH));

		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		panel.setLayout(layout);

		// Build the Details area.
		createDetailsViewer(panel);

		applyDialogFont(parent);

		return panel;
	}

	/**
	 * create the details viewer
	 * 
	 * @param parent
	 * @return
	 */
	private Control createDetailsViewer(Composite parent)
	{
		Text text = new Text(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI | SWT.READ_ONLY | SWT.BORDER | SWT.WRAP);
		text.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Without an exception object, the text is the detail message alone or, when that is null,
		// a default header followed by the main message.
		if (exception == null)
		{
			if (detailMessage != null)
			{
				text.setText("\n" + detailMessage + "\n");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			else
			{
				text.setText(DBCConstants.DIALOG_ERROR_DMESSAGE + "\n" + message + "\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			return text;
		}
		StringWriter writer = new StringWriter(1000);
		// An exception object that is not a Throwable adds nothing after the stack-trace header.
		if (exception instanceof Throwable)
		{
			appendException(new PrintWriter(writer), (Throwable) exception);
		}
		if (detailMessage != null)
		{
			text.setText("\n" + detailMessage + "\n\n" + DBCConstants.DIALOG_ERROR_DSTACKTRACE + "\n" + writer.toString());//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$,
		}
		else
		{
			text.setText(DBCConstants.DIALOG_ERROR_DMESSAGE
					+ "\n" + message + "\n\n" + DBCConstants.DIALOG_ERROR_DSTACKTRACE + "\n" + writer.toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$,
		}
		return text;
	}

	/**
	 * add the exception information
	 * 
	 * @param writer
	 * @param ex
	 */
	private void appendException(PrintWriter writer, Throwable ex)
	{
		// For a CoreException the status tree is printed before its stack trace; for an
		// InvocationTargetException the wrapped target is appended recursively after the wrapper's
		// own trace.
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
	 * add the status information
	 * 
	 * @param writer
	 * @param status
	 * @param nesting
	 */
	private void appendStatus(PrintWriter writer, IStatus status, int nesting)
	{
		// Indents one space per nesting level, so a status, its child and its grandchild are
		// printed with 0, 1 and 2 leading spaces.
		for (int i = 0; i < nesting; i++)
		{
			writer.print(" "); //$NON-NLS-1$
		}
		writer.println(status.getMessage());
		IStatus[] children = status.getChildren();
		for (int i = 0; i < children.length; i++)
		{
			appendStatus(writer, children[i], nesting + 1);
		}
	}

	/**
	 * add the stack trace
	 * 
	 * @param writer
	 * @param ex
	 */
	private void appendStackTrace(PrintWriter writer, Throwable ex)
	{
		ex.printStackTrace(writer);
	}
}
