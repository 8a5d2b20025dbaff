package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadCollectionImpl;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.memory.TaskGenerator;
import com.ibm.datatools.dsoe.wcc.memory.WorkloadGenerator;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class WorkloadControlCenterFacade {

	/**
	 * Retrieve the current snapshot task.
	 * 
	 * @param con
	 * @return
	 * @throws DataAccessException
	 */
	public static Task getSnapshotTask(Connection con) throws DataAccessException {
		String methodName = "getSnapshotTask(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to retrieve the current snapshot task");
		}

		// snapshot task
		Task snapshotTask = null;

		// sql executor
		StaticSQLExecutor executor = null;

		try {
			// create a sql executor
			executor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WCCConst.sqlExecutorV9);

			// query the snapshot task
			ParaType[] hvType = new ParaType[1];
			Object[] hvData = new Object[1];
			hvType[0] = ParaType.INTEGER;
			// The task type is bound as the single INTEGER host variable of query 1125.
			hvData[0] = TaskType.SNAPSHOT.toInt();
			ResultSet rs = executor.executeQuery(
					1125, hvType, hvData);

			// retrieve active task state
			boolean startProfile = false;
			boolean stopProfile = false;

			// process query result
			if (rs.next()) {
				// transfer start and stop profile
				if (rs.getString("START_TRACE") != null) {
					// A null flag or any value other than "Y" leaves the flag false.
					startProfile = rs.getString("START_TRACE")
							.equals("Y");
				}
				if (rs.getString("STOP_TRACE") != null) {
					stopProfile = rs.getString("STOP_TRACE")
							.equals("Y");
				}

				// generate snapshot task
				snapshotTask = TaskGenerator.generate(con,
						null,
						rs.getInt("TASKID"),
						rs.getString("CREATOR"),
						rs.getTimestamp("START_TIME"),
						rs.getTimestamp("END_TIME"),
						rs.getInt("INTERVAL"),
						null,
						TaskType.SNAPSHOT,
						null,
						false,
						ConsolidateAccessPlan.NONE,
						false,
						false,
						rs.getString("STATUS"), startProfile,
						0,
						stopProfile,
						rs.getTimestamp("LAST_UPDATE_TS"),
						rs.getInt("SCHEDULED_TASKID"));
				
				snapshotTask.getDataSharingMembers();
				
			}

			// clear rs
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName,
						"fail to get snapshot task status because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName,
						"fail to get snapshot task status because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ssee,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to initialize a static sql executor");
			}
			throw new DataAccessException(ssee, new OSCMessage(
					"14010113"));
		} finally {
			// Runs even when executor creation failed, in which case executor is still null.
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "succeeds to retrieve the current snapshot task");
		}

		return snapshotTask;
	}

	/**
	 * List all the active profiles in the data set
	 * 
	 * @param con
	 * @return
	 * @throws DataAccessException
	 */
	public static WorkloadCollection listProfiles(Connection con) throws DataAccessException {
		String methodName = "listProfiles(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to list active profiles");
		}

		// create profile WorkloadCollection
		WorkloadCollection workloads = new WorkloadCollectionImpl();

		// sql executor
		StaticSQLExecutor executor = null;

		// user of the current connection
		UserImpl currentUser = (UserImpl) SecurityManager.getCurrentUser(con);

		// The current user is resolved before this try, so its failures do not pass through the
		// handlers below.
		try {
			// create a sql executor
			executor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WCCConst.sqlExecutorV9);
			// A user who is neither sysadm nor authorized runs no query and gets an empty
			// collection.
			ResultSet rs = null;

			// evaluate the workload name group of profiles
			if (currentUser.isSysadm()) {
				// Sysadm users see every profile; query 1111 takes no host variables.
				rs = executor.executeQuery(1111, null,
						null);
				// add all profile workloads
				while (rs.next()) {
					// generate workload
					WorkloadImpl workload = WorkloadGenerator.generate(con,rs.getString("NAME"),true);
					((WorkloadCollectionImpl) workloads).add(workload);
				}
				rs.close();
			} else if (currentUser.isAuthorized()) {
				// retrieve a list of profiles for non-admin users
				ParaType[] userType = { ParaType.VARCHAR };
				Object[] userData = { currentUser.getName() };
				ResultSet userRs = executor.executeQuery(1113, userType,
						userData);

				// Names owned by the current user, used to skip the same names in the PUBLIC pass.
				// If the user owns A and B and PUBLIC owns B and C, the result is A, B, C with B
				// generated once. A user named PUBLIC gets every row skipped on the second pass.
				ArrayList userWorkloadNames = new ArrayList();
				// add Workload that owned by current user
				while (userRs.next()) {
					String wlName = userRs.getString("NAME");
					userWorkloadNames.add(wlName);
					// generate workload
					WorkloadImpl workload = WorkloadGenerator.generate(con,wlName,true);
					((WorkloadCollectionImpl) workloads).add(workload);
				}

				userRs.close();

				// find ALL profiles belong to 'PUBLIC'
				ParaType[] publicType = { ParaType.VARCHAR };
				// The same owner query as above, run for the shared owner "PUBLIC".
				Object[] publicData = { "PUBLIC" };
				ResultSet publicRs = executor.executeQuery(1113, publicType,
						publicData);
				while (publicRs.next()) {
					String wlName = publicRs.getString("NAME");

					if (!userWorkloadNames.contains(wlName)) {
						// generate workload
						WorkloadImpl workload = WorkloadGenerator.generate(con,wlName,true);
						((WorkloadCollectionImpl) workloads).add(workload);
					}
				}
				publicRs.close();
			}

		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ssee,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to initialize static sql executor.");
			}
			throw new DataAccessException(ssee, new OSCMessage(
					"14010113"));
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to retrieve profile workload names because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to retrieve profile workload names because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} catch (ResourceNotFoundException rnfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(rnfe,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to retrieve profile workloads because of "
								+ "the workload cannot be found.");
			}
			throw new DataAccessException(rnfe, new OSCMessage(
					"14010102"));
		} catch (FilterCreateFailException fcfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(fcfe,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to retrieve profile workloads because of "
								+ "the filter cannot be created.");
			}
			throw new DataAccessException(fcfe, new OSCMessage(
					"14010102"));
		}

		finally {
			// Executor is null only when its creation threw.
			if (executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(
					"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"succeeds to list active profiles");
		}

		// Never null; empty when the user has no access or no profile rows exist.
		return workloads;
	}

	/**
	 * List the active profiles in the data set by monitor type
	 * 
	 * @param con
	 * @param monitorType
	 * @return WorkloadCollection 
	 * @throws DataAccessException
	 */
	public static WorkloadCollection listProfiles(Connection con, MonitorType monitorType)
			throws DataAccessException {

		String methodName = "listProfiles(Connection con, MonitorType monitorType)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to list active profiles");
		}

		// create profile WorkloadCollection
		WorkloadCollection workloads = new WorkloadCollectionImpl();

		// sql executor
		StaticSQLExecutor executor = null;

		// user of the current connection
		UserImpl currentUser = (UserImpl) SecurityManager.getCurrentUser(con);

		try {
			// create a sql executor
			executor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WCCConst.sqlExecutorV9);
			ResultSet rs = null;
			// Reassigned right before every read, so a value left from an earlier row is never
			// tested.
			MonitorType actualType = null; 
			// evaluate the workload name group of profiles
			if (currentUser.isSysadm()) {
				// Query 1111 returns every profile; the requested monitor type is applied here one
				// row at a time.
				rs = executor.executeQuery(1111, null,null);

				// add all profile workloads of the requested monitor type
				while (rs.next()) {
					// generate workload
					 WorkloadImpl workload = WorkloadGenerator.generate(con,rs.getString("NAME"),true);
					 // MIXED keeps every workload; EXCEPTION keeps every workload whose own type
					 // is not NORMAL; NORMAL keeps every workload whose own type is not EXCEPTION.
					 // For workloads typed NORMAL, EXCEPTION and MIXED, a request for EXCEPTION
					 // returns the last two. Any other requested value, null included, adds
					 // nothing.
					 if (monitorType == MonitorType.MIXED){			// for MIXED monitorType
						 ((WorkloadCollectionImpl) workloads).add(workload);
					 } else {
						 if (monitorType == MonitorType.EXCEPTION){			// for Exception monitorType
							actualType = workload.getMonitorType(); 
							 if (actualType !=(MonitorType.NORMAL)){
								 ((WorkloadCollectionImpl) workloads).add(workload);
							 }
						 } else {
							 if (monitorType == MonitorType.NORMAL){			// for NORMAL type
								 actualType = workload.getMonitorType(); 
								 if (actualType !=(MonitorType.EXCEPTION)){
									 ((WorkloadCollectionImpl) workloads).add(workload);
								 }
							 }
						 }
					 }
				}
				rs.close();
			}else if (currentUser.isAuthorized()) {
				// retrieve a list of profiles for non-admin users
				ParaType[] userType = { ParaType.VARCHAR };
				Object[] userData = { currentUser.getName() };
				ResultSet userRs = executor.executeQuery(1113, userType,
						userData);

				ArrayList userWorkloadNames = new ArrayList();
				// add Workload that owned by current user
				while (userRs.next()) {
					String wlName = userRs.getString("NAME");
					// The name is recorded before the monitor-type filter runs, so a PUBLIC
					// profile with the same name stays excluded even when the owned one was
					// filtered out.
					userWorkloadNames.add(wlName);

					// generate workload
					 WorkloadImpl workload = WorkloadGenerator.generate(con,wlName, true);
					 if (monitorType == MonitorType.MIXED){			// for MIXED monitorType
						 ((WorkloadCollectionImpl) workloads).add(workload);
					 } else {
						 if (monitorType == MonitorType.EXCEPTION){			// for Exception monitorType
							 actualType = workload.getMonitorType(); 
							 if (actualType !=(MonitorType.NORMAL)){
								 ((WorkloadCollectionImpl) workloads).add(workload);
							 }
						 } else {
							 if (monitorType == MonitorType.NORMAL){			// for NORMAL type
								 actualType = workload.getMonitorType(); 
								 if (actualType !=(MonitorType.EXCEPTION)){
									 ((WorkloadCollectionImpl) workloads).add(workload);
								 }
							 }
						 }
					 }
				}
				userRs.close();

				// find ALL profiles belong to 'PUBLIC'
				ParaType[] publicType = { ParaType.VARCHAR };
				Object[] publicData = { "PUBLIC" };
				ResultSet publicRs = executor.executeQuery(1113, publicType,
						publicData);
				while (publicRs.next()) {
					String wlName = publicRs.getString("NAME");

					// Names owned by the current user are left out here whatever their monitor
					// type, since the owned pass already decided on them.
					if (!userWorkloadNames.contains(wlName)) {
						// generate workload
						 WorkloadImpl workload = WorkloadGenerator.generate(con, wlName, true);
						 if (monitorType == MonitorType.MIXED){			// for MIXED monitorType
								 ((WorkloadCollectionImpl) workloads).add(workload);
							 } else {
								 if (monitorType == MonitorType.EXCEPTION){			// for Exception monitorType
									 actualType = workload.getMonitorType(); 
									 if (actualType !=(MonitorType.NORMAL)){
										 ((WorkloadCollectionImpl) workloads).add(workload);
									 }
								 } else {
									 if (monitorType == MonitorType.NORMAL){			// for NORMAL type
										 actualType = workload.getMonitorType(); 
										 if (actualType !=(MonitorType.EXCEPTION)){
											 ((WorkloadCollectionImpl) workloads).add(workload);
										 }
									 }
								 }
							 }
					}
				}
				publicRs.close();
			}

		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ssee,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to initialize static sql executor.");
			}
			throw new DataAccessException(ssee, new OSCMessage(
					"14010113"));
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to retrieve profile workload names because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to retrieve profile workload names because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} catch (ResourceNotFoundException rnfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(rnfe,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to retrieve profile workloads because of "
								+ "the workload cannot be found.");
			}
			throw new DataAccessException(rnfe, new OSCMessage(
					"14010102"));
		} catch (FilterCreateFailException fcfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(fcfe,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to retrieve profile workloads because of "
								+ "the filter cannot be created.");
			}
			throw new DataAccessException(fcfe, new OSCMessage(
					"14010102"));
		}

		finally {
			// Executor is null only when its creation threw.
			if (executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(
					"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"succeeds to list active profiles");
		}

		// Never null; may be empty when the monitor-type filter drops every workload.
		return workloads;
	}

	
}
