/*
 * Base for background jobs that answer a cancel request by showing an information box titled with
 * the job name. The box is always built on the UI thread; calls from other threads are handed over
 * to it.
 */
package com.ibm.datatools.aqt.jobs;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public abstract class UncancelableJob extends Job {
	private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Example\n5697-DA7\n(C) Copyright Example Corp. 2010, 2017.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Example Corporation\n*************************************************************";

	public UncancelableJob(String name) 
	{
		super(name);
	}
	
    protected void canceling()
    {
      Display display = PlatformUI.getWorkbench().getDisplay();
      // SWT widgets may only be created on the display thread, so a call from another thread is
      // posted there asynchronously and this method runs again on that thread.
      if(Thread.currentThread().equals(display.getThread()))
      {
        Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
        // The box opens modally over the active window's shell and shows the fixed cancel-notice
        // text.
        MessageBox messageBox = new MessageBox(shell, SWT.ICON_INFORMATION);
        messageBox.setText(getName());
        messageBox.setMessage(Messages.CancelLongRunningTaskMsg);
        messageBox.open();
      }
      else
      {
        // the message box has to be shown on the UI thread
        display.asyncExec(new Runnable(){
          public void run()
          {
            canceling();
          }
        });
      }
    }

}
