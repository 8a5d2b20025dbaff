/*
 * Waits on its own thread for a configuration job to finish, then shows the job's notification
 * data to the user in a dialog. run joins the job before reading its notification, so process
 * always sees the final result. process dispatches on the data's type to an exception-detail
 * dialog, DBCUIUtil's error dialog, or a plain message dialog. Each dialog is opened through
 * syncExec, so this thread blocks until the display thread has finished the runnable. When
 * DBCUIUtil provides no shell, the dialog is skipped silently.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.util;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.ui.util.ExceptionMapper;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.DBCFGUserThread;

import java.util.StringTokenizer;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

class MessageThread extends DBCFGUserThread
{
	/**
	 * This job is read only after join returns; its notification field holds what is shown.
	 */
	DBCFGJobHandler job;	

	public static final String CLASS_NAME = MessageThread.class.getName();
	
	
	public MessageThread(DBCFGJobHandler job){
		this.job = job;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run(){
		try{
			// Joining first means the notification is read only after the job has finished writing
			// it.
			job.join();
			process(job.notification);
		}catch(InterruptedException e){
			// If interrupted, nothing is shown to the user; the interruption is only logged or
			// traced.
			if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(e, CLASS_NAME, "run", "Error occurs during waiting the job to die");
		}
	}
	
	/**
	 * Get tokens from the detail message of an SQL exception
	 * @param msg the detail message
	 * @return the tokens, or null if none found
	 */
	private String[] getTokens(String msg) {
		// Returns the text between "SQLERRMC=" and the next comma, split on semicolons. For
		// "SQLERRMC=S.T;X, SQLSTATE" this gives "S.T" and "X". It returns null when the marker or
		// the comma is absent.
		String[] tokens = null;
		int begin, end;
		String errmc;
		String seg = "SQLERRMC=";
		begin = msg.indexOf(seg);
		if (begin == -1) {
			return null;
		}
		end = msg.indexOf(",", begin + seg.length());
		if (end == -1) {
			return null;
		}
		errmc = new String(msg.substring(begin + seg.length(), end));
		StringTokenizer st = new StringTokenizer(errmc, ";");
		tokens = new String[st.countTokens()];
		for (int x = 0; x < tokens.length; x++) {
			tokens[x] = st.nextToken();
		}
		return tokens;
	}

	/**
	 * Process the data from the notification and show it in a dialog
	 * @param notification
	 */
	protected void process(Notification notification){
		Object data = notification.data;
		// The branches below test the result of this mapping, not the original Throwable.
		if (data instanceof Throwable) data = ExceptionMapper.mapException((Throwable) data);
		// A DBCFGException is also a DSOEException, since it is passed to MessageMapping.mapping,
		// so it must be tested first to reach the mapped-message dialog.
		if (data instanceof DBCFGException)
		{
			showErrorDialog((DBCFGException) data);
		}else if (data instanceof DSOEException)
		{
			final DSOEException dsoe = (DSOEException) data;
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					DBCUIUtil.showErrorDialog(dsoe, DBCResource.getText("CONFIG_FOR_TUNING_TITLE"));
				}
			});
		}else if (data instanceof Exception)
		{
			showErrorDialog((Exception) data);
		}else if (data instanceof String){
			String str = (String)data;
			// Blank or whitespace-only strings show no dialog.
			if (!"".equals(str.trim()))
				showInformationDialog((String) data);	
		}else if(data instanceof GUIMessage){
			GUIMessage gm = (GUIMessage) data;
			// A null or blank message shows nothing, and so does a type outside 0 to 3.
			if (gm.message != null && !"".equals(gm.message.trim())){
				// 0 = information, 1 = warning, 2 = confirmation, 3 = error
				if(gm.type==0){
					showInformationDialog(gm.message);
				}else if (gm.type==1)
				{
					showWarningDialog(gm.message);
				}else if (gm.type==2)
				{
					showConfirmDialog(gm.message);
				}else if (gm.type==3)
				{
					showErrorDialog(gm.message);					
				}
			}
		}
	}
	
	protected void showErrorDialog(final DBCFGException ex)
	{
		// Logging happens on the calling thread, before the switch to the display thread.
		if(DBCUIUtil.isLogEnabled()||DBCUIUtil.isTraceEnabled()) DBCUIUtil.exceptionLogTrace(ex, CLASS_NAME, "showErrorDialog(final OSCException ex)", "");
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() { 
			public void run() { 
				Shell shell = getShell();
				if (shell == null) return;
				// An exception without an OSC message produces no dialog at all, only a trace
				// entry.
				if (ex.getOSCMessage() == null)
				{
					if(DBCUIUtil.isTraceEnabled())
						DBCUIUtil.traceOnly(CLASS_NAME, "showErrorDialog(final OSCException ex)", "Exception contains no OSC message");
					return;
				}
				try
				{
					// The dialog text is the exception's messages after MessageMapping has
					// appended any replacement message.
					ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(shell, DBCConstants.DIALOG_ERROR, MessageMapping.mapping(ex),ex);
					dialog.open();
				}
				catch (DSOEException e)
				{
					// Reached when MessageMapping.mapping fails, for example when message text
					// cannot be loaded from its resource bundle.
					if(DBCUIUtil.isTraceEnabled())
						DBCUIUtil.exceptionTraceOnly(e, CLASS_NAME, "showErrorDialog(final OSCException ex)",
								"Failed to load message for "+ex.getOSCMessage().getResourceID());
					// The raw exception message is shown when the message text cannot be loaded.
					ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(shell, DBCConstants.DIALOG_ERROR, ex.getMessage(),ex);
					dialog.open();
				}
			} 
		});
	}
	
	protected void showErrorDialog(final Exception ex)
	{
		if(DBCUIUtil.isLogEnabled()||DBCUIUtil.isTraceEnabled()) DBCUIUtil.exceptionLogTrace(ex, CLASS_NAME, "showErrorDialog(final Exception ex)", "");
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				Shell shell = getShell();
				if (shell == null) return;
				
				// Unlike the DBCFGException overload, no message mapping is applied, so the raw
				// exception message is shown.
				ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(shell, DBCConstants.DIALOG_ERROR, ex.getMessage(),ex );
				dialog.open();
			}
		});
	}
	
	/**
	 * Show the information dialog with certain message
	 * @param msg
	 */
	protected void showInformationDialog(final String msg)
	{
		// Opened synchronously, so the caller waits until the dialog is dismissed.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() { 
			public void run() { 				
				Shell shell = getShell();
				if (shell == null) return;				
				MessageDialog.openInformation(shell,DBCConstants.DIALOG_INFORMATION, msg);
				
			} 
		});
	}
	
	/**
	 * Show the warning dialog with certain message
	 * @param msg
	 */
	protected void showWarningDialog(final String msg)
	{
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() { 
			public void run() { 				
				Shell shell = getShell();
				if (shell == null) return;				
				MessageDialog.openWarning(shell,DBCConstants.DIALOG_WARNING, msg);				
			} 
		});
	}
	/**
	 * Show the confirm dialog with certain message
	 * @param msg
	 */
	protected void showConfirmDialog(final String msg){
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() { 
			public void run() { 				
				Shell shell = getShell();
				if (shell == null) return;				
				MessageDialog.openConfirm(shell,DBCConstants.DIALOG_COMFIRM, msg);
				
			} 
		});
	}
	
	/**
	 * Show the error dialog with certain message
	 * @param msg
	 */
	protected void showErrorDialog(final String msg){
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() { 
			public void run() { 				
				Shell shell = getShell();
				if (shell == null) return;				
				MessageDialog.openError(shell,DBCConstants.DIALOG_ERROR, msg);
			} 
		});
	}
	

	private Shell getShell()
	{
		// A null shell here makes each dialog method return without showing anything.
		return DBCUIUtil.getShell();    
	}
}
