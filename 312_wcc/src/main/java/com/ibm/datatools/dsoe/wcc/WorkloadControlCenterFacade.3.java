package com.ibm.datatools.dsoe.wcc;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.impl.WCCFilterImpl;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadCollectionImpl;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.memory.WorkloadGenerator;
import com.ibm.datatools.dsoe.wcc.profile.Profile;
import com.ibm.datatools.dsoe.wcc.profile.ProfileAttribute;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;
import com.ibm.datatools.dsoe.wcc.util.DB2CommandExecutionException;
import com.ibm.datatools.dsoe.wcc.util.DB2CommandExecutor;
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
 * Static entry points for the workload control centre. Entry, exit and failures are logged only
 * when logging or tracing is enabled, and failures reach callers as exceptions carrying an
 * OSCMessage id.
 */
public class WorkloadControlCenterFacade {

	/**
	 * To retrieve the list of members that belong to a name group attachment.
	 * 
	 * @param con
	 * @return the list of members
	 * @throws DataAccessException
	 */
	public static List checkSubsystemName(Connection con)
			throws DataAccessException {
		String methodName = "checkSubsystemName(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst
					.entryLogTrace(
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName,
							"starts to retrieve the subsystem and group information.");

		List members = new ArrayList();
		String message = null;
		String member = null;
		DB2CommandExecutor executor = new DB2CommandExecutor();

		try {
			member = WCCConst.getCurrentMember(con);
			// The group display runs only when the current member is null or blank; any other
			// member name returns an empty list.
			if (member == null || member.trim().length() == 0) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.infoLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName, "this is not a data sharing environment");
				}
				executor.execute(con, "-DISPLAY GROUP");
				List messages = executor.getMessages();
				Iterator messageIterator = messages.iterator();
				while (messageIterator.hasNext()) {
					message = (String)messageIterator.next();
					// skip the member table header lines
					if (message.startsWith("MEMBER")) {
						// After the header line, two more next() calls move to the first data row.
						// If the output ends first, the NoSuchElementException is caught below and
						// reported as 14010108.
						message = (String)messageIterator.next();
						message = (String)messageIterator.next();
					} else if (message.startsWith("----"))
						break;
					// the member name sits at a fixed column of the output line
					member = message.substring(13, 17);
					// substring(13, 17) takes four characters, so a line shorter than 17
					// characters throws StringIndexOutOfBoundsException, which is also reported as
					// 14010108.
					members.add(member);
				}
			}
		} catch (DB2CommandExecutionException dcee) {
			DataAccessException dae = new DataAccessException(dcee,
					new OSCMessage("14010108"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(dae,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to display group.");
			throw dae;
		} catch (DataAccessException dae) {
			// A DataAccessException from getCurrentMember is wrapped again, so callers see
			// 14010108 for every failure here.
			DataAccessException dae1 = new DataAccessException(dae,
					new OSCMessage("14010108"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(dae1,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to display group.");
			throw dae1;
		} catch (Exception e) {
			DataAccessException dae = new DataAccessException(e,
					new OSCMessage("14010108"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(dae,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to display group.");
			throw dae;
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst
					.exitLogTrace(
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName,
							"succeeds to retrieve the subsystem and group information.");
		return members;
	}

	/**
	 * Lists all defined workloads for a specific user.
	 * 
	 * @param con
	 *            database connection provided by the callers.
	 * @return a collection of workloads, sub-type of a general collection.
	 * @throws InSufficientPrivilegeException
	 *             No unprivileged user has WCC access.
	 * @throws DataAccessException
	 *             WCC provides data through this exception if any problem is
	 *             encountered during inspecting the input Connection object or
	 *             performing actual SQL operations.
	 */
	public static WorkloadCollection listWorkloads(Connection con)
			throws DataAccessException, InSufficientPrivilegeException {
		String methodName = "listWorkloads(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to list workloads.");
		// The privilege check comes before any query. Only a user who is sysadm or authorized gets
		// past it.
		UserImpl currentUser = (UserImpl)SecurityManager.getCurrentUser(con);
		if (!currentUser.isSysadm() && !currentUser.isAuthorized()) {
			String[] token = { currentUser.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
					null, new OSCMessage("14010504", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ispe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName,
						"the current user does not have "
								+ "the privilege to access wcc.");
			}
			throw ispe;
		}
		WorkloadCollection workloads = new WorkloadCollectionImpl();
		StaticSQLExecutor executor = null;

		try {
			executor = WCCConst.newStaticSQLExecutor(con);
			// Sysadm is tested first, so a user who is both sysadm and authorized gets only the
			// result of statement 1054.
			if (currentUser.isSysadm()) {
				// Statement 1054 takes no host variables. Statement 1055 below is bound to one
				// VARCHAR name.
				ResultSet rs = executor.executeQuery(
						1054, null, null);
				while (rs.next()) {
					WorkloadImpl workload = WorkloadGenerator
							.generate(con, rs.getInt("WLID"), rs
									.getString("NAME"), rs
									.getString("DESCRIPTION"), rs
									.getString("OWNER"), rs.getInt("STATUS"),
									rs.getInt("ANALYZE_COUNT"),
									ExplainStatusType.getType(rs
											.getInt("EXPLAIN_STATUS")));
					((WorkloadCollectionImpl)workloads).add(workload);
				}
				rs.close();
			} else if (currentUser.isAuthorized()) {
				ParaType[] hvType = { ParaType.VARCHAR };
				Object[] hvData = { currentUser.getName() };
				ResultSet rs = executor.executeQuery(
						1055,
						hvType, hvData);
				// The ids from the user's own rows let the PUBLIC pass add each workload once. For
				// example, ids 3 and 5 from the user and 5 and 7 from PUBLIC give 3, 5 and 7.
				ArrayList wlidsFromRS = new ArrayList();
				while (rs.next()) {
					int wlid = rs.getInt("WLID");
					wlidsFromRS.add(Integer.valueOf(wlid));
					WorkloadImpl workload = WorkloadGenerator
							.generate(con, wlid, rs.getString("NAME"), rs
									.getString("DESCRIPTION"), rs
									.getString("OWNER"), rs.getInt("STATUS"),
									rs.getInt("ANALYZE_COUNT"),
									ExplainStatusType.getType(rs
											.getInt("EXPLAIN_STATUS")));
					((WorkloadCollectionImpl)workloads).add(workload);
				}
				rs.close();

				// The same statement runs a second time, bound to the literal "PUBLIC".
				ParaType[] hvType1 = { ParaType.VARCHAR };
				Object[] hvData1 = { "PUBLIC" };
				rs = executor.executeQuery(
						1055,
						hvType1, hvData1);
				while (rs.next()) {
					int wlid = rs.getInt("WLID");
					if (!wlidsFromRS.contains(Integer.valueOf(wlid))) {
						WorkloadImpl workload = WorkloadGenerator
								.generate(con, wlid, rs.getString("NAME"), rs
										.getString("DESCRIPTION"), rs
										.getString("OWNER"), rs
										.getInt("STATUS"), rs
										.getInt("ANALYZE_COUNT"),
										ExplainStatusType.getType(rs
												.getInt("EXPLAIN_STATUS")));
						((WorkloadCollectionImpl)workloads).add(workload);
					}
				}
				rs.close();
			}

		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to initialize static sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to retrieve sqls because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to retrieve sqls because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} finally {
			// This runs on every path, including when newStaticSQLExecutor failed and executor is
			// still null.
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"succeeds to list workloads.");
		return workloads;
	}

	/**
	 * Defines a new workload.
	 * 
	 * @param con
	 *            database connection provided by the callers.
	 * @param workloadName
	 *            name of the workload to be created.
	 * @param workloadDesc
	 *            description of the workload to be created.
	 * @param filters
	 *            list of filters to be attached to the workload to be created.
	 * @throws DuplicateNameException
	 *             Creating a workload with a name that already exists is not
	 *             allowed.
	 * @throws InSufficientPrivilegeException
	 *             No unprivileged user has WCC access.
	 * @throws DataAccessException
	 *             WCC provides data through this exception if any problem is
	 *             encountered during inspecting the input Connection object or
	 *             performing actual SQL operations.
	 */
	public static Workload defineWorkload(Connection con, String workloadName,
			String workloadDesc, List filters) throws DataAccessException,
			DuplicateNameException, InSufficientPrivilegeException {
		String methodName = "defineWorkload(Connection con, String workloadName, String workloadDesc, List filters)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to define workload " + workloadName);
		UserImpl currentUser = (UserImpl)SecurityManager.getCurrentUser(con);
		if (!currentUser.isSysadm() && !currentUser.isAuthorized()) {
			String[] token = { currentUser.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
					null, new OSCMessage("14010504", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ispe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName,
						"the current user does not have "
								+ "the privilege to access wcc.");
			}
			throw ispe;
		}
		// Registering a sysadm as a WCC user is best effort. A failure is only traced and the
		// definition goes on.
		if (currentUser.isSysadm()) {
			try {
				SecurityManager.registerUser(con, currentUser.getName());
			} catch (DSOEException e) {
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
							"fail to add user to " + "WCC user list");
			}
		}

		Workload workload = null;
		try {
			// Both timestamps come from the database: one before generation and one after it. The
			// pair becomes the start and end of the CREATE event.
			Timestamp startTime = WCCConst.getCurrentTimestamp(con);
			// With auto-commit off, the workload rows and its CREATE event are committed or rolled
			// back together.
			con.setAutoCommit(false);
			workload = WorkloadGenerator.generate(con, workloadName,
					workloadDesc, filters);
			Timestamp endTime = WCCConst.getCurrentTimestamp(con);
			workload.addEvent(startTime, endTime,
					EventType.CREATE, "Create workload " + workloadName,
					EventStatusType.FINISHED);
			if (!con.getAutoCommit()) {
				con.commit();
			}

		} catch (DataAccessException dae) {
			// Rollback runs only while auto-commit is off. A rollback failure is logged, and the
			// original exception is still rethrown.
			try {
				if (!con.getAutoCommit())
					con.rollback();
			} catch (SQLException sqle) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(sqle,
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
							"fail to rollback during define workload "
									+ workloadName);
			}
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(dae, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to define workload " + workloadName);
			throw dae;
		} catch (DuplicateNameException dne) {
			try {
				if (!con.getAutoCommit())
					con.rollback();
			} catch (SQLException sqle) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(sqle,
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
							"fail to rollback during define workload "
									+ workloadName);
			}
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(dne, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to define workload " + workloadName);
			throw dne;
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to define workload " + workloadName);
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} finally {
			// Whatever the caller's setting was on entry, this commits pending work and then sets
			// auto-commit to true.
			try {
				if (!con.getAutoCommit())
					con.commit();
				con.setAutoCommit(true);
			} catch (SQLException sqle) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst
							.exceptionLogTrace(
									sqle,
									"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
									methodName,
									"fail to reset auto commit after define workload "
											+ workloadName);
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"succeeds to define workload " + workloadName);
		return workload;
	}

	/**
	 * Checkes if the monitoring source conflicts any existing monitoring
	 * sources.
	 * 
	 * @param profiles
	 *            existing profiles within the parent workload.
	 * @param filter
	 *            input filter for the new monitoring source.
	 * @throws DuplicateNameException
	 *             Reported when a defining a new monitoring source with the
	 *             filter that matches with that for any existing monitoring
	 *             source in the parent workload is not allowed.
	 */
	public static void checkMonitorConflict(List profiles, Filter filter)
			throws DuplicateNameException {
		String methodName = "checkMonitorConflict(Connection con, List profiles,Filter filter)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to check monitor conflict for filter "
							+ filter.getName());

		Iterator profileIterator = null;
		Profile profile = null;
		Map scope = new HashMap();
		Map attributes = new HashMap();
		// The filter must be a WCCFilterImpl. Condition values are later cast to String.
		Map conditionMap = ((WCCFilterImpl)filter).getConditionMap();
		Set conditions = conditionMap.keySet();
		Iterator conditionIterator = conditions.iterator();
		String conditionKey = null;
		// split the filter conditions into profile scope keys and attributes
		while (conditionIterator.hasNext()) {
			conditionKey = (String)conditionIterator.next();
			if (WCCConst.isTraceEnabled())
				WCCConst.traceOnly("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"key: " + conditionKey + "  values: "
								+ conditionMap.get(conditionKey));
			// These six keys make up the scope that is matched against each profile. Every other
			// key is an attribute that is checked one by one.
			if (!conditionKey.equals("AUTHID")
					&& !conditionKey.equals("IP_ADDRESS")
					&& !conditionKey.equals("PLAN")
					&& !conditionKey.equals("COLLECTION")
					&& !conditionKey.equals("PACKAGE")
					&& !conditionKey.equals("GROUP_MEMBER")) {
				attributes.put(conditionKey, conditionMap.get(conditionKey));
			} else {
				scope.put(conditionKey, conditionMap.get(conditionKey));
			}
		}

		profileIterator = profiles.iterator();
		Set attributeSet = null;
		Iterator attributeIterator = null;
		String attributeName = null;
		ProfileAttribute profileAttribute = null;
		while (profileIterator.hasNext()) {
			profile = (Profile)profileIterator.next();
			// Only profiles whose equals accepts the scope map are inspected. Any other profile
			// never causes a conflict.
			if (profile.equals(scope)) {
				attributeSet = attributes.keySet();
				attributeIterator = attributeSet.iterator();
				while (attributeIterator.hasNext()) {
					attributeName = (String)attributeIterator.next();
					if (attributeName.equals("MONITOR_TYPE")) {
						// The MONITOR_TYPE value is parsed as an integer, so "1" looks up
						// MonitorType.getType(1), and a non-numeric value throws
						// NumberFormatException. The flag passed in is true only when the value is
						// exactly "1".
						profileAttribute = profile
								.getAttribute(
										MonitorType.getType(
												Integer.valueOf((String)attributes
														.get("MONITOR_TYPE")))
												.toString(),
										attributes.get("MONITOR_TYPE").equals(
												"1"));
					} else if (attributeName.equals("STMT")
							|| attributeName.equals("TOTAL")) {
						// STMT and TOTAL need a MONITOR_TYPE condition as well. Without one, get
						// returns null and the equals call throws NullPointerException.
						profileAttribute = profile.getAttribute(attributeName,
								attributes.get("MONITOR_TYPE").equals("1"));
						// A limit equal to the existing attribute's granularity is not a conflict.
						// For example, STMT "10" against granularity 10 compares equal as strings,
						// so the attribute is cleared.
						if ((profileAttribute != null)
								&& attributes.get(attributeName).equals(
										String.valueOf(profileAttribute
												.getGranularity()))) {
							profileAttribute = null;
							if (WCCConst.isLogEnabled()
									|| WCCConst.isTraceEnabled()) {
								WCCConst
										.infoLogTrace(
												"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
												methodName,
												"the defined pushed-out limit "
														+ "is the same as the old one.");
							}
						}
					}
					// The first attribute still set stops the check with 14011008. Its tokens are
					// the attribute name, the source name and the workload name.
					if (profileAttribute != null) {
						String[] token = { attributeName,
								profileAttribute.getSource().getName(),
								profileAttribute.getSource().getWorkload()
										.getName() };
						DuplicateNameException dne = new DuplicateNameException(
								null, new OSCMessage("14011008", token));
						if (WCCConst.isLogEnabled()
								|| WCCConst.isTraceEnabled())
							WCCConst.exceptionLogTrace(dne,
									"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
									"fail to create monitor source");
						throw dne;
					}
				}
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"succeeds to check monitor conflict for filter "
							+ filter.getName());
	}
}
