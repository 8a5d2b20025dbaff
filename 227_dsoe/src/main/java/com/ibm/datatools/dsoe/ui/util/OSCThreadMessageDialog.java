/*
 * Shows error or warning dialogs for a background job after that job has ended. As a thread, run()
 * waits for the job, then shows the stored message as a warning, or else the stored DSOEException
 * or plain Exception as an error. The static helpers each run their dialog through syncExec on the
 * workbench display, so a caller on any thread blocks until that runnable finishes. Each helper
 * shows nothing when no workbench window shell is available.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.ui.MessageMapping;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * This class is a utility class for UI level to invoke error dialogs.
 * 
 */
public class OSCThreadMessageDialog extends Thread
{
	/**
	 * The job that run() waits on before it shows any dialog.
	 */
	Job job;
	DSOEException osce;
	Exception exception;
	/**
	 * Only the String constructor sets this, and run() checks it before either exception, so a
	 * non-null message always leads to a warning rather than an error.
	 */
	String message = null;
	public static final String CLASS_NAME = OSCThreadMessageDialog.class.getName();

	/**
	 * @param job
	 * @param oscException
	 */
	public OSCThreadMessageDialog(Job job, DSOEException oscException)
	{
		this.job = job;
		this.osce = oscException;
		this.exception = null;
	}

	/**
	 * @param job
	 * @param exception
	 */
	public OSCThreadMessageDialog(Job job, Exception exception)
	{
		this.job = job;
		this.exception = exception;
		this.osce = null;
	}

	/**
	 * @param job
	 * @param message
	 */
	public OSCThreadMessageDialog(Job job, String message)
	{
		this.job = job;
		this.message = message;
		this.osce = null;
	}

	public void run()
	{
		try
		{
			// join blocks this thread until the job is done, so the dialog appears only after the
			// job has ended.
			job.join();
			if (message != null)
			{
				showWarningDialog(OSCUIMessages.DIALOG_WARNING, message);
			}
			else
			{
				// A DSOEException is preferred; the plain exception branch is taken only when osce
				// is null.
				if (osce != null)
					showErrorDialog(osce);
				else
					showErrorDialog(exception);
			}
		}
		catch (InterruptedException e)
		{
			// An interrupted wait shows no dialog at all; the interruption is only logged or
			// traced.
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "run", "Error occurs during waiting the job to die"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}

	/**
	 * @param e
	 */
	public static void showErrorDialog(final DSOEException e)
	{
		final DSOEException ex = e;
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{

			public void run()
			{
				if (getShell() == null)
					return;
				// Exceptions that carry an OSC message get their text through MessageMapping; all
				// others, including a null exception, get the fixed message resource 99020108.
				if (ex != null && ex.getOSCMessage() != null)
				{
					ExceptionDetailsDialog dialog;
					try
					{
						dialog = new ExceptionDetailsDialog(getShell(), OSCUIMessages.DIALOG_ERROR,
								MessageMapping.mapping(ex), ex);
						dialog.open();
					}
					catch (ResourceReaderException e1)
					{
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionTraceOnly(e1, CLASS_NAME, "showErrorDialog",
									"Exception occured for messageID : " + ex.getOSCMessage().getResourceID());
						// If the mapped message resource cannot be read, the dialog falls back to
						// the exception's own message.
						dialog = new ExceptionDetailsDialog(getShell(), OSCUIMessages.DIALOG_ERROR, ex.getMessage(), ex);
						dialog.open();
					}
				}
				else
				{
					if (GUIUtil.isTraceEnabled())
						GUIUtil.traceOnly(CLASS_NAME, "showErrorDialog", //$NON-NLS-1$
								"Exception contains no OSC message"); //$NON-NLS-1$
					try
					{
						ExceptionDetailsDialog dialog = null;
						if (ex != null)
							dialog = new ExceptionDetailsDialog(getShell(), OSCUIMessages.DIALOG_ERROR,
									new OSCMessage("99020108").getString(), ex);
						else
							dialog = new ExceptionDetailsDialog(getShell(), OSCUIMessages.DIALOG_ERROR,
									new OSCMessage("99020108").getString(), null);

						dialog.open();
					}
					catch (ResourceReaderException e1)
					{

						// If the fallback resource cannot be read either, no dialog is shown and
						// the failure is only traced.
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionTraceOnly(e1, CLASS_NAME, "showErrorDialog", //$NON-NLS-1$
									"Exception occured for messageID : 99020108"); //$NON-NLS-1$
					}
				}
			}

		});
	}

	/**
	 * @param e
	 */
	public static void showErrorDialog(final Exception e)
	{
		final Exception ex = e;
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{

			public void run()
			{
				if (getShell() == null)
					return;
				ExceptionDetailsDialog dialog = null;
				dialog = new ExceptionDetailsDialog(getShell(), OSCUIMessages.DIALOG_ERROR, ex.getMessage(), ex);
				dialog.open();
			}

		});
	}

	/**
	 * @param dialogTitle
	 * @param dialogMessage
	 */
	public static void showWarningDialog(final String dialogTitle, final String dialogMessage)
	{
		final String title = dialogTitle;
		final String message = dialogMessage;
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{

			public void run()
			{
				if (getShell() == null)
					return;

				MessageDialog.openWarning(getShell(), title, message);
			}

		});
	}

	/**
	 * @param dialogTitle
	 * @param dialogMessage
	 */
	public static void showErrorDialog(final String dialogTitle, final String dialogMessage)
	{
		final String title = dialogTitle;
		final String message = dialogMessage;
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{

			public void run()
			{
				if (getShell() == null)
					return;

				ExceptionDetailsDialog dialog = null;
				// No exception is passed, so the dialog gets only the caller's title and text.
				dialog = new ExceptionDetailsDialog(getShell(), title, message, null);
				dialog.open();
			}

		});
	}

	/**
	 * Returns the shell of the first workbench window. It returns null when there is no workbench
	 * or no open window, and every helper then returns without showing a dialog.
	 */
	private static Shell getShell()
	{
		if (PlatformUI.getWorkbench() == null)
			return null;
		if (PlatformUI.getWorkbench().getWorkbenchWindowCount() > 0)
		{
			return PlatformUI.getWorkbench().getWorkbenchWindows()[0].getShell();
		}

		return null;
	}
}
