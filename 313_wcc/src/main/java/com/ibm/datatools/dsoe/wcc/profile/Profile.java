/*
 * Holds one capture profile: a scope map keyed by names such as AUTHID, IP_ADDRESS, PLAN,
 * COLLECTION, PACKAGE and GROUP_MEMBER, plus a list of ProfileAttribute entries, and runs SQL for
 * it through static and dynamic executors. The constructor copies the scope and marks the profile
 * ad hoc when AUTHID is present. addProfile finds or obtains the profile id for the scope, adds
 * every attribute under that id and enables the profile when any attribute asks for it. explain,
 * clearSnapshotResult and addCaptureEvent then act on the stored scope, id and attributes.
 */
package com.ibm.datatools.dsoe.wcc.profile;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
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
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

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
 * This class represent the capture profile and any operations to the profile
 * 
 */
public class Profile {
	/**
	 * Construction method
	 * 
	 * @param scope WCC profile scope
	 */
	public Profile(Map scope) {
		String methodName = "Profile(Map scope)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"starts to create new profile");

		// Entries are copied into this profile's own map, so later puts on the caller's map do not
		// reach it; each key is cast to String, so a non-String key throws ClassCastException.
		Set keys = scope.keySet();
		Iterator iterator = keys.iterator();
		String key = null;

		while (iterator.hasNext()) {
			key = (String) iterator.next();

			// AUTHID switches the profile to the AUTHID plus IP address form, which explain
			// chooses through adHoc and getProfileId chooses by checking the key.
			if (key.equals("AUTHID")) {
				adHoc = true;
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName,
							"the profile is monitor queries based on AUTHID + IP");
			}

			this.scope.put(key, scope.get(key));

			if (WCCConst.isTraceEnabled())
				WCCConst.traceOnly(className, methodName, "add scope: " + key
						+ " = " + scope.get(key));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to create new profile");
	}

	/**
	 * The equals is used to check whether this profile contains the scope
	 * 
	 * @param scope WCC scope
	 * @return boolean true if equals, false if defers
	 */
	public boolean equals(Map scope) {
		// Compares keys and values through Map.equals. The parameter is a Map, so this overloads
		// Object.equals rather than overriding it and is picked only when the argument's static
		// type is Map.
		if (this.scope.equals(scope))
			return true;
		else
			return false;
	}

	/**
	 * Returns the id of this profile
	 * 
	 * @return int the id of profile
	 */
	public int getId() {
		// Stays 0 until addAttribute takes it from an attribute source or addProfile sets it from
		// the database.
		return id;
	}

	void addAttribute(ProfileAttribute attribute) {
		attributes.add(attribute);
		// Only while id is still 0 does an attribute with a non-null source set it, so normally
		// the first such attribute decides; if that source reports 0, a later one can still set
		// it.
		if (id == 0 && attribute.getSource() != null)
			id = attribute.getSource().getProfileId();
	}

	/**
	 * Returns the attribute with specific keywords
	 * 
	 * @param keywords WCC keywords of the attribute
	 * @param normalMonitor specifies whether need to get the normal or auto
	 *            monitor attribute when push out
	 * @return ProfileAttribute the attribute if succeed, null if defers
	 */
	public ProfileAttribute getAttribute(String keywords,
			boolean normalMonitor) {
		// Returns the first match in list order, or null when nothing matches.
		ProfileAttribute attribute = null;
		ProfileAttribute attributeTemp = null;
		Iterator iterator = attributes.iterator();

		while (iterator.hasNext()) {
			attributeTemp = (ProfileAttribute) iterator.next();

			// Pushed-out attributes match on their pushed-out scope, and also on NORMAL: since &&
			// binds tighter than ||, normalMonitor true needs keywords containing NORMAL and false
			// needs keywords without it. Example: keywords K with normalMonitor false matches a
			// pushed-out attribute whose scope is K and whose keywords lack NORMAL.
			if (attributeTemp.isPushedOutLimit()) {
				if (attributeTemp.getPushedOutScope().equals(keywords)
						&& (normalMonitor && attributeTemp.getKeywords()
								.indexOf("NORMAL") != -1
								|| !normalMonitor
								&& attributeTemp.getKeywords().indexOf(
										"NORMAL") == -1)) {
					attribute = attributeTemp;

					break;
				}
			} else if (attributeTemp.getKeywords().equals(keywords)) {
				attribute = attributeTemp;

				break;
			}
		}

		return attribute;
	}

	/**
	 * Returns all attributes of this profile
	 * 
	 * @return List list of attributes
	 */
	public List getAttributes() {
		// Returns the field itself, not a copy, so changes made by the caller change this profile.
		return attributes;
	}

	/**
	 * Add this profile to SPE
	 * 
	 * @param executor static SQL executor on the SPE connection
	 * @exception DataAccessException if fail to add this profile to SPE
	 */
	void addProfile(StaticSQLExecutor executor) throws DataAccessException {
		String methodName = "addProfile(StaticSQLExecutor executor)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"starts to add profile");

		// Six VARCHAR parameters in the order AUTHID, IP_ADDRESS, PLAN, COLLECTION, PACKAGE,
		// GROUP_MEMBER; a key absent from the scope is sent as null.
		ParaType[] hvTypes = new ParaType[] { ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.VARCHAR };
		Object[] hvData = new Object[] { scope.get("AUTHID"),
				scope.get("IP_ADDRESS"), scope.get("PLAN"),
				scope.get("COLLECTION"), scope.get("PACKAGE"),
				scope.get("GROUP_MEMBER") };

		try {
			// Resets id to 0 and sets it when the scope already has a profile in the database, so
			// this call must come before the id == 0 check.
			getProfileId(executor); // get the profile id by scope

			if (id == 0) { // the scope is new to SPE, create a new profile id
							// for the scope
				ResultSet rs = executor.executeQuery(1112, hvTypes, hvData);
				// Statement 1112 is run with the six scope values and the PROFILEID column is
				// read; with several rows the last one wins, with none id stays 0.
				try {
					while (rs.next()) {
						id = rs.getInt("PROFILEID");
					}
				} finally {
					// Closed in finally so the result set is released even when reading a row
					// fails.
					rs.close();
				}

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.infoLogTrace(className, methodName,
							"the profile scope is new " + hvData
									+ " profile id " + id);
				}
			}

			// check whether the profile enable, enable it if disable
			ProfileAttribute attribute = null;
			Iterator iterator = attributes.iterator();
			boolean enabled = false;

			while (iterator.hasNext()) {
				attribute = (ProfileAttribute) iterator.next();
				// The call is on the left of || so every attribute is still added after one has
				// returned true; with enabled first, short-circuiting would skip the rest.
				enabled = attribute.addProfileAttribute(id, executor)
						|| enabled;
			}

			if (enabled) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.infoLogTrace(className, methodName, "the profile "
							+ id + " is old, enable the profile.");

				// Statement 2076 receives the profile id as its only INTEGER parameter and runs
				// only when at least one attribute returned true.
				ParaType[] hvEnableProfileType = new ParaType[] { ParaType.INTEGER };
				Object[] hvEnableProfileData = new Object[] { new Integer(id) };
				executor.executeUpdate(2076, hvEnableProfileType,
						hvEnableProfileData);
			}

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");

			// A lost connection maps to message 14010101 and JDBC errors to 14010102, both wrapped
			// in DataAccessException.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to add profile because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to add profile because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to add profile");
	}

	/**
	 * Get the profile id of scope and store it in the id field
	 * 
	 * @param executor static SQL executor on the SPE connection
	 * @exception DataAccessException if fail to get the id
	 */
	private void getProfileId(StaticSQLExecutor executor)
			throws DataAccessException {
		// Chooses one of six lookups by which keys are present: AUTHID with or without
		// GROUP_MEMBER (1182, 1181), else COLLECTION with or without GROUP_MEMBER (1184, 1183),
		// else PLAN with or without GROUP_MEMBER (1186, 1185). Example: a scope holding PLAN and
		// GROUP_MEMBER runs 1186 with those two values.
		String methodName = "getProfileId(Connection con)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to get the existing profile id");

		try {
			// Reset first so a scope with no stored profile leaves id at 0, which addProfile reads
			// as a new scope.
			id = 0;

			ResultSet rs = null;
			ParaType[] hvTypes = null;
			Object[] hvData = null;

			if (scope.containsKey("AUTHID")) {
				if (scope.containsKey("GROUP_MEMBER")) {
					hvTypes = new ParaType[] { ParaType.VARCHAR,
							ParaType.VARCHAR, ParaType.VARCHAR };
					hvData = new Object[] { scope.get("AUTHID"),
							scope.get("IP_ADDRESS"),
							scope.get("GROUP_MEMBER") };

					rs = executor.executeQuery(1182, hvTypes, hvData);
				} else {
					hvTypes = new ParaType[] { ParaType.VARCHAR,
							ParaType.VARCHAR };
					hvData = new Object[] { scope.get("AUTHID"),
							scope.get("IP_ADDRESS") };

					rs = executor.executeQuery(1181, hvTypes, hvData);
				}
			} else {
				// Without AUTHID, COLLECTION decides whether PLAN, COLLECTION and PACKAGE are
				// passed; a PACKAGE key without COLLECTION is not used in the lookup.
				if (scope.containsKey("COLLECTION")) {
					if (scope.containsKey("GROUP_MEMBER")) {
						hvTypes = new ParaType[] { ParaType.VARCHAR,
								ParaType.VARCHAR, ParaType.VARCHAR,
								ParaType.VARCHAR };
						hvData = new Object[] { scope.get("PLAN"),
								scope.get("COLLECTION"),
								scope.get("PACKAGE"),
								scope.get("GROUP_MEMBER") };

						rs = executor.executeQuery(1184, hvTypes, hvData);
					} else {
						hvTypes = new ParaType[] { ParaType.VARCHAR,
								ParaType.VARCHAR, ParaType.VARCHAR };
						hvData = new Object[] { scope.get("PLAN"),
								scope.get("COLLECTION"),
								scope.get("PACKAGE") };

						rs = executor.executeQuery(1183, hvTypes, hvData);
					}
				} else {
					if (scope.containsKey("GROUP_MEMBER")) {
						hvTypes = new ParaType[] { ParaType.VARCHAR,
								ParaType.VARCHAR };
						hvData = new Object[] { scope.get("PLAN"),
								scope.get("GROUP_MEMBER") };

						rs = executor.executeQuery(1186, hvTypes, hvData);
					} else {
						hvTypes = new ParaType[] { ParaType.VARCHAR };
						hvData = new Object[] { scope.get("PLAN") };

						rs = executor.executeQuery(1185, hvTypes, hvData);
					}
				}
			}

			try {
				while (rs.next()) {
					// Takes the first column of the last row returned; with no rows id keeps the 0
					// set above.
					id = rs.getInt(1);
				}
			} finally {
				rs.close();
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to check profile because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to check profile because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to get the existing profile id");
	}

	/**
	 * Explain the statements monitored for this profile
	 * 
	 * @param con a connection to SPE
	 * @exception DataAccessException if fail to explain the profile
	 * @exception OSCSQLException if the explain fails with SQL code -904
	 */
	public void explain(Connection con) throws DataAccessException,
			OSCSQLException {
		// Builds an EXPLAIN MONITORED STMTS statement from the scope, runs it as DB2OSCA, and
		// always restores the previous current user afterwards.
		String methodName = "explain(Connection con)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to explain profile " + id);

		String statement = null;
		DynamicSQLExecutor executor = null;
		String currentSQLID = null;
		try {
			// Three forms: ad hoc profiles use AUTHID and IPADDR, scopes without PACKAGE use PLAN
			// only, and the rest add COLLECTION and PACKAGE. Example: PLAN P1, COLLECTION C,
			// PACKAGE K gives SCOPE PLAN 'P1' COLLECTION 'C' PACKAGE 'K'. Each value passes
			// through quote before being placed inside the single quotes.
			if (adHoc) {
				statement = "EXPLAIN MONITORED STMTS SCOPE AUTHID '"
						+ quote(scope.get("AUTHID")) + "' IPADDR '"
						+ quote(scope.get("IP_ADDRESS")) + "'";
			} else if (!scope.containsKey("PACKAGE")) {
				statement = "EXPLAIN MONITORED STMTS SCOPE PLAN '"
						+ quote(scope.get("PLAN")) + "'";
			} else {
				statement = "EXPLAIN MONITORED STMTS SCOPE PLAN '"
						+ quote(scope.get("PLAN")) + "' COLLECTION '"
						+ quote(scope.get("COLLECTION")) + "' PACKAGE '"
						+ quote(scope.get("PACKAGE")) + "'";
			}

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.infoLogTrace(className, methodName,
						"Explain profile " + id + ": " + statement);

			executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
			// The current user is saved before switching so the finally block can set it back
			// whether or not the statement succeeds.
			currentSQLID = com.ibm.datatools.dsoe.wcc.SecurityManager
					.getCurrentUser(con).getName();
			com.ibm.datatools.dsoe.wcc.SecurityManager.setCurrentUser(con,
					"DB2OSCA");
			executor.setSQLStatement(statement);
			executor.executeUpdate();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to explain monitor for profile " + id
								+ " because of JDBC error");

			// SQL code -904 is rethrown unchanged as OSCSQLException so callers can handle it
			// apart from other SQL errors, which become DataAccessException with message 14010102.
			if (ose.getSqlCode().equals("-904"))
				throw ose;
			else
				throw new DataAccessException(ose, new OSCMessage(
						"14010102"));
		} catch (InSufficientPrivilegeException ispe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ispe, className, methodName,
						"fail to explain monitor for profile " + id);

			throw new DataAccessException(ispe, new OSCMessage("14010102"));
		} catch (Exception e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName,
						"fail to explain monitor for profile " + id);

			throw new DataAccessException(e, new OSCMessage("14010102"));
		} finally {
			// Releases the executor and restores the saved user after success or failure; an
			// InSufficientPrivilegeException while restoring is only traced, not thrown.
			if (executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor);

			try {
				com.ibm.datatools.dsoe.wcc.SecurityManager.setCurrentUser(
						con, currentSQLID);
			} catch (InSufficientPrivilegeException ispe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ispe, className, methodName,
							"fail to explain monitor for profile " + id);
			}

			statement = null;
			currentSQLID = null;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to explain profile " + id);
	}

	/**
	 * Escapes single quotes so the value can be embedded in a quoted SQL
	 * literal
	 */
	private static String quote(Object value) {
		// Doubles each single quote, so a'b becomes a''b; a null value becomes the text null
		// through String.valueOf.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Clear the captured snapshot for the profile
	 * 
	 * @param con a connection to SPE
	 * @exception DataAccessException if fail to clear the snapshot for the
	 *                profile
	 */
	public void clearSnapshotResult(Connection con) throws DataAccessException {
		// Runs statement 4144 with no parameters through a static executor created with
		// WCCConst.sqlExecutorV9; the profile id appears here only in trace text.
		String methodName = "clearPushedOutResult()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to clear the snapshot result");

		StaticSQLExecutor executor = null;

		try {
			executor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WCCConst.sqlExecutorV9);

			executor.executeUpdate(4144, null, null);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to clear snapshot result for profile " + id
								+ " because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, className, methodName,
						"fail to initialize a static sql executor");

			// An executor that cannot be set up maps to message 14010113, unlike the connection
			// and SQL errors above.
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		} finally {
			if (executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to clear the snapshot result");
	}

	/**
	 * Add capture event to workload for each attribute
	 * 
	 * @param startTime the start time of capture
	 * @param taskId the task id of capture
	 * @param con SPE connection.
	 * @param status the event status.
	 */
	public void addCaptureEvent(Timestamp startTime, int taskId, Connection con,EventStatusType status) {
		String methodName = "addCaptureEvent(Timestamp startTime, int taskId)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to add capture profile event " + id);

		Iterator iterator = attributes.iterator();
		ProfileAttribute profileAttribute = null;

		try {
			// One end time is read from the database and shared by every event, so all attributes
			// get the same capture window.
			Timestamp endTime = WCCConst.getCurrentTimestamp(con);
			while (iterator.hasNext()) {
				profileAttribute = (ProfileAttribute) iterator.next();

				// pushed-out attributes are skipped
				if (!profileAttribute.isPushedOutLimit())
					profileAttribute.getSource().getWorkload()
							.addEvent(
									startTime,
									endTime,
									EventType.CAPTURE,
									"Capture source",
									profileAttribute.getSource().getId(),
									taskId, status);
			}
		} catch (DataAccessException dae) {
			// A DataAccessException is only traced: the method never throws it, and any attributes
			// after the failing one get no event.
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to add capture profile event " + id);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to unlock profile " + id);
	}

	/**
	 * Filled only by the constructor; its keys choose the lookup in getProfileId, the values bound
	 * in addProfile and the statement form in explain.
	 */
	private Map scope = new HashMap();
	private List attributes = new ArrayList();
	/**
	 * Set by the constructor when the scope has AUTHID; makes explain use the AUTHID and IPADDR
	 * form.
	 */
	private boolean adHoc = false;
	/**
	 * 0 means no profile id is known yet; addProfile treats it as a scope not yet stored.
	 */
	private int id = 0;

	private static String className = "com.ibm.datatools.dsoe.dc.wcc.profile.Profile";
}
