/*
 * A worker thread that deletes statement instances, by ID, from one workload and then tells
 * listeners which IDs were removed. Callers set the IDs through inputPara before the thread runs.
 * run reports success with an empty Notification, or failure with the exception in its data. It
 * uses no subsystem connection of its own.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.util.ArrayList;
import java.util.List;

public class RemoveStatementThread extends OSCUserThread
{
	public interface IUpdateStatementsListListener
	{
		public void handleUpdateStatementsList(int[] queryInstanceId);
	}

	protected Workload workload;

	protected int[] queryInstanceId;

	/**
	 * Construct a RemoveStatementThread
	 * @param workload
	 */
	public RemoveStatementThread(Workload workload)
	{
		this.workload = workload;
		this.listeners = new ArrayList<IUpdateStatementsListListener>();
	}

	public void inputPara(int[] queryInstanceId)
	{
		this.queryInstanceId = queryInstanceId;
	}

	/**
	 * Deletes the given statements from the workload and notifies the listeners.
	 * @throws DSOEException 
	 */
	protected void removeStatement() throws DSOEException, Exception
	{
		// A null ID array throws NullPointerException, which run catches and reports. Deletions
		// made before a failure remain, and listeners are not called in that case.
		for (int i = 0; i < this.queryInstanceId.length; i++)
		{
			workload.deleteStatement(this.queryInstanceId[i]);
		}
		for (IUpdateStatementsListListener listener : this.listeners)
		{
			listener.handleUpdateStatementsList(this.queryInstanceId);
		}

	}

	public void run()
	{
		try
		{
			ProgressCenter.startBigAtomicTimer(1000, 1000000);
			this.removeStatement();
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
	}

	private List<IUpdateStatementsListListener> listeners;

	public void addListStatementListener(IUpdateStatementsListListener listener)
	{
		this.listeners.add(listener);
	}
}
