package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.wcc.DGTTInfo;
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
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.WorkloadCollection;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.memory.SourceGenerator;
import com.ibm.datatools.dsoe.wcc.profile.ProfileManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.ibm.datatools.dsoe.wcc.UserCollection;
import com.ibm.datatools.dsoe.wcc.security.UserCollectionImpl;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLCollectionGenerator;
import java.sql.Clob;
import java.util.Set;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wcc.util.AccessPlanManager;
import com.ibm.datatools.dsoe.wcc.util.SQLTextManager;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.wcc.AnalyzeType;
import com.ibm.datatools.dsoe.wcc.CaptureType;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.TaskCollection;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.memory.TaskGenerator;
import com.ibm.datatools.dsoe.wcc.task.TaskCollectionImpl;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;
import com.ibm.datatools.dsoe.wcc.util.XMLUtility;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import com.ibm.datatools.dsoe.wcc.UpdatableWorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.util.Zip;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.WorkloadHistoryCollection;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import java.util.Properties;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.wcc.util.Explainer;
import com.ibm.datatools.dsoe.wcc.util.Parser;
import com.ibm.datatools.dsoe.wcc.memory.SourceFactory;
import com.ibm.datatools.dsoe.wcc.MonitorStatusType;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.ReportCondition;
import com.ibm.datatools.dsoe.wcc.ReportType;
import java.util.Arrays;
import java.util.StringTokenizer;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.util.TaskScheduleStatus;
import java.text.SimpleDateFormat;
import com.ibm.datatools.dsoe.wcc.ExplainInfoGranularityType;
import com.ibm.datatools.dsoe.wcc.STMTRuntimeInfoGranularityType;
import com.ibm.datatools.dsoe.parse.zos.impl.ParseInfoImpl;
import com.ibm.datatools.dsoe.wcc.exception.WCCIOException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.wcc.UserIterator;
import com.ibm.datatools.dsoe.wcc.WorkloadGranularityType;
import java.util.Calendar;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;

/**
 * A workload stored in the WCC repository and identified by id. Database work goes through a
 * StaticSQLExecutor bound to the current connection. The name and description setters check the
 * current user's update privilege first and record an UPDATE event on success.
 */
public class WorkloadImpl implements Workload
{

	/**
	 * The same connection is used for user lookups, timestamps and the processors started by
	 * analyze.
	 */
	private Connection con = null;

	/**
	 * When false, getExplainInfo loads each query's CREATION_TS before explaining.
	 */
	private boolean isV8 = true;

	//created at DB2 ver 8 compatibility mode
	private boolean isV8CM = false;

	/**
	 * Workload id used as the WLID filter value. With the default 0, the query looks for rows with
	 * WLID 0.
	 */
	private int id = 0; //internal ID in WCC repository.

	private String name = null;

	private WorkloadInfo tamInfo = null;

	private String description = null;

	private WorkloadStatusType status = null;

	private WorkloadStatusType previousStatus = null;

	private ExplainStatusType explainStatus = ExplainStatusType.NONE;

	private String owner = null;

	private int analyzeCount = 0;

	/**
	 * Runs the statements by number. Each statement's host variables must be passed in the exact
	 * order it expects.
	 */
	private StaticSQLExecutor executor = null;

	/**
	 * The tag written with every log and trace entry from this class.
	 */
	private String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";

	public int getId()
	{
		return id;
	}

	public Connection getCon()
	{
		return con;
	}

	public Connection getConnection()
	{
		return con;
	}

	/** the DGTT statements of a workload, in their order */
	private static final String GET_DGTT_DEFINITION = "SELECT SEQNO, STMT_TEXT FROM DB2OSC.DSN_WCC_DGTT_INFO WHERE WLID = ? ORDER BY SEQNO";

	public boolean isDGTTDefinitionExist() throws DataAccessException, SQLException
	{
		return !getDGTTDefinition().isEmpty();
	}

	/** the analysis results (workload infos) of a workload, of any type or of one */
	private static final String COUNT_WORKLOAD_INFO = "SELECT COUNT(*) FROM DB2OSC.DSN_WCC_WORKLOAD_INFO WHERE WLID = ?";

	public boolean hasAnalysisResult(WorkloadInfoType type)
	{
		DynamicSQLExecutor infoExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		try
		{
			ResultSet rs;
			if (type == null)
			{
				infoExecutor.setSQLStatement(COUNT_WORKLOAD_INFO);
				rs = infoExecutor.executeQueryPreparedStmt(new ParaType[] { ParaType.INTEGER }, new Object[] { Integer.valueOf(id) });
			}
			else
			{
				// the info's type is kept as its description
				infoExecutor.setSQLStatement(COUNT_WORKLOAD_INFO + " AND DESCRIPTION = ?");
				rs = infoExecutor.executeQueryPreparedStmt(new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR },
						new Object[] { Integer.valueOf(id), type.toString() });
			}
			boolean has = rs.next() && rs.getInt(1) > 0;
			rs.close();
			return has;
		}
		catch (Exception e)
		{
			// as the LUW workload's: an error is traced and no result reported
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, "hasAnalysisResult", "fail to read the analysis results of workload " + name);
			return false;
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(infoExecutor);
		}
	}

	private static final String DELETE_DGTT_DEFINITION = "DELETE FROM DB2OSC.DSN_WCC_DGTT_INFO WHERE WLID = ?";

	private static final String INSERT_DGTT_DEFINITION = "INSERT INTO DB2OSC.DSN_WCC_DGTT_INFO (WLID, SEQNO, STMT_TEXT) VALUES (?, ?, ?)";

	public void saveDGTTDefinition(List<String> dgttDefinition) throws DataAccessException
	{
		DynamicSQLExecutor dgttExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		try
		{
			dgttExecutor.setSQLStatement(DELETE_DGTT_DEFINITION);
			dgttExecutor.executeUpdatePreparedStmt(new ParaType[] { ParaType.INTEGER }, new Object[] { Integer.valueOf(id) });
			dgttExecutor.setSQLStatement(INSERT_DGTT_DEFINITION);
			for (int i = 0; i < dgttDefinition.size(); i++)
			{
				dgttExecutor.executeUpdatePreparedStmt(new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR },
						new Object[] { Integer.valueOf(id), Integer.valueOf(i + 1), dgttDefinition.get(i) });
			}
		}
		catch (ConnectionFailException cfe)
		{
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(dgttExecutor);
		}
	}

	public List<DGTTInfo> getDGTTDefinition() throws DataAccessException, SQLException
	{
		List<DGTTInfo> infos = new ArrayList<DGTTInfo>();
		DynamicSQLExecutor dgttExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		try
		{
			dgttExecutor.setSQLStatement(GET_DGTT_DEFINITION);
			ResultSet rs = dgttExecutor.executeQueryPreparedStmt(new ParaType[] { ParaType.INTEGER },
					new Object[] { Integer.valueOf(id) });
			while (rs.next())
			{
				infos.add(new DGTTInfo(rs.getInt("SEQNO"), rs.getString("STMT_TEXT")));
			}
			rs.close();
		}
		catch (ConnectionFailException cfe)
		{
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(dgttExecutor);
		}
		return infos;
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

	/**
	 * The stable status a workload left in a working status is set back to: defined after a
	 * capture; after an explain, explained when statements have their full explain information,
	 * else captured (defined without statements), or explain pending when the explain may be
	 * resumed (as the LUW workload's); explained after an analysis. Null when the status stays.
	 */
	public WorkloadStatusType getResetStatus(boolean allowExplainResume) throws DataAccessException
	{
		refreshStatus();
		if (WorkloadStatusType.CAPTURING.equals(status))
			return WorkloadStatusType.DEFINED;
		if (WorkloadStatusType.EXPLAINING.equals(status) || WorkloadStatusType.EXPLAIN_PENDING.equals(status))
		{
			// a pending explain that may be resumed keeps its status (none to set)
			if (allowExplainResume)
				return WorkloadStatusType.EXPLAINING.equals(status) ? WorkloadStatusType.EXPLAIN_PENDING : null;
			int size = getQueryCount();
			if (size > getQueryCountLackFullExplainInfo())
				return WorkloadStatusType.EXPLAINED;
			return size > 0 ? WorkloadStatusType.CAPTURED : WorkloadStatusType.DEFINED;
		}
		if (WorkloadStatusType.ANALYZING.equals(status))
			return WorkloadStatusType.EXPLAINED;
		return null;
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

	

  /**
   * Maps source name to SourceImpl. It is filled by getSources() and kept in step with
   * deletions.
   */
  private Map sources = new HashMap(); //all the sources under the workload.

  /**
   * Set workload status.
   * If the source calls this API, the source statuses are read first and decide
   * which status the workload gets.
   *  
   * @param status, to set the status to
   * @param fromSource, indicates whether the call is from source.
   * @return whether the status change is successful
   * @throws DataAccessException 
   */
  public boolean setStatus(WorkloadStatusType status, boolean fromSource) throws DataAccessException
  {
    // The entry and exit traces call status.toString(), so a null status fails here whenever
    // tracing is on.
    final String methodName = "setStatus(WorkloadStatusType status)";

    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName, "starts to set workload status to "
          + status.toString());

    //Check whether the current status is stable, which means all the operations are done
    //If the current status is unstable, we do not allow doing any source related operations.
    boolean workloadStable = true;

    //we need to get the latest status for the workload
    refreshStatus();

    //if the current status is not stable, it means it has concurrent operations, we do not 
    //allow any source operations on this workload.
    if (this.status == WorkloadStatusType.UPDATING || this.status == WorkloadStatusType.CAPTURING
        || this.status == WorkloadStatusType.CONSOLIDATING
        || this.status == WorkloadStatusType.IN_PROCESSING
        || this.status == WorkloadStatusType.EXPLAINING
        || this.status == WorkloadStatusType.ANALYZING
        || this.status == WorkloadStatusType.EXPORTING || this.status == WorkloadStatusType.LOCKED)
    {
      // IN_PROCESSING, EXPORTING and LOCKED count as busy for the workload, but only some of these
      // are checked for sources further down.
      workloadStable = false;
    }

    List sourceStatuses = new ArrayList();
    WorkloadStatusType sourceStatus = null;
    // This stays true when the call is not from a source. The branches that read it only do so
    // when fromSource is set.
    boolean sourceStable = true;

    if (fromSource)
    {
      //get the source status only when called from the source
      //and remember whether any of the sources is in an unstable status

      ParaType[] hvType =
      {ParaType.INTEGER};
      Object[] hvData =
      {new Integer(this.id)};
      try
      {

        // Each row gives the status of one source of this workload. After the loop, sourceStatus
        // holds the status of the last row read, which the single-source case relies on.
        ResultSet rs = executor.executeQuery(1090, hvType, hvData);
        while (rs.next())
        {
          sourceStatus = WorkloadStatusType.getStatus(rs.getInt("STATUS"));
          // Unlike the workload check above, IN_PROCESSING and EXPORTING do not make a source
          // unstable.
          if (sourceStatus == WorkloadStatusType.UPDATING
              || sourceStatus == WorkloadStatusType.CAPTURING
              || sourceStatus == WorkloadStatusType.CONSOLIDATING
              || sourceStatus == WorkloadStatusType.EXPLAINING
              || sourceStatus == WorkloadStatusType.ANALYZING || sourceStatus == WorkloadStatusType.LOCKED)
          {
            sourceStable = false;
          }
          sourceStatuses.add(sourceStatus);
        }
        rs.close();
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
        if (WCCConst.isTraceEnabled())
          WCCConst.exceptionTraceOnly(ose, className, methodName,
              "fail to retrieve source status because of JDBC error");
        throw new DataAccessException(ose, new OSCMessage("14010102"));
      }
      catch (SQLException sqle)
      {
        if (WCCConst.isTraceEnabled())
          WCCConst.exceptionTraceOnly(sqle, className, methodName,
              "fail to retrieve source status because of JDBC error");
        throw new DataAccessException(sqle, new OSCMessage("14010102"));
      }
    }

    ParaType[] hvUpdateType =
    {ParaType.INTEGER, ParaType.INTEGER};
    // Slot 0 is the status code and slot 1 the workload id. Each branch overwrites slot 0 before
    // it runs an update, and the same array is reused across several updates.
    Object[] hvUpdateData =
    {new Integer(0), new Integer(this.id)};
    
    //succeed is used to indicate whether the status change is successful or not. 
    boolean succeed = false;
    try
    {
      if (status == WorkloadStatusType.UPDATING)
      {
        // A source update only marks the workload IN_PROCESSING. It still reports success when the
        // workload is busy, in which case nothing is written.
        if (fromSource)
        {
          //when set the status to updating from source, we only need to change the workload status to 
          //in processing when the workload is stable.

          if (WCCConst.isTraceEnabled())
            WCCConst
                .traceOnly(
                    className,
                    methodName,
                    "update workload status to updating because the one of the sources definition is being updated");

          if (workloadStable)
          {
            hvUpdateData[0] = WorkloadStatusType.IN_PROCESSING.toInt();
            executor.executeUpdate(2001, hvUpdateType, hvUpdateData);
          }
          succeed = true;
        }
        else
          if (workloadStable)
          {
            if (WCCConst.isTraceEnabled())
              WCCConst
                  .traceOnly(
                      className,
                      methodName,
                      "update workload and sources status to updating because the workload basic information is being updated");

            //we need to set the workload status to UPDATING, and all the sources status to UPDATING
            hvUpdateData[0] = WorkloadStatusType.UPDATING.toInt();
            executor.executeUpdate(2001, hvUpdateType, hvUpdateData);

            // Outside a source call, both the workload and all of its sources move to the target
            // status.
            executor.executeUpdate(2053, hvUpdateType, hvUpdateData);
            succeed = true;
          }
          else
          {
            if (WCCConst.isTraceEnabled())
              WCCConst.traceOnly(className, methodName,
                  "there is concurrent workload or source operation ongoing");
            //The current status is unstable, do not allow update the workload
            succeed = false;
          }
      }
      else if (status == WorkloadStatusType.DEFINED)
      {
        // From a source, nothing is written and false is returned unless every source status read
        // above is stable.
        if (fromSource)
        {
          //the workload status is only changed when all the sources are stable
          if (sourceStable)
          {
            // With one source, a row from query 1026 makes the workload CAPTURED. Otherwise it
            // takes that source's own status.
            if (sourceStatuses.size() == 1)
            {
              if (WCCConst.isTraceEnabled())
                WCCConst
                    .traceOnly(className, methodName,
                        "the workload status is set to DEFINED because all of the sources status is DEFINED.");

              //with only one source, the workload is set to captured if the query returns a row,
              //otherwise it takes the status of the source.

              ParaType[] hvType =
              {ParaType.INTEGER};
              Object[] hvData =
              {new Integer(this.id)};
              ResultSet rsIn = executor.executeQuery(1026, hvType,
                  hvData);
              if (rsIn.next())
              {
                hvUpdateData[0] = WorkloadStatusType.CAPTURED.toInt();
              }
              else
              {
                hvUpdateData[0] = sourceStatus.toInt();
              }
              rsIn.close();
            }
            else
            {
              if (WCCConst.isTraceEnabled())
                WCCConst.traceOnly(className, methodName,
                    "the workload status is set to captured after one source is updated.");
              //with more than one source, the workload takes captured or explained from the sources.
              if (sourceStatuses.contains(WorkloadStatusType.CAPTURED))
                hvUpdateData[0] = WorkloadStatusType.CAPTURED.toInt();
              else if (sourceStatuses.contains(WorkloadStatusType.EXPLAINED))
              {
                hvUpdateData[0] = WorkloadStatusType.EXPLAINED.toInt();
              }
            }
            executor.executeUpdate(2001, hvUpdateType, hvUpdateData);
            succeed = true;
          }
        }
        else
        {          
          // There is no stability check here. Both the workload and all its sources are written as
          // DEFINED unconditionally.
          ParaType[] setStatusType =
          {ParaType.INTEGER, ParaType.INTEGER};
          Object[] setStatus =
          {status.toInt(), new Integer(this.id)};
          executor.executeUpdate(2001, setStatusType, setStatus);
          executor.executeUpdate(2053, setStatusType, setStatus);
          succeed = true;
        }
      }
      else if (status == WorkloadStatusType.CAPTURING
          || status == WorkloadStatusType.CONSOLIDATING)
      {
        // Capture and consolidation are not gated on stability. The workload is always moved to
        // IN_PROCESSING and the call always succeeds.
        if (WCCConst.isTraceEnabled())
          WCCConst
              .traceOnly(className, methodName,
                  "the workload status is set to in processing after one source is being captured or consolidated.");

        //when one source is being captured or consolidated, we need to change the workload status to processing
        hvUpdateData[0] = WorkloadStatusType.IN_PROCESSING.toInt();
        executor.executeUpdate(2001, hvUpdateType, hvUpdateData);

        succeed = true;
      }
      else if (status == WorkloadStatusType.CAPTURED)
      {
        //when called from a source, the workload status is set to captured only if all the sources are stable,
        //otherwise the workload status is left unchanged

        if (fromSource)
        {
          if (sourceStable)
          {

            if (WCCConst.isTraceEnabled())
              WCCConst
                  .traceOnly(
                      className,
                      methodName,
                      "the workload status is set to mixed after one source is captured or consolidated because all of the sources are in the same status.");

            // Only the workload row is written here. The source statuses are left as they are.
            hvUpdateData[0] = status.toInt();
            executor.executeUpdate(2001, hvUpdateType, hvUpdateData);

            succeed = true;
          }
          else if (!sourceStable)
          {
            if (WCCConst.isTraceEnabled())
              WCCConst.traceOnly(className, methodName,
                  "the workload status is still in processing because there is unstable source.");
            
            succeed = false;
          }
        }
        else
        {

          hvUpdateData[0] = status.toInt();
          executor.executeUpdate(2001, hvUpdateType, hvUpdateData);          
          // Statement 2057 gets the target status, then 2056 gets DEFINED. The order matters
          // because slot 0 is overwritten between the two calls.
          executor.executeUpdate(2057, hvUpdateType, hvUpdateData);
          hvUpdateData[0] = WorkloadStatusType.DEFINED.toInt();
          executor.executeUpdate(2056, hvUpdateType, hvUpdateData);          
          succeed = true;
        }
      }
      else if (status == WorkloadStatusType.EXPLAINING || status == WorkloadStatusType.LOCKED)
      {
        //the workload and its sources are only set to explaining or locked when the workload is stable

        if (workloadStable)
        {
          if (WCCConst.isTraceEnabled())
            WCCConst.traceOnly(className, methodName,
                "the workload status is set to " + status.toString());

          hvUpdateData[0] = status.toInt();
          executor.executeUpdate(2001, hvUpdateType, hvUpdateData);

          executor.executeUpdate(2053, hvUpdateType, hvUpdateData);
          succeed = true;
        }
      }
      else if (status == WorkloadStatusType.EXPLAINED)
      {
        //when called from a source, if there is only one source and it is stable
        //we update the workload status directly, otherwise the workload is set to captured.

        if (fromSource)
        {
          // This branch always writes. Several sources, or an unstable single source, leave the
          // workload at CAPTURED rather than EXPLAINED.
          if (sourceStable && sourceStatuses.size() == 1)
          {
            hvUpdateData[0] = status.toInt();
          }
          else
          {
            hvUpdateData[0] = WorkloadStatusType.CAPTURED.toInt();
          }
          executor.executeUpdate(2001, hvUpdateType, hvUpdateData);
          
          succeed = true;
        }
        else
        {
          hvUpdateData[0] = status.toInt();
          executor.executeUpdate(2001, hvUpdateType, hvUpdateData);
          
          executor.executeUpdate(2057, hvUpdateType, hvUpdateData);

          hvUpdateData[0] = WorkloadStatusType.DEFINED.toInt();
          executor.executeUpdate(2056, hvUpdateType, hvUpdateData);          
          
          succeed = true;
        }
      }
      else if (status == WorkloadStatusType.ANALYZING)
      {
        // A repeated ANALYZING request succeeds without writing, so callers can re-enter an
        // analysis already in progress.
        if (this.status == WorkloadStatusType.ANALYZING)
        {
          if (WCCConst.isTraceEnabled())
            WCCConst.traceOnly(className, methodName, "the workload status is ANALYZING already.");

          succeed = true;
        }
        else if (workloadStable)
        {
          if (WCCConst.isTraceEnabled())
            WCCConst.traceOnly(className, methodName,
                "the workload status is set to " + status.toString());

          hvUpdateData[0] = status.toInt();
          executor.executeUpdate(2001, hvUpdateType, hvUpdateData);
          executor.executeUpdate(2053, hvUpdateType, hvUpdateData);

          succeed = true;
        }
      }
      else if (status == WorkloadStatusType.UNLOCKED)
      {
        // UNLOCKED is never stored itself and only applies to a LOCKED workload. Any other current
        // status returns false.
        if (this.status == WorkloadStatusType.LOCKED)
        {
          int queryCount = getQueryCount();
          //when unlocking the workload, set the workload to captured if there are sqls in the workload,
          //otherwise set it to defined
          if (queryCount > 0)
          {
            // The nested call refreshes the status again and writes unconditionally, because
            // fromSource is false. Its return value is ignored.
            this.setStatus(WorkloadStatusType.CAPTURED, false);
          }
          else
          {
            this.setStatus(WorkloadStatusType.DEFINED, false);
          }
          succeed = true;
        }
      }
      else if (status == WorkloadStatusType.EXPORTING)
      {
        if (workloadStable)
        {
          if (WCCConst.isTraceEnabled())
            WCCConst.traceOnly(className, methodName,
                "the workload status is set to " + status.toString());

          hvUpdateData[0] = status.toInt();
          executor.executeUpdate(2001, hvUpdateType, hvUpdateData);

          executor.executeUpdate(2053, hvUpdateType, hvUpdateData);
          succeed = true;
        }
      }
    }
    catch (SQLException sqle)
    {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(sqle, className, methodName,
            "fail to update workload status because of JDBC error");

      throw new DataAccessException(sqle, new OSCMessage("14010102"));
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
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to update workload status because of JDBC error");

      throw new DataAccessException(ose, new OSCMessage("14010102"));
    }

    if (WCCConst.isTraceEnabled())
      WCCConst.exitTraceOnly(className, methodName,
          "succeeds to set workload status to " + status.toString());

    // Target statuses with no branch above, such as IN_PROCESSING, return false without writing.
    return succeed;

  }

  /**
   * Refresh status from repository
   * @throws DataAccessException 
   */
  private void refreshStatus() throws DataAccessException
  {
    final String methodName = "refreshStatus()";

    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName, "starts to retrieve workload status");

    ParaType[] inType =
    {ParaType.INTEGER};
    Object[] inData =
    {new Integer(this.id)};
    try
    {
      ResultSet rs = executor.executeQuery(1001, inType, inData);
      // If no row is found, the fields keep their previous values. If several rows are found, the
      // last one wins.
      while (rs.next())
      {
        this.status = WorkloadStatusType.getStatus(rs.getInt("STATUS"));
        this.analyzeCount = rs.getInt("ANALYZE_COUNT");
        this.explainStatus = ExplainStatusType.getType(rs.getInt("EXPLAIN_STATUS"));
        if (WCCConst.isTraceEnabled())
          WCCConst.traceOnly(className, methodName, "the workload status is "
              + this.status.toString() + ", the analyze count is " + this.analyzeCount);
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
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to retrieve workload status because of JDBC error");
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    }
    catch (SQLException sqle)
    {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(sqle, className, methodName,
            "fail to retrieve workload status because of JDBC error");
      throw new DataAccessException(sqle, new OSCMessage("14010102"));
    }

    if (WCCConst.isTraceEnabled())
      WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve workload status");

  }

  /**
   * Get a Map of all the Sources contained in this Workload.
   * @return a Map of name(String)-value(Source) pairs
   * @throws ResourceNotFoundException 
   */
  public Map getSources() throws ResourceNotFoundException
  {
    // This returns the live map keyed by source name, not a copy, so callers' changes affect this
    // workload.
    return sources;
  }

    /**
   * Get a specific Source in the group.
   * 
   * @param sourceName
   * @return a Source instance of the source matching the sourceName, or null when there is none
   * @throws ResourceNotFoundException
   */
  public Source getSource(String sourceName) throws ResourceNotFoundException
  {
    // Returns null when no source has that name. The stored value must be a SourceImpl or the cast
    // fails.
    return (SourceImpl) sources.get(sourceName);
  }

  /**
   * add the newly captured sources to the workload
   * It calls addSource to add the sources to the in-memory source map.
   * @param newFilters
   * @throws DataAccessException 
   * @throws ResourceNotAvailableException 
   * @throws DuplicateNameException 
   * @throws InSufficientPrivilegeException 
   */
  public void addSources(List newFilters) throws DataAccessException, ResourceNotAvailableException, DuplicateNameException, InSufficientPrivilegeException
  {
    final String methodName = "addSources(List newFilters)";

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      WCCConst.entryLogTrace(className, methodName, "starts to add sources into worload: " + name);

    // The privilege check comes before any status change, so a denied user leaves the workload
    // status untouched.
    if (!checkUpdatePrivilege())
    {
      String[] token =
      {
          com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName(), name};    
    	  InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
        
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        	WCCConst.exceptionLogTrace(ispe, className, methodName, "user " + token[0] + " does not have the privilege to capture workload " + name);
        
        throw ispe;
    }

    // This must run before the switch to UPDATING so that the finally block can restore the status
    // that was in place before this call.
    setPreviousStatus();

    // This sits outside the try, so a refused UPDATING throws without the finally block restoring
    // anything. Nothing was written in that case.
    if (!setStatus(WorkloadStatusType.UPDATING, false))
    {
      Object[] status =
      {getStatus().toString()};
      ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage(
          "14010202", status));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    	  WCCConst.exceptionLogTrace(rnae, className, methodName,
        "workload " + this.name + " is not available.");
      throw rnae;
    }

    try
    {
      Iterator itr = newFilters.iterator();
      Filter curFilter = null;
      // Null entries in the list are skipped. An empty list only switches the status to UPDATING
      // and back.
      while (itr.hasNext())
      {
        curFilter = (Filter) itr.next();
        if (curFilter != null)
        {
          //check the duplication
          if (this.sources.containsKey(curFilter.getName()))
          {            
        	  //for cache, it is avaliable to add a new filter with the same name
        	  //the filter will be merged together
        	if (curFilter.getType() == FilterType.CACHE)
        	{
	        	SourceImpl existingSource = (SourceImpl)this.sources.get(curFilter.getName());
	        	// A cache filter is merged only into an existing cache source. A same-name source
	        	// of any other type is reported as a duplicate.
	        	if (existingSource.getType() == SourceType.CACHE)
	        	{
	        		existingSource.addFilter(curFilter, true);
	        		continue;
	        	}
        	}
	            Object[] token =
	            {curFilter.getName(), this.name};
	            DuplicateNameException dne = new DuplicateNameException(null, new OSCMessage(
	                "14010302", token));
	            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
	            	WCCConst.exceptionLogTrace(dne, className, methodName, "source " + curFilter.getName()
	                + " already exists.");
	            // Sources added by earlier iterations stay in the map when this is thrown, and the
	            // finally block still restores the status.
	            throw dne;
          }
          else
          {
        	  //before creating the new source, check the monitor filter if present
        	  //check whether the new filter has conflict with existing profiles.
        	  if (SourceType.MONITOR == SourceType.getSourceType(curFilter.getType()))
              {                  
                  WorkloadCollection workloads = WorkloadControlCenterFacade.listProfiles(con);
                  // The monitor conflict check is skipped when there are no workloads or no
                  // profiles are created from them.
                  if (workloads.size() > 0)
                  {
                      @SuppressWarnings("unchecked")
					  List profiles = ProfileManager.createProfile(workloads, null, null);            
                      if (profiles.size() > 0)
                          WorkloadControlCenterFacade.checkMonitorConflict(profiles, curFilter);            	                	  
                  }
              }        	  
              SourceImpl newSrcImpl = SourceGenerator.generate(curFilter, this);        

              this.addSource(newSrcImpl);
          }
        }
      }
    }
    finally
    {
      // This restores the previous status after success and after any exception from the loop. Its
      // return value is ignored.
      setStatus(this.previousStatus, false);
    }

    if (WCCConst.isTraceEnabled())
      WCCConst.exitTraceOnly(className, methodName, "succeeds to add the sources to the workload:  "
          + this.name);

  }

  public void addSource(SourceImpl source)
  {
    // An existing entry with the same name is replaced without any check. The duplicate checks
    // live in addSources.
    this.sources.put(source.getName(), source);
  }  

	/**
	 * delete sources
	 * @param sourceNameList
	 * @throws DataAccessException
	 */
	public void deleteSources(List sourceNameList) throws DataAccessException,
			InSufficientPrivilegeException, ResourceNotAvailableException,
			ResourceNotFoundException
	{
		final String methodName = "deleteSources(List newFilters)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"starts to delete source in workload " + this.name);
		//load the sources of the workload
		getSources();
		//2.Check update privilege
		if (!this.checkUpdatePrivilege())
		{
			String token[] =
			{ com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(this.con).getName(),
					this.name };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
					new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, "user " + token[0]
						+ " does not have the privilege to capture workload "
						+ this.name);
			throw ispe;
		}

		//3.Update workload status
		this.setPreviousStatus();
		// setStatus returning false means the workload cannot be moved to UPDATING, so nothing is
		// changed. This throw happens before the try block, so the finally block that restores the
		// previous status does not run here.
		if (!this.setStatus(WorkloadStatusType.UPDATING, false))
		{
			Object[] status =
			{ this.getStatus().toString() };
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(null,
					new OSCMessage("14010303", status));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(rnae, className, methodName, "workload "
						+ this.name + " is not available.");
			throw rnae;
		}
		//do changes
		try
		{
			Timestamp startTime = WCCConst.getCurrentTimestamp(this.con);
			ParaType[] hvType =
			{ ParaType.INTEGER };
			// One host variable array is reused for every delete. Only the source id changes per
			// row.
			Object[] hvData = new Object[1];
			Iterator itr = sourceNameList.iterator();
			String curName = null;
			SourceImpl curSrc = null;
			while (itr.hasNext())
			{
				curName = (String) itr.next();
				curSrc = (SourceImpl) this.sources.get(curName);
				// Names that are not among the workload's sources are skipped silently. An empty
				// or fully unknown list still records an UPDATE event.
				if (curSrc == null)
				{
					continue;
				}
				hvData[0] = new Integer(curSrc.getId());
				this.executor.executeUpdate(4107, hvType, hvData);
				// The source leaves the in-memory map only after its row delete succeeded. If a
				// later delete throws, the earlier deletions stay applied.
				this.sources.remove(curSrc.getName());
			}
			Timestamp endTime = WCCConst.getCurrentTimestamp(this.con);
			// The event is recorded only when every delete in the list succeeded. A failure throws
			// before reaching it.
			this.addEvent(startTime, endTime, EventType.UPDATE,
					"Delete the sources from the workload " + this.name,
					EventStatusType.FINISHED);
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
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"failed to delete the source  to the workload " + this.name
								+ " because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		finally
		{
			//reset workload status back to previous status
			this.setStatus(this.previousStatus, false);
			// This runs after every attempted change, including a failed one, so the workload
			// never stays in UPDATING.
			this.setExplainStatus(true);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to delete the sources in the workload " + this.name);
	}

	/**
	 * @throws DataAccessException
	 */
	UserCollection getUsers() throws DataAccessException
	{
		String methodName = "getUsers()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"starts to retrieve authorized users of workload " + this.name);

		UserCollection users = new UserCollectionImpl();
		ParaType[] hvType =
		{ ParaType.INTEGER };
		Object[] hvData =
		{ new Integer(this.id) };
		try
		{
			ResultSet rs = this.executor.executeQuery(1051, hvType, hvData);
			while (rs.next())
			{
				User user = new UserImpl(rs.getString(1), this.con);
				((UserCollectionImpl) users).add(user);
			}
			rs.close();
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to retrieve users because of JDBC error.");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						"fail to retrieve users because of JDBC error.");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst
					.exitLogTrace(className, methodName,
							"succeeds to retrieve authorized users of workload " + this.name
									+ " from table");
		return users;
	}

	/**
	 * @param userList
	 * @throws DataAccessException
	 * @throws InSufficientPrivilegeException
	 */
	void addUsers(List userList) throws DataAccessException, InSufficientPrivilegeException
	{
		String methodName = "addUsers(List userList)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to add users to workload "
					+ this.name);

		//check owner privilege
		User currentUser = com.ibm.datatools.dsoe.wcc.SecurityManager
				.getCurrentUser(this.con);
		User theOwner = getOwner();
		List authorizedUsers = new ArrayList();
		List unauthorizedUsers = new ArrayList();
		// Only the workload owner or a SYSADM user may grant access. The comparison is an exact,
		// case-sensitive name match.
		if (currentUser.getName().compareTo(theOwner.getName()) != 0
				&& ((UserImpl) currentUser).isSysadm() == false)
		{
			String token[] =
			{ currentUser.getName(), this.name };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
					new OSCMessage("14010507", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst
						.exceptionLogTrace(
								ispe,
								className,
								methodName,
								"user "
										+ currentUser.getName()
										+ " does not have the authority to grant other users to access workload "
										+ this.name);
			throw ispe;
		}
		else if (WCCConst.isTraceEnabled())
		{
			WCCConst.traceOnly(className, methodName, currentUser.getName()
					+ " is authorized to add user into workload " + this.name);
		}

		//check whether any user is not authorized to wcc.
		Iterator itr = userList.iterator();
		ParaType[] hvType =
		{ ParaType.INTEGER, ParaType.VARCHAR };
		Object[] hvData = new Object[2];
		// The workload id stays fixed for the whole call. Only the user name in slot 1 changes per
		// insert.
		hvData[0] = new Integer(this.id);
		String authId = null;
		while (itr.hasNext())
		{
			authId = (String) itr.next();
			UserImpl user = new UserImpl(authId, this.con);
			if (user.isAuthorized())
			{
				authorizedUsers.add(authId);
			}
			else
			{
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.warningLogTrace(className, methodName, authId
							+ " has not been registered in wcc.");
				unauthorizedUsers.add(authId);
			}
		}
		// Every name is checked before any row is written. A single unregistered user rejects the
		// whole list and nothing is inserted.
		if (unauthorizedUsers.isEmpty())
		{
			itr = authorizedUsers.iterator();
			while (itr.hasNext())
			{
				hvData[1] = (String) itr.next();
				try
				{
					this.executor.executeUpdate(3007, hvType, hvData);
				}
				catch (ConnectionFailException cfe)
				{
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(cfe, className, methodName,
								"there is no database connection");
					throw new DataAccessException(cfe, new OSCMessage("14010101"));
				}
				catch (OSCSQLException ose)
				{
					// SQLCODE -803 is the DB2 duplicate-key error. The user already has access, so
					// the insert is skipped and the loop continues. Any other SQL error aborts the
					// remaining inserts.
					if (ose.getSqlCode().equals("-803"))
					{
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.warningLogTrace(className, methodName, hvData[1]
									+ " has already had the privilege to access workload");
					}
					else
					{
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionLogTrace(ose, className, methodName,
									"fail to add users because of JDBC error.");
						throw new DataAccessException(ose, new OSCMessage("14010102"));
					}
				}
			}
			// hvData[1] holds only the last name inserted, and it is null when the list was empty.
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.infoLogTrace(className, methodName, " succeed to add user "
						+ hvData[1]);
		}
		else
		{
			// The names are joined with a trailing comma. For example, users A and B give "A,B,".
			StringBuffer userStr = new StringBuffer();
			itr = unauthorizedUsers.iterator();
			while (itr.hasNext())
				userStr.append((String) itr.next() + ",");
			String token[] =
			{ userStr.toString() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
					new OSCMessage("14010504", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, " users "
						+ userStr.toString() + " are not authorized to access wcc.");
			throw ispe;
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to add users to workload "
					+ this.name);
	}

	/**
	 * Like getUsers(), but only rows whose privilege matches privilegeType.toString() are
	 * returned. The result is empty when none match.
	 */
	public UserCollection getUsers(UserPrivilegeType privilegeType)
			throws DataAccessException
	{
		String methodName = "getUsers(UserPrivilegeType privilegeType)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to  retrieve "
					+ privilegeType.toString() + " users of workload " + this.name);

		UserCollection users = new UserCollectionImpl();
		ParaType[] hvType =
		{ ParaType.INTEGER, ParaType.VARCHAR };
		Object[] hvData =
		{ new Integer(this.id), privilegeType.toString() };

		try
		{
			ResultSet rs = this.executor.executeQuery(1072, hvType, hvData);
			while (rs.next())
			{
				User user = new UserImpl(rs.getString(1), this.con);
				((UserCollectionImpl) users).add(user);
			}
			rs.close();
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName, "fail to retrieve "
						+ privilegeType.toString() + " users because of JDBC error.");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to retrieve "
						+ privilegeType.toString() + " users because of JDBC error.");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to  retrieve "
					+ privilegeType.toString() + "  users of workload " + this.name);
		return users;
	}

	/**
	 * Grants the given privilege to registered users, replacing any privilege a user already holds
	 * on this workload.
	 */
	public void addUsers(List userNames, UserPrivilegeType privilegeType)
			throws DataAccessException, InSufficientPrivilegeException
	{
		String methodName = "addUsers(List userNames, UserPrivilegeType privilegeType)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to  add "
					+ privilegeType.toString() + " users into workload " + this.name);

		//check owner privilege
		User currentUser = com.ibm.datatools.dsoe.wcc.SecurityManager
				.getCurrentUser(this.con);
		User theOwner = getOwner();
		List authorizedUsers = new ArrayList();
		List unauthorizedUsers = new ArrayList();
		// Only the workload owner or a SYSADM user may grant access. The comparison is an exact,
		// case-sensitive name match.
		if (currentUser.getName().compareTo(theOwner.getName()) != 0
				&& ((UserImpl) currentUser).isSysadm() == false)
		{
			String token[] =
			{ currentUser.getName(), this.name };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
					new OSCMessage("14010507", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst
						.exceptionLogTrace(
								ispe,
								className,
								methodName,
								"user "
										+ currentUser.getName()
										+ " does not have the authority to grant other users to access workload "
										+ this.name);
			throw ispe;
		}
		else if (WCCConst.isTraceEnabled())
		{
			WCCConst.traceOnly(className, methodName, currentUser.getName()
					+ " is authorized to add user into workload " + this.name);
		}

		//check whether any user is not authorized to wcc.
		Iterator itr = userNames.iterator();
		ParaType[] hvType =
		{ ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR };
		Object[] hvData = new Object[3];
		hvData[0] = new Integer(this.id);
		// The workload id and privilege stay fixed for the whole call. Only the user name in slot
		// 1 changes per insert.
		hvData[2] = privilegeType.toString();
		String authId = null;
		while (itr.hasNext())
		{
			authId = (String) itr.next();
			UserImpl user = new UserImpl(authId, this.con);
			if (user.isAuthorized())
			{
				authorizedUsers.add(user.getName());
			}
			else
			{
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.warningLogTrace(className, methodName, authId
							+ " has not been registered in wcc.");
				unauthorizedUsers.add(user.getName());
			}
		}
		// Every name is checked before any row is written. A single unregistered user rejects the
		// whole list and nothing is inserted.
		if (unauthorizedUsers.isEmpty())
		{
			itr = authorizedUsers.iterator();
			while (itr.hasNext())
			{
				hvData[1] = (String) itr.next();
				try
				{
					this.executor.executeUpdate(3010, hvType, hvData);
				}
				catch (ConnectionFailException cfe)
				{
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(cfe, className, methodName,
								"there is no database connection");
					throw new DataAccessException(cfe, new OSCMessage("14010101"));
				}
				catch (OSCSQLException ose)
				{
					// On a duplicate key, the existing grant for this user is removed and the
					// insert is retried once with the requested privilege. A second failure, even
					// another -803, is fatal.
					if (ose.getSqlCode().equals("-803"))
					{
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.warningLogTrace(className, methodName, hvData[1]
									+ " has already had the privilege to access workload");
						//the user already has a privilege: remove it and grant the new one
						List users = new ArrayList();
						users.add(hvData[1]);
						this.removeUsers(users);
						try
						{
							this.executor.executeUpdate(3010, hvType, hvData);
						}
						catch (ConnectionFailException cfe)
						{
							if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
								WCCConst.exceptionLogTrace(cfe, className, methodName,
										"there is no database connection");
							throw new DataAccessException(cfe, new OSCMessage("14010101"));
						}
						catch (OSCSQLException ose1)
						{
							if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
								WCCConst.exceptionLogTrace(ose1, className, methodName,
										"fail to add users because of JDBC error.");
							throw new DataAccessException(ose1, new OSCMessage("14010102"));
						}
					}
					else
					{
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionLogTrace(ose, className, methodName,
									"fail to add users because of JDBC error.");
						throw new DataAccessException(ose, new OSCMessage("14010102"));
					}
				}
			}
			// hvData[1] holds only the last name inserted, and it is null when the list was empty.
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.infoLogTrace(className, methodName, " succeed to add user "
						+ hvData[1]);
		}
		else
		{
			// The names are joined with a trailing comma. For example, users A and B give "A,B,".
			StringBuffer userStr = new StringBuffer();
			itr = unauthorizedUsers.iterator();
			while (itr.hasNext())
				userStr.append((String) itr.next() + ",");
			String token[] =
			{ userStr.toString() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
					new OSCMessage("14010504", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, " users "
						+ userStr.toString() + " are not authorized to access wcc.");
			throw ispe;
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to  add "
					+ privilegeType.toString() + " users into workload " + this.name);
	}

	/**
	 * Removes the named users from this workload. Only the current owner (exact, case-sensitive
	 * name match) or a sysadm may do this, and the owner can never be in the list.
	 */
	@Override
	public void removeUsers(List userList) throws DataAccessException,
			InSufficientPrivilegeException {
		String methodName = "removeUsers(List userList)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"starts to remove users from workload " + name);

		User currentUser = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con);

		User theOwner = getOwner();
		// The owner check comes before the privilege check, so even a sysadm must assign a new
		// owner before removing the current one.
		if (userList.contains(theOwner.getName())) {
			String token[] = { theOwner.getName(), name };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
					null, new OSCMessage("14010510", token));

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName,
						"assign another first before remove the current owner "
								+ theOwner.getName());

			throw ispe;
		}

		if (currentUser.getName().compareTo(theOwner.getName()) != 0
				&& !((UserImpl) currentUser).isSysadm()) {
			String token[] = { currentUser.getName(), this.name };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
					null, new OSCMessage("14010508", token));

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, "user "
						+ currentUser.getName()
						+ " does not have the authority to revoke other users to access workload "
						+ name);

			throw ispe;
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.traceOnly(className, methodName, currentUser.getName()
					+ " is authorized to remove user from workload " + name);

		// Parameter 0 is the workload id; parameters 1 to 10 carry up to ten user names per
		// statement.
		ParaType hvType[] = { ParaType.INTEGER, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };

		Object hvData[] = new Object[11];
		hvData[0] = new Integer(id);

		int i, count = 0;
		String userName = null;
		Iterator iterator = userList.iterator();
		// Unused name slots are padded with "" so the statement always receives all 11 parameters.
		for (i = 1; i < 11; i++)
			hvData[i] = "";

		// users are removed in batches of at most 10 per statement
		while (iterator.hasNext()) {
			count++;
			// When count reaches 11, slots 1 to 10 are full. The batch is flushed without
			// advancing the iterator, so the next pass reads the pending user into slot 1. For
			// example, 23 users give statements of 10, 10 and 3 names.
			if (count < 11) {
				userName = (String) iterator.next();
				hvData[count] = userName;
			} else {
				// A failure here leaves earlier batches executed; this method does not undo them.
				try {
					this.executor.executeUpdate(4045, hvType, hvData);
				} catch (ConnectionFailException cfe) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(cfe, className, methodName,
								"there is no database connection");

					throw new DataAccessException(cfe, new OSCMessage("14010101"));
				} catch (OSCSQLException ose) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(ose, className, methodName,
								"fail to remove users because of JDBC error.");

					throw new DataAccessException(ose, new OSCMessage("14010102"));
				}

				for (i = 1; i < 11; i++)
					hvData[i] = "";

				count = 0;
			}
		}

		// An empty list leaves count at 0, so no statement runs.
		if (count != 0) {
			try {
				this.executor.executeUpdate(4045, hvType, hvData);
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(cfe, className, methodName,
							"there is no database connection");

				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(ose, className, methodName,
							"fail to remove users because of JDBC error.");

				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to remove users from workload " + name);
	}

	/**
	 * Builds a new UserImpl from the cached owner name on every call; the owner is not re-read
	 * from the database.
	 */
	@Override
	public User getOwner() {
		return new UserImpl(owner, con);
	}

	/**
	 * Only the current owner or a sysadm may change the owner. The new owner must be authorized
	 * for wcc and must not be PUBLIC.
	 */
	@Override
	public void setOwner(User newOwner) throws DataAccessException,
			InSufficientPrivilegeException {
		String methodName = "setOwner(User newOwner)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"starts to set workload owner to " + newOwner.getName());

		User currentUser = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con);

		// PUBLIC is rejected in any letter case, and before the privilege check.
		if (newOwner.getName().equalsIgnoreCase("PUBLIC")) {
			String token[] = { currentUser.getName(), name };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
					null, new OSCMessage("14010514", token));

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName,
						"can't set the owner of workload to 'PUBLIC'");

			throw ispe;
		}

		User theOwner = getOwner();
		if (currentUser.getName().compareTo(theOwner.getName()) != 0
				&& !((UserImpl) currentUser).isSysadm()) {
			String token[] = { currentUser.getName(), name };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
					null, new OSCMessage("14010509", token));

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName,
						"the current user " + currentUser.getName()
								+ " does not have the privilege to change workload owner.");

			throw ispe;
		}

		ParaType hvType[] = { ParaType.VARCHAR, ParaType.INTEGER };
		Object hvData[] = { newOwner.getName(), new Integer(id) };
		if (((UserImpl) newOwner).isAuthorized()) {
			if (WCCConst.isTraceEnabled())
				WCCConst.traceOnly(className, methodName, newOwner.getName()
						+ " is authorized to access wcc.");
			try {
				List users = new ArrayList();
				users.add(newOwner.getName());
				// The new owner is first granted UPDATE access, then recorded as owner. If the
				// owner update fails, that grant stays in place.
				this.addUsers(users, UserPrivilegeType.UPDATE);
				this.executor.executeUpdate(2024, hvType, hvData);
				// The cached owner changes only after the update succeeds, so a failure leaves
				// getOwner() unchanged.
				this.owner = newOwner.getName();
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName,
							"there is no database connection");

				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, methodName,
							"fail to change workload owner because of JDBC error");

				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
		} else {
			String token[] = { newOwner.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
					null, new OSCMessage("14010504", token));

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName,
						"user " + newOwner.getName() + " cannot access wcc.");

			throw ispe;
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to set workload owner to " + newOwner.getName());
	}

	@Override
	public Map getStatements(boolean runtimeInfo, Timestamp startTime,
			Timestamp endTime) throws DataAccessException,
			ResourceNotFoundException {
		String methodName = "getStatements(boolean runtimeInfo, Timestamp startTime, Timestamp endTime)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"starts to retrieve queries already captured by workload "
							+ name);

		// Sources are reloaded before the arguments are checked, so a null time still triggers
		// that load.
		getSources();
		if (startTime == null || endTime == null)
			throw new IllegalArgumentException(
					"the start or end time cannot be null.");

		Map sqls = new HashMap();
		Set sourceNames = this.sources.keySet();
		Iterator iterator = sourceNames.iterator();
		String sourceName = null;
		SourceImpl source = null;

		// The result maps each source name to that source's statements for the given time range.
		while (iterator.hasNext()) {
			sourceName = (String) iterator.next();
			source = (SourceImpl) this.sources.get(sourceName);
			sqls.put(sourceName, source.getStatements(runtimeInfo, startTime,
					endTime));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to retrieve queries already captured by workload "
							+ name);

		return sqls;
	}

	/**
	 * Builds a collection over this workload's statements for the time range. A null start means
	 * the epoch; a null end means the workload's last update time.
	 */
	@Override
	public SQLCollection getStatements(Connection con, Timestamp startTime,
			Timestamp endTime) throws DataAccessException,
			ResourceNotFoundException {
		String methodName = "SQLCollection getStatements(Timestamp startTime, Timestamp endTime)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"starts to retrieve queries already captured by workload "
							+ name);

		int workloadSize = 0;
		ParaType inType[];
		Object inData[];

		getSources();
		try {
			// Timestamp(0) is the epoch, so no lower bound applies.
			if (startTime == null)
				startTime = new Timestamp(0);

			if (endTime == null) {
				inType = new ParaType[1];
				inType[0] = ParaType.INTEGER;
				inData = new Object[1];
				inData[0] = new Integer(id);

				ResultSet rs = this.executor.executeQuery(1177, inType,
						inData);

				// If no row comes back, endTime stays null and is passed on as null.
				if (rs.next())
					endTime = rs.getTimestamp("LAST_UPDATE_TS");

				rs.close();
			}

			ParaType hvType[] = { ParaType.INTEGER };
			Object hvData[] = { new Integer(id) };

			ResultSet rs = this.executor.executeQuery(1155, hvType, hvData);

			// If several rows are returned, the last SIZE wins; with no rows the size stays 0.
			while (rs.next())
				workloadSize = rs.getInt("SIZE");

			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to get workload size because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						"fail to get workload size because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		// Uses the con parameter, not the field of the same name.
		SQLCollection sqls = new WCCSQLCollectionImpl(this, workloadSize,
				startTime, endTime, con, null, 0);

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to retrieve queries already captured by workload "
							+ name);

		return sqls;
	}

	/**
	 * This method retrieve querys based on an instid List
	 * 
	 * @throws DataAccessException
	 */
	@Override
	public SQLCollection getStatements(List instList) throws DataAccessException {
		String methodName = "getStatements(ArrayList instList)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to retrieve queries in the instList");
		}

		ArrayList sqlList = new ArrayList();
		int index = 0;

		ParaType hvRetrieveType[] = { ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER };
		// Unused instance slots are padded with 0, so each call always binds ten INTEGER
		// parameters. List elements must therefore fit an INTEGER parameter.
		Object hvRetrieveData[] = { new Integer(0), new Integer(0),
				new Integer(0), new Integer(0), new Integer(0), new Integer(0),
				new Integer(0), new Integer(0), new Integer(0), new Integer(0) };

		// limit query number in a single call no more than 10.
		int queryInstanceCount = 0;

		// On a full batch, the flush does not advance index, so the next pass places the same
		// element in slot 0. For example, 25 ids give calls of 10, 10 and 5, the last padded with
		// five zeros.
		while (index < instList.size()) {
			if (queryInstanceCount < 10) {
				// add instance into hvRetrieveData
				hvRetrieveData[queryInstanceCount] = instList.get(index);
				// increase the counters
				queryInstanceCount++;
				index++;
			} else {
				queryInstanceCount = 0;
				// retrieve a set of queries from inlistList
				this.inlistGetStmts(hvRetrieveType, hvRetrieveData, sqlList);
				// clean hvRetrieveData for next call
				for (int i = 0; i < 10; i++) {
					hvRetrieveData[i] = new Integer(0);
				}
			}
		}
		// The last batch is always sent here, even when instList is empty; in that case only zeros
		// are bound.
		inlistGetStmts(hvRetrieveType, hvRetrieveData, sqlList);
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to retrieve queries in instList ");
		}

		return SQLCollectionGenerator.create(sqlList);
	}

	/**
	 * Runs one statement for up to ten instance ids and appends one SQL per returned row to
	 * sqlList. The caller owns the list and keeps adding to it across calls.
	 */
	private void inlistGetStmts(ParaType[] hvType, Object[] hvData,
			ArrayList sqlList) throws DataAccessException {
		String methodName = "inlistGetStmts(ParaType []hvType, Object [] hvData,ArrayList sqlList)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to retrieve queries in the IN list");
		}

		ResultSet rs;
		Clob text = null;
		String textStr = null;

		// definitions for constructing the SQL instance
		String originalQueryText = null;
		String consolidatedQueryText = null;
		String qualifier = null;
		String literals = null;
		SQL sql = null;

		try {
			rs = this.executor.executeQuery(1176, hvType, hvData);

			while (rs.next()) {
				textStr = rs.getString("TEXT");

				if (textStr == null) { // when text is null, text large object
										// need to be used
					text = rs.getClob("STMT_TEXT_LONG");
					// The whole CLOB is read as one string; its length is cast to int.
					textStr = text.getSubString(1,
							(int) text.length());
				}

				// Restores <, > and ' from their escaped forms and collapses runs of spaces into
				// one.
				originalQueryText = textStr.replaceAll("&lt;", "<")
						.replaceAll("&gt;", ">").replaceAll("[ ]+", " ")
						.replaceAll("&apos;", "'");
				qualifier = rs.getString("QUALIFIER");
				literals = rs.getString("LITERALS");

				if (literals != null) {
					literals = literals.replaceAll("&apos;", "'");
				}

				// With no literals, the stored text is used as is; otherwise the literals are
				// combined with it first.
				if (literals == null || literals.length() == 0) {
					sql = this.getSQL(originalQueryText, qualifier);
				} else {
					consolidatedQueryText = this.getConsolidatedQueryText(
							originalQueryText, literals);
					sql = this.getSQL(consolidatedQueryText, qualifier);
				}

				// INSTID and EXPLAIN_STATUS are set on every statement, before the remaining row
				// columns are copied.
				sql.setAttr("INSTID", rs.getInt("INSTID"));

				sql.setAttr("EXPLAIN_STATUS", ExplainStatusType.getType(
						rs.getInt("EXPLAIN_STATUS")).toString());

				setSQLAttributes(sql, rs);

				sqlList.add(sql);
			}

			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to retrieve queries from source "
								+ this.name + " because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to retrieve queries from source "
								+ this.name + " because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to retrieve queries in IN list ");
		}
	}

	/**
	 * Covers everything from the epoch up to the database's current timestamp.
	 */
	@Override
	public Map getStatements(boolean runtimeInfo)
			throws DataAccessException, ResourceNotFoundException {
		Timestamp beginTs = new Timestamp(0);
		Timestamp endTs = WCCConst.getCurrentTimestamp(this.getCon());

		return this.getStatements(runtimeInfo, beginTs, endTs);
	}

	/**
	 * Same range as above, returned as a collection. The given connection is passed on, while the
	 * current time is read through getCon().
	 */
	@Override
	public SQLCollection getStatements(Connection con)
			throws DataAccessException, ResourceNotFoundException {
		Timestamp beginTs = new Timestamp(0);
		Timestamp endTs = WCCConst.getCurrentTimestamp(this.getCon());

		return this.getStatements(con, beginTs, endTs);
	}

	/**
	 * All statements of the workload: the advisor reads each one's explain information and
	 * passes over those that have none.
	 */
	@Override
	public SQLCollection getExplainedStatements(Connection con, String advisor)
			throws DataAccessException {
		try {
			return getStatements(con);
		} catch (ResourceNotFoundException e) {
			throw new DataAccessException(e, new OSCMessage("14010102"));
		}
	}

	/**
	 * Get a statement of this workload by its query instance ID
	 * 
	 * @param queryInstanceId
	 * @return the statement, or null if no such query instance exists
	 */
	@Override
	public SQL getStatement(int queryInstanceId) throws DataAccessException
	{

		final String methodName = "getStatement(int queryInstanceId)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace(className, methodName, new StringBuilder("starts to get statement ").append(queryInstanceId).append(" from workload ")
					.append(name).toString());
		}
		SQL sql = null;

		// from query instance ID we can get everything needed
		Clob text = null;
		String textStr = null;
		String originalQueryText = null;
		String consolidatedQueryText = null;
		String qualifier = null;
		String literals = null;
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
		Object[] hvData = new Object[] { new Integer(queryInstanceId) };
		try
		{

			// Query 1158 takes the instance ID as its single INTEGER host variable, bound from
			// hvType and hvData above.
			ResultSet rs = executor.executeQuery(1158, hvType, hvData);

			// If several rows match, the attributes and statement of the last row win. If none
			// match, sql stays null and null is returned.
			while (rs.next())
			{
				textStr = rs.getString("TEXT");
				// Short text comes from the TEXT column. When it is null, the full text is read
				// from the STMT_TEXT_LONG CLOB. getSubString is 1-based, and the int cast caps the
				// length at Integer.MAX_VALUE characters.
				if (textStr == null)// convert CLOB object to string
				{
					text = rs.getClob("STMT_TEXT_LONG");
					textStr = text.getSubString(1, (int) text.length());
				}
				// Stored text is entity-escaped, so &lt;, &gt; and &apos; are decoded here. Runs
				// of spaces are also collapsed to one, so the marker-split segments are already
				// normalised before literals are inserted.
				originalQueryText = textStr.replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("[ ]+", " ").replaceAll("&apos;", "'");
				qualifier = rs.getString("QUALIFIER");
				literals = rs.getString("LITERALS");
				if (literals != null)
				{
					// Only &apos; is decoded in literals. Their spacing is kept as stored.
					literals = literals.replaceAll("&apos;", "'");
				}

				// reconstruct query text based on query text and literals
				if (literals == null || literals.length() == 0)
				{
					sql = getSQL(originalQueryText, qualifier);
				}
				else
				{
					consolidatedQueryText = getConsolidatedQueryText(originalQueryText, literals);
					sql = getSQL(consolidatedQueryText, qualifier);
				}

				// set query instance ID
				sql.setAttr("INSTID", new Integer(queryInstanceId));
				// set query explain status
				sql.setAttr("EXPLAIN_STATUS", ExplainStatusType.getType(rs.getInt("EXPLAIN_STATUS")).toString());

				// set sql attributes
				setSQLAttributes(sql, rs);
			}

			rs.close();

		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			// A missing connection maps to message 14010101. Both JDBC error paths below map to
			// 14010102.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(ose, className, methodName,
						new StringBuilder("fail to retrieve query instance ").append(queryInstanceId).append(" from workload ").append(name)
								.append(" because of JDBC error").toString());
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						new StringBuilder("fail to retrieve query instance ").append(queryInstanceId).append(" from workload ").append(name)
								.append(" because of JDBC error").toString());
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exitLogTrace(className, methodName, new StringBuilder("succeeds to get statement ").append(queryInstanceId).append(" from workload ")
					.append(name).toString());
		}
		return sql;

	}

	/* get SQL object based on query text and qualifier */
	private SQL getSQL(String text, String qualifier)
	{

		final String methodName = "getSQL(String text, String qualifier)";

		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName, "starts to create an SQL object");
		}

		Map sqlAttr = new HashMap();

		// set explicit qualifier
		sqlAttr.put("QUALIFIER", qualifier);
		SQL sql = SQLManager.create(text, (HashMap) sqlAttr);

		if (WCCConst.isTraceEnabled())
		{
			WCCConst.exitTraceOnly(className, methodName, "succeeds to create an SQL object");
		}
		return sql;

	}

	/* substitute parameter markers with literals and return query text */
	private String getConsolidatedQueryText(String queryText, String literals)
	{
		final String methodName = "getConsolidatedQueryText(String queryText, String literals)";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName, "starts to merge query text and literals");
		}

		StringBuffer originalText = new StringBuffer();

		// make query text end with a space, so that split keeps the part after a trailing parameter marker
		if (queryText.charAt(queryText.length() - 1) != ' ')
		{
			queryText = new StringBuilder(queryText).append(' ').toString();
		}
		// String.split drops trailing empty strings, so the space appended above keeps the last
		// segment when the text ends in a marker. Example: "A=? AND B=?" becomes "A=? AND B=? "
		// and splits into ["A=", " AND B=", " "]. With literals "1:'x'" the result is "A=1 AND
		// B='x' ".
		String[] consolidatedText = queryText.split("[?]");
		// Literals are colon-separated and applied in marker order, left to right.
		String[] replaceLiterals = literals.split(":");
		// Substitution happens only when there is exactly one literal per marker. Otherwise the
		// padded text is returned unchanged with its markers, and an error is logged.
		if (consolidatedText.length == replaceLiterals.length + 1)
		{
			for (int i = 0; i < consolidatedText.length - 1; i++)
			{
				consolidatedText[i] = new StringBuilder(consolidatedText[i]).append(replaceLiterals[i]).toString();
				originalText.append(consolidatedText[i]);
			}
			originalText.append(consolidatedText[consolidatedText.length - 1]);
		}
		else
		{
			originalText.append(queryText);
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.errorLogTrace(className, methodName,
						new StringBuilder("fail to construct original query because ").append("the literal values are not identical to parametr markers: ").append(queryText)
								.append(": ").append(literals).toString());
			}
		}

		if (WCCConst.isTraceEnabled())
		{
			WCCConst.exitTraceOnly(className, methodName, "succeeds to merge query text and literals");
		}

		return originalText.toString();
	}

	// set sql attributes
	private void setSQLAttributes(SQL sql, ResultSet rs) throws SQLException
	{

		final String methodName = "setSQLAttributes(SQL sql, ResultSet rs)";

		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName, "starts to  set sql attributes");
		}

		// set source type
		int srcType = rs.getInt("SRCTYPE");
		// The source-specific setter below runs before the common attributes. CACHED_TS,
		// LAST_UPDATE_TS, LAST_EXPLAIN_TS and the STAT/AVG values set after it therefore overwrite
		// what it wrote. A source type matching no branch gets only the common attributes.
		sql.setAttr("SOURCE", SourceType.getSourceType(srcType).toString());

		// set other source attributes
		if (srcType == SourceType.PLAN.toInt().intValue() || srcType == SourceType.PACKAGE.toInt().intValue())
		{
			setCatalogAttributes(sql, rs);
		}
		else if (srcType == SourceType.CACHE.toInt().intValue())
		{
			setCacheAttributes(sql, rs);
		}
		else if (srcType == SourceType.QMF.toInt().intValue())
		{
			setQMFAttributes(sql, rs);
		}
		else if (srcType == SourceType.QMFHPO.toInt().intValue())
		{
			setQMFHPOAttributes(sql, rs);
		}
		else if (srcType == SourceType.QUERYMONITORSTATICSQL.toInt().intValue() || srcType == SourceType.QUERYMONITORDYNAMICSQL.toInt().intValue())
		{
			setQMAttributes(sql, rs);
		}
		else if (srcType == SourceType.APPLSRC.toInt().intValue())
		{
			setAPPLSRCAttributes(sql, rs);
		}

		sql.setAttr("LAST_UPDATE_TS", rs.getTimestamp("LAST_UPDATE_TS"));
		sql.setAttr("LAST_EXPLAIN_TS", rs.getTimestamp("LAST_EXPLAIN_TS"));
		sql.setAttr("CACHED_TS", rs.getTimestamp("CACHED_TS"));
		sql.setAttr("STAT_EXEC", new Integer(rs.getInt("STAT_EXEC")));
		sql.setAttr("STAT_CPU", new Float(rs.getFloat("STAT_CPU")));
		sql.setAttr("STAT_ELAP", new Float(rs.getFloat("STAT_ELAP")));
		sql.setAttr("STAT_SUS_SYNIO", new Float(rs.getFloat("STAT_SUS_SYNIO")));
		// set average stat elapsed time
		sql.setAttr("AVG_STAT_ELAP", new Float(rs.getFloat("AVG_STAT_ELAP")));
		sql.setAttr("AVG_STAT_CPU", new Float(rs.getFloat("AVG_STAT_CPU")));
		sql.setAttr("AVG_STAT_SUS_SYNIO", new Float(rs.getFloat("AVG_STAT_SUS_SYNIO")));
		// Marks every statement built here as coming from this workload.
		sql.setAttr("WCC_STATEMENT", "Y");

		if (WCCConst.isTraceEnabled())
		{
			WCCConst.exitTraceOnly(className, methodName, "succeeds to  set sql attributes");
		}

	}

	// set cache attributes
	private void setCacheAttributes(SQL sql, ResultSet rs) throws SQLException
	{

		sql.setAttr("PRIMAUTH", rs.getString("PRIMAUTH"));
		sql.setAttr("CURSQLID", rs.getString("CURSQLID"));
		sql.setAttr("BIND_ISO", rs.getString("BIND_ISO"));
		sql.setAttr("BIND_CDATA", rs.getString("BIND_CDATA"));
		sql.setAttr("BIND_DYNRL", rs.getString("BIND_DYNRL"));
		sql.setAttr("BIND_DEGRE", rs.getString("BIND_DEGRE"));
		sql.setAttr("BIND_SQLRL", rs.getString("BIND_SQLRL"));
		sql.setAttr("BIND_CHOLD", rs.getString("BIND_CHOLD"));

		sql.setAttr("CACHED_TS", rs.getTimestamp("CACHED_TS"));
		sql.setAttr("LAST_UPDATE_TS", rs.getTimestamp("LAST_UPDATE_TS"));
		sql.setAttr("LAST_EXPLAIN_TS", rs.getTimestamp("LAST_EXPLAIN_TS"));

		sql.setAttr("STAT_EXEC", new Integer(rs.getInt("STAT_EXEC")));
		sql.setAttr("STAT_GPAG", new Integer(rs.getInt("STAT_GPAG")));
		sql.setAttr("STAT_SYNR", new Integer(rs.getInt("STAT_SYNR")));
		sql.setAttr("STAT_WRIT", new Integer(rs.getInt("STAT_WRIT")));
		sql.setAttr("STAT_EROW", new Integer(rs.getInt("STAT_EROW")));
		sql.setAttr("STAT_PROW", new Integer(rs.getInt("STAT_PROW")));
		sql.setAttr("STAT_SORT", new Integer(rs.getInt("STAT_SORT")));
		sql.setAttr("STAT_INDX", new Integer(rs.getInt("STAT_INDX")));
		sql.setAttr("STAT_RSCN", new Integer(rs.getInt("STAT_RSCN")));
		sql.setAttr("STAT_PGRP", new Integer(rs.getInt("STAT_PGRP")));

		sql.setAttr("STAT_ELAP", new Float(rs.getFloat("STAT_ELAP")));
		sql.setAttr("STAT_CPU", new Float(rs.getFloat("STAT_CPU")));
		sql.setAttr("STAT_SUS_SYNIO", new Float(rs.getFloat("STAT_SUS_SYNIO")));
		sql.setAttr("STAT_SUS_LOCK", new Float(rs.getFloat("STAT_SUS_LOCK")));
		sql.setAttr("STAT_SUS_SWIT", new Float(rs.getFloat("STAT_SUS_SWIT")));
		sql.setAttr("STAT_SUS_GLCK", new Float(rs.getFloat("STAT_SUS_GLCK")));
		sql.setAttr("STAT_SUS_OTHR", new Float(rs.getFloat("STAT_SUS_OTHR")));
		sql.setAttr("STAT_SUS_OTHW", new Float(rs.getFloat("STAT_SUS_OTHW")));

		sql.setAttr("STAT_RIDLIMT", new Integer(rs.getInt("STAT_RIDLIMT")));
		sql.setAttr("STAT_RIDSTOR", new Integer(rs.getInt("STAT_RIDSTOR")));

		sql.setAttr("AVG_STAT_GPAG", new Float(rs.getFloat("AVG_STAT_GPAG")));
		sql.setAttr("AVG_STAT_SYNR", new Float(rs.getFloat("AVG_STAT_SYNR")));
		sql.setAttr("AVG_STAT_WRIT", new Float(rs.getFloat("AVG_STAT_WRIT")));
		sql.setAttr("AVG_STAT_EROW", new Float(rs.getFloat("AVG_STAT_EROW")));
		sql.setAttr("AVG_STAT_PROW", new Float(rs.getFloat("AVG_STAT_PROW")));
		sql.setAttr("AVG_STAT_SORT", new Float(rs.getFloat("AVG_STAT_SORT")));
		sql.setAttr("AVG_STAT_INDX", new Float(rs.getFloat("AVG_STAT_INDX")));
		sql.setAttr("AVG_STAT_RSCN", new Float(rs.getFloat("AVG_STAT_RSCN")));
		sql.setAttr("AVG_STAT_PGRP", new Float(rs.getFloat("AVG_STAT_PGRP")));

		sql.setAttr("AVG_STAT_ELAP", new Float(rs.getFloat("AVG_STAT_ELAP")));
		sql.setAttr("AVG_STAT_CPU", new Float(rs.getFloat("AVG_STAT_CPU")));
		sql.setAttr("AVG_STAT_SUS_SYNIO", new Float(rs.getFloat("AVG_STAT_SUS_SYNIO")));
		sql.setAttr("AVG_STAT_SUS_LOCK", new Float(rs.getFloat("AVG_STAT_SUS_LOCK")));
		sql.setAttr("AVG_STAT_SUS_SWIT", new Float(rs.getFloat("AVG_STAT_SUS_SWIT")));
		sql.setAttr("AVG_STAT_SUS_GLCK", new Float(rs.getFloat("AVG_STAT_SUS_GLCK")));
		sql.setAttr("AVG_STAT_SUS_OTHR", new Float(rs.getFloat("AVG_STAT_SUS_OTHR")));
		sql.setAttr("AVG_STAT_SUS_OTHW", new Float(rs.getFloat("AVG_STAT_SUS_OTHW")));

		sql.setAttr("AVG_STAT_RIDLIMT", new Float(rs.getFloat("AVG_STAT_RIDLIMT")));
		sql.setAttr("AVG_STAT_RIDSTOR", new Float(rs.getFloat("AVG_STAT_RIDSTOR")));
		sql.setAttr("PROGRAM_NAME", rs.getString("PKGNAME"));

		// If the version check fails, the error is only traced. isV8CM stays false, so STMT_TOKEN
		// is still read.
		boolean isV8CM = false;
		try
		{
			isV8CM = ConnectionFactory.isV8CM(executor.getConnection());
		}
		catch (OSCSQLException e)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(e, className, "setCacheAttributes", "failed to get db version");
			}
		}

		// The STMT_TOKEN column is read only when the connection is not V8CM.
		if (!isV8CM)
		{
			sql.setAttr("STMT_TOKEN", rs.getString("STMT_TOKEN"));
		}

		// The *B long counters and the extra suspension, group-member and literal-replacement
		// columns are read only on DB2 V10.
		boolean isV10 = WCCConst.isDB2V10(executor.getConnection());
		if (isV10)
		{
			sql.setAttr("STAT_EXECB", new Long(rs.getLong("STAT_EXECB")));
			sql.setAttr("STAT_GPAGB", new Long(rs.getLong("STAT_GPAGB")));
			sql.setAttr("STAT_SYNRB", new Long(rs.getLong("STAT_SYNRB")));
			sql.setAttr("STAT_WRITB", new Long(rs.getLong("STAT_WRITB")));
			sql.setAttr("STAT_EROWB", new Long(rs.getLong("STAT_EROWB")));
			sql.setAttr("STAT_PROWB", new Long(rs.getLong("STAT_PROWB")));
			sql.setAttr("STAT_SORTB", new Long(rs.getLong("STAT_SORTB")));
			sql.setAttr("STAT_INDXB", new Long(rs.getLong("STAT_INDXB")));
			sql.setAttr("STAT_RSCNB", new Long(rs.getLong("STAT_RSCNB")));
			sql.setAttr("STAT_PGRPB", new Long(rs.getLong("STAT_PGRPB")));

			sql.setAttr("STAT_RIDLIMTB", new Long(rs.getLong("STAT_RIDLIMTB")));
			sql.setAttr("STAT_RIDSTORB", new Long(rs.getLong("STAT_RIDSTORB")));

			sql.setAttr("STAT_SUS_LATCH", new Float(rs.getFloat("STAT_SUS_LATCH")));
			sql.setAttr("STAT_SUS_PLATCH", new Float(rs.getFloat("STAT_SUS_PLATCH")));
			sql.setAttr("STAT_SUS_DRAIN", new Float(rs.getFloat("STAT_SUS_DRAIN")));
			sql.setAttr("STAT_SUS_CLAIM", new Float(rs.getFloat("STAT_SUS_CLAIM")));
			sql.setAttr("STAT_SUS_LOG", new Float(rs.getFloat("STAT_SUS_LOG")));
			sql.setAttr("GROUP_MEMBER", rs.getString("GROUP_MEMBER"));
			sql.setAttr("LITERAL_REPL", rs.getString("LITERAL_REPL"));
		}
	}

	// set QMF HPO attributes
	private void setQMFHPOAttributes(SQL sql, ResultSet rs) throws SQLException
	{
		// For QMF HPO rows, the generic PLANNAME and COLLID columns carry the object owner and
		// name. CACHED_TS and LAST_UPDATE_TS carry the first and last timestamps.
		sql.setAttr("OBJOWNER", rs.getString("PLANNAME"));
		sql.setAttr("OBJNAME", rs.getString("COLLID"));
		sql.setAttr("FTIMESTAMP", rs.getTimestamp("CACHED_TS"));
		sql.setAttr("LTIMESTAMP", rs.getTimestamp("LAST_UPDATE_TS"));
	}

	// set QMF attributes
	private void setQMFAttributes(SQL sql, ResultSet rs) throws SQLException
	{
		// For QMF rows, the generic columns are reused. PLANNAME/COLLID hold owner/name,
		// PKGNAME/VERSION hold type/subtype, and BIND_CDATA holds the restricted flag.
		sql.setAttr("OWNER", rs.getString("PLANNAME"));
		sql.setAttr("NAME", rs.getString("COLLID"));
		sql.setAttr("TYPE", rs.getString("PKGNAME"));
		sql.setAttr("SUBTYPE", rs.getString("VERSION"));
		sql.setAttr("RESTRICTED", rs.getString("BIND_CDATA"));
		sql.setAttr("CREATED", rs.getTimestamp("CACHED_TS"));
		sql.setAttr("LAST_USED", rs.getTimestamp("LAST_UPDATE_TS"));
	}

	// set catalog attributes
	private void setCatalogAttributes(SQL sql, ResultSet rs) throws SQLException
	{
		// get raw attributes
		String plname = rs.getString("PLANNAME");
		String collid = rs.getString("COLLID");
		String pkgname = rs.getString("PKGNAME");
		String version = rs.getString("VERSION");

		// fill in proper attributes
		sql.setAttr("STMTNOI", new Integer(0));
		sql.setAttr("CREATOR", "");
		sql.setAttr("PLNAME", (plname == null ? "" : plname));
		sql.setAttr("COLLID", (collid == null ? "" : collid));
		sql.setAttr("NAME", (pkgname == null ? "" : pkgname));
		sql.setAttr("VERSION", (version == null ? "" : version));
		sql.setAttr("SECTNOI", new Integer(rs.getInt("SECTNOI")));

	}

	// set query monitor attribute
	private void setQMAttributes(SQL sql, ResultSet rs) throws SQLException
	{

		// get raw attributes
		String sourcename = rs.getString("SRCNAME");
		String plname = rs.getString("PLANNAME");
		String collid = rs.getString("COLLID");
		String pkgname = rs.getString("PKGNAME");
		String version = rs.getString("VERSION");
		String authid = rs.getString("PRIMAUTH");
		String stmt_token = rs.getString("STMT_TOKEN");

		// fill in attributes
		if (sourcename != null)
		{
			sql.setAttr("SOURCENAME", sourcename);
		}
		sql.setAttr("PLNAME", (plname == null ? "" : plname));
		sql.setAttr("COLLID", (collid == null ? "" : collid));
		sql.setAttr("PKGNAME", (pkgname == null ? "" : pkgname));
		sql.setAttr("VERSION", (version == null ? "" : version));
		sql.setAttr("PRIMAUTH", (authid == null ? "" : authid));
		sql.setAttr("STMT_TOKEN", (stmt_token == null ? "" : stmt_token));
		sql.setAttr("SECTNOI", new Integer(rs.getInt("SECTNOI")));
		sql.setAttr("STAT_GPAG", new Integer(rs.getInt("STAT_GPAG")));
		sql.setAttr("AVG_STAT_GPAG", new Float(rs.getFloat("AVG_STAT_GPAG")));

	}

	// set applsrc attribute
	private void setAPPLSRCAttributes(SQL sql, ResultSet rs) throws SQLException
	{
		// get raw attributes
		String sourcename = rs.getString("SRCNAME");
		String plname = rs.getString("PLANNAME");
		String collid = rs.getString("COLLID");
		String pkgname = rs.getString("PKGNAME");
		String authid = rs.getString("PRIMAUTH");
		String stmtToken = rs.getString("STMT_TOKEN");

		// fill in attributes
		if (sourcename != null)
		{
			sql.setAttr("SOURCENAME", sourcename);
		}
		sql.setAttr("PLNAME", (plname == null ? "" : plname));
		sql.setAttr("COLLID", (collid == null ? "" : collid));
		sql.setAttr("PKGNAME", (pkgname == null ? "" : pkgname));
		sql.setAttr("PRIMAUTH", (authid == null ? "" : authid));
		sql.setAttr("STMT_TOKEN", (stmtToken == null ? "" : stmtToken));

		sql.setAttr("STAT_GPAG", new Integer(rs.getInt("STAT_GPAG")));
		sql.setAttr("AVG_STAT_GPAG", new Float(rs.getFloat("AVG_STAT_GPAG")));

		// Only STAT_EXECB and STAT_GPAGB are read on V10 for this source.
		boolean isV10 = WCCConst.isDB2V10(executor.getConnection());

		if (isV10)
		{
			sql.setAttr("STAT_EXECB", new Long(rs.getLong("STAT_EXECB")));
			sql.setAttr("STAT_GPAGB", new Long(rs.getLong("STAT_GPAGB")));
		}

	}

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

	/**
	 * Get the task collection under this workload
	 **/
	@Override
	public TaskCollection getTasks() throws DataAccessException, ResourceNotFoundException {
		// Returns one task per row of query 1056 for this workload id; an empty result gives an
		// empty collection.
		String methodName = "getTasks()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to  retrieve tasks");

		// call getSources to load the sources of this workload
		getSources();

		// getSources() must run before the loop, because getSource() below looks up each row's
		// SRCNAME among the loaded sources.
		TaskCollection tasks = new TaskCollectionImpl();
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
		Object[] hvData = new Object[] { new Integer(this.id) };

		try {
			ResultSet rs = executor.executeQuery(1056, hvType, hvData);
			TaskImpl task = null;
			TaskType taskType = null;
			SourceImpl source = null;
			Object subType = null;
			// These flags are declared outside the loop and never reset, so a NULL column keeps
			// the value from the previous row, or false on the first row.
			boolean consolidateRuntimeInfo = false;
			ConsolidateAccessPlan consolidateExplainInfo = null;
			boolean consolidateLiterals = false;
			boolean keepStatements = false;
			boolean startTrace = false;
			boolean stopTrace = false;

			/*
			 * for each task row, 1. according to the type, generate the
			 * corresponding task 2. add to task collection 3. return task
			 * collection
			 */
			while (rs.next()) {

				// The subtype is decoded only after the task type is known, because the same
				// SUBTYPE integer maps to CaptureType, ExplainType or AnalyzeType depending on the
				// type.
				taskType = TaskType.getTaskType(rs.getInt("TYPE"));

				if (rs.getString("CONSOLIDATE_RTINFO") != null)
					consolidateRuntimeInfo = rs.getString("CONSOLIDATE_RTINFO").equals("Y") ? true : false;
				// CONSOLIDATE_EPINFO is read as an int, so a NULL column arrives as 0 rather than
				// being skipped like the Y/N columns.
				consolidateExplainInfo = ConsolidateAccessPlan.getConsolidateAccessPlan(rs.getInt("CONSOLIDATE_EPINFO"));
				if (rs.getString("CONSOLIDATE_LITERA") != null)
					consolidateLiterals = rs.getString("CONSOLIDATE_LITERA").equals("Y") ? true : false;
				if (rs.getString("KEEP_STATEMENTS") != null)
					keepStatements = rs.getString("KEEP_STATEMENTS").equals("Y") ? true : false;
				if (rs.getString("START_TRACE") != null)
					startTrace = rs.getString("START_TRACE").equals("Y") ? true : false;
				if (rs.getString("STOP_TRACE") != null)
					stopTrace = rs.getString("STOP_TRACE").equals("Y") ? true : false;

				// The source is looked up for every row, but only capture tasks and tasks of other
				// types are built with it.
				source = (SourceImpl) getSource(rs.getString("SRCNAME"));

				// capture tasks belong to a source, explain and analyze tasks to the workload
				if (taskType == TaskType.CAPTURE) {
					subType = CaptureType.getType(rs.getInt("SUBTYPE"));

					task = TaskGenerator.generate(con, source, rs.getInt("TASKID"), rs.getString("CREATOR"), rs
							.getTimestamp("START_TIME"), rs.getTimestamp("END_TIME"), rs.getInt("INTERVAL"), rs.getTimestamp("CONSOLIDATION_TIME"),
							taskType, subType, consolidateRuntimeInfo, consolidateExplainInfo, consolidateLiterals, keepStatements, rs
									.getString("STATUS"), startTrace, rs.getInt("WARMUP_TIME"),stopTrace,rs.getTimestamp("LAST_UPDATE_TS"),rs.getInt("SCHEDULED_TASKID"));
				} else if (taskType == TaskType.EXPLAIN) {
					subType = ExplainType.getType(rs.getInt("SUBTYPE"));

					task = TaskGenerator.generate(con, this, rs.getInt("TASKID"), rs.getString("CREATOR"), rs.getTimestamp("START_TIME"), rs
							.getTimestamp("END_TIME"), rs.getInt("INTERVAL"), rs.getTimestamp("CONSOLIDATION_TIME"), taskType, subType,
							consolidateRuntimeInfo, consolidateExplainInfo, consolidateLiterals, keepStatements, rs.getString("STATUS"),
							startTrace, rs.getInt("WARMUP_TIME"),stopTrace,rs.getTimestamp("LAST_UPDATE_TS"),rs.getInt("SCHEDULED_TASKID"));
					// Explain and analyze tasks load their properties here; capture tasks and
					// tasks of other types do not.
					task.getProperties();
				} else if (taskType == TaskType.ANALYZE) {
					subType = AnalyzeType.getType(rs.getInt("SUBTYPE"));

					task = TaskGenerator.generate(con, this, rs.getInt("TASKID"), rs.getString("CREATOR"), rs.getTimestamp("START_TIME"), rs
							.getTimestamp("END_TIME"), rs.getInt("INTERVAL"), rs.getTimestamp("CONSOLIDATION_TIME"), taskType, subType,
							consolidateRuntimeInfo, consolidateExplainInfo, consolidateLiterals, keepStatements, rs.getString("STATUS"),
							startTrace, rs.getInt("WARMUP_TIME"),stopTrace,rs.getTimestamp("LAST_UPDATE_TS"),rs.getInt("SCHEDULED_TASKID"));
					task.getProperties();
				} else {
					// Task types other than capture, explain and analyze are built against the
					// source with no subtype.
					task = TaskGenerator.generate(con, source, rs.getInt("TASKID"), rs.getString("CREATOR"), rs.getTimestamp("START_TIME"), rs
							.getTimestamp("END_TIME"), rs.getInt("INTERVAL"), rs.getTimestamp("CONSOLIDATION_TIME"), taskType, null,
							consolidateRuntimeInfo, consolidateExplainInfo, consolidateLiterals, keepStatements, rs.getString("STATUS"),
							startTrace, rs.getInt("WARMUP_TIME"),stopTrace,rs.getTimestamp("LAST_UPDATE_TS"),rs.getInt("SCHEDULED_TASKID"));
				}
				
				// The guard only skips the flag; a null task is still added to the collection.
				if(task != null)
					task.setGotFromListTask(true);

				((TaskCollectionImpl) tasks).add(task);
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");

			// Connection failures map to message 14010101 and SQL errors to 14010102, the same
			// pairing used throughout this class.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName, "fail to retrieve tasks because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to retrieve tasks because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to  retrieve tasks");
		return tasks;
	}

	/**
	 * remove the task from the workload, according to the task id.
	 * 
	 * @param taskId
	 *            : the task id of the task to be deleted
	 * @throws DataAccessException
	 * @throws InSufficientPrivilegeException
	 * @throws ResourceNotAvailableException
	 * @throws ResourceNotFoundException
	 */
	@Override
	public void removeTask(int taskId) throws DataAccessException, InSufficientPrivilegeException, ResourceNotAvailableException,
			ResourceNotFoundException {
		// Order matters: the privilege check runs before any query, so an unprivileged caller gets
		// InSufficientPrivilegeException even for a missing task id.
		String methodName = "removeTask(int taskId)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to remove task " + taskId + " from workload " + this.name);

		EventStatusType taskStatus = null;

		// check current user is the privileged user
		if (!checkUpdatePrivilege()) {
			// throw InSufficientPrivilegeException
			String[] token = new String[2];
			token[0] = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName();
			token[1] = this.name;

			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName,
						"the current user does not have the privilege to update workload " + this.name);
			throw ispe;
		}

		// The same host variables, just the task id, serve both the status query 1042 and the
		// delete 4093.
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
		Object[] hvData = new Object[] { new Integer(taskId) };

		try {
			ResultSet rs = executor.executeQuery(1042, hvType, hvData);

			// If several rows come back, the last row's status wins; no row leaves taskStatus
			// null, which means the task was not found.
			while (rs.next()) {
				taskStatus = EventStatusType.getStatus(rs.getString("STATUS"));
			}
			rs.close();

			// verify the task status
			if (taskStatus == null) {
				String[] token = new String[1];
				token[0] = String.valueOf(taskId);
				// task can not be found, throw ResourceNotFoundException
				ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010411", token));

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(rnfe, className, methodName, "task " + taskId + " can not be found.");
				throw rnfe;
			} else if (taskStatus != EventStatusType.FINISHED && taskStatus != EventStatusType.CANCELLED
					&& taskStatus != EventStatusType.FRESH && taskStatus != EventStatusType.ABEND) {
				// task with these status can't be deleted, throw
				// ResourceNotAvailableException
				// a numeric status abbreviation is reported as running
				String status = taskStatus.toAbbreviation();
				// For the message only: a numeric abbreviation such as "3" is reported as RUNNING,
				// while a non-numeric one keeps its own status name.
				if (status != null) {
					try {
						// The parsed value is discarded; the call serves only as a test for
						// whether the abbreviation is numeric.
						Integer.valueOf(status);
						taskStatus = EventStatusType.RUNNING;
					} catch (NumberFormatException nfe) {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
							WCCConst.exceptionLogTrace(nfe, className, methodName, "the task status is not a number");
						}
					}
				}

				String[] token = new String[2];
				token[0] = String.valueOf(taskId);
				token[1] = taskStatus.toString();
				ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage("14010412",
						token));

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(rnae, className, methodName, "task " + taskId + " can not be deleted.");
				throw rnae;
			} else {
				// delete the task
				executor.executeUpdate(4093, hvType, hvData);
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName, "fail to retrieve task " + taskId
						+ " status because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to retrieve task " + taskId
						+ " status because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to remove task " + taskId + " from workload " + this.name);
	}

	/**
	 * import the authid in doc to the current workload
	 * 
	 * @param doc
	 *            : the doc to be imported
	 * @throws DataAccessException
	 */
	public void importUsers(Document doc) throws DataAccessException {
		// Each <user> element anywhere under the root becomes one insert (3010) of workload id,
		// authid and privilege.
		String methodName = "importUsers(Document doc)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to import the authid");

		Element workloadElement = doc.getDocumentElement();

		NodeList userList = workloadElement.getElementsByTagName("user");

		try {
			// for each user, insert into USER table
			for (int i = 0; i < userList.getLength(); i++) {
				Element user = (Element) userList.item(i);
				NamedNodeMap userAttrs = user.getAttributes();

				// authid is trimmed before comparison and insert; privilege is stored as read,
				// untrimmed.
				String authid = XMLUtility.replaceXMLStringToString(userAttrs.getNamedItem("authid")).trim();
				String privilege = XMLUtility.replaceXMLStringToString(userAttrs.getNamedItem("privilege"));

				// check whether this authid is the current authid
				UserImpl currentUser = (UserImpl) com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con);
				String currentUserName = currentUser.getName();

				// The importing user's own authid is never inserted; the comparison is exact and
				// case-sensitive.
				if (!currentUserName.equals(authid)) {
					ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR };
					Object[] hvData = new Object[] { this.id, authid, privilege };

					executor.executeUpdate(3010, hvType, hvData);
				}
			}
		} catch (ConnectionFailException cfe) {
			// Only ConnectionFailException and OSCSQLException are converted; other runtime errors
			// from attribute parsing propagate unchanged.
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to import users because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to import the authid");
	}

	/**
	 * import the explain info of the statement element to database, reading
	 * each detail from its file in the temporary directory
	 * 
	 * @param thisStmt
	 * @param instID
	 * @param tempDir
	 * @throws DataAccessException
	 */

	private void importExplainInfo(Element thisStmt, int instID, String tempDir) throws DataAccessException {

		String methodName = "importExplainInfo(Document doc,String path)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to import the explain info.");

		// Every <explain_info> under the statement becomes one insert (3008); detail names a file
		// inside tempDir that holds the BLOB content.
		NodeList eioList = thisStmt.getElementsByTagName("explain_info");

		for (int i = 0; i < eioList.getLength(); i++) {
			Element thisEIO = (Element) eioList.item(i);
			NamedNodeMap eioAttrs = thisEIO.getAttributes();

			String typeStr = XMLUtility.replaceXMLStringToString(eioAttrs.getNamedItem("type"));
			String seqnoStr = XMLUtility.replaceXMLStringToString(eioAttrs.getNamedItem("seqno"));
			String explain_time = XMLUtility.replaceXMLStringToString(eioAttrs.getNamedItem("explain_time"));
			Timestamp explainTS = null;
			// explain_time is optional; when present it must be in JDBC timestamp format, for
			// example "2020-01-31 12:00:00.0", or Timestamp.valueOf throws an unconverted
			// IllegalArgumentException.
			if (explain_time != null) {
				explainTS = Timestamp.valueOf(explain_time);
			}
			String eioFileName = tempDir + File.separator
					+ XMLUtility.replaceXMLStringToString(eioAttrs.getNamedItem("detail"));
			FileInputStream inTemp;
			try {

				ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP,
						ParaType.BLOB };
				Object[] hvData = new Object[5];

				hvData[0] = new Integer(instID);
				// type and seqno must be numeric; a missing or non-numeric attribute throws
				// NumberFormatException, which is not converted to DataAccessException.
				hvData[1] = new Integer(typeStr);
				hvData[2] = new Integer(seqnoStr);
				hvData[3] = explainTS;

				// read the file content into a buffer
				File eiofile = resolveInDir(tempDir, eioFileName);
				inTemp = new FileInputStream(eiofile);
				// The whole file is held in memory as one array sized by its length cast to int.
				byte[] buffer = new byte[(int) eiofile.length()];
				inTemp.read(buffer);
				inTemp.close();
				hvData[4] = OSCLobFactory.createBlob(buffer);

				executor.executeUpdate(3008, hvType, hvData);

			} catch (FileNotFoundException fnfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(fnfe, className, methodName, "the temporary file containing workloadInfo cannot be found.");
				throw new DataAccessException(fnfe, new OSCMessage("14010102"));
			} catch (IOException ioe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ioe, className, methodName, "the temporary file containing workloadInfo cannot be opened.");
				throw new DataAccessException(ioe, new OSCMessage("14010102"));
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");

				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to add workloadInfo because of JDBC error");
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}

		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to import the explainInfo");
	}

	/**
	 * import the parse info to database based on the element in the doc
	 * 
	 * @param thisStmt
	 * @param instID
	 * @param tempDir
	 * @throws DataAccessException
	 */

	private void importParseInfo(Element thisStmt, int instID, String tempDir) throws DataAccessException {

		String methodName = "importParseInfo(Document doc,String path)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to import the parse info.");

		// Mirrors importExplainInfo for <parse_info> elements, using the same statement 3008 and
		// the same five-column layout.
		NodeList pioList = thisStmt.getElementsByTagName("parse_info");

		for (int i = 0; i < pioList.getLength(); i++) {
			Element thisPIO = (Element) pioList.item(i);
			NamedNodeMap pioAttrs = thisPIO.getAttributes();

			String typeStr = XMLUtility.replaceXMLStringToString(pioAttrs.getNamedItem("type"));
			String seqnoStr = XMLUtility.replaceXMLStringToString(pioAttrs.getNamedItem("seqno"));
			String explain_time = XMLUtility.replaceXMLStringToString(pioAttrs.getNamedItem("explain_time"));
			Timestamp explainTS = null;
			if (explain_time != null) {
				explainTS = Timestamp.valueOf(explain_time);
			}
			String pioFileName = tempDir + File.separator
					+ XMLUtility.replaceXMLStringToString(pioAttrs.getNamedItem("detail"));
			FileInputStream inTemp;
			try {

				ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP,
						ParaType.BLOB };
				Object[] hvData = new Object[5];

				hvData[0] = new Integer(instID);
				// The same numeric rules apply: a missing or non-numeric type or seqno throws
				// NumberFormatException.
				hvData[1] = new Integer(typeStr);
				hvData[2] = new Integer(seqnoStr);
				hvData[3] = explainTS;

				// read the file content into a buffer
				File piofile = resolveInDir(tempDir, pioFileName);
				inTemp = new FileInputStream(piofile);
				byte[] buffer = new byte[(int) piofile.length()];
				inTemp.read(buffer);
				inTemp.close();
				hvData[4] = OSCLobFactory.createBlob(buffer);

				executor.executeUpdate(3008, hvType, hvData);

			} catch (FileNotFoundException fnfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(fnfe, className, methodName, "the temporary file containing workloadInfo cannot be found.");
				throw new DataAccessException(fnfe, new OSCMessage("14010102"));
			} catch (IOException ioe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ioe, className, methodName, "the temporary file containing workloadInfo cannot be opened.");
				throw new DataAccessException(ioe, new OSCMessage("14010102"));
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");

				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to add workloadInfo because of JDBC error");
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}

		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to import the parse info");
	}

	/**
	 * resolve a file name and make sure it lies within the given directory
	 */
	private static File resolveInDir(String dir, String fileName) throws IOException {
		// Both paths are canonicalized, so ".." segments and symbolic links are resolved before
		// comparing.
		File base = new File(dir + File.separator).getCanonicalFile();
		// fileName already includes dir; a relative path is resolved against the working
		// directory, not against dir.
		File file = new File(fileName).getCanonicalFile();
		// Path.startsWith compares whole name elements, so "/tmp/ab/f" is not inside "/tmp/a", and
		// "/tmp/a/../b/f" resolves to "/tmp/b/f" and is rejected.
		if (!file.toPath().startsWith(base.toPath())) {
			throw new FileNotFoundException(fileName);
		}
		return file;
	}

	/**
	 * import workload info
	 * 
	 * @param doc
	 * @param tempOutputDir
	 * @param oldWorkloadId2NewWorkloadIdMapping
	 * @throws DataAccessException
	 * @throws ResourceNotFoundException
	 */
	public void importWorkloadInfo(Document doc, String tempOutputDir, final HashMap<Integer, Integer> oldWorkloadId2NewWorkloadIdMapping)
			throws DataAccessException, ResourceNotFoundException {
		String methodName = "importAnalyzeInfo(Document doc, String path)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to import the workload info from Document.");
		}

		String WIOFileName = null;
		//iterate the workload_analysis element
		Element workloadElement = doc.getDocumentElement();
		NodeList wioList = workloadElement.getElementsByTagName("workload_info");
		// if there is no workload info element, exit
		if (wioList.getLength() <= 0) {
			addWarningMessage("WARNING:NO_WLINFO");
			return;
		} else {
			for (int i = 0; i < wioList.getLength(); i++) {
				Element thisWIO = (Element) wioList.item(i);
				NamedNodeMap wioAttrs = thisWIO.getAttributes();

				String description = XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("description"));
				String wioEntryName = XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("wio_fileName"));
				WIOFileName = tempOutputDir + File.separator + wioEntryName;
				try {
					// wio_fileName comes from the document, so the resolved path must stay under
					// tempOutputDir. For example, with tempOutputDir "/tmp/out", the entry "../x"
					// resolves to "/tmp/x" and is rejected.
					if (!isInsideDirectory(new File(tempOutputDir + File.separator), new File(WIOFileName))) {
						throw new IOException("the workload info file " + wioEntryName + " is outside of " + tempOutputDir);
					}
				} catch (IOException ioe) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(ioe, className, methodName,
								"the temporary file containing workloadInfo cannot be opened.");
					}
					throw new DataAccessException(ioe, new OSCMessage("14010102"));
				}
				
				// Only WQA info gets its statement ids rewritten, and only when an old-to-new id
				// mapping was supplied. Every other info is stored from the extracted file
				// unchanged.
				if ((WorkloadInfoType.WQA.toString().equals(description))
						&& (oldWorkloadId2NewWorkloadIdMapping != null && !oldWorkloadId2NewWorkloadIdMapping.isEmpty())) {// for import case
					//updating the statementInstanceId of the new wi instance with new statements ids
					try {
						// The class is loaded by name, so it must be on the class path and have a
						// public no-argument constructor. Any failure is caught below.
						UpdatableWorkloadInfo wqaInfo = (UpdatableWorkloadInfo) 
								Class.forName("com.ibm.datatools.dsoe.wqa.WorkloadQueryAnalysisInfoImpl").newInstance();
						wqaInfo.load(WIOFileName);
						
						wqaInfo.batchUpdateStatementId(oldWorkloadId2NewWorkloadIdMapping);
						
						// From here on, the saved copy, not the extracted file, is zipped and
						// stored.
						WIOFileName = wqaInfo.save(tempOutputDir );
					} catch (Throwable e) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(e, className, methodName, "Failed to update the statement instance id for the WQAInfo.");
						}
					} 
				} 

				String status = XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("status"));
				String begints = XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("begints"));
				Timestamp begintsTS = null;
				if (begints != null) {
					// Timestamp.valueOf needs the form yyyy-[m]m-[d]d hh:mm:ss[.f...]. Any other
					// text throws IllegalArgumentException, which is not caught here.
					begintsTS = Timestamp.valueOf(begints);
				}
				String endts = XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("endts"));
				Timestamp endtsTS = null;
				if (endts != null) {
					endtsTS = Timestamp.valueOf(endts);
				}
				
				// Each name in the returned list becomes one row, numbered from 1 in list order.
				List tempWorkloadInfoFileNames = Zip.zipKeepOrig(WIOFileName);
				Iterator fileIterator = tempWorkloadInfoFileNames.iterator();
				File file = null;
				FileInputStream inTemp = null;
				// The count restarts for every workload_info element, so each element's pieces are
				// numbered 1..n.
				int count = 0;
				ParaType[] hvType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
						ParaType.INTEGER, ParaType.BLOB };
				Object[] hvData = new Object[7];
				// The order must match hvType: id, status, type, begin, end, sequence, blob. Only
				// slots 5 and 6 change per piece.
				hvData[0] = new Integer(this.id);
				hvData[1] = status;
				hvData[2] = description;
				hvData[3] = begintsTS;
				hvData[4] = endtsTS;
				byte[] buffer = null;
				boolean deleteSucceed = false;
				while (fileIterator.hasNext()) {
					try {
						count++;
						file = new File((String) fileIterator.next());
						inTemp = new FileInputStream(file);
						buffer = new byte[(int) file.length()];
						inTemp.read(buffer);
						hvData[5] = new Integer(count);
						hvData[6] = OSCLobFactory.createBlob(buffer);
						// This uses the same statement as addWorkloadInfo, so imported rows have
						// the same shape as added ones.
						executor.executeUpdate(3009, hvType, hvData);
						inTemp.close();
						// A piece is deleted only after its row was inserted. If an exception
						// occurs, the piece stays on disk. The delete result is only traced.
						deleteSucceed = file.delete();
						if (WCCConst.isTraceEnabled()) {
							WCCConst.traceOnly(className, methodName, "the temporary workload info file is deleted: " + deleteSucceed);
						}
					} catch (FileNotFoundException fnfe) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(fnfe, className, methodName,
									"the temporary file containing workloadInfo cannot be found.");
						}
						throw new DataAccessException(fnfe, new OSCMessage("14010102"));
					} catch (IOException ioe) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(ioe, className, methodName,
									"the temporary file containing workloadInfo cannot be opened.");
						}
						throw new DataAccessException(ioe, new OSCMessage("14010102"));
					} catch (ConnectionFailException cfe) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
						}
						throw new DataAccessException(cfe, new OSCMessage("14010101"));
					} catch (OSCSQLException ose) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to add workloadInfo because of JDBC error");
						}
						throw new DataAccessException(ose, new OSCMessage("14010102"));
					}
				}
			}

		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to import the workload info from Document.");
		}
	}

	/**
	 * Canonical paths resolve ".." and links before comparing.
	 */
	private static boolean isInsideDirectory(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		// The trailing separator keeps a sibling such as "/tmp/outside" from matching the base
		// "/tmp/out".
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return target.getCanonicalPath().startsWith(basePath);
	}

	/**
	 * retrieves workload Info based on the given class name and begin time
	 * stamp
	 * 
	 * @throws ResourceNotFoundException
	 * @throws DataAccessException
	 */
	@Override
	public synchronized WorkloadInfo getWorkloadInfo(WorkloadInfoType type, String className, java.sql.Timestamp beginTS)
			throws DataAccessException, ResourceNotFoundException, DSOEException {
		// Temporary file names depend only on beginTS. Synchronizing serializes calls on this
		// instance so they do not overwrite each other's files.
		String methodName = "getWorkloadInfo(String className, String beginTS)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(this.className, methodName, "starts to retrieve workload analysis result for workload " + this.name);
		}
		WorkloadInfo workloadInfo = null;
		int tempFileCount = 0;
		String tempXMLFileName = null;
		List tempXMLFileNames = new ArrayList();
		Blob blobObject = null;
		InputStream inTempXML = null;
		File subTempXML = null;
		FileOutputStream outTempXML = null;

		int c = 0;
		ParaType[] hvType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.TIMESTAMP };
		Object[] hvData = { new Integer(this.id), type.toString(), beginTS };
		ResultSet rs;
		try {
			rs = executor.executeQuery(1068, hvType, hvData);
			while (rs.next()) {
				tempFileCount++;
				// Every '-', ':' and ' ' becomes '.'. For example, "yyyy-mm-dd hh:mm:ss.f" becomes
				// "yyyy.mm.dd.hh.mm.ss.f". The result is the target file of the unzip below.
				tempXMLFileName = WCCConst.getTempPath()
						+ (String.valueOf(beginTS)).replaceAll("-", ".").replaceAll(":", ".").replaceAll(" ", ".");
				blobObject = rs.getBlob("DETAIL");
				inTempXML = blobObject.getBinaryStream();
				// Pieces are written to the base name plus "_1", "_2", ... in the order the query
				// returns the rows.
				subTempXML = new File(tempXMLFileName + "_" + tempFileCount);
				outTempXML = new FileOutputStream(subTempXML);
				while ((c = inTempXML.read()) != -1) {
					outTempXML.write(c);
				}
				outTempXML.flush();
				outTempXML.close();
				tempXMLFileNames.add(tempXMLFileName + "_" + tempFileCount);
			}
			rs.close();
			
			// nothing stored under the current type name: retry with the old class name
			if(tempFileCount ==0){
				// When there is no old class name, no retry is made.
				String old = type.getOEClassName();
				if(old != null){
					hvData = new Object[] { new Integer(this.id), old, beginTS };
					rs = executor.executeQuery(1068, hvType, hvData);
					while (rs.next()) {
						tempFileCount++;
						tempXMLFileName = WCCConst.getTempPath()
								+ (String.valueOf(beginTS)).replaceAll("-", ".").replaceAll(":", ".").replaceAll(" ", ".");
						blobObject = rs.getBlob("DETAIL");
						inTempXML = blobObject.getBinaryStream();
						subTempXML = new File(tempXMLFileName + "_" + tempFileCount);
						outTempXML = new FileOutputStream(subTempXML);
						while ((c = inTempXML.read()) != -1) {
							outTempXML.write(c);
						}
						outTempXML.flush();
						outTempXML.close();
						tempXMLFileNames.add(tempXMLFileName + "_" + tempFileCount);
					}
					rs.close();
				}
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, this.className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, this.className, methodName, "fail to retrieve workloadInfo because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(sqle, this.className, methodName, "fail to retrieve workloadInfo because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} catch (FileNotFoundException fnfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(fnfe, this.className, methodName, "fail to write workload info in to a temporary file.");
			}
		} catch (IOException ioe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ioe, this.className, methodName, "fail to write workload info in to a temporary file.");
			}
		}

		// tempXMLFileName is set only when a row was read. If neither query found a row, the
		// method returns null without throwing. The ResourceNotFoundException below happens only
		// when a row was read but no piece file was completed.
		if (tempXMLFileName != null) {
			if (!tempXMLFileNames.isEmpty()) {
				// This joins the pieces back into the single base file that is read below.
				Zip.unzip(tempXMLFileNames, tempXMLFileName);
			} else {
				ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010802"));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(rnfe, this.className, methodName, "workload info not found");
				}
				throw rnfe;
			}

			try {
				// This is the className parameter, not the field. The field is only used for
				// tracing. The named class must implement WorkloadInfo and have a public
				// no-argument constructor.
				Class workloadInfoClass = Class.forName(className);
				workloadInfo = (WorkloadInfo) workloadInfoClass.newInstance();
				File tempXMLFile = new File(tempXMLFileName);
				FileInputStream in = new FileInputStream(tempXMLFile);
				workloadInfo.fromStream(in);
				in.close();
				// The joined file is deleted only after fromStream has succeeded.
				boolean deleteSucceed = tempXMLFile.delete();
				if (WCCConst.isTraceEnabled()) {
					WCCConst.traceOnly(this.className, methodName, "succeed to delete temporary file " + tempXMLFileName + ":"
							+ deleteSucceed + " after generating the explain info");
				}
			} catch (ClassNotFoundException cnfe) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(cnfe, this.className, methodName, "the class " + className + " can not be found.");
				}
				throw new ResourceNotFoundException(cnfe, new OSCMessage("14010801"));
			} catch (InstantiationException ie) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(ie, this.className, methodName, "fail to initialize a " + className + " object.");
				}
				throw new ResourceNotFoundException(ie, new OSCMessage("14010801"));
			} catch (IllegalAccessException iae) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(iae, this.className, methodName, "fail to initialize a " + className + " object.");
				}
				throw new ResourceNotFoundException(iae, new OSCMessage("14010801"));
			} catch (FileNotFoundException fnfe) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(fnfe, this.className, methodName, "fail to read workload info from to a temporary file "
							+ tempXMLFileName);
				}
				throw new DataAccessException(fnfe, new OSCMessage("14010102"));
			} catch (IOException ioe) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(ioe, this.className, methodName, "fail to read workload info from to a temporary file "
							+ tempXMLFileName);
				}
				throw new DataAccessException(ioe, new OSCMessage("14010102"));
			}
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(this.className, methodName, "succeeds to retrieve workload analysis result for workload " + this.name);
		}
		return workloadInfo;
	}

	/**
	 * add workload Info
	 * 
	 * @throws DataAccessException
	 */
	@Override
	public void addWorkloadInfo(WorkloadInfoType type, WorkloadInfo workloadInfo) throws DataAccessException, DSOEException {
		String methodName = "addWorkloadInfo(WorkloadInfo workloadInfo)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to add workloadInfo to workload " + this.name);
		}
		// The info is first written to a temporary file named after its begin timestamp, in the
		// same '.'-separated form that getWorkloadInfo builds. That file is then zipped into
		// pieces.
		InputStream in = workloadInfo.toStream();
		String tempWorkloadInfoFileName = (String.valueOf(workloadInfo.getBeginTS())).replaceAll("-", ".").replaceAll(":", ".")
				.replaceAll(" ", ".");
		File tempWorkloadInfoFile = new File(WCCConst.getTempPath() + tempWorkloadInfoFileName);
		try {
			OutputStream out = new FileOutputStream(tempWorkloadInfoFile);
			int c = 0;
			while ((c = in.read()) != -1) {
				out.write(c);
			}
			out.flush();
			out.close();
		} catch (FileNotFoundException fnfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(fnfe, className, methodName, "the temporary file containing workloadInfo cannot be found.");
			}
		} catch (IOException ioe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ioe, className, methodName, "fail to write workloadInfo into a temporary file.");
			}
		}
		List tempWorkloadInfoFileNames = Zip.zip(WCCConst.getTempPath() + tempWorkloadInfoFileName);
		Iterator fileIterator = tempWorkloadInfoFileNames.iterator();
		File file = null;
		FileInputStream inTemp = null;
		int count = 0;
		ParaType[] hvType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
				ParaType.INTEGER, ParaType.BLOB };
		Object[] hvData = new Object[7];
		hvData[0] = new Integer(this.id);
		// The status is stored as its abbreviation. The type column gets type.toString(), the same
		// value that getWorkloadInfo and deleteWorkloadInfo select by.
		hvData[1] = workloadInfo.getStatus().toAbbreviation();
		hvData[2] = type.toString();
		hvData[3] = workloadInfo.getBeginTS();
		hvData[4] = workloadInfo.getEndTS();
		byte[] buffer = null;
		boolean deleteSucceed = false;
		while (fileIterator.hasNext()) {
			try {
				// The sequence numbers 1..n let getWorkloadInfo rebuild the pieces in order.
				count++;
				file = new File((String) fileIterator.next());
				inTemp = new FileInputStream(file);
				buffer = new byte[(int) file.length()];
				inTemp.read(buffer);
				hvData[5] = new Integer(count);
				hvData[6] = OSCLobFactory.createBlob(buffer);
				executor.executeUpdate(3009, hvType, hvData);
				inTemp.close();
				deleteSucceed = file.delete();
				if (WCCConst.isTraceEnabled()) {
					WCCConst.traceOnly(className, methodName, "the temporary workload info file is deleted: " + deleteSucceed);
				}
			} catch (FileNotFoundException fnfe) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(fnfe, className, methodName, "the temporary file containing workloadInfo cannot be found.");
				}
				throw new DataAccessException(fnfe, new OSCMessage("14010102"));
			} catch (IOException ioe) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(ioe, className, methodName, "the temporary file containing workloadInfo cannot be opened.");
				}
				throw new DataAccessException(ioe, new OSCMessage("14010102"));
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
				}
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to add workloadInfo because of JDBC error");
				}
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to add workloadInfo to workload " + this.name);
		}
	}

	/**
	 * delete workload Info
	 * 
	 * @throws DataAccessException
	 */
	@Override
	public void deleteWorkloadInfo(WorkloadInfoType type, String className, java.sql.Timestamp beginTS, java.sql.Timestamp endTS)
			throws DataAccessException {
		String methodName = "deleteWorkloadInfo(String className, String beginTS, String endTS)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(this.className, methodName, "starts to delete workloadInfo from workload " + this.name);
		}
		ParaType[] hvType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.TIMESTAMP };
		// Rows are matched by workload id, type name and both timestamps, so every piece of that
		// info is removed together.
		Object[] hvData = { new Integer(this.id), type.toString(), beginTS, endTS };
		try {
			executor.executeUpdate(4046, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, this.className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, this.className, methodName, "fail to delete workloadInfo because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(this.className, methodName, "succeeds to delete workloadInfo from workload " + this.name);
		}
	}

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

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#getAvailableOperations()
	 */
	public List getAvailableOperations()
	{
		String methodName = "getAvailableOperations()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(this.className, methodName, "starts to  get the available operations.");


		List operations = new ArrayList();

		try
		{
			// A failed refresh is only traced, so the operations below follow the last known
			// status.
			this.refreshStatus();
		}
		catch (DataAccessException dae)
		{

			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(dae, this.className, methodName, "fail to refresh workload status because of JDBC error.");

			}
		}

		// Any status not listed here, including null, yields an empty list.
		if (this.status == WorkloadStatusType.DEFINED)
		{

			operations.add(EventType.UPDATE);
			operations.add(EventType.CAPTURE);
			operations.add(EventType.LOCK);

		}
		else if (this.status == WorkloadStatusType.CAPTURED || this.status == WorkloadStatusType.CONSOLIDATED || this.status == WorkloadStatusType.EXPLAINED
				|| this.status == WorkloadStatusType.MIXED)
		{

			operations.add(EventType.UPDATE);
			operations.add(EventType.CAPTURE);
			operations.add(EventType.CONSOLIDATE);
			operations.add(EventType.CONSOLIDATE_ACCESSPLAN);
			operations.add(EventType.CONSOLIDATE_LITERALS);
			operations.add(EventType.EXPLAIN);
			operations.add(EventType.ANALYZE);
			operations.add(EventType.LOCK);

		}
		else if (this.status == WorkloadStatusType.ANALYZING)
		{

			operations.add(EventType.ANALYZE);

		}
		else if (this.status == WorkloadStatusType.LOCKED)
		{

			operations.add(EventType.UNLOCK);

		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(this.className, methodName, "succeeds to  get the available operations.");

		return operations;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#listExplainTimestamp(com.ibm.datatools.dsoe.common.input
	 * .SQL)
	 */
	public List listExplainTimestamp(SQL sql) throws DataAccessException
	{

		// Without INSTID, timestamps are looked up for query number 0; a null SQL throws
		// NullPointerException.
		int queryNo = 0;

		if (sql.getAttr("INSTID") != null)
		{
			queryNo = Integer.parseInt(sql.getAttr("INSTID").toString());
		}

		String methodName = "listExplainTimestamp(SQL sql)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(this.className, methodName, "starts to  get the explain timestamps for query " + queryNo);

		List explainTimestamps = new ArrayList();

		ParaType[] hvType = {ParaType.INTEGER};
		Object[] hvData = {new Integer(queryNo)};

		try
		{

			ResultSet rs = executor.executeQuery(1071, hvType, hvData);
			// The list keeps the order the query returns and is empty when no explain exists.
			while (rs.next())
			{
				explainTimestamps.add(rs.getTimestamp(1));
			}
			rs.close();

		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, this.className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, this.className, methodName, "fail to retrieve explain timestamp for query " + queryNo
						+ " because of JDBC error.");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, this.className, methodName, "fail to retrieve explain timestamp for query " + queryNo
						+ " because of JDBC error.");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(this.className, methodName, "succeeds to  get the explain timestamps for query " + queryNo);

		return explainTimestamps;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#getExplainInfo(com.ibm.datatools.dsoe.common.input.
	 * SQL, java.sql.Timestamp)
	 */
	public ExplainInfo getExplainInfo(SQL sql, Timestamp explainTimestamp)
	{

		String methodName = "getExplainInfo(SQL sql, Timestamp explainTimestamp)";
		// A null SQL returns null at once; the other methods here dereference sql without this
		// check.
		if (sql == null)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.infoLogTrace(this.className, methodName, "the sql object is null");
			}

			return null;
		}

		int queryNo = 0;

		// A missing INSTID leaves the query number 0; a non-numeric value throws
		// NumberFormatException.
		if (sql.getAttr("INSTID") != null)
		{
			queryNo = Integer.parseInt(sql.getAttr("INSTID").toString());
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace(this.className, methodName, "starts to  retrieve explain info for query " + queryNo);
		}

		// SOURCE is cleared only while explaining and restored in the finally block, so the
		// caller's SQL keeps its value even when explaining fails.
		Object srcType = sql.getAttr("SOURCE");
		sql.setAttr("SOURCE", null);
		ExplainInfoImpl epInfo = null;
		// A null timestamp falls back to the SQL's LAST_EXPLAIN_TS attribute.
		if (explainTimestamp == null)
		{
			explainTimestamp = (Timestamp) sql.getAttr("LAST_EXPLAIN_TS");
		}

		ParaType[] hvType = {ParaType.INTEGER};
		Object[] hvData = {new Integer(queryNo)};

		try
		{


			// Only when isV8 is false is CREATION_TS read and set on the SQL before explaining;
			// with the default of true this step is skipped.
			if (!this.isV8)
			{
				ResultSet rs = executor.executeQuery(1124, hvType, hvData);
				if (rs.next())
				{
					sql.setAttr("CREATION_TS", rs.getTimestamp(1));
				}
				rs.close();
			}

			// Errors are logged and swallowed, so callers get null instead of an exception and
			// must check for it.
			Explainer.explainSQL(con, sql, explainTimestamp, false);
			epInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
		}
		catch (DSOEException OSE)
		{
			epInfo = null;

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(OSE, this.className, methodName, "fail to generate explaininfo xm for query: "
						+ sql.getAttr("INSTID"));
		}
		catch (SQLException sqle)
		{
			epInfo = null;

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, this.className, methodName, "fail to generate explaininfo xml for query: "
						+ sql.getAttr("INSTID"));
		}
		finally
		{
			sql.setAttr("SOURCE", srcType);
		}

		if (epInfo == null)
		{
			if (!WCCConst.isLogEnabled() && !WCCConst.isTraceEnabled())
			{
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.exitLogTrace(this.className, methodName, "succeeds to  retrieve explain info for query " + queryNo);
				}
			}
			else
			{
				WCCConst.exitLogTrace(this.className, methodName, "fail to get explain info for query " + queryNo);
			}
		}

		return epInfo;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#getParseInfo(com.ibm.datatools.dsoe.common.input.SQL,
	 * java.sql.Timestamp)
	 */
	public ParseInfo getParseInfo(SQL sql, Timestamp explainTimestamp)
	{

		int queryNo = 0;

		if (sql.getAttr("INSTID") != null)
		{
			queryNo = Integer.parseInt(sql.getAttr("INSTID").toString());
		}

		String methodName = "getParseInfo(SQL, Timestamp)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(this.className, methodName, "starts to  retrieve parse info for query " + queryNo);

		// SOURCE is cleared for the same reason and span as in getExplainInfo and restored in
		// finally.
		Object srcType = sql.getAttr("SOURCE");
		sql.setAttr("SOURCE", null);

		ParseInfo parseInfo = null;


		// An ExplainInfo already attached to the SQL is reused, so the statement is explained only
		// when none exists yet.
		ExplainInfo epInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());

		if (explainTimestamp == null)
		{
			explainTimestamp = (Timestamp) sql.getAttr("LAST_EXPLAIN_TS");
		}
		try
		{
			if (epInfo == null)
			{
				Explainer.explainSQL(con, sql, explainTimestamp, false);
				epInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
			}

			// Parsing needs explain data; if explaining produced none, null is returned.
			if (epInfo != null)
			{
				Parser.parseSQL(con, sql, explainTimestamp);
				parseInfo = (ParseInfo) sql.getInfo(ParseInfo.class.getName());
			}

		}
		catch (DataAccessException dae)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(dae, this.className, methodName, "fail to generate parseInfo xm for query: "
						+ sql.getAttr("INSTID"));
			}

			parseInfo = null;
		}
		catch (OSCSQLException sqle)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(sqle, this.className, methodName, "fail to generate parseInfo xm for query: "
						+ sql.getAttr("INSTID"));
			}

			parseInfo = null;
		}
		finally
		{
			sql.setAttr("SOURCE", srcType);
		}


		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(this.className, methodName, "succeeds to  retrieve parse info for query " + queryNo);

		return parseInfo;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#setExecutionCount(int, int)
	 */
	public void setExecutionCount(int queryInstanceId, int executionCount) throws DataAccessException, InSufficientPrivilegeException
	{
		String methodName = "setExecutionCount(int queryInstanceId, int executionCount)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(this.className, methodName, "starts to set execution count for query " + queryInstanceId);

		// The privilege check runs before any statement, so a refused user never changes a row.
		if (!checkUpdatePrivilege())
		{
			String[] token = {com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName(), this.name};
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512",
					token));

			// This is logged whatever the log and trace settings are.
			WCCConst.exceptionLogTrace(ispe, this.className, methodName, "user " + token[0] + " does not have the privilege to update workload "
					+ this.name + " description");
			throw ispe;
		}

		ParaType[] hvType = {ParaType.INTEGER, ParaType.INTEGER};
		// Execution count comes before the query id, and the insert below receives the same array,
		// so both statements must bind in this order.
		Object[] hvData = {new Integer(executionCount), new Integer(queryInstanceId)};
		int updateCount = 0;

		try
		{

			updateCount = executor.executeUpdate(2069, hvType, hvData);

			// no existing row was updated, so insert one
			if (updateCount == 0)
				executor.executeUpdate(3011, hvType, hvData);


		}

		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())

				WCCConst.exceptionLogTrace(cfe, this.className, methodName, "there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, this.className, methodName, "fail to update execution count for query " + queryInstanceId
						+ " because of JDBC error.");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}


		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(this.className, methodName, "succeeds to set execution count for query " + queryInstanceId);


	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#setAccumulatedCPUTime(int, float)
	 */
	public void setAccumulatedCPUTime(int queryInstanceId, float cpuTime) throws DataAccessException, InSufficientPrivilegeException
	{

		String methodName = "setAccumulatedCPUTime(int queryInstanceId, float cpuTime)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(this.className, methodName, "starts to set accumulated CPU time for query " + queryInstanceId);

		if (!checkUpdatePrivilege())
		{
			String[] token = {com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName(), this.name};
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512",
					token));

			WCCConst.exceptionLogTrace(ispe, this.className, methodName, "user " + token[0] + " does not have the privilege to update workload "
					+ this.name + " description");
			throw ispe;
		}

		ParaType[] updateCPUType = {ParaType.FLOAT, ParaType.FLOAT, ParaType.INTEGER};
		Object[] updateCPUData = {new Float(cpuTime), new Float(cpuTime), new Integer((queryInstanceId))};

		int updateCount = 0;
		int executionCount = 0;

		try
		{
			ParaType[] retrieveStatExecType = {ParaType.INTEGER};
			Object[] retrieveStatExecData = {new Integer((queryInstanceId))};

			ResultSet rs = executor.executeQuery(1017, retrieveStatExecType, retrieveStatExecData);
			// If the query returns several rows, the last STAT_EXEC read wins.
			while (rs.next())
			{
				executionCount = rs.getInt("STAT_EXEC");
			}
			rs.close();

			// STAT_EXEC of zero, or no row for the query, counts as one execution, so the stored
			// value is never a division by zero, which for a float would give Infinity or NaN
			// rather than throw.
			if (executionCount == 0)
				executionCount = 1;

			// update CPU_TIME
			updateCPUData[1] = new Float(cpuTime / executionCount);

			updateCount = executor.executeUpdate(2083, updateCPUType, updateCPUData);

			// When no row was updated, the insert reuses the same three parameters, so both
			// statements must take total, average and query id in this order.
			if (updateCount == 0)
				executor.executeUpdate(3002, updateCPUType, updateCPUData);

		}

		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())

				WCCConst.exceptionLogTrace(cfe, this.className, methodName, "there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, this.className, methodName, "fail to update accumulated CPU time for query " + queryInstanceId
						+ " because of JDBC error.");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, this.className, methodName, "fail to update accumulated CPU time for query " + queryInstanceId
						+ " because of JDBC error.");

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}


		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(this.className, methodName, "succeeds to set accumulated CPU time for query " + queryInstanceId);


	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#setAccumulatedElapseTime(int, float)
	 */
	public void setAccumulatedElapseTime(int queryInstanceId, float elapseTime) throws DataAccessException, InSufficientPrivilegeException
	{

		String methodName = "setAccumulatedElapseTime(int queryInstanceId, float elapseTime)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace(this.className, methodName, "starts to set accumulated elapse time for query " + queryInstanceId);
		}

		if (!checkUpdatePrivilege())
		{
			String[] token = {com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName(), this.name};
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512",
					token));

			WCCConst.exceptionLogTrace(ispe, this.className, methodName, "user " + token[0] + " does not have the privilege to update workload "
					+ this.name + " description");
			throw ispe;
		}

		ParaType[] updateETType = {ParaType.FLOAT, ParaType.FLOAT, ParaType.INTEGER};
		Object[] updateETData = {new Float(elapseTime), new Float(elapseTime), new Integer((queryInstanceId))};

		int updateCount = 0;

		int executionCount = 0;

		try
		{
			ParaType[] retrieveStatExecType = {ParaType.INTEGER};
			Object[] retrieveStatExecData = {new Integer((queryInstanceId))};

			ResultSet rs = executor.executeQuery(1017, retrieveStatExecType, retrieveStatExecData);
			while (rs.next())
			{
				executionCount = rs.getInt("STAT_EXEC");
			}
			rs.close();

			// As with CPU time, zero or missing STAT_EXEC becomes one; for example, elapseTime
			// 10.0 with STAT_EXEC 0 stores 10.0 and 10.0.
			if (executionCount == 0)
				executionCount = 1;

			// update ELAPSE_TIME
			updateETData[1] = new Float(elapseTime / executionCount);

			updateCount = executor.executeUpdate(2084, updateETType, updateETData);

			// Same update-then-insert pattern as for CPU time, with the same parameter order.
			if (updateCount == 0)
				executor.executeUpdate(3003, updateETType, updateETData);

		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())

				WCCConst.exceptionLogTrace(cfe, this.className, methodName, "there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, this.className, methodName, "fail to update accumulated elapse time for query " + queryInstanceId
						+ " because of JDBC error.");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, this.className, methodName, "fail to update accumulated elapse time for query " + queryInstanceId
						+ " because of JDBC error.");

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}


		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(this.className, methodName, "succeeds to set accumulated elapse time for query " + queryInstanceId);


	}

	/**
	 * Replaces this workload's table reference rows. Old rows are deleted before new ones are
	 * inserted, so a failure partway through can leave the old rows gone. Every failure is
	 * rethrown as DataAccessException.
	 */
	@Override
	public void gatherTableUsage() throws DataAccessException {
		String methodName = "gatherTableUsage()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(this.className, methodName,
					"starts to gather table reference on workload " + this.name);
		}

		try {
			// delete records of the workload
			ParaType[] reportType = new ParaType[] { ParaType.INTEGER,
					ParaType.INTEGER };
			// The second value is 1 here and 2 in gatherIndexUsage. The same pair feeds every
			// delete and the 1168 query.
			Object[] reportData = new Object[] { new Integer(this.id),
					new Integer(1) };
            if (this.isV8){
			    this.executor.executeUpdate(4109,
					reportType, reportData);			
			this.executor.executeUpdate(
					3014,
					reportType, reportData);
			this.executor.executeUpdate(
					3020,
					reportType, reportData);

			this.executor.executeUpdate(4110,
					reportType, reportData);

            // Mode 4 or lower takes the row-by-row path, and that path requires a V8CM executor.
            // Higher modes use the single statement 3022.
            int dbMode = ConnectionFactory.getDbMode(this.con);
			// read the catalog row by row and insert the table info in one batch
			if (dbMode <= 4){	
				ParaType[] reportType169 = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
				ParaType[] reportType3039 = new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
						ParaType.VARCHAR, ParaType.FLOAT, ParaType.FLOAT, ParaType.TIMESTAMP };
				ResultSet rs168 = executor.executeQuery(1168, reportType, reportData);				
				ResultSet rs169 = null;
				ArrayList al = new ArrayList();
				// For each table returned by 1168, query 1169 runs with that table's creator and
				// name. Every matching row adds exactly 8 values in the order of reportType3039,
				// so two rows give 16 values. The add order must match that type array.
				while (rs168.next()) {
					Object[] reportData169 = new Object[] { rs168.getString("CREATOR"), rs168.getString("NAME") };
					rs169 = executor.executeQuery(1169, reportType169, reportData169);
					while (rs169.next()) {
						al.add(new Integer(this.id));
						al.add(rs169.getString("NAME"));
						al.add(rs169.getString("CREATOR"));
						al.add(rs169.getString("DBNAME"));
						al.add(rs169.getString("TSNAME"));
						al.add(new Float(rs169.getFloat("CARDF")));
						al.add(new Float(rs169.getFloat("NPAGESF")));
						al.add(rs169.getTimestamp("STATSTIME"));
					}					
					rs169.close();					
				}
				rs168.close();
				// reportData is reused as the batch payload. If the catalog returns no rows, the
				// batch gets an empty array.
				reportData = al.toArray();
				((BatchStaticSQLExecutor) executor).executeBatchUpdate(3039, reportType3039, reportData);
				al.clear();reportData = null;
			} else {
				this.executor.executeUpdate(3022,reportType, reportData);				
			}
			
            } else{
			// The non-V8 path uses 4151 and 4152 in place of 4109 and 4110, and it always finishes
			// with 3022.
			this.executor.executeUpdate(4151,
						reportType, reportData);
			this.executor.executeUpdate(
					3014,
					reportType, reportData);
			this.executor.executeUpdate(
					3020,
					reportType, reportData);

			this.executor.executeUpdate(4152,
					reportType, reportData);
			this.executor.executeUpdate(3022,
					reportType, reportData);
            }
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, this.className,
						methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch(OSCSQLException ose){
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(
						ose,
						this.className,
						methodName,
						"fail to clear statement instance report on table for workload "
								+ this.name + " because of JDBC error.");
			}
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle){			
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(sqle, className, methodName,"fail to retrieve the data because of SQLException");
			}
			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(this.className, methodName,
					"succeeds to gather table reference on workload "
							+ this.name);
		}

	}

	/**
	 * Rebuilds the index reference rows. Each index gets one inserted row, with its column names
	 * joined by commas into the last value. Rows are written in batches of 100 indexes.
	 */
	@Override
	public void gatherIndexUsage() throws DataAccessException {
		String methodName = "gatherIndexUsage()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(this.className, methodName,
					"starts to gather index reference on workload " + this.name);
		}

		// gather index reference from index instance report
		// column list is delimited by comma and put into a string

		ParaType[] insertReportType = new ParaType[] { ParaType.INTEGER,
				ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.FLOAT, ParaType.FLOAT,
				ParaType.FLOAT, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.TIMESTAMP, ParaType.VARCHAR };
		Object[] insertReportData = null;
		List insertReportDataList = new ArrayList();
		try {
			int insertCount = 0;
			StringBuffer keys = new StringBuffer();
			String indexName = null;
			String indexCreator = null;
			ResultSet rs = null;
			ParaType[] reportType = new ParaType[] { ParaType.INTEGER,
					ParaType.INTEGER };
			Object[] reportData = new Object[] { new Integer(this.id),
					new Integer(2) };

			if (this.isV8) {
				this.executor.executeUpdate(4109,
						reportType, reportData);
				this.executor
						.executeUpdate(
								3019,
								reportType, reportData);
				this.executor
						.executeUpdate(
								3021,
								reportType, reportData);

				this.executor.executeUpdate(4111,
						reportType, reportData);
			} else {
				this.executor.executeUpdate(4151,
						reportType, reportData);
				this.executor
						.executeUpdate(
								3019,
								reportType, reportData);
				this.executor
						.executeUpdate(
								3021,
								reportType, reportData);

				this.executor.executeUpdate(4153,
						reportType, reportData);
			}
			// This uses the same mode split as gatherTableUsage, but here it also requires isV8.
			// Every other case reads 1030 directly with the workload parameters.
			if (this.isV8 && ConnectionFactory.getDbMode(this.con) <= 4){
				ParaType[] reportTypeIn = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR};
				ResultSet rsIn=null;
						
				ResultSet rsOut = executor.executeQuery(1167, reportType, reportData);
				
			
				while (rsOut.next()) {
					
					Object[] reportDataIn = new Object[] { rsOut.getString("CREATOR"),
							rsOut.getString("NAME") };
					// indexName, indexCreator and keys are not reset between tables, so grouping
					// carries across the outer loop. A pending index is written only when a
					// different index appears, or after rsOut is done.
					rsIn = executor.executeQuery(1030, reportTypeIn, reportDataIn);
					while (rsIn.next()) {
						{
							// Rows of one index must arrive one after another. If the same index
							// shows up again after a different one, it is written as a second row.
							if (indexCreator == null && indexName == null) {
								// first index of a table instance report
								indexName = rsIn.getString("NAME");
								indexCreator = rsIn.getString("CREATOR");
								// Only 11 of the 12 values are added here. The column list is
								// added when the index ends, so the list always ends with one
								// unfinished row.
								insertReportDataList.add(new Integer(this.id));
								insertReportDataList.add(indexName);
								insertReportDataList.add(indexCreator);
								insertReportDataList.add(rsIn.getString("TBNAME"));
								insertReportDataList.add(rsIn.getString("TBCREATOR"));
								insertReportDataList.add(new Float(rsIn.getFloat("FIRSTKEYCARDF")));
								insertReportDataList.add(new Float(rsIn.getFloat("FULLKEYCARDF")));
								insertReportDataList.add(new Float(rsIn.getFloat("CLUSTERRATIOF")));
								insertReportDataList.add(new Integer(rsIn.getInt("NLEAF")));
								insertReportDataList.add(new Integer(rsIn.getInt("NLEVELS")));
								insertReportDataList.add(rsIn.getTimestamp("STATSTIME"));
					
								keys.append(rsIn.getString("COLNAME"));
							} else {
								// the same index as previous one
								if (indexCreator.equals(rsIn.getString("CREATOR"))
										&& indexName.equals(rsIn.getString("NAME"))) {
									// append column name list
									keys.append(",").append(
											rsIn.getString("COLNAME"));
									
								} else {
									// end of last index
									if (keys.length() <= 1000) {
										// Column lists are cut to 1000 characters. For example, a
										// 1200-character list keeps only its first 1000.
										insertReportDataList
												.add(keys.toString());
									} else {
										insertReportDataList.add(keys
												.substring(0, 1000));
									}

									// The count goes up after the finished index's 12th value is
									// added and before the next index starts. A flush therefore
									// sends exactly 100 complete rows (1200 values), and the new
									// index then starts in the emptied list.
									if (++insertCount == 100) {
										insertReportData = insertReportDataList
												.toArray();						
											 {
											// Batch dispatch: V8 at mode 4 or lower uses the V8CM
											// executor, other V8 modes use the V8 executor, and
											// everything else uses the V9 executor. The casts fail
											// if the executor is of another type.
											if (this.isV8){
												if (ConnectionFactory.getDbMode(this.con) <= 4){												 
													((BatchStaticSQLExecutor) executor).executeBatchUpdate(
															3023, insertReportType, insertReportData);		
												} else {
													((BatchStaticSQLExecutor) executor).executeBatchUpdate(
															3023, insertReportType, insertReportData);													
												}
											} else{													
												((BatchStaticSQLExecutor) executor).executeBatchUpdate(
															3023, insertReportType, insertReportData);
											}										
										    
										}
										insertReportDataList.clear();insertReportData = null;										
																				
										insertCount = 0;
									}

									keys.delete(0, keys.length());
									indexName = rsIn.getString("NAME");
									indexCreator = rsIn.getString("CREATOR");
									insertReportDataList.add(new Integer(this.id));
									insertReportDataList.add(indexName);
									insertReportDataList.add(indexCreator);
									insertReportDataList.add(rsIn.getString("TBNAME"));
									insertReportDataList.add(rsIn.getString("TBCREATOR"));
									insertReportDataList.add(new Float(rsIn.getFloat("FIRSTKEYCARDF")));
									insertReportDataList.add(new Float(rsIn.getFloat("FULLKEYCARDF")));
									insertReportDataList.add(new Float(rsIn.getFloat("CLUSTERRATIOF")));
									insertReportDataList.add(new Integer(rsIn.getInt("NLEAF")));
									insertReportDataList.add(new Integer(rsIn.getInt("NLEVELS")));
									insertReportDataList.add(rsIn.getTimestamp("STATSTIME"));
									
									keys.append(rsIn.getString("COLNAME"));
								}
							}
						}
					}
					rsIn.close();
				}
				rsOut.close();
				// end of last index
				if (indexName != null) {
					if (keys.length() <= 1000) {
						insertReportDataList.add(keys.toString());
					} else {
						insertReportDataList.add(keys.substring(0, 1000));
					}
					insertReportData = insertReportDataList.toArray();
					
					{
						if (this.isV8){
							if (ConnectionFactory.getDbMode(this.con) <= 4){												 
								((BatchStaticSQLExecutor) executor).executeBatchUpdate(
										3023, insertReportType, insertReportData);
	
							} else {
								((BatchStaticSQLExecutor) executor).executeBatchUpdate(
										3023, insertReportType, insertReportData);												
							}
						} else{													
							((BatchStaticSQLExecutor) executor).executeBatchUpdate(
										3023, insertReportType, insertReportData);											
						}							   
					}						
				}
			
			} else {		
				rs = this.executor.executeQuery(1030,
						reportType, reportData);
				
				while (rs.next()) {
					if (indexCreator == null && indexName == null) {
						// first index of a table instance report
						indexName = rs.getString("NAME");
						indexCreator = rs.getString("CREATOR");
						insertReportDataList.add(new Integer(this.id));
						insertReportDataList.add(indexName);
						insertReportDataList.add(indexCreator);
						insertReportDataList.add(rs.getString("TBNAME"));
						insertReportDataList.add(rs.getString("TBCREATOR"));
						insertReportDataList.add(new Float(rs.getFloat("FIRSTKEYCARDF")));
						insertReportDataList.add(new Float(rs.getFloat("FULLKEYCARDF")));
						insertReportDataList.add(new Float(rs.getFloat("CLUSTERRATIOF")));
						insertReportDataList.add(new Integer(rs.getInt("NLEAF")));
						insertReportDataList.add(new Integer(rs.getInt("NLEVELS")));
						insertReportDataList.add(rs.getTimestamp("STATSTIME"));
						
						keys.append(rs.getString("COLNAME"));
					} else {
						// the same index as previous one
						if (indexCreator.equals(rs.getString("CREATOR"))
								&& indexName.equals(rs.getString("NAME"))) {
							// append column name list
							keys.append(",").append(
									rs.getString("COLNAME"));
							
						} else {
							// end of last index
							if (keys.length() <= 1000) {
								insertReportDataList
										.add(keys.toString());
							} else {
								insertReportDataList.add(keys
										.substring(0, 1000));
							}

							if (++insertCount == 100) {
								insertReportData = insertReportDataList
										.toArray();						
									// On this path the executor type is chosen by
									// WCCConst.isRealDB2V8 on the connection, not by the isV8
									// field.
									if (WCCConst.isRealDB2V8(this.con)) {
										if (ConnectionFactory.getDbMode(this.con) <= 4){												 
											((BatchStaticSQLExecutor) executor).executeBatchUpdate(
													3023, insertReportType, insertReportData);		
										} else {
											((BatchStaticSQLExecutor) executor).executeBatchUpdate(
													3023, insertReportType, insertReportData);													
										}
									} else{													
										((BatchStaticSQLExecutor) executor).executeBatchUpdate(
													3023, insertReportType, insertReportData);
									}										
								    
								
								insertReportDataList.clear();insertReportData = null;										
																		
								insertCount = 0;
							}

							keys.delete(0, keys.length());
							indexName = rs.getString("NAME");
							indexCreator = rs.getString("CREATOR");
							insertReportDataList.add(new Integer(this.id));
							insertReportDataList.add(indexName);
							insertReportDataList.add(indexCreator);
							insertReportDataList.add(rs.getString("TBNAME"));
							insertReportDataList.add(rs.getString("TBCREATOR"));
							insertReportDataList.add(new Float(rs.getFloat("FIRSTKEYCARDF")));
							insertReportDataList.add(new Float(rs.getFloat("FULLKEYCARDF")));
							insertReportDataList.add(new Float(rs.getFloat("CLUSTERRATIOF")));
							insertReportDataList.add(new Integer(rs.getInt("NLEAF")));
							insertReportDataList.add(new Integer(rs.getInt("NLEVELS")));
							insertReportDataList.add(rs.getTimestamp("STATSTIME"));
							
							keys.append(rs.getString("COLNAME"));
						}
					}
				}
				// end of last index
				if (indexName != null) {
					if (keys.length() <= 1000) {
						insertReportDataList.add(keys.toString());
					} else {
						insertReportDataList.add(keys.substring(0, 1000));
					}
					insertReportData = insertReportDataList.toArray();
					
					if (WCCConst.isRealDB2V8(this.con)) {
						if (ConnectionFactory.getDbMode(this.con) <= 4){												 
							((BatchStaticSQLExecutor) executor).executeBatchUpdate(
									3023, insertReportType, insertReportData);

						} else {
							((BatchStaticSQLExecutor) executor).executeBatchUpdate(
									3023, insertReportType, insertReportData);												
						}
					} else{													
						((BatchStaticSQLExecutor) executor).executeBatchUpdate(
									3023, insertReportType, insertReportData);											
					}							   
					
								
				}

				rs.close();
			}

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, this.className,
						methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(
						ose,
						this.className,
						methodName,
						"fail to clear statement instance report on index for workload "
								+ this.name + " because of JDBC error.");
			}
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(
						sqle,
						this.className,
						methodName,
						"fail to clear statement instance report on index for workload "
								+ this.name + " because of JDBC error.");
			}
			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		}		

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(this.className, methodName,
					"succeeds to gather index reference on workload "
							+ this.name);
		}

	}	

	/**
	 * Puts the object back in its initial state for reuse. Fields return to defaults, every source
	 * is dropped through SourceFactory before the map is cleared, and the executor is handed back
	 * to SQLExecutorFactory.
	 */
	public void reset() {
		String methodName = "reset()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(this.className, methodName,
					"starts to reset the workload " + this.name);
		}

		this.id = 0;
		this.name = null;
		this.description = null;
		this.status = WorkloadStatusType.DEFINED;
		this.explainStatus = ExplainStatusType.NONE;
		this.owner = null;
		this.analyzeCount = 0;
		this.isV8 = true;
		this.isV8CM = false;

		// Sources are dropped while iterating the keys. The map is cleared only after the loop, so
		// the iterator's map is not changed under it.
		Set keys = this.sources.keySet();
		Iterator iterator = keys.iterator();
		while (iterator.hasNext()) {
			SourceFactory.drop((SourceImpl) this.sources.get(iterator.next()));
		}
		this.sources.clear();

		// release the static SQL executor
		SQLExecutorFactory.releaseSQLExecutor(this.executor);

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(this.className, methodName,
					"succeeds to reset the workload " + this.name);
		}

	}	

	/**
	 * Re-keys a source after its name changed: it is removed under srcName and added back through
	 * addSource. An unknown name does nothing.
	 */
	void refreshSourceName(String srcName) {
		SourceImpl src = (SourceImpl) sources.remove(srcName);
		if (src != null)
			addSource(src);
	}

	public StaticSQLExecutor getExecutor() {
		return this.executor;
	}

	/**
	 * A failed refresh is only logged, so this returns the last known status instead of throwing.
	 */
	@Override
	public ExplainStatusType getExplainStatus() throws DataAccessException {
		final String methodName = "getExplainStatus()";

		try {
			refreshStatus();
		} catch (DataAccessException dae) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(dae, this.className,
						methodName, "fail to refresh workload " + this.name
								+ " status.");
			}
		}

		return this.explainStatus;
	}

	/**
	 * Runs the statement-level updates 2085 to 2089 in this order, then 2090 for the workload
	 * itself. With workloadOnly set, only 2090 runs. Returns true only when 2086 changed at least
	 * one row.
	 */
	public boolean setExplainStatus(boolean workloadOnly)
			throws DataAccessException {
		final String methodName = "setExplainStatus()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(this.className, methodName,
					"starts to set workload " + this.name + " explain status");
		}
		boolean explained = false;

		try {
			if (!workloadOnly) {
				ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER,
						ParaType.INTEGER };
				// Only the first value changes between statements. The id and the NONE value in
				// the third slot stay fixed.
				Object[] hvData = {
						ExplainStatusType.NONE.toInt(),
						new Integer(this.id),
						ExplainStatusType.NONE.toInt() };
				this.executor.executeUpdate(
						2085, hvType, hvData);
	
				hvData[0] = ExplainStatusType.FULL.toInt();
				int count = this.executor.executeUpdate(
						2086, hvType, hvData);
				if (count > 0)
					explained = true;
	
				hvData[0] = ExplainStatusType.FULL.toInt();
				this.executor.executeUpdate(
						2087, hvType,
						hvData);
	
				hvData[0] = ExplainStatusType.EXTERNAL.toInt();
				this.executor.executeUpdate(
						2088, hvType, hvData);
				hvData[0] = ExplainStatusType.PLAN.toInt();
				this.executor.executeUpdate(
						2089, hvType,
						hvData);
			}
			ParaType[] updateWorkloadStatusType = { ParaType.INTEGER };
			Object[] updateWorkloadStatusData = { new Integer(this.id) };
			this.executor.executeUpdate(
					2090,
					updateWorkloadStatusType, updateWorkloadStatusData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, this.className,
						methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(
						ose,
						this.className,
						methodName,
						"fail to set explain status for workload "
								+ this.name + " because of JDBC error.");
			}
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(this.className, methodName,
					"starts to set workload " + this.name + " explain status");
		}

		return explained;
	}

	/**
	 * Get the monitor type of the workload. A workload may contain multiple
	 * sources with different monitoring types. If the monitoring sources
	 * contain both normal and exception monitoring, the workload is MIXED; if
	 * only normal, it is NORMAL; if only exception, it is EXCEPTION; otherwise
	 * NONE. The scan stops at the first source that is not a monitor source.
	 */
	@Override
	public MonitorType getMonitorType() throws DataAccessException, ResourceNotFoundException {
		String methodName = "getMonitorType()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to get the monitor type of workload " + this.name);

		MonitorType monitorType = MonitorType.NONE;
		// Called for its effect on the sources map before the scan; its return value is not used.
		this.getSources();

		Set sourceNames = sources.keySet();
		Iterator iterator = sourceNames.iterator();
		String sourceName = null;
		SourceImpl source = null;

		WCCFilterImpl filter = null;
		Map conditionMap = null;

		boolean normal = false;
		boolean exception = false;

		while (iterator.hasNext()) {
			sourceName = (String) iterator.next();
			source = (SourceImpl) this.sources.get(sourceName);

			// HashMap iteration order is unspecified, so which sources are examined before this
			// break depends on hash order, not on the order the sources were added.
			if (source.getType() != SourceType.MONITOR) {
				break;
			}

			filter = (WCCFilterImpl) source.getFilter();
			conditionMap = filter.getConditionMap();

			// Only the string form of NORMAL's code counts as normal; every other MONITOR_TYPE
			// value sets the exception flag.
			if (conditionMap.get("MONITOR_TYPE").equals(String.valueOf(MonitorType.NORMAL.toInt()))) {
				normal = true;
			} else {
				exception = true;
			}
		}

		// The two flags map to the result as: neither gives NONE, only exception gives EXCEPTION,
		// only normal gives NORMAL, and both give MIXED.
		if (!normal) {
			if (exception) {
				monitorType = MonitorType.EXCEPTION;
			} else {
				monitorType = MonitorType.NONE;
			}
		} else {
			if (exception) {
				monitorType = MonitorType.MIXED;
			} else {
				monitorType = MonitorType.NORMAL;
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "starts to get the monitor type of workload " + this.name);

		return monitorType;
	}

	/**
	 * Enable all the monitoring sources associated with the workload.
	 */
	@Override
	public void enableMonitor() throws DataAccessException, InSufficientPrivilegeException,
			ResourceNotFoundException {
		String methodName = "enableMonitor()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to enable monitor workload: " + this.name);

		this.getSources();

		Set sourceNames = sources.keySet();
		Iterator iterator = sourceNames.iterator();
		String sourceName = null;
		SourceImpl source = null;

		// Sources are processed one at a time. If one throws, the sources already handled keep
		// their new state and the rest are not touched.
		while (iterator.hasNext()) {
			sourceName = (String) iterator.next();
			source = (SourceImpl) this.sources.get(sourceName);

			source.enableMonitor();
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to enable monitor workload: " + this.name);
	}

	/**
	 * Disable all the monitoring sources associated with the workload.
	 */
	@Override
	public void disableMonitor() throws DataAccessException, InSufficientPrivilegeException,
			ResourceNotFoundException {
		String methodName = "disableMonitor()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to disable monitor workload: " + this.name);

		this.getSources();

		Set sourceNames = sources.keySet();
		Iterator iterator = sourceNames.iterator();
		String sourceName = null;
		SourceImpl source = null;

		while (iterator.hasNext()) {
			sourceName = (String) iterator.next();
			source = (SourceImpl) this.sources.get(sourceName);

			source.disableMonitor();
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to disable monitor workload: " + this.name);
	}

	/**
	 * Check if all the associated monitoring sources are enabled. If all the
	 * monitoring sources are enabled, return true; otherwise, return false.
	 */
	@Override
	public boolean isMonitorEnabled() throws DataAccessException, ResourceNotFoundException {
		String methodName = "isMonitorEnabled()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to check whether the monitor workload is enabled");

		// Starts true, so a workload with no sources reports monitoring as enabled.
		boolean isMonitorEnabled = true;

		this.getSources();

		Set sourceNames = sources.keySet();
		Iterator iterator = sourceNames.iterator();
		String sourceName = null;
		SourceImpl source = null;

		while (iterator.hasNext()) {
			sourceName = (String) iterator.next();
			source = (SourceImpl) this.sources.get(sourceName);

			// Stops at the first disabled source. Sources after it are not queried.
			if (!source.isMonitorEnabled()) {
				isMonitorEnabled = false;
				break;
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to check whether the monitor workload is enabled");

		return isMonitorEnabled;
	}

	/**
	 * Acquire the monitoring status from the first monitor source of the
	 * workload. If the workload has no monitor source, START_PENDING is
	 * returned.
	 */
	@Override
	public MonitorStatusType getMonitorStatus() throws ResourceNotFoundException, DataAccessException {
		String methodName = "getMonitorStatus()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to get the monitor status of workload: " + this.name);

		// Stays START_PENDING when the workload has no source of type MONITOR, including when it
		// has no sources at all.
		MonitorStatusType monitorStatus = MonitorStatusType.START_PENDING;

		this.getSources();

		Set sourceNames = sources.keySet();
		Iterator iterator = sourceNames.iterator();
		String sourceName = null;
		SourceImpl source = null;

		// "First" monitor source means first in HashMap iteration order. With several monitor
		// sources, which status is returned is not fixed by insertion order.
		while (iterator.hasNext()) {
			sourceName = (String) iterator.next();
			source = (SourceImpl) this.sources.get(sourceName);

			if (source.getType() == SourceType.MONITOR) {
				monitorStatus = source.getMonitorStatus();
				break;
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to get the monitor status of workload: " + this.name);

		return monitorStatus;
	}

	/**
	 * Get the accumulated CPU time contributed by the SQL statements executed
	 * in the whole workload which is associated with the current object.
	 * 
	 * @throws DataAccessException
	 */
	@Override
	public float getWorkloadAccumulatedCPUTime() throws DataAccessException {
		String methodName = "getWorkloadAccumulatedCPUTime()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"starts to get the accumulated CPU time for the entire workload " + this.name);

		float accumulatedCPUTime = 0;

		// execute the SQL to get the information
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(this.id) };
		ResultSet rs;
		try {
			rs = executor.executeQuery(1150, hvType, hvData);
			// If the query returns several rows, the value from the last row wins. If it returns
			// none, the result stays 0. Per JDBC, getFloat returns 0 for SQL NULL, so a missing
			// total also reads as 0.
			while (rs.next()) {
				accumulatedCPUTime = rs.getFloat(1);
			}
			// Closed only on the success path. When an exception is thrown, the result set is left
			// to the executor or the driver.
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to retrieve the accumulated CPU time for the entire workload because of JDBC error.");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						"fail to retrieve the accumulated CPU time for the entire workload because of JDBC error.");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to get the accumulated CPU time for the entire workload");

		return accumulatedCPUTime;
	}

	/**
	 * Get the total elapse time contributed by the SQL statements executed in
	 * the whole workload which is associated with the current object.
	 * 
	 * @throws DataAccessException
	 */
	@Override
	public float getWorkloadAccumulatedElapseTime() throws DataAccessException {
		String methodName = "getWorkloadAccumulatedElapseTime()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"starts to get the accumulated elapse time for the entire workload " + this.name);

		float accumulatedElapseTime = 0;

		// execute the SQL to get the information
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(this.id) };
		ResultSet rs;
		try {
			rs = executor.executeQuery(1151, hvType, hvData);
			// The last row wins and no rows leaves 0. A SQL NULL elapsed time also reads as 0
			// through getFloat.
			while (rs.next()) {
				accumulatedElapseTime = rs.getFloat(1);
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to retrieve the accumulated elapse time for the entire workload because of JDBC error.");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						"fail to retrieve the accumulated elapse time for the entire workload because of JDBC error.");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to get the accumulated elapse time for the entire workload");

		return accumulatedElapseTime;
	}

	/**
	 * Get total execution count of SQL statements executed in the whole
	 * workload which is associated with the current object.
	 * 
	 * @throws DataAccessException
	 */
	@Override
	public int getWorkloadAccumulatedExecutionCount() throws DataAccessException {
		String methodName = "getWorkloadAccumulatedExecutionCount()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"starts to get the accumulated execution count for the entire workload " + this.name);

		int executionCount = 0;

		// execute the SQL to get the information
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(this.id) };
		ResultSet rs;
		try {
			rs = executor.executeQuery(1149, hvType, hvData);
			// The last row wins and no rows leaves 0. getInt returns 0 for SQL NULL, so an absent
			// count reads as 0.
			while (rs.next()) {
				executionCount = rs.getInt(1);
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to retrieve the accumulated execution count for the entire workload because of JDBC error.");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						"fail to retrieve the accumulated execution count for the entire workload because of JDBC error.");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to get the accumulated execution count for the entire workload");

		return executionCount;
	}

	/**
	 * Get the timestamps of the object run-time information collected for the
	 * given statement instance. On V8 nothing is queried. If no object
	 * run-time info is collected, the returned list is empty.
	 * 
	 * @param sql
	 *            - the SQL statement represent by SQL statement object
	 * @return List<Timestamp> - a list of timestamp of the object run-time
	 *         information collection
	 */
	@Override
	public List listObjectRuntimeInfoTimestamp(SQL sql) throws DataAccessException {
		String methodName = "listObjectRuntimeInfoTimestamp(SQL sql)";

		int instanceId = 0;
		// A missing INSTID leaves the instance id at 0. A value whose text is not an integer makes
		// parseInt throw NumberFormatException before any logging.
		if (sql.getAttr("INSTID") != null) {
			instanceId = Integer.parseInt(sql.getAttr("INSTID").toString());
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"starts to list the object runtime info timestamp for query " + instanceId);

		List objectRuntimeInfoTimestamps = new ArrayList();

		// isV8 starts as true and nothing shown here changes it. In that state no query runs and
		// the empty list is returned.
		if (!isV8) {
			// execute the SQL to get the timestamps
			ParaType[] hvType = { ParaType.INTEGER };
			Object[] hvData = { new Integer(instanceId) };
			ResultSet rs;
			try {
				rs = executor.executeQuery(1124, hvType, hvData);
				while (rs.next()) {
					// Timestamps are added in the order the result set returns them. No sorting
					// happens here.
					objectRuntimeInfoTimestamps.add(rs.getTimestamp(1));
				}
				rs.close();
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(ose, className, methodName,
							"fail to retrieve object runtime info timestamp for query " + instanceId
									+ " because of JDBC error.");
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			} catch (SQLException sqle) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(sqle, className, methodName,
							"fail to retrieve object runtime info timestamp for query " + instanceId
									+ " because of JDBC error.");
				throw new DataAccessException(sqle, new OSCMessage("14010102"));
			}

		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to list the object runtime info timestamp");

		return objectRuntimeInfoTimestamps;
	}

	/**
	 * Verify whether the CPU information is complete.
	 * 
	 * @return blCPUAvailable - returns true if the CPU information is complete
	 *         and returns false otherwise
	 * @throws DataAccessException
	 */
	@Override
	public boolean isCPUTimeAvailable() throws DataAccessException {
		String methodName = "isCPUTimeAvailable()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to checks whether the CPU information is complete");

		boolean blCPUAvailable = true;

		// case 1 if the workload is a defined workload, we consider that the
		// workload does not contain CPU information.
		if (status != WorkloadStatusType.DEFINED) {
			// case 2 use the workload ID to look for incomplete CPU information,
			// then store the result as the workload's CPU complete indicator
			ParaType[] hvType = { ParaType.INTEGER, ParaType.CHAR };
			// The second value "N" is the filter for the lookup. Any row it returns marks the CPU
			// information as incomplete.
			Object[] hvData = { new Integer(this.id), "N" };
			ResultSet rs;
			try {
				rs = executor.executeQuery(1091, hvType, hvData);
				while (rs.next()) {
					blCPUAvailable = false;
				}
				rs.close();
				// The same hvData array is reused for the update, so the parameter order (id,
				// flag) and hvType must match both statements. Each call therefore writes the Y/N
				// result back, not just reads it.
				hvData[1] = blCPUAvailable ? "Y" : "N";
				executor.executeUpdate(2092, hvType, hvData);
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");
				}
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(ose, className, methodName,
							"checks whether the CPU information is complete for workload " + this.name
									+ " because of JDBC error.");
				}
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			} catch (SQLException sqle) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(sqle, className, methodName,
							"checks whether the CPU information is complete for workload " + this.name
									+ " because of JDBC error.");
				}
				throw new DataAccessException(sqle, new OSCMessage("14010102"));
			}
		} else {
			blCPUAvailable = false;
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to checks whether the CPU information is complete: " + blCPUAvailable);

		return blCPUAvailable;
	}

	/**
	 * Returns the stored counter without touching the database. No method shown here changes it
	 * from 0.
	 */
	@Override
	public int getAnalysisCount() {
		return analyzeCount;
	}

	/**
	 * Get the SQL statement count in the current workload.
	 * 
	 * @return query count
	 * @throws DataAccessException
	 */
	@Override
	public int getQueryCount() throws DataAccessException {
		String methodName = "getQueryCount()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to get query count in workload " + name);

		int queryCount = 0;

		// execute the SQL to get the query count
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(id) };
		ResultSet rs;
		try {
			rs = executor.executeQuery(1147, hvType, hvData);
			// The last row's count is kept. An empty result or a NULL count gives 0.
			while (rs.next()) {
				queryCount = rs.getInt(1);
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to get query count in workload " + name);
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						"fail get query count in workload " + name);
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to get query count in workload " + this.name + " "
					+ queryCount);

		return queryCount;
	}

	/**
	 * The explain info of a statement as the explain task explained it: the statement's explain of
	 * that task (DSN_WCC_STMT_INFO), null if the task did not explain it.
	 */
	public ExplainInfo getExplainInfoByTaskId(SQL sql, int taskId) {
		return getExplainInfoByTaskId(sql, taskId, -1);
	}

	/**
	 * As getExplainInfoByTaskId(SQL, int), of the statement's explain information of this type only
	 * (DSN_WCC_STMT_INFO.TYPE); a negative type takes any.
	 */
	public ExplainInfo getExplainInfoByTaskId(SQL sql, int taskId, int infoType) {
		String methodName = "getExplainInfoByTaskId(SQL sql, int taskId, int infoType)";
		if (sql == null || sql.getAttr("INSTID") == null)
			return null;
		Timestamp explainTime = null;
		try {
			PreparedStatement ps = con.prepareStatement("SELECT MAX(EXPLAIN_TIME) FROM DB2OSC.DSN_WCC_STMT_INFO WHERE INSTID = ? AND TASKID = ?"
					+ (infoType < 0 ? "" : " AND TYPE = ?"));
			ps.setInt(1, Integer.parseInt(sql.getAttr("INSTID").toString()));
			ps.setInt(2, taskId);
			if (infoType >= 0)
				ps.setInt(3, infoType);
			ResultSet rs = ps.executeQuery();
			if (rs.next())
				explainTime = rs.getTimestamp(1);
			rs.close();
			ps.close();
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to find the explain of task " + taskId
						+ " for query " + sql.getAttr("INSTID"));
			return null;
		}
		return explainTime == null ? null : getExplainInfo(sql, explainTime);
	}

	/**
	 * The ID of the workload's last explain task (its explain task of the highest ID), 0 if it was
	 * never explained.
	 */
	public Integer getLastExplainTaskId() throws DataAccessException {
		String methodName = "getLastExplainTaskId()";
		int taskId = 0;
		try {
			PreparedStatement ps = con.prepareStatement("SELECT MAX(TASKID) FROM DB2OSC.DSN_WCC_TASKS WHERE WLID = ? AND TYPE = ?");
			ps.setInt(1, id);
			ps.setInt(2, TaskType.EXPLAIN.toInt());
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				taskId = rs.getInt(1);
			}
			rs.close();
			ps.close();
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						"fail to get the last explain task of workload " + name);
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		return taskId;
	}

	/**
	 * Get the count of SQL statements lacking full EXPLAIN information in the
	 * current workload.
	 * 
	 * @return query count
	 * @throws DataAccessException
	 */
	@Override
	public int getQueryCountLackFullExplainInfo() throws DataAccessException {
		String methodName = "getQueryCountLackFullExplainInfo()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"starts to get query count lack full explain information in workload " + name);

		int queryCount = 0;

		// execute the SQL to get the query count
		ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER };
		// The second host variable is FULL's integer code, which the query compares against each
		// statement's explain status. It is autoboxed to match the INTEGER type declared in
		// hvType.
		Object[] hvData = { new Integer(id), ExplainStatusType.FULL.toInt() };

		ResultSet rs;
		try {
			rs = executor.executeQuery(1109, hvType, hvData);
			// The last row's count is kept. An empty result or a NULL count gives 0.
			while (rs.next()) {
				queryCount = rs.getInt(1);
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to get query count in workload " + name);
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						"fail get query count in workload " + name);
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to get query count lack full explain information in workload " + this.name + " "
							+ queryCount);

		return queryCount;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @throws IllegalArgumentException
	 */
	@Override
	public SQLCollection getStatements(final Connection conLocal, final List conditions,
			final List reportOrder, final int stmtNumber) throws DataAccessException,
			ResourceNotFoundException, InSufficientPrivilegeException, IllegalArgumentException
	{
		String methodName = "getStatements(Connection con, List conditions)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace(className, methodName, "starts to retrieve queries already captured by workload "
					+ name);
		}
		boolean isV10 = WCCConst.isDB2V10(conLocal);

		getSources();
		boolean isV8CMLocal = false;
		try
		{
			if (ConnectionFactory.getDbMode(conLocal) <= 4)
			{
				if (WCCConst.isRealDB2V8(conLocal))
				{
					isV8CMLocal = true;
				}
			}
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to check if the database connection is V8CM");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		boolean monitorWorkload = false;
		if (getMonitorType() != MonitorType.NONE)
			monitorWorkload = true;

		StringBuffer reportSQL = new StringBuffer();
		// conditions for the aggregated branch of the union query
		StringBuffer reportSQLB = new StringBuffer();
		List objectReport = new ArrayList();
		List accessPathReport = new ArrayList();
		List costReport = new ArrayList();
		boolean noTb = false;

		Iterator conditionIterator = conditions.iterator();
		ReportCondition condition = null;
		ReportCondition dbCondition = null;
		ReportCondition tsCondition = null;

		while (conditionIterator.hasNext())
		{
			condition = (ReportCondition) conditionIterator.next();

			if (isV8CMLocal)
			{
				if (condition.getReportType() == ReportType.STMT_OBJECT_DB
						|| condition.getReportType() == ReportType.STMT_OBJECT_TS
						|| condition.getReportType() == ReportType.STMT_OBJECT_TB
						|| condition.getReportType() == ReportType.STMT_OBJECT_TBC)
				{
					if (condition.getReportType() == ReportType.STMT_OBJECT_DB)
						dbCondition = condition;

					if (condition.getReportType() == ReportType.STMT_OBJECT_TS)
						tsCondition = condition;

					if (condition.getReportType() == ReportType.STMT_OBJECT_TB
							&& condition.isValidReportCondition())
					{
						objectReport.add(condition);
					}

					if (condition.getReportType() == ReportType.STMT_OBJECT_TBC
							&& condition.isValidReportCondition())
					{
						objectReport.add(condition);
					}
				}
				else if (condition.isValidReportCondition())
				{
					if (condition.getReportCategory().equals("OBJECT"))
					{
						objectReport.add(condition);
					}
					else if (condition.getReportCategory().equals("ACCESS_PATH"))
					{
						accessPathReport.add(condition);
					}
					else if (condition.getReportCategory().equals("COST"))
					{
						costReport.add(condition);
					}
				}
				else
				{
					String token[] = { "REPORT TYPE" };
					OSCMessage message = new OSCMessage("14011007", token);
					IllegalArgumentException iae = new IllegalArgumentException(
							message.getEnglishString());
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionLogTrace(iae, className, methodName,
								"fail to generate workload statements report.");
					}
					throw iae;
				}
			}
			else
			{
				if (condition.isValidReportCondition())
				{
					if (condition.getReportCategory().equals("OBJECT"))
					{
						objectReport.add(condition);
						if (condition.getReportType() == ReportType.STMT_OBJECT_DB)
							dbCondition = condition;
						if (condition.getReportType() == ReportType.STMT_OBJECT_TS)
							tsCondition = condition;
					}
					else if (condition.getReportCategory().equals("ACCESS_PATH"))
					{
						accessPathReport.add(condition);
					}
					else if (condition.getReportCategory().equals("COST"))
					{
						costReport.add(condition);
					}
				}
				else
				// invalid condition
				{
					String token[] = { "REPORT TYPE" };
					OSCMessage message = new OSCMessage("14011007", token);

					IllegalArgumentException iae = new IllegalArgumentException(
							message.getEnglishString());
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionLogTrace(iae, className, methodName,
								"fail to generate workload statements report.");
					}
					throw iae;
				}
			}
		}

		// on V8 compatibility mode, DB/TS conditions are resolved into lists of table names
		if (isV8CMLocal)
		{
			StringBuffer tbName = new StringBuffer();
			ParaType[] hvType =
			{ ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
					ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
					ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
					ParaType.VARCHAR };
			Object[] hvData = new Object[10];
			ResultSet rs = null;
			String operator = null;

			try
			{
				if (dbCondition != null)
				{
					operator = dbCondition.getOperator();
					if (operator.equalsIgnoreCase("="))
					{
						hvData[0] = dbCondition.getValue();
						rs = executor.executeQuery(1002, hvType, hvData);
						while (rs.next())
						{
							if (tbName.length() == 0)
								tbName.append(rs.getString("NAME").trim());
							else
								tbName.append(",").append(rs.getString("NAME").trim());
						}

						rs.close();
						hvData[0] = null;
					}
					else if (operator.equalsIgnoreCase("LIKE"))
					{
						hvData[0] = dbCondition.getValue();
						rs = executor.executeQuery(1003, hvType, hvData);
						while (rs.next())
						{
							if (tbName.length() == 0)
								tbName.append(rs.getString("NAME").trim());
							else
								tbName.append(",").append(rs.getString("NAME").trim());
						}
						rs.close();
						hvData[0] = null;
					}
					else if (operator.equalsIgnoreCase("IN"))
					{
						StringTokenizer st = new StringTokenizer(dbCondition.getValue(), ",");
						int dbNameCount = 0;
						// names are queried in batches of ten host variables
						while (st.hasMoreTokens())
						{
							hvData[dbNameCount] = st.nextToken();
							dbNameCount++;
							if (dbNameCount == 10)
							{
								rs = executor.executeQuery(1002, hvType,
										hvData);
								while (rs.next())
								{
									if (tbName.length() == 0)
										tbName.append(rs.getString("NAME").trim());
									else
										tbName.append(",").append(rs.getString("NAME").trim());
								}
								rs.close();
								dbNameCount = 0;
								Arrays.fill(hvData, " ");
							}

						}

						if (dbNameCount > 0)
						{
							rs = executor.executeQuery(1002, hvType,
									hvData);
							while (rs.next())
							{
								if (tbName.length() == 0)
									tbName.append(rs.getString("NAME").trim());
								else
									tbName.append(",").append(rs.getString("NAME").trim());
							}
							rs.close();
						}
					}

					if (tbName.length() > 0)
					{
						ReportCondition newTbCondition = new ReportCondition(
								ReportType.STMT_OBJECT_TB, "IN", tbName.toString());
						newTbCondition.isValidReportCondition();
						objectReport.add(newTbCondition);

					}
					else
					{
						noTb = true;
					}

				}
				tbName = new StringBuffer();
				if (!noTb)
				{
					Arrays.fill(hvData, " ");
					if (tsCondition != null)
					{
						operator = tsCondition.getOperator();
						if (operator.equalsIgnoreCase("="))
						{
							hvData[0] = tsCondition.getValue();
							rs = executor.executeQuery(1004, hvType,
									hvData);
							while (rs.next())
							{
								if (tbName.length() == 0)
									tbName.append(rs.getString("NAME").trim());
								else
									tbName.append(",").append(rs.getString("NAME").trim());
							}

							rs.close();
							hvData[0] = null;
						}
						else if (operator.equalsIgnoreCase("LIKE"))
						{
							hvData[0] = tsCondition.getValue();
							rs = executor.executeQuery(1005, hvType,
									hvData);
							while (rs.next())
							{
								if (tbName.length() == 0)
									tbName.append(rs.getString("NAME").trim());
								else
									tbName.append(",").append(rs.getString("NAME").trim());
							}
							rs.close();
							hvData[0] = null;
						}
						else if (operator.equalsIgnoreCase("IN"))
						{
							StringTokenizer st = new StringTokenizer(tsCondition.getValue(), ",");
							int dbNameCount = 0;
							// names are queried in batches of ten host variables
							while (st.hasMoreTokens())
							{
								hvData[dbNameCount] = st.nextToken();
								dbNameCount++;
								if (dbNameCount == 10)
								{
									rs = executor.executeQuery(1004,
											hvType, hvData);
									while (rs.next())
									{
										if (tbName.length() == 0)
											tbName.append(rs.getString("NAME").trim());
										else
											tbName.append(",").append(rs.getString("NAME").trim());
									}
									rs.close();
									dbNameCount = 0;
									Arrays.fill(hvData, " ");
								}

							}

							if (dbNameCount > 0)
							{
								rs = executor.executeQuery(1004, hvType,
										hvData);
								while (rs.next())
								{
									if (tbName.length() == 0)
										tbName.append(rs.getString("NAME").trim());
									else
										tbName.append(",").append(rs.getString("NAME").trim());
								}
								rs.close();
							}
						}

						if (tbName.length() > 0)
						{
							ReportCondition newTbCondition = new ReportCondition(
									ReportType.STMT_OBJECT_TB, "IN", tbName.toString());
							newTbCondition.isValidReportCondition();
							objectReport.add(newTbCondition);
						}
						else
						{
							noTb = true;
						}
					}
				}

			}
			catch (OSCSQLException ose)
			{
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionLogTrace(ose, className, methodName,
							"fail to get table names on V8CM");
				}
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
			catch (ConnectionFailException cfe)
			{
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionLogTrace(cfe, className, methodName,
							"fail to get table names on V8CM");
				}
				throw new DataAccessException(cfe, new OSCMessage("14010102"));
			}
			catch (SQLException sqle)
			{
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionLogTrace(sqle, className, methodName,
							"fail to get table names on V8CM");
				}
				throw new DataAccessException(sqle, new OSCMessage("14010102"));
			}

		}// v8
		reportSQL.append(" WLID = " + id + " ");

		if (noTb)
			reportSQL.append(" AND 1=0 ");

		// combine all kind of conditions

		if (!objectReport.isEmpty())
		{
			conditionIterator = objectReport.iterator();
			while (conditionIterator.hasNext())
			{
				condition = (ReportCondition) conditionIterator.next();
				reportSQL.append(" AND ").append(condition.getReportType()).append(" ").append(
						condition.getOperator()).append(" ").append(condition.getValue());
			}
		}

		boolean firstAPReport = true;

		if (!accessPathReport.isEmpty())
		{
			conditionIterator = accessPathReport.iterator();
			while (conditionIterator.hasNext())
			{
				condition = (ReportCondition) conditionIterator.next();
				if (firstAPReport)
				{
					firstAPReport = false;
					reportSQL.append(" AND (");

					if (condition.getReportType() == ReportType.STMT_ACCESSPATH_SORT)
					{
						reportSQL.append(condition.getValue());
					}
					else
					{
						reportSQL.append(condition.getReportType() + " " + condition.getOperator()
								+ " " + condition.getValue());
					}
				}
				else
				{
					if (condition.getReportType() == ReportType.STMT_ACCESSPATH_SORT)
					{
						reportSQL.append(" OR ").append(condition.getValue());
					}
					else
					{
						reportSQL.append(" OR ").append(condition.getReportType()).append(" ")
								.append(condition.getOperator()).append(" ").append(
										condition.getValue());
					}
				}
			}
		}

		if (!firstAPReport)
			reportSQL.append(" ) ");

		reportSQLB.append(reportSQL);
		if (!costReport.isEmpty())
		{
			conditionIterator = costReport.iterator();
			while (conditionIterator.hasNext())
			{
				condition = (ReportCondition) conditionIterator.next();

				if (condition.getReportType() == ReportType.STMT_ACCUM_EXEC && isV10)
				{
					reportSQL.append(" AND STAT_EXECB ").append(condition.getOperator())
							.append(" ").append(condition.getValue());
					reportSQLB.append(" AND R.STAT_EXECB ").append(condition.getOperator()).append(
							" ").append(condition.getValue());
				}
				else
				{

					reportSQL.append(" AND ").append(condition.getReportType()).append(" ").append(
							condition.getOperator()).append(" ")
							.append(condition.getValue());
					reportSQLB.append(" AND R.").append(condition.getReportType()).append(" ")
							.append(condition.getOperator()).append(
									" ").append(condition.getValue());

				}
			}
		}

		// get the workload size
		int workloadSize = 0;

		StaticSQLExecutor staExecutor = null;
		ParaType[] hvType =
		{ ParaType.INTEGER };
		Object[] hvData =
		{ new Integer(id) };

		ResultSet rs = null;

		try
		{
			staExecutor = WCCConst.newStaticSQLExecutor(conLocal);
			rs = staExecutor.executeQuery(1147, hvType, hvData);

			if (rs.next())
				workloadSize = rs.getInt(1);
			rs.close();
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled() || WCCConst.isLogEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to get the workload size because of jdbc error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (StaticSQLExecutorException e)
		{
			if (WCCConst.isTraceEnabled() || WCCConst.isLogEnabled())
				WCCConst.exceptionLogTrace(e, className, methodName,
						"fail to get the workload size because of JDBC error");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		}
		catch (SQLException e)
		{
			if (WCCConst.isTraceEnabled() || WCCConst.isLogEnabled())
				WCCConst.exceptionLogTrace(e, className, methodName,
						"fail to get the workload size because of JDBC error");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		}
		finally
		{
			if (staExecutor != null)
			{
				SQLExecutorFactory.releaseSQLExecutor(staExecutor);
			}
		}

		// only statement instances with a positive id are reported
		reportSQL.append(" AND V.INSTID > 0");
		reportSQLB.append(" AND V.INSTID > 0");

		// generate report order
		StringBuffer reportOrderClause = new StringBuffer();
		if (reportOrder != null && !reportOrder.isEmpty())
		{
			reportOrderClause.append(" ORDER BY ");
			Iterator reportOrderIterator = reportOrder.iterator();
			ReportCondition reportOrderCondition = null;
			boolean first = true;
			while (reportOrderIterator.hasNext())
			{
				reportOrderCondition = (ReportCondition) reportOrderIterator.next();
				if (!first)
					reportOrderClause.append(", ");

				reportOrderClause.append(reportOrderCondition.getReportType().toString()).append(
						" ").append(reportOrderCondition.getRhs()).append(" ");
				if (first)
					first = false;
			}
		}

		reportOrderClause.append(" OPTIMIZE FOR 100 ROWS");
		SQLCollection sqls = null;

		String sql;
		if (monitorWorkload)
		{
			sql = new StringBuilder()
					.append("SELECT V.SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, V.REOPT, V.PRIMAUTH, V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, V.BIND_CHOLD, V.CACHED_TS, V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, ")
					.append(
							"V.STAT_EXEC AS STAT_EXEC, V.STAT_GPAG AS STAT_GPAG, V.STAT_SYNR AS STAT_SYNR, V.STAT_WRIT AS STAT_WRIT, V.STAT_EROW AS STAT_EROW, V.STAT_PROW AS STAT_PROW, V.STAT_SORT AS STAT_SORT, V.STAT_INDX AS STAT_INDX, V.STAT_RSCN AS STAT_RSCN, V.STAT_PGRP AS STAT_PGRP, V.STAT_ELAP AS STAT_ELAP, V.STAT_CPU AS STAT_CPU, V.STAT_SUS_SYNIO AS STAT_SUS_SYNIO, V.STAT_SUS_LOCK AS STAT_SUS_LOCK, V.STAT_SUS_SWIT AS STAT_SUS_SWIT, V.STAT_SUS_GLCK AS STAT_SUS_GLCK, V.STAT_SUS_OTHR AS STAT_SUS_OTHR, V.STAT_SUS_OTHW AS STAT_SUS_OTHW, V.STAT_RIDLIMT AS STAT_RIDLIMT, V.STAT_RIDSTOR AS STAT_RIDSTOR, ")
					.append(
							"V.AVG_STAT_GPAG AS AVG_STAT_GPAG, V.AVG_STAT_SYNR AS AVG_STAT_SYNR, V.AVG_STAT_WRIT AS AVG_STAT_WRIT, V.AVG_STAT_EROW AS AVG_STAT_EROW, V.AVG_STAT_PROW AS AVG_STAT_PROW, V.AVG_STAT_SORT AS AVG_STAT_SORT, V.AVG_STAT_INDX AS AVG_STAT_INDX, V.AVG_STAT_RSCN AS AVG_STAT_RSCN, V.AVG_STAT_PGRP AS AVG_STAT_PGRP, V.AVG_STAT_ELAP AS AVG_STAT_ELAP, V.AVG_STAT_CPU AS AVG_STAT_CPU, V.AVG_STAT_SUS_SYNIO AS AVG_STAT_SUS_SYNIO, V.AVG_STAT_SUS_LOCK AS AVG_STAT_SUS_LOCK, V.AVG_STAT_SUS_SWIT AS AVG_STAT_SUS_SWIT, V.AVG_STAT_SUS_GLCK AS AVG_STAT_SUS_GLCK, V.AVG_STAT_SUS_OTHR AS AVG_STAT_SUS_OTHR, V.AVG_STAT_SUS_OTHW AS AVG_STAT_SUS_OTHW, V.AVG_STAT_RIDLIMT AS AVG_STAT_RIDLIMT, V.AVG_STAT_RIDSTOR AS AVG_STAT_RIDSTOR, V.EXCEPTION_COUNT, V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, V.METHOD ")
					.append("FROM DB2OSC.DSN_WCC_STMT_VIEW V ").append("WHERE V.SEQNO IS NULL AND  ")
					.append(reportSQL.toString())
					.append(" UNION ALL ")
					.append("SELECT V.SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, V.REOPT, V.PRIMAUTH, V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, V.BIND_CHOLD, V.CACHED_TS, V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, ")
					.append(
							"R.STAT_EXEC AS STAT_EXEC, R.STAT_GPAG AS STAT_GPAG, R.STAT_SYNR AS STAT_SYNR, R.STAT_WRIT AS STAT_WRIT, R.STAT_EROW AS STAT_EROW, R.STAT_PROW AS STAT_PROW, R.STAT_SORT AS STAT_SORT, R.STAT_INDX AS STAT_INDX, R.STAT_RSCN AS STAT_RSCN, R.STAT_PGRP AS STAT_PGRP, R.STAT_ELAP AS STAT_ELAP, R.STAT_CPU AS STAT_CPU, R.STAT_SUS_SYNIO AS STAT_SUS_SYNIO, R.STAT_SUS_LOCK AS STAT_SUS_LOCK, R.STAT_SUS_SWIT AS STAT_SUS_SWIT, R.STAT_SUS_GLCK AS STAT_SUS_GLCK, R.STAT_SUS_OTHR AS STAT_SUS_OTHR, R.STAT_SUS_OTHW AS STAT_SUS_OTHW, R.STAT_RIDLIMT AS STAT_RIDLIMT, R.STAT_RIDSTOR AS STAT_RIDSTOR, ")
					.append(
							"R.STAT_GPAG/R.STAT_EXEC AS AVG_STAT_GPAG, R.STAT_SYNR/R.STAT_EXEC AS AVG_STAT_SYNR, R.STAT_WRIT/R.STAT_EXEC AS AVG_STAT_WRIT, R.STAT_EROW/R.STAT_EXEC AS AVG_STAT_EROW, R.STAT_PROW/R.STAT_EXEC AS AVG_STAT_PROW, R.STAT_SORT/R.STAT_EXEC AS AVG_STAT_SORT, R.STAT_INDX/R.STAT_EXEC AS AVG_STAT_INDX, R.STAT_RSCN/R.STAT_EXEC AS AVG_STAT_RSCN, R.STAT_PGRP/R.STAT_EXEC AS AVG_STAT_PGRP, R.STAT_ELAP/R.STAT_EXEC AS AVG_STAT_ELAP, R.STAT_CPU/R.STAT_EXEC AS AVG_STAT_CPU, R.STAT_SUS_SYNIO/R.STAT_EXEC AS AVG_STAT_SUS_SYNIO, R.STAT_SUS_LOCK/R.STAT_EXEC AS AVG_STAT_SUS_LOCK, R.STAT_SUS_SWIT/R.STAT_EXEC AS AVG_STAT_SUS_SWIT, R.STAT_SUS_GLCK/R.STAT_EXEC AS AVG_STAT_SUS_GLCK, R.STAT_SUS_OTHR/R.STAT_EXEC AS AVG_STAT_SUS_OTHR, R.STAT_SUS_OTHW/R.STAT_EXEC AS AVG_STAT_SUS_OTHW, R.STAT_RIDLIMT/R.STAT_EXEC AS AVG_STAT_RIDLIMT, R.STAT_RIDSTOR/R.STAT_EXEC AS AVG_STAT_RIDSTOR, R.EXCEPTION_COUNT, ")
					.append("V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, V.METHOD")
					.append(" FROM DB2OSC.DSN_WCC_STMT_VIEW V, TABLE ( ")
					.append("SELECT SEQNO, MAX(INSTID) AS INSTID, SUM(STAT_EXEC) AS STAT_EXEC, SUM(STAT_GPAG) AS STAT_GPAG , ")
					.append(
							"SUM(STAT_SYNR) AS STAT_SYNR, SUM(STAT_WRIT) AS STAT_WRIT, SUM(STAT_EROW) AS STAT_EROW, SUM(STAT_PROW) AS STAT_PROW , ")
					.append(
							"SUM(STAT_SORT) AS STAT_SORT, SUM(STAT_INDX) AS STAT_INDX, SUM(STAT_RSCN) AS STAT_RSCN, SUM(STAT_PGRP) AS STAT_PGRP , ")
					.append(
							"SUM(STAT_ELAP) AS STAT_ELAP, SUM(STAT_CPU) AS STAT_CPU, SUM(STAT_SUS_SYNIO) AS STAT_SUS_SYNIO, SUM(STAT_SUS_LOCK) AS STAT_SUS_LOCK , ")
					.append(
							"SUM(STAT_SUS_SWIT) AS STAT_SUS_SWIT, SUM(STAT_SUS_GLCK) AS STAT_SUS_GLCK, SUM(STAT_SUS_OTHR) AS STAT_SUS_OTHR , ")
					.append(
							"SUM(STAT_SUS_OTHW) AS STAT_SUS_OTHW, SUM(STAT_RIDLIMT) AS STAT_RIDLIMT, SUM(STAT_RIDSTOR) AS STAT_RIDSTOR, SUM(EXCEPTION_COUNT) AS EXCEPTION_COUNT ")
					.append(" FROM TABLE")
					.append(
							"( SELECT DISTINCT SEQNO, INSTID,    STAT_EXEC  , STAT_GPAG    , STAT_SYNR    , STAT_WRIT    , STAT_EROW    , STAT_PROW    , STAT_SORT    , STAT_INDX    , STAT_RSCN    , STAT_PGRP   , STAT_ELAP    , STAT_CPU    , STAT_SUS_SYNIO    , STAT_SUS_LOCK    , STAT_SUS_SWIT    , STAT_SUS_GLCK    , STAT_SUS_OTHR    , STAT_SUS_OTHW    , STAT_RIDLIMT    , STAT_RIDSTOR    , EXCEPTION_COUNT")
					.append(" FROM DB2OSC.DSN_WCC_STMT_VIEW").append(" ) AS R2  ")
					.append("WHERE SEQNO IS NOT NULL GROUP BY SEQNO \t ) AS R ").append(
							"WHERE V.SEQNO IS NOT NULL AND V.INSTID = R.INSTID ").append(" AND ")
					.append(reportSQLB.toString()).append(reportOrderClause.toString()).toString();
			sqls = new WCCSQLCollectionImpl(this, workloadSize, null, null, conLocal, sql,
					stmtNumber);
		}
		else
		{
			StringBuffer sb = new StringBuffer();
			if (isV10)
			{
				sb.append("SELECT V.SRCTYPE AS SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, ")
						.append(
								"V.REOPT, V.PRIMAUTH, V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, V.BIND_CHOLD, V.CACHED_TS, ")
						.append(
								"V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, V.STAT_EXEC, V.STAT_GPAG, V.STAT_SYNR, V.STAT_WRIT, V.STAT_EROW, V.STAT_PROW, V.STAT_SORT, V.STAT_INDX, ")
						.append(
								"V.STAT_RSCN, V.STAT_PGRP, V.STAT_ELAP, V.STAT_CPU, V.STAT_SUS_SYNIO, V.STAT_SUS_LOCK, V.STAT_SUS_SWIT, V.STAT_SUS_GLCK, V.STAT_SUS_OTHR, ")
						.append(
								"V.STAT_SUS_OTHW, V.STAT_RIDLIMT, V.STAT_RIDSTOR, V.AVG_STAT_GPAG, V.AVG_STAT_SYNR, V.AVG_STAT_WRIT, V.AVG_STAT_EROW, V.AVG_STAT_PROW, ")
						.append(
								"V.AVG_STAT_SORT, V.AVG_STAT_INDX, V.AVG_STAT_RSCN, V.AVG_STAT_PGRP, V.AVG_STAT_ELAP, V.AVG_STAT_CPU, V.AVG_STAT_SUS_SYNIO, ")
						.append(
								"V.AVG_STAT_SUS_LOCK, V.AVG_STAT_SUS_SWIT, V.AVG_STAT_SUS_GLCK, V.AVG_STAT_SUS_OTHR, V.AVG_STAT_SUS_OTHW, V.AVG_STAT_RIDLIMT, ")
						.append(
								"V.AVG_STAT_RIDSTOR, V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, V.SEQNO , ")
						.append(
								"V.INST_GROUP_MEMBER AS GROUP_MEMBER, V.LITERAL_REPL, V.STAT_EXECB, V.STAT_GPAGB, V.STAT_SYNRB, V.STAT_WRITB, V.STAT_EROWB, V.STAT_PROWB, ")
						.append(
								"V.STAT_SORTB, V.STAT_INDXB, V.STAT_RSCNB, V.STAT_PGRPB, V.STAT_RIDLIMTB, V.STAT_RIDSTORB, V.STAT_SUS_LATCH, V.STAT_SUS_PLATCH, ")
						.append("V.STAT_SUS_DRAIN, V.STAT_SUS_CLAIM, V.STAT_SUS_LOG, V.STMT_TOKEN ");
			}
			else
			{
				sb.append("SELECT V.SRCTYPE AS SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, ")
						.append(
								"V.REOPT, V.PRIMAUTH, V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, V.BIND_CHOLD, V.CACHED_TS, ")
						.append(
								"V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, V.STAT_EXEC, V.STAT_GPAG, V.STAT_SYNR, V.STAT_WRIT, V.STAT_EROW, V.STAT_PROW, V.STAT_SORT, V.STAT_INDX, ")
						.append(
								"V.STAT_RSCN, V.STAT_PGRP, V.STAT_ELAP, V.STAT_CPU, V.STAT_SUS_SYNIO, V.STAT_SUS_LOCK, V.STAT_SUS_SWIT, V.STAT_SUS_GLCK, V.STAT_SUS_OTHR, ")
						.append(
								"V.STAT_SUS_OTHW, V.STAT_RIDLIMT, V.STAT_RIDSTOR, V.AVG_STAT_GPAG, V.AVG_STAT_SYNR, V.AVG_STAT_WRIT, V.AVG_STAT_EROW, V.AVG_STAT_PROW, ")
						.append(
								"V.AVG_STAT_SORT, V.AVG_STAT_INDX, V.AVG_STAT_RSCN, V.AVG_STAT_PGRP, V.AVG_STAT_ELAP, V.AVG_STAT_CPU, V.AVG_STAT_SUS_SYNIO, ")
						.append(
								"V.AVG_STAT_SUS_LOCK, V.AVG_STAT_SUS_SWIT, V.AVG_STAT_SUS_GLCK, V.AVG_STAT_SUS_OTHR, V.AVG_STAT_SUS_OTHW, V.AVG_STAT_RIDLIMT, ")
						.append(
								"V.AVG_STAT_RIDSTOR, V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, V.SEQNO, V.STMT_TOKEN ");

			}

			if (objectReport.isEmpty() && accessPathReport.isEmpty())
			{
				sb.append(" FROM DB2OSC.DSN_WCC_STMT_V2 V ").append("WHERE ");
			}
			else
			{
				sb.append(" FROM DB2OSC.DSN_WCC_STMT_VIEW V ").append("WHERE ");
			}

			sb.append(reportSQL);
			sb.append(reportOrderClause);
			sqls = new WCCSQLCollectionImpl(this, workloadSize, null, null, conLocal, sb
					.toString(), stmtNumber);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to retrieve queries already captured by workload " + name);
		}
		return sqls;
	}

    /*
     * Builds the collection of statements in the workload that have not yet been
     * explained, choosing the query text according to the monitoring mode and the
     * DB2 version.
     */
    @Override
    public SQLCollection getStatementsNotExplained(Connection conLocal, int stmtNumber) throws DataAccessException, ResourceNotFoundException, InSufficientPrivilegeException, IllegalArgumentException
    {

        // Entry and exit trace calls are guarded, so nothing is logged when tracing is off. The
        // exit trace is reached only if building the collection did not throw.
        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly(className, "getStatementsNotExplained", "Begin to get the unexplained statements in the workload.");

        // The size is read before the query is built and is handed to the collection in either
        // branch.
        int workloadSize = getWorkloadSize(conLocal, "getStatementsNotExplained");

        boolean monitorWorkload = false;
        // Any monitor type other than NONE selects the aggregating query.
        if (getMonitorType() != MonitorType.NONE)
        {// monitor workload
            monitorWorkload = true;
        }

        // Shared filter for both branches. It selects this workload's rows with a positive INSTID
        // and no METHOD, which is how unexplained statements are told apart. The leading space
        // matters because it is appended straight after "WHERE " or "AND ".
        String reportSQL = new StringBuilder(" WLID = ").append(id)
                .append(" AND V.INSTID > 0 AND V.METHOD IS NULL ").toString();

        // Both branches below assign this, so the method never returns null from here.
        SQLCollection sqls = null;

        //get the statements of the workload that have not been explained
        if (monitorWorkload)
        {
            // Monitored workloads need two SELECTs joined by UNION ALL, and both must list the
            // same columns in the same order. Rows without a SEQNO keep their stored statistics.
            // Rows with a SEQNO get statistics summed per SEQNO, and only the row whose INSTID
            // equals that group's highest INSTID is returned.
            sqls = new WCCSQLCollectionImpl(this, workloadSize, null, null, conLocal,
                    new StringBuilder("SELECT V.SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, V.REOPT, V.PRIMAUTH, V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, V.BIND_CHOLD, V.CACHED_TS, V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, ")
                            .append(
                                    "V.STAT_EXEC AS STAT_EXEC, V.STAT_GPAG AS STAT_GPAG, V.STAT_SYNR AS STAT_SYNR, V.STAT_WRIT AS STAT_WRIT, V.STAT_EROW AS STAT_EROW, V.STAT_PROW AS STAT_PROW, V.STAT_SORT AS STAT_SORT, V.STAT_INDX AS STAT_INDX, V.STAT_RSCN AS STAT_RSCN, V.STAT_PGRP AS STAT_PGRP, V.STAT_ELAP AS STAT_ELAP, V.STAT_CPU AS STAT_CPU, V.STAT_SUS_SYNIO AS STAT_SUS_SYNIO, V.STAT_SUS_LOCK AS STAT_SUS_LOCK, V.STAT_SUS_SWIT AS STAT_SUS_SWIT, V.STAT_SUS_GLCK AS STAT_SUS_GLCK, V.STAT_SUS_OTHR AS STAT_SUS_OTHR, V.STAT_SUS_OTHW AS STAT_SUS_OTHW, V.STAT_RIDLIMT AS STAT_RIDLIMT, V.STAT_RIDSTOR AS STAT_RIDSTOR, ")
                            .append(
                                    "V.AVG_STAT_GPAG AS AVG_STAT_GPAG, V.AVG_STAT_SYNR AS AVG_STAT_SYNR, V.AVG_STAT_WRIT AS AVG_STAT_WRIT, V.AVG_STAT_EROW AS AVG_STAT_EROW, V.AVG_STAT_PROW AS AVG_STAT_PROW, V.AVG_STAT_SORT AS AVG_STAT_SORT, V.AVG_STAT_INDX AS AVG_STAT_INDX, V.AVG_STAT_RSCN AS AVG_STAT_RSCN, V.AVG_STAT_PGRP AS AVG_STAT_PGRP, V.AVG_STAT_ELAP AS AVG_STAT_ELAP, V.AVG_STAT_CPU AS AVG_STAT_CPU, V.AVG_STAT_SUS_SYNIO AS AVG_STAT_SUS_SYNIO, V.AVG_STAT_SUS_LOCK AS AVG_STAT_SUS_LOCK, V.AVG_STAT_SUS_SWIT AS AVG_STAT_SUS_SWIT, V.AVG_STAT_SUS_GLCK AS AVG_STAT_SUS_GLCK, V.AVG_STAT_SUS_OTHR AS AVG_STAT_SUS_OTHR, V.AVG_STAT_SUS_OTHW AS AVG_STAT_SUS_OTHW, V.AVG_STAT_RIDLIMT AS AVG_STAT_RIDLIMT, V.AVG_STAT_RIDSTOR AS AVG_STAT_RIDSTOR, V.EXCEPTION_COUNT, V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, V.METHOD ")
                            .append("FROM DB2OSC.DSN_WCC_STMT_VIEW V WHERE ")
                            .append("V.SEQNO IS NULL AND  ").append(reportSQL).append(" UNION ALL ")
                            .append("SELECT V.SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, V.REOPT, V.PRIMAUTH, V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, V.BIND_CHOLD, V.CACHED_TS, V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, ")
                            .append("R.STAT_EXEC AS STAT_EXEC, R.STAT_GPAG AS STAT_GPAG, R.STAT_SYNR AS STAT_SYNR, R.STAT_WRIT AS STAT_WRIT, R.STAT_EROW AS STAT_EROW, R.STAT_PROW AS STAT_PROW, R.STAT_SORT AS STAT_SORT, R.STAT_INDX AS STAT_INDX, R.STAT_RSCN AS STAT_RSCN, R.STAT_PGRP AS STAT_PGRP, R.STAT_ELAP AS STAT_ELAP, R.STAT_CPU AS STAT_CPU, R.STAT_SUS_SYNIO AS STAT_SUS_SYNIO, R.STAT_SUS_LOCK AS STAT_SUS_LOCK, R.STAT_SUS_SWIT AS STAT_SUS_SWIT, R.STAT_SUS_GLCK AS STAT_SUS_GLCK, R.STAT_SUS_OTHR AS STAT_SUS_OTHR, R.STAT_SUS_OTHW AS STAT_SUS_OTHW, R.STAT_RIDLIMT AS STAT_RIDLIMT, R.STAT_RIDSTOR AS STAT_RIDSTOR, ")
                            .append("R.STAT_GPAG/R.STAT_EXEC AS AVG_STAT_GPAG, R.STAT_SYNR/R.STAT_EXEC AS AVG_STAT_SYNR, R.STAT_WRIT/R.STAT_EXEC AS AVG_STAT_WRIT, R.STAT_EROW/R.STAT_EXEC AS AVG_STAT_EROW, R.STAT_PROW/R.STAT_EXEC AS AVG_STAT_PROW, R.STAT_SORT/R.STAT_EXEC AS AVG_STAT_SORT, R.STAT_INDX/R.STAT_EXEC AS AVG_STAT_INDX, R.STAT_RSCN/R.STAT_EXEC AS AVG_STAT_RSCN, R.STAT_PGRP/R.STAT_EXEC AS AVG_STAT_PGRP, R.STAT_ELAP/R.STAT_EXEC AS AVG_STAT_ELAP, R.STAT_CPU/R.STAT_EXEC AS AVG_STAT_CPU, R.STAT_SUS_SYNIO/R.STAT_EXEC AS AVG_STAT_SUS_SYNIO, R.STAT_SUS_LOCK/R.STAT_EXEC AS AVG_STAT_SUS_LOCK, R.STAT_SUS_SWIT/R.STAT_EXEC AS AVG_STAT_SUS_SWIT, R.STAT_SUS_GLCK/R.STAT_EXEC AS AVG_STAT_SUS_GLCK, R.STAT_SUS_OTHR/R.STAT_EXEC AS AVG_STAT_SUS_OTHR, R.STAT_SUS_OTHW/R.STAT_EXEC AS AVG_STAT_SUS_OTHW, R.STAT_RIDLIMT/R.STAT_EXEC AS AVG_STAT_RIDLIMT, R.STAT_RIDSTOR/R.STAT_EXEC AS AVG_STAT_RIDSTOR, R.EXCEPTION_COUNT, V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, V.METHOD ")
                            .append("FROM DB2OSC.DSN_WCC_STMT_VIEW V, ")
                            .append("TABLE ( SELECT SEQNO, MAX(INSTID) AS INSTID, SUM(STAT_EXEC) AS STAT_EXEC, SUM(STAT_GPAG) AS STAT_GPAG ")
                            .append(", SUM(STAT_SYNR) AS STAT_SYNR, SUM(STAT_WRIT) AS STAT_WRIT, SUM(STAT_EROW) AS STAT_EROW, SUM(STAT_PROW) AS STAT_PROW ")
                            .append(", SUM(STAT_SORT) AS STAT_SORT, SUM(STAT_INDX) AS STAT_INDX, SUM(STAT_RSCN) AS STAT_RSCN, SUM(STAT_PGRP) AS STAT_PGRP ")
                            .append(", SUM(STAT_ELAP) AS STAT_ELAP, SUM(STAT_CPU) AS STAT_CPU, SUM(STAT_SUS_SYNIO) AS STAT_SUS_SYNIO, SUM(STAT_SUS_LOCK) AS STAT_SUS_LOCK ")
                            .append(", SUM(STAT_SUS_SWIT) AS STAT_SUS_SWIT, SUM(STAT_SUS_GLCK) AS STAT_SUS_GLCK, SUM(STAT_SUS_OTHR) AS STAT_SUS_OTHR ")
                            .append(", SUM(STAT_SUS_OTHW) AS STAT_SUS_OTHW, SUM(STAT_RIDLIMT) AS STAT_RIDLIMT, SUM(STAT_RIDSTOR) AS STAT_RIDSTOR, SUM(EXCEPTION_COUNT) AS EXCEPTION_COUNT ")
                            .append(" FROM TABLE( SELECT DISTINCT SEQNO, INSTID,    STAT_EXEC  , STAT_GPAG    , STAT_SYNR    , STAT_WRIT    , STAT_EROW    , STAT_PROW    , STAT_SORT    , STAT_INDX    , STAT_RSCN    , STAT_PGRP   , STAT_ELAP    , STAT_CPU    , STAT_SUS_SYNIO    , STAT_SUS_LOCK    , STAT_SUS_SWIT    , STAT_SUS_GLCK    , STAT_SUS_OTHR    , STAT_SUS_OTHW    , STAT_RIDLIMT    , STAT_RIDSTOR    , EXCEPTION_COUNT ")
                            .append("FROM DB2OSC.DSN_WCC_STMT_VIEW ) AS R2 ")
                            .append(" WHERE SEQNO IS NOT NULL GROUP BY SEQNO \t ) AS R WHERE V.SEQNO IS NOT NULL AND V.INSTID = R.INSTID  AND ")
                            .append(reportSQL).append(" OPTIMIZE FOR 100 ROWS").toString(), stmtNumber);
        }
        else
        {
            // Only unmonitored workloads check the DB2 version. The monitored branch always uses
            // the same query text.
            boolean isV10 = WCCConst.isDB2V10(conLocal);

            StringBuffer sb = new StringBuffer();
            if (isV10)
            {
                // The V10 query also returns GROUP_MEMBER, LITERAL_REPL, the B-suffixed
                // statistics, the latch/drain/claim/log suspensions and STMT_TOKEN, with SEQNO
                // placed before those extra columns.
                sb.append("SELECT V.SRCTYPE AS SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, ")
                        .append("V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, V.REOPT, V.PRIMAUTH, ")
                        .append("V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, ")
                        .append("V.BIND_CHOLD, V.CACHED_TS, V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, ")
                        .append("V.STAT_EXEC, V.STAT_GPAG, V.STAT_SYNR, V.STAT_WRIT, V.STAT_EROW, ")
                        .append("V.STAT_PROW, V.STAT_SORT, V.STAT_INDX, V.STAT_RSCN, V.STAT_PGRP, ")
                        .append("V.STAT_ELAP, V.STAT_CPU, V.STAT_SUS_SYNIO, V.STAT_SUS_LOCK, V.STAT_SUS_SWIT, ")
                        .append("V.STAT_SUS_GLCK, V.STAT_SUS_OTHR, V.STAT_SUS_OTHW, V.STAT_RIDLIMT, V.STAT_RIDSTOR, ")
                        .append("V.AVG_STAT_GPAG, V.AVG_STAT_SYNR, V.AVG_STAT_WRIT, V.AVG_STAT_EROW, V.AVG_STAT_PROW, ")
                        .append("V.AVG_STAT_SORT, V.AVG_STAT_INDX, V.AVG_STAT_RSCN, V.AVG_STAT_PGRP, ")
                        .append("V.AVG_STAT_ELAP, V.AVG_STAT_CPU, V.AVG_STAT_SUS_SYNIO, V.AVG_STAT_SUS_LOCK, ")
                        .append("V.AVG_STAT_SUS_SWIT, V.AVG_STAT_SUS_GLCK, V.AVG_STAT_SUS_OTHR, V.AVG_STAT_SUS_OTHW, ")
                        .append("V.AVG_STAT_RIDLIMT, V.AVG_STAT_RIDSTOR, V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, V.SEQNO ")
                        .append(", V.INST_GROUP_MEMBER AS GROUP_MEMBER, V.LITERAL_REPL, ")
                        .append("V.STAT_EXECB, V.STAT_GPAGB, V.STAT_SYNRB, V.STAT_WRITB, V.STAT_EROWB, ")
                        .append("V.STAT_PROWB, V.STAT_SORTB, V.STAT_INDXB, V.STAT_RSCNB, V.STAT_PGRPB, ")
                        .append("V.STAT_RIDLIMTB, V.STAT_RIDSTORB, V.STAT_SUS_LATCH, V.STAT_SUS_PLATCH, V.STAT_SUS_DRAIN, ")
                        .append("V.STAT_SUS_CLAIM, V.STAT_SUS_LOG, V.STMT_TOKEN ");
                sb.append(" FROM DB2OSC.DSN_WCC_STMT_VIEW V WHERE ");
            }
            else
            {
                // The pre-V10 query returns only the common columns, ending with SEQNO and
                // STMT_TOKEN.
                sb.append("SELECT V.SRCTYPE AS SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, ")
                        .append("V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, V.REOPT, V.PRIMAUTH, ")
                        .append("V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, ")
                        .append("V.BIND_CHOLD, V.CACHED_TS, V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, ")
                        .append("V.STAT_EXEC, V.STAT_GPAG, V.STAT_SYNR, V.STAT_WRIT, V.STAT_EROW, ")
                        .append("V.STAT_PROW, V.STAT_SORT, V.STAT_INDX, V.STAT_RSCN, V.STAT_PGRP, ")
                        .append("V.STAT_ELAP, V.STAT_CPU, V.STAT_SUS_SYNIO, V.STAT_SUS_LOCK, V.STAT_SUS_SWIT, ")
                        .append("V.STAT_SUS_GLCK, V.STAT_SUS_OTHR, V.STAT_SUS_OTHW, V.STAT_RIDLIMT, V.STAT_RIDSTOR, ")
                        .append("V.AVG_STAT_GPAG, V.AVG_STAT_SYNR, V.AVG_STAT_WRIT, V.AVG_STAT_EROW, V.AVG_STAT_PROW, ")
                        .append("V.AVG_STAT_SORT, V.AVG_STAT_INDX, V.AVG_STAT_RSCN, V.AVG_STAT_PGRP, ")
                        .append("V.AVG_STAT_ELAP, V.AVG_STAT_CPU, V.AVG_STAT_SUS_SYNIO, V.AVG_STAT_SUS_LOCK, ")
                        .append("V.AVG_STAT_SUS_SWIT, V.AVG_STAT_SUS_GLCK, V.AVG_STAT_SUS_OTHR, V.AVG_STAT_SUS_OTHW, ")
                        .append("V.AVG_STAT_RIDLIMT, V.AVG_STAT_RIDSTOR, V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, ")
                        .append("V.SEQNO, V.STMT_TOKEN ");
                sb.append(" FROM DB2OSC.DSN_WCC_STMT_VIEW V WHERE ");
            }
            sb.append(reportSQL);
            // This DB2 clause asks the optimizer to favour delivering the first 100 rows quickly.
            // It does not cap the number of rows returned.
            sb.append(" OPTIMIZE FOR 100 ROWS");
            // Both branches build the collection with the same workload size, connection and
            // stmtNumber. Only the query text differs.
            sqls = new WCCSQLCollectionImpl(this, workloadSize, null, null, conLocal, sb.toString(), stmtNumber);
        }

        if (WCCConst.isTraceEnabled())
            WCCConst.exitTraceOnly(className, "getStatementsNotExplained", "Succeeded to get the unexplained statements in the workload.");

        return sqls;
    }

	@Override
	public SQLCollection getStatementsNotExplained(Connection conLocal, Task task, int stmtNumber)
			throws DataAccessException, ResourceNotFoundException, InSufficientPrivilegeException,
			IllegalArgumentException {
		final String METHOD_NAME = "getStatementsNotExplained";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, METHOD_NAME,
					"Begin to get the unexplained statements in the workload.");
		}

		// This runs before the task status check, so a database failure surfaces as
		// DataAccessException even for a task that would return null.
		int workloadSize = getWorkloadSize(conLocal, METHOD_NAME);
		boolean monitorWorkload = false;
		// Any monitor type other than NONE switches to the union query that merges rows sharing a
		// SEQNO.
		if (getMonitorType() != MonitorType.NONE)
			monitorWorkload = true;

		// get the task schedule status
		TaskScheduleStatus taskStatus = (TaskScheduleStatus) task.getAdapter(TaskScheduleStatus.class);
		// Callers must handle null here, not an empty collection. The workload size query has
		// already run by this point.
		if (taskStatus == null) {
			return null;
		}

		// timestamp literal format depends on the DB2 mode
		SimpleDateFormat formater = null;
		// The formatted text is embedded inside TIMESTAMP('...'). V8 compatibility mode uses the
		// dash-and-dot form, and other modes use the space-and-colon form. A mismatched pattern
		// makes the literal unparsable for that server.
		if (this.isV8CM) {
			formater = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss");
		} else
			formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String startTime = formater.format(taskStatus.getStartTime());
		// Both bounds are inclusive, since the history check uses >= and <=. A history row
		// explained exactly at either bound still counts as explained and excludes the instance.
		String endTime = formater.format(taskStatus.getEndTime());
		// statement instances of this workload not explained during the task's time window
		final String reportSQL = new StringBuilder(" WLID = ").append(this.id)
				.append(" AND V.INSTID > 0 AND V.METHOD IS NULL ")
				.append(" AND V.INSTID IN ( ").append("\t\tSELECT  ")
				.append("\t\t      \tI.INSTID  ").append("\t\t\tFROM  ")
				.append("\t\t      \tDB2OSC.DSN_WCC_STMT_INSTS I ").append("\t\t\tWHERE  ")
				.append("\t\t      \tI.WLID=  ").append(this.id)
				.append("\t\t\tAND NOT EXISTS (SELECT H.INSTID FROM DB2OSC.DSN_WCC_EP_HISTORY H  ")
				.append("\t\t\t\t\t\t\tWHERE EXPLAIN_TIME>= TIMESTAMP('").append(startTime).append("') ")
				.append("\t\t\t\t\t\t\tAND EXPLAIN_TIME <= TIMESTAMP('").append(endTime).append("') ")
				.append("\t\t        \t\t\tAND\tI.INSTID=H.INSTID ").append("\t\t\t\t\t\t\t) ")
				.append("\t\t\t\t\t) ").toString();
		// reportSQL starts with a bare predicate, so each query below appends it straight after
		// WHERE or AND. In the monitored query it is applied twice, once per half of the union.
		SQLCollection sqls = null;
		if (monitorWorkload) {
			// Union of two halves. Rows with no SEQNO come straight from the view. Rows sharing a
			// SEQNO are merged into one: their distinct instance figures are summed and the
			// averages are recomputed as sum over STAT_EXEC. For example, instances with STAT_EXEC
			// 3 and 1 and STAT_CPU 6 and 2 give STAT_EXEC 4, STAT_CPU 8 and AVG_STAT_CPU 2.
			sqls = new WCCSQLCollectionImpl(
					this,
					workloadSize,
					null,
					null,
					conLocal,
					new StringBuilder(
							"SELECT V.SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, V.REOPT, V.PRIMAUTH, V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, V.BIND_CHOLD, V.CACHED_TS, V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, V.STAT_EXEC AS STAT_EXEC, V.STAT_GPAG AS STAT_GPAG, V.STAT_SYNR AS STAT_SYNR, V.STAT_WRIT AS STAT_WRIT, V.STAT_EROW AS STAT_EROW, V.STAT_PROW AS STAT_PROW, V.STAT_SORT AS STAT_SORT, V.STAT_INDX AS STAT_INDX, V.STAT_RSCN AS STAT_RSCN, V.STAT_PGRP AS STAT_PGRP, V.STAT_ELAP AS STAT_ELAP, V.STAT_CPU AS STAT_CPU, V.STAT_SUS_SYNIO AS STAT_SUS_SYNIO, V.STAT_SUS_LOCK AS STAT_SUS_LOCK, V.STAT_SUS_SWIT AS STAT_SUS_SWIT, V.STAT_SUS_GLCK AS STAT_SUS_GLCK, V.STAT_SUS_OTHR AS STAT_SUS_OTHR, V.STAT_SUS_OTHW AS STAT_SUS_OTHW, V.STAT_RIDLIMT AS STAT_RIDLIMT, V.STAT_RIDSTOR AS STAT_RIDSTOR, V.AVG_STAT_GPAG AS AVG_STAT_GPAG, V.AVG_STAT_SYNR AS AVG_STAT_SYNR, V.AVG_STAT_WRIT AS AVG_STAT_WRIT, V.AVG_STAT_EROW AS AVG_STAT_EROW, V.AVG_STAT_PROW AS AVG_STAT_PROW, V.AVG_STAT_SORT AS AVG_STAT_SORT, V.AVG_STAT_INDX AS AVG_STAT_INDX, V.AVG_STAT_RSCN AS AVG_STAT_RSCN, V.AVG_STAT_PGRP AS AVG_STAT_PGRP, V.AVG_STAT_ELAP AS AVG_STAT_ELAP, V.AVG_STAT_CPU AS AVG_STAT_CPU, V.AVG_STAT_SUS_SYNIO AS AVG_STAT_SUS_SYNIO, V.AVG_STAT_SUS_LOCK AS AVG_STAT_SUS_LOCK, V.AVG_STAT_SUS_SWIT AS AVG_STAT_SUS_SWIT, V.AVG_STAT_SUS_GLCK AS AVG_STAT_SUS_GLCK, V.AVG_STAT_SUS_OTHR AS AVG_STAT_SUS_OTHR, V.AVG_STAT_SUS_OTHW AS AVG_STAT_SUS_OTHW, V.AVG_STAT_RIDLIMT AS AVG_STAT_RIDLIMT, V.AVG_STAT_RIDSTOR AS AVG_STAT_RIDSTOR, V.EXCEPTION_COUNT, V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, V.METHOD FROM DB2OSC.DSN_WCC_STMT_VIEW V WHERE V.SEQNO IS NULL AND  ")
							.append(reportSQL)
							.append(" UNION ALL ")
							.append("SELECT V.SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, V.REOPT, V.PRIMAUTH, V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, V.BIND_CHOLD, V.CACHED_TS, V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, R.STAT_EXEC AS STAT_EXEC, R.STAT_GPAG AS STAT_GPAG, R.STAT_SYNR AS STAT_SYNR, R.STAT_WRIT AS STAT_WRIT, R.STAT_EROW AS STAT_EROW, R.STAT_PROW AS STAT_PROW, R.STAT_SORT AS STAT_SORT, R.STAT_INDX AS STAT_INDX, R.STAT_RSCN AS STAT_RSCN, R.STAT_PGRP AS STAT_PGRP, R.STAT_ELAP AS STAT_ELAP, R.STAT_CPU AS STAT_CPU, R.STAT_SUS_SYNIO AS STAT_SUS_SYNIO, R.STAT_SUS_LOCK AS STAT_SUS_LOCK, R.STAT_SUS_SWIT AS STAT_SUS_SWIT, R.STAT_SUS_GLCK AS STAT_SUS_GLCK, R.STAT_SUS_OTHR AS STAT_SUS_OTHR, R.STAT_SUS_OTHW AS STAT_SUS_OTHW, R.STAT_RIDLIMT AS STAT_RIDLIMT, R.STAT_RIDSTOR AS STAT_RIDSTOR, R.STAT_GPAG/R.STAT_EXEC AS AVG_STAT_GPAG, R.STAT_SYNR/R.STAT_EXEC AS AVG_STAT_SYNR, R.STAT_WRIT/R.STAT_EXEC AS AVG_STAT_WRIT, R.STAT_EROW/R.STAT_EXEC AS AVG_STAT_EROW, R.STAT_PROW/R.STAT_EXEC AS AVG_STAT_PROW, R.STAT_SORT/R.STAT_EXEC AS AVG_STAT_SORT, R.STAT_INDX/R.STAT_EXEC AS AVG_STAT_INDX, R.STAT_RSCN/R.STAT_EXEC AS AVG_STAT_RSCN, R.STAT_PGRP/R.STAT_EXEC AS AVG_STAT_PGRP, R.STAT_ELAP/R.STAT_EXEC AS AVG_STAT_ELAP, R.STAT_CPU/R.STAT_EXEC AS AVG_STAT_CPU, R.STAT_SUS_SYNIO/R.STAT_EXEC AS AVG_STAT_SUS_SYNIO, R.STAT_SUS_LOCK/R.STAT_EXEC AS AVG_STAT_SUS_LOCK, R.STAT_SUS_SWIT/R.STAT_EXEC AS AVG_STAT_SUS_SWIT, R.STAT_SUS_GLCK/R.STAT_EXEC AS AVG_STAT_SUS_GLCK, R.STAT_SUS_OTHR/R.STAT_EXEC AS AVG_STAT_SUS_OTHR, R.STAT_SUS_OTHW/R.STAT_EXEC AS AVG_STAT_SUS_OTHW, R.STAT_RIDLIMT/R.STAT_EXEC AS AVG_STAT_RIDLIMT, R.STAT_RIDSTOR/R.STAT_EXEC AS AVG_STAT_RIDSTOR, R.EXCEPTION_COUNT, V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, V.METHOD FROM DB2OSC.DSN_WCC_STMT_VIEW V, TABLE ( SELECT SEQNO, MAX(INSTID) AS INSTID, SUM(STAT_EXEC) AS STAT_EXEC, SUM(STAT_GPAG) AS STAT_GPAG , SUM(STAT_SYNR) AS STAT_SYNR, SUM(STAT_WRIT) AS STAT_WRIT, SUM(STAT_EROW) AS STAT_EROW, SUM(STAT_PROW) AS STAT_PROW , SUM(STAT_SORT) AS STAT_SORT, SUM(STAT_INDX) AS STAT_INDX, SUM(STAT_RSCN) AS STAT_RSCN, SUM(STAT_PGRP) AS STAT_PGRP , SUM(STAT_ELAP) AS STAT_ELAP, SUM(STAT_CPU) AS STAT_CPU, SUM(STAT_SUS_SYNIO) AS STAT_SUS_SYNIO, SUM(STAT_SUS_LOCK) AS STAT_SUS_LOCK , SUM(STAT_SUS_SWIT) AS STAT_SUS_SWIT, SUM(STAT_SUS_GLCK) AS STAT_SUS_GLCK, SUM(STAT_SUS_OTHR) AS STAT_SUS_OTHR , SUM(STAT_SUS_OTHW) AS STAT_SUS_OTHW, SUM(STAT_RIDLIMT) AS STAT_RIDLIMT, SUM(STAT_RIDSTOR) AS STAT_RIDSTOR, SUM(EXCEPTION_COUNT) AS EXCEPTION_COUNT  FROM TABLE( SELECT DISTINCT SEQNO, INSTID,    STAT_EXEC  , STAT_GPAG    , STAT_SYNR    , STAT_WRIT    , STAT_EROW    , STAT_PROW    , STAT_SORT    , STAT_INDX    , STAT_RSCN    , STAT_PGRP   , STAT_ELAP    , STAT_CPU    , STAT_SUS_SYNIO    , STAT_SUS_LOCK    , STAT_SUS_SWIT    , STAT_SUS_GLCK    , STAT_SUS_OTHR    , STAT_SUS_OTHW    , STAT_RIDLIMT    , STAT_RIDSTOR    , EXCEPTION_COUNT FROM DB2OSC.DSN_WCC_STMT_VIEW ) AS R2  WHERE SEQNO IS NOT NULL GROUP BY SEQNO \t ) AS R WHERE V.SEQNO IS NOT NULL AND V.INSTID = R.INSTID  AND ")
							.append(reportSQL).append(" OPTIMIZE FOR 100 ROWS").toString(),
					stmtNumber);
		} else {
			// In the unmonitored case there is no per-SEQNO merge. Every view row that matches is
			// returned. On V10 the extra group member, literal replacement and B-suffixed
			// statistics columns are also selected.
			boolean isV10 = WCCConst.isDB2V10(conLocal);
			StringBuffer sb = new StringBuffer();
			if (isV10) {
				sb.append("SELECT V.SRCTYPE AS SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, V.REOPT, V.PRIMAUTH, V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, V.BIND_CHOLD, V.CACHED_TS, V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, V.STAT_EXEC, V.STAT_GPAG, V.STAT_SYNR, V.STAT_WRIT, V.STAT_EROW, V.STAT_PROW, V.STAT_SORT, V.STAT_INDX, V.STAT_RSCN, V.STAT_PGRP, V.STAT_ELAP, V.STAT_CPU, V.STAT_SUS_SYNIO, V.STAT_SUS_LOCK, V.STAT_SUS_SWIT, V.STAT_SUS_GLCK, V.STAT_SUS_OTHR, V.STAT_SUS_OTHW, V.STAT_RIDLIMT, V.STAT_RIDSTOR, V.AVG_STAT_GPAG, V.AVG_STAT_SYNR, V.AVG_STAT_WRIT, V.AVG_STAT_EROW, V.AVG_STAT_PROW, V.AVG_STAT_SORT, V.AVG_STAT_INDX, V.AVG_STAT_RSCN, V.AVG_STAT_PGRP, V.AVG_STAT_ELAP, V.AVG_STAT_CPU, V.AVG_STAT_SUS_SYNIO, V.AVG_STAT_SUS_LOCK, V.AVG_STAT_SUS_SWIT, V.AVG_STAT_SUS_GLCK, V.AVG_STAT_SUS_OTHR, V.AVG_STAT_SUS_OTHW, V.AVG_STAT_RIDLIMT, V.AVG_STAT_RIDSTOR, V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, V.SEQNO "
						+ ", V.INST_GROUP_MEMBER AS GROUP_MEMBER, V.LITERAL_REPL, V.STAT_EXECB, V.STAT_GPAGB, V.STAT_SYNRB, V.STAT_WRITB, V.STAT_EROWB, V.STAT_PROWB, V.STAT_SORTB, V.STAT_INDXB, V.STAT_RSCNB, V.STAT_PGRPB, V.STAT_RIDLIMTB, V.STAT_RIDSTORB, V.STAT_SUS_LATCH, V.STAT_SUS_PLATCH, V.STAT_SUS_DRAIN, V.STAT_SUS_CLAIM, V.STAT_SUS_LOG, V.STMT_TOKEN "
						+ " FROM DB2OSC.DSN_WCC_STMT_VIEW V WHERE ");
			} else {
				sb.append("SELECT V.SRCTYPE AS SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, V.REOPT, V.PRIMAUTH, V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, V.BIND_CHOLD, V.CACHED_TS, V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, V.STAT_EXEC, V.STAT_GPAG, V.STAT_SYNR, V.STAT_WRIT, V.STAT_EROW, V.STAT_PROW, V.STAT_SORT, V.STAT_INDX, V.STAT_RSCN, V.STAT_PGRP, V.STAT_ELAP, V.STAT_CPU, V.STAT_SUS_SYNIO, V.STAT_SUS_LOCK, V.STAT_SUS_SWIT, V.STAT_SUS_GLCK, V.STAT_SUS_OTHR, V.STAT_SUS_OTHW, V.STAT_RIDLIMT, V.STAT_RIDSTOR, V.AVG_STAT_GPAG, V.AVG_STAT_SYNR, V.AVG_STAT_WRIT, V.AVG_STAT_EROW, V.AVG_STAT_PROW, V.AVG_STAT_SORT, V.AVG_STAT_INDX, V.AVG_STAT_RSCN, V.AVG_STAT_PGRP, V.AVG_STAT_ELAP, V.AVG_STAT_CPU, V.AVG_STAT_SUS_SYNIO, V.AVG_STAT_SUS_LOCK, V.AVG_STAT_SUS_SWIT, V.AVG_STAT_SUS_GLCK, V.AVG_STAT_SUS_OTHR, V.AVG_STAT_SUS_OTHW, V.AVG_STAT_RIDLIMT, V.AVG_STAT_RIDSTOR, V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, V.SEQNO, V.STMT_TOKEN  FROM DB2OSC.DSN_WCC_STMT_VIEW V WHERE ");
			}

			sb.append(reportSQL);
			// This DB2 clause favours returning the first rows quickly. It does not cap how many
			// rows come back.
			sb.append(" OPTIMIZE FOR 100 ROWS");

			// workloadSize and stmtNumber are handed through unchanged, and the query runs inside
			// the collection, not here.
			sqls = new WCCSQLCollectionImpl(this, workloadSize, null, null, conLocal, sb.toString(), stmtNumber);
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, METHOD_NAME,
					"Succeeded to get the unexplained statements in the workload.");
		}

		return sqls;
	}

	/**
	 * Counts the statements of this workload with static statement 1147, passing the workload id
	 * as its single INTEGER host variable. Returns 0 when the query yields no row. methodName is
	 * used only to label trace output.
	 */
	private int getWorkloadSize(Connection conLocal, String methodName) throws DataAccessException {
		int workloadSize = 0;
		StaticSQLExecutor staExecutor = null;
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(this.id) };
		try {
			staExecutor = WCCConst.newStaticSQLExecutor(conLocal);
			ResultSet rs = staExecutor.executeQuery(1147, hvType, hvData);
			if (rs.next())
				workloadSize = rs.getInt(1);
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, this.className, methodName, "there is no database connection");
			}
			// Only a lost connection maps to 14010101. Every SQL or executor failure below maps to
			// 14010102, so callers cannot tell those apart by message code.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, this.className, methodName,
						"fail to get the workload size because of jdbc error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (StaticSQLExecutorException e) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(e, this.className, methodName,
						"fail to get the workload size because of JDBC error");
			}
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (SQLException e) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(e, this.className, methodName,
						"fail to get the workload size because of JDBC error");
			}
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} finally {
			// The executor goes back to the factory on every path, including after a wrapped
			// exception is thrown.
			if (staExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(staExecutor);
		}
		return workloadSize;
	}

	/**
	 * Warnings gathered during export, for example "WARNING:NO_STMT" when a source has no
	 * statements.
	 */
	private ArrayList warningMessages = new ArrayList();

	/**
	 * Exports the statements of a source as XML text with the given granularity of runtime
	 * statistics and explain info.
	 * 
	 * @param srcID
	 *            the source ID of the source. If the srcID is 0, get statements of all sources.
	 * @param tmpDir
	 *            the temp directory without the end file.separator
	 */
	private void exportSrcStmts(StringBuffer sb, int srcID,
			STMTRuntimeInfoGranularityType rtg,
			com.ibm.datatools.dsoe.wcc.ExplainInfoGranularityType expg, String tmpDir)
			throws DataAccessException {
		// Appends one statement element per instance to sb. Explain and parse details are written
		// as files under tmpDir, and their names are placed in the XML.
		String methodName = "exportSrcStmts(StringBuffer sb,int srcID,STMTRuntimeInfoGranularityType rtg)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to export the statements of source " + srcID);
		}

		try {
			ResultSet insts = null;

			// srcID 0 means every source of this workload, so query 1187 is keyed by the workload
			// id. Any other value runs query 1170 for that single source.
			if (srcID == 0) {

				ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
				Object[] hvData = new Object[] { new Integer(id) };
				insts = executor.executeQuery(1187, hvType, hvData);

			} else {

				ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
				Object[] hvData = new Object[] { new Integer(srcID) };
				insts = executor.executeQuery(1170, hvType, hvData);

			}

			int instID = 0, textID = 0, transTID = 0;
			Timestamp last_explain_ts = null;
			boolean instExist = false;

			// The version is checked once before the loop, and every statement row uses that
			// result for the extra GROUP_MEMBER, LITERAL_REPL and STAT_*B attributes.
			boolean isV10 = WCCConst.isDB2V10(executor.getConnection());
			while (insts.next()) {
				instExist = true;
				// Attribute values are enclosed in single quotes. Text columns go through
				// replaceStringToXMLString first, while numeric, flag and timestamp columns are
				// appended unchanged.
				sb.append("<statement instid='");

				instID = insts.getInt("INSTID");
				sb.append(instID);
				sb.append("' stmt_text_id='");
				textID = insts.getInt("STMT_TEXT_ID");
				sb.append(textID);
				sb.append("' transform_text_id='");
				transTID = insts.getInt("TRANS_TID");
				sb.append(transTID);
				sb.append("' literals='");
				sb.append(XMLUtility.replaceStringToXMLString(insts
						.getString("LITERALS")));
				sb.append("' permanent='");
				sb.append(insts.getString("PERMANENT"));
				sb.append("' planname='");
				sb.append(XMLUtility.replaceStringToXMLString(insts
						.getString("PLANNAME")));
				sb.append("' collid='");
				sb.append(XMLUtility.replaceStringToXMLString(insts
						.getString("COLLID")));
				sb.append("' pkgname='");
				sb.append(XMLUtility.replaceStringToXMLString(insts
						.getString("PKGNAME")));
				sb.append("' version='");
				sb.append(XMLUtility.replaceStringToXMLString(insts
						.getString("VERSION")));
				sb.append("' sectnoi='");
				sb.append(insts.getInt("SECTNOI"));
				sb.append("' reopt='");
				sb.append(insts.getString("REOPT"));
				sb.append("' primauth='");
				sb.append(XMLUtility.replaceStringToXMLString(insts
						.getString("PRIMAUTH")));
				sb.append("' cursqlid='");
				sb.append(XMLUtility.replaceStringToXMLString(insts
						.getString("CURSQLID")));
				sb.append("' bind_iso='");
				sb.append(insts.getString("BIND_ISO"));
				sb.append("' bind_cdata='");
				sb.append(insts.getString("BIND_CDATA"));
				sb.append("' bind_dynrl='");
				sb.append(insts.getString("BIND_DYNRL"));
				sb.append("' bind_degree='");
				sb.append(insts.getString("BIND_DEGREE"));
				sb.append("' bind_sqlrl='");
				sb.append(insts.getString("BIND_SQLRL"));
				sb.append("' bind_chold='");
				sb.append(insts.getString("BIND_CHOLD"));
				sb.append("' cached_ts='");
				sb.append(insts.getTimestamp("CACHED_TS"));
				sb.append("' last_update_ts='");
				sb.append(insts.getTimestamp("LAST_UPDATE_TS"));
				sb.append("' last_explain_ts='");
				last_explain_ts = insts.getTimestamp("LAST_EXPLAIN_TS");
				sb.append(last_explain_ts);
				sb.append("' explain_status='");
				sb.append(insts.getInt("EXPLAIN_STATUS"));

				// This local shadows the isV8CM field, so the field is never consulted here. If
				// the version check throws OSCSQLException, the value stays false and stmt_token
				// is still written.
				boolean isV8CM = false;
				try {
					isV8CM = ConnectionFactory
							.isV8CM(executor.getConnection());
				} catch (OSCSQLException e) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(e, className,
								"setCacheAttributes", "failed to get db version");
					}
				}

				if (!isV8CM) {
					sb.append("' stmt_token='");
					sb.append(insts.getString("STMT_TOKEN"));
				}

				if (isV10) {
					sb.append("' GROUP_MEMBER='");
					sb.append(insts.getString("GROUP_MEMBER"));
					sb.append("' LITERAL_REPL='");
					sb.append(insts.getString("LITERAL_REPL"));
				}

				// This closes the statement start tag. The text, runtime and explain child
				// elements come after it, and the end tag follows them.
				sb.append("'>\n");

				// A text id of 0 means there is no stored text, so no lookup is made. Otherwise
				// query 1171 may write one statement_text element for each row it returns.
				if (textID != 0) {
					ParaType[] hvType1 = new ParaType[] { ParaType.INTEGER };
					Object[] hvData1 = new Object[] { new Integer(textID) };
					ResultSet stmtText = executor
							.executeQuery(1171, hvType1, hvData1);

					while (stmtText.next()) {
						sb.append("<statement_text stmt_text_id='");
						sb.append(textID);
						sb.append("' qualifier='");
						sb.append(XMLUtility
								.replaceStringToXMLString(stmtText
										.getString("QUALIFIER")));
						sb.append("' hashkey='");
						sb.append(stmtText.getInt("HASHKEY"));
						sb.append("' transformed_hashkey='");
						sb.append(stmtText.getInt("TRANS_HKEY"));
						sb.append("' stmt_length='");
						int stmt_length = stmtText.getInt("STMT_LENGTH");
						sb.append(stmt_length);
						sb.append("'>");
						String stmt_text = stmtText.getString("STMT_TEXT");
						// Text that does not fit in STMT_TEXT is read from STMT_TEXT_LONG. Either
						// value is escaped before it goes into the element body.
						if (stmt_text == null) {
							stmt_text = stmtText.getString("STMT_TEXT_LONG");
						}
						sb.append(XMLUtility
								.replaceStringToXMLString(stmt_text));
						sb.append("</statement_text>\n");

					}
					stmtText.close();
				}

				// The transformed text uses the same query 1171 as the original text, only keyed
				// by TRANS_TID. Its rows are written as transformed_stmt_text.
				if (transTID != 0) {
					ParaType[] hvType2 = new ParaType[] { ParaType.INTEGER };
					Object[] hvData2 = new Object[] { new Integer(transTID) };
					ResultSet stmtText = executor
							.executeQuery(1171, hvType2, hvData2);

					while (stmtText.next()) {
						sb.append("<transformed_stmt_text stmt_text_id='");
						sb.append(transTID);
						sb.append("' qualifier='");
						sb.append(XMLUtility
								.replaceStringToXMLString(stmtText
										.getString("QUALIFIER")));
						sb.append("' hashkey='");
						sb.append(stmtText.getInt("HASHKEY"));
						sb.append("' transformed_hashkey='");
						sb.append(stmtText.getInt("TRANS_HKEY"));
						sb.append("' stmt_length='");
						int stmt_length = stmtText.getInt("STMT_LENGTH");
						sb.append(stmt_length);
						sb.append("'>");
						String stmt_text = stmtText.getString("STMT_TEXT");
						if (stmt_text == null) {
							stmt_text = stmtText.getString("STMT_TEXT_LONG");
						}
						sb.append(XMLUtility
								.replaceStringToXMLString(stmt_text));
						sb.append("</transformed_stmt_text>\n");
					}
					stmtText.close();
				}

				// Runtime statistics are written only when the granularity is not NONE. Each row
				// of query 1017 becomes one self-closing statement_runtime element.
				if (rtg != STMTRuntimeInfoGranularityType.NONE) {

					ParaType[] hvType3 = new ParaType[] { ParaType.INTEGER };
					Object[] hvData3 = new Object[] { new Integer(instID) };
					ResultSet stmtRuntime = executor
							.executeQuery(1017, hvType3, hvData3);
					while (stmtRuntime.next()) {
						sb.append("<statement_runtime stat_exec='");
						sb.append(stmtRuntime.getInt("STAT_EXEC"));
						sb.append("' stat_gpag='");
						sb.append(stmtRuntime.getInt("STAT_GPAG"));
						sb.append("' stat_synr='");
						sb.append(stmtRuntime.getInt("STAT_SYNR"));
						sb.append("' stat_writ='");
						sb.append(stmtRuntime.getInt("STAT_WRIT"));
						sb.append("' stat_erow='");
						sb.append(stmtRuntime.getInt("STAT_EROW"));
						sb.append("' stat_prow='");
						sb.append(stmtRuntime.getInt("STAT_PROW"));
						sb.append("' stat_sort='");
						sb.append(stmtRuntime.getInt("STAT_SORT"));
						sb.append("' stat_indx='");
						sb.append(stmtRuntime.getInt("STAT_INDX"));
						sb.append("' stat_rscn='");
						sb.append(stmtRuntime.getInt("STAT_RSCN"));
						sb.append("' stat_pgrp='");
						sb.append(stmtRuntime.getInt("STAT_PGRP"));
						sb.append("' stat_elap='");
						sb.append(stmtRuntime.getFloat("STAT_ELAP"));
						sb.append("' stat_cpu='");
						sb.append(stmtRuntime.getFloat("STAT_CPU"));
						sb.append("' stat_sus_synio='");
						sb.append(stmtRuntime.getFloat("STAT_SUS_SYNIO"));
						sb.append("' stat_sus_lock='");
						sb.append(stmtRuntime.getFloat("STAT_SUS_LOCK"));
						sb.append("' stat_sus_swit='");
						sb.append(stmtRuntime.getFloat("STAT_SUS_SWIT"));
						sb.append("' stat_sus_glck='");
						sb.append(stmtRuntime.getFloat("STAT_SUS_GLCK"));
						sb.append("' stat_sus_othr='");
						sb.append(stmtRuntime.getFloat("STAT_SUS_OTHR"));
						sb.append("' stat_sus_othw='");
						sb.append(stmtRuntime.getFloat("STAT_SUS_OTHW"));
						sb.append("' stat_ridlimt='");
						sb.append(stmtRuntime.getInt("STAT_RIDLIMT"));
						sb.append("' stat_ridstor='");
						sb.append(stmtRuntime.getInt("STAT_RIDSTOR"));
						sb.append("' exception_count='");
						sb.append(stmtRuntime.getInt("EXCEPTION_COUNT"));
						sb.append("' begints='");
						sb.append(stmtRuntime.getTimestamp("BEGINTS"));
						sb.append("' endts='");
						sb.append(stmtRuntime.getTimestamp("ENDTS"));
						// The *B columns are read as long values and exist only on V10. Reading
						// them on an older level would fail on the missing columns.
						if (isV10) {
							sb.append("' STAT_EXECB='");
							sb.append(stmtRuntime.getLong("STAT_EXECB"));
							sb.append("' STAT_GPAGB='");
							sb.append(stmtRuntime.getLong("STAT_GPAGB"));
							sb.append("' STAT_SYNRB='");
							sb.append(stmtRuntime.getLong("STAT_SYNRB"));
							sb.append("' STAT_WRITB='");
							sb.append(stmtRuntime.getLong("STAT_WRITB"));
							sb.append("' STAT_EROWB='");
							sb.append(stmtRuntime.getLong("STAT_EROWB"));
							sb.append("' STAT_PROWB='");
							sb.append(stmtRuntime.getLong("STAT_PROWB"));
							sb.append("' STAT_SORTB='");
							sb.append(stmtRuntime.getLong("STAT_SORTB"));
							sb.append("' STAT_INDXB='");
							sb.append(stmtRuntime.getLong("STAT_INDXB"));
							sb.append("' STAT_RSCNB='");
							sb.append(stmtRuntime.getLong("STAT_RSCNB"));
							sb.append("' STAT_PGRPB='");
							sb.append(stmtRuntime.getLong("STAT_PGRPB"));
							sb.append("' STAT_RIDLIMTB='");
							sb.append(stmtRuntime.getLong("STAT_RIDLIMTB"));
							sb.append("' STAT_RIDSTORB='");
							sb.append(stmtRuntime.getLong("STAT_RIDSTORB"));
						}
						sb.append("'/>\n");
					}
					stmtRuntime.close();
				}

				if (expg != ExplainInfoGranularityType.NONE) {
					// Parse info is looked up only when at least one explain row was written; when
					// exportParseInfo then returns 0, buildExportParseInfo is called with the same
					// instance, timestamp and directory.
					int tempFileCount = exportExplainInfo(sb, instID,
							last_explain_ts, tmpDir);
					if (tempFileCount > 0) {
						tempFileCount = exportParseInfo(sb, instID,
								last_explain_ts, tmpDir);
						if (tempFileCount == 0) {
							buildExportParseInfo(sb, instID, last_explain_ts,
									tmpDir);
						}

					}
				}

				sb.append("</statement>\n");
			}
			insts.close();
			// A source with no statements is not an error. It only adds a "WARNING:NO_STMT" entry
			// to warningMessages.
			if (!instExist)
				warningMessages.add("WARNING:" + "NO_STMT");

		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled() || WCCConst.isLogEnabled()) {
				WCCConst.exceptionLogTrace(cfe, className, methodName,
						"there is no database connection");
			}

			// Connection failures map to message 14010101, and JDBC or SQL failures map to
			// 14010102.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to export the statement of source because of jdbc error");
			}

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {

			if (WCCConst.isTraceEnabled() || WCCConst.isLogEnabled()) {
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						"fail to retrieve workload information because of JDBC error");
			}

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to export the statements of source " + srcID);
		}
	}

	/**
	 * Exports the explain info for a statement as XML text
	 */
	private int exportExplainInfo(StringBuffer sb, int instID,
			Timestamp explainTS, String tempDir) throws DataAccessException {
		String methodName = "exportExplainInfo(StringBuffer sb,int instID)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to export explain info of inst" + instID);
		}
		new ArrayList();
		Blob blobObject = null;
		InputStream inTempXML = null;
		File subTempXML = null;
		FileOutputStream outTempXML = null;
		// Dashes, colons and spaces in the timestamp become dots, so "yyyy-mm-dd hh:mm:ss.fff"
		// turns into "yyyy.mm.dd.hh.mm.ss.fff". For instID 42 the name is
		// "epinfo_42.yyyy.mm.dd.hh.mm.ss.fff". A null timestamp gives "epinfo_42.null".
		String tempXMLFileName = "epinfo_"
				+ instID
				+ "."
				+ String.valueOf(explainTS).replaceAll("-", ".")
						.replaceAll(":", ".").replaceAll(" ", ".");
		int tempFileCount = 0;

		int c = 0;
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER,
				ParaType.INTEGER, ParaType.TIMESTAMP };
		// Query 1064 is filtered by instance, detail type and explain timestamp. Type 1 selects
		// explain details, and exportParseInfo uses type 2 with the same query.
		Object[] hvData = new Object[] { new Integer(instID), new Integer(1),
				explainTS };

		try {

			ResultSet rs = executor.executeQuery(1064, hvType, hvData);
			while (rs.next()) {
				tempFileCount++;
				sb.append("<explain_info instid='");
				sb.append(instID);
				sb.append("' type='1' explain_time='");
				sb.append(explainTS);
				sb.append("' seqno='");
				// The counter is incremented before use, so seqno and the file suffix start at 1
				// and match. The first row of instance 42 goes to "epinfo_42.<ts>_1".
				sb.append(tempFileCount);

				blobObject = rs.getBlob("DETAIL");
				inTempXML = blobObject.getBinaryStream();

				// write the explain detail into a temp file
				subTempXML = new File(tempDir + File.separator + tempXMLFileName + "_" + tempFileCount);

				outTempXML = new FileOutputStream(subTempXML);

				// The blob is copied one byte at a time until read returns -1. The file is closed
				// only when the copy finishes without an exception.
				while ((c = inTempXML.read()) != -1) {
					outTempXML.write(c);
				}
				outTempXML.flush();
				outTempXML.close();

				sb.append("' detail='");
				// Only the file name is written into the XML, not tempDir. A reader has to resolve
				// it against the same directory.
				sb.append(tempXMLFileName + "_" + tempFileCount);

				sb.append("' />\n");
			}
			rs.close();

		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to retrieve explain xml because of JDBC error");
			}

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} catch (FileNotFoundException fnfe) {

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(fnfe, className, methodName,
						"fail to get the xml from wcc tables.");
			}
		} catch (IOException ioe) {

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ioe, className, methodName,
						"fail to get the xml from wcc tables.");
			}
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to retrieve explain info for query " + instID
								+ " because of JDBC error");
			}

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to export explain info of inst" + instID);
		}

		return tempFileCount;
	}

	/**
	 * Exports the parse info for a statement as XML text
	 */
	private int exportParseInfo(StringBuffer sb, int instID,
			Timestamp explainTS, String tempDir) throws DataAccessException {
		String methodName = "exportParseInfo(StringBuffer sb,int instID)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to export parse info of inst" + instID);
		}
		new ArrayList();
		Blob blobObject = null;
		InputStream inTempXML = null;
		File subTempXML = null;
		FileOutputStream outTempXML = null;
		// The name follows the same rule as the explain files, with a "parseInfo_" prefix. For
		// instID 42 the first file is "parseInfo_42.<ts>_1".
		String tempXMLFileName = "parseInfo_"
				+ instID
				+ "."
				+ String.valueOf(explainTS).replaceAll("-", ".")
						.replaceAll(":", ".").replaceAll(" ", ".");
		int tempFileCount = 0;

		int c = 0;
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER,
				ParaType.INTEGER, ParaType.TIMESTAMP };
		// Detail type 2 selects the parse rows of query 1064 for this instance and explain
		// timestamp.
		Object[] hvData = new Object[] { new Integer(instID), new Integer(2),
				explainTS };

		try {

			ResultSet rs = executor.executeQuery(1064, hvType, hvData);
			while (rs.next()) {
				tempFileCount++;
				sb.append("<parse_info instid='");
				sb.append(instID);
				sb.append("' type='2' explain_time='");
				sb.append(explainTS);
				sb.append("' seqno='");
				sb.append(tempFileCount);

				blobObject = rs.getBlob("DETAIL");
				inTempXML = blobObject.getBinaryStream();

				// write the parse detail into a temp file
				subTempXML = new File(tempDir + File.separator + tempXMLFileName + "_" + tempFileCount);
				outTempXML = new FileOutputStream(subTempXML);

				while ((c = inTempXML.read()) != -1) {
					outTempXML.write(c);
				}
				outTempXML.flush();
				outTempXML.close();

				sb.append("' detail='");
				sb.append(tempXMLFileName + "_" + tempFileCount);

				sb.append("' />\n");
			}
			rs.close();

		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to retrieve explain xml because of JDBC error");
			}

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} catch (FileNotFoundException fnfe) {

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(fnfe, className, methodName,
						"fail to get the xml from wcc tables.");
			}
		} catch (IOException ioe) {

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ioe, className, methodName,
						"fail to get the xml from wcc tables.");
			}
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to retrieve explain info for query " + instID
								+ " because of JDBC error");
			}

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to export explain info of inst" + instID);
		}

		return tempFileCount;
	}

	/**
	 * Explains the statement if needed, parses it and appends one parse_info element per zipped
	 * part to sb, copying each part into tempDir. Explain and parse failures are only traced, and
	 * a missing statement makes the method return quietly.
	 */
	private void buildExportParseInfo(StringBuffer sb, int instID, Timestamp explainTS, String tempDir) throws DataAccessException {
		String methodName = "buildExportParseInfo()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "Start to build parse info xml file for " + instID);

		// get the instance of SQL by inst id
		SQL sql = getStatement(instID);
		if (sql == null) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exitTraceOnly(className, methodName, "Can not find the SQL instance for " + instID);
			return;
		}

		// clear the source for now, restored in finally
		Object srcType = sql.getAttr("SOURCE");
		sql.setAttr("SOURCE", null);

		ExplainInfo epInfo = null;
		ParseInfoImpl parseInfo = null;
		List zipFileNames = null;
		try {
			// get explain information out from sql instance
			epInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
			if (epInfo == null) {
				// If no explain info exist, do custom explain
				Explainer.explainSQL(con, sql, explainTS, false);
				// get explain information again
				epInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
			}

			if (epInfo != null) {
				// If explain succeed, do parsing
				// First set properties
				Properties properties = new Properties();
				properties.setProperty("SCHEMA", "DB2OSC");
				properties.setProperty("REEXPLAIN", "NO");

				// create the parser
				com.ibm.datatools.dsoe.parse.zos.Parser parser = new com.ibm.datatools.dsoe.parse.zos.Parser();

				// set query number and explain timestamp
				sql.setAttr("QUERYNO", new Integer(instID));
				sql.setAttr("EXPLAIN_TIME", explainTS);

				// Do parsing
				parser.process(con, sql, properties);

				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName, "Succeed to build parse info xml file for " + instID);

				parseInfo = (ParseInfoImpl) sql.getInfo(ParseInfo.class.getName());

				if (parseInfo != null) {
					// Save parse info to xml
					String generatedXMLFileName = parseInfo.save(WCCConst.getTempPath());

					if (WCCConst.isTraceEnabled())
						WCCConst.traceOnly(className, methodName, "Succeeded to save parse info xml file for " + instID);

					// Zip parse info xml
					zipFileNames = Zip.zip(generatedXMLFileName);
				}
			}
		} catch (DSOEException ex) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ex, className, methodName, "fail to build parse info for query instance " + instID);
		} catch (Exception ex) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ex, className, methodName, "fail to build parse info for query instance " + instID);
		}

		finally {

			// Explain and parse info are removed whether or not this call created them, so the
			// statement leaves here without either.
			sql.setAttr("SOURCE", srcType);

			if (epInfo != null) {
				sql.removeInfo(ExplainInfo.class.getName(), epInfo.getBeginTime());
				epInfo = null;
			}
			if (parseInfo != null) {
				sql.removeInfo(ParseInfo.class.getName(), parseInfo.getBeginTime());
				parseInfo = null;
			}
			sql = null;
		}

		// Zip.zip may split the XML into several files; each one becomes its own parse_info
		// element.
		if (zipFileNames != null && !zipFileNames.isEmpty()) {

			InputStream inTempXML = null;
			File subTempXML = null;
			FileOutputStream outTempXML = null;
			// Dashes, colons and spaces in the timestamp become dots so it can be part of a file
			// name. For instID 7 the parts are named "parseInfo_7.<timestamp>_1", "_2" and so on.
			String tempXMLFileName = "parseInfo_" + instID + "." + String.valueOf(explainTS).replaceAll("-", ".").replaceAll(":", ".").replaceAll(" ", ".");
			int tempFileCount = 0;
			int c = 0;

			try {
				for (int i = 0; i < zipFileNames.size(); i++) {

					// seqno starts at 1 and matches the "_n" suffix of the copied file named in
					// detail.
					tempFileCount++;
					sb.append("<parse_info instid='");
					sb.append(instID);
					sb.append("' type='2' explain_time='");
					sb.append(explainTS);
					sb.append("' seqno='");
					sb.append(tempFileCount);

					inTempXML = new FileInputStream(new File((String) zipFileNames.get(i)));
					subTempXML = new File(tempDir + File.separator + tempXMLFileName + "_" + tempFileCount);
					outTempXML = new FileOutputStream(subTempXML);

					while ((c = inTempXML.read()) != -1)
						outTempXML.write(c);

					inTempXML.close();
					outTempXML.flush();
					outTempXML.close();

					// detail is appended only after the part has been fully copied into tempDir.
					sb.append("' detail='");
					sb.append(tempXMLFileName + "_" + tempFileCount);
					sb.append("' />\n");
				}

				if (WCCConst.isTraceEnabled())
					WCCConst.exitTraceOnly(className, methodName, "Succeeded to export parse info xml file for " + instID);
			} catch (FileNotFoundException fnfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(fnfe, className, methodName, "Failed to export parse info xml file for " + instID);
			} catch (IOException ioe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ioe, className, methodName, "Failed to export parse info xml file for " + instID);
			}

			// Runs even if copying to tempDir failed, because those exceptions are only traced.
			Parser.addXMLs(executor, zipFileNames, instID, explainTS);

			if (WCCConst.isTraceEnabled())
				WCCConst.traceOnly(className, methodName, "Succeeded to add parse info xml files into WCC tables for " + instID);
		} else {
			if (WCCConst.isTraceEnabled())
				WCCConst.exitTraceOnly(className, methodName, "The parse info xml file is empty for " + instID);
		}
	}

	/**
	 * Reads the stored parts for this workload, class name and begin time, writes each DETAIL blob
	 * to a numbered file in tempDir, unzips them and appends one workload_info element. JDBC
	 * errors become DataAccessException and file errors become WCCIOException.
	 */
	private void exportWorkloadInfo(StringBuffer sb, String WIOClassName, Timestamp beginTS, String tempDir) throws DataAccessException, WCCIOException {
		String methodName = "exportWorkloadInfo(String className)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to export workload analysis result of" + WIOClassName);
		}
		List tempXMLFileNames = new ArrayList();
		Blob blobObject = null;
		InputStream inTempXML = null;
		File subTempXML = null;
		FileOutputStream outTempXML = null;

		String tempXMLFileName = null;

		int tempFileCount = 0;
		int c = 0;
		// Types and values are positional and must stay in the same order as the query's
		// parameters.
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR, ParaType.TIMESTAMP };
		Object[] hvData = new Object[] { new Integer(id), WIOClassName, beginTS };

		// for tag attribute
		String wio_status = null;
		Timestamp wio_beginTS = null;
		Timestamp wio_endTS = null;

		try {
			ResultSet rs = executor.executeQuery(1068, hvType, hvData);
			// Status, begin and end are overwritten on every row, so the element carries the
			// values of the last row.
			while (rs.next()) {
				wio_status = rs.getString("STATUS");
				wio_beginTS = rs.getTimestamp("BEGINTS");
				wio_endTS = rs.getTimestamp("ENDTS");
				tempFileCount++;

				// Built from the beginTS parameter, not the row, so every row shares one base name
				// and only the "_n" suffix differs.
				tempXMLFileName = tempDir + File.separator + WIOClassName + String.valueOf(beginTS).replaceAll("-", ".").replaceAll(":", ".").replaceAll(" ", ".");

				blobObject = rs.getBlob("DETAIL");
				inTempXML = blobObject.getBinaryStream();

				subTempXML = new File(tempXMLFileName + "_" + tempFileCount);

				outTempXML = new FileOutputStream(subTempXML);

				while ((c = inTempXML.read()) != -1)
					outTempXML.write(c);

				outTempXML.flush();
				outTempXML.close();
				tempXMLFileNames.add(tempXMLFileName + "_" + tempFileCount);
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, className, methodName, "fail to retrieve workloadInfo because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to retrieve workloadInfo because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} catch (FileNotFoundException fnfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(fnfe, className, methodName, "fail to write workload info in to a temporary file.");
			}
			throw new WCCIOException(fnfe, new OSCMessage("14010901"));
		} catch (IOException ioe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ioe, className, methodName, "fail to write workload info in to a temporary file.");
			}
			throw new WCCIOException(ioe, null);
		}

		// Null only when the query returned no rows; then nothing is appended and no warning is
		// added.
		if (tempXMLFileName != null) {
			if (!tempXMLFileNames.isEmpty()) {
				// Joins the numbered part files back into the single base file that wio_fileName
				// points to.
				Zip.unzip(tempXMLFileNames, tempXMLFileName);
				sb.append("<workload_info description='");
				sb.append(WIOClassName);
				sb.append("' status='");
				sb.append(wio_status);
				sb.append("' begints='");
				sb.append(wio_beginTS);
				sb.append("' endts='");
				sb.append(wio_endTS);
				sb.append("' wio_fileName='");
				// keep only the file name, without the temporary directory
				int begin = tempXMLFileName.lastIndexOf(File.separator);
				String wio_FileName = tempXMLFileName.substring(begin + 1, tempXMLFileName.length());
				sb.append(wio_FileName);
				sb.append("'/>\n");
			} else {
				ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010802"));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(rnfe, className, methodName, "workload info not found");
				}
				warningMessages.add("WARNING:NO_WLINFO");
			}
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to export workload info:" + WIOClassName);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	// the explain and parse information exported with the statements (left out by the export that asks so)
	private ExplainInfoGranularityType exportExplainGranularity = ExplainInfoGranularityType.MAXIMUM;

	/**
	 * Exports the workload as exportWorkload(String, WorkloadGranularityType) does, with the
	 * statements' explain and parse information only when isExportExplainParseInfor is set.
	 */
	public synchronized void exportWorkload(String zipFileName, WorkloadGranularityType exportGranularity,
			boolean isExportExplainParseInfor) throws DuplicateNameException, DataAccessException,
			InSufficientPrivilegeException, ResourceNotAvailableException, WCCIOException
	{
		exportExplainGranularity = isExportExplainParseInfor ? ExplainInfoGranularityType.MAXIMUM : ExplainInfoGranularityType.NONE;
		try
		{
			exportWorkload(zipFileName, exportGranularity);
		} finally
		{
			exportExplainGranularity = ExplainInfoGranularityType.MAXIMUM;
		}
	}

	public void exportWorkload(String zipFileName, WorkloadGranularityType exportGranularity) throws DuplicateNameException,
			DataAccessException, InSufficientPrivilegeException, ResourceNotAvailableException, WCCIOException
	{
		// Exports this workload as a zip holding workload.xml plus whatever the statement and
		// workload-info exports write into the same temporary directory. The status is switched to
		// EXPORTING for the duration and always put back in the finally block, whether the export
		// succeeds or fails.
		final String methodName = "exportWorkload(String fileName,WorkloadGranularityType exportGranularity)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to export workload: " + name);

		if (!checkAccessPrivilege())
		{
			String[] token = { com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName(), name };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010501", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, "user " + token[0]
						+ " does not have the privilege to export workload " + name);
			throw ispe;
		}

		// This must run before setStatus(EXPORTING), because the finally block restores
		// previousStatus and the XML records it.
		setPreviousStatus();

		// If the status change is refused, nothing has been changed yet, so the exception is
		// thrown outside the try and no status restore is needed.
		if (!setStatus(WorkloadStatusType.EXPORTING, false))
		{
			String[] token = { status.toString() };
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage("14010202", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(rnae, className, methodName, "the workload status is " + status.toString());
			throw rnae;
		}
		String path = null;
		File tempDir = null;
		String tempDirStr = null;

		File fileTo = new File(zipFileName);
		try
		{
			// The check sits inside the try so that the finally block still restores the status
			// when the target file already exists.
			if (fileTo.exists())
			{
				String[] token = { zipFileName };
				DuplicateNameException dne = new DuplicateNameException(null, new OSCMessage("14010904", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) WCCConst.exceptionLogTrace(dne, className, methodName,
						"the file specified has already exists");
				throw dne;
			}

			/*
			 * Create the target directory if needed and a temp directory; the temp directory is deleted after success or failure
			 */
			path = fileTo.getParent();

			if (path != null)
			{
				File directory = new File(path);
				if (!directory.exists())
				{
					boolean success = directory.mkdirs();
					if (!success)
					{
						IOException ex = new IOException("Fail to create the directory specified.");
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) WCCConst.exceptionLogTrace(ex, className, methodName,
								"failed to create the directory specified.");
						throw ex;
					}
				}
			}
			String fileName = fileTo.getName();
			int endIdx = fileName.lastIndexOf('.');
			// The temp directory name starts with the zip name without its last extension, e.g.
			// "wl.zip" gives "wl". A name with no dot is used whole.
			String zipName = endIdx < 0 ? fileName : fileName.substring(0, endIdx);
			Timestamp currentTime = new Timestamp(Calendar.getInstance().getTime().getTime());
			// The current timestamp is added to the name so repeated exports get separate
			// directories. Dashes, colons and spaces are turned into dots so the timestamp is
			// usable in a directory name.
			tempDirStr = WCCConst.getTempPath() + zipName + String.valueOf(currentTime).replaceAll("-", ".").replaceAll(":", ".").replaceAll(" ", ".");
			tempDir = new File(tempDirStr);
			tempDir.mkdir();
			File tempXMLFile = new File(tempDirStr + File.separator + "workload.xml");

			/*
			 * Write down the workload information
			 */
			StringBuffer sb = new StringBuffer();

			sb.append("<workload");
			sb.append(" wlid=\'"); //workload ID
			sb.append(id);
			sb.append("\' name=\'"); //workload name
			sb.append(XMLUtility.replaceStringToXMLString(name));
			sb.append("\' description=\'");//workload description
			sb.append(XMLUtility.replaceStringToXMLString(description));
			sb.append("\' owner=\'"); //workload owner
			sb.append(XMLUtility.replaceStringToXMLString(owner));
			sb.append("\' status=\'"); // workload status
			// The recorded status is the one held before EXPORTING was set, so an import sees the
			// real state.
			sb.append(previousStatus);
			sb.append("\' analyze_count=\'"); //analyze count
			sb.append(analyzeCount);
			sb.append("\' explain_status=\'"); //explain status
			sb.append(explainStatus);
			sb.append("\'>\n");

			/*
			 * Find the source information and source filters information associated with the workload
			 */

			ParaType[] sourceQueryTypes = { ParaType.VARCHAR };
			Object[] sourceQueryValues = { name };

			ResultSet rs = null;
			// Query 1031 returns one row per source filter. Grouping by prevSrcId only works if
			// all rows of one source come back next to each other.
			rs = executor.executeQuery(1031, sourceQueryTypes, sourceQueryValues);

			// -1 means no source has been opened yet. The closing tag of a source is written only
			// when the next source starts, or after the loop ends.
			int prevSrcId = -1;
			while (rs.next())
			{
				int srcID = rs.getInt("SRCID");
				int srcType = rs.getInt("TYPE"); // source type
				/*
				 * One source may have multiple filters, each row carries one of them.
				 * A row of an already written source only adds another source detail.
				 */
				if (srcID == prevSrcId)
				{
					sb.append("<source_detail");
					sb.append(" seqno=\'");
					sb.append(rs.getString("SEQNO")); // sequence number
					sb.append("\' condition=\'"); // condition
					sb.append(rs.getString("CONDITION"));
					sb.append("\' operator=\'"); //operator
					String opr = rs.getString("OPERATOR");
					sb.append(XMLUtility.replaceStringToXMLString(opr));
					sb.append("\' value=\'"); // value
					String value = rs.getString("VALUE");
					// Cache source values may come back quoted. For IN, "('A','B')" has its
					// brackets removed, giving "'A','B'", and each item is then unquoted, giving
					// "A,B".
					if (srcType == SourceType.CACHE.toInt().intValue() && value != null)
					{
						//strip the quotes around a quoted value
						if(value.indexOf("'") == 0 && value.lastIndexOf("'") == value.length() - 1) {
							value = value.substring(1, value.length() - 1);
						}
						// IN values: strip the brackets, then the quotes of each item
						if(opr.equals("IN")) {
							value = value.substring(1, value.length() - 1); //remove the brackets
							String[] strArray = value.split(",");
							value = strArray[0].substring(1, strArray[0].length()-1);
							for(int i=1; i<strArray.length; i++){
								String valueTrimed = strArray[i].trim();
								value = value + "," + valueTrimed.substring(1, valueTrimed.length()-1);
							}
						}
					}

					sb.append(XMLUtility.replaceStringToXMLString(value));

					sb.append("\'/>\n");
				}
				else
				{
					/*
					 * Find the associated statements for the source
					 */

					if (prevSrcId != -1)
					{
						// DEFINATION_ONLY writes only source definitions and filters, without
						// statements.
						if (!exportGranularity.equals(WorkloadGranularityType.DEFINATION_ONLY))
						{
							exportSrcStmts(sb, prevSrcId, STMTRuntimeInfoGranularityType.MAXIMUM, exportExplainGranularity, tempDirStr);
						}

						sb.append("</source>\n");
					}

					//Write down the source information
					sb.append("<source");

					sb.append(" srcid ='");
					sb.append(srcID); // source ID
					sb.append("\' name=\'");
					sb.append(XMLUtility.replaceStringToXMLString(rs.getString("SRC_NAME")));// source name
					sb.append("\' type=\'");

					sb.append(srcType);
					sb.append("\' lastupdatets=\'");
					sb.append(rs.getTimestamp("LASTUPDATETS"));
					sb.append("\' description=\'");
					sb.append(XMLUtility.replaceStringToXMLString(rs.getString("SRC_DESCRIPTION")));
					sb.append("\' query_count=\'");
					int queryCountInSrc = rs.getInt("QUERY_COUNT");
					sb.append(queryCountInSrc);
					sb.append("\' status=\'");
					// A source's status is derived from its statement count. A count above 0 gives
					// EXPLAINED if the workload was explained and CAPTURED otherwise; a count of 0
					// gives DEFINED.
					if (queryCountInSrc > 0)
					{
						if (previousStatus == WorkloadStatusType.EXPLAINED)
						{
							sb.append(WorkloadStatusType.EXPLAINED.toInt());
						}
						else
							sb.append(WorkloadStatusType.CAPTURED.toInt());
					}
					else
						sb.append(WorkloadStatusType.DEFINED.toInt());
					sb.append("\' consolidate_status=\'");
					sb.append(rs.getInt("CONSOLIDATE_STATUS"));
					sb.append("\'>\n");

					String seqNoStr = rs.getString("SEQNO");

					// The first row of a source may carry no filter; in that case no source_detail
					// element is written.
					if (seqNoStr != null)
					{
						sb.append("<source_detail");
						sb.append(" seqno=\'");
						sb.append(seqNoStr); // sequence number
						sb.append("\' condition=\'"); // condition
						sb.append(rs.getString("CONDITION"));
						sb.append("\' operator=\'"); //operator
						String opr = rs.getString("OPERATOR");
						sb.append(XMLUtility.replaceStringToXMLString(opr));
						sb.append("\' value=\'"); // value
						String value = rs.getString("VALUE");
						if (srcType == SourceType.CACHE.toInt().intValue() && value != null)
						{
							//strip the quotes around a quoted value
							if(value.indexOf("'") == 0 && value.lastIndexOf("'") == value.length() - 1) {
								value = value.substring(1, value.length() - 1);
							}
							// This is the same unquoting as for follow-up rows: "('A','B')"
							// becomes "A,B".
							if(opr.equals("IN")) {
								value = value.substring(1, value.length() - 1); //remove the brackets
								String[] strArray = value.split(",");
								value = strArray[0].trim().substring(1, strArray[0].length()-1);
								for(int i=1; i<strArray.length; i++){
									String valueTrimed = strArray[i].trim();
									value = value + "," + valueTrimed.substring(1, valueTrimed.length()-1);
								}
							}
						}
						sb.append(XMLUtility.replaceStringToXMLString(value));
						sb.append("\'/>\n");
					}

					prevSrcId = srcID;

				}
			}
			rs.close();

			// The last source is closed here, because no later row closes it.
			if (prevSrcId != -1)
			{
				if (!exportGranularity.equals(WorkloadGranularityType.DEFINATION_ONLY))
				{
					exportSrcStmts(sb, prevSrcId, STMTRuntimeInfoGranularityType.MAXIMUM, exportExplainGranularity, tempDirStr);
				}
				sb.append("</source>\n");
			}

			// export the other statements which doesn't belong to any source
			ParaType[] nonSrcQueryTypes = { ParaType.INTEGER };
			Object[] nonSrcQueryValues = { id };
			boolean existNonSourceStmt = false;

			// Query 1187 is used only to test whether any statement is outside all sources; its
			// rows are not read.
			ResultSet rsTxtInsts = executor.executeQuery(1187, nonSrcQueryTypes, nonSrcQueryValues);
			if (rsTxtInsts.next())
			{
				existNonSourceStmt = true;
			}

			rsTxtInsts.close();

			if (existNonSourceStmt)
			{
				// Srcid 0 groups the statements that belong to no source.
				sb.append("<source srcid=\'0\' name='fake source'>");
				if (!exportGranularity.equals(WorkloadGranularityType.DEFINATION_ONLY))
				{
					exportSrcStmts(sb, 0, STMTRuntimeInfoGranularityType.MAXIMUM, ExplainInfoGranularityType.MAXIMUM, tempDirStr);
				}
				sb.append("</source>\n");
			}

			//Export users who has Read access to the Workload
			UserCollection rUsers = getUsers(UserPrivilegeType.READ_ONLY);
			UserIterator rUIter = rUsers.iterator();

			while (rUIter.hasNext())
			{
				sb.append("<user authid=\'");
				User thisUser = rUIter.next();
				sb.append(thisUser.getName());
				sb.append("\' privilege=\'");
				sb.append("R");
				sb.append("\' />\n");
			}

			//Export users who has Update access to the Workload
			UserCollection wUsers = getUsers(UserPrivilegeType.UPDATE);
			UserIterator wUIter = wUsers.iterator();
			while (wUIter.hasNext())
			{
				sb.append("<user authid=\'");
				User thisUser = wUIter.next();
				sb.append(XMLUtility.replaceStringToXMLString(thisUser.getName()));
				sb.append("\' privilege=\'");
				sb.append("W");
				sb.append("\' />\n");
			}

			// Workload info is exported only at the DEF_STMTS_ANALYZEINFO granularity. One entry
			// is written per class name returned, and a warning is added if there are none.
			if (exportGranularity.equals(WorkloadGranularityType.DEF_STMTS_ANALYZEINFO))
			{
				/*
				 * Find the associated WIO information for the Workload
				 */

				ParaType[] wlInfoTypes = { ParaType.INTEGER };
				Object[] wlInfoValues = { id };

				ResultSet wlInfoClassNames = executor.executeQuery(1172, wlInfoTypes, wlInfoValues);

				boolean wioExist = false;
				while (wlInfoClassNames.next())
				{
					wioExist = true;

					String wlInfoClassName = wlInfoClassNames.getString("DESCRIPTION");
					exportWorkloadInfo(sb, wlInfoClassName, currentTime, tempDirStr);
				}

				wlInfoClassNames.close();
				
				if (!wioExist)
				{
					addWarningMessage("WARNING:NO_WLINFO");
				}

			}

			sb.append("</workload>");

			FileOutputStream fos = new FileOutputStream(tempXMLFile);
			// The XML must be complete and the stream closed before the directory is zipped.
			fos.write(sb.toString().getBytes("UTF-8"));
			fos.close();

			Zip.zipDirToFile(tempDirStr, zipFileName); // build the zip file according to the data generated
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled() || WCCConst.isLogEnabled())
				WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to retrieve workload information because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled() || WCCConst.isLogEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName, "fail to export the workload:" + name + " because of jdbc error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (IOException ioe)
		{
			String[] token = { zipFileName };
			WCCIOException wioe = new WCCIOException(ioe, new OSCMessage("14010903", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ioe, className, methodName, "Failed to export the workload because of IO Exception");
			throw wioe;
		}
		finally
		{
			setStatus(previousStatus, false);

			// Only the entries directly inside the temp directory are deleted, then the directory
			// itself.
			if (tempDir != null)
			{
				/*
				 * Delete the temporary files
				 */
				String[] files = tempDir.list();
				for (int i = 0; i < files.length; i++)
				{
					File thisFile = new File(tempDirStr + File.separator + files[i]);
					thisFile.delete();
				}
				tempDir.delete();
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to export the workload " + name);

	}

	/**
	 * Returns the right-hand side of the last QUALIFIER = condition in the source filter, or null
	 * if there is none.
	 */
	private String getSourceQualifier(SourceImpl src)	{
		Filter filter=src.getFilter();
		List conditions=filter.getConditions();
		String sourceQualifier = null;
		for(Iterator condIterator=conditions.iterator();condIterator.hasNext();) {
			Condition condition=(Condition)condIterator.next();
			if((condition.getLhs().equals("QUALIFIER")) && (condition.getOp().equals("="))) {
				sourceQualifier=condition.getRhs();
			}
		}
		
		return sourceQualifier;
	}

	/**
	 * Imports the statements of the given document into this workload and
	 * returns a map from the old instance ids to the new ones.
	 */
	public HashMap<Integer, Integer> importStmts(Document doc, String tempDir) throws DataAccessException, 
		ResourceNotFoundException, XMLParserFailException
	{
		String methodName = "importStmts(Document doc)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to import statement from Document.");

		HashMap<Integer, Integer> idMap = new HashMap<Integer, Integer>();
		boolean isV10 = WCCConst.isDB2V10(executor.getConnection());
		
		try
		{
			boolean isV8CM = ConnectionFactory.isV8CM(executor.getConnection());
			
			Element workloadElement = doc.getDocumentElement();
			NamedNodeMap wlAttrs = workloadElement.getAttributes(); // get all the attributes
			String wlStatusStr = XMLUtility.replaceXMLStringToString(wlAttrs.getNamedItem("status"));
						
			NodeList srcList = workloadElement.getElementsByTagName("source");
			
			//for each SourceElement, we add the sql as a query statement to current workload
			boolean queryExist = false;
			boolean epioExist = false;
			// The server time is read once for the whole import. It is the default for cached_ts
			// and last_update_ts of every statement that lacks them.
			Timestamp serverTime = WCCConst.getCurrentTimestamp(con);
			
			for (int srcIdx = 0; srcIdx < srcList.getLength(); srcIdx++)
			{
				
				Element thisSrc = (Element) srcList.item(srcIdx);
				NamedNodeMap srcAttrs = thisSrc.getAttributes();
				Integer srcIDInteger = null;
				
				SourceImpl thisSrcImpl = null;

				String srcName = XMLUtility.replaceXMLStringToString(srcAttrs.getNamedItem("name"));
				
				String defaultSrcQualifier = null;
				
				// A source named "fake source" is not looked up. Its statements get a null source
				// id and the current user as qualifier, and no query count is set for it. Every
				// source element needs a name attribute.
				if (!srcName.equals("fake source"))
				{
					thisSrcImpl = (SourceImpl) getSource(srcName);
					srcIDInteger = new Integer(thisSrcImpl.getId());
					defaultSrcQualifier = getSourceQualifier(thisSrcImpl);
				}
				
				// The qualifier is chosen in this order: the statement's own attribute, then the
				// source's qualifier, then the current user's name.
				if (defaultSrcQualifier == null)
					defaultSrcQualifier = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).
						getName();

				NodeList instList = thisSrc.getElementsByTagName("statement");

				int queryCountInSrc = instList.getLength(); 
				int numOfEmptyStmt = 0;		
				
				for (int instIdx = 0; instIdx < queryCountInSrc; instIdx++)
				{

					int textID = 0;
					int transTextID = 0;
					int instID = 0;
					Element thisInst = (Element) instList.item(instIdx);
					NodeList textList = thisInst.getElementsByTagName("statement_text");
					// Only the first statement_text child is used, so every statement element must
					// contain one.
					Element thisText = (Element) textList.item(0); // get the first one
						
					NamedNodeMap textAttrs = thisText.getAttributes();
					String qualifier = XMLUtility.replaceXMLStringToString(textAttrs.getNamedItem("qualifier"));
					if (qualifier == null)
						qualifier = defaultSrcQualifier;
					
					String text = null;
					text = XMLUtility.replaceXMLStringToString(thisText.getFirstChild());
					
					// empty statements are skipped and not counted
					if(text == null || "".equals(text.trim()))
					{
						numOfEmptyStmt++;
						continue;
					}
					
					String hashkey = XMLUtility.replaceXMLStringToString(textAttrs.getNamedItem("hashkey"));
					// A missing hashkey becomes 0. Whatever is present must parse as an Integer,
					// or a NumberFormatException leaves the method uncaught.
					if (hashkey == null) hashkey = "0";
					textID = SQLTextManager.getQueryTextId(text, qualifier, new Integer(hashkey), executor);
					// Lookup comes before insert, so statements with the same text, qualifier and
					// hashkey share one text row.
					if (textID == 0)
						textID = SQLTextManager.addQueryText(text, qualifier, new Integer(hashkey), executor);

					// import the transformed statement text
					NodeList transTextList = thisInst.getElementsByTagName("transformed_stmt_text");
					if (transTextList.getLength() != 0) {
						Element thisTransText = (Element) transTextList.item(0);
						
						NamedNodeMap transTextAttrs = thisTransText.getAttributes();
						String trans_qualifier = XMLUtility.replaceXMLStringToString(transTextAttrs.getNamedItem("qualifier"));
						if (trans_qualifier == null)
							trans_qualifier = defaultSrcQualifier;
						
						String trans_text = null;
						trans_text = XMLUtility.replaceXMLStringToString(thisTransText.getFirstChild());
						String trans_hashkey = XMLUtility.replaceXMLStringToString(transTextAttrs.getNamedItem("hashkey"));
						
						// Unlike the statement text, this hashkey has no default. The attribute
						// must be present and numeric.
						transTextID = SQLTextManager.getQueryTextId(trans_text, trans_qualifier, new Integer(trans_hashkey), executor);
						if (transTextID == 0)
							transTextID = SQLTextManager.addQueryText(trans_text, trans_qualifier, new Integer(trans_hashkey), executor);
					}

					// read the attributes of the statement instance
					NamedNodeMap instAttrs = thisInst.getAttributes();
					String literals = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("literals"));
					String permanent = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("permanent"));
					// A missing permanent attribute defaults to "Y".
					if (permanent == null)
						permanent = "Y";
					String planname = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("planname"));
					String collid = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("collid"));
					String pkgname = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("pkgname"));
					String version = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("version"));
					Integer sectnoi = null;
					String sectnoiStr = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("sectnoi"));
					// sectnoi is optional and is bound as null when absent.
					if (sectnoiStr != null) sectnoi = new Integer(sectnoiStr);					

					String reopt = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("reopt"));
					String primauth = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("primauth"));
					String cursqlid = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("cursqlid"));
					String bind_iso = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("bind_iso"));
					String bind_cdata = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("bind_cdata"));
					String bind_dynrl = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("bind_dynrl"));
					String bind_degree = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("bind_degree"));
					String bind_sqlrl = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("bind_sqlrl"));
					String bind_chold = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("bind_chold"));
					String cached_ts_str = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("cached_ts"));
					Timestamp cached_ts = null;
					// Timestamp.valueOf accepts only the JDBC escape format yyyy-[m]m-[d]d
					// hh:mm:ss[.f...]. Any other text throws IllegalArgumentException, which is
					// not caught here.
					if(cached_ts_str != null)
						cached_ts = Timestamp.valueOf(cached_ts_str);
					else
						cached_ts = serverTime;
					
					String last_update_ts_str = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("last_update_ts"));
					Timestamp last_update_ts = null;
					if(last_update_ts_str != null)
						last_update_ts = Timestamp.valueOf(last_update_ts_str);
					else
						last_update_ts = serverTime;
					
					String last_explain_ts_str = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("last_explain_ts"));
					Timestamp last_explain_ts = null;
					// Unlike the other two timestamps, last_explain_ts has no default and is bound
					// as null when absent.
					if(last_explain_ts_str != null)
						last_explain_ts = Timestamp.valueOf(last_explain_ts_str);
					
					String epStatusStr = XMLUtility.getNumericValue(instAttrs.getNamedItem("explain_status"));
					Integer explain_status = new Integer(epStatusStr);					
										
						Integer transTextIDInterger = null;
						// A transformed text id of 0 means the statement had no transformed text,
						// so the column is bound as null.
						if(transTextID != 0)
							transTextIDInterger = new Integer(transTextID);
						
						String oldInstIDInteger = XMLUtility.getNumericValue(instAttrs.getNamedItem("instid"));
						Integer oldInstID = new Integer(oldInstIDInteger );
						String stmt_token = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("stmt_token"));						
						if (stmt_token == null) stmt_token = "";
						
						String groupMember = null;
						String literalRepl = null;
						// The two V10-only columns default to empty strings rather than null.
						if (isV10) {
							groupMember = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("GROUP_MEMBER"));
							if (groupMember == null) groupMember = "";
							literalRepl = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("LITERAL_REPL"));						
							if (literalRepl == null) literalRepl = "";
						}

						// Types and values are matched by position and must stay the same length:
						// 27 for V10, 24 for V8CM and 25 otherwise. V10 is checked first, so a V10
						// connection always gets the V10 layout. Only the V10 and default layouts
						// bind stmt_token.
						ParaType[] hvType = null;
						Object[] hvData = null;
						if (isV10) {
							hvType = new ParaType[] {ParaType.INTEGER, ParaType.INTEGER, 
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.INTEGER,
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, 
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
									ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
									ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
									ParaType.VARCHAR, ParaType.VARCHAR
							};
	
							hvData = new Object[] { new Integer(textID), transTextIDInterger, literals,
									permanent, planname, collid, pkgname, version, sectnoi, reopt,
									primauth, cursqlid, bind_iso, bind_cdata, bind_dynrl,
									bind_degree, bind_sqlrl, bind_chold, cached_ts, last_update_ts, last_explain_ts,
									explain_status, new Integer(getId()), srcIDInteger, stmt_token,
									groupMember, literalRepl
							};
						} else if (isV8CM) {
							hvType = new ParaType[] {ParaType.INTEGER, ParaType.INTEGER, 
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.INTEGER,
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, 
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
									ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
									ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER
							};
	
							hvData = new Object[] { new Integer(textID), transTextIDInterger, literals,
									permanent, planname, collid, pkgname, version, sectnoi, reopt,
									primauth, cursqlid, bind_iso, bind_cdata, bind_dynrl,
									bind_degree, bind_sqlrl, bind_chold, cached_ts, last_update_ts, last_explain_ts,
									explain_status, new Integer(getId()), srcIDInteger
							};	
						} else {
							hvType = new ParaType[] {ParaType.INTEGER, ParaType.INTEGER, 
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.INTEGER,
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, 
									ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
									ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
									ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR
							};
	
							hvData = new Object[] { new Integer(textID), transTextIDInterger, literals,
									permanent, planname, collid, pkgname, version, sectnoi, reopt,
									primauth, cursqlid, bind_iso, bind_cdata, bind_dynrl,
									bind_degree, bind_sqlrl, bind_chold, cached_ts, last_update_ts, last_explain_ts,
									explain_status, new Integer(getId()), srcIDInteger, stmt_token
							};							
						}
						
						// Statement 1173 returns the new instance id. If several rows come back,
						// the last one wins. If none come back, instID stays 0, and that 0 is what
						// goes into the map and into the runtime, explain and parse rows below.
						ResultSet rs2 = executor.executeQuery(1173, hvType, hvData);
						while (rs2.next())
						{
							instID = rs2.getInt("INSTID");
						}
						rs2.close();
						
						// The key is the instid from the document, so a repeated instid overwrites
						// the earlier mapping. Statements skipped as empty get no entry.
						idMap.put(oldInstID, instID);					
					// add all the query runtime stats in NodeList
					NodeList instRTList = thisInst.getElementsByTagName("statement_runtime");
					for (int rtIdx = 0; rtIdx < instRTList.getLength(); rtIdx++)
					{
						Element instRT = (Element) instRTList.item(rtIdx);
						NamedNodeMap rtAttrs = instRT.getAttributes();
						String endts = XMLUtility.replaceXMLStringToString(rtAttrs.getNamedItem("endts"));
						String begints = XMLUtility.replaceXMLStringToString(rtAttrs.getNamedItem("begints"));
						String stat_exec = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_exec"));
						String stat_gpag = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_gpag"));
						String stat_synr = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_synr"));
						String stat_writ = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_writ"));
						String stat_erow = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_erow"));

						String stat_prow = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_prow"));
						String stat_sort = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_sort"));
						String stat_indx = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_indx"));
						String stat_rscn = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_rscn"));
						String stat_pgrp = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_pgrp"));
						String stat_elap = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_elap"));
						String stat_cpu = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_cpu"));

						String stat_sus_synio = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_sus_synio"));
						String stat_sus_lock = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_sus_lock"));
						String stat_sus_swit = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_sus_swit"));
						String stat_sus_glck = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_sus_glck"));
						String stat_sus_othr = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_sus_othr"));
						String stat_sus_othw = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_sus_othw"));

						String stat_ridlimt = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_ridlimt"));
						String stat_ridstor = XMLUtility.getNumericValue(rtAttrs.getNamedItem("stat_ridstor"));
						String exception_count = XMLUtility.getNumericValue(rtAttrs.getNamedItem("exception_count"));
						
						String STAT_EXECB = null;
						String STAT_GPAGB = null;
						String STAT_SYNRB = null;
						String STAT_WRITB = null;
						String STAT_EROWB = null;

						String STAT_PROWB = null;
						String STAT_SORTB = null;
						String STAT_INDXB = null;
						String STAT_RSCNB = null;
						String STAT_PGRPB = null;
						String STAT_RIDLIMTB = null;
						String STAT_RIDSTORB = null;
						
						String STAT_SUS_LATCH = null;
						String STAT_SUS_PLATCH = null;
						String STAT_SUS_DRAIN = null;
						String STAT_SUS_CLAIM = null;
						String STAT_SUS_LOG = null;
						
						if (isV10) {
							STAT_EXECB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_EXECB"));
							STAT_GPAGB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_GPAGB"));
							STAT_SYNRB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_SYNRB"));
							STAT_WRITB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_WRITB"));
							STAT_EROWB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_EROWB"));

							STAT_PROWB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_PROWB"));
							STAT_SORTB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_SORTB"));
							STAT_INDXB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_INDXB"));
							STAT_RSCNB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_RSCNB"));
							STAT_PGRPB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_PGRPB"));
							STAT_RIDLIMTB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_RIDLIMTB"));
							STAT_RIDSTORB = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_RIDSTORB"));
							
							STAT_SUS_LATCH = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_SUS_LATCH"));
							STAT_SUS_PLATCH = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_SUS_PLATCH"));
							STAT_SUS_DRAIN = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_SUS_DRAIN"));
							STAT_SUS_CLAIM = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_SUS_CLAIM"));
							STAT_SUS_LOG = XMLUtility.getNumericValue(rtAttrs.getNamedItem("STAT_SUS_LOG"));
						}
							
						ParaType[] insertRuntimeType = null;
						Object[] insertRuntimeData = null;
						
						if (isV10) {
							// The V10 layout has 60 slots: the 43 common ones (0 to 42) plus 12
							// LONG and 5 FLOAT values appended from index 43. Both arrays must
							// stay the same length and in the column order that statement 3016
							// expects.
							insertRuntimeType = new ParaType[60];
							insertRuntimeData = new Object[60];
						} else {
							insertRuntimeType = new ParaType[43];
							insertRuntimeData = new Object[43];
						}
						
						// a count of 0 executions is treated as 1 so the per-execution averages can be computed
						int STAT_EXEC = new Integer(stat_exec);
						if(STAT_EXEC == 0) STAT_EXEC = 1;
						
						insertRuntimeType[0] = ParaType.TIMESTAMP;
						if (endts == null)
							insertRuntimeData[0] = null;
						else
							insertRuntimeData[0] = Timestamp.valueOf(endts);
						insertRuntimeType[1] = ParaType.INTEGER;
						insertRuntimeData[1] = new Integer(STAT_EXEC);
						insertRuntimeType[2] = ParaType.INTEGER;
						insertRuntimeData[2] = new Integer(stat_gpag);
						insertRuntimeType[3] = ParaType.INTEGER;
						insertRuntimeData[3] = new Integer(stat_synr);
						insertRuntimeType[4] = ParaType.INTEGER;
						insertRuntimeData[4] = new Integer(stat_writ);
						insertRuntimeType[5] = ParaType.INTEGER;
						insertRuntimeData[5] = new Integer(stat_erow);
	
						insertRuntimeType[6] = ParaType.INTEGER;
						insertRuntimeData[6] = new Integer(stat_prow);
						insertRuntimeType[7] = ParaType.INTEGER;
						insertRuntimeData[7] = new Integer(stat_sort);
						insertRuntimeType[8] = ParaType.INTEGER;
						insertRuntimeData[8] = new Integer(stat_indx);
						insertRuntimeType[9] = ParaType.INTEGER;
						insertRuntimeData[9] = new Integer(stat_rscn);
						insertRuntimeType[10] = ParaType.INTEGER;
						insertRuntimeData[10] = new Integer(stat_pgrp);
						insertRuntimeType[11] = ParaType.FLOAT;
						insertRuntimeData[11] = new Float(stat_elap);
						insertRuntimeType[12] = ParaType.FLOAT;
						insertRuntimeData[12] = new Float(stat_cpu);
	
						insertRuntimeType[13] = ParaType.FLOAT;
						insertRuntimeData[13] = new Float(stat_sus_synio);
						insertRuntimeType[14] = ParaType.FLOAT;
						insertRuntimeData[14] = new Float(stat_sus_lock);
						insertRuntimeType[15] = ParaType.FLOAT;
						insertRuntimeData[15] = new Float(stat_sus_swit);
						insertRuntimeType[16] = ParaType.FLOAT;
						insertRuntimeData[16] = new Float(stat_sus_glck);
						insertRuntimeType[17] = ParaType.FLOAT;
						insertRuntimeData[17] = new Float(stat_sus_othr);
						insertRuntimeType[18] = ParaType.FLOAT;
						insertRuntimeData[18] = new Float(stat_sus_othw);
	
						insertRuntimeType[19] = ParaType.INTEGER;
						insertRuntimeData[19] = new Integer(stat_ridlimt);
						insertRuntimeType[20] = ParaType.INTEGER;
						insertRuntimeData[20] = new Integer(stat_ridstor);
												
						insertRuntimeType[21] = ParaType.FLOAT;
						// The integer total is cast to float before dividing, so the result is not
						// truncated. For example, 7 getpages over 2 executions gives 3.5, not 3.
						insertRuntimeData[21] = new Float((float) ((Integer) insertRuntimeData[2]).intValue()
						    / STAT_EXEC);
						insertRuntimeType[22] = ParaType.FLOAT;
						insertRuntimeData[22] = new Float((float) ((Integer) insertRuntimeData[3]).intValue()
						    / STAT_EXEC);
						insertRuntimeType[23] = ParaType.FLOAT;
						insertRuntimeData[23] = new Float((float) ((Integer) insertRuntimeData[4]).intValue()
						    / STAT_EXEC);
						insertRuntimeType[24] = ParaType.FLOAT;
						insertRuntimeData[24] = new Float((float) ((Integer) insertRuntimeData[5]).intValue()
						    / STAT_EXEC);
						insertRuntimeType[25] = ParaType.FLOAT;
						insertRuntimeData[25] = new Float((float) ((Integer) insertRuntimeData[6]).intValue()
						    / STAT_EXEC);
						insertRuntimeType[26] = ParaType.FLOAT;
						insertRuntimeData[26] = new Float((float) ((Integer) insertRuntimeData[7]).intValue()
						    / STAT_EXEC);
						insertRuntimeType[27] = ParaType.FLOAT;
						insertRuntimeData[27] = new Float((float) ((Integer) insertRuntimeData[8]).intValue()
						    / STAT_EXEC);
						insertRuntimeType[28] = ParaType.FLOAT;
						insertRuntimeData[28] = new Float((float) ((Integer) insertRuntimeData[9]).intValue()
						    / STAT_EXEC);
						insertRuntimeType[29] = ParaType.FLOAT;
						insertRuntimeData[29] = new Float((float) ((Integer) insertRuntimeData[10]).intValue()
						    / STAT_EXEC);
						insertRuntimeType[30] = ParaType.FLOAT;
						// Indexes 21 to 39 hold the averages of indexes 2 to 20, in the same
						// order. Index 1, the execution count itself, is not averaged.
						insertRuntimeData[30] = new Float(((Float) insertRuntimeData[11]).floatValue()
						    / STAT_EXEC);
						insertRuntimeType[31] = ParaType.FLOAT;
						insertRuntimeData[31] = new Float(((Float) insertRuntimeData[12]).floatValue()
						    / STAT_EXEC);
						insertRuntimeType[32] = ParaType.FLOAT;
						insertRuntimeData[32] = new Float(((Float) insertRuntimeData[13]).floatValue()
						    / STAT_EXEC);
						insertRuntimeType[33] = ParaType.FLOAT;
						insertRuntimeData[33] = new Float(((Float) insertRuntimeData[14]).floatValue()
						    / STAT_EXEC);
						insertRuntimeType[34] = ParaType.FLOAT;
						insertRuntimeData[34] = new Float(((Float) insertRuntimeData[15]).floatValue()
						    / STAT_EXEC);
						insertRuntimeType[35] = ParaType.FLOAT;
						insertRuntimeData[35] = new Float(((Float) insertRuntimeData[16]).floatValue()
						    / STAT_EXEC);
						insertRuntimeType[36] = ParaType.FLOAT;
						insertRuntimeData[36] = new Float(((Float) insertRuntimeData[17]).floatValue()
						    / STAT_EXEC);
						insertRuntimeType[37] = ParaType.FLOAT;
						insertRuntimeData[37] = new Float(((Float) insertRuntimeData[18]).floatValue()
						    / STAT_EXEC);
						insertRuntimeType[38] = ParaType.FLOAT;
						insertRuntimeData[38] = new Float((float) ((Integer) insertRuntimeData[19]).intValue()
						    / STAT_EXEC);
						insertRuntimeType[39] = ParaType.FLOAT;
						insertRuntimeData[39] = new Float((float) ((Integer) insertRuntimeData[20]).intValue()
						    / STAT_EXEC);					

						insertRuntimeType[40] = ParaType.INTEGER;
						insertRuntimeData[40] = new Integer(exception_count);
						insertRuntimeType[41] = ParaType.INTEGER;
						// Runtime rows are linked to the newly created instance. They can only be
						// built after statement 1173 has run for this statement.
						insertRuntimeData[41] = new Integer(instID);
						insertRuntimeType[42] = ParaType.TIMESTAMP;
						if (begints == null)
							insertRuntimeData[42] = null;
						else
							insertRuntimeData[42] = Timestamp.valueOf(begints);
						
						// The V10-only values are raw numbers and are appended without averaging.
						int index = 43;
						if (isV10) {
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_EXECB);
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_GPAGB);
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_SYNRB);
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_WRITB);
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_EROWB);
								
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_PROWB);
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_SORTB);
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_INDXB);
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_RSCNB);
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_PGRPB);
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_RIDLIMTB);
							insertRuntimeType[index] = ParaType.LONG;
							insertRuntimeData[index++] = new Long(STAT_RIDSTORB);
								
							insertRuntimeType[index] = ParaType.FLOAT;
							insertRuntimeData[index++] = new Float(STAT_SUS_LATCH);
							insertRuntimeType[index] = ParaType.FLOAT;
							insertRuntimeData[index++] = new Float(STAT_SUS_PLATCH);
							insertRuntimeType[index] = ParaType.FLOAT;
							insertRuntimeData[index++] = new Float(STAT_SUS_DRAIN);
							insertRuntimeType[index] = ParaType.FLOAT;
							insertRuntimeData[index++] = new Float(STAT_SUS_CLAIM);
							insertRuntimeType[index] = ParaType.FLOAT;
							insertRuntimeData[index++] = new Float(STAT_SUS_LOG);
						}
						executor.executeUpdate(3016, insertRuntimeType, insertRuntimeData);
					}					
					
					// import the explain and parse information, if present
					NodeList eioList = thisInst.getElementsByTagName("explain_info");
					// Explain and parse information need the new instID, so they are imported only
					// after the instance row exists. One statement with explain_info is enough to
					// allow the EXPLAINED status below.
					if (eioList.getLength() > 0)
					{
						epioExist = true;
							importExplainInfo(thisInst, instID, tempDir);
					}

					NodeList pioList = thisInst.getElementsByTagName("parse_info");
					if (pioList.getLength() > 0)
					{
						importParseInfo(thisInst, instID, tempDir);					
					}
				}
				
				//update the qry count, exclude those no-stmt statements
				queryCountInSrc -= numOfEmptyStmt;
				if(queryCountInSrc > 0) queryExist = true;
				
				// The count is set only for sources that were looked up, and only when at least
				// one non-empty statement remains.
				if(queryCountInSrc > 0 && srcIDInteger != null) thisSrcImpl.setQueryCount(queryCountInSrc);
								
			}
			
			// reset the workload status
			if(!queryExist) //if no query imported, add a warning message.
			{
				// When no source produced a non-empty statement, only a warning is added and the
				// status is left unchanged.
				this.addWarningMessage("WARNING:NO_STMT");
			}
			else if(epioExist && wlStatusStr.equals("EXPLAINED"))
			{	//set explained if and only if explain info is contained in the xml and the original one is "EXPLAINED".
				setStatus(WorkloadStatusType.EXPLAINED, false);
			}
			else
			{
				// Every other case ends as CAPTURED. This includes a document marked EXPLAINED
				// that carries no explain_info.
				setStatus(WorkloadStatusType.CAPTURED, false);
			}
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
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to retrieve sqls because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to retrieve sqls because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to import statements from Document.");
		// The map goes from each instid in the document to the instid created for it. Its keys
		// never include skipped empty statements.
		return idMap;
	}

	public void addWarningMessage(String warning) {
		warningMessages.add(warning);
	}

	/**
	 * Returns the live list that addWarningMessage appends to.
	 */
	public ArrayList getWarningMessage() {
		return warningMessages;
	}

	private void getTaskScheduleEPInfo(Connection Conn, String taskID, String workloadID, TaskScheduleStatus returnTaskInfo) throws DataAccessException {
		
		String methodName = "getTaskScheduleEPInfo()" ;
		
		ParaType[] paraType = new ParaType[2];
		Object[] objectData = new Object[2];
		
		ParaType[] paramTypes = new ParaType[3];
		Object[] paramValues  = new Object[3];
		
		int numofSucc = 0;
		int numofAll = 0;
		
		paraType[0] = ParaType.INTEGER;
		paraType[1] = ParaType.INTEGER;
		
		// Both IDs must be numeric strings; a NumberFormatException here is raised before the try
		// block, so it is not wrapped in DataAccessException.
		objectData[0] = Integer.valueOf(taskID);
		objectData[1] = Integer.valueOf(workloadID);
				
		StaticSQLExecutor sqlExecutor = getStaticSQLExecutor(workloadID, methodName);
		ResultSet rs = null;
 
		// Any failure inside the try, including runtime errors, is logged and rethrown as
		// DataAccessException with message 14010102.
		try {			
			rs = sqlExecutor.executeQuery(1188, paraType, objectData);
		    if (rs.next()) {

		    	paramTypes[0] = ParaType.TIMESTAMP;
				paramTypes[1] = ParaType.TIMESTAMP;
				paramTypes[2] = ParaType.INTEGER;

		    	paramValues[0] = rs.getTimestamp("BEGINTS");
		    	paramValues[1] = rs.getTimestamp("ENDTS");
		    	paramValues[2] = Integer.valueOf(workloadID);

				// Query 1189 is bound to the task's BEGINTS and ENDTS and the workload ID; its
				// first column becomes the explained query count.
				ResultSet countRs = sqlExecutor.executeQuery(1189, paramTypes,
						paramValues);

		    	// With no row the explained count is left as it was on returnTaskInfo.
		    	if (countRs.next()) {
		    		numofSucc = countRs.getInt(1);
		    		returnTaskInfo.setExplainedQueryCount(numofSucc);
		    	}
		    	
		    	returnTaskInfo.setStartTime(rs.getTimestamp("BEGINTS"));
		    	returnTaskInfo.setEndTime(rs.getTimestamp("ENDTS"));

		    	// Only slot 0 is rebound, so query 1190 runs with the workload ID in both
		    	// parameters, e.g. workload 7 gives (7, 7).
		    	objectData[0] = Integer.valueOf(workloadID);
		    	countRs = sqlExecutor.executeQuery(1190, paraType, objectData);
		    	if (countRs.next()) {
		    		numofAll = countRs.getInt(1);
		    		returnTaskInfo.setTotalQueryCount(numofAll);
		    	}
		    	
		    	countRs.close();
		    }
			rs.close();
			sqlExecutor.close();
		}catch(Throwable sqle){
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to retrieve tasks because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102")); 
		}
		finally{
			sqlExecutor.close();
		}         
		return;
   }

	private StaticSQLExecutor getStaticSQLExecutor(String WorkloadID, String methodName) {
		StaticSQLExecutor sqlExecutor = null;
		try{
			// isV8CM is only recomputed on a real V8 database, where a mode of 4 or less sets it;
			// otherwise it keeps its earlier value.
			if (WCCConst.isRealDB2V8(con)){
				if (ConnectionFactory.getDbMode(con)<= 4){
					isV8CM = true;
				} else {
					isV8CM = false;
				}
			}
			isV8 = WCCConst.isDB2V8(con);
			sqlExecutor = WCCConst.newStaticSQLExecutor(con);			
		} catch (OSCSQLException ose){
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(ose, className, methodName, new StringBuilder("fail to get the statements in workload ").append(WorkloadID)
						.append(" because of JDBC error").toString());
			}	
		}catch (StaticSQLExecutorException ssee){
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(ssee, className, methodName, new StringBuilder("fail to initialize a static sql executor during get the statements in workload ").append(WorkloadID)
						.append(" because of JDBC error").toString());
			}	
		}	
		// Null when either exception was caught; those errors are only logged here.
		return sqlExecutor;
	}

	/**
	 * Counts are loaded only for finished EXPLAIN tasks, timing for finished, abended or cancelled
	 * ones, so a finished EXPLAIN task runs query 1188 twice. Always returns true.
	 */
	@Override
	public boolean getFullTaskInformation(Task task) throws DataAccessException
	{
		EventStatusType status = task.getStatus();
		TaskScheduleStatus taskStatus = (TaskScheduleStatus)task.getAdapter(TaskScheduleStatus.class);
		if(TaskType.EXPLAIN == task.getType() && EventStatusType.FINISHED.equals(status))
		{
			taskStatus.setStatus(status);
			String workloadID = Integer.toString(this.getId());
			String taskID = Integer.toString(task.getId());
			this.getTaskScheduleEPInfo(con, taskID, workloadID, taskStatus);
		}
		//need to load the event timing information
		if(EventStatusType.FINISHED.equals(status) || EventStatusType.ABEND.equals(status) || EventStatusType.CANCELLED.equals(status))
		{
			loadTaskEventTimeInfo(task, taskStatus);
		}
		
		// The adapter is stored back even when neither branch ran.
		task.setAdapter(TaskScheduleStatus.class, taskStatus);
		return true;
	}

	/**
	 * Start and end times are set only when query 1188 returns a row.
	 */
	private void loadTaskEventTimeInfo(Task task, TaskScheduleStatus taskStatus)throws DataAccessException{
	
		String methodName = "loadTaskEventTimeInfo()" ;
		
		ParaType[] paraType = new ParaType[2];
		Object[] objectData = new Object[2];
		ParaType[] types = new ParaType[3];
		
		StaticSQLExecutor sqlExecutor = getStaticSQLExecutor(Integer.toString(getId()), methodName);
		ResultSet rs = null;
		
		try {			
			paraType[0] = ParaType.INTEGER;
			paraType[1] = ParaType.INTEGER;

			// The string round trip yields the same int, e.g. 42 stays 42.
			objectData[0] = Integer.valueOf(Integer.toString(task.getId()));
			objectData[1] = Integer.valueOf(Integer.toString(this.getId()));
			rs = sqlExecutor.executeQuery(1188, paraType, objectData);
			
		    if (rs.next()) {

		    	taskStatus.setStartTime(rs.getTimestamp("BEGINTS"));
				taskStatus.setEndTime(rs.getTimestamp("ENDTS"));
		    }
		}catch(Throwable sqle){
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to retrieve tasks because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102")); 
		}
		finally{
			sqlExecutor.close();
		}         
	}

	public WorkloadInfo getTAMInfo() {
		return tamInfo;
	}

	public void setTAMInfo(WorkloadInfo tamInfo) {
		this.tamInfo = tamInfo;
	}
}
