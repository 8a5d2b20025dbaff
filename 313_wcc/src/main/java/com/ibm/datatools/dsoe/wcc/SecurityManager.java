package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.security.UserCollectionImpl;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Collect common methods used by security.
 * 
 */
public class SecurityManager {

	/**
	 * One entry per connection, filled only by getCurrentUser; entries of closed connections are
	 * dropped when a new entry is added, so the authority flags found on the first lookup stick
	 * for the connection's lifetime.
	 */
	private static Map<Connection, User> cachedUsers = new HashMap<Connection, User>();

	/**
	 * 
	 * @param con
	 *            database connection
	 * @return current authorization id
	 * @throws DataAccessException
	 *             if fail to query db for the current authorization id
	 */
	public static User getCurrentUser(Connection con) throws DataAccessException {
		String methodName = "getCurrentUser(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to retrieve the current sqlid and check sysadm authority.");
		}

		// A cache hit skips the SQLID probe entirely, so a change of authority after the first
		// call is not seen on this connection.
		if (cachedUsers.containsKey(con)) {
			return cachedUsers.get(con);
		}
		User user = null;
		short isSysadm = 0;
		boolean isInDB2SOCA = false;
		StaticSQLExecutor executor = null;
		DynamicSQLExecutor dynamicExecutor = null;
		try {
			executor = WCCConst.newStaticSQLExecutor(con);
			dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
			// query the current authorization id
			ResultSet rs = executor.executeQuery(1052, null, null);
			// If several rows come back, the last one wins; the id is trimmed because the column
			// value may carry trailing blanks.
			while (rs.next()) {
				String SQLID = rs.getString(1).trim();
				user = new UserImpl(SQLID, con);
			}
			rs.close();
			// With SQLID switching disabled, no probe is made and every user is treated as both
			// SYSADM and DB2OSCA.
			if (!DSOEConstants.ENABLE_SWTICH_SQLID) {
				isSysadm = 1;
				isInDB2SOCA = true;
			} else {
				dynamicExecutor.setSQLStatement("SET CURRENT SQLID = ?");
				ParaType[] hvType = {ParaType.VARCHAR};
				Object[] hvData = {"DB2OSCA"};
				// check if user has DB2OSCA authority by setting the current sqlid to it
				try {
					// Being allowed to switch to DB2OSCA is the only test here, and success marks
					// the user as SYSADM as well, which is what removeUser checks.
					dynamicExecutor.executeUpdatePreparedStmt(hvType, hvData);
					isSysadm = 1;
					isInDB2SOCA = true;
				} catch (OSCSQLException ose) {
					// if -553 or -567 is issued in setting the current sqlid
					// to DB2OSCA, this condition means user does not have
					// the DB2OSCA authority
					if (ose.getSqlCode().equals("-553") || ose.getSqlCode().equals("-567")) {
						// Only -553 and -567 count as a refusal; any other code is rethrown and
						// reaches the outer OSCSQLException handler.
						isSysadm = -1;
						isInDB2SOCA = false;
						if (WCCConst.isTraceEnabled()) {
							WCCConst.traceOnly(
									className,
									methodName,
									new StringBuilder("user ").append(user.getName())
											.append(" does not have DB2OSCA authority.").toString());
						}

					} else {
						// A rethrown error still passes through the finally below, so the SQLID is
						// reset before the caller sees it.
						throw ose;
					}
				} finally {
					// set current sqlid back to current user
					hvData[0] = user.getName();
					dynamicExecutor.executeUpdatePreparedStmt(hvType, hvData);
				}
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to retrieve current sqlid because of JDBC error.");
			}
			OSCSQLException newOSE = ose;
			// Only -805 is mapped to a message with a user action; every other code gets the
			// general message.
			if ("-805".equals(ose.getSqlCode())) {
				newOSE = DBCFGExceptionMapper.mapException(ose,
						DBCFGExceptionMapper.addUserActionMessage("17020158"));
			}
			// Identity, not equality, tells whether the mapper produced a new exception carrying
			// its own message.
			if (ose == newOSE) {
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			} else {
				throw new DataAccessException(newOSE, newOSE.getOSCMessage());
			}
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						"fail to retrieve current sqlid because of JDBC error.");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ssee, className, methodName,
						"fail to initialize a static sql executor.");
			}
			throw new DataAccessException(ssee,
					new OSCMessage("14010113"));
		} finally {
			// save sysadm information in the user object
			if (user != null) {
				((UserImpl) user).setSysadm(isSysadm);
				((UserImpl) user).setDB2OSCA(isInDB2SOCA);
			}
			// Executors are released even when creation failed part way and one of them is still
			// null.
			SQLExecutorFactory.releaseSQLExecutor(executor);
			SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
		}

		// Reached only when no exception was thrown, so failed lookups are never cached.
		removeClosedConnections();
		cachedUsers.put(con, user);
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to retrieve the current sqlid and check sysadm authority.");
		}
		return user;
	}

	/**
	 * Probes SYSADM first and DB2OSCA second, and caches nothing; it traces under the same method
	 * name as getCurrentUser, so the two cannot be told apart in the log.
	 */
	public static User getCurrentUserOld(Connection con) throws DataAccessException {

		String methodName = "getCurrentUser(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to retrieve the current sqlid and check sysadm authority.");
		}
		User user = null;
		short isSysadm = 0;
		boolean isInDB2SOCA = false;
		StaticSQLExecutor executor = null;
		DynamicSQLExecutor dynamicExecutor = null;
		try {
			executor = WCCConst.newStaticSQLExecutor(con);
			dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
			// query the current authorization id
			ResultSet rs = executor.executeQuery(1052, null, null);
			while (rs.next()) {
				String SQLID = rs.getString(1).trim();
				user = new UserImpl(SQLID, con);
			}
			rs.close();
			dynamicExecutor.setSQLStatement("SET CURRENT SQLID = ?");
			ParaType[] hvType = {ParaType.VARCHAR};
			Object[] hvData = {"SYSADM"};
			// check if user has sysadm authority by setting the current sqlid to SYSADM
			try {
				dynamicExecutor.executeUpdatePreparedStmt(hvType, hvData);
				// Switching to SYSADM also sets the DB2OSCA flag without a second probe.
				isSysadm = 1;
				isInDB2SOCA = true;
			} catch (OSCSQLException ose) {

				// if -553 is issued in setting the current sqlid to SYSADM,
				// this condition means user does not have
				// the sysadm authority
				if (ose.getSqlCode().equals("-553")) {
					// -1 records a definite refusal, as opposed to 0 when no probe was completed.
					isSysadm = -1;
					if (WCCConst.isTraceEnabled()) {
						WCCConst.traceOnly(
								className,
								methodName,
								new StringBuilder("user ").append(user.getName())
										.append(" does not have sysadm authority.").toString());
					}
					// check if user is in group DB2OSCA by setting the current sqlid to it
					hvData[0] = "DB2OSCA";
					try {
						dynamicExecutor.executeUpdatePreparedStmt(hvType, hvData);
						// Here isSysadm stays -1 while isInDB2SOCA becomes true.
						isInDB2SOCA = true;
					} catch (OSCSQLException ose1) {
						// if -553 is issued in setting the current sqlid to DB2OSCA,
						// this condition means user is not in group DB2OSCA
						isInDB2SOCA = false;
						// The flag is cleared for every failure, but only -553 is absorbed; other
						// codes still propagate.
						if (ose1.getSqlCode().equals("-553")) {

							if (WCCConst.isTraceEnabled()) {
								WCCConst.traceOnly(
										className,
										methodName,
										new StringBuilder("user ").append(user.getName())
												.append(" does not in group DB2OSCA").toString());
							}
						} else {
							throw ose1;
						}
					}
				} else {
					throw ose;
				}
			} finally {
				// set current sqlid back to current user
				hvData[0] = user.getName();
				// This reset follows whichever probe ran last, including the nested DB2OSCA one.
				dynamicExecutor.executeUpdatePreparedStmt(hvType, hvData);
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to retrieve current sqlid because of JDBC error.");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						"fail to retrieve current sqlid because of JDBC error.");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ssee, className, methodName,
						"fail to initialize a static sql executor.");
			}
			throw new DataAccessException(ssee,
					new OSCMessage("14010113"));
		} finally {
			// save sysadm information in the user object
			if (user != null) {
				((UserImpl) user).setSysadm(isSysadm);
				((UserImpl) user).setDB2OSCA(isInDB2SOCA);
			}
			SQLExecutorFactory.releaseSQLExecutor(executor);
			SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to retrieve the current sqlid and check sysadm authority.");
		}
		return user;
	}

	/**
	 * Attempt to set current SQLID to another string for the connection. There are three scenarios: 1. SQLID is the current primary auth id. 2.
	 * SQLID is the only one of the secondary auth ids. 3. SQLID is neither the primary or secondary auth id, for this condition, current sqlid
	 * cannot be set to it. An InSufficientPrivilegeException will be raised and the current sqlid won't be set to it.
	 * 
	 * @param con
	 *            database connection
	 * @param SQLID
	 *            sqlid to be set as the current sqlid
	 * @throws DataAccessException
	 *             if fail to set current sqlid to the given string because of JDBC error
	 * @throws InSufficientPrivilegeException
	 *             if the given sqlid is neither the primary nor secondary authorization id
	 */
	public static void setCurrentUser(Connection con, String SQLID) throws DataAccessException,
			InSufficientPrivilegeException {
		String methodName = "setCurrentUser(Connection con, String SQLID)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, new StringBuilder(
					"starts to set current sqlid to ").append(SQLID).toString());
		}
		if (SQLID != null) {
			SQLID = SQLID.trim();
		}
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		executor.setSQLStatement("SET CURRENT SQLID = ?");
		ParaType[] paraType = {ParaType.VARCHAR};
		// The value bound is the trimmed id, so surrounding blanks never reach SET CURRENT SQLID.
		Object[] paraData = {SQLID.trim()};
		try {
			executor.executeUpdatePreparedStmt(paraType, paraData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			// -553 or -567 means the id is neither the primary nor a secondary authorization id;
			// both become InSufficientPrivilegeException.
			if (ose.getSqlCode().equals("-553") || ose.getSqlCode().equals("-567")) {
				// This may run its own queries on the same connection if no user is cached yet,
				// and any failure there surfaces as DataAccessException instead of the privilege
				// error.
				String currentSQLID = getCurrentUser(con).getName();
				String[] token = {currentSQLID, SQLID};
				InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(ose,
						new OSCMessage("14010505", token));

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(ispe, className, methodName,
							new StringBuilder(String.valueOf(SQLID))
									.append(" is neither the primary nor secondary authorization id of ")
									.append(currentSQLID).toString());
				}
				throw ispe;
			} else {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(ose, className, methodName, new StringBuilder(
							"fail to set current sqlid to ").append(SQLID).append(
							" because of JDBC error.").toString());
				}
				// Every other SQL code is reported as a JDBC error, not as a privilege problem.
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
		} finally {
			// Released on every path, including the privilege exception.
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, new StringBuilder(
					"succeeds to set current sqlid to ").append(SQLID).toString());
		}

	}

	/**
	 * Attempt to get users registered in wcc
	 * 
	 * @param con
	 *            database connection
	 * @return collection of the users registered in wcc
	 * @throws DataAccessException
	 *             if fail to get wcc users because of JDBC error.
	 */
	public static UserCollection getUsers(Connection con) throws DataAccessException {
		String methodName = "getUsers(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to retrieve users registered in wcc.");
		}
		UserCollection users = new UserCollectionImpl();
		StaticSQLExecutor executor = null;
		try {
			executor = WCCConst.newStaticSQLExecutor(con);
			// query database and get all registered users details
			ResultSet rs = executor.executeQuery(1045, null, null);
			// An empty result gives an empty collection, not null; names are trimmed before
			// building each user.
			while (rs.next()) {
				User user = new UserImpl(rs.getString(1).trim(), con);
				((UserCollectionImpl) users).add(user);
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to retrieve wcc users because of JDBC error.");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						"fail to retrieve wcc users because of JDBC error.");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ssee, className, methodName,
						"fail to initialize a static sql executor.");
			}
			throw new DataAccessException(ssee,
					new OSCMessage("14010113"));
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to retrieve users registered in wcc.");
		}
		return users;
	}

	/**
	 * Register given user in wcc. Only the entry and exit are traced; nothing is written to the database.
	 * 
	 * @param con
	 *            database connection
	 * @param userName
	 *            user name
	 */
	public static void registerUser(Connection con, String userName) throws DataAccessException,
			InSufficientPrivilegeException {
		String methodName = "registerUser(Connection con, String userName)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, new StringBuilder("starts to register user ")
					.append(userName).append(" in WCC.").toString());
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, new StringBuilder(
					"succeeds to register user ").append(userName).append(" in WCC.").toString());
		}

	}

	/**
	 * Remove given user from WCC All tables and views will be revoke the privileges from the given user below: PLAN_TABLE
	 * DSN_FUNCTION_TABLE DSN_DETCOST_TABLE DSN_FILTER_TABLE DSN_PGRANGE_TABLE DSN_PGROUP_TABLE DSN_PREDICAT_TABLE DSN_PTASK_TABLE
	 * DSN_QUERY_TABLE DSN_SORT_TABLE DSN_SORTKEY_TABLE DSN_STATEMNT_TABLE DSN_STRUCT_TABLE DSN_VIEWREF_TABLE DSN_WCC_RP_TBS DSN_WCC_RP_TBS_HIS
	 * DSN_WCC_RP_IDXES DSN_WCC_RP_IDX_HIS DSN_WCC_STMT_VIEW DSN_WCC_CAP_TMP_RS
	 * 
	 * @param con
	 *            database connection
	 * @param userName
	 *            user name
	 * @throws DataAccessException
	 *             if fail to remove wcc users because of JDBC error.
	 */
	public static void removeUser(Connection con, String userName) throws DataAccessException,
			InSufficientPrivilegeException {
		String methodName = "removeUser(Connection con, String userName)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, new StringBuilder(
					"starts to remove user ").append(userName).append(" from WCC.").toString());
		}
		// Comes from the per-connection cache, so the SYSADM flag reflects the first lookup on
		// this connection.
		User currentUser = getCurrentUser(con);
		UserImpl removedUser = new UserImpl(userName.trim(), con);
		// only SYSADM has the privilege to revoke an user
		if (((UserImpl) currentUser).isSysadm()) {
			// Workload owners are refused before anything is written, so nothing needs rolling
			// back.
			if (removedUser.isOwner()) {
				List workloadNames = removedUser.getAuthorizedWorkloadNameList();
				Iterator iterator = workloadNames.iterator();
				StringBuffer workloadNamesStr = new StringBuffer();
				while (iterator.hasNext()) {
					// Names are joined with a trailing separator, e.g. W1 and W2 become "W1;W2;".
					workloadNamesStr.append(iterator.next() + ";");
				}
				String[] token = {removedUser.getName(), workloadNamesStr.toString()};
				InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
						new OSCMessage("14010510",
								token));

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(ispe, className, methodName,
							new StringBuilder(String.valueOf(userName)).append("is the owner of workload ")
									.append(workloadNamesStr.toString()).toString());
				}
				throw ispe;
			}
			StaticSQLExecutor executor = null;
			DynamicSQLExecutor dynamicExecutor = null;
			int updateCount = 0;
			boolean restoreAutoCommit = false;
			try {
				executor = WCCConst.newStaticSQLExecutor(con);
				// Autocommit is turned off so the delete and all revokes below commit or roll back
				// together.
				if (con.getAutoCommit()) {
					con.setAutoCommit(false);
					restoreAutoCommit = true;
				}
				ParaType[] hvType = {ParaType.VARCHAR};
				// The delete binds the trimmed name, as the UserImpl above and the grantee use it.
				Object[] hvData = {userName.trim()};
				/**
				 * Remove user from the wcc users, executes by prepared statements
				 */
				updateCount = executor.executeUpdate(4044, hvType,
						hvData);
				// Zero deleted rows means the user was not registered; the exception is not caught
				// below, and the finally block commits the empty transaction.
				if (updateCount == 0) {
					String[] token = {userName};
					InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
							new OSCMessage("14010504", token));
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.exceptionLogTrace(ispe, className, methodName, new StringBuilder(
								"user ").append(userName).append(" has not been registered in wcc.")
								.toString());
					}
					throw ispe;
				}
				// if current sqlid is not the user, revoke tables/view privileges from the user
				if (!currentUser.getName().equals(userName.trim())) {
					// grantee as a delimited identifier so the name cannot alter the statement
					String grantee = quoteIdentifier(userName);
					// One executor is reused for every REVOKE by replacing its statement before
					// each run.
					dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
					dynamicExecutor.setSQLStatement(new StringBuilder("REVOKE ALL ON DB2OSC.PLAN_TABLE FROM ").append(
							grantee).toString());
					// A failure on any REVOKE is handled by the catches below, which roll back the
					// delete and every earlier revoke as well.
					dynamicExecutor.executeUpdate();
					dynamicExecutor
							.setSQLStatement(new StringBuilder(
									"REVOKE ALL ON DB2OSC.DSN_FUNCTION_TABLE FROM ").append(grantee)
									.toString());
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement(new StringBuilder(
							"REVOKE ALL ON DB2OSC.DSN_DETCOST_TABLE FROM ").append(grantee)
							.toString());
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement(new StringBuilder(
							"REVOKE ALL ON DB2OSC.DSN_FILTER_TABLE FROM ").append(grantee)
							.toString());
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement(new StringBuilder(
							"REVOKE ALL ON DB2OSC.DSN_PGRANGE_TABLE FROM ").append(grantee)
							.toString());
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement(new StringBuilder(
							"REVOKE ALL ON DB2OSC.DSN_PGROUP_TABLE FROM ").append(grantee)
							.toString());
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement(new StringBuilder(
							"REVOKE ALL ON DB2OSC.DSN_PREDICAT_TABLE FROM ").append(grantee)
							.toString());
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement(new StringBuilder(
							"REVOKE ALL ON DB2OSC.DSN_PTASK_TABLE FROM ").append(grantee)
							.toString());
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement(new StringBuilder(
							"REVOKE ALL ON DB2OSC.DSN_QUERY_TABLE FROM ").append(grantee)
							.toString());
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement(new StringBuilder(
							"REVOKE ALL ON DB2OSC.DSN_SORT_TABLE FROM ").append(grantee)
							.toString());
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement(new StringBuilder(
							"REVOKE ALL ON DB2OSC.DSN_SORTKEY_TABLE FROM ").append(grantee)
							.toString());
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement(new StringBuilder(
							"REVOKE ALL ON DB2OSC.DSN_STATEMNT_TABLE FROM ").append(grantee)
							.toString());
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement(new StringBuilder(
							"REVOKE ALL ON DB2OSC.DSN_STRUCT_TABLE FROM ").append(grantee)
							.toString());
					dynamicExecutor.executeUpdate();
					dynamicExecutor
							.setSQLStatement(new StringBuilder(
									"REVOKE ALL ON DB2OSC.DSN_VIEWREF_TABLE FROM ").append(grantee)
									.toString());
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement(new StringBuilder(
							"REVOKE ALL ON DB2OSC.DSN_WCC_RP_TBS FROM ").append(grantee)
							.toString());
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement(new StringBuilder(
							"REVOKE ALL ON DB2OSC.DSN_WCC_RP_TBS_HIS FROM ").append(grantee)
							.toString());
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement(new StringBuilder(
							"REVOKE ALL ON DB2OSC.DSN_WCC_RP_IDXES FROM ").append(grantee)
							.toString());
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement(new StringBuilder(
							"REVOKE ALL ON DB2OSC.DSN_WCC_RP_IDX_HIS FROM ").append(grantee)
							.toString());
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement(new StringBuilder(
							"REVOKE ALL ON DB2OSC.DSN_WCC_STMT_VIEW FROM ").append(grantee)
							.toString());
					dynamicExecutor.executeUpdate();
					dynamicExecutor
							.setSQLStatement(new StringBuilder(
									"REVOKE ALL ON DB2OSC.DSN_WCC_CAP_TMP_RS FROM ").append(grantee)
									.toString());
					dynamicExecutor.executeUpdate();
					// Only this branch commits here; when revokes are skipped, the delete is
					// committed by the finally block. A transaction the caller opened is left to the caller.
					if (restoreAutoCommit) {
						con.commit();
					}
				}
			} catch (StaticSQLExecutorException ssee) {
				try {
					// Rollback is attempted only when autocommit is still off; if the rollback
					// itself fails, that failure is reported in place of the original one.
					if (!con.getAutoCommit()) {
						con.rollback();
					}
				} catch (SQLException sqle) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.exceptionLogTrace(sqle, className, methodName,
								"fail to remove users because of JDBC error.");
					}
					String[] token = {"remove users"};
					throw new DataAccessException(sqle, new OSCMessage(
							"14010102", token));
				}
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(ssee, className, methodName,
							"fail to initialize a static sql executor.");
				}
				throw new DataAccessException(ssee,
						new OSCMessage("14010113"));
			} catch (ConnectionFailException cfe) {
				try {
					if (!con.getAutoCommit()) {
						con.rollback();
					}
				} catch (SQLException sqle) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.exceptionLogTrace(sqle, className, methodName,
								"fail to remove users because of JDBC error.");
					}
					String[] token = {"remove users"};
					throw new DataAccessException(sqle, new OSCMessage(
							"14010102", token));
				}
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(cfe, className, methodName,
							"there is no database connection");
				}
				throw new DataAccessException(cfe,
						new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				try {
					if (!con.getAutoCommit()) {
						con.rollback();
					}
				} catch (SQLException sqle) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.exceptionLogTrace(sqle, className, methodName,
								"fail to remove users because of JDBC error.");
					}
					String[] token = {"remove users"};
					throw new DataAccessException(sqle, new OSCMessage(
							"14010102", token));
				}
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(ose, className, methodName,
							"fail to remove users because of JDBC error.");
				}
				String[] token = {"remove users"};
				throw new DataAccessException(ose, new OSCMessage(
						"14010102", token));
			} catch (SQLException sqle) {
				try {
					if (!con.getAutoCommit()) {
						con.rollback();
					}
				} catch (SQLException sqle1) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.exceptionLogTrace(sqle1, className, methodName,
								"fail to remove users because of JDBC error.");
					}
					String[] token = {"remove users"};
					// The original exception is wrapped here, while the rollback failure is only
					// logged.
					throw new DataAccessException(sqle, new OSCMessage(
							"14010102", token));
				}
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(sqle, className, methodName,
							"fail to remove users because of JDBC error.");
				}
				String[] token = {"remove users"};
				throw new DataAccessException(sqle, new OSCMessage(
						"14010102", token));
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(executor);
				SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
				// If autocommit was on at entry, commits whatever remains (nothing after a
				// rollback) and turns autocommit back on; otherwise the caller's transaction is left as is.
				try {
					if (restoreAutoCommit) {
						con.commit();
						con.setAutoCommit(true);
					}
				} catch (SQLException sqle) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.exceptionLogTrace(sqle, className, methodName,
								"fail to remove users because of JDBC error.");
					}
					String[] token = {"remove users"};
					throw new DataAccessException(sqle, new OSCMessage(
							"14010102", token));
				}
			}
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exitLogTrace(className, methodName, new StringBuilder(
						"succeeds to remove user ").append(userName).append(" from WCC.").toString());
			}

		} else {
			// Only a user flagged SYSADM may remove users; the message names the current id.
			String[] token = {currentUser.getName()};
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
					new OSCMessage("14010506", token));

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(
						ispe,
						className,
						methodName,
						"the current authid does not have the authority to remove a user from WCC, only users with SYSADM authority have this privilege.");
			}
			throw ispe;

		}

	}

	// drops cached users whose connection is closed or can no longer be checked
	private static void removeClosedConnections() {
		Iterator<Connection> it = cachedUsers.keySet().iterator();
		while (it.hasNext()) {
			Connection c = it.next();
			try {
				if (c.isClosed()) {
					it.remove();
				}
			} catch (SQLException e) {
				it.remove();
			}
		}
	}

	// wraps an authorization id in double quotes, doubling embedded quotes
	private static String quoteIdentifier(String name) {
		// Produces a delimited identifier, which DB2 keeps case-sensitive, so the grantee must
		// match the stored case; e.g. ab"c becomes "ab""c" after trimming.
		return "\"" + name.trim().replace("\"", "\"\"") + "\"";
	}

	// class name for tracing/logging purpose.
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.SecurityManager";
}
