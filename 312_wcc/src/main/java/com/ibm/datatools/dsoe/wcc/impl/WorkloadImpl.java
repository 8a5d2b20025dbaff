package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.User;
import com.ibm.datatools.dsoe.wcc.UserPrivilegeType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * A workload stored in the WCC repository and identified by id. Database work goes through a
 * StaticSQLExecutor bound to the current connection. The name and description setters check the
 * current user's update privilege first and record an UPDATE event on success.
 */
public class WorkloadImpl implements Workload
{

	private Connection con = null;

	private boolean isV8 = true;

	//created at DB2 ver 8 compatibility mode
	private boolean isV8CM = false;

	private int id = 0; //internal ID in WCC repository.

	private String name = null;

	private String description = null;

	private WorkloadStatusType status = null;

	private WorkloadStatusType previousStatus = null;

	private ExplainStatusType explainStatus = ExplainStatusType.NONE;

	private String owner = null;

	private int analyzeCount = 0;

	private StaticSQLExecutor executor = null;

	private String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";

	public int getId()
	{
		return id;
	}

	public Connection getCon()
	{
		return con;
	}


	public void setConnection(Connection con)
	{
		this.con = con;
		// The old executor is released before a new one is built for the new connection.
		if (executor != null)
		{
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		try
		{
			// isV8CM is recalculated only for a real DB2 V8 connection; for other connections it
			// keeps its previous value. A database mode of 4 or below counts as compatibility
			// mode.
			if (WCCConst.isRealDB2V8(this.con))
			{
				if (ConnectionFactory.getDbMode(con) <= 4)
					isV8CM = true;
				else
					isV8CM = false;
			}
			isV8 = WCCConst.isDB2V8(con);
			executor = WCCConst.newStaticSQLExecutor(con);
		}
		catch (StaticSQLExecutorException e)
		{
			e.printStackTrace();
		}
		catch (OSCSQLException ose)
		{
			ose.printStackTrace();
		}
	}

	/**
	 * Get the name of current workload.
	 * 
	 * @return the name of current workload
	 */
	@Override
	public String getName()
	{
		return name;
	}

	/**
	 * Set the name of current workload.
	 * 
	 * @param newName
	 *            the new name of current workload
	 */
	@Override
	public void setName(String newName) throws DataAccessException, DuplicateNameException,
			ResourceNotAvailableException, InSufficientPrivilegeException
	{
		String methodName = "setName(String newName)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to set the name of the workload "
					+ name);

		//check the privilege of current user
		if (!checkUpdatePrivilege())
		{
			String token[] = { com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName(), name };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
					new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, "user " + token[0]
						+ " does not have the privilege to update workload " + name + " name");
			throw ispe;
		}

		// Must run before setStatus(UPDATING) so that previousStatus holds the status the finally
		// block restores.
		setPreviousStatus();
		// A false result means the status could not be switched to UPDATING. The name is left
		// untouched, and no restore happens because the try block is never entered.
		if (!setStatus(WorkloadStatusType.UPDATING, false))
		{
			// getStatus() refreshes from the database, so the message shows the status that
			// currently blocks the update.
			Object statusToken[] = { getStatus().toString() };
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(null,
					new OSCMessage("14010202", statusToken));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(rnae, className, methodName, "workload " + name
						+ " is " + statusToken[0]);
			throw rnae;
		}

		// Kept for the trace messages, since name is overwritten once the update succeeds.
		String oldName = name;
		try
		{
			Timestamp startTime = WCCConst.getCurrentTimestamp(con);
			ParaType[] typeUpdate = { ParaType.VARCHAR, ParaType.INTEGER };
			Object[] dataUpdate = { newName, new Integer(id) };
			executor.executeUpdate(2066, typeUpdate, dataUpdate);

			// Assigned only after the update succeeds, so on any exception the in-memory name
			// keeps its old value.
			name = newName;
			Timestamp endTime = WCCConst.getCurrentTimestamp(con);

			this.addEvent(startTime, endTime, EventType.UPDATE,
					"Updated the name of the workload to " + name, EventStatusType.FINISHED);

		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			// DB2 reports a unique key violation as SQLCODE -803, so this means another workload
			// already has newName.
			if (ose.getSqlCode().equals("-803"))
			{
				DuplicateNameException dne = new DuplicateNameException(null, new OSCMessage(
						"14010205"));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(dne, className, methodName, "Workload " + name
							+ " already exists.");
				throw dne;
			}
			else
			{
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, methodName,
							"failed to update the name of the workload from " + oldName + " to "
									+ newName + " because of JDBC error");
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
		}
		finally
		{
			// Runs on success and on every failure once the status is UPDATING, so the workload
			// never stays UPDATING. It goes back to the status captured by setPreviousStatus().
			setStatus(previousStatus, false);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to update the name of the workload from " + oldName + " to "
							+ newName);
	}


	/**
	 * Get the description of current workload.
	 * 
	 * @return the description of current workload
	 */
	@Override
	public String getDescription()
	{
		return description;
	}

	/**
	 * Set the description of current workload.
	 * 
	 * @param newDesc
	 *            the new description of current Workload
	 */
	@Override
	public void setDescription(String newDesc) throws DataAccessException,
			ResourceNotAvailableException, InSufficientPrivilegeException
	{
		String methodName = "setDescription(String newDesc)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"starts to  update the description of the workload " + name);

		//check the privilege of current user
		if (!checkUpdatePrivilege())
		{
			String token[] = { com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName(), name };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
					new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, "user " + token[0]
						+ " does not have the privilege to update workload " + name
						+ " description");
			throw ispe;
		}
		try
		{
			Timestamp startTime = WCCConst.getCurrentTimestamp(con);
			ParaType[] typeUpdate = { ParaType.VARCHAR, ParaType.INTEGER };
			Object[] dataUpdate = { newDesc, new Integer(id) };
			executor.executeUpdate(2067, typeUpdate, dataUpdate);

			// As in setName, the field changes only after the row was updated. Unlike setName, no
			// UPDATING status is set around this update.
			description = newDesc;
			Timestamp endTime = WCCConst.getCurrentTimestamp(con);
			this.addEvent(startTime, endTime, EventType.UPDATE,
					"Updated the description of the workload " + name, EventStatusType.FINISHED);
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"update the description of the workload to " + newDesc
								+ " because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to update the description of the workload to " + newDesc);
	}

	/**
	 * Set workload name and description, store them in the database and grant the current user
	 * the update privilege on this workload.
	 */
	public void setAttributes(String newName, String newDescription) throws DataAccessException,
			DuplicateNameException
	{
		String methodName = "setAttributes(String newName, String newDescription)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to update name and description of workload: " + newName);
		// These fields are set before any database call, so they keep the new values even when
		// creating the row fails.
		this.name = newName;
		this.description = newDescription;
		User curUser = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con);
		owner = curUser.getName();

		try
		{

			if (WCCConst.isRealDB2V8(con))
			{
				if (ConnectionFactory.getDbMode(con) <= 4)
					isV8CM = true;
				else
					isV8CM = false;
			}
			isV8 = WCCConst.isDB2V8(con);
			executor = WCCConst.newStaticSQLExecutor(con);

			ParaType hvType[] = { ParaType.VARCHAR, ParaType.VARCHAR };
			Object hvData[] = { newName, newDescription };
			ResultSet rs = executor.executeQuery(1105, hvType, hvData);

			// If the query returns no row, id keeps its previous value (0 for a fresh instance),
			// and the privilege grant below uses that value.
			if (rs.next())
			{
				id = rs.getInt(1);
			}
			rs.close();
			// A new workload starts as DEFINED with an analyze count of 0.
			status = WorkloadStatusType.DEFINED;
			analyzeCount = 0;

			ParaType[] hvTypeUser = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR };
			Object[] hvDataUser = {
					new Integer(id),
					curUser.getName(),
					UserPrivilegeType.UPDATE.toString(), };
			// Grants the creating user UPDATE privilege on the new workload. It needs the id read
			// above, so it must follow the query.
			executor.executeUpdate(3010, hvTypeUser, hvDataUser);
		}
		catch (StaticSQLExecutorException sqlExE)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqlExE, className, methodName,
						"fail to inistialize a static sql executor.");
			throw new DataAccessException(sqlExE, new OSCMessage("14010113"));
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (ose.getSqlCode().equalsIgnoreCase("-803"))
			{
				DuplicateNameException dne = new DuplicateNameException(null, new OSCMessage(
						"14010205"));
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(dne, className, methodName, "Workload " + name
							+ " already exists.");
				throw dne;
			}
			else
			{
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, methodName,
							"failed to create the workload " + name + " because of JDBC error");
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
		}
		catch (SQLException sqlE)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqlE, className, methodName,
						"failed to create the workload " + name + " because of JDBC error");
			throw new DataAccessException(sqlE, new OSCMessage(
					"14010102"));
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to update name and description of workload: " + newName);
	}

	/**
	 * initialize an instance of workload with basic attributes like id, name, description, etc.
	 * These attributes are wcc table columns. And create object like database connection and static
	 * sql executor.
	 */
	public void setAttributes(Connection con, int id, String name, String description,
			String owner, WorkloadStatusType status, int analyzeCount,
			ExplainStatusType explainStatus) throws DataAccessException
	{
		String methodName = "setAttributes(Connection con, int id, String name,"
				+ "String description, String owner, WorkloadStatusType status,"
				+ "int analyzeCount, ExplainStatusType explainStatus)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to initialize workload " + id + " with the basic attributes "
							+ "from wcc tables.");
		// Only copies values already read from the WCC tables and builds the executor; nothing is
		// written to the database.
		this.con = con;
		this.id = id;
		this.name = name;
		this.description = description;
		this.owner = owner;
		this.status = status;
		this.analyzeCount = analyzeCount;
		this.explainStatus = explainStatus;
        try {
	        if (WCCConst.isRealDB2V8(this.con)) {
				if (ConnectionFactory.getDbMode(con) <= 4)
					isV8CM = true;
				else
					isV8CM = false;
			}
	        isV8 =  WCCConst.isDB2V8(con);
	        
	        executor = WCCConst.newStaticSQLExecutor(con);
        } catch (StaticSQLExecutorException ssee) {
	        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		        WCCConst.exceptionLogTrace(ssee, className, methodName, 
		        		"fail to initialize a static sql executor.");
		    throw new DataAccessException(ssee, new OSCMessage("14010113"));
        } catch (OSCSQLException ose) {
        	if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        		WCCConst.exceptionLogTrace(ose, className, methodName, "fail to get the db2 mode.");
        	throw new DataAccessException(ose, new OSCMessage("14010102"));
        }
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to initialize workload " + this.id
							+ " with the basic attributes from wcc tables.");

	}

	/**
	 * get the current status of workload and return to user. Scenario for the user is to check if
	 * current workload is ready or not, in order to invoke other workload functions.
	 * 
	 * @return the current status of current workload
	 */
	@Override
	public WorkloadStatusType getStatus()
	{
		String methodName = "getStatus()";

		try
		{
			// If the refresh fails, the error is logged and the last cached status is returned
			// instead.
			this.refreshStatus();

		}
		catch (DataAccessException dae)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(dae, className, methodName,
						"fail to refresh workload " + name + " status.");
		}

		return this.status;
	}

	public void setPreviousStatus()
	{
		String methodName = "setPreviousStatus()";

		try
		{
			refreshStatus();
			previousStatus = status;
		}
		catch (DataAccessException dae)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(dae, className, methodName,
						"fail to refresh workload " + name + " status.");
		}

		// Also reached after a failed refresh, in which case previousStatus takes the last cached
		// status.
		this.previousStatus = status;
	}

	/**
	 * get the same workload's previous status, as recorded before the workload was set to
	 * UPDATING.
	 * 
	 * @return the same workload's previous status
	 */
	public WorkloadStatusType getPreviousStatus()
	{
		return this.previousStatus;
	}

	
}
