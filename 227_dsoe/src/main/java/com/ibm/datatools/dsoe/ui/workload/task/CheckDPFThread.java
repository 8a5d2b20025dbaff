package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;

import java.sql.ResultSet;

/**
 * Finds whether the LUW database of the workload is partitioned (DPF: more than one database
 * partition, as DBUtil.isDPF counts them) and keeps the answer in the session as IS_DPF, which
 * the advisor choice reads (the table partitioning advice only on DPF). Written from its caller,
 * the invoke tab's workload view: the executor is given to it, the listener is told the status
 * when the check ends (CHECKED, or FAILED so that a later update checks again).
 */
public class CheckDPFThread extends WorkloadThread
{
	public static final int CHECKED = 2;

	public static final int FAILED = -1;

	private static final String GET_DPF_INFO = "SELECT COUNT(DISTINCT DBPARTITIONNUM) FROM SYSCAT.DBPARTITIONGROUPDEF";

	private final IContext context;

	private DynamicSQLExecutor dExec;

	private ICheckDPFListener listener;

	public CheckDPFThread(WorkloadSubsystem subsystem, IContext context)
	{
		super(subsystem);
		this.context = context;
		setName("Check DPF Thread");
	}

	public void setDExec(DynamicSQLExecutor dExec)
	{
		this.dExec = dExec;
	}

	public void setListener(ICheckDPFListener listener)
	{
		this.listener = listener;
	}

	public void run()
	{
		int status = CHECKED;
		try
		{
			int partitions = -1;
			dExec.setSQLStatement(GET_DPF_INFO);
			ResultSet rs = dExec.executeQueryPreparedStmt(new ParaType[0], new Object[0]);
			while (rs.next())
				partitions = rs.getInt(1);
			rs.close();
			context.getSession().setAttribute("IS_DPF", Boolean.valueOf(partitions > 1));
		}
		catch (Exception e)
		{
			status = FAILED;
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, CheckDPFThread.class.getName(), "run", "Failed to detect DPF.");
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(dExec);
		}
		if (listener != null)
			listener.handleCheckDPFEnvFinished(status);
	}

	public interface ICheckDPFListener
	{
		public void handleCheckDPFEnvFinished(int status);
	}
}
