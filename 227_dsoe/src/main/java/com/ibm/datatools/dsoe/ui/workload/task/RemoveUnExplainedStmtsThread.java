/*
 * A worker thread that deletes given statement instances from a workload, then fetches the
 * workload's statements that have not been explained over the thread's connection, and passes that
 * collection to listeners. inputPara must supply the IDs before the thread runs. run notifies the
 * caller with an empty Notification or with the caught exception, and always releases the
 * connection.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.util.ArrayList;
import java.util.List;

/**
 * Thread that removes statements from a workload and then lists
 * the statements of the workload which are not explained.
 *
 */

public class RemoveUnExplainedStmtsThread extends WorkloadThread
{
	public interface IListUnExplainedStmtsListener
	{
		public void handleListUnExplainedStmtsFinished(SQLCollection sqlCollection);
	}

	private static final String CLASS_NAME = RemoveUnExplainedStmtsThread.class.getName();

	protected Workload workload;

	protected int[] queryInstanceId;

	/**
	 * Construct a RemoveUnExplainedStmtsThread
	 * @param workload
	 */
	public RemoveUnExplainedStmtsThread(WorkloadSubsystem sub,
	Workload workload)
	{
		super(sub);
		this.workload = workload;
		this.listeners = new ArrayList<IListUnExplainedStmtsListener>();
	}

	public void inputPara(int[] queryInstanceId)
	{
		this.queryInstanceId = queryInstanceId;
	}

	/**
	 * The DA API for listStatement needs a connection as the parameter
	 * @throws DSOEException 
	 */
	protected void listStatement() throws DSOEException, Exception
	{
		for (int i = 0; i < this.queryInstanceId.length; i++)
		{
			workload.deleteStatement(this.queryInstanceId[i]);
		}

		// Always true here, so only isCanceled decides the branch below.
		boolean cancelable = true;

		SQLCollection sqlCol = workload.getStatementsNotExplained(getConnection(), 0);

		// Cancellation is checked only after the deletes and the fetch. On cancel the collection
		// is closed and listeners are skipped, yet run still sends a success Notification.
		if (this.isCanceled() && cancelable)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.infoLogTrace(CLASS_NAME, "listStatement", "User canceled the thread");
			}
			sqlCol.close();
			return;
		}

		SQLCollection sqlc = sqlCol;

		// Each listener receives the same open collection, which this method does not close on
		// this path.
		for (IListUnExplainedStmtsListener listener : this.listeners)
		{
			listener.handleListUnExplainedStmtsFinished(sqlc);
		}

	}

	public void run()
	{
		try
		{
			this.listStatement();
			Notification n = new Notification();
			this.getCaller().notify(n);
		}
		catch (DSOEException e)
		{
			Notification n = new Notification();
			n.data = e;
			this.getCaller().notify(n);
		}
		catch (Exception e)
		{
			Notification n = new Notification();
			n.data = e;
			this.getCaller().notify(n);
		}
		finally
		{
			this.releaseConnection();
		}
	}

	private List<IListUnExplainedStmtsListener> listeners;

	public void addListStatementListener(IListUnExplainedStmtsListener listener)
	{
		this.listeners.add(listener);
	}
}
