/*
 * Shows a modal, resizable error dialog built from a title, a message and any exception object.
 * The constructor reads the TRACE_ENABLED preference, and that value picks the advice text, the
 * checkbox label and whether a trace-files button appears. createDialogArea lays out the icon, the
 * message, the advice and the checkbox. The Details button is routed through buttonPressed to
 * showDetailsArea, which builds or disposes a text area with the stack trace and resizes the
 * shell. On OK a ticked checkbox flips the trace preference and restarts tracing.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.DSOEPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.tunesql.ServiceSQLWizard;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.WizardDialog;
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
	 * System image shared by all instances; it is fetched once and owned by the display.
	 */
	private static Image image;

	private Button detailsButton;
	private Control detailsArea;
	/**
	 * Holds the window size from before the last toggle, so showing and hiding details swap
	 * between two sizes.
	 */
	private Point cachedWindowSize;

	/**
	 * Any object: only a DSOEException adds a description, and only a Throwable adds a stack
	 * trace.
	 */
	private final Object exception;
	private boolean traceEnabled;

	private Button trace;
	private Button openTraceButton;


	public ExceptionDetailsDialog(Shell parentShell, String title, String message, Object exception)
	{
		super(parentShell);
		this.title = title;
		this.message = message;
		this.exception = exception;

		// get current trace status
		traceEnabled = GUIUtil.getPrefStore().getBoolean("TRACE_ENABLED");

		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
	}

	@Override
	protected void buttonPressed(int id)
	{
		// The Details button toggles the area and keeps the dialog open; all other ids go to the
		// default handling.
		if (id == IDialogConstants.DETAILS_ID)
		{
			showDetailsArea();
		}
		else
		{
			super.buttonPressed(id);
		}
	}

	@Override
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		if (title != null)
		{
			shell.setText(title);
		}
	}


	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		if (traceEnabled)
		{
			((GridLayout) parent.getLayout()).numColumns++;

			openTraceButton = GUIUtil.createButton(parent,
					OSCUIMessages.ERROR_DIALOG_SHOW_TRACE_FILES);
			openTraceButton.addSelectionListener(new SelectionAdapter()
			{
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					openTraceFile();
				}
			});
		}

		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);

		detailsButton = createButton(parent, IDialogConstants.DETAILS_ID,
				IDialogConstants.SHOW_DETAILS_LABEL, false);
	}

	private void openTraceFile()
	{
		// Closes this dialog through okPressed first, so a ticked trace checkbox is applied before
		// the wizard opens.
		this.okPressed();
		ServiceSQLWizard ss = new ServiceSQLWizard();
		WizardDialog dlg = new WizardDialog(this.getShell(), ss);
		dlg.create();
		dlg.getShell().setSize(ServiceSQLWizard.DEFAULTSIZE);
		dlg.open();


	}

	@Override
	protected void okPressed()
	{
		// deal with trace enabled button
		if (trace.getSelection())
		{
			GUIUtil.getPrefStore()
					.setValue("TRACE_ENABLED", !traceEnabled ? true : false);
			DSOEPlugin.getDefault().savePluginPreferences();
			Tracer.init(PrefConfiguration.getLogTraceConfiguration());
			PrefUIPlugin.getDefault().getPreferenceStore()
					.setValue("TRACE_CURRENT_FILE", Tracer.getMainTraceFilename());
		}

		super.okPressed();
	}

	@Override
	protected Control createDialogArea(Composite parent)
	{
		Composite composite = (Composite) super.createDialogArea(parent);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Loaded on first use only, since the field is static.
		if (image == null)
			image = Display.getCurrent().getSystemImage(SWT.ICON_ERROR);

		((GridLayout) composite.getLayout()).numColumns = 2;

		Label label = new Label(composite, SWT.NONE);
		image.setBackground(label.getBackground());
		label.setImage(image);
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_CENTER
				| GridData.VERTICAL_ALIGN_BEGINNING));

		label = new Label(composite, SWT.WRAP);

		// show message from parameter
		if (message != null)
		{
			setMessage(label, message);
		}

		// show message from exception
		if (exception instanceof DSOEException)
		{
			DSOEException oscException = (DSOEException) exception;

			if (oscException.getDescription() != null)
			{
				// When both are present, the exception description overwrites the message on the
				// same label.
				setMessage(label, oscException.getDescription());
			}
		}

		GridData data = new GridData(GridData.FILL_HORIZONTAL
				| GridData.VERTICAL_ALIGN_CENTER);

		// A 300-DLU width hint makes long messages wrap instead of widening the dialog.
		data.widthHint = convertHorizontalDLUsToPixels(300);

		label.setLayoutData(data);

		label.setFont(parent.getFont());


		GUIUtil.createSpacer(composite, 2);

		/******************************************************************************************
		 * split line
		 *****************************************************************************************/
		GUIUtil.createSpacer(composite);
		/******************************************************************************************
		 * the advice message
		 *****************************************************************************************/
		String msg = OSCUIMessages.ERROR_DIALOG_ENABLE_TRACE_DESC;
		// The advice and checkbox texts describe the opposite of the current trace state, since
		// ticking the box flips it.
		if (traceEnabled)
			msg = OSCUIMessages.ERROR_DIALOG_DISABLE_TRACE_DESC;
		label = new Label(composite, SWT.WRAP);
		label.setText(msg);
		data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_CENTER);
		data.widthHint = convertHorizontalDLUsToPixels(300);
		label.setLayoutData(data);
		label.setFont(parent.getFont());
		/******************************************************************************************
		 * the check box
		 *****************************************************************************************/
		GUIUtil.createSpacer(composite);

		String text = OSCUIMessages.ERROR_DIALOG_ENABLE_TRACE;
		if (traceEnabled)
			text = OSCUIMessages.ERROR_DIALOG_DISABLE_TRACE;

		trace = GUIUtil.createButton(composite, text, SWT.CHECK);

		applyDialogFont(parent);
		return composite;
	}

	private void setMessage(Label label, String message)
	{
		// SWT labels treat & as a mnemonic marker, so it is doubled to show literally; "A & B" is
		// displayed as written.
		label.setText(message.replaceAll("&", "&&"));
	}

	protected void showDetailsArea()
	{
		// The sizes swap on each toggle: the current size is stored for the next toggle, and the
		// stored one, if any, is applied now.
		Point oldWindowSize = getShell().getSize();
		Point newWindowSize = cachedWindowSize;
		cachedWindowSize = oldWindowSize;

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

		Point oldSize = getContents().getSize();
		Point newSize = null;
		if (detailsArea != null && !detailsArea.isDisposed())
		{
			newSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
			// Caps the expanded contents height at 700 pixels so a long trace does not make the
			// shell taller than that.
			if (newSize.y > 700)
			{
				newSize.y = 700;
			}
		}
		else
		{
			newSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		}

		if (newWindowSize == null)
		{
			// The first toggle grows the window by the change in contents height; for example a
			// 400x200 window whose contents go from 180 to 480 becomes 400x500.
			newWindowSize = new Point(oldWindowSize.x, oldWindowSize.y + (newSize.y - oldSize.y));
		}
		getShell().setSize(newWindowSize);
		((Composite) getContents()).layout();
	}

	private Control createDetailsArea(Composite parent)
	{
		Composite panel = new Composite(parent, SWT.NONE);

		panel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));

		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		panel.setLayout(layout);

		createDetailsViewer(panel);
		applyDialogFont(parent);
		return panel;
	}

	private Control createDetailsViewer(Composite parent)
	{
		Text text = new Text(parent, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI
				| SWT.READ_ONLY | SWT.WRAP);

		text.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));

		if (exception == null)
		{
			// Without an exception only the message is shown, with no trace section.
			text.setText(OSCUIMessages.DIALOG_ERROR_DMESSAGE + "\n" + message + "\n");
		}
		else
		{
			StringWriter writer = new StringWriter(1000);

			// A non-Throwable exception object leaves the stack trace section empty.
			if (exception instanceof Throwable)
			{
				appendException(new PrintWriter(writer), (Throwable) exception);
			}

			text.setText(OSCUIMessages.DIALOG_ERROR_DMESSAGE + "\n" + message + "\n\n"
					+ OSCUIMessages.DIALOG_ERROR_DSTACKTRACE + "\n" + writer.toString());
		}

		return text;
	}


	/**
	 * Writes a CoreException's status tree first, then the stack trace, then recurses into an
	 * InvocationTargetException's target.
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


	private void appendStatus(PrintWriter writer, IStatus status, int nesting)
	{
		// Indents one space per nesting level, so child statuses appear under their parent.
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
