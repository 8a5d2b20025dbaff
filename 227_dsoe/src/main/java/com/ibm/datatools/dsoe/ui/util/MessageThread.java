/*
 * Runs off the UI thread. It waits for an OSCJobHandler to finish, then shows the job's
 * notification as a dialog. process picks the dialog by the type of the notification data. Each
 * show method logs first, then opens its dialog through Display.syncExec, so this thread blocks
 * until the user closes it. When GUIUtil.getShell returns null, no dialog is shown.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.ui.MessageMapping;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

class MessageThread extends OSCUserThread
{
	OSCJobHandler job;
	public static final String CLASS_NAME = MessageThread.class.getName();

	public MessageThread(OSCJobHandler job)
	{
		this.job = job;
	}

	public void run()
	{
		try
		{
			// wait for the job to finish before showing its notification
			this.job.join();

			// The notification is read only after join, once the job has stopped changing it.
			this.process(this.job.notification);
		}
		catch (InterruptedException e)
		{
			if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "run", "Error occurs during waiting the job to die");
			}	
		}
	}

	protected void process(Notification notification)
	{
		Object data = notification.data;
		// DSOEException is tested before the general Exception case, so it takes the path that
		// maps its message. Blank strings show nothing, and data of any other type shows nothing.
		if (data instanceof DSOEException)
		{
			this.showErrorDialog((DSOEException) data);
		}
		else if (data instanceof Exception)
		{
			this.showErrorDialog((Exception) data);
		}
		else if (data instanceof String)
		{
			String str = (String) data;
			if("".equals(str.trim())){
				return;
			}
			this.showInformationDialog(str);	
		}
		else if (data instanceof GUIMessage)
		{
			// A null or blank message shows nothing, as does a type outside 0 to 3.
			GUIMessage gm = (GUIMessage) data;
			if ((gm.message == null) || ("".equals(gm.message.trim())))
			{
				return;
			}
			// 0: information, 1: warning, 2: confirm, 3: error
			if (gm.type == 0)
			{
				this.showInformationDialog(gm.message);
			}
			else if (gm.type == 1)
			{
				this.showWarningDialog(gm.message);
			}
			else if (gm.type == 2)
			{
				this.showConfirmDialog(gm.message);
			}
			else if (gm.type == 3)
			{
				this.showErrorDialog(gm.message);
			}

		}
	}

	protected void showErrorDialog(final DSOEException ex)
	{
		if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.exceptionLogTrace(ex, CLASS_NAME, "showErrorDialog(final OSCException ex)", "");
		}	

		// Logging happens on the calling thread; the dialog is built inside syncExec because SWT
		// widgets may only be created on the display thread.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run()
			{					
					Shell shell = getShell();
					if (shell == null)
					{
						return;
					}

					// With no OSC message, the exception's own message is shown; otherwise
					// MessageMapping.mapping supplies the text, with a fallback to the raw message
					// if it cannot be loaded.
					if (ex.getOSCMessage() == null)
					{
						final ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(shell, OSCUIMessages.DIALOG_ERROR, 
								ex.getMessage(), ex);
						dialog.open();	
						if(GUIUtil.isTraceEnabled())
						{
							GUIUtil.traceOnly(CLASS_NAME, "showErrorDialog(final OSCException ex)", "Exception contains no OSC message");
						}	
					}
					else
					{
						// find detail message
						try
						{
							final ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(shell, OSCUIMessages.DIALOG_ERROR, 
									MessageMapping.mapping(ex), ex);
							dialog.open();	
						}
						catch (ResourceReaderException e)
						{
							// If the message text cannot be loaded, the raw exception message is
							// shown and the failure is traced.
							if(GUIUtil.isTraceEnabled())
							{
								GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "showErrorDialog(final OSCException ex)", "Failed to load message for " + ex.getOSCMessage().getResourceID());
							}						
							final ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(shell, OSCUIMessages.DIALOG_ERROR, 
									ex.getMessage(), ex);
							dialog.open();	
						}
					}
			}
		});
	}

	protected void showErrorDialog(final Exception ex)
	{
		if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.exceptionLogTrace(ex, CLASS_NAME, "showErrorDialog(final Exception ex)", "");
		}
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run()
			{
				Shell shell = getShell();
				if (shell == null)
				{
					return;
				}

				ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(shell,
						OSCUIMessages.DIALOG_ERROR, ex.getMessage(), ex);
				dialog.open();	
			}
		});
	}

	protected void showInformationDialog(final String msg)
	{
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run()
			{
				Shell shell = getShell();
				if (shell == null)
				{
					return;
				}
				MessageDialog.openInformation(shell, OSCUIMessages.DIALOG_INFORMATION, msg);
			}
		});
	}

	protected void showWarningDialog(final String msg)
	{
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run()
			{
				Shell shell = getShell();
				if (shell == null)
				{
					return;
				}
				MessageDialog.openWarning(shell, OSCUIMessages.DIALOG_WARNING, msg);
			}
		});
	}

	protected void showConfirmDialog(final String msg)
	{
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run()
			{
				Shell shell = getShell();
				if (shell == null)
				{
					return;
				}
				// The user's answer from openConfirm is not kept; the call only blocks until the
				// dialog closes.
				MessageDialog.openConfirm(shell, OSCUIMessages.DIALOG_COMFIRM, msg);
			}
		});
	}

	/**
	 * Shows an error message dialog on the UI thread and blocks until it is dismissed.
	 */
	protected void showErrorDialog(final String msg)
	{
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run()
			{
				Shell shell = getShell();
				if (shell == null)
				{
					return;
				}
				MessageDialog.openError(shell, OSCUIMessages.DIALOG_ERROR, msg);
			}
		});
	}

	/**
	 * Each show method asks for the shell inside its Runnable, so the shell current when the
	 * dialog opens is used.
	 */
	private Shell getShell()
	{
		return GUIUtil.getShell();
	}
}
