/*
 * Manages database identities for WCC on one DB2 connection. It reads the current SQLID, probes
 * whether that id may switch to the DB2OSCA SQLID, switches the SQLID on request, and lists, adds
 * and removes registered users. Each method gets executors from WCCConst or SQLExecutorFactory and
 * releases them in a finally block. Executor and JDBC failures become DataAccessException with a
 * message id, and authority problems become InSufficientPrivilegeException. registerUser,
 * removeUser and the refusal path of setCurrentUser all call getCurrentUser first, so each of them
 * also runs its DB2OSCA probe on the same connection.
 */
package com.ibm.datatools.dsoe.wcc;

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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds no instance state: every method is static and works only through the connection passed in.
 */
public class SecurityManager {
	/**
	 * Class label passed to every entry, exit and exception trace call in this class; it is a
	 * fixed string, not read from the class at runtime.
	 */
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.SecurityManager";

	/**
	 * No method reads instance fields, so an instance adds nothing beyond the static methods.
	 */
	public SecurityManager() {

	}

	/**
	 * Obtain the current SQLID stored in the client information along with the setting of the
	 * client. Note that it is not guaranteed that the mapping of client auth id and the current
	 * sqlid.
	 * 
	 * 
	 * @param con
	 *            a valid database connection.
	 * @return the current sqlid and a flat definition of its privilege of running wcc. See
	 *         {@link User} for a complete description about the privilege.
	 * @throws DataAccessException
	 */
	public static User getCurrentUser(Connection con) throws DataAccessException {
		// Label used in each trace call below so entries from this method can be grouped.
		final String methodName = "getCurrentUser(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to retrieve "
					+ "the current sqlid and check sysadm authority.");
		}
		User user = null;
		// Probe result kept for the user object: 0 while the probe has not finished, 1 after a
		// successful switch to DB2OSCA, -1 after a refusal.
		short isSysadm = 0;
		boolean isInDB2SOCA = false;
		StaticSQLExecutor executor = null;
		DynamicSQLExecutor dynamicExecutor = null;

		try {
			executor = WCCConst.newStaticSQLExecutor(con);
			dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
			// Static statement 1052 takes no parameters; the first column of its rows is read as
			// the current SQLID.
			ResultSet rs = executor.executeQuery(1052, null,
					null);
			// If several rows come back, the last one wins; each name is trimmed of surrounding
			// blanks before a UserImpl is built on the same connection.
			while (rs.next()) {
				user = new UserImpl(rs.getString(1).trim(), con);
			}
			rs.close();

			// test if the user is able to switch to the DB2OSCA sqlid.
			dynamicExecutor.setSQLStatement("SET CURRENT SQLID = ?");
			// One VARCHAR parameter; the same hvData array is reused in the finally below to
			// switch back to the original id.
			ParaType[] hvType = { ParaType.VARCHAR };
			Object[] hvData = { "DB2OSCA" };
			try {
				// Success means the connection now runs under DB2OSCA, so both flags are set at
				// once.
				dynamicExecutor.executeUpdatePreparedStmt(hvType, hvData);
				isSysadm = 1;
				isInDB2SOCA = true;
			}
			catch (OSCSQLException ose) {
				// SQL codes -553 and -567 are treated as a refusal: the flags become -1 and false
				// and the method carries on. Any other code leaves through the outer
				// OSCSQLException handler.
				if (ose.getSqlCode().equals("-553") || ose.getSqlCode().equals("-567")) {
					isSysadm = -1;
					isInDB2SOCA = false;
					if (WCCConst.isTraceEnabled()) {
						WCCConst.traceOnly(className, methodName, "user "
								+ user.getName() + " does not have DB2OSCA authority.");
					}
				}
				else {
					throw ose;
				}
			}
			finally {
				// Runs whether the switch succeeded, was refused or failed, and resets the SQLID
				// to the name read from statement 1052 so the connection does not stay on DB2OSCA.
				// If this second SET throws, its exception replaces one already propagating from
				// the probe.
				hvData[0] = user.getName();
				dynamicExecutor.executeUpdatePreparedStmt(hvType, hvData);
			}
		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, className, methodName,
						"there is no database connection");
			}
			// Connection loss is reported with its own message id, kept apart from SQL errors.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to retrieve current sqlid because of JDBC error.");
			}
			OSCSQLException newOSE = ose;
			// Only -805 is passed to DBCFGExceptionMapper, along with the user-action message
			// 17020158; every other code keeps newOSE equal to ose.
			if ("-805".equals(ose.getSqlCode())) {
				newOSE = DBCFGExceptionMapper.mapException(ose,
						DBCFGExceptionMapper.addUserActionMessage("17020158"));
			}
			// Reference comparison: the same object means no mapping took place, so the generic
			// message wraps the original. A mapped exception supplies its own message, and no
			// cause is attached.
			if (ose == newOSE) {
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
			else {
				throw new DataAccessException(null, newOSE.getOSCMessage());
			}
		}
		catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						"fail to retrieve current sqlid because of JDBC error.");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ssee, className, methodName,
						"fail to initialize a static sql executor.");
			}
			// Failure to create the static executor gets a separate message id from SQL failures.
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}
		finally {
			// Runs before the executors are released, so the flags reach the user object even when
			// a SET statement threw. The object is returned only on the normal path.
			if (user != null) {
				((UserImpl) user).setSysadm(isSysadm);
				((UserImpl) user).setDB2OSCA(isInDB2SOCA);
			}
			// Both executors are released on every exit path, including the paths that throw.
			SQLExecutorFactory.releaseSQLExecutor(executor);
			SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to retrieve "
					+ "the current sqlid and check sysadm authority.");
		}
		return user;
	}

	/**
	 * Obtain the current SQLID stored in the client information along with the setting of the
	 * client. Note that it is not guaranteed that the mapping of client auth id and the current
	 * sqlid.
	 * 
	 * 
	 * @param con
	 *            a valid database connection.
	 * @return the current sqlid and a flat definition of its privilege of running wcc. See
	 *         {@link User} for a complete description about the privilege.
	 * @throws DataAccessException
	 */
	public static User getCurrentUserOld(Connection con) throws DataAccessException {
		// Trace label is the same text as in getCurrentUser.
		final String methodName = "getCurrentUser(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to retrieve "
					+ "the current sqlid and check sysadm authority.");
		}
		// Same state as getCurrentUser, but here SYSADM is tried first and DB2OSCA is tried only
		// when SYSADM is refused.
		User user = null;
		short isSysadm = 0;
		boolean isInDB2SOCA = false;
		StaticSQLExecutor executor = null;
		DynamicSQLExecutor dynamicExecutor = null;

		try {
			executor = WCCConst.newStaticSQLExecutor(con);
			dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
			ResultSet rs = executor.executeQuery(1052, null,
					null);
			while (rs.next()) {
				user = new UserImpl(rs.getString(1).trim(), con);
			}
			rs.close();

			// test if the user has the sysadm authority.
			dynamicExecutor.setSQLStatement("SET CURRENT SQLID = ?");
			ParaType[] hvType = { ParaType.VARCHAR };
			// First candidate is SYSADM. A successful switch sets both flags, because a SYSADM
			// switch is counted as DB2OSCA access as well.
			Object[] hvData = { "SYSADM" };
			try {
				dynamicExecutor.executeUpdatePreparedStmt(hvType, hvData);
				isSysadm = 1;
				isInDB2SOCA = true;
			}
			catch (OSCSQLException ose) {
				// Only -553 counts as a refusal in this method. Any other code, -567 included, is
				// rethrown to the outer handler.
				if (!ose.getSqlCode().equals("-553")) {
					throw ose;
				}
				// SYSADM was refused: mark -1, then retry the same prepared statement with DB2OSCA
				// as the parameter.
				isSysadm = -1;
				if (WCCConst.isTraceEnabled()) {
					WCCConst.traceOnly(className, methodName, "user "
							+ user.getName() + " does not have sysadm authority.");
				}
				hvData[0] = "DB2OSCA";
				try {
					dynamicExecutor.executeUpdatePreparedStmt(hvType, hvData);
					isInDB2SOCA = true;
				}
				catch (OSCSQLException ose1) {
					// The flag is cleared before the code is checked, so any failure of the second
					// attempt leaves it false. Codes other than -553 still propagate.
					isInDB2SOCA = false;
					if (!ose1.getSqlCode().equals("-553")) {
						throw ose1;
					}
					if (WCCConst.isTraceEnabled()) {
						WCCConst.traceOnly(className, methodName, "user "
								+ user.getName() + " does not in group DB2OSCA");
					}
				}
			}
			finally {
				// This finally belongs to the outer probe, so it runs once after either or both
				// attempts and switches the SQLID back to the name read from statement 1052.
				hvData[0] = user.getName();
				dynamicExecutor.executeUpdatePreparedStmt(hvType, hvData);
			}
		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to retrieve current sqlid because of JDBC error.");
			}
			// This handler does no -805 mapping: every OSCSQLException gets the generic message
			// 14010102 with the original as its cause.
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						"fail to retrieve current sqlid because of JDBC error.");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ssee, className, methodName,
						"fail to initialize a static sql executor.");
			}
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}
		finally {
			// As in getCurrentUser, the flags are written before the executors are released, even
			// on a failing path.
			if (user != null) {
				((UserImpl) user).setSysadm(isSysadm);
				((UserImpl) user).setDB2OSCA(isInDB2SOCA);
			}
			SQLExecutorFactory.releaseSQLExecutor(executor);
			SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to retrieve "
					+ "the current sqlid and check sysadm authority.");
		}
		return user;
	}

	/**
	 * Set current SQLID for WCC, so that the subsequent actions by the connection are carried out
	 * in the privilege of the new SQLID.
	 * 
	 * @param con
	 *            a valid database connection.
	 * @throws DataAccessException
	 * @throws InSufficientPrivilegeException
	 */
	public static void setCurrentUser(Connection con, String SQLID)
			throws DataAccessException, InSufficientPrivilegeException {
		// Label used in each trace call of this method.
		final String methodName = "setCurrentUser(Connection con, String SQLID)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to set "
					+ "current sqlid to " + SQLID);
		}

		// The trimmed SQLID is what the error token and the trace messages show.
		if (SQLID != null) {
			SQLID = SQLID.trim();
		}

		// The executor is obtained before the try, so the finally releases only an executor that
		// was actually created.
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		executor.setSQLStatement("SET CURRENT SQLID = ?");
		ParaType[] paraType = { ParaType.VARCHAR };
		Object[] paraData = { SQLID.trim() };
		try {
			// On success the connection keeps the new SQLID for later statements; nothing in this
			// method restores the previous one.
			executor.executeUpdatePreparedStmt(paraType, paraData);
		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose) {
			// -553 or -567 means the switch was refused. getCurrentUser is then called on the same
			// connection to name the id still in effect, and the token pair is {current id,
			// requested id}. That call runs its own DB2OSCA probe and can itself throw
			// DataAccessException.
			if (ose.getSqlCode().equals("-553") || ose.getSqlCode().equals("-567")) {
				String currentSQLID = getCurrentUser(con).getName();
				String[] token = { currentSQLID, SQLID };
				InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
						ose, new OSCMessage("14010505", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(ispe, className, methodName, SQLID
							+ " is neither the primary nor secondary authorization "
							+ "id of " + currentSQLID);
				}
				throw ispe;
			}
			else {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(ose, className, methodName,
							"fail to set current sqlid to " + SQLID
									+ " because of JDBC error.");
				}
				// Any other SQL code is reported as a generic data access error with the original
				// exception as the cause.
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
		}
		finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to set "
					+ "current sqlid to " + SQLID);
		}
	}

	/**
	 * Retrieve all the users registered in OSC WCC.
	 * 
	 * @param con
	 *            a valid database connection.
	 * @return a collection of login users.
	 * @throws DataAccessException
	 */
	public static UserCollection getUsers(Connection con) throws DataAccessException {
		// Label used in each trace call of this method.
		final String methodName = "getUsers(Connection con)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to retrieve "
					+ "users registered in wcc.");
		}
		// Created before the query, so when statement 1045 returns no rows the caller gets an
		// empty collection, not null.
		UserCollection users = new UserCollectionImpl();
		StaticSQLExecutor executor = null;
		try {
			executor = WCCConst.newStaticSQLExecutor(con);
			// Each row's first column, trimmed, becomes one UserImpl bound to the same connection.
			// Rows are added in result order, and duplicates are not filtered here.
			ResultSet rs = executor.executeQuery(1045, null, null);
			while (rs.next()) {
				User user = new UserImpl(rs.getString(1).trim(), con);
				((UserCollectionImpl) users).add(user);
			}
			// The result set is closed only on the normal path; an exception while reading skips
			// this line and goes to the handlers below.
			rs.close();
		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to retrieve wcc users because of JDBC error.");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						"fail to retrieve wcc users because of JDBC error.");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ssee, className, methodName,
						"fail to initialize a static sql executor.");
			}
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}
		finally {
			// Released on every exit, whether the read succeeded or one of the handlers above
			// threw.
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to retrieve "
					+ "users registered in wcc.");
		}
		return users;
	}

	/**
	 * Add a new user to the wcc user registry. The user has to be a valid sqlid. Grant some
	 * necessary privileges to the user.
	 * 
	 * @param con
	 *            a valid database connection.
	 * @param userName
	 *            the new user to be added to the user registry.
	 * @throws DataAccessException
	 * @throws InSufficientPrivilegeException
	 */
	public static void registerUser(Connection con, String userName)
			throws DataAccessException, InSufficientPrivilegeException {
		final String methodName = "registerUser(Connection con, String userName)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to register "
					+ "user " + userName + " in WCC.");
		}
		// Authority comes from the getCurrentUser probe, which switches to DB2OSCA and back before
		// anything else runs. A refused probe makes isSysadm false and sends control to the else
		// branch without touching the registry.
		User currentUser = SecurityManager.getCurrentUser(con);
		if (((UserImpl) currentUser).isSysadm()) {
			StaticSQLExecutor executor = null;
			DynamicSQLExecutor dynamicExecutor = null;
			ParaType[] hvType = { ParaType.VARCHAR };
			// userName must not be null: it is trimmed here before any SQL runs. The trimmed value
			// is the only parameter of the registry insert.
			Object[] hvData = { userName.trim() };
			try {
				executor = WCCConst.newStaticSQLExecutor(con);
				// Static statement 3006 runs before any GRANT, so if it fails no grants are
				// issued.
				executor.executeUpdate(3006, hvType, hvData);
				// A caller registering itself gets no grants, so the grant statements only ever
				// target another id. The compare uses the trimmed userName, ignoring case, against
				// the stored name. The grantee is upper-cased with Locale.ENGLISH so the result does not
				// depend on the JVM locale. Quotes are doubled, so AB"C becomes "AB""C".
				if (!currentUser.getName().equalsIgnoreCase(userName.trim())) {
					// delimited identifier, so the user name cannot change the statement
					String grantee = "\"" + userName.trim().toUpperCase(Locale.ENGLISH)
							.replace("\"", "\"\"") + "\"";
					// The dynamic executor is created only when grants are needed. When the caller
					// registers its own id it stays null until the finally.
					dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
					// Twenty GRANT statements run one at a time on the same executor. The first
					// failure stops the sequence and goes to the handlers below. This method
					// issues no rollback, so what remains of earlier statements depends on the
					// connection's commit mode.
					dynamicExecutor.setSQLStatement("GRANT ALL ON "
							+ "DB2OSC.PLAN_TABLE TO " + grantee);
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement("GRANT ALL ON "
							+ "DB2OSC.DSN_FUNCTION_TABLE TO "
							+ grantee);
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement("GRANT ALL ON "
							+ "DB2OSC.DSN_DETCOST_TABLE TO "
							+ grantee);
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement("GRANT ALL ON "
							+ "DB2OSC.DSN_FILTER_TABLE TO "
							+ grantee);
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement("GRANT ALL ON "
							+ "DB2OSC.DSN_PGRANGE_TABLE TO "
							+ grantee);
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement("GRANT ALL ON "
							+ "DB2OSC.DSN_PGROUP_TABLE TO "
							+ grantee);
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement("GRANT ALL ON "
							+ "DB2OSC.DSN_PREDICAT_TABLE TO "
							+ grantee);
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement("GRANT ALL ON "
							+ "DB2OSC.DSN_PTASK_TABLE TO "
							+ grantee);
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement("GRANT ALL ON "
							+ "DB2OSC.DSN_QUERY_TABLE TO "
							+ grantee);
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement("GRANT ALL ON "
							+ "DB2OSC.DSN_SORT_TABLE TO "
							+ grantee);
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement("GRANT ALL ON "
							+ "DB2OSC.DSN_SORTKEY_TABLE TO "
							+ grantee);
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement("GRANT ALL ON "
							+ "DB2OSC.DSN_STATEMNT_TABLE TO "
							+ grantee);
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement("GRANT ALL ON "
							+ "DB2OSC.DSN_STRUCT_TABLE TO "
							+ grantee);
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement("GRANT ALL ON "
							+ "DB2OSC.DSN_VIEWREF_TABLE TO "
							+ grantee);
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement("GRANT ALL ON "
							+ "DB2OSC.DSN_WCC_RP_TBS TO "
							+ grantee);
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement("GRANT ALL ON "
							+ "DB2OSC.DSN_WCC_RP_TBS_HIS TO "
							+ grantee);
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement("GRANT ALL ON "
							+ "DB2OSC.DSN_WCC_RP_IDXES TO "
							+ grantee);
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement("GRANT ALL ON "
							+ "DB2OSC.DSN_WCC_RP_IDX_HIS TO "
							+ grantee);
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement("GRANT ALL ON "
							+ "DB2OSC.DSN_WCC_STMT_VIEW TO "
							+ grantee);
					dynamicExecutor.executeUpdate();
					dynamicExecutor.setSQLStatement("GRANT ALL ON "
							+ "DB2OSC.DSN_WCC_CAP_TMP_RS TO "
							+ grantee);
					// Same twenty DB2OSC tables, in the same order, as the REVOKE list in
					// removeUser.
					dynamicExecutor.executeUpdate();
				}
			}
			catch (StaticSQLExecutorException ssee) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(ssee, className, methodName,
							"fail to initialize a static sql executor.");
				}
				throw new DataAccessException(ssee, new OSCMessage("14010113"));
			}
			catch (ConnectionFailException cfe) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(cfe, className, methodName,
							"there is no database connection");
				}
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			}
			catch (OSCSQLException ose) {

				// -803 from the insert is reported as InSufficientPrivilegeException with the
				// untrimmed userName as the token and no cause attached, not as a data error.
				// Every other code becomes DataAccessException 14010102.
				if (ose.getSqlCode().compareTo("-803") == 0) {
					String[] token = { userName };
					InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
							null, new OSCMessage("14010503", token));
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.exceptionLogTrace(ispe, className, methodName, "user "
								+ userName + " has already had "
								+ "the privilege to access wcc.");
					}
					throw ispe;
				}
				else {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.exceptionLogTrace(ose, className, methodName,
								"fail to register users because of JDBC error.");
					}
					throw new DataAccessException(ose, new OSCMessage("14010102"));
				}
			}
			finally {
				// Releases both executors; dynamicExecutor may still be null here when no grant
				// was attempted.
				SQLExecutorFactory.releaseSQLExecutor(executor);
				SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
			}
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exitLogTrace(className, methodName, "succeeds to register "
						+ "user " + userName + " in WCC.");
			}
		}
		else {
			// Non-sysadm path: nothing beyond the probe in getCurrentUser has run, and the refusal
			// names the current id.
			String[] token = { currentUser.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
					new OSCMessage("14010502", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst
						.exceptionLogTrace(
								ispe,
								className,
								methodName,
								"the current authid does not have the authority "
										+ "to register a user in WCC, only users with SYSADM authority "
										+ "have this privilege.");
			}
			throw ispe;
		}
	}

	/**
	 * remove a user the wcc user registry. The user has to be already registered in wcc.
	 * 
	 * @param con
	 *            a valid database connection.
	 * @param userName
	 *            the user to be removed to the wcc user registry.
	 * @throws DataAccessException
	 * @throws InSufficientPrivilegeException
	 */
	public static void removeUser(Connection con, String userName)
			throws DataAccessException, InSufficientPrivilegeException {
		// Label used in each trace call of this method.
		final String methodName = "removeUser(Connection con, String userName)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to remove "
					+ "user " + userName + " from WCC.");
		}
		User currentUser = SecurityManager.getCurrentUser(con);
		// Built before the authority check, on the trimmed name, so the owner check below can
		// query it. A null userName fails here.
		UserImpl removedUser = new UserImpl(userName.trim(), con);
		if (((UserImpl) currentUser).isSysadm()) {
			// A user that is an owner cannot be removed. The message lists the names from
			// getAuthorizedWorkloadNameList, each followed by ';', so names A and B give "A;B;".
			// An empty list gives an empty string.
			if (removedUser.isOwner()) {
				List workloadNames = removedUser.getAuthorizedWorkloadNameList();
				Iterator iterator = workloadNames.iterator();
				StringBuffer workloadNamesStr = new StringBuffer();
				while (iterator.hasNext()) {
					workloadNamesStr.append(iterator.next() + ";");
				}
				String[] token = { removedUser.getName(), workloadNamesStr.toString() };
				InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
						null, new OSCMessage("14010510", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(ispe, className, methodName, userName
							+ "is the owner of workload " + workloadNamesStr.toString());
				}
				throw ispe;
			}
			else {
				StaticSQLExecutor executor = null;
				DynamicSQLExecutor dynamicExecutor = null;
				// True only when this method itself turned auto-commit off; only then does it
				// commit and turn auto-commit back on.
				boolean restoreAutoCommit = false;
				try {
					executor = WCCConst.newStaticSQLExecutor(con);
					// With auto-commit off, the delete and the REVOKE statements form one unit
					// that the handlers below can roll back.
					if (con.getAutoCommit()) {
						con.setAutoCommit(false);
						restoreAutoCommit = true;
					}
					ParaType[] hvType = { ParaType.VARCHAR };
					Object[] hvData = { userName.trim() };
					// Static statement 4044 runs with the trimmed name. An update count of 0 means
					// no registry row matched, and that is reported as
					// InSufficientPrivilegeException, not as a data error.
					int updateCount = executor.executeUpdate(
							4044, hvType, hvData);
					if (updateCount == 0) {
						String[] token = { userName };
						InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
								null, new OSCMessage("14010504", token));
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
							WCCConst.exceptionLogTrace(ispe, className, methodName,
									"user " + userName
											+ " has not been registered in wcc.");
						}
						// The finally block below still runs for this exception and releases the
						// executors.
						throw ispe;
					}
					else {
						// Same self check as registerUser: removing the caller's own id deletes
						// the row but revokes nothing.
						if (!currentUser.getName().equalsIgnoreCase(userName.trim())) {
							// delimited identifier, so the user name cannot change the statement
							String grantee = "\"" + userName.trim().toUpperCase(Locale.ENGLISH)
									.replace("\"", "\"\"") + "\"";
							dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
							// Twenty REVOKE statements undo registerUser's grants, one at a time.
							// A failure in any of them reaches one of the handlers below, each of
							// which rolls back the delete and the earlier REVOKEs while
							// auto-commit is off.
							dynamicExecutor.setSQLStatement("REVOKE ALL ON "
									+ "DB2OSC.PLAN_TABLE FROM "
									+ grantee);
							dynamicExecutor.executeUpdate();
							dynamicExecutor.setSQLStatement("REVOKE ALL ON "
									+ "DB2OSC.DSN_FUNCTION_TABLE FROM "
									+ grantee);
							dynamicExecutor.executeUpdate();
							dynamicExecutor.setSQLStatement("REVOKE ALL ON "
									+ "DB2OSC.DSN_DETCOST_TABLE FROM "
									+ grantee);
							dynamicExecutor.executeUpdate();
							dynamicExecutor.setSQLStatement("REVOKE ALL ON "
									+ "DB2OSC.DSN_FILTER_TABLE FROM "
									+ grantee);
							dynamicExecutor.executeUpdate();
							dynamicExecutor.setSQLStatement("REVOKE ALL ON "
									+ "DB2OSC"
									+ ".DSN_PGRANGE_TABLE FROM " + grantee);
							dynamicExecutor.executeUpdate();
							dynamicExecutor.setSQLStatement("REVOKE ALL ON "
									+ "DB2OSC.DSN_PGROUP_TABLE FROM "
									+ grantee);
							dynamicExecutor.executeUpdate();
							dynamicExecutor.setSQLStatement("REVOKE ALL ON "
									+ "DB2OSC"
									+ ".DSN_PREDICAT_TABLE FROM " + grantee);
							dynamicExecutor.executeUpdate();
							dynamicExecutor.setSQLStatement("REVOKE ALL ON "
									+ "DB2OSC.DSN_PTASK_TABLE FROM "
									+ grantee);
							dynamicExecutor.executeUpdate();
							dynamicExecutor.setSQLStatement("REVOKE ALL ON "
									+ "DB2OSC.DSN_QUERY_TABLE FROM "
									+ grantee);
							dynamicExecutor.executeUpdate();
							dynamicExecutor.setSQLStatement("REVOKE ALL ON "
									+ "DB2OSC.DSN_SORT_TABLE FROM "
									+ grantee);
							dynamicExecutor.executeUpdate();
							dynamicExecutor.setSQLStatement("REVOKE ALL ON "
									+ "DB2OSC.DSN_SORTKEY_TABLE FROM "
									+ grantee);
							dynamicExecutor.executeUpdate();
							dynamicExecutor.setSQLStatement("REVOKE ALL ON "
									+ "DB2OSC.DSN_STATEMNT_TABLE FROM "
									+ grantee);
							dynamicExecutor.executeUpdate();
							dynamicExecutor.setSQLStatement("REVOKE ALL ON "
									+ "DB2OSC"
									+ ".DSN_STRUCT_TABLE FROM " + grantee);
							dynamicExecutor.executeUpdate();
							dynamicExecutor.setSQLStatement("REVOKE ALL ON "
									+ "DB2OSC"
									+ ".DSN_VIEWREF_TABLE FROM " + grantee);
							dynamicExecutor.executeUpdate();
							dynamicExecutor.setSQLStatement("REVOKE ALL ON "
									+ "DB2OSC.DSN_WCC_RP_TBS FROM "
									+ grantee);
							dynamicExecutor.executeUpdate();
							dynamicExecutor.setSQLStatement("REVOKE ALL ON "
									+ "DB2OSC"
									+ ".DSN_WCC_RP_TBS_HIS FROM " + grantee);
							dynamicExecutor.executeUpdate();
							dynamicExecutor.setSQLStatement("REVOKE ALL ON "
									+ "DB2OSC.DSN_WCC_RP_IDXES FROM "
									+ grantee);
							dynamicExecutor.executeUpdate();
							dynamicExecutor.setSQLStatement("REVOKE ALL ON "
									+ "DB2OSC"
									+ ".DSN_WCC_RP_IDX_HIS FROM " + grantee);
							dynamicExecutor.executeUpdate();
							dynamicExecutor.setSQLStatement("REVOKE ALL ON "
									+ "DB2OSC"
									+ ".DSN_WCC_STMT_VIEW FROM " + grantee);
							dynamicExecutor.executeUpdate();
							dynamicExecutor.setSQLStatement("REVOKE ALL ON "
									+ "DB2OSC"
									+ ".DSN_WCC_CAP_TMP_RS FROM " + grantee);
							dynamicExecutor.executeUpdate();
							// Commits the delete together with every REVOKE once all of them have
							// succeeded. A transaction the caller opened is left to the caller.
							if (restoreAutoCommit) {
								con.commit();
							}
						}
					}
				}
				catch (StaticSQLExecutorException ssee) {
					// Each handler rolls back only when auto-commit is off. That also covers a
					// transaction the caller already had open, so earlier work by the caller in
					// that transaction is rolled back too.
					try {
						if (!con.getAutoCommit()) {
							con.rollback();
						}
					}
					catch (SQLException sqle) {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
							WCCConst.exceptionLogTrace(sqle, className, methodName,
									"fail to remove users because of JDBC error.");
						}
						// If the rollback itself fails, that failure is what gets thrown, and the
						// original exception appears only in the trace below.
						String[] token = { "remove users" };
						throw new DataAccessException(sqle, new OSCMessage("14010102",
								token));
					}
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.exceptionLogTrace(ssee, className, methodName,
								"fail to initialize a static sql executor.");
					}
					// Reached after the rollback attempt: the executor failure is reported with
					// its own message id.
					throw new DataAccessException(ssee, new OSCMessage("14010113"));
				}
				catch (ConnectionFailException cfe) {
					try {
						if (!con.getAutoCommit()) {
							con.rollback();
						}
					}
					catch (SQLException sqle) {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
							WCCConst.exceptionLogTrace(sqle, className, methodName,
									"fail to remove users because of JDBC error.");
						}
						String[] token = { "remove users" };
						throw new DataAccessException(sqle, new OSCMessage("14010102",
								token));
					}
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.exceptionLogTrace(cfe, className, methodName,
								"there is no database connection");
					}
					// Connection loss is reported after the rollback attempt, with the same
					// message id as in the other methods.
					throw new DataAccessException(cfe, new OSCMessage("14010101"));
				}
				catch (OSCSQLException ose) {
					try {
						if (!con.getAutoCommit()) {
							con.rollback();
						}
					}
					catch (SQLException sqle) {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
							WCCConst.exceptionLogTrace(sqle, className, methodName,
									"fail to remove users because of JDBC error.");
						}
						String[] token = { "remove users" };
						throw new DataAccessException(sqle, new OSCMessage("14010102",
								token));
					}
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.exceptionLogTrace(ose, className, methodName,
								"fail to remove users because of JDBC error.");
					}
					String[] token = { "remove users" };
					// Every JDBC-level failure in this method uses message 14010102 with the token
					// "remove users".
					throw new DataAccessException(ose, new OSCMessage("14010102", token));
				}
				catch (SQLException sqle) {
					try {
						if (!con.getAutoCommit()) {
							con.rollback();
						}
					}
					catch (SQLException sqle1) {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
							WCCConst.exceptionLogTrace(sqle1, className, methodName,
									"fail to remove users because of JDBC error.");
						}
						String[] token = { "remove users" };
						// The wrapped cause is the original sqle; the rollback failure sqle1
						// appears only in the trace.
						throw new DataAccessException(sqle, new OSCMessage("14010102",
								token));
					}
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.exceptionLogTrace(sqle, className, methodName,
								"fail to remove users because of JDBC error.");
					}
					String[] token = { "remove users" };
					throw new DataAccessException(sqle, new OSCMessage("14010102", token));
				}
				finally {
					// Executors are released before the commit, so a commit failure cannot keep
					// them held.
					SQLExecutorFactory.releaseSQLExecutor(executor);
					SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
					try {
						// This runs on every exit, including after a rollback, where the commit
						// has nothing left to apply. If auto-commit was on at entry, it commits and
						// turns auto-commit back on; otherwise the caller's transaction is left as
						// is. An exception thrown here replaces any exception already propagating.
						if (restoreAutoCommit) {
							con.commit();
							// Restores the auto-commit state seen at entry; it is skipped when the
							// caller had auto-commit off.
							con.setAutoCommit(true);
						}
					}
					catch (SQLException sqle) {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
							WCCConst.exceptionLogTrace(sqle, className, methodName,
									"fail to remove users because of JDBC error.");
						}
						String[] token = { "remove users" };
						// A commit or restore failure is wrapped in the same generic message as
						// the other JDBC failures here.
						throw new DataAccessException(sqle, new OSCMessage("14010102",
								token));
					}
				}
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exitLogTrace(className, methodName, "succeeds to remove "
							+ "user " + userName + " from WCC.");
				}
			}
		}
		else {
			// Non-sysadm path: nothing is deleted or revoked, and the message names the current
			// id.
			String[] token = { currentUser.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
					new OSCMessage("14010506", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst
						.exceptionLogTrace(
								ispe,
								className,
								methodName,
								"the current authid does not have the authority "
										+ "to remove a user from WCC, only users with SYSADM authority have this privilege.");
			}
			throw ispe;
		}
	}
}
