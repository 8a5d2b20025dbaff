package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.User;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadHistoryCollection;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Properties;

/**
 * Workload backed by database rows, identified by id. The status and pending analysis count are
 * cached here and reloaded through refreshStatus after each database change.
 */
public class WorkloadImpl implements Workload
{

	/**
	 * The same connection is used for user lookups, timestamps and the processors started by
	 * analyze.
	 */
	private Connection con = null;

	private int id = 0;

	private String name = null;

	private WorkloadStatusType status = null;

	// number of pending analyses on this workload
	private int analyzeCount = 0;

	/**
	 * Runs the statements by number. Each statement's host variables must be passed in the exact
	 * order it expects.
	 */
	private StaticSQLExecutor executor = null;

	private String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";

	public WorkloadHistoryCollection getEvents(Timestamp startTime, Timestamp endTime) throws DataAccessException
	{
		String methodName = "getEvents(Timestamp startTime,\tTimestamp endTime)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to  retrieve workload history from database.");
		WorkloadHistoryCollectionImpl events = new WorkloadHistoryCollectionImpl();
		ResultSet rs = null;
		try
		{
			// execute query
			if (startTime == null && endTime == null)
			{
				ParaType[] hvType = { ParaType.INTEGER };
				Object[] hvData = { new Integer(id) };
				rs = executor.executeQuery(1057, hvType, hvData);
			}
			else
				if (startTime == null)
				{
					ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP };
					Object[] hvData = { new Integer(id), endTime };
					rs = executor.executeQuery(1058, hvType, hvData);
				}
				else
					if (endTime == null)
					{
						ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP };
						Object[] hvData = { new Integer(id), startTime };
						rs = executor.executeQuery(1059, hvType, hvData);
					}
					else
					{
						ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.TIMESTAMP };
						Object[] hvData = { new Integer(id), startTime, endTime };
						rs = executor.executeQuery(1060, hvType, hvData);
					}
			WorkloadHistoryImpl event = null;
			// Every row becomes one history entry in query order. An empty result returns an empty
			// collection, not null.
			while (rs.next())
			{
				event = new WorkloadHistoryImpl(rs.getInt("TYPE"), rs.getTimestamp("BEGINTS"), rs.getTimestamp("ENDTS"), rs.getString("DESCRIPTION"), rs.getString("STATUS"), rs.getString("OWNER"));
				events.add(event);
			}
			rs.close();
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to retrieve events because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to retrieve events because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to  retrieve workload history from database.");
		return events;
	}

	/**
	 * Short form of addEvent; records the event with sourceId and taskId both 0.
	 */
	public void addEvent(Timestamp startTime, Timestamp endTime, EventType eventType, String description, EventStatusType status) throws DataAccessException
	{
		String methodName = "addEvent(Timestamp startTime, Timestamp endTime," + "EventType eventType, String description)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, new StringBuilder("starts to add ").append(eventType.toString()).append(" workload event.").toString());

		addEvent(startTime, endTime, eventType, description, 0, 0, status);
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, new StringBuilder("succeeds to add ").append(eventType.toString()).append(" workload event.").toString());
	}

	/**
	 * Records the event with the given sourceId and taskId 0.
	 */
	public void addEvent(Timestamp startTime, Timestamp endTime, EventType eventType, String description, EventStatusType status, int sourceId) throws DataAccessException
	{
		String methodName = "addEvent(Timestamp startTime, Timestamp endTime," + "EventType eventType, String description)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, new StringBuilder("starts to add ").append(eventType.toString()).append(" workload event.").toString());

		addEvent(startTime, endTime, eventType, description, sourceId, 0, status);
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, new StringBuilder("succeeds to add ").append(eventType.toString()).append(" workload event.").toString());
	}

	/**
	 * Full form of addEvent. Note that sourceId comes before taskId in the parameter list, but the
	 * host variables below put taskId fifth and sourceId last. Keep the call sites and statement
	 * 3005 in step with this order.
	 */
	public void addEvent(Timestamp startTime, Timestamp endTime, EventType eventType, String description, int sourceId, int taskId, EventStatusType status) throws DataAccessException
	{
		String methodName = "addEvent(Timestamp startTime, Timestamp endTime," + "EventType eventType, String description, int triggerId,"
				+ "EventStatusType status)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, new StringBuilder("starts to add a ").append(eventType.toString()).append(" workload event.").toString());

		// execute update
		ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.INTEGER };
		// The order and types here must match hvType one for one. eventType and status are
		// dereferenced without a null check, so a null for either throws NullPointerException
		// before any update runs.
		Object[] hvData = { new Integer(id), eventType.toInt(), startTime, endTime, new Integer(taskId), description, status.toAbbreviation(), new Integer(sourceId) };
		try
		{
			executor.executeUpdate(3005, hvType, hvData);
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, new StringBuilder("fail to add ").append(eventType.toString()).append("workload event because of JDBC error").toString());
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, new StringBuilder("succeeds to add a ").append(eventType.toString()).append(" workload event.").toString());
	}

	public void setReady() throws DataAccessException, InSufficientPrivilegeException
	{
		String methodName = "setReady()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to set workload status to ready.");
		// check privilege
		if (!checkUpdatePrivilege())
		{
			String[] token = new String[] { com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName(), this.name };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, new StringBuilder("the current user does not have the privilege to update workload ").append(name).toString());
			throw ispe;
		}
		// A workload with at least one query returns to CAPTURED; an empty one falls back to
		// DEFINED.
		int querycount = getQueryCount();
		if (querycount > 0)
			setStatus(WorkloadStatusType.CAPTURED, false);
		else
			setStatus(WorkloadStatusType.DEFINED, false);

		// move the analysis count one step at a time until it reaches zero
		while (analyzeCount != 0)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.infoLogTrace(className, methodName, new StringBuilder("the workload analysis count is ").append(analyzeCount).append(" when reset workload status").toString());
			if (analyzeCount < 0)
				changeAnalysisCount(true);
			else
				changeAnalysisCount(false);

			// refresh the status
			refreshStatus();
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to set workload status to ready.");
	}

	public boolean lock() throws DataAccessException, ResourceNotAvailableException, InSufficientPrivilegeException
	{
		String methodName = "lock()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, new StringBuilder("starts to lock workload ").append(name).toString());
		boolean succeed = false;

		// check privilege
		UserImpl currentUser = (UserImpl) com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con);
		User theOwner = getOwner();
		// Only the workload owner or a sysadm user may lock. Name comparison is exact and
		// case-sensitive.
		if (!currentUser.getName().equals(theOwner.getName()) && !currentUser.isSysadm())
		{
			String[] token = { currentUser.getName(), this.name };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010511", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, "the current user does not have the privilege to lock workload.");
			throw ispe;
		}

		try
		{
			// A false result means the status transition was refused. This is reported as a
			// resource conflict carrying the current status.
			succeed = setStatus(WorkloadStatusType.LOCKED, false);
			if (!succeed)
			{
				String[] token = new String[] { getStatus().toString() };
				ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage("14010303", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(rnae, className, methodName, "fail to lock workload beccause of concurrent error.");
				throw rnae;
			}

			// add EVENT(lock status: FINISHED)
			Timestamp lockTime = WCCConst.getCurrentTimestamp(con);
			this.addEvent(lockTime, lockTime, EventType.LOCK, new StringBuilder("Lock workload ").append(name).toString(), EventStatusType.FINISHED);
		}
		catch (DataAccessException dae)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(dae, className, methodName, "fail to lock workload because of JDBC error.");
			throw dae;
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, new StringBuilder("succeeds to lock workload ").append(name).toString());
		return succeed;
	}

	public boolean unlock() throws DataAccessException, InSufficientPrivilegeException, ResourceNotAvailableException
	{
		String methodName = "unlock()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, new StringBuilder("starts to unlock workload ").append(name).toString());
		boolean succeed = false;

		// check privilege
		UserImpl currentUser = (UserImpl) com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con);
		User theOwner = getOwner();
		// The same owner-or-sysadm rule as lock applies to unlock.
		if (!currentUser.getName().equals(theOwner.getName()) && !currentUser.isSysadm())
		{
			String[] token = { currentUser.getName(), this.name };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010511", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, "the current user does not have the privilege to lock workload.");
			throw ispe;
		}

		try
		{
			succeed = setStatus(WorkloadStatusType.UNLOCKED, false);
			if (!succeed)
			{
				// The status is reloaded first so the error message reports the status currently
				// stored, not the cached one.
				refreshStatus();
				String[] token = new String[] { getStatus().toString() };
				ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage("14010303", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(rnae, className, methodName, "fail to lock workload beccause of concurrent error.");
				throw rnae;
			}
		}
		catch (DataAccessException dae)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(dae, className, methodName, "fail to lock workload because of JDBC error.");
			throw dae;
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, new StringBuilder("succeeds to unlock workload ").append(name).toString());
		return succeed;
	}

	public User getLockOwner() throws DataAccessException
	{
		String methodName = "getLockOwner()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, new StringBuilder("starts to get the lock owner of workload ").append(name).toString());
		User lockOwner = null;

		// execute query
		ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER };
		// The second host variable restricts the query to LOCK events.
		Object[] hvData = { new Integer(id), EventType.LOCK.toInt() };
		try
		{
			ResultSet rs = executor.executeQuery(1092, hvType, hvData);
			// Only the first row is read, and the result of next() is not checked. When no lock
			// event exists, getString is called off a row; a SQLException from it is wrapped as
			// DataAccessException below.
			rs.next();
			lockOwner = new UserImpl(rs.getString("OWNER"), con);
			rs.close();
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName, "fail to retrieve lock owner because of JDBC error.");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to retrieve lock owner because of JDBC error.");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, new StringBuilder("succeeds to get the lock owner of workload ").append(name).toString());
		return lockOwner;
	}

	public WorkloadInfo analyze(WorkloadProcessor processor, boolean synchronous, Properties parameter, Notifiable caller) throws DSOEException
	{
		String methodName = "analyze(WorkloadProcessor processor, boolean synchronous, Properties parameter, Notifiable caller)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, new StringBuilder("starts to analyze workload ").append(name).toString());
		WorkloadInfo workloadInfo = null;

		// check access privilege
		if (!this.checkAccessPrivilege())
		{
			String[] token = new String[] { com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName(), this.name };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010501", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, this.className, methodName, new StringBuilder("user ").append(token[0]).append(" does not have the privilege to analyze workload ").append(token[1]).toString());
			throw ispe;
		}

		// set previous workload status
		this.setPreviousStatus();

		// change workload status to ANALYZING
		if (this.setStatus(WorkloadStatusType.ANALYZING, false))
		{
			// increase the number of pending analysis
			changeAnalysisCount(true);
			// execute analysis
			if (synchronous)
			{
				workloadInfo = processor.process(con, this, parameter);
			}
			else
			{
				workloadInfo = processor.asyncProcess(con, this, parameter, caller);
			}
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exitLogTrace(className, methodName, new StringBuilder("succeeds to analyze workload ").append(name).toString());
		}
		else
		{
			// This uses the cached status field without refreshing, so the message shows the
			// status as this object last knew it.
			String[] token = new String[] { status.toString() };
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage("14010202", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(rnae, className, methodName, new StringBuilder("the workload status is ").append(status.toString()).toString());
			throw rnae;
		}
		return workloadInfo;
	}

	public void changeAnalysisCount(boolean increase) throws DataAccessException
	{
		String methodName = "addAnalysisCount()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to change analysis count.");

		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(id) };
		try
		{
			// Statement 2035 raises the stored count and 2036 lowers it. The in-memory
			// analyzeCount is brought back in line only by the refreshStatus call that follows.
			if (increase)
				executor.executeUpdate(2035, hvType, hvData);
			else
				executor.executeUpdate(2036, hvType, hvData);

			// refresh status
			refreshStatus();
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName, "fail to change analysis count because of JDBC error.");
			String[] tokens = new String[] { "change analysis count" };
			throw new DataAccessException(ose, new OSCMessage("14010102", tokens));
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to change analysis count.");
	}

	public void notify(Notification notification)
	{
		String methodName = "notify(Notification notification)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to receive the notification of workload based advisors.");

		// reduce the analysis count
		try
		{
			changeAnalysisCount(false);

			// refresh the status
			refreshStatus();

			// bring a negative analysis count back up to zero
			while (analyzeCount < 0)
			{
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.infoLogTrace(className, methodName, "the workload analysis count is less than 1 after receive notification");
				changeAnalysisCount(true);
				refreshStatus();
			}
			// The workload becomes EXPLAINED only when no analysis is pending. With two analyses
			// running, the first notification leaves the count at 1 and the status unchanged. The
			// result of setStatus is ignored.
			if (analyzeCount == 0)
				setStatus(WorkloadStatusType.EXPLAINED, false);
		}
		catch (DataAccessException dae)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to reduce analysis count or refresh workload status because of JDBC error.");
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to receive the notification of workload based advisors.");
	}
}
