/*
 * Represents one database authorization id bound to a connection and answers authority questions
 * about it. SYSADM status is not queried here. A caller must record it with setSysadm before
 * calling getAuthorizedWorkloadNameList, which picks its query from isSysadm. SYSOPR and SYSCTRL
 * status are each queried once through static statements and then cached in short fields: 0 for
 * unknown, 1 for granted and -1 for not granted. Each query method creates an executor on the
 * shared connection, wraps driver and executor failures in DataAccessException with a message id,
 * and releases the executor in finally.
 */
package com.ibm.datatools.dsoe.wcc.security;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.User;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class UserImpl implements User {
	/**
	 * The id is trimmed so surrounding blanks do not become part of the name used in queries and
	 * in UserCollectionImpl.contains. A null id throws NullPointerException.
	 */
	public UserImpl(String id, Connection con)
	{
		this.authId = id.trim();
		this.con = con;
	}
	
	
	@Override
	public String getName() { return authId; }
	
	/**
	 * Retrieve a list of workload names this user is authorized for.
	 * @return a list of workload names. If this user has SYSADM authority, all workload names are returned; otherwise, the workload names found for this user and for PUBLIC are returned.
	 * @throws DataAccessException
	 */
	public List getAuthorizedWorkloadNameList() throws DataAccessException
	{
		String methodName = "getAuthorizedWorkloadNameList()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to retrieve authorized workload names for user " + authId);
		List names = null;
		StaticSQLExecutor executor = null;
		try
		{
			executor = WCCConst.newStaticSQLExecutor(con);
			ResultSet rs = null;
			ResultSet rs2 = null;
			// Without SYSADM, statement 1047 runs twice on the same executor: once for this id and
			// once for PUBLIC, so workloads granted to everyone are included. With SYSADM,
			// statement 1053 runs without parameters and rs2 stays null, which skips the merge
			// below.
			if (!isSysadm())
			{
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName, "user " + authId + " does not have sysadm authority.");

				//get workloads for this user
				ParaType hvType[] = {ParaType.VARCHAR};
				Object hvData[] = {authId};
				rs = executor.executeQuery(1047, hvType, hvData);
				//get workloads for PUBLIC
				ParaType hvType2[] = {ParaType.VARCHAR};
				Object hvData2[] = {"PUBLIC"};
				rs2 = executor.executeQuery(1047, hvType2, hvData2);
			}
			else
			{
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName, "user " + authId + " has sysadm authority.");
				rs = executor.executeQuery(1053, null, null);
			}
			// The first result set is copied as is. Only rows from the PUBLIC set are checked
			// against the list, so a workload granted to both the user and PUBLIC appears once.
			// For example, user rows W1, W2 and PUBLIC rows W2, W3 give W1, W2, W3.
			names = new ArrayList();
			
			while(rs.next())
				names.add(rs.getString(1));
			rs.close();
			
			if (rs2 != null)
			{
				while(rs2.next())
				{
					String thisWorkload = rs2.getString(1);
					// List.contains is a linear scan, so the merge cost grows with the product of
					// both result sizes.
					if (!names.contains(thisWorkload))
						names.add(thisWorkload);
				}
				rs2.close();
			}
		}
		catch(SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to retrieve authorized workload list because of JDBC error.");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		catch(StaticSQLExecutorException ssee)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, className, methodName, "fail to initialize a static sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}
		catch(ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to retrieve authorized workload list because of JDBC error.");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		finally
		{
			// This runs on success and also on every wrapped failure.
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to retrieve authorized workload names for user" + authId);
		return names;
	}
	
	/**
	 * Check if the user has SYSADM authority, as recorded through setSysadm.
	 *@return true if the user has sysadm authority. 
	 *@throws DataAccessException
	 */
	public boolean isSysadm() throws DataAccessException
	{
		String methodName = "isSysadm()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to check whether " + authId + " has SYSADM authority.");
		boolean isSysadm = false;
		
		// Reads only the flag set through setSysadm: 0 means not yet recorded and yields false, 1
		// yields true, and any other value yields false. No query is issued.
		if (isSYSADM == 0)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.traceOnly(className, methodName, "the user " + authId + " has not logon to DB2.");
		}
		else if (isSYSADM == 1)
			isSysadm = true;
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to check whether " + authId + " has SYSADM authority.");
		return isSysadm;
	}
	
	/**
	 * Check if the user is granted SYSOPR authority. The result is cached after the first query.
	 * @return if the user is granted SYSOPR authority, return true; otherwise, return false.
	 * @throws DataAccessException
	 */
	public boolean isSYSOPR() throws DataAccessException
	{
		String methodName = "isSYSOPR()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to check whether " + authId + " has SYSOPR authority.");
		
		boolean isSysopr = false;

		
		// Cached answer: -1 returns false and any other non-zero value returns true; this early
		// return skips the exit trace. Only 0 leads to the query below.
		if (isSYSOPR != 0)
		{
			if(isSYSOPR == -1)
				return false;
			return true;
		}
		
		StaticSQLExecutor executor = null;
		try
		{
			executor = WCCConst.newStaticSQLExecutor(con);
			ParaType hvType[] = {ParaType.VARCHAR};
			Object hvData[] = {authId};
			// Statement 1179 runs for this id, and any returned row counts as a grant. The outcome
			// is cached, so later calls skip the database. If the query fails, the cache stays 0
			// and the next call queries again.
			ResultSet rs = executor.executeQuery(1179, hvType, hvData);
			if (rs.next())
			{
				isSysopr = true;
				isSYSOPR = 1;
			}
			else
			{
				isSysopr = false;
				isSYSOPR = -1;
			}
			rs.close();
		}
		catch(SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to check user authority because of JDBC error.");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		catch(StaticSQLExecutorException ssee)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, className, methodName, "fail to initialize a static sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}
		catch(ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to check user authority because of JDBC error.");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to check whether " + authId + " has SYSOPR authority.");
		return isSysopr;
	}
	
	
	/**
	 * Check if the user is granted SYSCTRL authority. The result is cached after the first query.
	 * @return if the user is granted SYSCTRL authority, return true; otherwise, return false.
	 * @throws DataAccessException
	 */
	public boolean isSYSCTRL() throws DataAccessException
	{
		String methodName = "isSYSCTRL()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to check whether " + authId + " has SYSCTRL authority.");
		
		boolean isSysctrl = false;
		
		// Uses the same caching scheme as isSYSOPR: -1 returns false, other non-zero values return
		// true, and only 0 queries.
		if (isSYSCTRL != 0)
		{
			if(isSYSCTRL == -1)
				return false;
			return true;
		}
		
		StaticSQLExecutor executor = null;
		try
		{
			executor = WCCConst.newStaticSQLExecutor(con);
			ParaType hvType[] = {ParaType.VARCHAR};
			Object hvData[] = {authId};
			// Statement 1180: any returned row means granted, and a failure leaves the cache at 0.
			ResultSet rs = executor.executeQuery(1180, hvType, hvData);
			if (rs.next())
			{
				isSysctrl = true;
				isSYSCTRL = 1;
			}
			else
			{
				isSysctrl = false;
				isSYSCTRL = -1;
			}
			rs.close();
		}
		catch(SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to check user authority because of JDBC error.");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		catch(StaticSQLExecutorException ssee)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, className, methodName, "fail to initialize a static sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}
		catch(ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to check user authority because of JDBC error.");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to check whether " + authId + " has SYSCTRL authority.");
		return isSysctrl;
	}

	/**
	 * Expected values follow isSysadm: 1 for SYSADM, 0 for not yet known, and anything else for
	 * not SYSADM. It must be called before getAuthorizedWorkloadNameList for the SYSADM query to
	 * be chosen.
	 */
	public void setSysadm(short isSysadm)
	{
		this.isSYSADM = isSysadm;
	}
	
	/**
	 * @return always true.
	 */
	public boolean isInDB2OSCA()
	{
		return true;
	}
	
	public void setDB2OSCA(boolean isInDB2OSCA)
	{
		this.isInDB2OSCA = isInDB2OSCA;
	}
	/**
	 * @return always true.
	 * @throws DataAccessException
	 */
	public boolean isAuthorized() throws DataAccessException
	{
		return true;
	}
	
	/**
	 * Check whether the user is the owner of any workload.
	 * @throws DataAccessException
	 * @return true if at least one workload is owned by the user.
	 */
	public boolean isOwner() throws DataAccessException
	{
		String methodName = "isOwner()";
		
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to check whether user " + authId + " is workload owner.");
		
		boolean isOwner = false;
		
		StaticSQLExecutor executor = null;
		try
		{
			executor = WCCConst.newStaticSQLExecutor(con);
			ParaType hvType[] = {ParaType.VARCHAR};
			Object hvData[] = {authId};
			// Statement 1048 lists workloads owned by this id. Every row is read so each owned
			// workload name can be traced, although the first row already decides the result.
			ResultSet rs = executor.executeQuery(1048, hvType, hvData);
			while(rs.next())
			{
				isOwner = true;
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName, "user " + authId + " is the owner of workload " + rs.getString(1));
			}
			rs.close();
		}
		catch(SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to check whether the user id workload owner because of JDBC error.");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		catch(StaticSQLExecutorException ssee)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, className, methodName, "fail to initialize a static sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}
		catch(ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to check whether the user id workload owner because of JDBC error.");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to check whether user " + authId + " is workload owner.");
		return isOwner;
	}
	
	private String authId = null;
	private Connection con = null;
	/**
	 * Three-state flags: 0 means not yet known, 1 means granted, and -1 means not granted; for
	 * SYSADM, any value other than 0 or 1 also means not granted. They belong to this instance and
	 * are never reset.
	 */
	private short isSYSADM = 0;
	private short isSYSOPR = 0;
	private short isSYSCTRL = 0;
	private boolean isInDB2OSCA = false;
	private String className = "com.ibm.datatools.dsoe.dc.wcc.security.UserImpl";
}
