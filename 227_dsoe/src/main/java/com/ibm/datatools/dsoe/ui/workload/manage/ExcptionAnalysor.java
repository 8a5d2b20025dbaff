/*
 * Each handler reports one failure the same way: an error dialog, an unlock request to the view on
 * the UI thread, stopping the timer thread when one was supplied, and a log entry when logging or
 * tracing is enabled. analysisAllExceptin picks the handler from the runtime type. Only a view
 * that implements ServiceWorkloadDialog.Owner reacts to the unlock.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;

import org.eclipse.swt.widgets.Display;

/**
 * Shows an exception in an error dialog, unlocks the view of a Service Workload dialog, stops the optional
 * timer, and logs.
 */
public class ExcptionAnalysor
{

	private Object view;
	private TimeThread timeThread;

	/**
	 * Without a timer thread, the handlers skip the stop step.
	 */
	public ExcptionAnalysor(Object generationPage)
	{
		this(generationPage, null);
	}
	
	public ExcptionAnalysor(Object generationPage,TimeThread timeThread)
	{
		this.view = generationPage;
		this.timeThread = timeThread;
	}

	/**
	 * DSOEException is tested first so it gets its own handler; any other Exception takes the
	 * general one, and any other object, including null, is ignored.
	 */
	public void analysisAllExceptin(Object exp, String className, String methodName,
	 String message)
	 {
		if (exp instanceof DSOEException)
		{
			this.analysisOSCExceptin((DSOEException) exp,className,methodName,message);
			return;
		}
		if (exp instanceof Exception)
		{
			this.analysisExplainNotificationExceptin((Exception) exp, className, methodName, message);
			return;
		}
	 }

	public void analysisOSCExceptin(DSOEException oExp,String className,String methodName,
	String message)
	{

		try
		{
			throw oExp;
		}
		catch (DSOEException e)
		{

			OSCMessageDialog.showErrorDialog(e);
			showBusy(false);
			if (timeThread != null)
				timeThread.setStop(true);
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, className, methodName, message);
		}
	}
	
	public void analysisExplainNotificationExceptin(Exception exp, String className, String methodName,
	String message) 
	{

		try
		{
			throw exp;

		}
		catch (Exception e)
		{
			OSCMessageDialog.showErrorDialog(e);
			showBusy(false);
			if (timeThread != null)
				timeThread.setStop(true);
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, className, methodName, 	message);
		}
	}
	
	
	public void analysisExceptin(Exception exp, String className, String methodName,
	String message)
	{
		try
		{
			throw exp;
		}
		catch (Exception e)
		{
			OSCMessageDialog.showErrorDialog(e);
			showBusy(false);
			if (timeThread != null)
				timeThread.setStop(true);
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, className, methodName, message);
		}
	}
	
	private void showBusy(final boolean busy)
	{
	 // lockPanel is queued with asyncExec, so handlers can be called from a worker thread.
	 if(view instanceof ServiceWorkloadDialog.Owner)
	 {
	 	Display.getDefault().asyncExec(new Runnable(){

			public void run() {
				((ServiceWorkloadDialog.Owner)view).lockPanel(busy);
			}
	 		
	 	});
	 	
	 }
	}
}
