/*
 * Runs ListStatementTaskThread.listTask on its own thread and reports the outcome to a caller that
 * must be an OSCJobHandler. An empty Notification means the task list was refreshed or the run was
 * canceled. A Notification whose data holds the exception means listing failed. Unlike the
 * statement thread, run does not release a connection.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.wcc.Workload;

public class ListTaskThread extends ListStatementTaskThread
{

	private boolean						refresh;

	private TabHandler4Task				tab;

	public ListTaskThread(Subsystem subsystem, WCCEditor wtv, Workload workload)
	{
		super(subsystem, wtv, workload);
		this.setName("List Task Thread");
	}

	public void run()
	{
		// The cast happens before the try block, so a caller of another type throws here and no
		// notification is sent.
		OSCJobHandler caller = (OSCJobHandler) this.getCaller();
		try
		{
			this.listTask();
			caller.notify(new Notification());
		}
		catch (DSOEException e)
		{
			Notification notification = new Notification();
			notification.data = e;
			caller.notify(notification);
		}
		catch (Exception e)
		{
			Notification notification = new Notification();
			notification.data = e;
			caller.notify(notification);
		}
	}

	public void setRefresh(boolean refresh)
	{
		this.refresh = refresh;
	}

	public void setTabHandler4Task(TabHandler4Task tab)
	{
		this.tab = tab;
	}

}
