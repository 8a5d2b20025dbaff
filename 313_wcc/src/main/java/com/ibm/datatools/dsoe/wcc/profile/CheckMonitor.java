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

public class CheckMonitor
{
	private static StaticSQLExecutor	staExecutor			= null;

	private static boolean				newStatementText	= false;

	private static boolean				truncated			= false;

	private static StringBuffer			text				= new StringBuffer();

	private static Properties			profileConfig		= null;

	private static int					monitorTaskId		= 0;

	private static Object[]				consolidatedQueryText	= new Object[3];

	private static int					originalTextId		= 0;

	private static int					newQueryCount		= 0;

	private static int					parentProfileId		= 0;

	private static int					childProfileAttribute	= 0;
	
	private static int					parentProfileAttribute	= 0;
	
	private static boolean				startProfile	= false;
	
	private static boolean				stopProfile		= false;
	
	private static boolean				isCacheTraceOn	= false;

	private static List					SSIDs			= new ArrayList();
	
	private static EventStatusType		previousStatus					= null;
	
	private static int					processedQueryCount				= 0;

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
		
		// All state is static and shared between calls, so every field is reset here; values left
		// from an earlier run would otherwise leak into this one. The method is synchronized for
		// the same reason.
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

			// RUNNING means another run holds the task, so this call leaves the status untouched.
			// The executor is released here because the finally block below is not reached on this
			// path.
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

			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}
		catch(DataAccessException dae)
		{
			// This DataAccessException comes from getMonitorTaskStatus. The executor is released
			// here because the finally block below is not reached on this path.
			if (staExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(staExecutor);
			
			throw dae;
		}

		Object[] profileStatus = null;
		try
		{
			profileStatus = ProfileManager.displayProfile(con);
		}
		catch(DataAccessException dae)
		{
			// A failure here is only traced. profileStatus then stays null and is still passed to
			// restartProfile.
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to display profile status or check profile configuration");
		}
		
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
			  
			if (stopProfile)
			{
			  //reset status
			  if (monitorTaskStatus == EventStatusType.CANCELLING || monitorTaskStatus == EventStatusType.CANCELLED)
					monitorTaskStatus = EventStatusType.CANCELLED;
			  else
				  monitorTaskStatus = EventStatusType.FINISHED;
			  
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
			
			if (staExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(staExecutor);
		}
			
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to consolidate the pushed-out statement");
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

		// If no monitor task row is returned, RUNNING is reported, so checkMonitor returns without
		// doing any work.
		EventStatusType status = EventStatusType.RUNNING;
		ResultSet rs = null;
		Blob propBlob = null;
		InputStream propStream = null;
		
		// The flags are cleared first so that a missing row or a null column reads as false. Only
		// an exact "Y" sets a flag.
		startProfile = false;
		
		stopProfile = false;

		try
		{
			ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
			Object[] hvData = new Object[] { TaskType.MONITOR.toInt() };

			rs = staExecutor.executeQuery(1125, hvType, hvData);

			if (rs.next())
			{
				monitorTaskId = rs.getInt("TASKID");
				
				if(rs.getString("START_TRACE") != null)
					startProfile = (rs.getString("START_TRACE")).equals("Y")? true: false;
				
				if(rs.getString("STOP_TRACE") != null)
					stopProfile = (rs.getString("STOP_TRACE")).equals("Y")? true: false;
				
				previousStatus = EventStatusType.getStatus(rs.getString("STATUS"));

				status = EventStatusType.getStatus(rs.getString("STATUS"));

				propBlob  = rs.getBlob("CONFIG");
				
				if(propBlob != null)
				{
					propStream = propBlob.getBinaryStream();

					// The same Properties object is reused and cleared before each load so that
					// keys from an earlier task do not survive.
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
					if (rs.next())
					{
						EventStatusType theStatus = EventStatusType.getStatus(rs.getString("STATUS"));
						
						if (theStatus == EventStatusType.CANCELLED || theStatus == EventStatusType.FINISHED ||
								theStatus == EventStatusType.CANCELLING || theStatus == EventStatusType.ABEND)
							continue;
						else
						{
							status = theStatus;
							
							monitorTaskId = rs.getInt("TASKID");
							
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

		Object[] hvData = new Object[] { status.toAbbreviation(), new Integer(monitorTaskId) };

		try
		{
			// Failures are only traced and never thrown, so calls from the finally block in
			// checkMonitor cannot replace an exception already in flight.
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
		Map filter = new HashMap();

		try
		{	//set auto commit as false; 
			
			// Auto-commit is turned off for the whole consolidation. The finally block commits
			// whatever was done, including on the exception path, and then turns auto-commit back
			// on.
			staExecutor.getConnection().setAutoCommit(false);
			
			//fetch pushed-out results
			rs = staExecutor.executeQuery(1129, null, null);

			// Rows are grouped by consecutive SRCID, so a source's rows must arrive together. A
			// source that reappears after another one is consolidated a second time with only its
			// later rows.
			while (rs.next())
			{
				//check task status to see if we need stop the process
				getMonitorTaskStatus();
	    		// A cancel stops the loop unless a stop was requested, so a stop still finishes.
	    		// After the break, the group already collected is still consolidated below.
	    		if(previousStatus == EventStatusType.CANCELLING && stopProfile == false)
					break;
				
				if (sourceId != rs.getInt("SRCID"))
				{
					// sourceId 0 means no group is open yet, so nothing is flushed on the first
					// row.
					if (sourceId != 0)
					{
						consolidateSource( sourceId,  profileId,
								filter);
					}
					filter.clear();
					sourceId = rs.getInt("SRCID");
					profileId = rs.getInt("PROFILEID");
					filter.put("WLID", new Integer(rs.getInt("WLID")));
					// The filter maps "WLID" and each CONDITION name to a value. If a CONDITION
					// repeats within a source, the later VALUE replaces the earlier one.
					filter.put(rs.getString("CONDITION"), rs.getString("VALUE"));
				}
				else
				{
					filter.put(rs.getString("CONDITION"), rs.getString("VALUE"));
				}
			}

			rs.close();

			// This flushes the last group, which the loop never closes on its own. Example: rows
			// with SRCID 5, 5, 7 give consolidateSource(5) inside the loop and
			// consolidateSource(7) here.
			if (sourceId != 0)
			{
				consolidateSource( sourceId,  profileId, filter);
			}

			//fetch the second set of pushed-out results
			sourceId = 0;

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
				// Auto-commit may already be back on if an exception was thrown before it was set
				// to false, so commit is only called when it is still off.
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

}
