/*
 * Consolidates statements that monitoring profiles pushed out into a workload's permanent and
 * snapshot query instances, and drives the monitor task's status and the profiles' start, stop and
 * restart. checkMonitor reads the task row, marks it running, applies the start or stop flag, and
 * calls consolidate, which groups pushed-out rows by source into a filter map for
 * consolidateSource. That method locks the source, sends each row by REASON and EXCEPTION_TYPE to
 * one of three helpers that find or add a text id and an instance and merge statistics, then
 * unlocks it. All state is static, reset by the two synchronized entry points.
 */
package com.ibm.datatools.dsoe.wcc.profile;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.MonitorStatusType;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.ExplainInfoGranularityType;
import com.ibm.datatools.dsoe.wcc.util.AccessPlanManager;
import java.sql.Timestamp;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.util.SQLTextManager;
import java.sql.Clob;
import java.util.Iterator;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import java.util.Arrays;
import com.ibm.datatools.dsoe.wcc.DataSharingMember;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.ProfileStatusType;
import com.ibm.datatools.dsoe.wcc.WorkloadCollection;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.util.ConnectionFatory;

/**
 * Holds no instance state: every field is static, and the two synchronized static entry points,
 * checkMonitor and consolidateSnapshot, hold the class lock while they run, so a second caller
 * waits until the first has finished with the shared fields.
 */
public class CheckMonitor
{
	/**
	 * Executor that the helpers below run their numbered statements on. It is created by
	 * checkMonitor or consolidateSnapshot and released in their finally blocks, so the private
	 * helpers only work while one of those calls is in progress.
	 */
	private static StaticSQLExecutor	staExecutor			= null;

	/**
	 * Set by the text-id lookups to true when they had to add a new statement text, and to false
	 * when they found an existing one; the consolidation helpers read it right afterwards to
	 * decide whether to add a fresh query instance instead of searching for an existing one.
	 */
	private static boolean				newStatementText	= false;

	/**
	 * True when the current staging row's STMT_TRUNCATED is "Y". Each text lookup resets it before
	 * reading the row, so a previous row's value does not carry over.
	 */
	private static boolean				truncated			= false;

	/**
	 * Scratch buffer for a statement's full text, filled from the catalog for truncated static
	 * statements or from the staging clob in the transformed-text path; it is emptied before each
	 * fill because both fills append.
	 */
	private static StringBuffer			text				= new StringBuffer();

	/**
	 * Properties loaded from the monitor task's CONFIG blob by getMonitorTaskStatus.
	 * restartProfile reads RESTART_PROFILE and RESTART_THRESHOLD from it and startProfile hands it
	 * to ProfileManager.createProfile. When a task row has no blob the previous contents are kept.
	 */
	private static Properties			profileConfig		= null;

	/**
	 * TASKID of the monitor task row chosen by getMonitorTaskStatus. It keys the status and flag
	 * updates and is recorded with each consolidation event, so it must be read before any of
	 * those writes.
	 */
	private static int					monitorTaskId		= 0;

	/**
	 * Result of SQLTextManager.getConsolidatedQueryText: [0] the text to look up, [1] a string
	 * that, when non-empty, marks a transformed form and is stored with the query instance, [2] an
	 * Integer passed along to the text lookup. The helpers null all three slots before each row so
	 * a previous row's values do not leak into the original-text path.
	 */
	private static Object[]				consolidatedQueryText	= new Object[3];

	/**
	 * Text id of the untransformed statement, set only in the transformed-text path and 0
	 * otherwise. Besides being stored with a new instance, a zero here makes getQueryInstanceID
	 * use statement 1122 and a non-zero value statement 1032.
	 */
	private static int					originalTextId		= 0;

	/**
	 * Number of query instances added for the current source. consolidateSource resets it,
	 * addQueryInstance increments it after a successful add, and unlockWorkload writes it together
	 * with the capture end time.
	 */
	private static int					newQueryCount		= 0;

	/**
	 * Profile defined on the same PLAN as the current profile, found by resolveProfileOverlap, or
	 * 0 when there is none. Staging rows handed to the parent are rewritten by updateProfileId to
	 * carry this id.
	 */
	private static int					parentProfileId		= 0;

	/**
	 * Bit mask of the current profile's keywords built by resolveProfileOverlap: 16 for MONITOR
	 * SPIKE, 8 for MONITOR CPUTIME, 1 for MONITOR. The ownership tests double an exception type (4
	 * becomes 8, 8 becomes 16) and AND it with this mask & 0x1E to see whether this profile keeps
	 * that exception.
	 */
	private static int					childProfileAttribute	= 0;
	
	/**
	 * Same bit layout as childProfileAttribute, for the parent profile; its bit 1 decides whether
	 * a row the child gives up is handed to the parent or deleted. resolveProfileOverlap does not
	 * clear it, so every use also checks parentProfileId > 0, which is cleared.
	 */
	private static int					parentProfileAttribute	= 0;
	
	/**
	 * True when the chosen task row's START_TRACE is "Y"; checkMonitor then rebuilds and starts
	 * the profiles before consolidating anything.
	 */
	private static boolean				startProfile	= false;
	
	/**
	 * True when the chosen task row's STOP_TRACE is "Y". It makes checkMonitor stop the profiles,
	 * finish the task and clear the flag, and it stops the cancellation checks from breaking out
	 * of the consolidation loops.
	 */
	private static boolean				stopProfile		= false;
	
	/**
	 * When true, pushed-out rows with REASON 1 go through the snapshot helper; checkMonitor resets
	 * it to false at the start of each run.
	 */
	private static boolean				isCacheTraceOn	= false;

	/**
	 * DataSharingMember entries passed to checkMonitor. When the list is non-empty, profiles are
	 * started and stopped through a separate connection to each member instead of on the main
	 * connection.
	 */
	private static List					SSIDs			= new ArrayList();
	
	/**
	 * Status of the task row chosen by the latest getMonitorTaskStatus call. It is re-read while
	 * rows are processed, so a CANCELLING status written during consolidation shows up here and
	 * decides whether the run ends as CANCELLED.
	 */
	private static EventStatusType		previousStatus					= null;
	
	/**
	 * Count of pushed-out rows handled across all sources of one run; every tenth row triggers a
	 * fresh status read. Only checkMonitor resets it.
	 */
	private static int					processedQueryCount				= 0;

	/**
	 * Class name passed to the trace and log calls.
	 */
	private static String				className					= "com.ibm.datatools.dsoe.wcc.profile.CheckMonitor";

	/**
	 * Check monitor task's status, handle the start/stop trace options and consolidate the pushed-out statements.
	 * The status update: from running to cancelled/finished/sleeping.
	 * 
	 * @param con database connection
	 * @param ssids subsystem ids
	 * 
	 * @throws DataAccessException
	 * @throws OSCSQLException
	 */
	public synchronized static void checkMonitor(Connection con,List ssids) throws DataAccessException, OSCSQLException
	{
		final String methodName = "checkMonitor(Connection con)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to consolidate the pushed-out statement");
		
		// Every static field is reset here because the previous run leaves its values behind; a
		// stale monitorTaskId or parentProfileId, for example, would direct status updates or
		// profile reassignments to the wrong row.
		staExecutor = null;
		
		newStatementText = false;
		
		truncated = false;
		
		text = new StringBuffer();
		
		profileConfig = null;
		
		monitorTaskId = 0;
		
		consolidatedQueryText = new Object[3];
		
		originalTextId = 0;
		
		newQueryCount = 0;
		
		parentProfileId	= 0;
		
		childProfileAttribute	= 0;
		
		parentProfileAttribute	= 0;
		
		startProfile = false;
		
		stopProfile = false;
		
		isCacheTraceOn = false;

		// The caller's list is kept by reference and read later by startProfile and stopProfile;
		// null or empty means the main connection is used.
		SSIDs = ssids;
		
		previousStatus = null;
		
		processedQueryCount = 0;
		
		EventStatusType monitorTaskStatus = EventStatusType.SLEEPING;

		try
		{

			//create static sql executor
			staExecutor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV9);

			//get current monitor task status
			monitorTaskStatus = getMonitorTaskStatus();

			// RUNNING means another run already holds the task, so this one releases its executor
			// and returns without touching the task status. The same happens when no monitor task
			// row exists at all, because getMonitorTaskStatus then returns its RUNNING default.
			if (monitorTaskStatus == EventStatusType.RUNNING)
			{
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.warningLogTrace(className, methodName, "check monitor is running");

				if (staExecutor != null)
					SQLExecutorFactory.releaseSQLExecutor(staExecutor);

				return;
			}
			else if (monitorTaskStatus == EventStatusType.CANCELLING)
			{
				//do not need set status to running at this particular case
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.warningLogTrace(className, methodName,
							"check monitor is cancelled by user, the current status is " + monitorTaskStatus.toString());
			}
			else if (monitorTaskStatus == EventStatusType.CANCELLED || monitorTaskStatus == EventStatusType.FINISHED
					|| monitorTaskStatus == EventStatusType.ABEND)
			{
				// A task already stopped is left as it is: no status change, no profile handling
				// and no consolidation.
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.warningLogTrace(className, methodName, "check monitor is stopped, the current status is "
							+ monitorTaskStatus.toString());

				if (staExecutor != null)
					SQLExecutorFactory.releaseSQLExecutor(staExecutor);

				return;
			}
			else
				setTaskStatus(EventStatusType.RUNNING);
		}
		catch (StaticSQLExecutorException ssee)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, className, methodName, "fail to initialize static sql executor.");

			// Executor creation failed, so staExecutor is still the null set above and there is
			// nothing to release before the failure is wrapped.
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}
		catch(DataAccessException dae)
		{
			// A failed status read releases the executor before rethrowing, so no task status is
			// written for this run.
			if (staExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(staExecutor);
			
			throw dae;
		}

		// A CANCELLING task reaches this point without being set RUNNING. Unless its stop flag is
		// set, consolidate breaks out on its first row because the re-read status is still
		// CANCELLING, and the finally block below then marks the task CANCELLED.
		Object[] profileStatus = null;
		try
		{
			// The profile status is read before the start and stop steps change it. A failure only
			// leaves profileStatus null, which makes restartProfile do nothing at the end.
			profileStatus = ProfileManager.displayProfile(con);
		}
		catch(DataAccessException dae)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to display profile status or check profile configuration");
		}
		
		// Start runs before stop, so a task row with both flags set rebuilds and starts the
		// profiles and then stops them; consolidation runs last, after any stop, so rows pushed
		// out by the stop are included.
		try
		{	
			//handle start/stop trace option
			if(startProfile)
				startProfile();
			
			if(stopProfile)
				stopProfile();

			//consolidate 
			consolidate();
		}
		finally
		{
			//restart profile session if it has been stopped 
			restartProfile(con, profileStatus);
			  
			// This block also runs when start, stop or consolidation throws, so the profile
			// restart and the task status write still happen. The stop case uses the status read
			// at the start; otherwise the most recent previousStatus is used, so a cancel
			// requested during consolidation turns the usual SLEEPING into CANCELLED.
			if (stopProfile)
			{
			  //reset status
			  if (monitorTaskStatus == EventStatusType.CANCELLING || monitorTaskStatus == EventStatusType.CANCELLED)
					monitorTaskStatus = EventStatusType.CANCELLED;
			  else
				  monitorTaskStatus = EventStatusType.FINISHED;
			  
			  // Stopping ends the task for good: a CANCELLING or CANCELLED start status becomes
			  // CANCELLED and any other becomes FINISHED, then the monitor status is set to
			  // STOPPED and the stop flag cleared.
			  setTaskStatus(monitorTaskStatus);
			  
			  //set event status in the table
			  ProfileManager.setMonitorStatus(staExecutor, MonitorStatusType.STOPPED, true);
			  
			  //reset stop_trace flag
			  setStopProfileFlag();
			}
			else
				if (previousStatus != null &&
						(previousStatus == EventStatusType.CANCELLING ||
							previousStatus == EventStatusType.CANCELLED))
					setTaskStatus(EventStatusType.CANCELLED);
				else
					setTaskStatus(EventStatusType.SLEEPING);  
			
			// Released last, after every status write that needs it.
			if (staExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(staExecutor);
		}
			
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to consolidate the pushed-out statement");
	}

	/**
	 * Consolidates into its workload the statements that a snapshot of a source's profile pushed
	 * out (read as the monitor's pushed-out results are, keeping the rows of that source only).
	 */
	synchronized static void consolidateSnapshot(int sourceId, Connection con) throws DataAccessException, OSCSQLException
	{
		// Only the per-row and per-source fields are reset here; monitorTaskId,
		// processedQueryCount, profileConfig, SSIDs and the profile attributes keep whatever the
		// last checkMonitor run or status read left in them.
		newStatementText = false;
		truncated = false;
		text = new StringBuffer();
		consolidatedQueryText = new Object[3];
		newQueryCount = 0;
		parentProfileId = 0;
		// With stopProfile false and previousStatus null, the every-tenth-row status check inside
		// consolidateSource can still break off this snapshot if the monitor task now reads
		// CANCELLING.
		stopProfile = false;
		previousStatus = null;
		Map filter = new HashMap();
		int profileId = 0;
		try
		{
			// A new executor replaces the static one and is released in the finally block. This
			// method does not change auto-commit, so the helpers' commits and rollbacks, which are
			// guarded by getAutoCommit, only run if the connection already has auto-commit off.
			staExecutor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV9);
			// Reads the same rows as consolidate's first pass but keeps those of sourceId only, so
			// unlike consolidate it does not need a source's rows to be adjacent.
			ResultSet rs = staExecutor.executeQuery(1129, null, null);
			while (rs.next())
			{
				if (rs.getInt("SRCID") != sourceId)
					continue;
				// Each matching row overwrites profileId and WLID, so the last row's values win;
				// CONDITION and VALUE pairs accumulate, and a repeated CONDITION keeps the later
				// VALUE.
				profileId = rs.getInt("PROFILEID");
				filter.put("WLID", new Integer(rs.getInt("WLID")));
				filter.put(rs.getString("CONDITION"), rs.getString("VALUE"));
			}
			rs.close();
			// profileId stays 0 when no row matched, and then nothing is consolidated; a matching
			// row whose PROFILEID is 0 is treated the same way.
			if (profileId != 0)
				consolidateSource(sourceId, profileId, filter);
		}
		catch (StaticSQLExecutorException ssee)
		{
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}
		catch (ConnectionFailException cfe)
		{
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (SQLException sqle)
		{
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		finally
		{
			if (staExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(staExecutor);
		}
	}

	/**
	 *
	 * Get the monitor task's current status
	 * 
	 * @return monitor task's current status, running, cancelling, cancelled, finished, abend
	 * @throws DataAccessException 
	 */
	private static EventStatusType getMonitorTaskStatus() throws DataAccessException
	{
		final String methodName = "getMonitorTaskStatus(Connection con)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to get status for monitor task");

		// RUNNING is the default returned when no monitor task row exists, which checkMonitor
		// treats as another run in progress and therefore stops.
		EventStatusType status = EventStatusType.RUNNING;
		ResultSet rs = null;
		Blob propBlob = null;
		InputStream propStream = null;
		
		// Both flags are cleared first, so a task whose START_TRACE and STOP_TRACE are null reads
		// as neither starting nor stopping.
		startProfile = false;
		
		stopProfile = false;

		try
		{
			ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
			Object[] hvData = new Object[] { TaskType.MONITOR.toInt() };

			// Rows of task type MONITOR in the order statement 1125 returns them; the first row is
			// used unless its status is terminal, in which case the loop below looks for a later
			// active one.
			rs = staExecutor.executeQuery(1125, hvType, hvData);

			if (rs.next())
			{
				monitorTaskId = rs.getInt("TASKID");
				
				// Only "Y" sets the flag; any other non-null value clears it, and null leaves the
				// false set above.
				if(rs.getString("START_TRACE") != null)
					startProfile = (rs.getString("START_TRACE")).equals("Y")? true: false;
				
				if(rs.getString("STOP_TRACE") != null)
					stopProfile = (rs.getString("STOP_TRACE")).equals("Y")? true: false;
				
				// previousStatus is the copy that consolidate and consolidateSource read, since
				// they ignore this method's return value. When a row is found it ends equal to the
				// returned status; with no row it keeps its old value.
				previousStatus = EventStatusType.getStatus(rs.getString("STATUS"));

				status = EventStatusType.getStatus(rs.getString("STATUS"));

				// The CONFIG blob is parsed as a java.util.Properties stream; profileConfig is
				// reused and cleared first so keys from an older config do not survive.
				propBlob  = rs.getBlob("CONFIG");
				
				if(propBlob != null)
				{
					propStream = propBlob.getBinaryStream();

					if (profileConfig == null)
						profileConfig = new Properties();
					else
						profileConfig.clear();

					profileConfig.load(propStream);
										
					propStream.close();
				}

				//look for a later task that is still active; keep the first status if there is none
				while (status == EventStatusType.CANCELLED || status == EventStatusType.FINISHED ||
						status == EventStatusType.CANCELLING || status == EventStatusType.ABEND)
				{
					// The loop ends at the first later row whose status is not terminal, or when
					// rows run out; in that case the first row's id, flags, status and config stay
					// in effect.
					if (rs.next())
					{
						EventStatusType theStatus = EventStatusType.getStatus(rs.getString("STATUS"));
						
						// A terminal later row is skipped with continue, which re-tests the
						// unchanged terminal status and reads the next row.
						if (theStatus == EventStatusType.CANCELLED || theStatus == EventStatusType.FINISHED ||
								theStatus == EventStatusType.CANCELLING || theStatus == EventStatusType.ABEND)
							continue;
						else
						{
							status = theStatus;
							
							monitorTaskId = rs.getInt("TASKID");
							
							// Unlike the first row, a null START_TRACE or STOP_TRACE on this later
							// row keeps the value taken from the first row rather than false.
							if(rs.getString("START_TRACE") != null)
								startProfile = (rs.getString("START_TRACE")).equals("Y")? true: false;
							
							if(rs.getString("STOP_TRACE") != null)
								stopProfile = (rs.getString("STOP_TRACE")).equals("Y")? true: false;
							
							previousStatus = EventStatusType.getStatus(rs.getString("STATUS"));

							propBlob  = rs.getBlob("CONFIG");
							
							if(propBlob != null)
							{
								propStream = propBlob.getBinaryStream();

								if (profileConfig == null)
									profileConfig = new Properties();
								else
									profileConfig.clear();

								profileConfig.load(propStream);
																
								propStream.close();
							}
							
							break;
						}
					}
					else
						break;
				}
			}

			rs.close();
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");

			// Connection loss is wrapped with message 14010101 and JDBC or I/O failures with
			// 14010102, the same pairing used throughout this class.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if(WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to get monitor task status because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));				
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to get monitor task status because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		catch (IOException ioe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ioe, className, methodName, "fail to get monitor task properties because of JDBC error");

			// An unreadable CONFIG blob fails the whole status read; at the start of checkMonitor
			// this stops the run before any task status is written.
			throw new DataAccessException(ioe, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to get status for monitor task " + monitorTaskId + " status " + status.toString());

		return status;
	}

	/***
	 * Set profile monitor task status according to input
	 * @param status
	 */
	private static void setTaskStatus(EventStatusType status)
	{
		final String methodName = "setTaskStatus(EventStatusType status)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to set monitor task status to " + status.toString());

		ParaType[] hvType = new ParaType[] { ParaType.VARCHAR, ParaType.INTEGER };

		// The status is written as its abbreviation to the row keyed by monitorTaskId, so
		// getMonitorTaskStatus must have run first in this call.
		Object[] hvData = new Object[] { status.toAbbreviation(), new Integer(monitorTaskId) };

		// Connection and SQL failures are only traced, not thrown, so a failed status write never
		// stops the caller; the table then keeps the old status.
		try
		{
			staExecutor.executeUpdate(2022, hvType, hvData);
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "fail to change task status to " + status.toString() + " because the database connection is lost.");
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to set task status to " + status.toString() + " because of JDBC error.");
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to set monitor task status");
	}

	/**
	 * Consolidate the pushed-out results source by source
	 * @throws DataAccessException 
	 * @throws OSCSQLException 
	 */
	private static void consolidate() throws DataAccessException, OSCSQLException
	{
		final String methodName = " consolidate(Connection con, Map profileConfig)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to consolidate the pushed-out result");

		ResultSet rs = null;
		int sourceId = 0;
		int profileId = 0;
		// One map is reused for every source of both passes; it holds WLID, the profile's
		// CONDITION/VALUE pairs and, once consolidateSource runs, START_TIME.
		Map filter = new HashMap();

		try
		{	//set auto commit as false; 
			
			// Auto-commit is turned off for the whole pass so each consolidation helper can commit
			// or roll back one statement's changes as a unit; the finally block commits what is
			// left and turns auto-commit back on.
			staExecutor.getConnection().setAutoCommit(false);
			
			//fetch pushed-out results
			rs = staExecutor.executeQuery(1129, null, null);

			// Rows must arrive grouped by SRCID: a source is handed to consolidateSource when the
			// next source's first row appears, with every CONDITION/VALUE pair of its rows in
			// filter. For rows (S1,a), (S1,b), (S2,c), S1 is consolidated with WLID, a and b on
			// reaching S2, and S2 after the loop.
			while (rs.next())
			{
				//check task status to see if we need stop the process
				getMonitorTaskStatus();
	    		// Each row re-reads the task row; a CANCELLING status without the stop flag ends
	    		// the pass before this row is added to filter.
	    		if(previousStatus == EventStatusType.CANCELLING && stopProfile == false)
					break;
				
				// SRCID 0 doubles as the 'no source yet' marker, so rows with SRCID 0 only add
				// their condition to filter and are not consolidated as a source of their own.
				if (sourceId != rs.getInt("SRCID"))
				{
					if (sourceId != 0)
					{
						consolidateSource( sourceId,  profileId,
								filter);
					}
					// filter is cleared before the next source's WLID and first condition go in,
					// so conditions of one source do not reach another.
					filter.clear();
					sourceId = rs.getInt("SRCID");
					profileId = rs.getInt("PROFILEID");
					filter.put("WLID", new Integer(rs.getInt("WLID")));
					filter.put(rs.getString("CONDITION"), rs.getString("VALUE"));
				}
				else
				{
					filter.put(rs.getString("CONDITION"), rs.getString("VALUE"));
				}
			}

			rs.close();

			// The source in progress when the loop ended, by running out of rows or by a cancel,
			// is consolidated here; a cancel therefore still finishes the source already gathered.
			if (sourceId != 0)
			{
				consolidateSource( sourceId,  profileId, filter);
			}

			//fetch the second set of pushed-out results
			sourceId = 0;

			// Second set of rows, grouped and consolidated the same way as the first. If the task
			// still reads CANCELLING without the stop flag, this pass also stops at its first row.
			rs = staExecutor.executeQuery(1128, null, null);

			while (rs.next())
			{
				//check task status to see if we need stop the process
				getMonitorTaskStatus();
	    		if(previousStatus == EventStatusType.CANCELLING && stopProfile == false)
					break;
				
				if (sourceId != rs.getInt("SRCID"))
				{
					if (sourceId != 0)
					{
						consolidateSource(sourceId, profileId, filter);
					}
					filter.clear();
					sourceId = rs.getInt("SRCID");
					profileId = rs.getInt("PROFILEID");
					filter.put(rs.getString("CONDITION"), rs.getString("VALUE"));
					filter.put("WLID", new Integer(rs.getInt("WLID")));
					
				}
				else
				{
					filter.put(rs.getString("CONDITION"), rs.getString("VALUE"));
				}
			}

			rs.close();

			if (sourceId != 0)
			{
				consolidateSource(sourceId, profileId, filter);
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
			if(WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to retrieve pushed-out statement because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));				
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to retrieve pushed-out statement because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		finally
		{
			//set auto commit as true
			try 
			{
				// Commits only while auto-commit is still off and then turns it back on; a failure
				// here is traced and not rethrown, so it cannot replace an exception already
				// leaving the try.
				if (!staExecutor.getConnection().getAutoCommit())
					staExecutor.getConnection().commit();

				staExecutor.getConnection().setAutoCommit(true);
			}
			catch (SQLException sqle)
			{
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to set autocommit to true after check monitor.");
			}
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to consolidate the pushed-out result");
	}


	/**
	 * Consolidate sqls in a profile for each source.
	 *
	 * @param sourceId
	 * @param profileId
	 * @param filter
	 * @throws OSCSQLException
	 */
	private static void consolidateSource(int sourceId, int profileId, Map filter)
			throws OSCSQLException {
		String methodName = "consolidateSource(int sourceId, int profileId,\tMap filter)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to capture source " + sourceId
					+ " profile " + profileId);

		// Must run before anything else here: it sets parentProfileId and childProfileAttribute,
		// which pick the row query below and decide which rows go to the parent profile.
		resolveProfileOverlap(profileId, filter);

		// steps
		// 1. lock the workload
		// 2. execute query to consolidate data
		// 3. unlock the workload and commit
		boolean locked = lockWorkload(sourceId, filter);
		// A source that could not be moved to capturing is skipped without calling unlockWorkload,
		// because this run never locked it; its pushed-out rows are left untouched.
		if (locked == false) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exitTraceOnly(className, methodName, "succeeds to capture source " + sourceId
						+ " profile " + profileId);
			return;
		}
		// The profile id is the only parameter of each row query below.
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(profileId) };
		ResultSet rs = null;
		int reason = 0,exceptionType=0;
		// Counts instances added for this source only; unlockWorkload writes it in the capture
		// update.
		newQueryCount=0;
		try {
			// Commits the lock updates before the row loop, so the new source and workload
			// statuses are committed even if the loop later fails.
			if (staExecutor.getConnection().getAutoCommit() == false)
				staExecutor.getConnection().commit();
			// START_TIME is taken from the database clock and kept in filter for the consolidation
			// event that unlockWorkload records with the end time.
			filter.put("START_TIME", WCCConst.getCurrentTimestamp(staExecutor.getConnection()));
		
			
			// Without a parent profile every row belongs to this profile; with one, statement 1088
			// supplies rows that may be handed over to the parent instead of consolidated.
			if (parentProfileId == 0) {
				// MONITOR_TYPE comes from the profile's conditions; "1" selects the branch that
				// passes normalMonitor=true, any other value the exception-type branch. A missing
				// MONITOR_TYPE throws NullPointerException, which none of the handlers below
				// catch; the finally block still unlocks the source.
				if (!filter.get("MONITOR_TYPE").equals("1")) {
					rs = staExecutor.executeQuery(1130, hvType, hvData);
					while (rs.next()) {
						// processedQueryCount spans all sources of the run, so the status check
						// falls on rows 10, 20, 30 and so on of the whole run, not of this source.
						processedQueryCount++;
						if (processedQueryCount%10==0)
						{
							getMonitorTaskStatus();
							// A cancel without the stop flag leaves the loop early; the finally
							// block still unlocks the source and commits.
							if(previousStatus==EventStatusType.CANCELLING && !stopProfile)
								break;
						}	
						
						reason = rs.getInt("REASON");
						exceptionType = rs.getInt("EXCEPTION_TYPE");
						// Only rows whose EXCEPTION_TYPE carries the bit of the profile's
						// MONITOR_TYPE are handled; exception 12 under a CPU-time monitor passes
						// on bit 4, exception 8 does not. Rows that fail the test are left in
						// place.
						if (checkException(exceptionType, (String) filter.get("MONITOR_TYPE"))) {
							// check if the exception record needs to be consolidated or removed.
							if (reason == 3) {
								// REASON 3 rows go to consolidateException, REASON 1 and 2 rows to
								// the cache-full helper, or to the snapshot helper for REASON 1
								// when isCacheTraceOn; rows with any other REASON are skipped.
								consolidateException(sourceId, rs, filter);
							} else if (reason == 2
									|| reason == 1) {
								if (isCacheTraceOn && reason == 1) {
									consolidateStopProfileWhenCacheTraceOn(sourceId, rs, false,
											filter);
								} else {
									consolidateCacheFullorStopProfile(sourceId, rs, false, filter);
								}

							}
						}
					}
					rs.close();
				} else {
					// Rows for MONITOR_TYPE "1" are consolidated without an exception-type check,
					// and every REASON value reaches consolidateCacheFullorStopProfile.
					rs = staExecutor.executeQuery(1115, hvType, hvData);
					while (rs.next()) {
						processedQueryCount++;
						if (processedQueryCount%10==0)
						{
							getMonitorTaskStatus();
							if(previousStatus==EventStatusType.CANCELLING && !stopProfile)
								break;
						}	
						
						reason = rs.getInt("REASON");
						// With isCacheTraceOn a REASON 1 row is consolidated twice: first into a
						// snapshot instance here, then into a permanent instance by the
						// unconditional call below.
						if (isCacheTraceOn && reason == 1) {
							consolidateStopProfileWhenCacheTraceOn(sourceId, rs, true, filter);
						}
						consolidateCacheFullorStopProfile(sourceId, rs, true, filter);
					}
					rs.close();
				}
			} else {
				// Statement 1088 runs once, before the MONITOR_TYPE test, and its rows feed
				// whichever branch follows.
				rs = staExecutor.executeQuery(1088, hvType, hvData);
				if (!filter.get("MONITOR_TYPE").equals("1")) {

					while (rs.next()) {
						processedQueryCount++;
						if (processedQueryCount%10==0)
						{
						  getMonitorTaskStatus();
						  if(previousStatus==EventStatusType.CANCELLING && !stopProfile)
							break;
						}
						reason = rs.getInt("REASON");
						exceptionType = rs.getInt("EXCEPTION_TYPE");
						// Rows with no exception are not consolidated under a parent: they are
						// handed to the parent unless this profile carries the MONITOR bit, in
						// which case they are left untouched.
						if (exceptionType == 0) {
							// for cache full and stop profile, the pushout query does not belong to
							// sub profiles if it is configured as a sub profile
							if ((childProfileAttribute & 1) == 0) {
								int stmtRuntimeInfoId = rs.getInt("STMT_RUNTIME_INFO_ID");
								if (WCCConst.isTraceEnabled())
									WCCConst.traceOnly(className, methodName, "the pushout result "
											+ stmtRuntimeInfoId
											+ " belongs to the parent profile " + parentProfileId);
								updateProfileId(stmtRuntimeInfoId);
							}
							continue;
						}
						// check if the exception record belongs to sub profiles
						if ((exceptionType * 2 & (childProfileAttribute & 0x1E)) == 0) {
							int stmtRuntimeInfoId = rs.getInt("STMT_RUNTIME_INFO_ID");
							if (WCCConst.isTraceEnabled())
								WCCConst.traceOnly(className, methodName, "the pushout result "
										+ stmtRuntimeInfoId
										+ " belongs to the parent profile " + parentProfileId);
							updateProfileId(stmtRuntimeInfoId);
							continue;
						}

						// Rows this profile keeps are then routed exactly as in the branch without
						// a parent.
						if (checkException(exceptionType, (String) filter.get("MONITOR_TYPE"))) {
							// check if the exception record needs to be consolidated or removed.
							if (reason == 3) {
								consolidateException(sourceId, rs, filter);
							} else if (reason == 2 || reason == 1) {
								if (isCacheTraceOn && reason == 1) {
									consolidateStopProfileWhenCacheTraceOn(sourceId, rs, false,
											filter);
								} else {
									consolidateCacheFullorStopProfile(sourceId, rs, false, filter);
								}
							}
						}
					}
					rs.close();

				} else {
					while (rs.next()) {
						processedQueryCount++;
						if (processedQueryCount%10==0)
						{
							getMonitorTaskStatus();
							if(previousStatus==EventStatusType.CANCELLING && !stopProfile)
								break;
						}	
						
						reason = rs.getInt("REASON");
						exceptionType = rs.getInt("EXCEPTION_TYPE");

						// REASON 1 and 2 rows are consolidated as normal-monitor rows whatever
						// their exception type; REASON 3 rows are not consolidated here and only
						// move to the parent when this profile does not carry their exception bit.
						if (reason == 2
								|| reason == 1) {
							if (isCacheTraceOn && reason == 1) {
								consolidateStopProfileWhenCacheTraceOn(sourceId, rs, true, filter);
							}
							consolidateCacheFullorStopProfile(sourceId, rs, true, filter);
						} else if (reason == 3) {
							if ((exceptionType * 2 & (childProfileAttribute & 0x1E)) == 0) {
								int stmtRuntimeInfoId = rs.getInt("STMT_RUNTIME_INFO_ID");
								if (WCCConst.isTraceEnabled())
									WCCConst.traceOnly(className, methodName, "the pushout result "
											+ stmtRuntimeInfoId
											+ " belongs to the parent profile " + parentProfileId);
								updateProfileId(stmtRuntimeInfoId);
							}
						}
					}
					rs.close();

				}
			}
			if (WCCConst.isTraceEnabled()) {
				WCCConst.traceOnly(className, methodName, "succeeds to capture source " + sourceId);
			}
		} catch (OSCSQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to consolidate source because of JDBC error");
			}
			// SQL code -904, which the transformed-text lookup also rethrows, is passed up and
			// consolidate wraps it; other failures end this source quietly, and the finally block
			// still unlocks and commits.
			if(sqle.getSqlCode().equals("-904"))
				throw sqle;
		} catch (DSOEException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to consolidate source because of JDBC error");
			}
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to consolidate source because of JDBC error");
			}
		} finally {
			// Unlock runs even after an error because lockWorkload succeeded; its own errors are
			// swallowed, so the commit that follows still runs.
			unlockWorkload(sourceId, filter);
			try {
				if (staExecutor.getConnection().getAutoCommit() == false)
					staExecutor.getConnection().commit();
			} catch (SQLException sqle) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(sqle, className, methodName,
							"fail to commit after capture source " + sourceId);
				}
			}
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to capture source " + sourceId
					+ " profile " + profileId);
	}

	/**
	 * Check whether the monitor type should be included in the exception type stored in
	 * statement_runtime_info table. The exception types: 4 - CPU time threshold 8 - Spike threshold
	 * 
	 * @param exceptionType
	 * @param monitorType
	 * @return whether the monitor type should be included in the exception type stored in
	 *         statement_runtime_info table
	 */
	private static boolean checkException(int exceptionType, String monitorType) {
		String methodName = "checkException(String exceptionType, String monitorType)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to check whether monitor type " + monitorType + " is included in "
							+ exceptionType);
		}
		boolean exceptionExist = false;
		// MONITOR_TYPE is parsed with Integer.valueOf, so a null or non-numeric string throws
		// NumberFormatException. CPU time tests bit 4 and spike tests bit 8: exception 12 passes
		// both, exception 4 only the CPU one. Any other monitor type returns false.
		if (MonitorType.CPUTIME.toInt().equals(Integer.valueOf(monitorType))) {
			if ((exceptionType & 4) == 4)
				exceptionExist = true;
		} else if (MonitorType.SPIKE.toInt().equals(Integer.valueOf(monitorType))) {
			if ((exceptionType & 8) == 8)
				exceptionExist = true;
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to ");
		}
		return exceptionExist;
	}

	/**
	 * Clear exception for cpu or spike time.
	 * 
	 * @param stmtRuntimeInfoId
	 * @param monitorType
	 * @param exceptionType
	 * @throws DataAccessException
	 */
	private static void clearExceptionAndSummaryRecord(int stmtRuntimeInfoId, String monitorType,
			int exceptionType) throws DataAccessException {
		String methodName = "clearExceptionAndSummaryRecord(int stmtRuntimeInfoId, String monitorType, String exceptionType)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to clear summary record: "
					+ stmtRuntimeInfoId + "/" + monitorType + "/" + exceptionType);
		}
		// exception is the bit this monitor type owns: 4 for CPU time, 8 for spike, and 0 for any
		// other type, which leaves the XOR below unchanged.
		int exception = 0;
		if (MonitorType.CPUTIME.toInt().equals(Integer.valueOf(monitorType))) {
			exception = 4;
		} else if (MonitorType.SPIKE.toInt().equals(Integer.valueOf(monitorType))) {
			exception = 8;
		}
		// An exceptionType of exactly 4 or 8 is treated as the row's only exception, whichever
		// monitor type is clearing it; the row then moves to a parent whose attribute has the
		// MONITOR bit, or is deleted with its details and access plans.
		if (exceptionType == 4 || exceptionType == 8) { // if it is the only exception of the
														// record, remove the record
			if (parentProfileId > 0 && (parentProfileAttribute & 0x1) == 1) {
				updateProfileId(stmtRuntimeInfoId);
			} else {// delete the record
				deleteStatementRuntimeInfo(stmtRuntimeInfoId);
			}
		} else {// update the exception type by xoring with the monitor type
			ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER };
			// Other values keep their remaining bits: 12 cleared by a CPU-time monitor becomes 12
			// ^ 4 = 8 and is written back by statement 2077.
			Object[] hvData = { new Integer(exceptionType ^ exception),
					new Integer(stmtRuntimeInfoId) };
			try {
				staExecutor.executeUpdate(2077, hvType,hvData);
			} catch (DSOEException ose) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, methodName,
							"fail to update the exception type.");
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
			// After the rewrite the row is handed to the parent when this profile does not carry
			// the remaining exception: with 8 left, 16 is ANDed with the mask, so a child without
			// MONITOR SPIKE gives the row up.
			if (parentProfileId > 0
					&& (((Integer) hvData[0]).intValue() * 2 & (childProfileAttribute & 0x1E)) == 0) {
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName, "assign " + stmtRuntimeInfoId
							+ " to profile with exception " + hvData[0]);
				updateProfileId(stmtRuntimeInfoId);
			}
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to clear summary record: "
					+ stmtRuntimeInfoId);
		}
	}

    /**
     * Consolidates a pushed-out statement into a permanent query instance.
     */
    private static void consolidateCacheFullorStopProfile(int sourceId, ResultSet rs,
            boolean normalMonitor, Map filter) throws DataAccessException, OSCSQLException {

        String methodName = "consolidateCacheFullorStopProfile(int sourceId, ResultSet rs, boolean normalMonitor, Map filter)";
        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly(className, methodName,
                    "starts to consolidate pushed-out statement in source " + sourceId);

        int queryInstanceId = 0;
        int queryTextId = 0;

        int stmtRuntimeInfoId = 0; // the pushout dynamic statement in pushout row

        try {
            // The result set belongs to consolidateSource and stays on its current row; only
            // getters are called on it here.
            stmtRuntimeInfoId = rs.getInt("STMT_RUNTIME_INFO_ID");
            Timestamp cachedTs = rs.getTimestamp("CACHED_TS");
            int exceptionType = rs.getInt("EXCEPTION_TYPE");

            // Per-row text state is cleared because getQueryInstanceID and addQueryInstance read
            // originalTextId and consolidatedQueryText, and the original-text lookup does not set
            // them.
            originalTextId = 0;
            consolidatedQueryText[0] = null;
            consolidatedQueryText[1] = null;
            consolidatedQueryText[2] = null;
            // CONSOLIDATE_LITERAL_VALUES "Y" chooses the transformed-text lookup; any other value,
            // or none, chooses the original text.
            if ((filter.get("CONSOLIDATE_LITERAL_VALUES") != null)
                    && (filter.get("CONSOLIDATE_LITERAL_VALUES").equals("Y"))) {
                // consolidate by transformed text
                queryTextId = getQueryTextIdForTransformedText(stmtRuntimeInfoId, rs);
            } else {
                // consolidate by original text
                queryTextId = getQueryTextIdForOriginalText(stmtRuntimeInfoId, rs);
            }
            // 0 means the text was not found in the catalog or the lookup failed; the row stays in
            // staging and no commit is issued here.
            if (queryTextId == 0) {
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                    WCCConst.infoLogTrace(className, methodName,
                            "cannot find the sql in catalog, go to the next sql");
                }
                return;
            }
            // A text added just now cannot have instances, so a permanent instance is added
            // straight away; only non-normal monitors record a summary here, with code 0 because
            // no snapshot id is passed.
            if (newStatementText) {
                queryInstanceId = addQueryInstance(stmtRuntimeInfoId, queryTextId, "Y", sourceId,
                        filter, cachedTs);

                if (!normalMonitor)
                    addSummary(new Integer(sourceId), new Integer(queryInstanceId), null);
            } else {
                // if the same text exists, reuse its permanent query instance,
                // otherwise add a new one
                Object[] permanentQueryInstance = getQueryInstanceID(sourceId,
                        stmtRuntimeInfoId, queryTextId, "Y");
                // A missing or zero id means there is no permanent instance for this text and
                // source, so one is added; otherwise this row's statistics are merged into it by
                // addRuntimeInfo type 3.
                if ((permanentQueryInstance[0] == null)
                        || (((Integer) permanentQueryInstance[0]).intValue() == 0)) {
                    queryInstanceId = addQueryInstance(stmtRuntimeInfoId, queryTextId, "Y", sourceId,
                            filter, cachedTs);
                } else {
                    queryInstanceId = ((Integer) permanentQueryInstance[0]).intValue();
                    // this dynamic statement's runtime info has the same text as statement in
                    // catalog.
                    addRuntimeInfo(stmtRuntimeInfoId, queryInstanceId, 3);
                    // Object runtime info is copied only for non-normal monitors.
                    if (!normalMonitor)
                        AccessPlanManager.copyObjectRuntimeInfo(stmtRuntimeInfoId, queryInstanceId,
                                staExecutor);

                    // The instance's last-update timestamp takes this row's CACHED_TS.
                    updateLastUpdateTimestamp(queryInstanceId, cachedTs);

                    // CONSOLIDATE_ACCESS_PLAN is parsed as a decimal Integer, so it must be
                    // present and numeric; NONE skips the explain timestamp and all plan copying.
                    ConsolidateAccessPlan consolidateAccessPlan = ConsolidateAccessPlan
                            .getConsolidateAccessPlan(Integer.valueOf(
                                    (String) filter.get("CONSOLIDATE_ACCESS_PLAN")));
                    if (consolidateAccessPlan != ConsolidateAccessPlan.NONE) {
                        updateExplainTimestamp(queryInstanceId, cachedTs);
                        // copy the access plan according to the granularity
                        ExplainInfoGranularityType granularity = ExplainInfoGranularityType
                                .getType(Integer.valueOf((String) filter
                                        .get("EXPLAIN_GRANULARITY"), 2));
                        // EXPLAIN_GRANULARITY is parsed in radix 2, so "10" reads as 2 and "11" as
                        // 3; a level that is neither MAXIMUM nor MINIMUM copies no plan but still
                        // goes through the replace or consolidate step below.
                        if (granularity == ExplainInfoGranularityType.MAXIMUM) {// consolidate all
                                                                                // levels
                            AccessPlanManager.copyAccessPlanFoLI800(stmtRuntimeInfoId, cachedTs,
                                    queryInstanceId, false, staExecutor);
                        } else if (granularity == ExplainInfoGranularityType.MINIMUM) {// consolidate
                                                                                       // leaf level
                            AccessPlanManager.copyAccessPlanFoLI800(stmtRuntimeInfoId, cachedTs,
                                    queryInstanceId, true, staExecutor);
                        }
                        // replace or consolidate the existing access plans
                        if (consolidateAccessPlan == ConsolidateAccessPlan.REPLACE) {
                            AccessPlanManager.deleteAccessPlanForReplaceAccessPlan(
                                    staExecutor, queryInstanceId, cachedTs);
                        } else if (consolidateAccessPlan == ConsolidateAccessPlan.CONSOLIDATE) {
                            AccessPlanManager.consolidateAccessPlan(staExecutor, queryInstanceId,
                                    cachedTs);
                        }

                    }
                }

                // For non-normal monitors a snapshot instance of the same text is folded into the
                // permanent one: its object runtime info and plan query numbers are moved over and
                // its plans deleted, while the snapshot instance row itself is not deleted here.
                if (!normalMonitor) {
                    // move a snapshot instance of the same text to the permanent instance
                    Object[] snapshotQueryInstance = getQueryInstanceID(sourceId,
                            stmtRuntimeInfoId, queryTextId, "N");
                    if ((snapshotQueryInstance[0] != null)
                            && (((Integer) snapshotQueryInstance[0]).intValue() > 0)) {
                        // update the object runtime info snapshot to use the permanent instance
                        updateObjectRuntimeInfoId(queryInstanceId,
                                ((Integer) snapshotQueryInstance[0]).intValue());
                        AccessPlanManager.updateQueryNoForMoveSnapshotToPermanent(staExecutor,
                                ((Integer) snapshotQueryInstance[0]).intValue(), queryInstanceId);

                        AccessPlanManager.deleteAccessPlanForDeleteStatementInstance(
                                staExecutor, ((Integer) snapshotQueryInstance[0]).intValue());
                    }
                    // addSummary ignores failures with SQL code -803 and rethrows others.
                    addSummary(new Integer(sourceId), new Integer(queryInstanceId), null);

                } else // delete the access plan of the snapshot instance
                {
                    // Normal monitors keep no plans on snapshot instances: any snapshot instance
                    // of this text only loses its access plans.
                    Object[] snapshotQueryInstance = getQueryInstanceID(sourceId,
                            stmtRuntimeInfoId, queryTextId, "N");
                    if ((snapshotQueryInstance[0] != null)
                            && (((Integer) snapshotQueryInstance[0]).intValue() > 0)) {
                        AccessPlanManager.deleteAccessPlanForDeleteStatementInstance(
                                staExecutor, ((Integer) snapshotQueryInstance[0]).intValue());
                    }
                }
            }

            // if the pushout dynamic statement belongs to the parent profile and
            // the child profile does NOT capture the exception, then update its profile id
            if (normalMonitor && (exceptionType == 0)) {
                // A normal-monitor row without exceptions is finished once consolidated: it moves
                // to a parent whose attribute has the MONITOR bit, otherwise its staging details
                // are deleted.
                if ((parentProfileId > 0)
                        && ((parentProfileAttribute & 1) == 1)) {
                    updateProfileId(stmtRuntimeInfoId);
                }
                else {
                    // delete the detail info of the pushout dynamic statement
                    deleteStatementRuntimeInfo(stmtRuntimeInfoId);
                }
            } else if (normalMonitor && (exceptionType > 0) && (parentProfileId > 0)) {
                // 30 equals the 0x1E mask used in consolidateSource; a row whose exception this
                // profile does not carry is handed to the parent, and one it carries stays.
                if (((exceptionType * 2) & (childProfileAttribute & 30)) == 0) {
                    if (WCCConst.isTraceEnabled()) {
                        WCCConst.traceOnly(className, methodName,
                                "the pushout result " + stmtRuntimeInfoId + " belongs to the "
                                        + "parent profile " + parentProfileId);
                    }
                    updateProfileId(stmtRuntimeInfoId);
                }
            } else if (!normalMonitor) {
                // Non-normal monitors clear their own exception bit from the row, which deletes
                // it, hands it to the parent or rewrites the remaining bits.
                clearExceptionAndSummaryRecord(stmtRuntimeInfoId, (String) filter.get("MONITOR_TYPE"),
                        exceptionType);
            }

            try {
                // Each statement is committed on its own, so a failure on a later row rolls back
                // only that row's changes.
                if (!staExecutor.getConnection().getAutoCommit())
                    staExecutor.getConnection().commit();
            } catch (SQLException sqle) {
                if (WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionTraceOnly(sqle, className, methodName,
                            "fail to commit after capture query " + stmtRuntimeInfoId);
                }
            }

        } catch (DataAccessException dae) {
            try {
                // The rollback undoes this row's partial work; the rethrown exception leaves the
                // row loop in consolidateSource, so the source's remaining rows are not processed
                // in this pass.
                if (!staExecutor.getConnection().getAutoCommit())
                    staExecutor.getConnection().rollback();
            } catch (SQLException sqle) {
                if (WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionTraceOnly(sqle, className, methodName,
                            "fail to rollback after capture query " + stmtRuntimeInfoId);
                }
            }
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(dae, className, methodName,
                        "fail to consolidate pushout result.");
            }
            // The exception is wrapped again, so callers see a DataAccessException whose cause is
            // another DataAccessException.
            throw new DataAccessException(dae, new OSCMessage("14010102"));
        } catch (SQLException sqle) {
            try {
                if (!staExecutor.getConnection().getAutoCommit())
                    staExecutor.getConnection().rollback();
            } catch (SQLException sqle2) {
                if (WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionTraceOnly(sqle2, className, methodName,
                            "fail to rollback after capture query " + stmtRuntimeInfoId);
                }
            }
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(sqle, className, methodName,
                        "fail to consolidate pushout result.");
            }
            throw new DataAccessException(sqle, new OSCMessage("14010102"));
        }

        if (WCCConst.isTraceEnabled())
            WCCConst.exitTraceOnly(className, methodName,
                    "succeeds to consolidate pushed-out statement in source " + sourceId);
    }

    /**
     * Consolidates a pushed-out statement into a snapshot query instance.
     */
    private static void consolidateStopProfileWhenCacheTraceOn(int sourceId, ResultSet rs,
            boolean normalMonitor, Map filter) throws DataAccessException, OSCSQLException {

        String methodName = "consolidateStopProfileWhenCacheTraceOn(int sourceId, ResultSet rs, boolean normalMonitor, Map filter)";
        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly(className, methodName,
                    "starts to consolidate pushed-out statement in source " + sourceId);

        int queryInstanceId = 0;
        int queryTextId = 0;

        int stmtRuntimeInfoId = 0; // the pushout dynamic statement in pushout row

        try {
            // As in the permanent helper, the caller's result set is only read at its current row.
            stmtRuntimeInfoId = rs.getInt("STMT_RUNTIME_INFO_ID");
            Timestamp cachedTs = rs.getTimestamp("CACHED_TS");
            int exceptionType = rs.getInt("EXCEPTION_TYPE");

            originalTextId = 0;
            consolidatedQueryText[0] = null;
            consolidatedQueryText[1] = null;
            consolidatedQueryText[2] = null;
            Object[] snapshotQueryInstance = null;
            Object[] permanentQueryInstance = new Object[2];

            if ((filter.get("CONSOLIDATE_LITERAL_VALUES") != null)
                    && (filter.get("CONSOLIDATE_LITERAL_VALUES").equals("Y"))) {
                // consolidate by transformed text
                queryTextId = getQueryTextIdForTransformedText(stmtRuntimeInfoId, rs);
            } else {
                // consolidate by original text
                queryTextId = getQueryTextIdForOriginalText(stmtRuntimeInfoId, rs);
            }
            if (queryTextId == 0) {
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                    WCCConst.infoLogTrace(className, methodName,
                            "cannot find the sql in catalog, go to the next sql");
                }
                return;
            }
            // A new text gets a snapshot instance and a summary with code 1, since no permanent id
            // is passed; the ownership and commit steps further down sit inside the existing-text
            // branch and do not run for it.
            if (newStatementText) {
                queryInstanceId = addQueryInstance(stmtRuntimeInfoId, queryTextId, "N", sourceId,
                        filter, cachedTs);
                addSummary(new Integer(sourceId), null, new Integer(queryInstanceId));
            } else {
                // if the same text exists, reuse its snapshot query instance,
                // otherwise add a new one
                snapshotQueryInstance = getQueryInstanceID(sourceId,
                        stmtRuntimeInfoId, queryTextId, "N");

                permanentQueryInstance = getQueryInstanceID(sourceId,
                        stmtRuntimeInfoId, queryTextId, "Y");

                // No snapshot instance yet: one is added. Otherwise this row is merged into it by
                // addRuntimeInfo type 3 with the same timestamp and plan steps as the permanent
                // path. Then the summary row keyed by this snapshot id is rewritten with code 2
                // when a permanent instance exists and 1 when not, or inserted if none matched.
                if ((snapshotQueryInstance[0] == null)
                        || (((Integer) snapshotQueryInstance[0]).intValue() == 0)) {
                    queryInstanceId = addQueryInstance(stmtRuntimeInfoId, queryTextId, "N", sourceId,
                            filter, cachedTs);

                } else {
                    queryInstanceId = ((Integer) snapshotQueryInstance[0]).intValue();
                    // this dynamic statement's runtime info has the same text as statement in
                    // catalog.
                    addRuntimeInfo(stmtRuntimeInfoId, queryInstanceId, 3);
                    // normalMonitor is false when this helper is called from the exception-type
                    // branches of consolidateSource; only then is object runtime info copied.
                    if (!normalMonitor)
                        AccessPlanManager.copyObjectRuntimeInfo(stmtRuntimeInfoId, queryInstanceId,
                                staExecutor);
                    updateLastUpdateTimestamp(queryInstanceId, cachedTs);
                    ConsolidateAccessPlan consolidateAccessPlan = ConsolidateAccessPlan
                            .getConsolidateAccessPlan(Integer.valueOf(
                                    (String) filter.get("CONSOLIDATE_ACCESS_PLAN")));
                    if (consolidateAccessPlan != ConsolidateAccessPlan.NONE) {
                        updateExplainTimestamp(queryInstanceId, cachedTs);
                        // copy the access plan according to the granularity
                        ExplainInfoGranularityType granularity = ExplainInfoGranularityType
                                .getType(Integer.valueOf((String) filter
                                        .get("EXPLAIN_GRANULARITY"), 2));
                        if (granularity == ExplainInfoGranularityType.MAXIMUM) {// consolidate all
                                                                                // levels
                            AccessPlanManager.copyAccessPlanFoLI800(stmtRuntimeInfoId, cachedTs,
                                    queryInstanceId, false, staExecutor);
                        } else if (granularity == ExplainInfoGranularityType.MINIMUM) {// consolidate
                                                                                       // leaf level
                            AccessPlanManager.copyAccessPlanFoLI800(stmtRuntimeInfoId, cachedTs,
                                    queryInstanceId, true, staExecutor);
                        }
                        // replace or consolidate the existing access plans
                        if (consolidateAccessPlan == ConsolidateAccessPlan.REPLACE) {
                            AccessPlanManager.deleteAccessPlanForReplaceAccessPlan(
                                    staExecutor, queryInstanceId, cachedTs);
                        } else if (consolidateAccessPlan == ConsolidateAccessPlan.CONSOLIDATE) {
                            AccessPlanManager.consolidateAccessPlan(staExecutor, queryInstanceId,
                                    cachedTs);
                        }
                    }
                }

                // update the snapshot statement text's summary
                updateSummaryForMoveSnapshotToPermanent(new Integer(sourceId),
                        (Integer) permanentQueryInstance[0], new Integer(queryInstanceId),
                        (permanentQueryInstance[0] == null) ? new Integer(1) : new Integer(2),
                        new Integer(queryInstanceId));

                // if the pushout dynamic statement belongs to the parent profile and
                // the child profile does NOT capture the exception, then update its profile id
                if (normalMonitor && (exceptionType == 0)) {
                    // Same ownership rules as the permanent helper: exception-free normal rows
                    // move to a parent with the MONITOR bit or are deleted, other normal rows move
                    // when this profile does not carry their exception, and non-normal rows clear
                    // their exception bit.
                    if ((parentProfileId > 0)
                            && ((parentProfileAttribute & 1) == 1)) {
                        updateProfileId(stmtRuntimeInfoId);
                    }
                    else {
                        // delete the detail info of the pushout dynamic statement
                        deleteStatementRuntimeInfo(stmtRuntimeInfoId);
                    }
                } else if (normalMonitor && (exceptionType > 0) && (parentProfileId > 0)) {
                    if (((exceptionType * 2) & (childProfileAttribute & 30)) == 0) {
                        if (WCCConst.isTraceEnabled()) {
                            WCCConst.traceOnly(className, methodName,
                                    "the pushout result " + stmtRuntimeInfoId + " belongs to the "
                                            + "parent profile " + parentProfileId);
                        }
                        updateProfileId(stmtRuntimeInfoId);
                    }
                } else if (!normalMonitor) {
                    clearExceptionAndSummaryRecord(stmtRuntimeInfoId, (String) filter.get("MONITOR_TYPE"),
                            exceptionType);
                }

                try {
                    if (!staExecutor.getConnection().getAutoCommit())
                        staExecutor.getConnection().commit();
                } catch (SQLException sqle) {
                    if (WCCConst.isTraceEnabled()) {
                        WCCConst.exceptionTraceOnly(sqle, className, methodName,
                                "fail to commit after capture query " + stmtRuntimeInfoId);
                    }
                }
            }

        } catch (DataAccessException dae) {
            try {
                if (!staExecutor.getConnection().getAutoCommit())
                    staExecutor.getConnection().rollback();
            } catch (SQLException sqle) {
                if (WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionTraceOnly(sqle, className, methodName,
                            "fail to rollback after capture query " + stmtRuntimeInfoId);
                }
            }
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(dae, className, methodName,
                        "fail to consolidate pushout result.");
            }
            throw new DataAccessException(dae, new OSCMessage("14010102"));
        } catch (SQLException sqle) {
            try {
                if (!staExecutor.getConnection().getAutoCommit())
                    staExecutor.getConnection().rollback();
            } catch (SQLException sqle2) {
                if (WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionTraceOnly(sqle2, className, methodName,
                            "fail to rollback after capture query " + stmtRuntimeInfoId);
                }
            }
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(sqle, className, methodName,
                        "fail to consolidate pushout result.");
            }
            throw new DataAccessException(sqle, new OSCMessage("14010102"));
        }

        if (WCCConst.isTraceEnabled())
            WCCConst.exitTraceOnly(className, methodName,
                    "succeeds to consolidate pushed-out statement in source " + sourceId);

    }

	/**
	 * Handles REASON 3 rows by original text only: it keeps the latest capture as a snapshot
	 * instance, folds an older snapshot into the permanent instance or promotes it when a new
	 * cached timestamp arrives, and ends by clearing the row's exception bit and committing.
	 */
	private static void consolidateException(int sourceId, ResultSet rs,
			Map filter) throws DataAccessException, OSCSQLException {
		String methodName = "consolidateException(int sourceId, ResultSet rs)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to consolidate pushed-out statement in source "
							+ sourceId);
		}
		int stmtRuntimeInfoId = 0;

		try {
			// The caller's result set stays on the current row and is read again at the end for
			// EXCEPTION_TYPE.
			stmtRuntimeInfoId = rs.getInt("STMT_RUNTIME_INFO_ID");
			Timestamp cachedTs = rs.getTimestamp("CACHED_TS");

			originalTextId = 0;
			consolidatedQueryText[0] = null;
			consolidatedQueryText[1] = null;
			consolidatedQueryText[2] = null;

			// Always the original text, even when CONSOLIDATE_LITERAL_VALUES is "Y", so
			// originalTextId stays 0 and getQueryInstanceID uses statement 1122.
			int queryTextId = getQueryTextIdForOriginalText(stmtRuntimeInfoId,
					rs);
			//if queryTextId ==0, that means SQL text not found in the catalog. skip it
			if (queryTextId == 0) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.infoLogTrace(className, methodName,
							"cannot find the sql in catalog, go to the next sql");
				}
				return;
			}

			int queryInstanceId = 0;
			// New text: a snapshot instance and a summary with code 1, because no permanent id is
			// passed.
			if (newStatementText) {
				queryInstanceId = addQueryInstance(stmtRuntimeInfoId,
						queryTextId, "N", sourceId, filter, cachedTs);
				addSummary(new Integer(sourceId), null, new Integer(
						queryInstanceId));
			} else {

				//Check if snapshot query instance already exists
				Object[] snapshotQueryInstance = getQueryInstanceID(sourceId,
						stmtRuntimeInfoId, queryTextId, "N");

				//Check if permanent query instance already exists
				Object[] permanentQueryInstance = getQueryInstanceID(sourceId,
						stmtRuntimeInfoId, queryTextId, "Y");

				// Three cases follow: the snapshot exists with the same cached timestamp, it
				// exists with a different one, or it does not exist.
				if (snapshotQueryInstance[0] != null && ((Integer) snapshotQueryInstance[0]).intValue() != 0) {
					//Existing snapshot query instance
					if (snapshotQueryInstance[1] != null
							&& snapshotQueryInstance[1].equals(cachedTs)) {
						//cached time same as existing snapshot query instance
						addRuntimeInfo(stmtRuntimeInfoId,
								((Integer) snapshotQueryInstance[0])
										.intValue(), 2);
						// Same timestamp: the row's statistics go into the existing snapshot
						// through addRuntimeInfo type 2, which skips existing records whose
						// BEGINTS equals this CACHED_TS, and its object runtime info is copied
						// over.
						AccessPlanManager.copyObjectRuntimeInfo(
								stmtRuntimeInfoId,
								((Integer) snapshotQueryInstance[0]).intValue(),
								staExecutor);
					} else {
						// Different timestamp and a permanent instance exists: the old snapshot's
						// statistics, object runtime info and plans go to the permanent instance,
						// dated with the old snapshot's timestamp; then the old snapshot is
						// deleted and this row starts a new one.
						if (permanentQueryInstance[0] != null && ((Integer)permanentQueryInstance[0])
								.intValue() != 0) {
							//permanent query instance exists. Need to consolidate from snapshot to permanent
							
							//first update the LAST_UPDATE_TS with the snapshot's timestamp
							updateLastUpdateTimestamp(
									((Integer) permanentQueryInstance[0])
											.intValue(),
									(Timestamp)snapshotQueryInstance[1]);
							
							// Runs after the last-update timestamp is set and before the snapshot
							// is deleted, because it reads the snapshot's runtime records by its
							// id.
							consolidateSnapshotToPermanent(
									((Integer) snapshotQueryInstance[0]).intValue(),
									((Integer) permanentQueryInstance[0]).intValue());
							updateObjectRuntimeInfoId(
									((Integer) permanentQueryInstance[0]).intValue(),
									((Integer) snapshotQueryInstance[0]).intValue());

							//check the property: consolidateAccessPlan
							ConsolidateAccessPlan consolidateAccessPlan = ConsolidateAccessPlan
									.getConsolidateAccessPlan((Integer
											.valueOf((String) filter
													.get("CONSOLIDATE_ACCESS_PLAN"))));

							//following the property consolidateAccessPlan, if NONE, do not do consolidation for access Plan
							if(consolidateAccessPlan != ConsolidateAccessPlan.NONE){
								
								//update access plans' query no for the permanent query instance
								AccessPlanManager.updateQueryNoForMoveSnapshotToPermanent(staExecutor,
										((Integer) snapshotQueryInstance[0]).intValue(),
										((Integer) permanentQueryInstance[0]).intValue());
								
								//update EXPLAIN_TIME with the recent cache time from snapshot
								updateExplainTimestamp(
										((Integer) permanentQueryInstance[0]).intValue(),
										(Timestamp)snapshotQueryInstance[1]);
								
								if(consolidateAccessPlan == ConsolidateAccessPlan.REPLACE){
									//REPLACE: delete the replaced access plans
									AccessPlanManager
											.deleteAccessPlanForReplaceAccessPlan(
													staExecutor,
													((Integer) permanentQueryInstance[0]).intValue(),
													(Timestamp)snapshotQueryInstance[1]);
								}else if(consolidateAccessPlan == ConsolidateAccessPlan.CONSOLIDATE){
									//CONSOLIDATE: consolidate the access plans for the permanent query instance
									AccessPlanManager
										   .consolidateAccessPlan(staExecutor,
												((Integer) permanentQueryInstance[0]).intValue(),
												(Timestamp)snapshotQueryInstance[1]);
								}
							}								
										
							// Deleted only after its statistics, object runtime info and, unless
							// CONSOLIDATE_ACCESS_PLAN is NONE, plan query numbers have been moved.
							deleteStatementInstance(((Integer) snapshotQueryInstance[0])
									.intValue());
							queryInstanceId = addQueryInstance(stmtRuntimeInfoId,
									queryTextId, "N", sourceId, filter, cachedTs);
							// addSummary computes code 2 when both the permanent id and the new
							// snapshot id are non-zero.
							addSummary(new Integer(sourceId),
									(Integer) permanentQueryInstance[0], new Integer(
											queryInstanceId));
						} else {
							//move snapshot query instance to permanent and add a snapshot instance. 
							updateQueryInstanceType(((Integer) snapshotQueryInstance[0])
									.intValue(), "Y");
							// No permanent instance: the old snapshot is promoted by changing its
							// type to "Y" instead of copying, and this row becomes the new
							// snapshot; the summary row of the old snapshot id is rewritten with
							// both ids and code 2.
							queryInstanceId = addQueryInstance(stmtRuntimeInfoId,
									queryTextId, "N", sourceId, filter, cachedTs);

							//summary type is moving snapshot to permanent and at the same time capturing new snapshot
							updateSummaryForMoveSnapshotToPermanent(new Integer(
									sourceId),
									(Integer) snapshotQueryInstance[0], new Integer(
											queryInstanceId), new Integer(2),
									(Integer) snapshotQueryInstance[0]);
						}
					}
				} else {
					//Snapshot query instance does not exist
					queryInstanceId = addQueryInstance(stmtRuntimeInfoId,
							queryTextId, "N", sourceId, filter, cachedTs);
					// No snapshot yet but a permanent one: the summary row keyed by the permanent
					// id gets the new snapshot id and code 2; if no row matched, addSummary
					// inserts one.
					if (permanentQueryInstance[0] != null
							&& ((Integer)permanentQueryInstance[0]).intValue() != 0) {
						updateSummaryForCapturingSnapshotButPermanentExistingQuery(new Integer(
								sourceId),
								(Integer) permanentQueryInstance[0], new Integer(queryInstanceId),
								new Integer(2),
								(Integer) permanentQueryInstance[0]);

					} else {
						// Neither instance existed, so the summary gets code 1.
						addSummary(new Integer(sourceId), null, new Integer(
								queryInstanceId));
					}
				}
			}

			// EXCEPTION_TYPE is read again from the still-positioned result set; clearing the
			// exception bit runs in every case that was not skipped for a missing text, new texts
			// included.
			clearExceptionAndSummaryRecord(stmtRuntimeInfoId, (String) filter.get("MONITOR_TYPE"), rs
					.getInt("EXCEPTION_TYPE"));

			try{
				if (!staExecutor.getConnection().getAutoCommit()) {
					staExecutor.getConnection().commit();
				}
			}catch(SQLException  sqle){
				if(WCCConst.isTraceEnabled()){
					WCCConst.exceptionTraceOnly(sqle, className, methodName,
							"fail to commit after capture query "
							+ stmtRuntimeInfoId);
				}
			}

		} catch (DataAccessException dae) {
			try {
				if (!staExecutor.getConnection().getAutoCommit()) {
					staExecutor.getConnection().rollback();
				}
			} catch (SQLException sqle1) {
				if(WCCConst.isTraceEnabled()){
					WCCConst.exceptionTraceOnly(sqle1, className, methodName,
							"fail to rollback after capture query "
							+ stmtRuntimeInfoId);
				}
			}
			if(WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(dae, className, methodName,
					"fail to consolidate pushout result.");
			}
			throw new DataAccessException(dae, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle) {
			try {
				if (!staExecutor.getConnection().getAutoCommit()) {
					staExecutor.getConnection().rollback();
				}
			} catch (SQLException sqle1) {
				if(WCCConst.isTraceEnabled()){
					WCCConst.exceptionTraceOnly(sqle1, className, methodName,
							"fail to rollback after capture query "
							+ stmtRuntimeInfoId);
				}
			}
			if(WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
					"fail to consolidate pushout result.");
			}
			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to consolidate pushed-out statement in source "
							+ sourceId);
		}
	}

	/**
	 * Finds or creates the statement text id for the staging row's original text and sets
	 * newStatementText to say which; returns 0 when a truncated static statement is missing from
	 * the catalog or a lookup fails. Reads only the current row and does not move the cursor.
	 */
	private static int getQueryTextIdForOriginalText(int stmtRuntimeInfoId,
			ResultSet rs) throws DataAccessException, OSCSQLException {
		String methodName = "getQueryTextIdForOriginalText(ResultSet rs, StringBuffer text)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to get the text id for original text");
		}

		int id = 0;
		String dynamicRule = null;
		// Reset so the previous row's flag does not carry over; the add step below reads it again.
		truncated = false;

		String qualifier = null;
		int length = 0;
		boolean dynamic_sql = false;
		try {
			dynamicRule = rs.getString("BIND_DYNRL");
			if (rs.getString("STMT_TRUNCATED") != null) {
				truncated = rs.getString("STMT_TRUNCATED").equals("Y");
			}

			// SECTNO -1 marks a dynamic statement; its qualifier is BIND_QUALIFIER when BIND_DYNRL
			// is "B" and SCHEMA otherwise, while static statements use BIND_QUALIFIER.
			if (rs.getInt("SECTNO") == -1) {
				dynamic_sql = true;
				qualifier = (dynamicRule.equals("B")) ? rs
						.getString("BIND_QUALIFIER") : rs.getString("SCHEMA");
			} else {
				qualifier = rs.getString("BIND_QUALIFIER");
			}
			length = rs.getInt("LENGTH");

			List queryTextIds = null;
			Iterator queryTextIdIterator = null;

			// A truncated static statement is re-read in full from the catalog by COLLID, PROGNAME
			// and SECTNO; truncated dynamic statements go through the staging-table comparison
			// like untruncated ones.
			if (truncated && !dynamic_sql) {
				//truncated static statement: retrieve the entire text from the catalog
				if (text.length() > 0) {
					text.delete(0, text.length());
				}
				SQLTextManager.getSQLTextFromCatalog(staExecutor
						.getConnection(), rs.getString("COLLID"), rs
						.getString("PROGNAME"), rs.getInt("SECTNO"), text);
				//if text is still 0, which means statement is not found in the catalog
				if (text.length() == 0) {
					//can not get the sql in catalog, skip this sql and go to the next sql,
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.infoLogTrace(className, methodName,
								"cannot find the sql in catalog");
					}
					// Returning 0 makes the caller skip the row; newStatementText is not changed
					// on this path.
					return 0;
				} else {

					id = SQLTextManager.getQueryTextId(text.toString(),
							qualifier, null, staExecutor);
				}

			} else {
				// Candidates are narrowed in stages of 4096: statement 1117 for the 4K-8K part,
				// 1118 for 8K-12K, 1119 for 12K-16K, then full comparison above 16384. For length
				// 10000 the first list is narrowed by 1117, then by 1118, and since 10000 <= 12288
				// the first remaining id is used.
				queryTextIds = SQLTextManager
						.getQueryTextIdsForCheckMonitor(stmtRuntimeInfoId,
								qualifier, staExecutor, length);
				// An empty list at any stage means the text is new and is added below.
				if (queryTextIds.size() == 0) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exitTraceOnly(className, methodName,
								"the original query text is new.");
					}
					id = 0;
				} else if (length <= 4096) {
					queryTextIdIterator = queryTextIds.iterator();
					id = ((Integer) queryTextIdIterator.next()).intValue();
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exitTraceOnly(className, methodName,
								"query text already exists, the text id is "
										+ id);
					}
				} else if (length > 4096) {
					//first compare the first 4k with 4096<length<=8192
					if (WCCConst.isTraceEnabled()) {
						WCCConst
								.traceOnly(className, methodName,
										"retrieve the query texts with the same 4k~8k from the statement text table.");
					}
					queryTextIds = SQLTextManager
							.getQueryTextIdsForCheckMonitor(stmtRuntimeInfoId,
									queryTextIds, 1117, staExecutor);
					if (queryTextIds.size() == 0) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exitTraceOnly(className, methodName,
									"the query text is new.");
						}
						id = 0;
					} else if (length <= 8192) {
						queryTextIdIterator = queryTextIds.iterator();
						id = ((Integer) queryTextIdIterator.next()).intValue();
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exitTraceOnly(className, methodName,
									"query text already exists, the text id is "
											+ id);
						}
					} else if (length > 8192) {
						//have to compare the first 8k with 8k<length<=12k
						if (WCCConst.isTraceEnabled()) {
							WCCConst
									.traceOnly(className, methodName,
											"retrieve the query texts with the same 8k~12k from the statement text table.");
						}
						queryTextIds = SQLTextManager
								.getQueryTextIdsForCheckMonitor(
										stmtRuntimeInfoId, queryTextIds, 1118,
										staExecutor);
						if (queryTextIds.size() == 0) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exitTraceOnly(className, methodName,
										"the query text is new.");
							}
							id = 0;
						} else if (length <= 12288) {
							queryTextIdIterator = queryTextIds.iterator();
							id = ((Integer) queryTextIdIterator.next())
									.intValue();
							if (WCCConst.isTraceEnabled()) {
								WCCConst
										.exitTraceOnly(
												className,
												methodName,
												"query text already exists, the text id is "
														+ id);
							}
						} else if (length > 12288) {
							//compare the first 12k with 12k<length<=16k
							if (WCCConst.isTraceEnabled()) {
								WCCConst
										.traceOnly(className, methodName,
												"retrieve the query texts with the same 12k~16k from the statement text table.");
							}
							queryTextIds = SQLTextManager
									.getQueryTextIdsForCheckMonitor(
											stmtRuntimeInfoId, queryTextIds,
											1119, staExecutor);
							if (queryTextIds.size() == 0) {
								if (WCCConst.isTraceEnabled()) {
									WCCConst.exitTraceOnly(className,
											methodName, "the query text is new.");
								}
								id = 0;
							} else if (length <= 16384) {
								queryTextIdIterator = queryTextIds.iterator();
								id = ((Integer) queryTextIdIterator.next())
										.intValue();
								if (WCCConst.isTraceEnabled()) {
									WCCConst
											.exitTraceOnly(
													className,
													methodName,
													"query text already exists, the text id is "
															+ id);
								}
							} else if (length > 16384) {
								//more than 16k: compare the entire statement texts

								if (WCCConst.isTraceEnabled()) {
									WCCConst
											.traceOnly(
													className,
													methodName,
													"there is more than one existing query texts that the first 16k is the same, retrieve and compare the entire query texts from the statement text table and the staging table.");
								}
								// Above 16384 every remaining candidate is compared in full; if
								// several match, the last one in the list wins, and if none match
								// id stays 0 and the text is added.
								queryTextIdIterator = queryTextIds.iterator();
								while (queryTextIdIterator.hasNext()) {
									int query_text_id = ((Integer) queryTextIdIterator
											.next()).intValue();
									if (SQLTextManager.compareQueryTextForCheckMonitor(query_text_id, stmtRuntimeInfoId, staExecutor)) {
										id = query_text_id;
									} 
								}
							}
						}
					}
				}
			}

			// A new text is stored from the catalog copy for truncated static statements, or
			// copied from the staging row otherwise; static statements keep their qualifier and
			// dynamic ones are stored with a null qualifier.
			if (id == 0) {
				newStatementText = true;
				if (truncated && !dynamic_sql) {
					id = SQLTextManager.addQueryText(text.toString(),
							qualifier, null, staExecutor);
				} else {
					if (rs.getInt("SECTNO") != -1) {
						id = SQLTextManager.addQueryTextForCheckMonitor(
								stmtRuntimeInfoId, qualifier, staExecutor,
								length);
					} else {
						id = SQLTextManager.addQueryTextForCheckMonitor(
								stmtRuntimeInfoId, null, staExecutor, length);
					}
				}
			} else {
				newStatementText = false;
			}

		} catch (DSOEException ose) {
			// Errors are traced and swallowed, so the caller gets whatever id was reached, 0
			// unless one was already set, and a 0 makes it skip the row.
			if(WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(ose, className, methodName,
					"fail to consolidate statement text because of JDBC error");
			}
		} catch (SQLException sqle) {
			if(WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
					"fail to consolidate statement text because of JDBC error");
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to get the text id for original text of statement " + stmtRuntimeInfoId + " the text id is " + id);
		}

		return id;
	}

	/**
	 * Finds or creates the text id to consolidate by when literal values are consolidated: the
	 * transformed text's id when SQLTextManager produces a transformed form, otherwise the
	 * original text's id. Also leaves originalTextId set for the instance lookup and insert, and
	 * deletes the row's access plans for this mode.
	 */
	private static int getQueryTextIdForTransformedText(int stmtRuntimeInfoId,
			ResultSet rs) throws DataAccessException, OSCSQLException {

		String methodName = "getQueryTextIdForTransformedText(int stmtRuntimeInfoId, ResultSet rs)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to get query text id for transformed query text "
							+ stmtRuntimeInfoId);
		}

		String dynamicRule = null;
		truncated = false;
		String qualifier = null;
		String runSQLID = null;
		boolean dynamic_sql = false;
		int id = 0;

		try {
			dynamicRule = rs.getString("BIND_DYNRL");
			runSQLID = rs.getString("CURSQLID");
			if (rs.getString("STMT_TRUNCATED") != null) {
				truncated = rs.getString("STMT_TRUNCATED").equals("Y");
			}

			if (rs.getInt("SECTNO") == -1) {
				dynamic_sql = true;
				qualifier = (dynamicRule.equals("B")) ? rs
						.getString("BIND_QUALIFIER") : rs.getString("SCHEMA");
			} else {
				qualifier = rs.getString("BIND_QUALIFIER");
			}

			// Text source: the catalog for truncated static statements, otherwise the staging clob
			// read by statement 1120.
			if (truncated && !dynamic_sql) {
				if (text.length() > 0) {
					text.delete(0, text.length());
				}
				SQLTextManager.getSQLTextFromCatalog(staExecutor
						.getConnection(), rs.getString("COLLID"), rs
						.getString("PROGNAME"), rs.getInt("SECTNO"), text);

				//if text is still 0, which means statement is not found in the catalog
				if (text.length() == 0) {
					//can not get the sql in catalog, skip this sql and go to the next sql,
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.infoLogTrace(className, methodName,
								"cannot find the sql in catalog");
					}
					// Returns 0 with originalTextId cleared, so the caller skips the row.
					originalTextId = 0;
					return id;
				}

			} else {
				//retrieve from the staging table.
				Clob clobObject = null;
				// Emptied first because the staging text is appended, not assigned.
				text.delete(0, text.length());

				ParaType[] getOriginalTextType = { ParaType.INTEGER };
				Object[] getOriginalTextData = { new Integer(stmtRuntimeInfoId) };
				ResultSet rsText = staExecutor
						.executeQuery(1120, getOriginalTextType,
								getOriginalTextData);
				// If several clob rows come back the last one is used; with none, clobObject stays
				// null and the call below throws NullPointerException, which the handlers here do
				// not catch.
				while (rsText.next()) {
					clobObject = rsText.getClob(1);
				}

				rsText.close();
				// Clob.getSubString is 1-based, so starting at 1 with the clob's full length
				// copies the whole value.
				text.append(clobObject.getSubString(1, (int) clobObject
						.length()));
			}
			try {
				// A transformer failure falls back to the untransformed text with no transformed
				// form, so the row is then consolidated by its original text id.
				consolidatedQueryText = SQLTextManager.getConsolidatedQueryText(
						stmtRuntimeInfoId, qualifier, text.toString(),
						SourceType.MONITOR.toInt(), dynamicRule, null,
						runSQLID, staExecutor);
			} catch (DSOEException ose) {
				if(WCCConst.isTraceEnabled()){
					WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to get the transformed query text");
				}
				consolidatedQueryText[0] = text.toString();
				consolidatedQueryText[1] = null;
				consolidatedQueryText[2] = null;
			}

			// For truncated rows the original text is looked up, and added if missing, straight
			// from the buffer, and newStatementText records whether it was new; otherwise
			// getQueryTextIdForOriginalText does both.
			if (truncated) {
				originalTextId = SQLTextManager.getQueryTextId(text.toString(),
						qualifier, null, staExecutor);
				newStatementText = (originalTextId == 0);
				if (originalTextId == 0) {
					originalTextId = SQLTextManager.addQueryText(
							text.toString(), qualifier, null, staExecutor);
				}
			} else {
				originalTextId = getQueryTextIdForOriginalText(
						stmtRuntimeInfoId, rs);
			}

			// A non-empty [1] means a transformed form exists; [0] is its text and [2] goes with
			// it to the lookup. Otherwise newStatementText keeps its value from the original-text
			// lookup, or from the truncated-text lookup above.
			if (consolidatedQueryText[1] != null
					&& ((String) consolidatedQueryText[1]).length() > 0) {
				// The transformed text is looked up with the transformer's [2] value; whether it
				// is new overrides the flag left by the original-text lookup, because the instance
				// search uses this transformed id.
				id = SQLTextManager.getQueryTextId(
						(String) consolidatedQueryText[0], qualifier,
						(Integer) consolidatedQueryText[2], staExecutor);
				if (id == 0) {
					newStatementText = true;
					id = SQLTextManager
							.addQueryText((String) consolidatedQueryText[0],
									qualifier,
									(Integer) consolidatedQueryText[2],
									staExecutor);
				} else {
					newStatementText = false;
				}

			} else {
				// No transformed form: the original text id is used and newStatementText keeps the
				// value set for the original text.
				id = originalTextId;
			}

			// Runs only when nothing above threw, after both text ids are settled.
			AccessPlanManager.deleteAccessPlanForConsolidateLiteralValues(
					staExecutor, stmtRuntimeInfoId);

		} catch (OSCSQLException sqle) {
			if(WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
				"fail to consolidate statement text because of JDBC error");
			}
			//-904: DB2 resource unavailable
			if (sqle.getSqlCode().equals("-904")) {
				throw sqle;
			}
		} catch (DSOEException ose) {
			if(WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(ose, className, methodName,
					"fail to consolidate statement text because of JDBC error");
			}
		} catch (SQLException sqle) {
			if(WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
					"fail to consolidate statement text because of JDBC error");
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to get query text id " + id + " of transformed query text for query "
							+ stmtRuntimeInfoId);
		}
		return id;
	}

	/**
	 * Adds the query instance for a staging row, permanent for cacheFull "Y" and snapshot for "N",
	 * copies plans and runtime statistics into it and returns its id.
	 */
	private static int addQueryInstance(int stmtRuntimeInfoId,
			int statementTextId, String cacheFull, int sourceId, Map filter,
			Timestamp explainTime) throws DataAccessException
	{
		String methodName = "addQueryInstance(int stmtRuntimeInfoId, int statementTextId, boolean cacheFull, StringBuffer literals, MonitorGranularityType granularity)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to add query instance for " + stmtRuntimeInfoId);

		int queryInstanceId = 0;

		// EXPLAIN_GRANULARITY is parsed in radix 2 before the try, so a missing value throws
		// NumberFormatException before any database work.
		ExplainInfoGranularityType granularity = ExplainInfoGranularityType
				.getType(
						Integer.valueOf((String) filter
								.get("EXPLAIN_GRANULARITY"), 2));

		try
		{
			ParaType[] hvType = { ParaType.INTEGER };
			Object[] hvData = { new Integer(stmtRuntimeInfoId) };
			// The instance id is the last value statement 1152 returns for this staging row, or 0
			// if none; the update below is keyed by it.
			ResultSet rs = staExecutor.executeQuery(1152, hvType, hvData);
			while (rs.next())
			{
				queryInstanceId = rs.getInt(1);
			}
			rs.close();

			ParaType[] updateQueryType = { ParaType.INTEGER, ParaType.INTEGER,
					ParaType.VARCHAR, ParaType.INTEGER, ParaType.INTEGER,
					ParaType.VARCHAR, ParaType.INTEGER };
			// Parameters in order: WLID, source id, the transformed-form string, original text id,
			// text id, the "Y"/"N" flag and the instance id.
			Object[] updateQueryData = { filter.get("WLID"),
					new Integer(sourceId), consolidatedQueryText[1],
					new Integer(originalTextId),
					new Integer(statementTextId), cacheFull,
					new Integer(queryInstanceId) };

			// With literal consolidation an empty transformed form is stored as null; without it
			// the original-text slot takes statementTextId and the text slot is null.
			if ((filter.get("CONSOLIDATE_LITERAL_VALUES") != null)
					&& (filter.get("CONSOLIDATE_LITERAL_VALUES")
							.equals("Y")))
			{
				if ((consolidatedQueryText[1] == null)
						|| (((String) consolidatedQueryText[1]).length() == 0))
				{
					updateQueryData[2] = null;
				}
			}
			else
			{
				updateQueryData[3] = new Integer(statementTextId);
				updateQueryData[4] = null;
			}
			staExecutor.executeUpdate(2096, updateQueryType, updateQueryData);

			// Plans are copied and the explain timestamp set only for MAXIMUM or MINIMUM
			// granularity; other levels add the instance without plans.
			if (granularity == ExplainInfoGranularityType.MAXIMUM)
			{
				AccessPlanManager.copyAccessPlanFoLI800(stmtRuntimeInfoId,
						explainTime, queryInstanceId, false, staExecutor);
				updateExplainTimestamp(queryInstanceId, explainTime);
			}
			else if (granularity == ExplainInfoGranularityType.MINIMUM)
			{
				AccessPlanManager.copyAccessPlanFoLI800(stmtRuntimeInfoId,
						explainTime, queryInstanceId, true, staExecutor);
				updateExplainTimestamp(queryInstanceId, explainTime);
			}

			// Type 1 inserts this staging row's statistics as the instance's first runtime
			// records.
			addRuntimeInfo(stmtRuntimeInfoId, queryInstanceId, 1);

			// Object runtime info is copied only for snapshot ("N") instances of monitors other
			// than NORMAL.
			if ((!filter.get("MONITOR_TYPE").equals(String
					.valueOf(MonitorType.NORMAL.toInt())))
					&& (cacheFull.equals("N")))
				AccessPlanManager.copyObjectRuntimeInfo(stmtRuntimeInfoId,
						queryInstanceId, staExecutor);

			// Counted only after every step above succeeded; an exception skips the increment.
			newQueryCount += 1;
		}
		catch (SQLException sqle)
		{
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to add query instance for statement : "
								+ stmtRuntimeInfoId
								+ " because of JDBC error.");
			throw dae;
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
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to add query instance for cached statement : "
								+ stmtRuntimeInfoId
								+ " because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to add query instance for " + stmtRuntimeInfoId);

		return queryInstanceId;
	}

	/**
	 * Looks up the instance of this source and text with the given permanent ("Y") or snapshot
	 * ("N") flag.
	 */
	private static Object[] getQueryInstanceID(int sourceId, int stmtRuntimeInfoID,
			int stmtTextId, String cacheFull) throws DataAccessException
	{

		String methodName = "getQueryInstanceID(int sourceId, int stmtRuntimeInfoID, int stmtTextId, String cacheFull)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className,
					methodName,
					"starts to retrieve query instance id from the statement runtime info table for query "
							+ stmtRuntimeInfoID);

		// Returns [0] the instance id and [1] its CACHED_TS from the last row found, both null
		// when there is none; callers test [0] for null and for 0.
		Object[] queryInstance = new Object[2];
		ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.VARCHAR };
		Object[] hvData = { new Integer(sourceId), new Integer(stmtRuntimeInfoID),
				new Integer(stmtTextId), cacheFull };
		try
		{
			ResultSet rs = null;
			// originalTextId is non-zero only in the transformed-text path, where statement 1032
			// is used instead of 1122.
			if (originalTextId == 0)
				rs = staExecutor.executeQuery(1122, hvType, hvData);
			else
			{
				rs = staExecutor.executeQuery(1032, hvType, hvData);
			}

			while (rs.next())
			{
				queryInstance[0] = new Integer(rs.getInt(1));
				queryInstance[1] = rs.getTimestamp("CACHED_TS");
			}
			rs.close();

			// When a transformed form exists and an instance was found,
			// SQLTextManager.consolidateLiterals is called with the instance id and the
			// transformed-form string, so a lookup can also write.
			if ((consolidatedQueryText[1] != null)
					&& (((String) consolidatedQueryText[1]).length() > 0)
					&& (queryInstance[0] != null)
					&& (((Integer) queryInstance[0]).intValue() != 0))
				SQLTextManager.consolidateLiterals(
						(Integer) queryInstance[0],
						(String) consolidatedQueryText[1], staExecutor);
		}
		catch (SQLException sqle)
		{
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to compare query instance for statement: "
								+ stmtRuntimeInfoID
								+ " because of JDBC error.");
			throw dae;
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
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to compare query instance for statement: "
								+ stmtRuntimeInfoID
								+ " because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve query instance id from the statement runtime info table.");

		return queryInstance;
	}

	/**
	 * Inserts a summary row for a source with its permanent and snapshot instance ids, deriving
	 * the summary code from which ids are present.
	 */
	private static void addSummary(Integer sourceId, Integer permanentInstId,Integer snapshotInstId) throws DataAccessException
	{
		String methodName = "addSummary(int sourceId, int permanentInstId, int snapshotInstId, Timestamp explainTime)";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(
					className,
					methodName,
					"starts to add summary information for source "
							+ sourceId + ", permanent id " + permanentInstId + ", snapshot id " + snapshotInstId);
		}

		// 2: permanent and snapshot instance, 0: permanent instance only, 1: no permanent instance
		int summary = 2;
		// Permanent 7 and snapshot 9 give 2, permanent 7 with a null or 0 snapshot gives 0, and a
		// null or 0 permanent id gives 1 whatever the snapshot id.
		if(permanentInstId != null && permanentInstId.intValue() != 0)
		{
			if(snapshotInstId == null || snapshotInstId.intValue() == 0)
				summary = 0;
		}
		else{
			summary = 1;
		}

		ParaType[] hvType = { ParaType.INTEGER,ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER};
		Object[] hvData = { sourceId, permanentInstId, snapshotInstId,
				new Integer(summary) };
		try
		{
			staExecutor.executeUpdate(3018, hvType, hvData);
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(
					cfe,
					new OSCMessage("14010101"));
		}
		
		catch (OSCSQLException ose)
		{
			DataAccessException dae = new DataAccessException(
					ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to insert instance summary.");
			// A failure with SQL code -803 is traced and ignored; any other SQL failure is
			// rethrown.
			if (!ose.getSqlCode().equals("-803"))
				throw dae;
		}
		
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to add summary information");
	}

	/**
	 * Rewrites the summary row found by source and old snapshot id, falling back to an insert.
	 */
	private static void updateSummaryForMoveSnapshotToPermanent(Integer sourceId, Integer permanentInstId,Integer snapshotInstId, Integer summary, Integer oldSnapshotInstId) 
	      throws DataAccessException{
		String methodName = "updateSummaryForMoveSnapshotToPermanent(Integer sourceId, Integer permanentInstanceD,Integer snapshotInstId, Integer summary, Timestamp explainTime)";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(
					className,
					methodName,
					"starts to update summary information for source "
							+ sourceId + ", permanent id " + permanentInstId + ", snapshot id " + snapshotInstId + ", summary" + summary);
		}
		
		ParaType[] hvType = { ParaType.INTEGER,ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER,ParaType.INTEGER};
		// oldSnapshotInstId selects the row to rewrite, so a snapshot promoted to permanent keeps
		// its summary row with the new ids.
		Object[] hvData = { permanentInstId, snapshotInstId, summary, sourceId, oldSnapshotInstId };
		try
		{
			// When no row matched, addSummary inserts one and derives its own code from the two
			// ids instead of using summary.
			int updateCount = staExecutor.executeUpdate(2081, hvType, hvData);
			if(updateCount == 0){
				addSummary(sourceId,permanentInstId,snapshotInstId);
			}
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(
					cfe,
					new OSCMessage("14010101"));
		}
		
		catch (OSCSQLException ose)
		{
			DataAccessException dae = new DataAccessException(
					ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to update instance summary.");
			if (!ose.getSqlCode().equals("-803"))
				throw dae;
		
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"starts to update summary information");
	}

	/**
	 * Same pattern as updateSummaryForMoveSnapshotToPermanent, but the row is found by the
	 * existing permanent id through statement 2078.
	 */
	private static void updateSummaryForCapturingSnapshotButPermanentExistingQuery(Integer sourceId, Integer permanentInstId, 
			Integer snapshotInstId, Integer summary, Integer oldPermanentInstId) throws DataAccessException{
		String methodName = "updateSummaryForMoveSnapshotToPermanent(Integer sourceId, Integer permanentInstanceD,Integer snapshotInstId, Integer summary, Timestamp explainTime)";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(
					className,
					methodName,
					"starts to update summary information for source "
							+ sourceId + ", permanent id " + permanentInstId + ", snapshot id " + snapshotInstId + ", summary" + summary);
		}
		
		ParaType[] hvType = { ParaType.INTEGER,ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER,ParaType.INTEGER};
		Object[] hvData = { permanentInstId, snapshotInstId, summary, sourceId, oldPermanentInstId };
		try
		{
			// No updated row falls back to addSummary, which recomputes the code from the ids.
			int updateCount = staExecutor.executeUpdate(2078, hvType, hvData);
			if(updateCount == 0){
				addSummary(sourceId,permanentInstId,snapshotInstId);
			}
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(
					cfe,
					new OSCMessage("14010101"));
		}
		
		catch (OSCSQLException ose)
		{
			DataAccessException dae = new DataAccessException(
					ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to update instance summary.");
			if (!ose.getSqlCode().equals("-803"))
				throw dae;
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"starts to update summary information");
	}

	/**
	 * Sets an instance's explain timestamp through two statements that share one parameter pair.
	 */
	private static void updateExplainTimestamp(int queryInstanceId,
			Timestamp explainTime) throws DataAccessException
	{
		String methodName = "updateExplainTimestamp(int queryInstanceId, Timestamp explainTime)";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(
					className,
					methodName,
					"starts to update the latest explain timestamp in the DSN_WCC_STATEMENT_INSTANCES for "
							+ queryInstanceId);
		}

		ParaType[] hvType = { ParaType.TIMESTAMP, ParaType.INTEGER };
		Object[] hvData = { explainTime, new Integer(queryInstanceId) };

		try
		{
			// Both run in one try, so a -803 failure from the first skips the second and is
			// ignored; any other failure is rethrown.
			staExecutor.executeUpdate(2017, hvType, hvData);
			staExecutor.executeUpdate(3012, hvType, hvData);
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(
					cfe,
					new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (!ose.getSqlCode().equals("-803"))
			{
				DataAccessException dae = new DataAccessException(
						ose,
						new OSCMessage("14010102"));
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(dae, className, methodName,
							"fail to update explain timestamp because of JDBC error.");
				throw dae;
			}
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(
					className,
					methodName,
					"succeeds to update the latest explain timestamp in the DSN_WCC_STATEMENT_INSTANCES");
	}

	/**
	 * Sets an instance's last-update timestamp.
	 */
	private static void updateLastUpdateTimestamp(int queryInstanceId,
			Timestamp lastUpdateTimestamp) throws DataAccessException
	{
		String methodName = " updateLastUpdateTimestamp(int queryInstanceId, Timestamp lastUpdateTimestamp)";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(
					className,
					methodName,
					"starts to change the last update timestmap of query instance "
							+ queryInstanceId + " to " + lastUpdateTimestamp);
		}

		ParaType[] hvType = { ParaType.TIMESTAMP, ParaType.INTEGER };
		Object[] hvData = { lastUpdateTimestamp, new Integer(queryInstanceId) };

		try
		{
			// Every failure is rethrown, so the calling helper rolls back its row.
			staExecutor.executeUpdate(2004, hvType, hvData);
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(
					cfe,
					new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			DataAccessException dae = new DataAccessException(
					ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to update last update timestamp because of JDBC error.");
			throw dae;
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(
					className,
					methodName,
					"succeeds to change the last update timestmap of query instance "
							+ queryInstanceId + " to " + lastUpdateTimestamp);
	}

	/**
	 * Changes the "Y"/"N" flag of an instance.
	 */
	private static void updateQueryInstanceType(int queryInstanceId, String type)
			throws DataAccessException
	{
		String methodName = "updateQueryInstanceType(int queryInstanceId, String type)";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName,
					"starts to update the type of query instance "
							+ queryInstanceId + " to " + type);
		}

		ParaType[] hvType = { ParaType.VARCHAR, ParaType.INTEGER };
		Object[] hvData = { type, new Integer(queryInstanceId) };

		try
		{
			// This flag change is how a snapshot ("N") instance is promoted to permanent ("Y")
			// without copying its data.
			staExecutor.executeUpdate(2074, hvType, hvData);
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(
					cfe,
					new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			DataAccessException dae = new DataAccessException(
					ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to update query instance type because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to update the type of query instance "
							+ queryInstanceId + " to " + type);
	}

	/**
	 * Removes a staging row's runtime details and access plans.
	 */
	private static void deleteStatementRuntimeInfo(int stmtRuntimeInfoId)
			throws DataAccessException
	{

		String methodName = "deleteStatementRuntimeInfo(int stmtRuntimeInfoId)";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName,
					"starts to delete statement runtime info "
							+ stmtRuntimeInfoId);
		}

		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(stmtRuntimeInfoId) };

		try
		{
			// Two deletes keyed by the same id, then the row's access plans; any failure is
			// rethrown so the caller rolls the row back.
			staExecutor.executeUpdate(4111, hvType, hvData);
			staExecutor.executeUpdate(4112, hvType, hvData);

			AccessPlanManager.deleteAccessPlanForDeleteStatementRuntimeInfo(
					staExecutor, stmtRuntimeInfoId);
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(
					cfe,
					new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to delete statement runtime info because of JDBC error");
			throw new DataAccessException(
					ose,
					new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to delete statement runtime info "
							+ stmtRuntimeInfoId);
	}

	/**
	 * Deletes a query instance by id.
	 */
	private static void deleteStatementInstance(int queryInstanceId)
			throws DataAccessException
	{

		String methodName = "deleteStatementInstance(int queryInstanceId)";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName,
					"starts to delete statement instance " + queryInstanceId);
		}

		ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER };
		// The id is followed by nine zero parameters that statement 4047 takes; only the first
		// value varies.
		Object[] hvData = { new Integer(queryInstanceId), new Integer(0),
				new Integer(0), new Integer(0), new Integer(0), new Integer(0),
				new Integer(0), new Integer(0), new Integer(0), new Integer(0) };

		try
		{
			staExecutor.executeUpdate(4047, hvType, hvData);
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(
					cfe,
					new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to delete statement because of JDBC error");
			throw new DataAccessException(
					ose,
					new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to delete statement instance" + queryInstanceId);
	}

	/**
	 * Adds the runtime statistics of a query instance to its summary records.
	 * Type 1 inserts new summary records; types 2 and 3 merge the statistics
	 * with the existing summary records (type 2 only when the cached timestamp changed).
	 */
	private static void addRuntimeInfo(int stmtRuntimeInfoId, int queryInstanceId, int type)
			throws DataAccessException {
		
		final String methodName = "addRuntimeInfo(int stmtRuntimeInfoId, int queryInstanceId)";
		if(WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to add runtime info for query instance "
				+ queryInstanceId);
		
		try {
			String groupMember = null;
			boolean dataSharingEnv = false;
			// type is changed while each row is handled, to 0 or 1, so the requested value is kept
			// here and restored at the start of every row.
			final int requestedType = type;

			ParaType[] hvType = { ParaType.INTEGER, ParaType.VARCHAR };
			// The first query passes a null group member and returns the staging statement's
			// runtime rows, each with its own GROUP_MEMBER.
			Object[] hvData = { new Integer(stmtRuntimeInfoId), groupMember };

			ResultSet rs = staExecutor.executeQuery(1123,
					hvType, hvData);

			while (rs.next()) {
				type = requestedType;
				hvType = new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR };
				hvData = new Object[2];
				groupMember = rs.getString("GROUP_MEMBER");
				// A non-blank member name switches to the data-sharing statements; the flag is not
				// cleared again within the call, so it also enables the member merge after the
				// loop.
				if (groupMember != null && groupMember.trim().length() != 0) {
					hvData[1] = groupMember.trim();
					groupMember = groupMember.trim();
					dataSharingEnv = true;
				} else
					hvData[1] = null;
				
				ResultSet rsExisting = null;
				// Types 2 and 3 first read the instance's existing runtime records: by id and
				// member in data sharing, by id otherwise.
				if (type != 1) {
					if (dataSharingEnv) {
						hvData[0] = new Integer(queryInstanceId);
						rsExisting = staExecutor.executeQuery(1035,
								hvType, hvData);
					} else {
						hvData[0] = new Integer(queryInstanceId);
						rsExisting = staExecutor.executeQuery(1017,
								hvType, hvData);
					}
				}

				Timestamp CACHED_TS = rs.getTimestamp("CACHED_TS");
				int STAT_EXEC = rs.getInt("STAT_EXEC");
				int EXCEPTION_COUNT = rs.getInt("EXCEPTION_COUNT");
				int STAT_GPAG = rs.getInt("STAT_GPAG");
				int STAT_SYNR = rs.getInt("STAT_SYNR");
				int STAT_WRIT = rs.getInt("STAT_WRIT");
				int STAT_EROW = rs.getInt("STAT_EROW");
				int STAT_PROW = rs.getInt("STAT_PROW");
				int STAT_SORT = rs.getInt("STAT_SORT");
				int STAT_INDX = rs.getInt("STAT_INDX");
				int STAT_RSCN = rs.getInt("STAT_RSCN");
				int STAT_PGRP = rs.getInt("STAT_PGRP");
				float STAT_ELAP = rs.getFloat("STAT_ELAP");
				float STAT_CPU = rs.getFloat("STAT_CPU");
				float STAT_SUS_SYNIO = rs.getFloat("STAT_SUS_SYNIO");
				float STAT_SUS_LOCK = rs.getFloat("STAT_SUS_LOCK");
				float STAT_SUS_SWIT = rs.getFloat("STAT_SUS_SWIT");
				float STAT_SUS_GLCK = rs.getFloat("STAT_SUS_GLCK");
				float STAT_SUS_OTHR = rs.getFloat("STAT_SUS_OTHR");
				float STAT_SUS_OTHW = rs.getFloat("STAT_SUS_OTHW");
				int STAT_RIDLIMT = rs.getInt("STAT_RIDLIMT");
				int STAT_RIDSTOR = rs.getInt("STAT_RIDSTOR");

				float AVG_STAT_GPAG = 0, AVG_STAT_SYNR = 0, AVG_STAT_WRIT = 0;
				float AVG_STAT_EROW = 0, AVG_STAT_PROW = 0, AVG_STAT_SORT = 0;
				float AVG_STAT_INDX = 0, AVG_STAT_RSCN = 0, AVG_STAT_PGRP = 0;
				float AVG_STAT_ELAP = 0, AVG_STAT_CPU = 0, AVG_STAT_SUS_SYNIO = 0;
				float AVG_STAT_SUS_LOCK = 0, AVG_STAT_SUS_SWIT = 0, AVG_STAT_SUS_GLCK = 0;
				float AVG_STAT_SUS_OTHR = 0, AVG_STAT_SUS_OTHW = 0, AVG_STAT_RIDLIMT = 0;
				float AVG_STAT_RIDSTOR = 0;

				Timestamp existingCachedTS = null;

				// Type 2 merges only existing records whose BEGINTS differs from this row's
				// CACHED_TS; a record with the same timestamp is skipped.
				if (type == 2) {
					boolean hasMemberInfo= false;
					while (rsExisting.next()) {
						hasMemberInfo = true;
						existingCachedTS = rsExisting.getTimestamp("BEGINTS");
						if (existingCachedTS != null
								&& existingCachedTS.compareTo(CACHED_TS) == 0)
						{
							if(WCCConst.isTraceEnabled())
								WCCConst.traceOnly(className, methodName, "the cached timestamp is not changed from " + existingCachedTS + " to " + CACHED_TS
									+ " for query instance " + queryInstanceId + " group member " + groupMember);
							continue;
							}
						else
						{
							if(WCCConst.isTraceEnabled())
								WCCConst.traceOnly(className, methodName, "the cached timestamp is changed from " + existingCachedTS + " to " + CACHED_TS
									+ " for query instance " + queryInstanceId + " group member " + groupMember); 
						}

						// Averages are combined totals over combined executions: with this row at
						// STAT_EXEC 3 and STAT_GPAG 30 and the existing record at 7 and 70, the
						// new average is 100 / 10 = 10.0. When both counts are 0 every average
						// stays 0.
						if ((STAT_EXEC + rsExisting.getInt("STAT_EXEC")) != 0) {
							AVG_STAT_GPAG = ((float) STAT_GPAG + rsExisting
									.getInt("STAT_GPAG"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SYNR = ((float) STAT_SYNR + rsExisting
									.getInt("STAT_SYNR"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_WRIT = ((float) STAT_WRIT + rsExisting
									.getInt("STAT_WRIT"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));

							AVG_STAT_EROW = ((float) STAT_EROW + rsExisting
									.getInt("STAT_EROW"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_PROW = ((float) STAT_PROW + rsExisting
									.getInt("STAT_PROW"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SORT = ((float) STAT_SORT + rsExisting
									.getInt("STAT_SORT"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_INDX = ((float) STAT_INDX + rsExisting
									.getInt("STAT_INDX"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_RSCN = ((float) STAT_RSCN + rsExisting
									.getInt("STAT_RSCN"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_PGRP = ((float) STAT_PGRP + rsExisting
									.getInt("STAT_PGRP"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));

							AVG_STAT_ELAP = (STAT_ELAP + rsExisting
									.getFloat("STAT_ELAP"))
									/ (STAT_EXEC + rsExisting
											.getFloat("STAT_EXEC"));
							AVG_STAT_CPU = (STAT_CPU + rsExisting
									.getFloat("STAT_CPU"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_SYNIO = (STAT_SUS_SYNIO + rsExisting
									.getFloat("STAT_SUS_SYNIO"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_LOCK = (STAT_SUS_LOCK + rsExisting
									.getFloat("STAT_SUS_LOCK"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_SWIT = (STAT_SUS_SWIT + rsExisting
									.getFloat("STAT_SUS_SWIT"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_GLCK = (STAT_SUS_GLCK + rsExisting
									.getFloat("STAT_SUS_GLCK"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_OTHR = (STAT_SUS_OTHR + rsExisting
									.getFloat("STAT_SUS_OTHR"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_OTHW = (STAT_SUS_OTHW + rsExisting
									.getFloat("STAT_SUS_OTHW"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_RIDLIMT = ((float) STAT_RIDLIMT + rsExisting
									.getInt("STAT_RIDLIMT"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_RIDSTOR = ((float) STAT_RIDSTOR + rsExisting
									.getInt("STAT_RIDSTOR"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
						}

						// Layout shared by the update and insert statements: [0] PUSHOUT_TS,
						// [1]-[20] totals, [21]-[39] averages, [40] exception count, [41] instance
						// id, [42] this row's CACHED_TS, [43] group member.
						hvType = new ParaType[44];
						hvData = new Object[44];

						hvType[0] = ParaType.TIMESTAMP;
						hvData[0] = rs.getTimestamp("PUSHOUT_TS");

						hvType[1] = ParaType.INTEGER;
						hvData[1] = new Integer(STAT_EXEC
								+ rsExisting.getInt("STAT_EXEC"));
						hvType[2] = ParaType.INTEGER;
						hvData[2] = new Integer(STAT_GPAG
								+ rsExisting.getInt("STAT_GPAG"));
						hvType[3] = ParaType.INTEGER;
						hvData[3] = new Integer(STAT_SYNR
								+ rsExisting.getInt("STAT_SYNR"));
						hvType[4] = ParaType.INTEGER;
						hvData[4] = new Integer(STAT_WRIT
								+ rsExisting.getInt("STAT_WRIT"));
						hvType[5] = ParaType.INTEGER;
						hvData[5] = new Integer(STAT_EROW
								+ rsExisting.getInt("STAT_EROW"));
						hvType[6] = ParaType.INTEGER;
						hvData[6] = new Integer(STAT_PROW
								+ rsExisting.getInt("STAT_PROW"));
						hvType[7] = ParaType.INTEGER;
						hvData[7] = new Integer(STAT_SORT
								+ rsExisting.getInt("STAT_SORT"));

						hvType[8] = ParaType.INTEGER;
						hvData[8] = new Integer(STAT_INDX
								+ rsExisting.getInt("STAT_INDX"));
						hvType[9] = ParaType.INTEGER;
						hvData[9] = new Integer(STAT_RSCN
								+ rsExisting.getInt("STAT_RSCN"));
						hvType[10] = ParaType.INTEGER;
						hvData[10] = new Integer(STAT_PGRP
								+ rsExisting.getInt("STAT_PGRP"));

						hvType[11] = ParaType.FLOAT;
						hvData[11] = new Float(STAT_ELAP
								+ rsExisting.getFloat("STAT_ELAP"));
						hvType[12] = ParaType.FLOAT;
						hvData[12] = new Float(STAT_CPU
								+ rsExisting.getFloat("STAT_CPU"));
						hvType[13] = ParaType.FLOAT;
						hvData[13] = new Float(STAT_SUS_SYNIO
								+ rsExisting.getFloat("STAT_SUS_SYNIO"));
						hvType[14] = ParaType.FLOAT;
						hvData[14] = new Float(STAT_SUS_LOCK
								+ rsExisting.getFloat("STAT_SUS_LOCK"));
						hvType[15] = ParaType.FLOAT;
						hvData[15] = new Float(STAT_SUS_SWIT
								+ rsExisting.getFloat("STAT_SUS_SWIT"));
						hvType[16] = ParaType.FLOAT;
						hvData[16] = new Float(STAT_SUS_GLCK
								+ rsExisting.getFloat("STAT_SUS_GLCK"));
						hvType[17] = ParaType.FLOAT;
						hvData[17] = new Float(STAT_SUS_OTHR
								+ rsExisting.getFloat("STAT_SUS_OTHR"));
						hvType[18] = ParaType.FLOAT;
						hvData[18] = new Float(STAT_SUS_OTHW
								+ rsExisting.getFloat("STAT_SUS_OTHW"));
						hvType[19] = ParaType.INTEGER;
						hvData[19] = new Integer(STAT_RIDLIMT
								+ rsExisting.getInt("STAT_RIDLIMT"));
						hvType[20] = ParaType.INTEGER;
						hvData[20] = new Integer(STAT_RIDSTOR
								+ rsExisting.getInt("STAT_RIDSTOR"));

						hvType[21] = ParaType.FLOAT;
						hvData[21] = new Float(AVG_STAT_GPAG);
						hvType[22] = ParaType.FLOAT;
						hvData[22] = new Float(AVG_STAT_SYNR);
						hvType[23] = ParaType.FLOAT;
						hvData[23] = new Float(AVG_STAT_WRIT);
						hvType[24] = ParaType.FLOAT;
						hvData[24] = new Float(AVG_STAT_EROW);
						hvType[25] = ParaType.FLOAT;
						hvData[25] = new Float(AVG_STAT_PROW);
						hvType[26] = ParaType.FLOAT;
						hvData[26] = new Float(AVG_STAT_SORT);

						hvType[27] = ParaType.FLOAT;
						hvData[27] = new Float(AVG_STAT_INDX);
						hvType[28] = ParaType.FLOAT;
						hvData[28] = new Float(AVG_STAT_RSCN);
						hvType[29] = ParaType.FLOAT;
						hvData[29] = new Float(AVG_STAT_PGRP);
						hvType[30] = ParaType.FLOAT;
						hvData[30] = new Float(AVG_STAT_ELAP);
						hvType[31] = ParaType.FLOAT;
						hvData[31] = new Float(AVG_STAT_CPU);
						hvType[32] = ParaType.FLOAT;
						hvData[32] = new Float(AVG_STAT_SUS_SYNIO);
						hvType[33] = ParaType.FLOAT;
						hvData[33] = new Float(AVG_STAT_SUS_LOCK);
						hvType[34] = ParaType.FLOAT;
						hvData[34] = new Float(AVG_STAT_SUS_SWIT);

						hvType[35] = ParaType.FLOAT;
						hvData[35] = new Float(AVG_STAT_SUS_GLCK);
						hvType[36] = ParaType.FLOAT;
						hvData[36] = new Float(AVG_STAT_SUS_OTHR);
						hvType[37] = ParaType.FLOAT;
						hvData[37] = new Float(AVG_STAT_SUS_OTHW);
						hvType[38] = ParaType.FLOAT;
						hvData[38] = new Float(AVG_STAT_RIDLIMT);
						hvType[39] = ParaType.FLOAT;
						hvData[39] = new Float(AVG_STAT_RIDSTOR);

						hvType[40] = ParaType.INTEGER;
						hvData[40] = new Integer(EXCEPTION_COUNT
								+ rsExisting.getInt("EXCEPTION_COUNT"));
						hvType[41] = ParaType.INTEGER;
						hvData[41] = new Integer(queryInstanceId);
						hvType[42] = ParaType.TIMESTAMP;
						hvData[42] = rs.getTimestamp("CACHED_TS");
						hvType[43] = ParaType.VARCHAR;
						hvData[43] = groupMember;

						if (!dataSharingEnv) {
							staExecutor.executeUpdate(2072,
									hvType, hvData);
						} else
							staExecutor.executeUpdate(
									2100,
									hvType, hvData);
						
						// Setting type to 0 keeps the type 1/2 block below from writing this row a
						// second time with only its own statistics. type is restored from
						// requestedType at the start of each row of rs.
						type = 0;
					}
					rsExisting.close();
					
					// In data sharing a member with no existing record is inserted by the type 1
					// block below. Outside data sharing type stays 2, and the block below updates
					// with this row's statistics alone; the same happens when every existing
					// record was skipped for an equal timestamp.
					if (hasMemberInfo == false && dataSharingEnv)
					{
						if(WCCConst.isTraceEnabled())
							WCCConst.traceOnly(className, methodName, "there is no record for stmt instance: " + queryInstanceId 
								+ ", group member: " + groupMember + ", type: " + type +
								" in the detail data sharing runtime info table. Change type to 1 and insert the record.");
						type = 1; 
					}
				}

				// Type 3 merges every existing record regardless of timestamp and keeps type 3, so
				// the block below does not run; with no existing record outside data sharing
				// nothing is written for this row.
				if (type == 3) {
					boolean hasMemberInfo = false;
					while (rsExisting.next()) {
						hasMemberInfo = true;
						if ((STAT_EXEC + rsExisting.getInt("STAT_EXEC")) != 0) {
							AVG_STAT_GPAG = ((float) STAT_GPAG + rsExisting
									.getInt("STAT_GPAG"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SYNR = ((float) STAT_SYNR + rsExisting
									.getInt("STAT_SYNR"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_WRIT = ((float) STAT_WRIT + rsExisting
									.getInt("STAT_WRIT"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));

							AVG_STAT_EROW = ((float) STAT_EROW + rsExisting
									.getInt("STAT_EROW"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_PROW = ((float) STAT_PROW + rsExisting
									.getInt("STAT_PROW"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SORT = ((float) STAT_SORT + rsExisting
									.getInt("STAT_SORT"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_INDX = ((float) STAT_INDX + rsExisting
									.getInt("STAT_INDX"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_RSCN = ((float) STAT_RSCN + rsExisting
									.getInt("STAT_RSCN"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_PGRP = ((float) STAT_PGRP + rsExisting
									.getInt("STAT_PGRP"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));

							AVG_STAT_ELAP = (STAT_ELAP + rsExisting
									.getFloat("STAT_ELAP"))
									/ (STAT_EXEC + rsExisting
											.getFloat("STAT_EXEC"));
							AVG_STAT_CPU = (STAT_CPU + rsExisting
									.getFloat("STAT_CPU"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_SYNIO = (STAT_SUS_SYNIO + rsExisting
									.getFloat("STAT_SUS_SYNIO"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_LOCK = (STAT_SUS_LOCK + rsExisting
									.getFloat("STAT_SUS_LOCK"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_SWIT = (STAT_SUS_SWIT + rsExisting
									.getFloat("STAT_SUS_SWIT"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_GLCK = (STAT_SUS_GLCK + rsExisting
									.getFloat("STAT_SUS_GLCK"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_OTHR = (STAT_SUS_OTHR + rsExisting
									.getFloat("STAT_SUS_OTHR"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_OTHW = (STAT_SUS_OTHW + rsExisting
									.getFloat("STAT_SUS_OTHW"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_RIDLIMT = ((float) STAT_RIDLIMT + rsExisting
									.getInt("STAT_RIDLIMT"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_RIDSTOR = ((float) STAT_RIDSTOR + rsExisting
									.getInt("STAT_RIDSTOR"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
						}

						hvType = new ParaType[44];
						hvData = new Object[44];

						hvType[0] = ParaType.TIMESTAMP;
						hvData[0] = rs.getTimestamp("PUSHOUT_TS");

						hvType[1] = ParaType.INTEGER;
						hvData[1] = new Integer(STAT_EXEC
								+ rsExisting.getInt("STAT_EXEC"));
						hvType[2] = ParaType.INTEGER;
						hvData[2] = new Integer(STAT_GPAG
								+ rsExisting.getInt("STAT_GPAG"));
						hvType[3] = ParaType.INTEGER;
						hvData[3] = new Integer(STAT_SYNR
								+ rsExisting.getInt("STAT_SYNR"));
						hvType[4] = ParaType.INTEGER;
						hvData[4] = new Integer(STAT_WRIT
								+ rsExisting.getInt("STAT_WRIT"));
						hvType[5] = ParaType.INTEGER;
						hvData[5] = new Integer(STAT_EROW
								+ rsExisting.getInt("STAT_EROW"));
						hvType[6] = ParaType.INTEGER;
						hvData[6] = new Integer(STAT_PROW
								+ rsExisting.getInt("STAT_PROW"));
						hvType[7] = ParaType.INTEGER;
						hvData[7] = new Integer(STAT_SORT
								+ rsExisting.getInt("STAT_SORT"));

						hvType[8] = ParaType.INTEGER;
						hvData[8] = new Integer(STAT_INDX
								+ rsExisting.getInt("STAT_INDX"));
						hvType[9] = ParaType.INTEGER;
						hvData[9] = new Integer(STAT_RSCN
								+ rsExisting.getInt("STAT_RSCN"));
						hvType[10] = ParaType.INTEGER;
						hvData[10] = new Integer(STAT_PGRP
								+ rsExisting.getInt("STAT_PGRP"));

						hvType[11] = ParaType.FLOAT;
						hvData[11] = new Float(STAT_ELAP
								+ rsExisting.getFloat("STAT_ELAP"));
						hvType[12] = ParaType.FLOAT;
						hvData[12] = new Float(STAT_CPU
								+ rsExisting.getFloat("STAT_CPU"));
						hvType[13] = ParaType.FLOAT;
						hvData[13] = new Float(STAT_SUS_SYNIO
								+ rsExisting.getFloat("STAT_SUS_SYNIO"));
						hvType[14] = ParaType.FLOAT;
						hvData[14] = new Float(STAT_SUS_LOCK
								+ rsExisting.getFloat("STAT_SUS_LOCK"));
						hvType[15] = ParaType.FLOAT;
						hvData[15] = new Float(STAT_SUS_SWIT
								+ rsExisting.getFloat("STAT_SUS_SWIT"));
						hvType[16] = ParaType.FLOAT;
						hvData[16] = new Float(STAT_SUS_GLCK
								+ rsExisting.getFloat("STAT_SUS_GLCK"));
						hvType[17] = ParaType.FLOAT;
						hvData[17] = new Float(STAT_SUS_OTHR
								+ rsExisting.getFloat("STAT_SUS_OTHR"));
						hvType[18] = ParaType.FLOAT;
						hvData[18] = new Float(STAT_SUS_OTHW
								+ rsExisting.getFloat("STAT_SUS_OTHW"));
						hvType[19] = ParaType.INTEGER;
						hvData[19] = new Integer(STAT_RIDLIMT
								+ rsExisting.getInt("STAT_RIDLIMT"));
						hvType[20] = ParaType.INTEGER;
						hvData[20] = new Integer(STAT_RIDSTOR
								+ rsExisting.getInt("STAT_RIDSTOR"));

						hvType[21] = ParaType.FLOAT;
						hvData[21] = new Float(AVG_STAT_GPAG);
						hvType[22] = ParaType.FLOAT;
						hvData[22] = new Float(AVG_STAT_SYNR);
						hvType[23] = ParaType.FLOAT;
						hvData[23] = new Float(AVG_STAT_WRIT);
						hvType[24] = ParaType.FLOAT;
						hvData[24] = new Float(AVG_STAT_EROW);
						hvType[25] = ParaType.FLOAT;
						hvData[25] = new Float(AVG_STAT_PROW);
						hvType[26] = ParaType.FLOAT;
						hvData[26] = new Float(AVG_STAT_SORT);

						hvType[27] = ParaType.FLOAT;
						hvData[27] = new Float(AVG_STAT_INDX);
						hvType[28] = ParaType.FLOAT;
						hvData[28] = new Float(AVG_STAT_RSCN);
						hvType[29] = ParaType.FLOAT;
						hvData[29] = new Float(AVG_STAT_PGRP);
						hvType[30] = ParaType.FLOAT;
						hvData[30] = new Float(AVG_STAT_ELAP);
						hvType[31] = ParaType.FLOAT;
						hvData[31] = new Float(AVG_STAT_CPU);
						hvType[32] = ParaType.FLOAT;
						hvData[32] = new Float(AVG_STAT_SUS_SYNIO);
						hvType[33] = ParaType.FLOAT;
						hvData[33] = new Float(AVG_STAT_SUS_LOCK);
						hvType[34] = ParaType.FLOAT;
						hvData[34] = new Float(AVG_STAT_SUS_SWIT);

						hvType[35] = ParaType.FLOAT;
						hvData[35] = new Float(AVG_STAT_SUS_GLCK);
						hvType[36] = ParaType.FLOAT;
						hvData[36] = new Float(AVG_STAT_SUS_OTHR);
						hvType[37] = ParaType.FLOAT;
						hvData[37] = new Float(AVG_STAT_SUS_OTHW);
						hvType[38] = ParaType.FLOAT;
						hvData[38] = new Float(AVG_STAT_RIDLIMT);
						hvType[39] = ParaType.FLOAT;
						hvData[39] = new Float(AVG_STAT_RIDSTOR);

						hvType[40] = ParaType.INTEGER;
						hvData[40] = new Integer(EXCEPTION_COUNT
								+ rsExisting.getInt("EXCEPTION_COUNT"));
						hvType[41] = ParaType.INTEGER;
						hvData[41] = new Integer(queryInstanceId);
						hvType[42] = ParaType.TIMESTAMP;
						hvData[42] = rs.getTimestamp("CACHED_TS");
						hvType[43] = ParaType.VARCHAR;
						hvData[43] = groupMember;

						if (!dataSharingEnv) {
							staExecutor.executeUpdate(2072,
									hvType, hvData);
						} else
							staExecutor.executeUpdate(
									2100,
									hvType, hvData);
					}
					rsExisting.close();
					
					if (dataSharingEnv && hasMemberInfo == false)
					{
						if(WCCConst.isTraceEnabled())
							WCCConst.traceOnly(className, methodName, "there is no record for stmt instance: " + queryInstanceId 
								+ ", group member: " + groupMember + ", type: " + type +
								" in the detail data sharing runtime info table. Change type to 1 and insert the record.");
						type = 1; 
					}
				}

				// Type 1 inserts and type 2 updates this row's own statistics. STAT_EXEC 0 is
				// raised to 1 before both the averages and the stored count, so STAT_GPAG 40 with
				// 0 executions stores 1 execution and average 40.0.
				if (type == 1
						|| type == 2) {
					if (STAT_EXEC == 0)
						STAT_EXEC = 1;

					AVG_STAT_GPAG = (float) STAT_GPAG / (float) STAT_EXEC;
					AVG_STAT_SYNR = (float) STAT_SYNR / (float) STAT_EXEC;
					AVG_STAT_WRIT = (float) STAT_WRIT / (float) STAT_EXEC;
					AVG_STAT_EROW = (float) STAT_EROW / (float) STAT_EXEC;
					AVG_STAT_PROW = (float) STAT_PROW / (float) STAT_EXEC;
					AVG_STAT_SORT = (float) STAT_SORT / (float) STAT_EXEC;
					AVG_STAT_INDX = (float) STAT_INDX / (float) STAT_EXEC;
					AVG_STAT_RSCN = (float) STAT_RSCN / (float) STAT_EXEC;
					AVG_STAT_PGRP = (float) STAT_PGRP / (float) STAT_EXEC;

					AVG_STAT_ELAP = (float) STAT_ELAP / (float) STAT_EXEC;
					AVG_STAT_CPU = (float) STAT_CPU / (float) STAT_EXEC;
					AVG_STAT_SUS_SYNIO = (float) STAT_SUS_SYNIO
							/ (float) STAT_EXEC;
					AVG_STAT_SUS_LOCK = (float) STAT_SUS_LOCK
							/ (float) STAT_EXEC;
					AVG_STAT_SUS_SWIT = (float) STAT_SUS_SWIT
							/ (float) STAT_EXEC;
					AVG_STAT_SUS_GLCK = (float) STAT_SUS_GLCK
							/ (float) STAT_EXEC;
					AVG_STAT_SUS_OTHR = (float) STAT_SUS_OTHR
							/ (float) STAT_EXEC;
					AVG_STAT_SUS_OTHW = (float) STAT_SUS_OTHW
							/ (float) STAT_EXEC;
					AVG_STAT_RIDLIMT = (float) STAT_RIDLIMT
							/ (float) STAT_EXEC;
					AVG_STAT_RIDSTOR = (float) STAT_RIDSTOR
							/ (float) STAT_EXEC;

					hvType = new ParaType[44];
					hvData = new Object[44];

					hvType[0] = ParaType.TIMESTAMP;
					hvData[0] = rs.getTimestamp("PUSHOUT_TS");

					hvType[1] = ParaType.INTEGER;
					hvData[1] = new Integer(STAT_EXEC);
					hvType[2] = ParaType.INTEGER;
					hvData[2] = new Integer(STAT_GPAG);
					hvType[3] = ParaType.INTEGER;
					hvData[3] = new Integer(STAT_SYNR);
					hvType[4] = ParaType.INTEGER;
					hvData[4] = new Integer(STAT_WRIT);
					hvType[5] = ParaType.INTEGER;
					hvData[5] = new Integer(STAT_EROW);
					hvType[6] = ParaType.INTEGER;
					hvData[6] = new Integer(STAT_PROW);
					hvType[7] = ParaType.INTEGER;
					hvData[7] = new Integer(STAT_SORT);

					hvType[8] = ParaType.INTEGER;
					hvData[8] = new Integer(STAT_INDX);
					hvType[9] = ParaType.INTEGER;
					hvData[9] = new Integer(STAT_RSCN);
					hvType[10] = ParaType.INTEGER;
					hvData[10] = new Integer(STAT_PGRP);

					hvType[11] = ParaType.FLOAT;
					hvData[11] = new Float(STAT_ELAP);
					hvType[12] = ParaType.FLOAT;
					hvData[12] = new Float(STAT_CPU);
					hvType[13] = ParaType.FLOAT;
					hvData[13] = new Float(STAT_SUS_SYNIO);
					hvType[14] = ParaType.FLOAT;
					hvData[14] = new Float(STAT_SUS_LOCK);
					hvType[15] = ParaType.FLOAT;
					hvData[15] = new Float(STAT_SUS_SWIT);
					hvType[16] = ParaType.FLOAT;
					hvData[16] = new Float(STAT_SUS_GLCK);
					hvType[17] = ParaType.FLOAT;
					hvData[17] = new Float(STAT_SUS_OTHR);
					hvType[18] = ParaType.FLOAT;
					hvData[18] = new Float(STAT_SUS_OTHW);
					hvType[19] = ParaType.INTEGER;
					hvData[19] = new Integer(STAT_RIDLIMT);
					hvType[20] = ParaType.INTEGER;
					hvData[20] = new Integer(STAT_RIDSTOR);

					hvType[21] = ParaType.FLOAT;
					hvData[21] = new Float(AVG_STAT_GPAG);
					hvType[22] = ParaType.FLOAT;
					hvData[22] = new Float(AVG_STAT_SYNR);
					hvType[23] = ParaType.FLOAT;
					hvData[23] = new Float(AVG_STAT_WRIT);
					hvType[24] = ParaType.FLOAT;
					hvData[24] = new Float(AVG_STAT_EROW);
					hvType[25] = ParaType.FLOAT;
					hvData[25] = new Float(AVG_STAT_PROW);
					hvType[26] = ParaType.FLOAT;
					hvData[26] = new Float(AVG_STAT_SORT);

					hvType[27] = ParaType.FLOAT;
					hvData[27] = new Float(AVG_STAT_INDX);
					hvType[28] = ParaType.FLOAT;
					hvData[28] = new Float(AVG_STAT_RSCN);
					hvType[29] = ParaType.FLOAT;
					hvData[29] = new Float(AVG_STAT_PGRP);
					hvType[30] = ParaType.FLOAT;
					hvData[30] = new Float(AVG_STAT_ELAP);
					hvType[31] = ParaType.FLOAT;
					hvData[31] = new Float(AVG_STAT_CPU);
					hvType[32] = ParaType.FLOAT;
					hvData[32] = new Float(AVG_STAT_SUS_SYNIO);
					hvType[33] = ParaType.FLOAT;
					hvData[33] = new Float(AVG_STAT_SUS_LOCK);
					hvType[34] = ParaType.FLOAT;
					hvData[34] = new Float(AVG_STAT_SUS_SWIT);

					hvType[35] = ParaType.FLOAT;
					hvData[35] = new Float(AVG_STAT_SUS_GLCK);
					hvType[36] = ParaType.FLOAT;
					hvData[36] = new Float(AVG_STAT_SUS_OTHR);
					hvType[37] = ParaType.FLOAT;
					hvData[37] = new Float(AVG_STAT_SUS_OTHW);
					hvType[38] = ParaType.FLOAT;
					hvData[38] = new Float(AVG_STAT_RIDLIMT);
					hvType[39] = ParaType.FLOAT;
					hvData[39] = new Float(AVG_STAT_RIDSTOR);

					hvType[40] = ParaType.INTEGER;
					hvData[40] = new Integer(EXCEPTION_COUNT);
					hvType[41] = ParaType.INTEGER;
					hvData[41] = new Integer(queryInstanceId);
					hvType[42] = ParaType.TIMESTAMP;
					hvData[42] = rs.getTimestamp("CACHED_TS");
					hvType[43] = ParaType.VARCHAR;
					hvData[43] = groupMember;
					if (type == 1) {
						if (!dataSharingEnv)
							staExecutor.executeUpdate(3016,
									hvType, hvData);
						else
							staExecutor.executeUpdate(3038,
									hvType, hvData);
					} else if (type == 2) {
						if (!dataSharingEnv) {
							staExecutor.executeUpdate(2072,
									hvType, hvData);
						} else
							staExecutor.executeUpdate(
									2100,
									hvType, hvData);
					}
				}			
			}
			rs.close();
			// After all rows, each row of statement 1037 for the instance is written through the
			// non-member statements by mergeRuntimeInfo.
			if (dataSharingEnv) {
				ParaType[] hvDetailType = { ParaType.INTEGER };
				Object[] hvDetailData = { new Integer(queryInstanceId) };
				rs = staExecutor.executeQuery(1037,
						hvDetailType, hvDetailData);
				while (rs.next())
					mergeRuntimeInfo(queryInstanceId, rs);
				rs.close();
			}

		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));
			if(WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to retrieve runtime information because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {
			if(WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe,
					new OSCMessage("14010101"));

		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));
			if(WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to retrieve runtime information because of JDBC error.");
			throw dae;
		}
		
		if(WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to add runtime info for query instance "
				+ queryInstanceId);
	}

    /**
     * Writes one data-sharing member record's statistics into the instance's non-member runtime
     * record, inserting that record if it is absent.
     */
    private static void mergeRuntimeInfo(int queryInstanceId, ResultSet rs)
            throws DataAccessException {

        String methodName = "mergeRuntimeInfo(int queryInstanceId)";

        if (WCCConst.isTraceEnabled()) {
            // trace the entry
            WCCConst.entryTraceOnly(className, methodName, "starts to merge runtime info for query instance "
                    + queryInstanceId);
        }
        try {

            // Reads the caller's current row only; the caller owns and advances the result set.
            int STAT_EXEC = rs.getInt("STAT_EXEC");
            int EXCEPTION_COUNT = rs.getInt("EXCEPTION_COUNT");
            int STAT_GPAG = rs.getInt("STAT_GPAG");
            int STAT_SYNR = rs.getInt("STAT_SYNR");
            int STAT_WRIT = rs.getInt("STAT_WRIT");
            int STAT_EROW = rs.getInt("STAT_EROW");
            int STAT_PROW = rs.getInt("STAT_PROW");
            int STAT_SORT = rs.getInt("STAT_SORT");
            int STAT_INDX = rs.getInt("STAT_INDX");
            int STAT_RSCN = rs.getInt("STAT_RSCN");
            int STAT_PGRP = rs.getInt("STAT_PGRP");
            float STAT_ELAP = rs.getFloat("STAT_ELAP");
            float STAT_CPU = rs.getFloat("STAT_CPU");
            float STAT_SUS_SYNIO = rs.getFloat("STAT_SUS_SYNIO");
            float STAT_SUS_LOCK = rs.getFloat("STAT_SUS_LOCK");
            float STAT_SUS_SWIT = rs.getFloat("STAT_SUS_SWIT");
            float STAT_SUS_GLCK = rs.getFloat("STAT_SUS_GLCK");
            float STAT_SUS_OTHR = rs.getFloat("STAT_SUS_OTHR");
            float STAT_SUS_OTHW = rs.getFloat("STAT_SUS_OTHW");
            int STAT_RIDLIMT = rs.getInt("STAT_RIDLIMT");
            int STAT_RIDSTOR = rs.getInt("STAT_RIDSTOR");

            // calculate the averages
            if (STAT_EXEC == 0) {
                STAT_EXEC = 1;
            }

            // STAT_EXEC 0 was raised to 1, so each average then equals its total and the stored
            // execution count is 1.
            float AVG_STAT_GPAG = (float) STAT_GPAG / (float) STAT_EXEC;
            float AVG_STAT_SYNR = (float) STAT_SYNR / (float) STAT_EXEC;
            float AVG_STAT_WRIT = (float) STAT_WRIT / (float) STAT_EXEC;
            float AVG_STAT_EROW = (float) STAT_EROW / (float) STAT_EXEC;
            float AVG_STAT_PROW = (float) STAT_PROW / (float) STAT_EXEC;
            float AVG_STAT_SORT = (float) STAT_SORT / (float) STAT_EXEC;
            float AVG_STAT_INDX = (float) STAT_INDX / (float) STAT_EXEC;
            float AVG_STAT_RSCN = (float) STAT_RSCN / (float) STAT_EXEC;
            float AVG_STAT_PGRP = (float) STAT_PGRP / (float) STAT_EXEC;
            float AVG_STAT_ELAP = (float) STAT_ELAP / (float) STAT_EXEC;
            float AVG_STAT_CPU = (float) STAT_CPU / (float) STAT_EXEC;
            float AVG_STAT_SUS_SYNIO = STAT_SUS_SYNIO / (float) STAT_EXEC;
            float AVG_STAT_SUS_LOCK = STAT_SUS_LOCK / (float) STAT_EXEC;
            float AVG_STAT_SUS_SWIT = STAT_SUS_SWIT / (float) STAT_EXEC;
            float AVG_STAT_SUS_GLCK = STAT_SUS_GLCK / (float) STAT_EXEC;
            float AVG_STAT_SUS_OTHR = STAT_SUS_OTHR / (float) STAT_EXEC;
            float AVG_STAT_SUS_OTHW = STAT_SUS_OTHW / (float) STAT_EXEC;
            float AVG_STAT_RIDLIMT = (float) STAT_RIDLIMT / (float) STAT_EXEC;
            float AVG_STAT_RIDSTOR = (float) STAT_RIDSTOR / (float) STAT_EXEC;

            ParaType[] hvType = new ParaType[44];
            // Index 43, the member slot in addRuntimeInfo's layout, stays null here; [0] takes
            // STAT_TS and [42] EXPLAIN_TS from the merged row.
            Object[] hvData = new Object[44];
            hvType[0] = ParaType.TIMESTAMP;
            hvData[0] = rs.getTimestamp("STAT_TS");

            hvType[1] = ParaType.INTEGER;
            hvData[1] = new Integer(STAT_EXEC);

            hvType[2] = ParaType.INTEGER;
            hvData[2] = new Integer(STAT_GPAG);
            hvType[3] = ParaType.INTEGER;
            hvData[3] = new Integer(STAT_SYNR);
            hvType[4] = ParaType.INTEGER;
            hvData[4] = new Integer(STAT_WRIT);
            hvType[5] = ParaType.INTEGER;
            hvData[5] = new Integer(STAT_EROW);
            hvType[6] = ParaType.INTEGER;
            hvData[6] = new Integer(STAT_PROW);
            hvType[7] = ParaType.INTEGER;
            hvData[7] = new Integer(STAT_SORT);
            hvType[8] = ParaType.INTEGER;
            hvData[8] = new Integer(STAT_INDX);
            hvType[9] = ParaType.INTEGER;
            hvData[9] = new Integer(STAT_RSCN);
            hvType[10] = ParaType.INTEGER;
            hvData[10] = new Integer(STAT_PGRP);

            hvType[11] = ParaType.FLOAT;
            hvData[11] = new Float(STAT_ELAP);
            hvType[12] = ParaType.FLOAT;
            hvData[12] = new Float(STAT_CPU);
            hvType[13] = ParaType.FLOAT;
            hvData[13] = new Float(STAT_SUS_SYNIO);
            hvType[14] = ParaType.FLOAT;
            hvData[14] = new Float(STAT_SUS_LOCK);
            hvType[15] = ParaType.FLOAT;
            hvData[15] = new Float(STAT_SUS_SWIT);
            hvType[16] = ParaType.FLOAT;
            hvData[16] = new Float(STAT_SUS_GLCK);
            hvType[17] = ParaType.FLOAT;
            hvData[17] = new Float(STAT_SUS_OTHR);
            hvType[18] = ParaType.FLOAT;
            hvData[18] = new Float(STAT_SUS_OTHW);

            hvType[19] = ParaType.INTEGER;
            hvData[19] = new Integer(STAT_RIDLIMT);
            hvType[20] = ParaType.INTEGER;
            hvData[20] = new Integer(STAT_RIDSTOR);

            hvType[21] = ParaType.FLOAT;
            hvData[21] = new Float(AVG_STAT_GPAG);
            hvType[22] = ParaType.FLOAT;
            hvData[22] = new Float(AVG_STAT_SYNR);
            hvType[23] = ParaType.FLOAT;
            hvData[23] = new Float(AVG_STAT_WRIT);
            hvType[24] = ParaType.FLOAT;
            hvData[24] = new Float(AVG_STAT_EROW);
            hvType[25] = ParaType.FLOAT;
            hvData[25] = new Float(AVG_STAT_PROW);
            hvType[26] = ParaType.FLOAT;
            hvData[26] = new Float(AVG_STAT_SORT);
            hvType[27] = ParaType.FLOAT;
            hvData[27] = new Float(AVG_STAT_INDX);
            hvType[28] = ParaType.FLOAT;
            hvData[28] = new Float(AVG_STAT_RSCN);
            hvType[29] = ParaType.FLOAT;
            hvData[29] = new Float(AVG_STAT_PGRP);
            hvType[30] = ParaType.FLOAT;
            hvData[30] = new Float(AVG_STAT_ELAP);
            hvType[31] = ParaType.FLOAT;
            hvData[31] = new Float(AVG_STAT_CPU);
            hvType[32] = ParaType.FLOAT;
            hvData[32] = new Float(AVG_STAT_SUS_SYNIO);
            hvType[33] = ParaType.FLOAT;
            hvData[33] = new Float(AVG_STAT_SUS_LOCK);
            hvType[34] = ParaType.FLOAT;
            hvData[34] = new Float(AVG_STAT_SUS_SWIT);
            hvType[35] = ParaType.FLOAT;
            hvData[35] = new Float(AVG_STAT_SUS_GLCK);
            hvType[36] = ParaType.FLOAT;
            hvData[36] = new Float(AVG_STAT_SUS_OTHR);
            hvType[37] = ParaType.FLOAT;
            hvData[37] = new Float(AVG_STAT_SUS_OTHW);
            hvType[38] = ParaType.FLOAT;
            hvData[38] = new Float(AVG_STAT_RIDLIMT);
            hvType[39] = ParaType.FLOAT;
            hvData[39] = new Float(AVG_STAT_RIDSTOR);

            hvType[40] = ParaType.INTEGER;
            hvData[40] = new Integer(EXCEPTION_COUNT);
            hvType[41] = ParaType.INTEGER;
            hvData[41] = new Integer(queryInstanceId);
            hvType[42] = ParaType.TIMESTAMP;
            hvData[42] = rs.getTimestamp("EXPLAIN_TS");

            // check if this row already exists
            ParaType[] hvTypeExisting = new ParaType[1];
            Object[] hvDataExisting = new Object[1];
            hvTypeExisting[0] = ParaType.INTEGER;
            hvDataExisting[0] = new Integer(queryInstanceId);
            // Existence is tested with statement 1017 by instance id alone: an existing record is
            // updated with 2072, otherwise 3016 inserts one, and either receives this row's values
            // as they are, not summed with the existing record.
            ResultSet rsExisting = staExecutor.executeQuery(1017,
                    hvTypeExisting, hvDataExisting);

            // query instance already exists, update
            if (rsExisting.next()) {
                staExecutor.executeUpdate(2072, hvType, hvData);
            } else { // insert runtime info
                staExecutor.executeUpdate(3016, hvType, hvData);
            }
            rsExisting.close();
        }  catch (SQLException sqle) {
            DataAccessException dae = new DataAccessException(sqle,
                    new OSCMessage("14010102"));
            // trace the exceptions
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(
                        dae,
                        className,
                        methodName,
                        "fail to retrieve runtime information because of JDBC error.");

            }
            throw dae;
        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(cfe, className, methodName,
                        "there is no database connection");
            }
            throw new DataAccessException(cfe, new OSCMessage(
                    "14010101"));

        } catch (OSCSQLException ose) {
            DataAccessException dae = new DataAccessException(ose,
                    new OSCMessage("14010102"));
            // trace the exceptions
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(
                        dae,
                        className,
                        methodName,
                        "fail to retrieve runtime information because of JDBC error.");

            }
            throw dae;
        }

        if (WCCConst.isTraceEnabled()) {
            // trace the exit
            WCCConst.exitTraceOnly(className, methodName, "succeeds to merge runtime info for query instance "
                    + queryInstanceId);
        }
    }

    /**
     * Moves object runtime info from one instance id to another.
     */
    private static void updateObjectRuntimeInfoId(int newQueryInstanceId, int oldQueryInstanceId) {
        String methodName = "updateObjectRuntimeInfoId(int newQueryInstanceId, int oldQueryInstanceId)";

        if (WCCConst.isTraceEnabled()) {
            // trace the entry
            WCCConst.entryTraceOnly(className, methodName, "starts to update object runtime info from "
                    + oldQueryInstanceId + " to " + newQueryInstanceId);
        }

        ParaType[] hvType = new ParaType[2];
        Object[] hvData = new Object[2];
        hvType[0] = ParaType.INTEGER;
        hvData[0] = new Integer(newQueryInstanceId);
        hvType[1] = ParaType.INTEGER;
        hvData[1] = new Integer(oldQueryInstanceId);

        try {
            // Failures are only traced, so the caller's commit goes ahead without the move.
            staExecutor.executeUpdate(2079, hvType, hvData);
        } catch (DSOEException ose) {
            // the failure is only traced
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(ose, className, methodName,
                        "fail to update object runtime info id");
            }
        }

        // trace the exit
        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(className,
                    methodName, "succeeds to update object runtime info");
        }
    }

    // Adds the snapshot instance's runtime statistics to the permanent instance and recomputes the averages.
    static private void consolidateSnapshotToPermanent(int snapshotQueryInstanceId,
            int permanentQueryInstanceId) throws DataAccessException {

        final String methodName = "consolidateSnapshotToPermanent(int snapshotQueryInstanceId, int permanentQueryInstanceId)";

        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(className, methodName,
                    "starts to consolidate snapshot " + snapshotQueryInstanceId
                            + " to permanent " + permanentQueryInstanceId);
        }

        try {
            ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
            Object[] hvData = new Object[] { new Integer(snapshotQueryInstanceId) };
            // Both result sets are opened before either is read; hvData[0] is overwritten with the
            // permanent id after the snapshot query was issued.
            ResultSet rsSnapshot = staExecutor.executeQuery(1017, hvType, hvData);
            hvData[0] = new Integer(permanentQueryInstanceId);
            ResultSet rsPermanent = staExecutor.executeQuery(1017, hvType, hvData);

            int STAT_EXEC = 0, EXCEPTION_COUNT = 0;
            int STAT_GPAG = 0;
            int STAT_SYNR = 0;
            int STAT_WRIT = 0;
            int STAT_EROW = 0;
            int STAT_PROW = 0;
            int STAT_SORT = 0;
            int STAT_INDX = 0;
            int STAT_RSCN = 0;
            int STAT_PGRP = 0;
            float STAT_ELAP = 0;
            float STAT_CPU = 0;
            float STAT_SUS_SYNIO = 0;
            float STAT_SUS_LOCK = 0;
            float STAT_SUS_SWIT = 0;
            float STAT_SUS_GLCK = 0;
            float STAT_SUS_OTHR = 0;
            float STAT_SUS_OTHW = 0;
            int STAT_RIDLIMT = 0;
            int STAT_RIDSTOR = 0;
            float AVG_STAT_GPAG = 0;
            float AVG_STAT_SYNR = 0;
            float AVG_STAT_WRIT = 0;
            float AVG_STAT_EROW = 0;
            float AVG_STAT_PROW = 0;
            float AVG_STAT_SORT = 0;
            float AVG_STAT_INDX = 0;
            float AVG_STAT_RSCN = 0;
            float AVG_STAT_PGRP = 0;
            float AVG_STAT_ELAP = 0;
            float AVG_STAT_CPU = 0;
            float AVG_STAT_SUS_SYNIO = 0;
            float AVG_STAT_SUS_LOCK = 0;
            float AVG_STAT_SUS_SWIT = 0;
            float AVG_STAT_SUS_GLCK = 0;
            float AVG_STAT_SUS_OTHR = 0;
            float AVG_STAT_SUS_OTHW = 0;
            float AVG_STAT_RIDLIMT = 0;
            float AVG_STAT_RIDSTOR = 0;
            Timestamp BEGIN_TS = null;

            // If the snapshot has several records the last one's values are used; with none, every
            // snapshot total stays 0 and BEGIN_TS null.
            while (rsSnapshot.next()) {
                STAT_EXEC = rsSnapshot.getInt("STAT_EXEC");
                EXCEPTION_COUNT = rsSnapshot.getInt("EXCEPTION_COUNT");
                STAT_GPAG = rsSnapshot.getInt("STAT_GPAG");
                STAT_SYNR = rsSnapshot.getInt("STAT_SYNR");
                STAT_WRIT = rsSnapshot.getInt("STAT_WRIT");
                STAT_EROW = rsSnapshot.getInt("STAT_EROW");
                STAT_PROW = rsSnapshot.getInt("STAT_PROW");
                STAT_SORT = rsSnapshot.getInt("STAT_SORT");
                STAT_INDX = rsSnapshot.getInt("STAT_INDX");
                STAT_RSCN = rsSnapshot.getInt("STAT_RSCN");
                STAT_PGRP = rsSnapshot.getInt("STAT_PGRP");
                STAT_ELAP = rsSnapshot.getFloat("STAT_ELAP");
                STAT_CPU = rsSnapshot.getFloat("STAT_CPU");
                STAT_SUS_SYNIO = rsSnapshot.getFloat("STAT_SUS_SYNIO");
                STAT_SUS_LOCK = rsSnapshot.getFloat("STAT_SUS_LOCK");
                STAT_SUS_SWIT = rsSnapshot.getFloat("STAT_SUS_SWIT");
                STAT_SUS_GLCK = rsSnapshot.getFloat("STAT_SUS_GLCK");
                STAT_SUS_OTHR = rsSnapshot.getFloat("STAT_SUS_OTHR");
                STAT_SUS_OTHW = rsSnapshot.getFloat("STAT_SUS_OTHW");
                STAT_RIDLIMT = rsSnapshot.getInt("STAT_RIDLIMT");
                STAT_RIDSTOR = rsSnapshot.getInt("STAT_RIDSTOR");
                BEGIN_TS = rsSnapshot.getTimestamp("BEGINTS");
            }
            rsSnapshot.close();

            while (rsPermanent.next()) {
                // A permanent record is rewritten only when the combined execution count is
                // non-zero; with 0 on both sides it is left as it is.
                if ((STAT_EXEC + rsPermanent.getInt("STAT_EXEC")) != 0) {
                    AVG_STAT_GPAG = ((float) STAT_GPAG + rsPermanent.getInt("STAT_GPAG"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_SYNR = ((float) STAT_SYNR + rsPermanent.getInt("STAT_SYNR"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_WRIT = ((float) STAT_WRIT + rsPermanent.getInt("STAT_WRIT"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_EROW = ((float) STAT_EROW + rsPermanent.getInt("STAT_EROW"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_PROW = ((float) STAT_PROW + rsPermanent.getInt("STAT_PROW"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_SORT = ((float) STAT_SORT + rsPermanent.getInt("STAT_SORT"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_INDX = ((float) STAT_INDX + rsPermanent.getInt("STAT_INDX"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_RSCN = ((float) STAT_RSCN + rsPermanent.getInt("STAT_RSCN"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_PGRP = ((float) STAT_PGRP + rsPermanent.getInt("STAT_PGRP"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_ELAP = (STAT_ELAP + rsPermanent.getFloat("STAT_ELAP"))
                            / (STAT_EXEC + rsPermanent.getFloat("STAT_EXEC"));
                    AVG_STAT_CPU = (STAT_CPU + rsPermanent.getFloat("STAT_CPU"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_SUS_SYNIO = (STAT_SUS_SYNIO + rsPermanent.getFloat("STAT_SUS_SYNIO"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_SUS_LOCK = (STAT_SUS_LOCK + rsPermanent.getFloat("STAT_SUS_LOCK"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_SUS_SWIT = (STAT_SUS_SWIT + rsPermanent.getFloat("STAT_SUS_SWIT"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_SUS_GLCK = (STAT_SUS_GLCK + rsPermanent.getFloat("STAT_SUS_GLCK"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_SUS_OTHR = (STAT_SUS_OTHR + rsPermanent.getFloat("STAT_SUS_OTHR"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_SUS_OTHW = (STAT_SUS_OTHW + rsPermanent.getFloat("STAT_SUS_OTHW"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_RIDLIMT = ((float) STAT_RIDLIMT + rsPermanent.getInt("STAT_RIDLIMT"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_RIDSTOR = ((float) STAT_RIDSTOR + rsPermanent.getInt("STAT_RIDSTOR"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));

                    // 43 values: the addRuntimeInfo layout without the member slot, with the
                    // snapshot's BEGINTS at [0] and the permanent record's own BEGINTS at [42].
                    hvType = new ParaType[43];
                    hvData = new Object[hvType.length];
                    int indexCount = 0;
                    hvType[indexCount] = ParaType.TIMESTAMP;
                    hvData[indexCount++] = BEGIN_TS;
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(STAT_EXEC
                            + rsPermanent.getInt("STAT_EXEC"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(STAT_GPAG
                            + rsPermanent.getInt("STAT_GPAG"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(STAT_SYNR
                            + rsPermanent.getInt("STAT_SYNR"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(STAT_WRIT
                            + rsPermanent.getInt("STAT_WRIT"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(STAT_EROW
                            + rsPermanent.getInt("STAT_EROW"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(STAT_PROW
                            + rsPermanent.getInt("STAT_PROW"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(STAT_SORT
                            + rsPermanent.getInt("STAT_SORT"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(STAT_INDX
                            + rsPermanent.getInt("STAT_INDX"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(STAT_RSCN
                            + rsPermanent.getInt("STAT_RSCN"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(STAT_PGRP
                            + rsPermanent.getInt("STAT_PGRP"));
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(STAT_ELAP
                            + rsPermanent.getFloat("STAT_ELAP"));
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(STAT_CPU
                            + rsPermanent.getFloat("STAT_CPU"));
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(STAT_SUS_SYNIO
                            + rsPermanent.getFloat("STAT_SUS_SYNIO"));
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(STAT_SUS_LOCK
                            + rsPermanent.getFloat("STAT_SUS_LOCK"));
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(STAT_SUS_SWIT
                            + rsPermanent.getFloat("STAT_SUS_SWIT"));
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(STAT_SUS_GLCK
                            + rsPermanent.getFloat("STAT_SUS_GLCK"));
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(STAT_SUS_OTHR
                            + rsPermanent.getFloat("STAT_SUS_OTHR"));
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(STAT_SUS_OTHW
                            + rsPermanent.getFloat("STAT_SUS_OTHW"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(STAT_RIDLIMT
                            + rsPermanent.getInt("STAT_RIDLIMT"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(STAT_RIDSTOR
                            + rsPermanent.getInt("STAT_RIDSTOR"));
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_GPAG);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_SYNR);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_WRIT);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_EROW);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_PROW);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_SORT);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_INDX);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_RSCN);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_PGRP);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_ELAP);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_CPU);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_SUS_SYNIO);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_SUS_LOCK);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_SUS_SWIT);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_SUS_GLCK);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_SUS_OTHR);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_SUS_OTHW);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_RIDLIMT);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_RIDSTOR);
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(EXCEPTION_COUNT
                            + rsPermanent.getInt("EXCEPTION_COUNT"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(permanentQueryInstanceId);
                    hvType[indexCount] = ParaType.TIMESTAMP;
                    hvData[indexCount++] = rsPermanent.getTimestamp("BEGINTS");
                    staExecutor.executeUpdate(2072, hvType, hvData);
                }
            }

            rsPermanent.close();

        }
        catch (SQLException sqle) {
            DataAccessException dae = new DataAccessException(sqle,
                    new OSCMessage("14010102"));
            if (WCCConst.isTraceEnabled()) {
                WCCConst
                        .exceptionTraceOnly(
                                dae,
                                className,
                                methodName,
                                "fail to consolidate snapshot to permanent runtime information because of JDBC error.");
            }
            throw dae;
        }
        catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(cfe, className, methodName,
                        "there is no database connection");
            }
            throw new DataAccessException(cfe, new OSCMessage("14010101"));
        } catch (OSCSQLException ose) {
            DataAccessException dae = new DataAccessException(ose,
                    new OSCMessage("14010102"));
            if (WCCConst.isTraceEnabled()) {
                WCCConst
                        .exceptionTraceOnly(
                                dae,
                                className,
                                methodName,
                                "fail to consolidate snapshot to permanent runtime information because of JDBC error.");
            }
            throw dae;
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(className, methodName,
                    "succeeds to consolidate snapshot " + snapshotQueryInstanceId
                            + " to permanent " + permanentQueryInstanceId);
        }

    }

    /**
     * Tries to move the source to the capturing status and then marks the workload as in
     * processing. Returns true when the first update changed exactly one row, even if the
     * workload update then fails, so the caller still unlocks the source.
     */
    static private boolean lockWorkload(int sourceId, Map filter) {
        final String methodName = "lockWorkload(int sourceId)";
        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(className, methodName, "starts to lock source "
                    + sourceId);
        }
        boolean succeed = false;
        try {
            int updateCount = 0;
            ParaType[] updateSourceStatusType = new ParaType[12];
            Arrays.fill(updateSourceStatusType, ParaType.INTEGER);
            // Ten values after the status and source id fill the rest of statement 2052's twelve
            // INTEGER parameters; unlockWorkload reuses the same statement with zeros in those
            // slots.
            Object[] updateSourceStatus = new Object[] {
                    WorkloadStatusType.CAPTURING.toInt(), new Integer(sourceId),
                    WorkloadStatusType.UPDATING.toInt(),
                    WorkloadStatusType.CAPTURING.toInt(),
                    WorkloadStatusType.CONSOLIDATING.toInt(),
                    WorkloadStatusType.EXPLAINING.toInt(),
                    WorkloadStatusType.ANALYZING.toInt(),
                    WorkloadStatusType.LOCKED.toInt(), new Integer(0), new Integer(0),
                    new Integer(0), new Integer(0) };
            updateCount = staExecutor.executeUpdate(2052, updateSourceStatusType,
                    updateSourceStatus);

            // Any update count other than 1 returns false, and consolidateSource then skips the
            // source without unlocking it.
            if (updateCount == 1) {
                ParaType[] updateWorkloadStatusType = new ParaType[] { ParaType.INTEGER,
                        ParaType.INTEGER };
                Object[] updateWorkloadStatus = new Object[] {
                        WorkloadStatusType.IN_PROCESSING.toInt(), filter.get("WLID") };
                // The workload id comes from the "WLID" entry of filter, so a null filter throws
                // NullPointerException, which the DSOEException handler does not catch. If this
                // second update throws, the source row has already been changed by 2052, so the
                // method still returns true and the source is unlocked later.
                succeed = true;
                staExecutor.executeUpdate(2001, updateWorkloadStatusType,
                        updateWorkloadStatus);
            } else
                succeed = false;
        }
        catch (DSOEException ose) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(ose, className, methodName,
                        "fail to lock source because of JDBC error");
            }
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(className, methodName, "starts to lock source "
                    + sourceId);
        }
        return succeed;
    }

    /**
     * Unlock interval.
     * 
     * @param sourceId
     * @param filter
     */
    private static void unlockWorkload(int sourceId, Map filter) {
        String methodName = "unlockWorkload(int sourceId, Map filter)";

        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(className, methodName,
                    new StringBuilder("starts to unlock source ").append(sourceId).toString());
        }

        try {
            //check if it has any query captured, if not, change status to defined
            ParaType[] hvType = { ParaType.INTEGER };
            Object[] hvData = { new Integer(sourceId) };

            // Runs before the count below, which reads the number of queries captured for the
            // source.
            staExecutor.executeUpdate(2055, hvType, hvData);

            //get the total number of queries captured for the source
            int queryCount = 0;
            ResultSet rs = staExecutor.executeQuery(1089,
                    hvType, hvData);
            // The last QUERY_COUNT row wins; no row leaves 0, which marks the source DEFINED
            // instead of CAPTURED.
            while (rs.next()) {
                queryCount = rs.getInt("QUERY_COUNT");
            }
            rs.close();

            //set the source status, defined if no query was captured
            ParaType[] updateSourceStatusType = new ParaType[12];
            Arrays.fill(updateSourceStatusType, ParaType.INTEGER);
            // Same statement as in lockWorkload, with the new status first, the source id second
            // and zeros in every other slot.
            Object[] updateSourceStatus = { WorkloadStatusType.CAPTURED.toInt(), new Integer(sourceId), new Integer(0),
                    new Integer(0), new Integer(0), new Integer(0), new Integer(0), new Integer(0), new Integer(0),
                    new Integer(0), new Integer(0), new Integer(0) };

            if (queryCount == 0) {
                updateSourceStatus[0] = WorkloadStatusType.DEFINED.toInt();
            }

            staExecutor.executeUpdate(2052, updateSourceStatusType, updateSourceStatus);

            //reset the workload status
            hvData[0] = filter.get("WLID");
            int sourceStatus = 0; //new source status 
            boolean stable = true;
            int statusCount = 0;

            rs = staExecutor.executeQuery(1090, hvType,
                    hvData);
            // Each row carries one STATUS for the workload; sourceStatus ends as the last row's
            // value and statusCount as the number of rows.
            while (rs.next()) {
                sourceStatus = rs.getInt("STATUS");

                if (sourceStatus == WorkloadStatusType.UPDATING.toInt().intValue()
                        || sourceStatus == WorkloadStatusType.CAPTURING.toInt().intValue()
                        || sourceStatus == WorkloadStatusType.CONSOLIDATING.toInt().intValue()) {
                    stable = false;
                }

                statusCount++;
            }

            rs.close();
            ParaType[] updateWorkloadStatusType = { ParaType.INTEGER, ParaType.INTEGER };
            Object[] updateWorkloadStatus = { new Integer(sourceStatus),
                    filter.get("WLID") };

            //more than one source, change status to captured
            if (stable) {
                // The workload status is rewritten only when no row is UPDATING, CAPTURING or
                // CONSOLIDATING: with one row it copies that status, with two or more it becomes
                // CAPTURED, and with none 0 is written. CAPTURED and DEFINED give CAPTURED; a
                // single DEFINED gives DEFINED.
                if (statusCount > 1) {
                    updateWorkloadStatus[0] = WorkloadStatusType.CAPTURED.toInt();
                }

                staExecutor.executeUpdate(2001, updateWorkloadStatusType,
                        updateWorkloadStatus);
            }

            // End time comes from the database clock, like START_TIME in consolidateSource, so the
            // event's span is measured on one clock.
            Timestamp endTime = WCCConst.getCurrentTimestamp(staExecutor.getConnection());
            ParaType[] updateCaptureType = { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.INTEGER };
            // newQueryCount is the number of instances added while this source was consolidated.
            Object[] updateCaptureData = { new Integer(newQueryCount), endTime, new Integer(sourceId) };

            //update the status of the capture
            staExecutor.executeUpdate(2082, updateCaptureType,
                    updateCaptureData);

            //reset workload explain status
            ParaType[] updateInstanceExplainStatusType = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER };
            Object[] updateInstanceExplainStatusData = { ExplainStatusType.NONE.toInt(), filter.get("WLID"),
                    ExplainStatusType.NONE.toInt() };
            // Explain status is reset in five passes, one per value NONE, FULL, INTERNAL, EXTERNAL
            // and PLAN, each through its own statement with the workload id and NONE as the other
            // parameters.
            staExecutor.executeUpdate(2085, updateInstanceExplainStatusType,
                    updateInstanceExplainStatusData);

            updateInstanceExplainStatusData[0] = ExplainStatusType.FULL.toInt();
            staExecutor.executeUpdate(2086, updateInstanceExplainStatusType,
                    updateInstanceExplainStatusData);

            updateInstanceExplainStatusData[0] = ExplainStatusType.INTERNAL.toInt();
            staExecutor.executeUpdate(2087, updateInstanceExplainStatusType,
                    updateInstanceExplainStatusData);

            updateInstanceExplainStatusData[0] = ExplainStatusType.EXTERNAL.toInt();
            staExecutor.executeUpdate(2088, updateInstanceExplainStatusType,
                    updateInstanceExplainStatusData);

            updateInstanceExplainStatusData[0] = ExplainStatusType.PLAN.toInt();
            staExecutor.executeUpdate(2089, updateInstanceExplainStatusType,
                    updateInstanceExplainStatusData);

            ParaType[] updateWorkloadExplainStatusType = { ParaType.INTEGER };
            Object[] updateWorkloadExplainStatusData = { filter.get("WLID") };

            staExecutor.executeUpdate(2090, updateWorkloadExplainStatusType,
                    updateWorkloadExplainStatusData);

            //add consolidation event
            ParaType[] addEventType = { ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
                    ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.INTEGER };
            // The event spans START_TIME to endTime and carries monitorTaskId, which in the
            // consolidateSnapshot path is whatever the last status read left.
            Object[] addEvent = { filter.get("WLID"), EventType.CONSOLIDATE.toInt(), filter.get("START_TIME"),
                    endTime, new Integer(monitorTaskId), null, EventStatusType.FINISHED.toAbbreviation(),
                    new Integer(sourceId) };

            staExecutor.executeUpdate(3005, addEventType, addEvent);
        } catch (DSOEException ose) {
            // Any failure stops the remaining steps and is only traced; the steps already run
            // stay, and consolidateSource commits them.
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to lock source because of JDBC error");
            }

        } catch (SQLException sqle) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to lock source because of JDBC error");
            }
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(className, methodName,
                    new StringBuilder("succeeds to unlock source ").append(sourceId).toString());
        }
    }

    /**
     * Restart profile if necessary.
     * 
     * @param con
     * @param profileStatus
     */
    private static void restartProfile(Connection con, Object[] profileStatus) {
        String methodName = "restartProfile(Connection con, Object[] profileStatus, Map profileConfig)";

        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(className, methodName, "starts to check restart profile");
        }

        try {
            // profileStatus[0] is a ProfileStatusType and [2] an Integer count compared with
            // RESTART_THRESHOLD, both from displayProfile at the start of checkMonitor. A
            // SUSPENDED profile takes the first branch only, so it is never tested against the
            // threshold.
            if (profileStatus != null && profileStatus[0].equals(ProfileStatusType.SUSPENDED)) {
                //restart the profile if the profile has been suspended
                if (profileConfig != null && profileConfig.getProperty("RESTART_PROFILE") != null
                        && profileConfig.getProperty("RESTART_PROFILE").equals("Y")) {
                    ProfileManager.startProfile(con);

                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                        WCCConst.infoLogTrace(className, methodName, "succeed to restart profile, when the profile status is suspend");
                    }
                }
            }
            //restart the profile by pushout limit reach
            else if (profileStatus != null && profileConfig != null
                    && profileConfig.getProperty("RESTART_THRESHOLD") != null) {
                // RESTART_THRESHOLD is parsed as a decimal int; a non-numeric value throws
                // NumberFormatException, which the DataAccessException handler does not catch.
                // With threshold 100 a count of 101 restarts the profile and 100 does not.
                int threshold = Integer.valueOf(profileConfig.getProperty("RESTART_THRESHOLD"))
                        .intValue();

                int actual = ((Integer) profileStatus[2]).intValue();

                if (actual > threshold) {
                    ProfileConst.addMessage(con, MessageType.ERROR,
                            new StringBuilder("Restart Profile For Pushout Limit Reach ").append(threshold).toString());

                    ProfileManager.startProfile(con);

                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                        WCCConst.infoLogTrace(className, methodName, new StringBuilder(
                                "succeed to restart profile, when the profile status is ").append(profileStatus[0].toString())
                                .append(":").append(actual).append("/").append(threshold).toString());
                    }
                }
            }
        } catch (DataAccessException dae) {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(dae, className, methodName, "fail to restart profile");
            }
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(className, methodName, "succeeds to check restart profile");
        }
    }

    /**
     * Resolve profile overlap.
     * 
     * @param profileId
     * @param filter
     */
    private static void resolveProfileOverlap(int profileId, Map filter) {
        String methodName = "resolveProfileOverlap(int profileId)";

        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(className, methodName,
                    new StringBuilder("starts to resolve profile overlap for profile ").append(profileId).toString());
        }

        //reset parent id
        parentProfileId = 0;
        childProfileAttribute = 0;

        String keywords = null;
        // Five binary digits read left to right as 16, 8, 4, 2, 1: index 0 marks MONITOR SPIKE
        // (16), index 1 MONITOR CPUTIME (8) and index 4 MONITOR (1); indexes 2 and 3 stay '0'.
        char[] monitorType = new char[5];
        Arrays.fill(monitorType, '0');

        //if the profile is with planName + collection + package, it could have a parent profile defined
        if (filter.containsKey("PLAN") && filter.containsKey("COLLECTION")
                && filter.containsKey("PACKAGE")) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.traceOnly(className, methodName,
                        "the profile is PLAN + COLLECTION + PACKAGE, there could be parent profile defined");
            }

            ResultSet rs = null;
            ParaType[] getProfileType = { ParaType.VARCHAR };
            Object[] getProfileData = { filter.get("PLAN") };

            try {
                //find the parent profile defined on the plan
                rs = staExecutor.executeQuery(1050, getProfileType, getProfileData);
                while (rs.next()) {
                    parentProfileId = rs.getInt("PROFILEID");
                }
                rs.close();
                //get parent profile attribute
                if (parentProfileId != 0) {
                    getProfileType[0] = ParaType.INTEGER;
                    getProfileData[0] = new Integer(parentProfileId);

                    rs = staExecutor.executeQuery(1085, getProfileType, getProfileData);
                    while (rs.next()) {
                        keywords = rs.getString("KEYWORDS");
                        if (keywords.equals("MONITOR")) {
                            monitorType[4] = '1';
                        } else if (keywords.equals("MONITOR CPUTIME")) {
                            monitorType[1] = '1';
                        } else if (keywords.equals("MONITOR SPIKE")) {
                            monitorType[0] = '1';
                        }
                    }
                    rs.close();

                    // Keywords MONITOR and MONITOR SPIKE give "10001", which parses to 17.
                    parentProfileAttribute = Integer.parseInt(String.valueOf(monitorType), 2);
                }

                //get current profile attribute  
                getProfileType[0] = ParaType.INTEGER;
                getProfileData[0] = new Integer(profileId);
                // Digits are cleared so the parent's keywords do not leak into the child's mask.
                Arrays.fill(monitorType, '0');

                rs = staExecutor.executeQuery(1085, getProfileType, getProfileData);
                while (rs.next()) {
                    keywords = rs.getString("KEYWORDS");
                    if (keywords.equals("MONITOR")) {
                        monitorType[4] = '1';
                    } else if (keywords.equals("MONITOR CPUTIME")) {
                        monitorType[1] = '1';
                    } else if (keywords.equals("MONITOR SPIKE")) {
                        monitorType[0] = '1';
                    }
                }
                rs.close();

                childProfileAttribute = Integer.parseInt(String.valueOf(monitorType), 2);
            } catch (DSOEException ose) {
                if (WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to get the profile information");
                }

            } catch (SQLException sqle) {
                if (WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to get the profile information");
                }
            } catch (Exception e) {
                // A null KEYWORDS value throws NullPointerException in equals and lands here;
                // childProfileAttribute then stays at the 0 set above.
                if (WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionTraceOnly(e, className, methodName, "fail to get the profile information");
                }
            }
        }
        //if the profile is not with planName + collection + package, it has no parent profile defined
        else {
            // Without all three of PLAN, COLLECTION and PACKAGE, parentProfileId stays 0 and every
            // row of the profile is treated as its own.
            if (WCCConst.isTraceEnabled()) {
                WCCConst.traceOnly(className, methodName,
                        "the profile is not PLAN + COLLECTION + PACKAGE, there is no parent profile defined");
            }
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(className, methodName, new StringBuilder("succeeds to resolve profile overlap for profile ")
                    .append(profileId).append("/parent profile id ").append(parentProfileId).append("/child profile attribute: ")
                    .append(childProfileAttribute).toString());
        }
    }

    /**
     * Update the profile id to the parent profile id.
     * 
     * @param stmtRuntimeInfoId
     */
    private static void updateProfileId(int stmtRuntimeInfoId) {
        String methodName = "updateProfileId(int stmtRuntimeInfoId, int profileId)";

        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(className, methodName, new StringBuilder("starts to update the profile id of ")
                    .append(stmtRuntimeInfoId).append(" to ").append(parentProfileId).toString());
        }

        ParaType[] updateProfileIdType = { ParaType.INTEGER, ParaType.INTEGER };
        // Rewrites the staging row's profile to parentProfileId; failures are only traced, so the
        // row then stays with the current profile.
        Object[] updateProfileIdData = { new Integer(parentProfileId), new Integer(stmtRuntimeInfoId) };

        try {
            staExecutor.executeUpdate(2091, updateProfileIdType, updateProfileIdData);
        } catch (DSOEException ose) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to update profile id");
            }
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(className, methodName, new StringBuilder("succeeds to update the profile id of ")
                    .append(stmtRuntimeInfoId).append(" to ").append(parentProfileId).toString());
        }
    }

    /**
     * Start profile.
     * 
     * @throws DataAccessException
     */
    private static void startProfile() throws DataAccessException {
        String methodName = "startProfile()";

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            WCCConst.entryLogTrace(className, methodName, "starts to re-enable monitor workloads");
        }

        // Cleaning runs first and its failures are only traced, so profiles are still created when
        // the cleanup did not complete.
        cleanProfile();

        try {
            // Profiles are rebuilt from the current workload list with the task's config, then
            // started and checked.
            WorkloadCollection workloads = WorkloadControlCenterFacade.listProfiles(staExecutor.getConnection());

            //create profiles for capture
            List profiles = ProfileManager.createProfile(workloads, staExecutor, profileConfig);

            //start profile
            if (SSIDs != null && !SSIDs.isEmpty()) {
                Connection memberCon = null;
                DataSharingMember ssid = null;
                Iterator ssidIterator = SSIDs.iterator();
                while (ssidIterator.hasNext()) {
                    ssid = (DataSharingMember) ssidIterator.next();
                    // Each member gets its own connection, released in the finally block even when
                    // starting fails; a member whose connection comes back null is skipped.
                    memberCon = ConnectionFatory.getConnection(ssid.getHostname(), ssid.getLocationName(), ssid.getPort(),
                            ssid.getGroupMemberName(), staExecutor.getConnection());
                    if (memberCon != null) {
                        try {
                            ProfileManager.startProfile(memberCon);
                        } finally {
                            ConnectionFatory.releaseConnection(memberCon);
                        }
                    }
                }
            } else {
                ProfileManager.startProfile(staExecutor.getConnection());
            }

            //check profiles
            ProfileManager.checkProfile(staExecutor, profiles);

            ParaType[] hvType = { ParaType.VARCHAR, ParaType.INTEGER };
            Object[] hvData = { "N", new Integer(monitorTaskId) }; //change the start/stop flag

            // The start flag is cleared only after profiles were started and checked; a
            // DataAccessException earlier is rethrown, and connection or SQL failures are
            // swallowed, and both skip this update.
            staExecutor.executeUpdate(2059, hvType, hvData);

        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
            }

        } catch (OSCSQLException ose) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(ose, className, methodName, new StringBuilder("fail to start profile for task ")
                        .append(monitorTaskId).append(" because of JDBC error").toString());
            }
        } catch (DataAccessException dae) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(dae, className, methodName, new StringBuilder("fail to start profile for task ")
                        .append(monitorTaskId).append(" because of JDBC error").toString());
            }
            throw dae;
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            WCCConst.exitLogTrace(className, methodName, "succeeds to re-enable monitor workloads");
        }
    }

    /**
     * Clean profiles.
     */
    private static void cleanProfile() {
        String methodName = "cleanProfile(StaticSQLExecutor executor)";

        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(className, methodName, "starts to clean profile");
        }

        try {
            // Two statements without parameters run in order; a failure in the first skips the
            // second.
            staExecutor.executeUpdate(4109, null, null);
            staExecutor.executeUpdate(2075, null, null);

        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
            }
        } catch (OSCSQLException ose) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to clean profile because of JDBC error");
            }
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(className, methodName, "succeeds to clean profile");
        }
    }

    /**
     * Stop profile.
     * 
     * @throws DataAccessException
     */
    private static void stopProfile() throws DataAccessException {
        String methodName = "stopProfile()";

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            WCCConst.entryLogTrace(className, methodName, "starts to stop profile");
        }

        try {
            // Member handling mirrors startProfile; a DataAccessException from any member is
            // rethrown and stops the remaining members.
            if (SSIDs != null && !SSIDs.isEmpty()) {
                Connection memberCon = null;
                DataSharingMember ssid = null;
                Iterator ssidIterator = SSIDs.iterator();
                while (ssidIterator.hasNext()) {
                    ssid = (DataSharingMember) ssidIterator.next();
                    memberCon = ConnectionFatory.getConnection(ssid.getHostname(), ssid.getLocationName(), ssid.getPort(),
                            ssid.getGroupMemberName(), staExecutor.getConnection());
                    if (memberCon != null) {
                        try {
                            ProfileManager.stopProfile(memberCon);
                        } finally {
                            ConnectionFatory.releaseConnection(memberCon);
                        }
                    }
                }
            } else {
                ProfileManager.stopProfile(staExecutor.getConnection());
            }

        } catch (DataAccessException dae) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(dae, className, methodName, new StringBuilder("fail to disable stop profile for task ")
                        .append(monitorTaskId).append(" because of JDBC error").toString());
            }
            throw dae;
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            WCCConst.exitLogTrace(className, methodName, "succeeds to stop profile");
        }
    }

    /**
     * Set stop profile flag.
     * 
     * @throws DataAccessException
     */
    private static void setStopProfileFlag() throws DataAccessException {
        String methodName = "setStopProfileFlag()";

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            WCCConst.entryLogTrace(className, methodName, "starts to stop profile");
        }

        try {
            ParaType[] hvType = { ParaType.VARCHAR, ParaType.INTEGER };
            // Writes "N" for monitorTaskId with statement 2060, while startProfile uses 2059;
            // failures are only traced.
            Object[] hvData = { "N", new Integer(monitorTaskId) }; //change the start/stop flag

            staExecutor.executeUpdate(2060, hvType, hvData);

        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
            }
        } catch (OSCSQLException ose) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(ose, className, methodName, new StringBuilder("fail to disable stop profile for task ")
                        .append(monitorTaskId).append(" because of JDBC error").toString());
            }
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            WCCConst.exitLogTrace(className, methodName, "succeeds to stop profile");
        }
    }
}
