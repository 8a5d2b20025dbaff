package com.ibm.datatools.dsoe.serv;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * The base of the tuning services of z/OS and LUW: a tuning job on a monitored database (its
 * connection info), known by its workload identifier in the tuning job status manager, which its
 * steps ask whether the job was cancelled. The job's tuning activities come as the names of the
 * components to run.
 */
public abstract class AbstractOQWTService
{
	private static final String CLASS_NAME = AbstractOQWTService.class.getName();

	protected ConnectionInfo connInfo;

	protected String workloadIdentifier;

	protected List<SQL> sqls;

	public String getWorkloadIdentifier()
	{
		return workloadIdentifier;
	}

	public boolean isWorkloadTunningCanceled()
	{
		return workloadIdentifier != null
				&& TuningJobStatusManager.getInstance().getStatus(workloadIdentifier) == TuningJobStatusManager.STATUS.CANCELLED;
	}

	/**
	 * Deletes the job's workload (the workload named by the identifier), as a cancelled job leaves
	 * nothing behind; a failure is traced only.
	 */
	protected void deleteWorkload(Connection conn)
	{
		if (workloadIdentifier == null)
			return;
		try
		{
			WorkloadControlCenterFacade.deleteWorkload(conn, workloadIdentifier);
		} catch (Exception e)
		{
			if (Tracer.isEnabled())
				Tracer.exception(35, CLASS_NAME, "deleteWorkload(Connection)", e);
		}
	}

	/**
	 * The components named by TUNING_ACTIVITIES (separated by commas, semicolons or blanks, in any
	 * case), in their order, each once; names of no component are skipped.
	 */
	protected List<COMPONENT> getInvokeComponent(Properties parameters)
	{
		List<COMPONENT> components = new ArrayList<COMPONENT>();
		String activities = parameters.getProperty("TUNING_ACTIVITIES");
		if (activities == null)
			return components;
		for (String name : activities.split("[,;\\s]+"))
		{
			for (COMPONENT c : COMPONENT.values())
			{
				if (c.name().equalsIgnoreCase(name) && !components.contains(c))
					components.add(c);
			}
		}
		return components;
	}

	/**
	 * The report step of a tuning job, after its advisors: the job is marked REPORTING in the status
	 * manager when advisors of the workload ran.
	 */
	public static class ReportJobChainNode extends JobChainNode
	{
		private List componentList;

		public ReportJobChainNode(Connection conn, Workload workload, AbstractOQWTService service, List componentList)
		{
			super(conn, service);
			this.componentList = componentList;
		}

		public void doRun()
		{
			if (service.getWorkloadIdentifier() != null && componentList != null && !componentList.isEmpty())
				TuningJobStatusManager.getInstance().setStatus(service.getWorkloadIdentifier(),
						TuningJobStatusManager.STATUS.REPORTING);
		}
	}
}
