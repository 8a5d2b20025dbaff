/*
 * Runs ListStatementTaskThread.listStatement on its own thread and reports to the caller. Success
 * sends an empty Notification; a failure sends one carrying the exception. The connection is
 * released on every path.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.wcc.Workload;

public class ListStatementThread extends ListStatementTaskThread 
{
	public ListStatementThread(Subsystem subsystem, WCCEditor wtv, Workload workload) 
	{
		// REFRESH makes listStatement change nothing and only reload the statements.
		this(subsystem, wtv, workload, REFRESH);
	}
	
	public ListStatementThread(Subsystem subsystem, WCCEditor wtv, Workload workload, int type) 
	{
		super(subsystem,wtv, workload);
		this.setName("List Statement Thread");
		// type is read by listStatement to choose add, remove or remove-all; inputPara must supply
		// its arguments before the thread starts.
		this.type = type;
	}

	public void run() 
	{
		try
		{
			this.listStatement();
			
			this.getCaller().notify(new Notification());
		} 
		catch (DSOEException e) 
		{
			Notification notification = new Notification();
			notification.data = e;
			this.getCaller().notify(notification);
			return;
		}
		catch (Exception e) 
		{
			Notification notification = new Notification();
			notification.data = e;
			this.getCaller().notify(notification);
			return;
		}
		finally
		{
			this.releaseConnection();
		}
	}
}
