package com.ibm.datatools.dsoe.wcc.impl;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.User;
import com.ibm.datatools.dsoe.wcc.UserCollection;
import com.ibm.datatools.dsoe.wcc.UserPrivilegeType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.security.UserCollectionImpl;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WorkloadImpl implements Workload
{
	private Connection con = null;

	private int id = 0;

	private String name = null;

	private WorkloadStatusType status = null;

	private WorkloadStatusType previousStatus = null;

	/**
	 * Maps source name to SourceImpl. It is filled by getSources() and kept in step with
	 * deletions.
	 */
	private Map sources = new HashMap();

	private StaticSQLExecutor executor = null;

	private String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";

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
}
