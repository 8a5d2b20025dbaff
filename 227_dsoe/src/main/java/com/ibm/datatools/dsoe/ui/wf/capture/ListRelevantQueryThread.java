package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.input.plantables.PlanTablesViewer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.util.HashMap;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

public class ListRelevantQueryThread extends OSCUserThread implements IRunnableWithProgress
{
	private HashMap map;

	private SQL selectedSQL;

	private ICaptureFromFilterView parentView;

	private Connection conn;

	/**
	 * Constructor
	 * 
	 * @param parentView
	 * @param hm
	 *            HashMap with the query selection criteria.
	 */
	public ListRelevantQueryThread(ICaptureFromFilterView parentView, HashMap hm)
	{
		this.parentView = parentView;
		// Takes the connection immediately, so the parent view's connection wrapper must already
		// be set up.
		this.conn = parentView.getConnectionWrapper().getConnProvider().getConnection();
		this.map = hm;
	}

	/**
	 * This constructor leaves parentView null, so only run(IProgressMonitor) may be used with it;
	 * run() would fail on lockView.
	 */
	public ListRelevantQueryThread(Connection conn, HashMap hm)
	{
		this.conn = conn;
		this.map = hm;
	}

	/**
	 * Locks the parent view while the query is fetched and unlocks it after the caller is
	 * notified. The view is unlocked even if an exception occurs.
	 */
	public void run()
	{
		parentView.lockView();
		try
		{
			// A lookup that finds nothing yields an empty query, so getSQL never returns null after a
			// run.
			SQL sql = PlanTablesViewer.getSQL(conn, map);
			if (sql == null)
				sql = SQLManager.create("", new HashMap());
			selectedSQL = sql;
			getCaller().notify(new Notification());
		}
		finally
		{
			parentView.unlockView();
		}

	}

	public SQL getSQL()
	{
		return selectedSQL;
	}

	/**
	 * Retrieves the query while reporting progress to the given monitor.
	 */
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
	{
		// Unknown total work (-1), so the monitor shows indeterminate progress.
		monitor.beginTask(OSCUIMessages.SQLTAB_RETRIEVE_QUERY_tooltip, -1);

		SQL sql = PlanTablesViewer.getSQL(conn, map);
		if (sql == null)
			sql = SQLManager.create("", new HashMap());
		this.selectedSQL = sql;

		monitor.done();

	}
}
