/*
 * Runs on a background thread and, depending on type, first adds one statement, deletes statements
 * by instance ID, or deletes them all, then lists the workload's statements and passes them to
 * registered listeners. Tutorial workloads are listed in memory and sorted here. Other workloads
 * are fetched through the subsystem connection with the sort conditions and the view's statement
 * limit. run starts a progress timer, calls listStatement, and notifies the caller with an empty
 * Notification or one holding the exception.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wcc.tutorial.TutorialWorkload;
import com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.StaticSQLComparator;
import com.ibm.datatools.dsoe.ui.wf.capture.View;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.ReportCondition;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WorkloadListStatementThread extends WorkloadThread
{
	private static final String CLASS_NAME = WorkloadListStatementThread.class.getName();
	protected Workload workload;

	protected boolean created;

	/**
	 * Values for type; REFRESH matches no case in listStatement, so it only lists.
	 */
	public final static int REFRESH = 0;
	public final static int MANAUALINPUT = 1;

	public final static int MANAUALREMOVE = 2;

	public final static int MANAUALREMOVEALL = 3;

	protected int type;

	/**
	 * Set through inputPara before a MANAUALINPUT run; queryInstanceId must be set before a
	 * MANAUALREMOVE run or the loop cannot read its length.
	 */
	protected String sql;
	protected String qualifier;
	protected int[] queryInstanceId;

	protected View view;

	private List filters;
	private List sorts;

	private List<IListStatementListener> listeners;

	public WorkloadListStatementThread(WorkloadSubsystem subsystem, Workload workload)
	{
		this(subsystem, workload, REFRESH);
	}

	/**
	 * Defaults to no sort conditions and a limit of 1000 statements.
	 */
	public WorkloadListStatementThread(WorkloadSubsystem subsystem, Workload workload, int type)
	{
		this(subsystem, workload, type, null, 1000);

	}

	public WorkloadListStatementThread(WorkloadSubsystem subsystem, Workload currentWorkload, ArrayList sortConditions,
			int stmtNumLimit)
	{
		this(subsystem, currentWorkload, REFRESH, sortConditions, stmtNumLimit);
	}

	/**
	 * A null or empty sort list becomes an empty list, and filters are always empty.
	 */
	public WorkloadListStatementThread(WorkloadSubsystem subsystem, Workload currentWorkload, int type,
			ArrayList sortConditions, int stmtNumLimit)
	{
		super(subsystem);
		if (sortConditions != null && sortConditions.size() > 0)
			sorts = sortConditions;
		else
			sorts = Collections.EMPTY_LIST;
		workload = currentWorkload;
		filters = Collections.EMPTY_LIST;
		this.type = type;
		listeners = new ArrayList<IListStatementListener>();
		view = new View(ViewType.WORKLOAD);
		view.limit = stmtNumLimit;
	}

	public void inputPara(String sql, String qualifier)
	{
		this.sql = sql;
		this.qualifier = qualifier;
	}

	public void inputPara(int[] queryInstanceId)
	{
		this.queryInstanceId = queryInstanceId;
	}

	protected void listStatement() throws DSOEException, Exception
	{
		switch (type)
		{
			case MANAUALINPUT:
				workload.addStatement(sql, qualifier);
				break;

			case MANAUALREMOVE:
				for (int i = 0; i < queryInstanceId.length; i++)
				{
					workload.deleteStatement(queryInstanceId[i]);
				}
				break;

			case MANAUALREMOVEALL:
				workload.deleteStatements();
				break;
		}

		boolean cancelable = true;
		List result = new ArrayList();
		SQLCollection sqlCol = null;
		
		if ((subsystem != null && subsystem.isTutorial())
				|| (workload instanceof TutorialWorkload))
		{
			TutorialWorkload tw = (TutorialWorkload) workload;
			List<SQL> statements = tw.getAllStatements();
			for (int i = 0; i < statements.size(); i++)
			{
				result.add(statements.get(i));
			}
			// First orders by INSTID parsed as an int, with unparsable values counting as -1, so
			// "3", "x", "1" become x, 1, 3. The second sort by view.sortColumns is stable, so ties
			// keep that INSTID order.
			Collections.sort(result, new Comparator()
			{
				public int compare(Object o1, Object o2)
				{
					SQL s1 = (SQL) o1;
					SQL s2 = (SQL) o2;
					String t1 = SQLUtil.getAttrInString(s1, "INSTID");
					String t2 = SQLUtil.getAttrInString(s2, "INSTID");

					int v1 = -1;
					int v2 = -1;

					try
					{
						v1 = Integer.parseInt(t1);
					}
					catch (NumberFormatException e)
					{}
					try
					{
						v2 = Integer.parseInt(t2);
					}
					catch (NumberFormatException e)
					{}

					return v1 - v2;
				}
			});
			Collections.sort(result, new StaticSQLComparator(view.sortColumns));
		
		}
		else {
			// After MANAUALREMOVE, or for database types other than z/OS and LUW, nothing is
			// fetched and listeners receive a null collection with an empty result.
			if ((subsystem != null && DatabaseType.DB2ZOS.equals(subsystem.getDatabaseType())) && type != MANAUALREMOVE)
			{
				sqlCol = workload.getStatements(subsystem.getConnection(), filters, sorts, view.limit);
			}
			
			if ((subsystem != null && DatabaseType.DB2LUW.equals(subsystem.getDatabaseType())) && type != MANAUALREMOVE)
			{
				sqlCol = workload.getStatements(subsystem.getConnection(), filters, sorts, view.limit);
			}

			if (isCanceled() && cancelable && sqlCol != null)
			{
				sqlCol.close();
				return;
			}
		}

		// On cancel the fetched collection is closed and listeners are not told, yet run still
		// sends an empty success Notification.
		if (isCanceled() && cancelable)
		{
			if (sqlCol != null)
				sqlCol.close();
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.infoLogTrace(CLASS_NAME, "listStatement", "User canceled the thread");
			result.clear();
			return;
		}

		workload.setQueryCount(-1);
		SQLCollection sqlc = sqlCol;
		// Non-tutorial listeners get the open collection with an empty result; tutorial listeners
		// get a null collection with the sorted list.
		for (IListStatementListener listener : listeners)
		{
			listener.handleListStatementFinished(sqlc, result);
		}
	}

	public void run()
	{
		try
		{
			ProgressCenter.startBigAtomicTimer(1000L, 1000000);
			listStatement();
			getCaller().notify(new Notification());
		}
		catch (DSOEException e)
		{
			Notification notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		}
		catch (Exception e)
		{
			Notification notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		}
	}

	/**
	 * Listeners are kept in a plain ArrayList and must be added before run, since run iterates
	 * them once at the end.
	 */
	public void addListStatementListener(IListStatementListener listener)
	{
		this.listeners.add(listener);
	}

	public interface IListStatementListener
	{
		public void handleListStatementFinished(SQLCollection sqlCollection, List<SQL> result);
	}
}
