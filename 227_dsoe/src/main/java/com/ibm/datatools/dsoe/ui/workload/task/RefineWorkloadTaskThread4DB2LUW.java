/*
 * refine does the work in three progress stages. The first reads the matching statements and ends
 * at 300000. The second saves them to a file and imports that file under the new name. The third
 * lists the workloads again, ending at 1000000. run wraps refine: it keeps any exception for the
 * caller's notification, releases the connection, and passes the listener the new workload, or
 * null when refine threw. The listener is told before the caller is notified.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.View;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadGranularityType;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadControlCenterLUW;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Makes a new LUW workload of the statements of a workload that meet the conditions of the
 * refine wizard's view: the statements are saved to a workload file, which is imported under the
 * new name. The workloads are listed again and the refine listener hears the new workload.
 */
public class RefineWorkloadTaskThread4DB2LUW extends ListWorkloadThread
{
	private static final String CLASS_NAME = RefineWorkloadTaskThread4DB2LUW.class.getName();

	/**
	 * Told the refined workload, or null when it could not be made.
	 */
	public static interface IRefineWorkloadListener
	{
		public void handleRefineWorkloadFinished(Workload workload);
	}

	private Workload workload;

	private String newWorkloadName;

	private String newWorkloadDesc;

	private View view;

	private IRefineWorkloadListener refineWorkloadListener;

	public RefineWorkloadTaskThread4DB2LUW(WorkloadSubsystem subsystem, Workload workload, String newWorkloadName,
			String newWorkloadDesc, View view)
	{
		super(subsystem);
		setName("Refine Workload Thread");
		this.workload = workload;
		this.newWorkloadName = newWorkloadName;
		this.newWorkloadDesc = newWorkloadDesc;
		this.view = view;
	}

	public void setRefineWorkloadListener(IRefineWorkloadListener refineWorkloadListener)
	{
		this.refineWorkloadListener = refineWorkloadListener;
	}

	protected Workload refine() throws DSOEException, Exception
	{
		Connection con = getConnection();
		// A view with no conditions gives an empty list, so the statements are fetched with no
		// filter. Arrays.asList wraps the array as a fixed-size list.
		List<Condition> conditions = view.conditions == null ? new ArrayList<Condition>() : Arrays.asList(view.conditions);
		ProgressCenter.startBigAtomicTimer(1000, 300000);
		List<SQL> sqls = new ArrayList<SQL>();
		// the LUW workload reads this form as conditions, sort order and a count (0: all)
		SQLCollection collection = workload.getStatements(con, (List) conditions, null, 0);
		// The collection is closed even when iterating it throws, so its resources are not left
		// open on failure.
		try
		{
			SQLIterator iterator = collection.iterator();
			while (iterator.hasNext())
			{
				sqls.add(iterator.next());
			}
		}
		finally
		{
			collection.close();
		}
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.infoLogTrace(CLASS_NAME, "refine", sqls.size() + " statements of workload " + workload.getName()
					+ " go to workload " + newWorkloadName);
		}
		ProgressCenter.setProgress(300000);
		List<Queries2WorkloadSourceDef> defs = new ArrayList<Queries2WorkloadSourceDef>();
		// A single source definition of type WORKLOAD carries both the conditions and the
		// statements read under them.
		defs.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.WORKLOAD, conditions, sqls));
		Properties attrs = new Properties();
		// Properties rejects null values with a NullPointerException, so a missing description is
		// stored as an empty string.
		attrs.setProperty("description", newWorkloadDesc == null ? "" : newWorkloadDesc);
		ProgressCenter.startBigAtomicTimer(1000, 700000);
		// saveAsWorkload returns the file's path. That file is imported at granularity DEF_STMTS,
		// the same granularity ImportWorkloadThread uses for a capture view's file.
		String file = new WorkloadControlCenterLUW().saveAsWorkload(con, defs, attrs);
		Workload refined = WorkloadControlCenterFacade.importWorkload(con, newWorkloadName, file, WorkloadGranularityType.DEF_STMTS);
		ProgressCenter.startBigAtomicTimer(1000, 1000000);
		// Listing again after the import lets the workload listeners see the new workload.
		listWorkload();
		return refined;
	}

	public void run()
	{
		Notification n = new Notification();
		// Stays null when refine throws, and that null is what the listener receives.
		Workload refined = null;
		try
		{
			refined = refine();
		}
		catch (Exception e)
		{
			n.data = e;
		}
		finally
		{
			// Released before the listener and the caller are told, whether refine succeeded or
			// failed.
			releaseConnection();
		}
		if (refineWorkloadListener != null)
		{
			refineWorkloadListener.handleRefineWorkloadFinished(refined);
		}
		getCaller().notify(n);
	}
}
