package com.ibm.datatools.dsoe.dbconfig.ui.util;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * This class provides some utility methods to display message dialog from OSC (D)ATA (B)ase
 * (C)onfigurations component.
 */
public class DBCFGMessageDialog
{

	private static Shell getShell()
	{
		return DBCUIUtil.getShell();
	}

	/**
	 * Displays the DSOEException information into an information dialog with TITLE = title + " "
	 * + information dialog title.
	 * 
	 * @param e
	 *            the exception to be displayed in message dialog
	 * @param title
	 *            the prefix of the title in the message dialog
	 * 
	 */
	public static void showErrorDialog(final DSOEException e, final String title)
	{
		final DSOEException ex = e;
		final String titlePrefix = title;

		// syncExec runs the dialog on the UI thread and blocks the caller until it is closed, so
		// this is callable from worker threads.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{

			public void run()
			{
				if (getShell() == null)
				{
					DBCUIUtil.traceOnly("com.ibm.datatools.dsoe.ui.util.DBCFGMessageDialog", "showErrorDialog",
							"Exception contains no shell()");
					return;
				}

				// A null ex also takes this branch; it carries nothing to display, so it is only
				// traced.
				if ((ex == null) || ((ex != null) && (ex.getMessage() == null) && (ex.getOSCMessage() == null)))
				{
					if (DBCUIUtil.isTraceEnabled())
						DBCUIUtil.traceOnly("com.ibm.datatools.dsoe.ui.util.DBCFGMessageDialog", "showErrorDialog",
								"Exception contains no DSOE message");

					if (ex == null)
						return;

					try
					{
						if (ex.getMessage() == null)
						{
							MessageDialog.openInformation(DBCFGMessageDialog.getShell(), titlePrefix + " "
									+ DBCConstants.INFORMATION_DIALOG_TITLE, MessageMapping.mapping(ex));
						}
						else
						{
							MessageDialog.openInformation(DBCFGMessageDialog.getShell(), titlePrefix + " "
									+ DBCConstants.INFORMATION_DIALOG_TITLE, MessageMapping.mapping(ex) + "\n" + ex
									.getMessage());

						}
					}
					catch (ResourceReaderException e)
					{
						if (DBCUIUtil.isTraceEnabled())
							DBCUIUtil.exceptionTraceOnly(e, "com.ibm.datatools.dsoe.ui.util.OSCMessageDialog",
									"showErrorDialog", "Exception occured for messageID : " + "99020108");
					}

				}
				else
				{
					try
					{
						if (ex.getMessage() == null)
						{
							MessageDialog.openInformation(DBCFGMessageDialog.getShell(), titlePrefix + " "
									+ DBCConstants.INFORMATION_DIALOG_TITLE, MessageMapping.mapping(ex));
						}
						else
						{
							String messageID = ex.getOSCMessage() != null ? ex.getOSCMessage().getResourceID() : null;
							// For these two resource IDs only the OSC message text is shown,
							// without the mapped message and exception text.
							if ("17020139".equals(messageID) || "17020167".equals(messageID))
								MessageDialog.openInformation(DBCFGMessageDialog.getShell(), titlePrefix + " "
										+ DBCConstants.INFORMATION_DIALOG_TITLE, ex.getOSCMessage().getString());
							else
								MessageDialog.openInformation(DBCFGMessageDialog.getShell(), titlePrefix + " "
										+ DBCConstants.INFORMATION_DIALOG_TITLE, MessageMapping.mapping(ex) + "\n"
										+ ex.getMessage());
						}
					}
					catch (DSOEException mex)
					{
						// ex.getOSCMessage() may be null here, since this branch is reached when
						// only getMessage() is non-null, so the trace text checks it first.
						if (DBCUIUtil.isTraceEnabled())
							DBCUIUtil
									.exceptionTraceOnly(mex, "com.ibm.datatools.dsoe.ui.util.OSCMessageDialog",
											"showErrorDialog",
											"Exception occured for messageID : "
													+ (ex.getOSCMessage() != null ? ex.getOSCMessage().getResourceID() : null));
					}
				}
			}
		});
	}

	/**
	 * Displays the exception information into an ErrorDialog.
	 * 
	 * @param e
	 *            the exception to be displayed in error dialog
	 * @param title
	 *            the prefix of the title in the error dialog
	 * 
	 */
	public static void showErrorDialog(final Exception e, final String title)
	{
		final Exception ex = e;
		final String titleprefix = title;
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				if (getShell() == null)
					return;

				final Shell shell = getShell();

				// With no message, toString() supplies at least the exception class name as the
				// dialog text.
				if (ex.getMessage() == null)
				{
					//no message, so ex.toString() is shown instead
					ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(shell, titleprefix + " "
							+ DBCConstants.DIALOG_ERROR, ex.toString(), ex);
					dialog.open();
				}
				else
				{
					ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(shell, titleprefix + " "
							+ DBCConstants.DIALOG_ERROR, ex.getMessage(), ex);
					dialog.open();
				}
			}

		});
	}

	/**
	 * Displays the information into an information dialog.
	 * 
	 * @param t
	 *            the title of the information dialog
	 * @param msg
	 *            the message of the information dialog
	 * 
	 */
	public static void showInformationDialog(final String t, final String msg)
	{
		final String title = t;
		final String message = msg;

		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				if (getShell() == null)
					return;

				MessageDialog.openInformation(getShell(), title, message);
			}
		});
	}

	/**
	 * Shows a warning dialog on the UI thread; does nothing when no shell is available.
	 */
	public static void showWarningDialog(final String t, final String msg)
	{
		final String title = t;
		final String message = msg;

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

}
