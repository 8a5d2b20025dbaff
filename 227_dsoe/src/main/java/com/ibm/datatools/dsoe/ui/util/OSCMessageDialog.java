package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.ui.MessageMapping;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * This class is a utility class for UI level to invoke error/warning/information
 * dialogs.
 * 
 * 
 */
public class OSCMessageDialog
{

	/**
	 * This method is to show an error dialog.
	 * 
	 * @param e
	 */
	public static void showErrorDialog(final DSOEException e)
	{
		// syncExec runs on the UI thread and blocks the caller until run() returns.
		final DSOEException ex = e;
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{

			public void run()
			{
				// Without a shell no dialog is shown and nothing is traced.
				if (getShell() == null)
					return;
				// A mapped message is used when the exception has an OSC message or a description.
				// Otherwise resource message 99020108 is shown.
				if (ex != null && (ex.getOSCMessage() != null || ex.getDescription() != null))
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
						// When the message resource cannot be read, the failure is traced and the
						// raw exception message is shown.
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionTraceOnly(e1, "com.ibm.datatools.dsoe.ui.util.OSCMessageDialog", "showErrorDialog",
									"Exception occured for messageID : " + ex.getOSCMessage().getResourceID());
						dialog = new ExceptionDetailsDialog(getShell(), OSCUIMessages.DIALOG_ERROR, ex.getMessage(), ex);
						dialog.open();
					}
				}
				else
				{
					if (GUIUtil.isTraceEnabled())
						GUIUtil.traceOnly("com.ibm.datatools.dsoe.ui.util.OSCMessageDialog", "showErrorDialog", //$NON-NLS-1$ //$NON-NLS-2$
								"Exception contains no OSC message"); //$NON-NLS-1$
					try
					{
						ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(getShell(),
								OSCUIMessages.DIALOG_ERROR, new OSCMessage("99020108").getString(), ex);
						dialog.open();
					}
					catch (ResourceReaderException e1)
					{
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionTraceOnly(e1, "com.ibm.datatools.dsoe.ui.util.OSCMessageDialog", "showErrorDialog", //$NON-NLS-1$ //$NON-NLS-2$
									"Exception occured for messageID : 99020108"); //$NON-NLS-1$
					}
				}
			}

		});
	}

	/**
	 * This method is to show an error dialog.
	 * 
	 * @param e
	 */
	public static void showErrorDialog(final Throwable e)
	{
		// ex must not be null. The text falls back to toString() when getMessage() returns null.
		final Throwable ex = e;
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run()
			{

				if (getShell() == null)
					return;
				if (ex.getMessage() == null)
				{
					ExceptionDetailsDialog dialog = null;
					dialog = new ExceptionDetailsDialog(getShell(), OSCUIMessages.DIALOG_ERROR, ex.toString(), ex);
					dialog.open();
				}
				else
				{
					ExceptionDetailsDialog dialog = null;
					dialog = new ExceptionDetailsDialog(getShell(), OSCUIMessages.DIALOG_ERROR, ex.getMessage(), ex);
					dialog.open();
				}
			}

		});
	}

	/**
	 * This method is to show an information dialog.
	 * 
	 * @param dialogTitle
	 * @param dialogMessage
	 */
	public static void showInformationDialog(final String dialogTitle, final String dialogMessage)
	{
		final String title = dialogTitle;
		final String message = dialogMessage;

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
	 * This method is to show a warning dialog.
	 * 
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
	 * May return null, in which case every show method returns without a dialog.
	 */
	private static Shell getShell()
	{
		return GUIUtil.getShell();
	}

}
