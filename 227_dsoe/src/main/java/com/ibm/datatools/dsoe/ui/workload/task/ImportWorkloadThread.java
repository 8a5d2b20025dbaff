package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.manage.ImportWorkloadDialog;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadGranularityType;

/**
 * Imports a workload from a file and lists the workloads again, so the listeners see the new one.
 * The file is the one chosen in the import dialog (imported with what it holds up to the analysis
 * results) or the one a capture view saved its statements to.
 */
public class ImportWorkloadThread extends ListWorkloadThread
{
	private static final String CLASS_NAME = ImportWorkloadThread.class.getName();

	private String workloadName;

	private String path;

	private WorkloadGranularityType granularity;

	private Workload workload;

	public ImportWorkloadThread(WorkloadSubsystem subsystem, ImportWorkloadDialog dialog)
	{
		this(subsystem, dialog.workloadName, dialog.path, WorkloadGranularityType.DEF_STMTS_ANALYZEINFO);
	}

	public ImportWorkloadThread(WorkloadSubsystem subsystem, String workloadName, String path)
	{
		this(subsystem, workloadName, path, WorkloadGranularityType.DEF_STMTS);
	}

	private ImportWorkloadThread(WorkloadSubsystem subsystem, String workloadName, String path,
			WorkloadGranularityType granularity)
	{
		super(subsystem);
		setName("Import Workload Thread");
		this.workloadName = workloadName;
		this.path = path;
		this.granularity = granularity;
	}

	/**
	 * The imported workload, once the import has run.
	 */
	public Workload getWorkload()
	{
		return workload;
	}

	public void run()
	{
		try
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.entryLogTrace(CLASS_NAME, "run", "Begin to import workload " + workloadName + " from " + path);
			}
			ProgressCenter.startBigAtomicTimer(1000, 600000);
			workload = WorkloadControlCenterFacade.importWorkload(getConnection(), workloadName, path, granularity);
			ProgressCenter.setProgress(600000);
			ProgressCenter.startBigAtomicTimer(1000, 1000000);
			listWorkload();
			getCaller().notify(new Notification());
		}
		catch (DSOEException e)
		{
			Notification n = new Notification();
			n.data = e;
			getCaller().notify(n);
		}
		catch (Exception e)
		{
			Notification n = new Notification();
			n.data = e;
			getCaller().notify(n);
		}
		finally
		{
			releaseConnection();
		}
	}
}
