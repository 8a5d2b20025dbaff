package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.UserPrivilegeType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;
import com.ibm.datatools.dsoe.wcc.util.AccessPlanManager;
import com.ibm.datatools.dsoe.wcc.util.SQLTextManager;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A workload bound to one connection and one SQL executor. Its statements are instances that link
 * shared query texts to this workload's id. Every change first checks privilege and status.
 */
public class WorkloadImpl implements Workload {
	private Connection con = null;
	private int id = 0;
	private String name = null;
	private WorkloadStatusType status = null;
	/**
	 * Keys are source names (String) and values are SourceImpl. The delete methods walk this map
	 * to recount instances.
	 */
	private Map sources = new HashMap();
	private StaticSQLExecutor executor = null;
	/**
	 * The tag written with every log and trace entry from this class.
	 */
	private String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";


	
	public void deleteStatement(int queryInstanceId) throws DataAccessException, ResourceNotAvailableException,
			InSufficientPrivilegeException {
		String methodName = "deleteStatement(int queryInstanceId)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, new StringBuilder("starts to delete statement ").append(queryInstanceId).append(
					" in workload ").append(name).toString());

		// The privilege is checked before the status, so a user without update rights gets the
		// privilege error even when the workload is busy.
		if (!checkUpdatePrivilege()) {
			String token[] = { com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName(), name };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, new StringBuilder("user ").append(token[0]).append(
						" does not have the privilege to capture workload ").append(name).toString());
			throw ispe;
		}
		// getStatus refreshes the status field from the store before the busy check below.
		// Checking a stale value could let a delete run during a capture or explain.
		getStatus();
		// Any of these in-progress or locked states rejects the change with
		// ResourceNotAvailableException. The same list guards deleteStatements and addStatement,
		// so keep the three in step.
		if ((status == WorkloadStatusType.ANALYZING) || (status == WorkloadStatusType.CAPTURING) || (status == WorkloadStatusType.CONSOLIDATING)
				|| (status == WorkloadStatusType.EXPLAINING) || (status == WorkloadStatusType.IN_PROCESSING) || (status == WorkloadStatusType.LOCKED)
				|| (status == WorkloadStatusType.UPDATING)) {
			String token[] = { status.toString() };
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage("14010202", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(rnae, className, methodName, new StringBuilder("the workload ").append(name).append(" is being ").append(
						status.toString()).toString());
			throw rnae;
		}

		// The finally block runs even when the access plan delete throws, so every source's
		// instance count is recomputed, and a source left with no queries drops back to DEFINED.
		// The exception still reaches the caller afterwards.
		try {
			AccessPlanManager.deleteAccessPlanForDeleteStatementInstance(executor, queryInstanceId);
		} finally {
			Set sourceNames = sources.keySet();
			Iterator iterator = sourceNames.iterator();
			String sourceName = null;
			SourceImpl source = null;
			int queryCount = 0;
			while (iterator.hasNext()) {
				sourceName = (String) iterator.next();
				source = (SourceImpl) sources.get(sourceName);
				source.setInstanceCount();
				queryCount = source.getQueryCount();
				if (queryCount == 0)
					source.setStatus(WorkloadStatusType.DEFINED);
			}

			setExplainStatus(true);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, new StringBuilder("starts to delete statement ").append(queryInstanceId).append(
					" in workload ").append(name).toString());
	}

	public void deleteStatements() throws DataAccessException, ResourceNotAvailableException {
		String methodName = "deleteStatements()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, new StringBuilder("starts to delete all of the statements in workload ").append(name).toString());
		// Timestamp(0) is the epoch, so the range starts before any capture. The end is the
		// database's current time, not the JVM clock, which keeps it consistent with timestamps
		// the database wrote.
		Timestamp startTime = new Timestamp(0);
		Timestamp stopTime = WCCConst.getCurrentTimestamp(con);
		deleteStatements(startTime, stopTime);
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, new StringBuilder("succeeds to delete all of the statements in workload ").append(name).toString());
	}

	public void deleteStatements(Timestamp startTime, Timestamp endTime) throws DataAccessException, ResourceNotAvailableException {
		String methodName = "deleteStatements(Timestamp startTime, Timestamp endTime)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, new StringBuilder("starts to delete the statements captured into workload").append(name)
					.toString());
		// Null bounds are rejected before any status lookup or database work.
		if ((startTime == null) || (endTime == null)) {
			throw new IllegalArgumentException("the start or end time cannot be null.");
		}
		getStatus();
		if ((status == WorkloadStatusType.ANALYZING) || (status == WorkloadStatusType.CAPTURING) || (status == WorkloadStatusType.CONSOLIDATING)
				|| (status == WorkloadStatusType.EXPLAINING) || (status == WorkloadStatusType.IN_PROCESSING) || (status == WorkloadStatusType.LOCKED)
				|| (status == WorkloadStatusType.UPDATING)) {
			String token[] = { status.toString() };
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage("14010202", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(rnae, className, methodName, new StringBuilder("the workload ").append(name).append(" is being ").append(
						status.toString()).toString());
			throw rnae;
		}

		// Same recount as in deleteStatement: the sources and explain status are refreshed whether
		// or not the range delete succeeds.
		try {
			AccessPlanManager.deleteAccessPlanForDeleteStatementsFromWorkload(executor, id, startTime, endTime);
		} finally {
			Set sourceNames = sources.keySet();
			Iterator iterator = sourceNames.iterator();
			String sourceName = null;
			SourceImpl source = null;
			int queryCount = 0;
			while (iterator.hasNext()) {
				sourceName = (String) iterator.next();
				source = (SourceImpl) sources.get(sourceName);
				source.setInstanceCount();
				queryCount = source.getQueryCount();
				if (queryCount == 0)
					source.setStatus(WorkloadStatusType.DEFINED);
			}

			setExplainStatus(true);
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					new StringBuilder("succeeds to delete the statements captured into workload").append(name).toString());
	}

	public int addStatement(String text, String qualifier) throws DataAccessException, InSufficientPrivilegeException, ResourceNotAvailableException {
		String methodName = "addStatement(String text, String qualifier)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					new StringBuilder("starts to add statement: ").append(text).append("/").append(qualifier).append(" into workload ").append(name)
							.toString());

		int statementInstanceId = 0;

		if (!checkUpdatePrivilege()) {
			String token[] = { com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName(), name };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName,
						new StringBuilder("the current user does not have the privilege to update workload ").append(name).toString());
			throw ispe;
		}

		getStatus();
		if ((status == WorkloadStatusType.ANALYZING) || (status == WorkloadStatusType.CAPTURING) || (status == WorkloadStatusType.CONSOLIDATING)
				|| (status == WorkloadStatusType.EXPLAINING) || (status == WorkloadStatusType.IN_PROCESSING) || (status == WorkloadStatusType.LOCKED)
				|| (status == WorkloadStatusType.UPDATING)) {
			String token[] = { status.toString() };
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage("14010202", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(rnae, className, methodName, new StringBuilder("the workload ").append(name).append(" is being ").append(
						status.toString()).toString());
			throw rnae;
		}

		int statementTextId = SQLTextManager.getQueryTextId(text, qualifier, null, executor);

		// A text id of 0 means the text/qualifier pair is not stored yet. The text is then added
		// and always gets a fresh instance in this workload. If the text already exists, it may
		// still have no instance in this workload (0 again), which also needs a new instance.
		// Otherwise the existing instance's execution count is bumped by one.
		if (statementTextId == 0) {
			statementTextId = SQLTextManager.addQueryText(text, qualifier, null, executor);
			statementInstanceId = addQueryInstance(statementTextId);
		} else {
			statementInstanceId = getQueryInstanceId(statementTextId);
			if (statementInstanceId == 0) {
				statementInstanceId = addQueryInstance(statementTextId);
			} else {
				increaseExecutionCount(statementInstanceId);
			}

		}

		// Any change to the statements marks the workload as needing explain and sets it to
		// CAPTURED.
		setExplainStatus(true);
		setStatus(WorkloadStatusType.CAPTURED, false);
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					new StringBuilder("succeeds to add statement into workload ").append(name).toString());
		// This is either a newly created instance id or the existing one whose count was just
		// increased.
		return statementInstanceId;
	}

	/**
	 * Returns true for SYSADM without querying. Otherwise it checks the user's own grants (1094),
	 * then a PUBLIC UPDATE grant (1072). Database failures become DataAccessException: message
	 * 14010101 when there is no connection, 14010102 for SQL errors.
	 */
	public boolean checkUpdatePrivilege() throws DataAccessException {
		String methodName = "checkUpdatePrivilege()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					new StringBuilder("starts to check the update privilege on workload ").append(name).append(" for current sqlid").toString());
		boolean isUpdateUser = false;

		UserImpl currentUser = (UserImpl) com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con);
		// First check if the user is SYSADM
		if (!currentUser.isSysadm()) {
			ParaType[] hvType = { ParaType.INTEGER };
			Object[] hvData = { new Integer(id) };
			ResultSet rs = null;
			try {
				// Check if update the workload object is allowed for the session
				// authorization id.
				rs = executor.executeQuery(1094, hvType, hvData);
				// Only a row whose first column equals the UPDATE privilege name grants update.
				// Other rows for the same workload are ignored.
				while (rs.next()) {
					if (UserPrivilegeType.UPDATE.toString().equals(rs.getString(1)))
						isUpdateUser = true;
				}
				rs.close();
				if (!isUpdateUser) {
					hvType = new ParaType[2];
					hvType[0] = ParaType.INTEGER;
					hvType[1] = ParaType.VARCHAR;
					hvData = new Object[2];
					hvData[0] = new Integer(id);
					hvData[1] = UserPrivilegeType.UPDATE.toString();
					// Check if PUBLIC may update the workload
					rs = executor.executeQuery(1072, hvType, hvData);
					while (rs.next()) {
						if (rs.getString("AUTHID").equalsIgnoreCase("PUBLIC")) {
							isUpdateUser = true;
							break;
						}
					}
					rs.close();
				}
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, methodName,
							new StringBuilder("fail to check user privilege on workload ").append(name).append(" because of JDBC error").toString());
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			} catch (SQLException sqle) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(sqle, className, methodName,
							new StringBuilder("fail to check user privilege on workload ").append(name).append(" because of JDBC error").toString());
				throw new DataAccessException(sqle, new OSCMessage("14010102"));
			}
		} else {
			isUpdateUser = true;
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					new StringBuilder("starts to retrieve the privilege on workload ").append(name).append(" for current sqlid").toString());
		return isUpdateUser;
	}

	/**
	 * Read access holds if the user is SYSADM, has any grant row, or PUBLIC holds READ_ONLY or
	 * UPDATE on the workload.
	 */
	public boolean checkAccessPrivilege() throws DataAccessException {
		String methodName = "checkAccessPrivilege()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					new StringBuilder("starts to check the access privilege on workload ").append(name).append(" for current sqlid").toString());
		boolean isUser = false;
		UserImpl currentUser = (UserImpl) com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con);
		if (!currentUser.isSysadm()) {
			ParaType[] hvType = { ParaType.INTEGER };
			Object[] hvData = { new Integer(id) };
			ResultSet rs = null;
			try {
				rs = executor.executeQuery(1094, hvType, hvData);
				// Unlike checkUpdatePrivilege, any row returned by 1094 grants access, whatever
				// privilege it names.
				while (rs.next()) {
					isUser = true;
				}
				rs.close();
				if (!isUser) {
					hvType = new ParaType[2];
					hvType[0] = ParaType.INTEGER;
					hvType[1] = ParaType.VARCHAR;
					hvData = new Object[2];
					hvData[0] = new Integer(id);
					hvData[1] = UserPrivilegeType.READ_ONLY.toString();
					// PUBLIC with READ_ONLY is checked first and PUBLIC with UPDATE second. Either
					// one is enough for read access.
					rs = executor.executeQuery(1072, hvType, hvData);
					while (rs.next()) {
						if (rs.getString("AUTHID").equalsIgnoreCase("PUBLIC")) {
							isUser = true;
							break;
						}
					}
					rs.close();
				}
				if (!isUser) {
					hvType = new ParaType[2];
					hvType[0] = ParaType.INTEGER;
					hvType[1] = ParaType.VARCHAR;
					hvData = new Object[2];
					hvData[0] = new Integer(id);
					hvData[1] = UserPrivilegeType.UPDATE.toString();
					rs = executor.executeQuery(1072, hvType, hvData);
					while (rs.next()) {
						if (rs.getString("AUTHID").equalsIgnoreCase("PUBLIC")) {
							isUser = true;
							break;
						}
					}
					rs.close();
				}
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, methodName,
							new StringBuilder("fail to check user privilege on workload ").append(name).append(" because of JDBC error").toString());
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			} catch (SQLException sqle) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(sqle, className, methodName,
							new StringBuilder("fail to check user privilege on workload ").append(name).append(" because of JDBC error").toString());
				throw new DataAccessException(sqle, new OSCMessage("14010102"));
			}
		} else {
			isUser = true;
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					new StringBuilder("starts to retrieve the privilege on workload ").append(name).append(" for current sqlid").toString());
		return isUser;
	}

	/**
	 * Looks up this workload's instance for a query text. Returns 0 when there is none.
	 */
	private int getQueryInstanceId(int queryTextId) throws DataAccessException {
		String methodName = "getQueryInstanceId(SQL sql)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  get query instance id");

		int queryInstanceId = 0;
		ParaType[] hvType = null;
		Object[] hvData = null;
		ResultSet rs = null;
		try {
			hvType = new ParaType[2];
			hvType[0] = ParaType.INTEGER;
			hvType[1] = ParaType.INTEGER;
			hvData = new Object[2];
			hvData[0] = new Integer(id);
			hvData[1] = new Integer(queryTextId);
			rs = executor.executeQuery(1095, hvType, hvData);
			// If several rows come back, the last one wins. No row leaves 0, which addStatement
			// reads as "no instance in this workload".
			while (rs.next()) {
				queryInstanceId = rs.getInt(1);
			}
			rs.close();

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to check query instance because of JDBC error.");
			throw dae;
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to check query instance because of JDBC error.");
			throw dae;
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  get query instance id");

		return queryInstanceId;
	}

	/**
	 * Creates an instance of the text in this workload and sets its execution count to 1. Returns
	 * the new instance id.
	 */
	private int addQueryInstance(int queryTextId) throws DataAccessException {
		String methodName = "addQueryInstance(SQL sql)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  add query instance");

		int queryInstanceId = 0;
		ParaType[] hvType = null;
		Object[] hvData = null;
		ResultSet rs = null;
		try {
			hvType = new ParaType[2];
			hvType[0] = ParaType.INTEGER;
			hvType[1] = ParaType.INTEGER;
			hvData = new Object[2];
			hvData[0] = new Integer(id);
			hvData[1] = new Integer(queryTextId);
			rs = executor.executeQuery(1096, hvType, hvData);
			// The instance id comes from the result of 1096. If no row comes back, 0 is what gets
			// passed to 3011 and returned.
			while (rs.next()) {
				queryInstanceId = rs.getInt(1);
			}
			rs.close();

			// hvType is reused as two INTEGERs, but the values are swapped in: the first becomes 1
			// and the second the new instance id. This matches the (1, instanceId) shape that
			// increaseExecutionCount passes to 2038, so a new instance starts with one execution.
			hvData[1] = new Integer(queryInstanceId);
			hvData[0] = new Integer(1);
			executor.executeUpdate(3011, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to add query instance because of JDBC error.");
			throw dae;
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to add query instance because of JDBC error.");
			throw dae;
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to  add query instance");

		return queryInstanceId;
	}

	/**
	 * Adds one to the execution count of an existing instance. Any DSOEException from the update
	 * is rethrown as DataAccessException.
	 */
	private void increaseExecutionCount(int queryInstanceId) throws DataAccessException {
		String methodName = "increaseExecutionCount(int queryInstanceId)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, new StringBuilder("starts to increase query instance count for query ").append(queryInstanceId)
					.toString());

		ParaType[] hvType = new ParaType[2];
		hvType[0] = ParaType.INTEGER;
		hvType[1] = ParaType.INTEGER;
		Object[] hvData = new Object[2];
		hvData[0] = new Integer(1);
		hvData[1] = new Integer(queryInstanceId);

		try {
			executor.executeUpdate(2038, hvType, hvData);

		} catch (DSOEException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to increase query execution count because of JDBC error.");
			throw dae;
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, new StringBuilder("succeeds to increase query instance count for query ").append(queryInstanceId)
					.toString());
	}

}
