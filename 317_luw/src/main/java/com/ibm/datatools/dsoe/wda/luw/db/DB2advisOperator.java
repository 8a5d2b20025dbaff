package com.ibm.datatools.dsoe.wda.luw.db;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.ia.luw.impl.ManufactureWorkloadSQLs;
import com.ibm.datatools.dsoe.wda.util.WDATraceLogger;
import com.ibm.datatools.dsoe.wia.common.WIAStatement;
import com.ibm.datatools.dsoe.wia.common.imp.WIAInfoHelper;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collection;

/**
 * Runs the design advisor (db2advis) for the workload advisors: writes the statements into
 * ADVISE_WORKLOAD under a workload name, runs the advisor on it through the server procedure
 * CALLDB2ADVIS (as the single-query index advisor does) and removes the workload afterwards.
 */
public class DB2advisOperator {

	private static final String className = DB2advisOperator.class.getName();

	/** the single statement index advisor's statements on ADVISE_WORKLOAD (254's ManufactureWorkloadSQLs) */
	private static final String INSERT_WORKLOAD = ManufactureWorkloadSQLs.getSQLs()[ManufactureWorkloadSQLs.INSERT_WORKLOAD];

	private static final String DELETE_WORKLOAD = ManufactureWorkloadSQLs.getSQLs()[ManufactureWorkloadSQLs.DELETE_WORKLOAD];

	private static final String CALL_DB2ADVIS = "CALL CALLDB2ADVIS(?, ?, ?, ?)";

	private final DynamicSQLExecutor dExec;

	/** the workload last inserted, which removeWorkload removes */
	private String workloadName;

	public DB2advisOperator(DynamicSQLExecutor dExec) {
		this.dExec = dExec;
	}

	public Connection getConnection() {
		return dExec.getConnection();
	}

	/**
	 * Inserts the statements whose weight is above minWeight under the workload name, numbered by
	 * their instance ID (so the advisor's results lead back to them), with their frequency and
	 * weight.
	 */
	public void insertWorkload(Collection<WIAStatement> stmts, String wlName, double minWeight)
			throws ConnectionFailException, OSCSQLException {
		if (WDATraceLogger.isTraceEnabled())
			WDATraceLogger.traceEntry(className, "insertWorkload", wlName);
		workloadName = wlName;
		dExec.setSQLStatement(INSERT_WORKLOAD);
		ParaType[] types = new ParaType[] { ParaType.CHAR, ParaType.INTEGER, ParaType.CLOB, ParaType.VARCHAR,
				ParaType.INTEGER, ParaType.DOUBLE, ParaType.DOUBLE };
		for (WIAStatement stmt : stmts) {
			double weight = WIAInfoHelper.getStatementWeight(stmt);
			if (weight <= minWeight)
				continue;
			dExec.executeUpdatePreparedStmt(types, new Object[] { wlName, stmt.getInstanceID(), stmt.getText(),
					"WIA_TAG", stmt.getFrequency(), 1.0, weight });
		}
	}

	/** Runs the design advisor on the workload; its indexes go to ADVISE_INDEX under the run ID. */
	public DB2AdvisOutput runAdvisor(String wlName, String indexCreator)
			throws ConnectionFailException, OSCSQLException, SQLException {
		if (WDATraceLogger.isTraceEnabled())
			WDATraceLogger.traceEntry(className, "runAdvisor", wlName);
		dExec.setSQLStatement(CALL_DB2ADVIS);
		Object[] out = new Object[2];
		dExec.executeStoredProc(new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR },
				new Object[] { wlName, indexCreator }, new ParaType[] { ParaType.TIMESTAMP, ParaType.CLOB }, out);
		DB2AdvisOutput output = new DB2AdvisOutput();
		output.setAdviseWorkloadName(wlName);
		output.setRun_ID((Timestamp) out[0]);
		output.setOutput(out[1] instanceof Clob ? ((Clob) out[1]).getSubString(1, (int) ((Clob) out[1]).length())
				: (String) out[1]);
		return output;
	}

	/** Removes the workload last inserted (nothing when none was). */
	public void removeWorkload() throws ConnectionFailException, OSCSQLException {
		if (workloadName == null)
			return;
		dExec.setSQLStatement(DELETE_WORKLOAD);
		dExec.executeUpdatePreparedStmt(new ParaType[] { ParaType.CHAR }, new Object[] { workloadName });
		workloadName = null;
	}
}
