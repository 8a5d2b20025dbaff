package com.ibm.datatools.dsoe.wcc.impl;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLCollectionGenerator;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.User;
import com.ibm.datatools.dsoe.wcc.UserPrivilegeType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Workload backed by a database connection; statements run through the executor by numeric
 * statement ids, and the owner is held by name only.
 */
public class WorkloadImpl implements Workload {
	private Connection con = null;

	private int id = 0;

	private String name = null;

	private String owner = null;

	/**
	 * Keyed by source name; every value is cast to SourceImpl when read.
	 */
	private Map sources = new HashMap();

	private StaticSQLExecutor executor = null;

	private String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";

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

}
