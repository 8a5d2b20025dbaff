package com.ibm.datatools.dsoe.wcc.luw.impl;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.AbstractWorkload;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.WorkloadGranularityType;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.exception.WCCIOException;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadInfoLUW;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadLUW;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCDatabaseOperation;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWSQLs;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWUtil;
import com.ibm.datatools.dsoe.wcc.util.Zip;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * LUW implementation of a workload, identified in the database by id. Most methods read or change
 * that workload's rows through the held connection.
 */
public class WorkloadLUWImpl extends AbstractWorkload implements WorkloadLUW {
	private Connection connection;

	private int id = 0;

	private int queryCount = -1;

	private String name;

	private WorkloadStatusType status = WorkloadStatusType.DEFINED;

	private ExplainStatusType explainStatus = ExplainStatusType.NONE;

	/**
	 * Current class string.
	 */
	private String className = "com.ibm.datatools.dsoe.wcc.impl.WorkloadLUWImpl";

	public void addWorkloadInfo(WorkloadInfoType type, WorkloadInfo workloadInfo) throws DataAccessException,
			DSOEException {
		String methodName = "addWorkloadInfo(WorkloadInfo workloadInfo)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, new StringBuilder("starts to add workloadInfo to workload ")
					.append(name).toString());

		// The cast fails with ClassCastException unless the caller passes a WorkloadInfoLUW.
		WorkloadInfoLUW workloadInfo4LUW = (WorkloadInfoLUW) workloadInfo;

		// Capture the data in the temporary file and
		// use byte array list to save those bytes
		InputStream in = workloadInfo4LUW.toStream();
		byte[] byteArray = null;

		try {
			// The whole stream is read one byte at a time into memory before zipping.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			int c = 0;
			while ((c = in.read()) != -1) {
				out.write(c);
			}
			out.flush();
			byteArray = out.toByteArray();
			out.close();
		} catch (FileNotFoundException fnfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(fnfe, className, methodName,
						"the temporary file containing workloadInfo cannot be found.");
		} catch (IOException ioe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ioe, className, methodName,
						"fail to write workloadInfo into a temporary file.");
		}
		// The serialized bytes are split by Zip.zip into chunks, and each chunk is stored as its
		// own row. For example, three chunks give three inserts with hvData[4] set to 1, 2 and 3,
		// and every other column unchanged.
		List<byte[]> tempWorkloadInfoByteArrays = Zip.zip(byteArray);
		Iterator<byte[]> byteArrayIterator = tempWorkloadInfoByteArrays.iterator();
		int count = 0;

		// The order here must match the positions in hvData and the parameter markers of SQL 3302.
		// Index 4 is the chunk sequence number and index 7 is the chunk BLOB; both are filled in
		// per chunk inside the loop.
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR, ParaType.TIMESTAMP,
				ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.LONG, ParaType.INTEGER, ParaType.BLOB, ParaType.VARCHAR,
				ParaType.INTEGER, ParaType.VARCHAR };

		Object[] hvData = new Object[11];
		hvData[0] = new Integer(id);
		hvData[1] = workloadInfo4LUW.getStatus().toAbbreviation();
		hvData[2] = workloadInfo4LUW.getBeginTS();
		hvData[3] = workloadInfo4LUW.getEndTS();
		hvData[5] = workloadInfo4LUW.getVersion();
		hvData[6] = workloadInfo4LUW.getExplainVersion();
		hvData[8] = type.toString();
		hvData[9] = type.toInt();
		hvData[10] = type.getOEClassName();

		byte[] buffer = null;
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(getConnection());
		sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(3302));

		// The sequence number starts at 1, and the first failing insert stops the loop with a
		// DataAccessException.
		while (byteArrayIterator.hasNext()) {
			try {
				count++;
				buffer = byteArrayIterator.next();
				hvData[4] = count;
				hvData[7] = OSCLobFactory.createBlob(buffer);
				sqlExecutor.executeUpdatePreparedStmt(hvType, hvData);
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, methodName,
							"fail to add workloadInfo because of JDBC error");
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
			finally
			{
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, new StringBuilder("succeeds to add workloadInfo to workload ")
					.append(name).toString());
	}

	public WorkloadInfo analyze(WorkloadProcessor processor, boolean synchronous, Properties parameter, Notifiable caller)
			throws DSOEException {
		String methodName = "analyze(WorkloadProcessor processor, boolean synchronous, Properties parameter, Notifiable caller)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, new StringBuilder("starts to analyze workload ")
					.append(name).toString());

		WorkloadInfo workloadInfo = null;
		// The current status is remembered before switching, and analysis only proceeds if
		// setStatus accepts ANALYZING.
		setPreviousStatus();
		if (setStatus(WorkloadStatusType.ANALYZING)) {
			// The stored analysis count is increased before the processor runs, so it is counted
			// even if processing later fails.
			changeAnalysisCount(true);
			if (synchronous)
				workloadInfo = processor.process(connection, this, parameter);
			else
				workloadInfo = processor.asyncProcess(connection, this, parameter, caller);

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exitLogTrace(className, methodName, new StringBuilder("succeeds to analyze workload ").append(
						name).toString());
			return workloadInfo;
		}

		// If setStatus refused the change, this reports the status the workload currently holds.
		String[] token = new String[] { status.toString() };
		ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage(
				"14010202", token));

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exceptionLogTrace(rnae, className, methodName, new StringBuilder(
					"the workload status is ").append(status.toString()).toString());

		throw rnae;
	}

	/**
	 * Increases the stored analysis count for this workload id with SQL 2401, or decreases it with
	 * SQL 2402. The executor is always released, even on failure.
	 */
	public void changeAnalysisCount(boolean increase) throws DataAccessException {
		String methodName = "addAnalysisCount()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to change analysis count.");

		ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
		Object[] hvData = new Object[] { id };

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		try {
			if (increase)
				sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2401));
			else
				sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2402));
			sqlExecutor.executeUpdatePreparedStmt(hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to set description of this workload because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to change analysis count.");
	}

	public void deleteStatement(int queryInstanceId) throws DataAccessException, ResourceNotAvailableException,
			InSufficientPrivilegeException {
		String methodName = "deleteStatement(int queryInstanceId)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to delete the statement by its ID.");
		// The status is refreshed before the checks below, which read getStatus().
		refreshStatus();

		// 1. user may not be the owner of the workload
		String user = null;
		try {
			user = WCCLUWUtil.getCurrentUser(getConnection());
		} catch (OSCSQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName,
						"fail to get current user because of JDBC error");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (ConnectionFailException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName, "there is no database connection");
			throw new DataAccessException(e, new OSCMessage("14010101"));
		}
		String owner = getOwner().getName();
		if (!isTrueOwner(user, owner)) {
			String[] token = new String[] { user, owner };
			DataAccessException e = new DataAccessException(null, new OSCMessage(
					"27000101", token));
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(
								e,
								className,
								methodName,
								new StringBuilder(
										"The SQL statement could not be deleted from the query workload because the user (")
										.append(user).append(") isn't the owner of the workload(").append(this.name)
										.append(")").toString());
			throw e;
		}

		// 2. workload status cannot be in-ing
		WorkloadStatusType status = getStatus();
		if (statusIsIng(status)) {
			String name = getName();
			String[] token = new String[] { status.toString(), name, WorkloadStatusType.getIngStatusMsg(status) };
			DataAccessException e = new DataAccessException(null, new OSCMessage(
					"27000107", token));

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst
						.exceptionLogTrace(
								e,
								className,
								methodName,
								new StringBuilder(
										"The SQL statement could not be deleted from the query workload while the query workload ")
										.append(name).append(" is being ").append(status.toString()).toString());

			throw e;
		}

		// 3. check if the statement belongs to a non-empty & successful explained
		// workload.
		if (hasWorkloadInfo() && statementWasExplainedSuccessfully(queryInstanceId)) {
			DataAccessException e = new DataAccessException(null, new OSCMessage(
					"27000103"));
			if (WCCConst.isTraceEnabled() && WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName, new StringBuilder(
						"Can't delete the statement because related workload (")
						.append(this.name).append(") has advisor recommendation.").toString());

			throw e;
		}

		WCCDatabaseOperation.deleteStatement(connection, queryInstanceId);
		// Put back to its initial value of -1 because the stored statement count has changed.
		queryCount = -1;

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"succeeds to delete the statement by its ID.");

	}

	public void deleteStatements() throws DataAccessException, ResourceNotAvailableException {
		String methodName = "deleteStatements()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, new StringBuilder(
					"starts to delete all of the statements in workload ").append(this.name).toString());
		refreshStatus();

		// 1. user may not be the owner of the workload
		String user = null;
		try {
			user = WCCLUWUtil.getCurrentUser(getConnection());
		} catch (OSCSQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName,
						"fail to get current user because of JDBC error");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (ConnectionFailException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName, "there is no database connection");
			throw new DataAccessException(e, new OSCMessage("14010101"));
		}
		String owner = getOwner().getName();
		if (!isTrueOwner(user, owner)) {
			String[] token = new String[] { user, owner };
			DataAccessException e = new DataAccessException(null, new OSCMessage(
					"27000101", token));
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(
								e,
								className,
								methodName,
								new StringBuilder(
										"These SQL statements could not be deleted from the query workload because the user (")
										.append(user).append(") isn't the owner of the workload(").append(this.name)
										.append(")").toString());
			throw e;
		}

		// 2. workload status cannot be in-ing
		WorkloadStatusType status = getStatus();
		if (statusIsIng(status)) {
			String name = getName();
			String[] token = new String[] { status.toString(), name, WorkloadStatusType.getIngStatusMsg(status) };
			DataAccessException e = new DataAccessException(null, new OSCMessage(
					"27000107", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst
						.exceptionLogTrace(
								e,
								className,
								methodName,
								new StringBuilder(
										"The SQL statement could not be deleted from the query workload while the query workload ")
										.append(name).append(" is being ").append(status.toString()).toString());
			throw e;
		}

		// 3. check if the statement belongs to a non-empty & successful explained
		// workload.
		try {
			// Statements without an Integer INSTID attribute are skipped. The explained-statement
			// check is made per statement, so statements handled before a refusal have already
			// been passed to deleteStatement.
			SQLCollection sqls = getStatements(connection);
			while (sqls.iterator().hasNext()) {
				SQL sql = sqls.iterator().next();
				Object obj = sql.getAttr("INSTID");
				if (obj != null && obj instanceof Integer) {
					int queryInstanceId = (Integer) obj;
					if (hasWorkloadInfo() && statementWasExplainedSuccessfully(queryInstanceId)) {
						DataAccessException e = new DataAccessException(null, new OSCMessage(
								"27000103"));
						if (WCCConst.isTraceEnabled() && WCCConst.isTraceEnabled())
							WCCConst
									.exceptionTraceOnly(
											e,
											className,
											methodName,
											new StringBuilder(
													"Can't delete the statement because related workload (")
													.append(this.name).append(") has advisor recommendation.")
													.toString());
						throw e;
					}
					WCCDatabaseOperation.deleteStatement(connection, queryInstanceId);
				}
			}
		} catch (ResourceNotFoundException e) {
			e.printStackTrace();
		}

		queryCount = -1;

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, new StringBuilder(
					"succeeds to delete all of the statements in workload ").append(this.name).toString());
	}

	/**
	 * The owner is trimmed but the user is not, and case is ignored. For example, owner "ADMIN  "
	 * matches user "admin". A null owner or a null user always gives false.
	 */
	private boolean isTrueOwner(String user, String owner) {
		boolean isTrueOwner = false;
		if (owner != null && owner.trim().equalsIgnoreCase(user)) {
			isTrueOwner = true;
		}
		return isTrueOwner;
	}

	/**
	 * These seven statuses count as busy, LOCKED included. Any other status, such as DEFINED, lets
	 * deletion continue.
	 */
	private boolean statusIsIng(WorkloadStatusType status) {
		if ((status == WorkloadStatusType.ANALYZING) || (status == WorkloadStatusType.CAPTURING)
				|| (status == WorkloadStatusType.CONSOLIDATING) || (status == WorkloadStatusType.EXPLAINING)
				|| (status == WorkloadStatusType.IN_PROCESSING) || (status == WorkloadStatusType.LOCKED)
				|| (status == WorkloadStatusType.UPDATING)) {
			return true;
		}

		return false;
	}

	/**
	 * True only when SQL 1208 returns a first row whose COUNT is above 0. No row or a count of 0
	 * gives false.
	 */
	private boolean hasWorkloadInfo() throws DataAccessException {
		String methodName = "haveWorkloadInfo()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  check if the workload have analysis result.");

		boolean haveWorkloadInfo = false;

		ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
		Object[] hvData = new Object[] { id };

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(getConnection());
		sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1208));
		ResultSet rs = null;

		try {
			rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);
			if (rs.next()) {
				int count = rs.getInt("COUNT");
				if (count > 0)
					haveWorkloadInfo = true;
			}
		} catch (ConnectionFailException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName, "there is no database connection");
			throw new DataAccessException(e, new OSCMessage("14010101"));
		} catch (OSCSQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(e, className, methodName,
								"fail to check if the workload have analysis result because of JDBC error");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (SQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(e, className, methodName,
								"fail to check if the workload have analysis result because of JDBC error");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} finally {
			// An exception thrown while closing replaces any exception already leaving the try
			// block.
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					if (WCCConst.isTraceEnabled())
						WCCConst
								.exceptionTraceOnly(e, className, methodName,
										"fail to check if the workload have analysis result because of JDBC error");
					throw new DataAccessException(e, new OSCMessage("14010102"));
				}
			}
		}

		return haveWorkloadInfo;
	}

	/**
	 * Only an EXPLAIN_STATUS of exactly 5 in the first row makes this true. No row or any other
	 * value gives false.
	 */
	private boolean statementWasExplainedSuccessfully(int queryInstanceId) throws DataAccessException {
		String methodName = "statementHasNotExplainedYet(int queryInstanceId)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  check if the statement was explained successfully.");

		boolean statementWasExplainedSuccessfully = false;

		ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
		Object[] hvData = new Object[] { queryInstanceId };

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(getConnection());
		sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1209));
		ResultSet rs = null;

		try {
			rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);
			if (rs.next()) {
                int explainStatus = rs.getInt("EXPLAIN_STATUS");
                if(explainStatus == 5)
                	statementWasExplainedSuccessfully = true;
            }
		} catch (ConnectionFailException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName, "there is no database connection");
			throw new DataAccessException(e, new OSCMessage("14010101"));
		} catch (OSCSQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName,
						"fail to check if the statement was explained successfully because of JDBC error");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (SQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName,
						"fail to check if the statement was explained successfully because of JDBC error");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, methodName,
								"fail to check if the statement was explained successfully because of JDBC error");
					throw new DataAccessException(e, new OSCMessage("14010102"));
				}
			}
		}

		return statementWasExplainedSuccessfully;
	}

	/**
	 * Export is fully delegated to WorkloadExporterLUW, using this workload and its connection.
	 */
	public void exportWorkload(String fileName, WorkloadGranularityType exportGranularity)
			throws DuplicateNameException, DataAccessException, InSufficientPrivilegeException,
			ResourceNotAvailableException, WCCIOException {

		WorkloadExporterLUW we = new WorkloadExporterLUW(getConnection(), this);
		we.exportWorkload(fileName, exportGranularity);
	}

	/**
	 * Builds an opening tag with one attribute per column, using the lowercased column name. A SQL
	 * NULL is written as the text 'null'. For example, tag "stmt" with ID=7 and TEXT null gives
	 * "<stmt id='7' text='null' ". No closing bracket is appended here.
	 */
	private String transfertoXML(ResultSet rs, String tagName, String[] columns) throws SQLException {
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("<").append(tagName).append(" ");
		int columnCount = columns.length;
		for (int i = 0; i < columnCount; i++) {
			strBuffer.append(columns[i].toLowerCase());
			if (rs.getObject(columns[i]) != null)
				strBuffer.append("='").append(rs.getObject(columns[i]).toString()).append("' ");
			else
				strBuffer.append("='null' ");
		}
		return strBuffer.toString();
	}
}
