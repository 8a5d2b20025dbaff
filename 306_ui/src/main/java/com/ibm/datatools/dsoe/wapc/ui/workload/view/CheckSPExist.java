package com.ibm.datatools.dsoe.wapc.ui.workload.view;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wapc.ui.Messages;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.ResultSet;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Whether the DB2 for LUW database of a plan lockdown has the SET_PLAN_HINT procedure that deploys
 * the generated hints (in the plan hint procedures' schema), read from its catalog under a
 * progress monitor. No connection, or a failing look-up, counts as not there.
 */
public class CheckSPExist implements IRunnableWithProgress {

	private final Connection connection;

	private boolean spExist;

	public CheckSPExist(Connection connection) {
		this.connection = connection;
	}

	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		monitor.beginTask(Messages.PLAN_HINT_GENEARTION_JOB_TITLE_LUW, IProgressMonitor.UNKNOWN);
		try {
			spExist = connection != null && exists(connection);
		} finally {
			monitor.done();
		}
	}

	static boolean exists(Connection connection) {
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		try {
			executor.setSQLStatement("SELECT COUNT(*) FROM SYSCAT.ROUTINES WHERE ROUTINESCHEMA = ? AND ROUTINENAME = ?");
			ResultSet rs = executor.executeQueryPreparedStmt(new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR },
					new Object[] { DSOEConstants.OQT_LUW_VPH_SP_SCHEMA, "SET_PLAN_HINT" });
			boolean exists = rs != null && rs.next() && rs.getInt(1) > 0;
			if (rs != null) {
				rs.close();
			}
			return exists;
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CheckSPExist.class.getName(), "exists", "SET_PLAN_HINT not looked up");
			}
			return false;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
	}

	public boolean isSPExist() {
		return spExist;
	}
}
