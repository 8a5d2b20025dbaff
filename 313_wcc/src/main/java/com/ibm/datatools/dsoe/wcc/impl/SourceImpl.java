/*
 * Manages one capture source of a workload in the WCC repository and captures SQL statements
 * through it. The two setAttributes overloads bind the source to its WorkloadImpl and take that
 * workload's static executor; every later method runs through that executor, so one of them must
 * run first. Each change to name, description or filter follows the same order: check the
 * privilege, record the status from the database, claim UPDATING, write, then restore the recorded
 * status in a finally block. capture reads statements from the catalog or statement cache, a
 * category, files, or another workload, and passes each one through consolidate, which stores or
 * reuses rows for query texts and query instances. getStatements reads the stored statements back
 * as an SQLCollection with per-type attributes.
 */
package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.WorkloadCollection;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.profile.ProfileManager;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.wcc.MonitorStatusType;
import java.sql.ResultSet;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLCollectionGenerator;
import java.sql.Clob;
import java.util.Arrays;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.wcc.util.SQLTextManager;
import java.util.HashMap;
import java.util.Map;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;
import com.ibm.datatools.dsoe.wcc.util.AccessPlanManager;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.Category;
import com.ibm.datatools.dsoe.common.input.CategoryElement;
import com.ibm.datatools.dsoe.common.input.CategoryManager;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.exception.CategoryNotFoundException;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.wcc.User;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.memory.WorkloadGenerator;
import java.sql.Connection;
import com.ibm.datatools.dsoe.wcc.CaptureStatus;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The fields mirror one row of the source table. getStatus reloads the status-related fields from
 * that row, while the setters write through the executor. setName, setDescription and setProfileId
 * change the field only after the write succeeds; setQueryCount changes it before the write.
 */
public class SourceImpl implements Source {

	/**
	 * Every filter attached to the source. setFilter empties it and keeps only the new filter,
	 * addFilter and setCurrrentFilter append to it, both setAttributes overloads add their filter,
	 * and reset clears it. getFilters hands it out only for cache sources.
	 */
	protected List filters = new ArrayList();
	/**
	 * the type of the source, use the values defined in {@linkplain SourceType}
	 */
	protected int type = 0;
	/**
	 * the status recorded by setPreviousStatus()
	 */
	protected WorkloadStatusType previousStatus = null;
	/**
	 * The owning workload supplies the connection, the shared static executor, privilege checks
	 * and event logging. It is null until one of the setAttributes overloads runs and again after
	 * reset, so database methods need it set first.
	 */
	protected WorkloadImpl workload;
	/**
	 * executor for the static SQL statements
	 */
	protected StaticSQLExecutor executor = null;
	/**
	 * Fixed string passed as the class argument to every log and trace call in this class.
	 */
	private String className = "com.ibm.db2zos.osc.dc.wcc.impl.SourceImpl";

	/**
	 * the id of the source
	 */
	protected int id;
	/**
	 * the name of the source
	 */
	protected String name;
	/**
	 * Stored description. It changes only after the repository write in setDescription succeeds,
	 * and reset sets it to null.
	 */
	protected String description;
	/**
	 * The filter most recently set. setFilter and setCurrrentFilter replace it, addFilter only
	 * appends to filters and leaves it unchanged, and capture branches on its type.
	 */
	protected Filter filter;

	@Override
	public int getId() {
		return id;
	}

	/**
	 * The int code is converted on every call, so the result follows whatever setAttributes or
	 * reset last wrote into type.
	 */
	@Override
	public SourceType getType() {
		return SourceType.getSourceType(type);
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * Renames the source in the repository. The privilege check comes before any status change, so
	 * a refused caller leaves the status alone. A failure to claim UPDATING throws before the try
	 * block, so the finally block that restores previousStatus only runs once UPDATING has been
	 * claimed.
	 */
	@Override
	public void setName(String newName) throws DataAccessException, DuplicateNameException,
			ResourceNotAvailableException, InSufficientPrivilegeException {

		String methodName = "setName(String newName)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to update the name of the source " + id + " to " + newName);
		}

		if (!workload.checkUpdatePrivilege()) {
			String[] token = new String[2];
			// The message tokens are the current user's name followed by the workload name.
			token[0] = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(workload.getConnection()).getName();
			token[1] = workload.getName();
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
					new OSCMessage("14010501", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(
						ispe,
						className,
						methodName,
						"user " + token[0]
								+ " does not have the privilege to rename the source. "
								+ name);
			}
			throw ispe;
		}

		// Reads the database status before UPDATING is claimed, so that the finally block can
		// later put back exactly that status.
		setPreviousStatus();
		// setStatus returns false when the guarded update for UPDATING does not change exactly one
		// row. The exception then reports the status that getStatus reads back.
		if (!setStatus(WorkloadStatusType.UPDATING)) {
			Object[] statusToken = new Object[] { getStatus().toString() };
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(null,
					new OSCMessage("14010303", statusToken));

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(rnae, className, methodName,
						"source " + name + " is " + statusToken[0]);
			}
			throw rnae;
		}

		// Kept for workload.refreshSourceName and for the exit trace, because the name field is
		// overwritten before either runs.
		String oldName = name;

		try {

			Timestamp startTime = WCCConst.getCurrentTimestamp(this.getWorkload().getConnection());
			ParaType[] typeUpdate = new ParaType[] { ParaType.VARCHAR, ParaType.INTEGER };

			Object[] dataUpdate = new Object[] { newName, new Integer(id) };
			// Binds newName, then the id. Memory is changed only after this update returns, so a
			// failed update leaves the name, the filter and the workload record as they were.
			executor.executeUpdate(2064, typeUpdate, dataUpdate);

			// The field, the filter's own name and the workload's record are updated in this
			// order. refreshSourceName receives the old name because the field already holds the
			// new one.
			this.name = newName;
			this.filter.setName(newName);
			this.workload.refreshSourceName(oldName);

			Timestamp endTime = WCCConst.getCurrentTimestamp(workload.getConnection());

			// Logs an UPDATE event whose start and end times are read from the database
			// connection, not from the local clock.
			workload.addEvent(startTime,
					endTime,
					EventType.UPDATE,
					"Updated the name of the source " + this.name,
					EventStatusType.FINISHED);
		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose) {
			// -803 is the duplicate-key code, and here it is reported as a name clash within the
			// workload. Any other SQL code becomes a generic DataAccessException.
			if (ose.getSqlCode().equals("-803")) {
				Object[] statusToken = new Object[] { newName, workload.getName() };
				DuplicateNameException dne = new DuplicateNameException(null,
						new OSCMessage("14010302", statusToken));

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(
							dne,
							className,
							methodName,
							"source " + name + " already exists.");
				}
				throw dne;
			} else {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(ose, className, methodName,
							"failed to update the name of the source from "
									+ name + " to "
									+ newName + " because of JDBC error");
				}
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
		}
		finally {

			// Runs on success and on every exception from the update, putting back the status
			// recorded by setPreviousStatus.
			setStatus(previousStatus);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to update the name of the source from "
							+ oldName + " to "
							+ newName);
		}
	}

	@Override
	public String getDescription() {

		return description;
	}

	/**
	 * update the description of the source
	 * 
	 * @param newDesc
	 *             the new description
	 * @throws InSufficientPrivilegeException
	 *             if the current user does not have the privilege to update the workload
	 * @throws DataAccessException
	 *             if there is no database connection, or operation failed because of JDBC error
	 * @throws ResourceNotAvailableException
	 *             if the source cannot be set to the updating status
	 */
	@Override
	public void setDescription(String newDesc) throws DataAccessException, ResourceNotAvailableException,
			InSufficientPrivilegeException {
		// Uses the same guard sequence as setName: privilege, then previous status, then UPDATING.
		// A refused privilege or a busy source throws before the try block, so the status is never
		// restored on those paths.
		String methodName = "setDescription(String newDesc)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to  update the description of the source " + name);
		}

		if (!workload.checkUpdatePrivilege()) {
			String[] token = new String[2];
			token[0] = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(workload.getConnection()).getName();
			token[1] = workload.getName();
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
					new OSCMessage("14010501", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ispe, className, methodName,
						"user " + token[0] + " does not have the privilege to rename the source. "
								+ name);
			}
			throw ispe;
		}

		setPreviousStatus();
		if (!setStatus(WorkloadStatusType.UPDATING)) {
			Object[] statusToken = new Object[] { getStatus().toString() };
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(null,
					new OSCMessage("14010303", statusToken));

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(rnae, className, methodName,
						"source " + name + " is " + statusToken[0]);
			}
			throw rnae;
		}

		try {

			// Binds newDesc, then the id. The field and the filter's description are updated only
			// after the update returns.
			Timestamp startTime = WCCConst.getCurrentTimestamp(this.getWorkload().getConnection());
			ParaType[] typeUpdate = new ParaType[] { ParaType.VARCHAR, ParaType.INTEGER };
			Object[] dataUpdate = new Object[] { newDesc, new Integer(this.getId()) };

			executor.executeUpdate(2065, typeUpdate, dataUpdate);

			description = newDesc;
			filter.setDescription(newDesc);

			Timestamp endTime = WCCConst.getCurrentTimestamp(this.getWorkload().getConnection());
			this.getWorkload().addEvent(startTime,
					endTime,
					EventType.UPDATE,
					"Updated the description of the source " + name,
					EventStatusType.FINISHED);

		}
		catch (ConnectionFailException cfe) {
			// Failures in this method are written to the trace only, unlike the guard failures
			// above, which are also written to the log.
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"update the description of the source to "
								+ newDesc + " because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		finally {
			// Restores the recorded status on both the success path and the failure path.
			setStatus(previousStatus);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to update the description of the source " + name
							+ " to " + newDesc);
		}
	}

	@Override
	public Filter getFilter() {

		return filter;
	}

	/**
	 * Replaces every stored condition of the source with those of newFilter inside one
	 * transaction. Autocommit is turned off, the old rows are deleted, monitor filters are checked
	 * against the existing profiles, and each condition is inserted before the commit. Any failure
	 * rolls back. The finally block commits whatever is pending, turns autocommit back on, and
	 * then restores previousStatus.
	 */
	@Override
	public void setFilter(Filter newFilter) throws DataAccessException, ResourceNotAvailableException,
			InSufficientPrivilegeException, DuplicateNameException {

		String methodName = "setFilter(Filter newFilter)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to  update the filter of the source " + name);
		}

		// Same privilege guard as the other mutators; it throws before autocommit is touched, so
		// no transaction state needs restoring on that path.
		if (!workload.checkUpdatePrivilege()) {
			String[] token = new String[2];
			token[0] = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(workload.getConnection()).getName();
			token[1] = workload.getName();
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
					new OSCMessage("14010501", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ispe, className, methodName,
						"user " + token[0] + " does not have the privilege to rename the source. "
								+ name);
			}
			throw ispe;
		}

		setPreviousStatus();

		if (!setStatus(WorkloadStatusType.UPDATING)) {
			Object[] statusToken = new Object[] { getStatus().toString() };
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(null,
					new OSCMessage("14010303", statusToken));

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(rnae, className, methodName,
						"source " + name + " is " + statusToken[0]);
			}
			throw rnae;
		}

		try {

			// Conditions are read before any database work. Cache-type rewrites below change their
			// right-hand sides in place, so newFilter itself holds the stored form afterwards.
			List condList = newFilter.getConditions();

			Timestamp startTime = WCCConst.getCurrentTimestamp(this.getWorkload().getConnection());
			// With autocommit off, the delete and all inserts form one unit. A monitor conflict or
			// an SQL error therefore rolls back to the previous conditions.
			workload.getConnection().setAutoCommit(false);

			ParaType[] hvType = new ParaType[] { ParaType.INTEGER };

			Object[] hvData = new Object[] { new Integer(id) };

			// remove the existing filter content of this source
			executor.executeUpdate(4108, hvType, hvData);

			// check if new filter is conflicted with existing monitor profiles, only do this check for monitor
			// source
			if (SourceType.MONITOR == SourceType.getSourceType(newFilter.getType())) {
				// The conflict check runs only when at least one profile is listed. If building
				// profiles fails, the failure is traced and the check is skipped. A
				// DuplicateNameException raised by these calls rolls back the delete and reaches
				// the caller unchanged.
				WorkloadCollection workloads = WorkloadControlCenterFacade
						.listProfiles(workload.getConnection());
				if (workloads.size() > 0) {
					List profiles = null;
					try {
						profiles = ProfileManager.createProfile(workloads, null, null);
					}
					catch (DSOEException e) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(e, className, methodName,
									"Failed to create monitor profile.");
						}
					}

					if (profiles != null && profiles.size() > 0) {
						WorkloadControlCenterFacade.checkMonitorConflict(profiles, newFilter);
					}
				}
			}

			// The first condition is fetched before the loop. An empty list leaves curCond null,
			// so the loop makes one pass, inserts nothing and exits.
			Iterator itr = condList.iterator();
			Condition curCond = null;
			if (itr.hasNext()) {
				curCond = (Condition) itr.next();
			}

			// seqNo starts at 0 and is incremented before each insert, so rows are numbered from
			// 1. For example, three conditions are stored with sequence numbers 1, 2 and 3.
			int seqNo = 0;
			ParaType[] hvInsertType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
					ParaType.CHAR, ParaType.VARCHAR };
			Object[] hvInsertData = new Object[5];
			StringTokenizer st = null;

			// Slot 0 is the source id for every row; slots 1 to 4 are overwritten for each
			// condition.
			hvInsertData[0] = new Integer(id);

			while (true) {
				seqNo++;
				hvInsertData[1] = seqNo; // sequence number

				if (curCond != null) {

					hvInsertData[2] = curCond.getLhs();
					hvInsertData[3] = curCond.getOp();

					// For a cache source whose left side is string-typed, each value is quoted. IN
					// with right side A,B is stored as ('A', 'B'); any other operator with right
					// side X is stored as 'X'. The quoted text is written back into the condition.
					if ((SourceType.CACHE.toInt().intValue() == type) && WCCConst.isString(curCond.getLhs())) { // string
																												// type
						// for plancache
						if (curCond.getOp().equalsIgnoreCase("IN")) { // in situation

							st = new StringTokenizer(curCond.getRhs(), ",");
							hvInsertData[4] = new String("(");

							while (st.hasMoreTokens()) {
								String token = st.nextToken();
								hvInsertData[4] = hvInsertData[4] + "'" + token + "'";
								if (st.hasMoreTokens()) {
									hvInsertData[4] = hvInsertData[4] + ", ";
								}
							}

							hvInsertData[4] = hvInsertData[4] + ")";

						} else {

							hvInsertData[4] = "'" + curCond.getRhs() + "'";
						}

						curCond.setRhs((String) hvInsertData[4]);
					}

					else if ((SourceType.CACHE.toInt().intValue() == type)
							&& curCond.getOp().equalsIgnoreCase("IN")) { // IN list for a cache source

						// Numeric IN list on a cache source: the tokens are joined unquoted inside
						// parentheses. When the left side starts with AVG_, the prefix is dropped
						// from the stored column and each token gets ' * STAT_EXEC AND STAT_EXEC
						// >0 ' appended. For example, AVG_STAT_CPU IN 5,10 is stored as column
						// STAT_CPU with value (5 * STAT_EXEC AND STAT_EXEC >0 , 10 * STAT_EXEC AND
						// STAT_EXEC >0 ).
						st = new StringTokenizer(curCond.getRhs(), ",");
						hvInsertData[4] = new String("(");

						while (st.hasMoreTokens()) {
							String token = st.nextToken();

							if (curCond.getLhs().startsWith("AVG_")
									&& SourceType.CACHE.toInt().intValue() == type) {
								token = token + " * STAT_EXEC AND STAT_EXEC >0 ";
								hvInsertData[2] = curCond.getLhs().substring(4);
							}

							hvInsertData[4] = hvInsertData[4] + token;
							if (st.hasMoreTokens()) {
								hvInsertData[4] = hvInsertData[4] + ", ";
							}
						}

						hvInsertData[4] = hvInsertData[4] + ")";
						curCond.setRhs((String) hvInsertData[4]);

					}

					else if (curCond.getLhs().startsWith("AVG_")
							&& SourceType.CACHE.toInt().intValue() == type) {

						// Single-value AVG_ condition on a cache source: AVG_STAT_ELAP with value
						// 2 is stored as column STAT_ELAP with value '2 * STAT_EXEC AND STAT_EXEC
						// >0 '. The rewritten value replaces the condition's right side, while the
						// condition's left side keeps its AVG_ name.
						hvInsertData[4] = curCond.getRhs() + " * STAT_EXEC AND STAT_EXEC >0 ";
						hvInsertData[2] = curCond.getLhs().substring(4);

						curCond.setRhs((String) hvInsertData[4]);
					}

					else {

						// Every other case, including all non-cache sources, stores the right side
						// unchanged.
						hvInsertData[4] = curCond.getRhs();
					}

					// One insert per condition, with parameters source id, sequence number, left
					// side, operator and value.
					executor.executeUpdate(3013, hvInsertType, hvInsertData);
				}

				if (itr.hasNext()) {
					curCond = (Condition) itr.next();
				} else {
					break;
				}

			}

			// A file-directory or category source whose new filter has exactly one condition gets
			// an extra QUALIFIER = current schema row. The condition is also appended to
			// newFilter, so its condition list matches the stored rows. The test uses this
			// source's type, not the type of the new filter.
			if (((this.getType() == SourceType.FILEDIR) || (this.getType() == SourceType.CATEGORY))
					&& newFilter.getConditions().size() == 1) {

				String qualifier = WCCConst.getCurrentSchema(workload.getConnection());

				hvInsertData[2] = "QUALIFIER";
				hvInsertData[3] = "=";
				hvInsertData[4] = qualifier;

				executor.executeUpdate(3013, hvInsertType, hvInsertData);
				newFilter.getConditions().add(new Condition("QUALIFIER", "=", qualifier));
			}

			// Only after every insert succeeds does newFilter become the current filter and the
			// only entry in filters.
			filter = newFilter;
			filters.clear();
			filters.add(newFilter);

			Timestamp endTime = WCCConst.getCurrentTimestamp(workload.getConnection());

			this.getWorkload().addEvent(startTime,
					endTime,
					EventType.UPDATE,
					"Updated the filter of the source " + name,
					EventStatusType.FINISHED);

			// Commits only if autocommit is still off. The finally block repeats this check, so
			// the commit never runs twice for the same work.
			if (!workload.getConnection().getAutoCommit()) {
				workload.getConnection().commit();
			}

		} catch (ConnectionFailException cfe) {

			// Every failure path rolls back before wrapping the exception. A failed rollback is
			// only traced, so the caller still receives the original error.
			try {
				if (!workload.getConnection().getAutoCommit()) {
					workload.getConnection().rollback();
				}
			} catch (SQLException sqle) {

				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(sqle, className, methodName,
							"rollback because of JDBC error");
				}
			}

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException sqle) {
			try {
				if (!workload.getConnection().getAutoCommit()) {
					workload.getConnection().rollback();
				}
			} catch (SQLException sqle1) {

				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(sqle1, className, methodName,
							"rollback because of JDBC error");
				}
			}

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"update the filter of the source " + getName() + " because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			try {
				if (!workload.getConnection().getAutoCommit()) {
					workload.getConnection().rollback();
				}
			} catch (SQLException sqle1) {

				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(sqle1, className, methodName,
							"rollback because of JDBC error");
				}
			}

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"set connection autocommit to false because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} catch (DuplicateNameException dne) {
			try {
				if (!workload.getConnection().getAutoCommit()) {
					workload.getConnection().rollback();
				}
			} catch (SQLException sqle) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(sqle, className, methodName,
							"rollback because of JDBC error");
				}
			}
			throw dne;
		} finally {
			// Commits anything still pending and then restores autocommit. After a rollback there
			// is nothing left to commit. Errors here are only traced so that they do not hide an
			// earlier exception.
			try {
				if (!workload.getConnection().getAutoCommit()) {
					workload.getConnection().commit();
				}
				workload.getConnection().setAutoCommit(true);
			} catch (SQLException sqle) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(sqle, className, methodName,
							"set connection autocommit to true because of JDBC error");
				}
			}
			// Restores the status last, after the transaction has been closed.
			setStatus(previousStatus);
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to update the filter of the source " + getName());
		}
	}

  /**
   * the current status of the source
   */
  protected WorkloadStatusType status = null;

  /**
   * the consolidate status of the source, indicates if it is performing consolidation
   */
  protected WorkloadStatusType consolidationStatus = null;

  /**
   * the number of statements contained in this source
   */
  protected int queryCount = 0;

  /**
   * the profile id of the source
   */
  protected int profileId = 0;

  /**
   * the status of application monitoring
   */
  protected MonitorStatusType monitorStatus = MonitorStatusType.START_PENDING;

  /**
   * if the application monitor is enabled
   */
  protected boolean isMonitorEnabled = false;

  /**
   * Created from the workload connection by both setAttributes overloads and released by reset.
   * capture uses it to copy access plans.
   */
  protected DynamicSQLExecutor dynamicExecutor = null;

  /**
   * Number of statements that consolidate found new during the current capture. capture sets it to
   * 0 at the start, each added query instance increments it, and setNewStatementNumber writes it
   * out when the capture ends.
   */
  protected int newStatement = 0;

  /**
   * reset clears this list and getGroupMembers returns it; nothing in this class adds to it.
   */
  protected List groupMembers = new ArrayList<>();

  /**
   * Appends a filter to a cache source and keeps the existing conditions. Non-cache sources get
   * IllegalArgumentException before any privilege or status work is done. The status guard wraps
   * the package-private overload, which performs the inserts.
   */
  @Override
  public void addFilter(Filter newFilter) throws DataAccessException,
  		ResourceNotAvailableException, InSufficientPrivilegeException {
  	final String methodName = "addFilter(Filter newFilter)";

  	if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
  		WCCConst.entryLogTrace(className, methodName, "starts to add a new filter to source "
  				+ name);
  	}

  	// The int field is compared with the Integer code of CACHE, which Java unboxes for the
  	// comparison.
  	if (type != SourceType.CACHE.toInt()) // only CACHE source support filter
  	{
  		throw new IllegalArgumentException();
  	}

  	if (!workload.checkUpdatePrivilege()) {
  		String[] token = {
  				com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(workload.getConnection()).getName(), workload.getName()};
  		InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
  				new OSCMessage("14010501", token));
  		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
  			WCCConst.exceptionLogTrace(ispe, className, methodName, "user " + token[0]
  					+ " does not have the privilege to add filter into source. " + name);
  		}
  		throw ispe;
  	}

  	setPreviousStatus();

  	if (!setStatus(WorkloadStatusType.UPDATING)) {
  		Object[] statusToken = {getStatus().toString()};
  		ResourceNotAvailableException rnae = new ResourceNotAvailableException(null,
  				new OSCMessage("14010303", statusToken));
  		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
  			WCCConst.exceptionLogTrace(rnae, className, methodName, "source " + name + " is "
  					+ statusToken[0]);
  		}
  		throw rnae;
  	}
  	// The finally block restores previousStatus even when the insert fails. No explicit
  	// transaction is opened here, so each insert follows the connection's current autocommit
  	// setting.
  	try {
  		addFilter(newFilter, true);
  	}
  	finally {
  		setStatus(previousStatus);
  	}

  	if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
  		WCCConst.exitLogTrace(className, methodName, "succeeds to add a new filter to source "
  				+ name);
  	}
  }

  /*
   * add the filter into repository and insert the new filter into filter list to assure the filter
   * is attached properly.
   */
  void addFilter(Filter newFilter, boolean ignoreStatus) throws DataAccessException {
  	// Continues the source's stored sequence numbers. The query returns the existing numbers, the
  	// value of its final row is kept, and each new condition takes the next number. If the stored
  	// rows end at 3, two new conditions get 4 and 5; with no stored rows, numbering starts at 1.
  	// Conditions are rewritten exactly as in setFilter.
  	final String methodName = "addFilter(Filter newFilter, boolean ignoreStatus)";
  	if (WCCConst.isTraceEnabled()) {
  		WCCConst.entryTraceOnly(className, methodName, "starts to add filter to source " + name);
  	}

  	try {
  		int seqNo = 0;
  		ParaType[] hvType = {ParaType.INTEGER};
  		Object[] hvData = {new Integer(id)};
  		// Only the first column of each row is read, and each row overwrites the previous one, so
  		// the order of the rows decides which value is used.
  		ResultSet rs = executor.executeQuery(1106, hvType, hvData);
  		while (rs.next()) {
  			seqNo = rs.getInt(1);
  		}
  		rs.close();

  		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
  			WCCConst.infoLogTrace(className, methodName, "add the next filter: " + seqNo
  					+ "for source " + name);
  		}

  		List condList = newFilter.getConditions();
  		Timestamp startTime = WCCConst.getCurrentTimestamp(getWorkload().getConnection());
  		Iterator itr = condList.iterator();
  		Condition curCond = null;
  		if (itr.hasNext())
  			curCond = (Condition) itr.next();

  		ParaType[] hvInsertType = {ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
  				ParaType.CHAR, ParaType.VARCHAR};
  		Object[] hvInsertData = new Object[5];
  		hvInsertData[0] = new Integer(getId());
  		hvInsertData[1] = new Integer(seqNo);

  		StringTokenizer st = null;
  		do {
  			seqNo++;
  			hvInsertData[1] = seqNo;

  			if (curCond != null) {
  				hvInsertData[2] = curCond.getLhs();
  				hvInsertData[3] = curCond.getOp();

  				// for cache source with string value it needs to add single quote
  				if ((SourceType.CACHE.toInt() == type) && WCCConst.isString(curCond.getLhs()))
  				{
  					if (curCond.getOp().equalsIgnoreCase("IN")) {
  						st = new StringTokenizer(curCond.getRhs(), ",");
  						hvInsertData[4] = new String("(");
  						while (st.hasMoreTokens()) {
  							String token = st.nextToken();
  							hvInsertData[4] = (String) hvInsertData[4] + "'" + token + "'";
  							if (st.hasMoreTokens())
  								hvInsertData[4] = (String) hvInsertData[4] + ", ";
  						}
  						hvInsertData[4] = (String) hvInsertData[4] + ")";
  					}
  					else
  						hvInsertData[4] = "'" + curCond.getRhs() + "'";

  					curCond.setRhs((String) hvInsertData[4]);
  				}
  				else if ((SourceType.CACHE.toInt() == type)
  						&& curCond.getOp().equalsIgnoreCase("IN")) {
  					st = new StringTokenizer(curCond.getRhs(), ",");
  					hvInsertData[4] = new String("(");
  					while (st.hasMoreTokens()) {
  						String token = st.nextToken();
  						if (curCond.getLhs().startsWith("AVG_")
  								&& (SourceType.CACHE.toInt() == type)) {
  							token += " * STAT_EXEC AND STAT_EXEC >0 ";
  							hvInsertData[2] = curCond.getLhs().substring(4);
  						}
  						hvInsertData[4] = (String) hvInsertData[4] + token;
  						if (st.hasMoreTokens())
  							hvInsertData[4] = (String) hvInsertData[4] + ", ";
  					}
  					hvInsertData[4] = (String) hvInsertData[4] + ")";

  					curCond.setRhs((String) hvInsertData[4]);
  				}
  				else if (curCond.getLhs().startsWith("AVG_")
  						&& (SourceType.CACHE.toInt() == type)) {
  					hvInsertData[4] = curCond.getRhs() + " * STAT_EXEC AND STAT_EXEC >0 ";
  					hvInsertData[2] = curCond.getLhs().substring(4);

  					curCond.setRhs((String) hvInsertData[4]);
  				}
  				else
  					hvInsertData[4] = curCond.getRhs();

  				executor.executeUpdate(3013, hvInsertType, hvInsertData);
  			}

  			if (itr.hasNext())
  				curCond = (Condition) itr.next();
  			else
  				break;
  		} while (true);

  		// The filter joins filters only after all its rows are stored; a failed insert leaves the
  		// list unchanged.
  		filters.add(newFilter);

  		Timestamp endTime = WCCConst.getCurrentTimestamp(workload.getConnection());
  		// The event is logged only on success, because every failure throws before reaching it.
  		getWorkload().addEvent(startTime, endTime, EventType.UPDATE,
  				"Add the filter to the source " + name, EventStatusType.FINISHED);

  	}
  	catch (ConnectionFailException cfe) {
  		if (WCCConst.isTraceEnabled()) {
  			WCCConst.exceptionTraceOnly(cfe, className, methodName,
  					"there is no database connection");
  		}
  		throw new DataAccessException(cfe, new OSCMessage("14010101"));

  	}
  	catch (OSCSQLException sqle) {
  		if (WCCConst.isTraceEnabled()) {
  			WCCConst.exceptionTraceOnly(sqle, className, methodName,
  					"update the filter of the source " + getName() + " because of JDBC error");
  		}
  		throw new DataAccessException(sqle, new OSCMessage("14010102"));

  	}
  	catch (SQLException sqle) {
  		if (WCCConst.isTraceEnabled()) {
  			WCCConst.exceptionTraceOnly(sqle, className, methodName,
  					"update the filter of the source " + getName() + " because of JDBC error");
  		}
  		throw new DataAccessException(sqle, new OSCMessage("14010102"));

  	}

  	if (WCCConst.isTraceEnabled()) {
  		WCCConst.exitTraceOnly(className, methodName, "succeeds to add filter to source " + name);
  	}
  }

  @Override
  public List getFilters() {
  	// Every non-cache type gets IllegalArgumentException. The live list is returned, so changes
  	// made by a caller affect this source directly.
  	if (type != SourceType.CACHE.toInt()) // only CACHE source support filter
  	{
  		throw new IllegalArgumentException();
  	}

  	return filters;
  }

  /*
   * set the filter in the memory
   */
  public void setCurrrentFilter(Filter newFilter) {
  	// Changes memory only; no repository row is written. The filter is appended, so earlier
  	// filters stay in filters while filter points at the newest one.
  	filters.add(newFilter);
  	filter = newFilter;
  }

  public WorkloadImpl getWorkload() {
  	return workload;
  }

  /*
   * set the attributes that passed from the caller and store the new source and its filter.
   */
  public void setAttributes(WorkloadImpl workload, String newName, String newDesc, Filter newFilter)
  		throws DataAccessException, DuplicateNameException {
  	// Creates a new source row in the given workload and stores its filter conditions. The fields
  	// are assigned first, then the insert query returns the generated id that every condition row
  	// references. Conditions are rewritten as in setFilter, a single-condition file or category
  	// source gets a QUALIFIER row, a monitor source calls enableMonitor, and an UPDATE event tied
  	// to the new id is logged.
  	final String methodName = "setAttributes(String newName, String newDesc, Filter newFilter)";
  	if (WCCConst.isTraceEnabled()) {
  		WCCConst.entryTraceOnly(className, methodName,
  				"starts to set the attributes of the source " + name);
  	}

  	// The source type comes from the filter's type, so the filter decides both the stored type and
  	// which branch capture follows later.
  	int filterType = SourceType.getSourceType(newFilter.getType()).toInt();

  	this.workload = workload;
  	this.name = newName;
  	this.description = newDesc;
  	this.filter = newFilter;
  	this.filters.add(newFilter);
  	this.type = filterType;
  	this.queryCount = 0;
  	// Initial values for a newly created source. getStatus later replaces them with whatever the
  	// stored row holds.
  	this.status = WorkloadStatusType.DEFINED;
  	this.consolidationStatus = WorkloadStatusType.NONE;
  	this.monitorStatus = MonitorStatusType.START_PENDING;
  	this.isMonitorEnabled = true;
  	this.profileId = 0;
  	try {
  		// The static executor is the workload's shared one; only the dynamic executor is created
  		// here, and reset releases it.
  		executor = workload.getExecutor();
  		dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.workload.getConnection());

  		Timestamp startTime = WCCConst.getCurrentTimestamp(this.workload.getConnection());
  		ParaType[] hvType = {ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR};
  		Object[] hvData = new Object[4];
  		hvData[0] = new Integer(workload.getId());
  		hvData[1] = name;
  		hvData[2] = new Integer(type);
  		hvData[3] = description;

  		// Parameters are workload id, name, type and description. The first column of the first
  		// returned row becomes the id. If no row comes back, id keeps its previous value, which is
  		// 0 on a fresh object.
  		ResultSet rs = executor.executeQuery(1104, hvType,
  				hvData);
  		if (rs.next()) {
  			this.id = rs.getInt(1);
  		}
  		rs.close();
  		if (WCCConst.isTraceEnabled()) {
  			WCCConst.traceOnly(className, methodName, "The ID of the inserted source is : " + id);
  		}

  		// This is the same condition loop as in setFilter, but it runs with the freshly obtained
  		// id and without an explicit transaction.
  		List condList = newFilter.getConditions();
  		Iterator itr = condList.iterator();
  		Condition curCond = null;
  		if (itr.hasNext())
  			curCond = (Condition) itr.next();

  		ParaType[] hvInsertType = {ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
  				ParaType.CHAR, ParaType.VARCHAR};
  		Object[] hvInsertData = new Object[5];
  		hvInsertData[0] = new Integer(id);
  		StringTokenizer st = null;
  		int seqNo = 0;
  		do {
  			seqNo++;
  			hvInsertData[1] = seqNo;

  			if (curCond != null) {
  				hvInsertData[2] = curCond.getLhs();
  				hvInsertData[3] = curCond.getOp();

  				if ((SourceType.CACHE.toInt() == type) && WCCConst.isString(curCond.getLhs())) {
  					// for cache source with string value it needs to add single quote
  					if (curCond.getOp().equalsIgnoreCase("IN")) {
  						st = new StringTokenizer(curCond.getRhs(), ",");
  						hvInsertData[4] = new String("(");
  						while (st.hasMoreTokens()) {
  							String token = st.nextToken();
  							hvInsertData[4] = (String) hvInsertData[4] + "'" + token + "'";
  							if (st.hasMoreTokens())
  								hvInsertData[4] = (String) hvInsertData[4] + ", ";
  						}
  						hvInsertData[4] = (String) hvInsertData[4] + ")";
  					}
  					else
  						hvInsertData[4] = "'" + curCond.getRhs() + "'";

  					curCond.setRhs((String) hvInsertData[4]);
  				}
  				else if ((SourceType.CACHE.toInt() == type)
  						&& curCond.getOp().equalsIgnoreCase("IN")) {
  					st = new StringTokenizer(curCond.getRhs(), ",");
  					hvInsertData[4] = new String("(");
  					while (st.hasMoreTokens()) {
  						String token = st.nextToken();
  						if (curCond.getLhs().startsWith("AVG_")
  								&& (SourceType.CACHE.toInt() == type))
  						{
  							token += " * STAT_EXEC AND STAT_EXEC >0 ";
  							hvInsertData[2] = curCond.getLhs().substring(4);
  						}

  						hvInsertData[4] = (String) hvInsertData[4] + token;
  						if (st.hasMoreTokens())
  							hvInsertData[4] = (String) hvInsertData[4] + ", ";
  					}
  					hvInsertData[4] = (String) hvInsertData[4] + ")";

  					curCond.setRhs((String) hvInsertData[4]);
  				}
  				else if (curCond.getLhs().startsWith("AVG_")
  						&& (SourceType.CACHE.toInt() == type)) {
  					hvInsertData[4] = curCond.getRhs() + " * STAT_EXEC AND STAT_EXEC >0 ";
  					hvInsertData[2] = curCond.getLhs().substring(4);

  					curCond.setRhs((String) hvInsertData[4]);
  				}
  				else
  					hvInsertData[4] = curCond.getRhs();

  				executor.executeUpdate(3013, hvInsertType, hvInsertData);
  			}
  			if (itr.hasNext())
  				curCond = (Condition) itr.next();
  			else
  				break;
  		} while (true);

  		// a single-condition file directory or category source also gets the current schema as qualifier
  		if ((getType() == SourceType.FILEDIR || getType() == SourceType.CATEGORY)
  				&& newFilter.getConditions().size() == 1) {
  			String qualifier = WCCConst.getCurrentSchema(this.workload.getConnection());
  			hvInsertData[2] = "QUALIFIER";
  			hvInsertData[3] = "=";
  			hvInsertData[4] = qualifier;
  			executor.executeUpdate(3013, hvInsertType, hvInsertData);
  			newFilter.getConditions().add(new Condition("QUALIFIER", "=", qualifier));
  		}

  		// Only the monitor type calls enableMonitor. A failure is traced and creation continues.
  		// In this class enableMonitor has an empty body.
  		if (getType() == SourceType.MONITOR) {
  			try {
  				enableMonitor();
  			}
  			catch (DSOEException e) {
  				if (WCCConst.isTraceEnabled()) {
  					WCCConst.exceptionTraceOnly(e, className, methodName,
  							"Failed to enable monitor.");
  				}
  			}
  		}

  		Timestamp endTime = WCCConst.getCurrentTimestamp(this.workload.getConnection());
  		// This addEvent overload also receives the new source id.
  		workload.addEvent(startTime, endTime, EventType.UPDATE, "Add the source " + name
  				+ " to workload " + this.workload.getName(), EventStatusType.FINISHED, this.id);

  	}
  	catch (ConnectionFailException cfe) {
  		if (WCCConst.isTraceEnabled()) {
  			WCCConst.exceptionTraceOnly(cfe, className, methodName,
  					"there is no database connection");
  		}
  		throw new DataAccessException(cfe, new OSCMessage("14010101"));
  	}
  	catch (OSCSQLException ose) {
  		if (WCCConst.isTraceEnabled()) {
  			WCCConst.exceptionTraceOnly(ose, className, methodName,
  					"failed to set the attributes for the source " + name + " because of JDBC error");
  		}
  		throw new DataAccessException(ose, new OSCMessage("14010102"));
  	}
  	catch (SQLException sqlE) {
  		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
  			WCCConst.exceptionLogTrace(sqlE, className, methodName,
  					"failed to set the attributes to the source " + name
  							+ " because of JDBC error");
  		}
  		throw new DataAccessException(sqlE, new OSCMessage("14010102"));
  	}
  	finally {
  		// Runs even when creation failed part way, always leaving DEFINED as the stored and
  		// workload status.
  		setStatus(WorkloadStatusType.DEFINED);
  	}

  	if (WCCConst.isTraceEnabled()) {
  		WCCConst.exitTraceOnly(className, methodName,
  				"Successed to set the attributes of the source " + name);
  	}

  }

  /*
   * set the attributes that retrieved directly from repository
   */
  public void setAttributes(int id, String name, String description, Filter filter, int type,
  		WorkloadImpl workload, int queryCount, WorkloadStatusType status,
  		WorkloadStatusType consolidationStatus, MonitorStatusType monitorStatus, int profileId,
  		String isMonitorEnabled) {
  	// Fills the object from values already read from the repository. No SQL runs here; only the
  	// dynamic executor is created. The filter is appended to filters, so calling this twice on one
  	// object leaves two entries.
  	final String methodName = "setAttributes(int id, String name, String description,"
  			+ "Filter filter, int type, WorkloadImpl workload, int queryCount,"
  			+ "WorkloadStatusType status, WorkloadStatusType consolidationStatus,"
  			+ "boolean profileEnabled, int profileId)";
  	if (WCCConst.isTraceEnabled()) {
  		WCCConst.entryTraceOnly(className, methodName, "starts to set attributes for source "
  				+ name);
  	}

  	this.id = id;
  	this.name = name;
  	this.description = description;
  	this.filter = filter;
  	this.filters.add(filter);
  	this.type = type;
  	this.queryCount = queryCount;
  	this.workload = workload;
  	this.status = status;
  	this.consolidationStatus = consolidationStatus;
  	this.monitorStatus = monitorStatus;
  	this.profileId = profileId;
  	// Only the exact string Y turns monitoring on; null or any other value gives false.
  	this.isMonitorEnabled = (isMonitorEnabled != null) && (isMonitorEnabled.equals("Y")) ? true
  			: false;
  	// Both executors depend on workload, so it must be non-null here.
  	executor = workload.getExecutor();
  	dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.workload.getConnection());
  	if (WCCConst.isTraceEnabled()) {
  		WCCConst.exitTraceOnly(className, methodName, "succeeds to set attributes for source "
  				+ name);
  	}

  }

  /*
   * reset the attributes and release the dynamic executor
   */
  public void reset() {

  	// Puts every field back to its empty default. workload becomes null, so database methods fail
  	// until setAttributes runs again. The shared static executor is left alone because it belongs
  	// to the workload; only the dynamic executor is released.
  	final String methodName = "reset()";
  	if (WCCConst.isTraceEnabled()) {
  		WCCConst.entryTraceOnly(className, methodName, "starts to reset the attribute in source "
  				+ name);
  	}

  	this.id = 0;
  	this.name = null;
  	this.description = null;
  	this.filter = null;
  	this.filters.clear();
  	this.type = 0;
  	this.status = WorkloadStatusType.DEFINED;
  	this.consolidationStatus = WorkloadStatusType.NONE;
  	this.monitorStatus = MonitorStatusType.START_PENDING;
  	this.isMonitorEnabled = false;
  	this.queryCount = 0;
  	this.profileId = 0;
  	this.newStatement = 0;
  	this.workload = null;
  	this.groupMembers.clear();
  	SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);

  	if (WCCConst.isTraceEnabled()) {
  		WCCConst.exitTraceOnly(className, methodName,
  				"succeeds to reset the attribute in source " + name);
  	}

  }

	/**
	 * Reads the stored statements of this source, passing the id and the two timestamps as
	 * parameters, and turns each row into an SQL object. With runtimeInfo a second query variant
	 * is used and runtime statistics are copied into attributes. Each SQL gets type-specific
	 * attributes, the common timestamps, and the source type and name.
	 */
	@Override
	public SQLCollection getStatements(boolean runtimeInfo, Timestamp startTime, Timestamp endTime) throws DataAccessException {

		String methodName = "getStatements(boolean runtimeInfo,\tTimestamp startTime, Timestamp endTime) ";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to retrieve queries captured by source: " + name);
		}

		List sqlList = new ArrayList();

		// get statements from database
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.TIMESTAMP };
		// Parameter order is the source id, then the start timestamp, then the end timestamp.
		Object[] hvData = new Object[] { new Integer(this.id), startTime, endTime };
		ResultSet rs = null;
		Clob text = null;
		String textStr = null;
		String originalQueryText = null;
		String consolidatedQueryText = null;
		String qualifier = null;
		String literals = null;
		SQL sql = null;
		try {
			if (runtimeInfo) {
				rs = executor.executeQuery(1063, hvType, hvData);
			} else {
				rs = executor.executeQuery(1062, hvType, hvData);
			}

			// convert ResultSet to SQLCollection
			while (rs.next()) {
				// get query text
				textStr = rs.getString("TEXT");
				// fall back to the CLOB query text
				if (textStr == null) {
					// TEXT is the primary column; STMT_TEXT_LONG is read only when TEXT is null.
					text = rs.getClob("STMT_TEXT_LONG");
					// Clob positions start at 1, so this reads the whole CLOB; the length is cast
					// to int.
					textStr = text.getSubString((long) 1, (int) text.length());
				}

				// Only &lt;, &gt; and &apos; are decoded, and runs of spaces become one space. For
				// example, 'SELECT   A' becomes 'SELECT A'. Spaces are collapsed before
				// getConsolidatedQueryText runs, so the marker positions it sees are already in
				// this form.
				textStr = textStr.replaceAll("&lt;", "<");
				textStr = textStr.replaceAll("&gt;", ">");
				textStr = textStr.replaceAll("[ ]+", " ");
				textStr = textStr.replaceAll("&apos;", "'");

				originalQueryText = textStr;

				// get qualifier
				qualifier = rs.getString("QUALIFIER");

				// consolidation
				literals = rs.getString("LITERALS");
				// Literals may hold &apos; too, so they are decoded the same way before being
				// spliced into the text.
				if (literals != null) {
					literals = literals.replaceAll("&apos;", "'");
				}
				

				// With no literals the stored text is used as is; otherwise the literals go back
				// into the '?' markers. getConsolidatedQueryText shows a worked example.
				if (literals == null || literals.length() == 0) {
					sql = getSQL(originalQueryText, qualifier);
				} else {
					consolidatedQueryText = getConsolidatedQueryText(originalQueryText, literals);
					sql = getSQL(consolidatedQueryText, qualifier);
				}

				

				// get query attributes
				if (type == SourceType.CACHE.toInt().intValue()) {
					setCacheAttributes(sql, rs);
				} else if (type == SourceType.QMFHPO.toInt().intValue()) {
					setQMFHPOAttributes(sql, rs);
				} else if (type == SourceType.QMF.toInt().intValue()) {
					setQMFAttributes(sql, rs);
				} else if (type == SourceType.PLAN.toInt().intValue() || type == SourceType.PACKAGE.toInt().intValue()) {
					setCatalogAttributes(sql, rs);
				} else if (type == SourceType.QUERYMONITORSTATICSQL.toInt().intValue() || type == SourceType.QUERYMONITORDYNAMICSQL.toInt().intValue()) {
					setQMAttributes(sql, rs);
				} else if (type == SourceType.APPLSRC.toInt().intValue()) {
					setAPPLSRCAttributes(sql, rs);
				} else if (type == SourceType.STAGINGTABLE_ZOS.toInt().intValue()) {
					setStagingTableAttributes(sql, rs);
				}

				// Common attributes for every type. INSTID is later used by consolidate and by
				// capture from another workload.
				sql.setAttr("INSTID", new Integer(rs.getInt("INSTID")));
				sql.setAttr("LAST_UPDATE_TS", rs.getTimestamp("LAST_UPDATE_TS"));
				sql.setAttr("LAST_EXPLAIN_TS", rs.getTimestamp("LAST_EXPLAIN_TS"));
				sql.setAttr("CACHED_TS", rs.getTimestamp("CACHED_TS"));

				// Cache and application-source types use their own runtime helpers. Every other
				// type gets the seven totals and averages here, plus STAT_EXECB when the
				// connection reports V10.
				if (runtimeInfo) {
					if (type == SourceType.CACHE.toInt().intValue()) {
						// cache sources set their runtime attributes separately
						setRuntimeAttributesForCache(sql, rs);
					} else if (type == SourceType.APPLSRC.toInt().intValue()) {
						setRuntimeAttributesForApplSrc(sql, rs);
					} else {
						// add runtime info for all other sources
						sql.setAttr("STAT_EXEC", new Integer(rs.getInt("STAT_EXEC")));
						sql.setAttr("STAT_ELAP", new Float(rs.getFloat("STAT_ELAP")));
						sql.setAttr("STAT_CPU", new Float(rs.getFloat("STAT_CPU")));
						sql.setAttr("STAT_SUS_SYNIO", new Float(rs.getFloat("STAT_SUS_SYNIO")));
						sql.setAttr("AVG_STAT_ELAP", new Float(rs.getFloat("AVG_STAT_ELAP")));
						sql.setAttr("AVG_STAT_CPU", new Float(rs.getFloat("AVG_STAT_CPU")));
						sql.setAttr("AVG_STAT_SUS_SYNIO", new Float(rs.getFloat("AVG_STAT_SUS_SYNIO")));
						
						boolean isV10 = WCCConst.isDB2V10(this.executor.getConnection());
						if (isV10)
						{
						sql.setAttr("STAT_EXECB", new Integer(rs.getInt("STAT_EXECB")));
						}
					}
				}

				// record the source type and name of the statement
				sql.setAttr("SOURCE", SourceType.getSourceType(this.type).toString());
				// SOURCE is also set by getSQL with the same value. SOURCENAME and WCC_STATEMENT
				// exist only on statements read back here.
				sql.setAttr("SOURCENAME", this.name);
				sql.setAttr("WCC_STATEMENT", "Y");

				sqlList.add(sql);
			}

			rs.close();

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to retrieve queries from source " + this.name + " because of JDBC error");
			}

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to retrieve queries from source " + this.name + " because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException sqle1) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle1, className, methodName, "fail to close the result set");
					}
				}
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to retrieve queries captured by source: " + this.name);
		}

		// Built from the complete list. An exception thrown earlier produces no partial
		// collection, because the method throws instead.
		return SQLCollectionGenerator.create(sqlList);
	}

	@Override
	public SQLCollection getStatements(boolean runtimeInfo) throws DataAccessException {
		// for default, set the period: from 0 to now
		Timestamp beginTs = new Timestamp(0);
		// Uses the epoch, new Timestamp(0), as the start and the current database time as the end,
		// covering everything stored up to now.
		Timestamp endTs = WCCConst.getCurrentTimestamp(this.workload.getConnection());

		return getStatements(runtimeInfo, beginTs, endTs);
	}

	public WorkloadStatusType getPreviousStatus() {
		return previousStatus;
	}

	public void setPreviousStatus() {
		String methodName = "setPreviousStatus()";
		try {
			// Refreshes from the database first. If the read fails, the failure is only logged and
			// the last in-memory status is recorded instead.
			getStatus();
		} catch (DataAccessException dae) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(dae, className, methodName, "fail to refresh source " + this.name + " status.");
			}
		}
		// Every mutating operation restores this value in its finally block, so it must be
		// recorded before the busy status is claimed.
		previousStatus = status;
	}

	@Override
	public WorkloadStatusType getStatus() throws DataAccessException {
		String methodName = "getStatus()";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to retrieve status of source " + this.name);
		}
		// refresh the status fields from the database
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
		// Reloads status, query count, consolidation status, monitor status, monitor flag and
		// profile id from the source row. getConsolidationStatus, getQueryCount and
		// setPreviousStatus call this to refresh. With no row the fields keep their old values;
		// with several rows the last row wins.
		Object[] hvData = new Object[] { new Integer(this.id) };

		ResultSet rs;
		try {
			rs = executor.executeQuery(1089, hvType, hvData);

			while (rs.next()) {
				status = WorkloadStatusType.getStatus(rs.getInt("STATUS"));
				queryCount = rs.getInt("QUERY_COUNT");
				consolidationStatus = WorkloadStatusType.getStatus(rs.getInt("CONSOLIDATE_STATUS"));
				monitorStatus = MonitorStatusType.getType(rs.getInt("MONITOR_STATUS"));
				isMonitorEnabled = rs.getString("MONITOR_ENABLED").equals("Y") ? true : false;
				profileId = rs.getInt("PROFILEID");
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to retrieve status for source " + this.name + " because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to retrieve status for source " + this.name + " because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve status of source " + this.name);
		}

		return status;
	}

	public boolean setStatus(WorkloadStatusType status) throws DataAccessException {
		String methodName = "setStatus(WorkloadStatusType status)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to change source status to " + status.toString() + " for source " + this.name);
		}

		boolean succeed = false;

		// update in database
		ParaType[] hvType = new ParaType[12];
		// Twelve integer parameters: the new status code, the id, and ten slots that stay 0 unless
		// the busy branch fills some of them.
		Arrays.fill(hvType, ParaType.INTEGER);
		Object[] hvData = new Object[] { status.toInt(), new Integer(this.id), new Integer(0), new Integer(0), new Integer(0), new Integer(0), new Integer(0), new Integer(0),
				new Integer(0), new Integer(0), new Integer(0), new Integer(0) };

		try {
			// DEFINED, CAPTURED and EXPLAINED are written without checking the row count; the
			// field is updated and the call reports success. The busy statuses below report
			// success only when exactly one row changes, and leave the field to be reloaded by
			// getStatus. Any other status writes nothing and returns false.
			if (status == WorkloadStatusType.DEFINED || status == WorkloadStatusType.CAPTURED || status == WorkloadStatusType.EXPLAINED) {
				executor.executeUpdate(2052, hvType, hvData);

				this.status = status;

				succeed = true;
			}
			else if (status == WorkloadStatusType.CAPTURING || status == WorkloadStatusType.CONSOLIDATING || status == WorkloadStatusType.UPDATING) {
				// pass the busy statuses to the update statement
				hvData[2] = WorkloadStatusType.UPDATING.toInt();
				// Six busy codes fill slots 2 to 7; slots 8 to 11 stay 0.
				hvData[3] = WorkloadStatusType.CAPTURING.toInt();
				hvData[4] = WorkloadStatusType.CONSOLIDATING.toInt();
				hvData[5] = WorkloadStatusType.EXPLAINING.toInt();
				hvData[6] = WorkloadStatusType.ANALYZING.toInt();
				hvData[7] = WorkloadStatusType.LOCKED.toInt();

				int updateCount = executor.executeUpdate(2052, hvType, hvData);

				if (updateCount == 1) {
					// success
					succeed = true;
				}
			}

			// set workload status if required
			if (succeed) {
				// Runs only after a successful update, so a refused busy claim leaves the workload
				// status as it was.
				workload.setStatus(status, true);
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to update status for source " + this.name + " because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to change source status to " + status.toString() + " for source " + this.name);
		}

		return succeed;
	}

	@Override
	public WorkloadStatusType getConsolidationStatus() {
		String methodName = "getConsolidationStatus()";

		// A failed refresh is logged and the last known value is returned.
		try {
			getStatus();
		} catch (DataAccessException dae) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(dae, className, methodName, "fail to refresh source " + this.name + " status.");
			}
		}

		return this.consolidationStatus;
	}

	public void setConsolidationStatus(WorkloadStatusType consolidationStatus) throws DataAccessException {
		String methodName = "setConsolidationStatus(WorkloadStatusType consolidationStatus)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to set the consolidation status of source " + this.id + " to " + consolidationStatus.toString());
		}

		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER };
		// Only the repository row changes; the field keeps its old value until getStatus next
		// reloads it.
		Object[] hvData = new Object[] { consolidationStatus.toInt(), new Integer(this.id) };
		try {
			executor.executeUpdate(2063, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to update consolidation status for source " + this.name + " because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to set the consolidation status of source " + this.id + " to " + consolidationStatus.toString());
		}
	}

	@Override
	public int getQueryCount() {
		String methodName = "getQueryCount()";

		// A failed refresh is logged and the last known count is returned instead of throwing.
		try {
			getStatus();
		} catch (DataAccessException dae) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(dae, className, methodName, "fail to retrieve the query count for source " + this.name);
			}
		}

		return queryCount;
	}

	public void setQueryCount(int queryCount) throws DataAccessException {
		String methodName = "setQueryCount(int queryCount)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to update query count for source " + this.name);
		}

		// The field changes before the write, so it holds the new value even if the update then
		// fails.
		this.queryCount = queryCount;

		// update in database
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER };
		Object[] hvData = new Object[] { new Integer(queryCount), new Integer(this.id) };
		try {
			executor.executeUpdate(2054, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to update query count because of JDBC error.");
			}
			throw dae;
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to update query count for source " + this.name);
		}
	}

	/**
	 * Only the id is bound; no count is passed from Java. capture calls this in each finally block
	 * right before getQueryCount, whose refreshed count decides between DEFINED and the previous
	 * status.
	 */
	void setInstanceCount() throws DataAccessException {
		String methodName = "setInstanceCount()";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to update the query count in source table for source " + this.id);
		}

		// update in database
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
		Object[] hvData = new Object[] { new Integer(this.id) };
		try {
			executor.executeUpdate(2055, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to update query count because of JDBC error.");
			}
			throw dae;
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to update the query count in source table for source " + this.id);
		}
	}

	/**
	 * Puts literal values back into a parameterized text. The text is split at each '?', the
	 * literals at each ':', and the i-th literal is appended after the i-th piece. The text is
	 * rebuilt only when there is exactly one more piece than literals; otherwise it comes back
	 * with just the trailing space added, and an error is logged.
	 */
	protected String getConsolidatedQueryText(String queryText, String literals) {
		String methodName = "getConsolidatedQueryText(String queryText, String literals)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to merge query text and literals");
		}

		StringBuffer originalText = new StringBuffer();

		// end the text with a space so that a trailing '?' still yields a final segment when splitting
		if (queryText.charAt(queryText.length() - 1) != ' ')
			queryText += ' ';

		// split query by '?'
		String[] consolidatedText = queryText.split("[?]");

		// split the replacing string
		String[] replaceLiterals = literals.split(":");

		// rebuild the text by replacing the '?' with corresponding parameters
		if (consolidatedText.length == replaceLiterals.length + 1) {
			// For example, 'WHERE A = ? AND B = ?' becomes 'WHERE A = ? AND B = ? ' and splits
			// into three pieces. Literals 1:'X' split into two values, so the result is 'WHERE A =
			// 1 AND B = 'X' '.
			for (int i = 0; i < consolidatedText.length - 1; i++) {
				consolidatedText[i] = consolidatedText[i] + replaceLiterals[i];
				originalText.append(consolidatedText[i]);
			}

			// append the ending text
			originalText.append(consolidatedText[consolidatedText.length - 1]);
		} else {
			// if length error, abort and use the consolidated text directly
			originalText.append(queryText);

			// Mismatch case, for example 'A = ?' (two pieces after the space is added) with
			// literals 1:2 (two values). The text keeps its markers.
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.errorLogTrace(className, methodName, "fail to construct original query because the literal values are not identical to parametr markers: " + queryText
						+ ": " + literals);
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to merge query text and literals");
		}

		return originalText.toString();
	}

	/**
	 * Creates an SQL object carrying the source type and the qualifier.
	 * 
	 * @param text
	 *            String
	 * @param qualifier
	 *            String
	 * @return SQL
	 */
	protected SQL getSQL(String text, String qualifier) {
		String methodName = "getSQL(String text, String qualifier)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to create an SQL object");

		}

		// SOURCE comes from the current type and QUALIFIER from the caller; every other attribute
		// is added later by getStatements.
		Map sqlAttr = new HashMap();

		sqlAttr.put("SOURCE",
				SourceType.getSourceType(type).toString());
		sqlAttr.put("QUALIFIER", qualifier);

		SQL sql = SQLManager.create(text, (HashMap) sqlAttr);

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to create an SQL object");
		}

		return sql;

	}

	/**
	 * This method is used for the source to set the common runtime properties
	 * to sql object.
	 * 
	 * @param sql
	 *            SQL
	 * @param rs
	 *            ResultSet
	 * @throws SQLException
	 */
	private void setRuntimeAttributesForCache(SQL sql, ResultSet rs)
			throws SQLException {

		// RUNTIME
		sql.setAttr("STAT_EXEC", new Integer(rs.getInt("STAT_EXEC")));
		// Cache runtime totals are read as stored. The per-execution averages further down are
		// also read from the result set rather than computed here.
		sql.setAttr("STAT_GPAG", new Integer(rs.getInt("STAT_GPAG")));
		sql.setAttr("STAT_SYNR", new Integer(rs.getInt("STAT_SYNR")));
		sql.setAttr("STAT_WRIT", new Integer(rs.getInt("STAT_WRIT")));
		sql.setAttr("STAT_EROW", new Integer(rs.getInt("STAT_EROW")));
		sql.setAttr("STAT_PROW", new Integer(rs.getInt("STAT_PROW")));
		sql.setAttr("STAT_SORT", new Integer(rs.getInt("STAT_SORT")));
		sql.setAttr("STAT_INDX", new Integer(rs.getInt("STAT_INDX")));
		sql.setAttr("STAT_RSCN", new Integer(rs.getInt("STAT_RSCN")));
		sql.setAttr("STAT_PGRP", new Integer(rs.getInt("STAT_PGRP")));

		sql.setAttr("STAT_ELAP", new Float(rs.getFloat("STAT_ELAP")));

		sql.setAttr("STAT_CPU", new Float(rs.getFloat("STAT_CPU")));

		sql.setAttr("STAT_SUS_SYNIO", new Float(
				rs.getFloat("STAT_SUS_SYNIO")));
		sql.setAttr("STAT_SUS_LOCK", new Float(
				rs.getFloat("STAT_SUS_LOCK")));
		sql.setAttr("STAT_SUS_SWIT", new Float(
				rs.getFloat("STAT_SUS_SWIT")));
		sql.setAttr("STAT_SUS_GLCK", new Float(
				rs.getFloat("STAT_SUS_GLCK")));
		sql.setAttr("STAT_SUS_OTHR", new Float(
				rs.getFloat("STAT_SUS_OTHR")));
		sql.setAttr("STAT_SUS_OTHW", new Float(
				rs.getFloat("STAT_SUS_OTHW")));

		sql.setAttr("STAT_RIDLIMT",
				new Integer(rs.getInt("STAT_RIDLIMT")));
		sql.setAttr("STAT_RIDSTOR",
				new Integer(rs.getInt("STAT_RIDSTOR")));

		// runtime - avg
		sql.setAttr("AVG_STAT_GPAG", new Float(
				rs.getFloat("AVG_STAT_GPAG")));

		sql.setAttr("AVG_STAT_SYNR", new Float(
				rs.getFloat("AVG_STAT_SYNR")));
		sql.setAttr("AVG_STAT_WRIT", new Float(
				rs.getFloat("AVG_STAT_WRIT")));
		sql.setAttr("AVG_STAT_EROW", new Float(
				rs.getFloat("AVG_STAT_EROW")));
		sql.setAttr("AVG_STAT_PROW", new Float(
				rs.getFloat("AVG_STAT_PROW")));
		sql.setAttr("AVG_STAT_SORT", new Float(
				rs.getFloat("AVG_STAT_SORT")));
		sql.setAttr("AVG_STAT_INDX", new Float(
				rs.getFloat("AVG_STAT_INDX")));
		sql.setAttr("AVG_STAT_RSCN", new Float(
				rs.getFloat("AVG_STAT_RSCN")));
		sql.setAttr("AVG_STAT_PGRP", new Float(
				rs.getFloat("AVG_STAT_PGRP")));

		sql.setAttr("AVG_STAT_ELAP", new Float(
				rs.getFloat("AVG_STAT_ELAP")));

		sql.setAttr("AVG_STAT_CPU",
				new Float(rs.getFloat("AVG_STAT_CPU")));

		sql.setAttr("AVG_STAT_SUS_SYNIO", new Float(
				rs.getFloat("AVG_STAT_SUS_SYNIO")));
		sql.setAttr("AVG_STAT_SUS_LOCK", new Float(
				rs.getFloat("AVG_STAT_SUS_LOCK")));
		sql.setAttr("AVG_STAT_SUS_SWIT", new Float(
				rs.getFloat("AVG_STAT_SUS_SWIT")));
		sql.setAttr("AVG_STAT_SUS_GLCK", new Float(
				rs.getFloat("AVG_STAT_SUS_GLCK")));
		sql.setAttr("AVG_STAT_SUS_OTHR", new Float(
				rs.getFloat("AVG_STAT_SUS_OTHR")));
		sql.setAttr("AVG_STAT_SUS_OTHW", new Float(
				rs.getFloat("AVG_STAT_SUS_OTHW")));

		sql.setAttr("AVG_STAT_RIDLIMT", new Float(
				rs.getFloat("AVG_STAT_RIDLIMT")));
		sql.setAttr("AVG_STAT_RIDSTOR", new Float(
				rs.getFloat("AVG_STAT_RIDSTOR")));

		// On V10 the B-suffixed counters are read as Long, and five more suspension times are
		// added.
		boolean isV10 = WCCConst.isDB2V10(executor.getConnection());
		if (isV10) {
			sql.setAttr("STAT_EXECB", new Long(
					rs.getLong("STAT_EXECB")));
			sql.setAttr("STAT_GPAGB", new Long(
					rs.getLong("STAT_GPAGB")));
			sql.setAttr("STAT_SYNRB", new Long(
					rs.getLong("STAT_SYNRB")));
			sql.setAttr("STAT_WRITB", new Long(
					rs.getLong("STAT_WRITB")));
			sql.setAttr("STAT_EROWB", new Long(
					rs.getLong("STAT_EROWB")));
			sql.setAttr("STAT_PROWB", new Long(
					rs.getLong("STAT_PROWB")));
			sql.setAttr("STAT_SORTB", new Long(
					rs.getLong("STAT_SORTB")));
			sql.setAttr("STAT_INDXB", new Long(
					rs.getLong("STAT_INDXB")));
			sql.setAttr("STAT_RSCNB", new Long(
					rs.getLong("STAT_RSCNB")));
			sql.setAttr("STAT_PGRPB", new Long(
					rs.getLong("STAT_PGRPB")));

			sql.setAttr("STAT_RIDLIMTB", new Long(
					rs.getLong("STAT_RIDLIMTB")));
			sql.setAttr("STAT_RIDSTORB", new Long(
					rs.getLong("STAT_RIDSTORB")));

			sql.setAttr("STAT_SUS_LATCH", new Float(
					rs.getFloat("STAT_SUS_LATCH")));
			sql.setAttr("STAT_SUS_PLATCH", new Float(
					rs.getFloat("STAT_SUS_PLATCH")));
			sql.setAttr("STAT_SUS_DRAIN", new Float(
					rs.getFloat("STAT_SUS_DRAIN")));
			sql.setAttr("STAT_SUS_CLAIM", new Float(
					rs.getFloat("STAT_SUS_CLAIM")));
			sql.setAttr("STAT_SUS_LOG",
					new Float(rs.getFloat("STAT_SUS_LOG")));

		}

	}

	// QMF HPO objects are read from the generic package columns of the result set.
	private void setQMFHPOAttributes(SQL sql, ResultSet rs) throws SQLException {
		// getQueryInstanceId and addQueryInstance read OBJOWNER and OBJNAME in one of their
		// branches. The values come from the generic plan and collection columns.
		sql.setAttr("OBJOWNER", rs.getString("PLANNAME"));
		sql.setAttr("OBJNAME", rs.getString("COLLID"));
		sql.setAttr("FTIMESTAMP", rs.getTimestamp("CACHED_TS"));
		sql.setAttr("LTIMESTAMP", rs.getTimestamp("LAST_UPDATE_TS"));
	}

	// QMF objects are read from the generic package columns of the result set.
	private void setQMFAttributes(SQL sql, ResultSet rs) throws SQLException {
		// OWNER, NAME, TYPE, SUBTYPE, RESTRICTED, CREATED and LAST_USED are what one branch of
		// addQueryInstance binds. LAST_USED also feeds updateLastUpdateTimestamp.
		sql.setAttr("OWNER", rs.getString("PLANNAME"));
		sql.setAttr("NAME", rs.getString("COLLID"));
		sql.setAttr("TYPE", rs.getString("PKGNAME"));
		sql.setAttr("SUBTYPE", rs.getString("VERSION"));
		sql.setAttr("RESTRICTED", rs.getString("BIND_CDATA"));
		sql.setAttr("CREATED", rs.getTimestamp("CACHED_TS"));
		sql.setAttr("LAST_USED", rs.getTimestamp("LAST_UPDATE_TS"));
	}

	/**
	 * This method is used for the source to set the common cache properties to sql object.
	 * 
	 * @param sql
	 *            SQL
	 * @param rs
	 *            ResultSet
	 * @throws SQLException
	 */
	private void setCacheAttributes(SQL sql, ResultSet rs) throws SQLException {
		// APPLICATION_CONTEXT
		sql.setAttr("PRIMAUTH", rs.getString("PRIMAUTH"));
		// Bind options are copied as raw strings; capture later maps a DEGREE of ANY to A before
		// consolidating.
		sql.setAttr("CURSQLID", rs.getString("CURSQLID"));
		sql.setAttr("BIND_ISO", rs.getString("BIND_ISO"));
		sql.setAttr("BIND_CDATA", rs.getString("BIND_CDATA"));
		sql.setAttr("BIND_DYNRL", rs.getString("BIND_DYNRL"));
		sql.setAttr("BIND_DEGRE", rs.getString("BIND_DEGRE"));
		sql.setAttr("BIND_SQLRL", rs.getString("BIND_SQLRL"));
		sql.setAttr("BIND_CHOLD", rs.getString("BIND_CHOLD"));

		// PROGRAM_NAME takes the package name of the cached statement.
		sql.setAttr("PROGRAM_NAME", rs.getString("PKGNAME"));

		// STMT_TOKEN is not read when the database is in V8 compatibility mode.
		boolean isV8CM = false;
		try {
			// If the version check fails, isV8CM stays false and STMT_TOKEN is still read.
			isV8CM = ConnectionFactory.isV8CM(executor.getConnection());
		} catch (OSCSQLException e) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(e, className, "setCacheAttributes",
						"failed to get db version");
			}
		}
		if (!isV8CM) {
			sql.setAttr("STMT_TOKEN", rs.getString("STMT_TOKEN"));
		}

		// GROUP_MEMBER and LITERAL_REPL are read only on V10.
		boolean isV10 = WCCConst.isDB2V10(executor.getConnection());
		if (isV10) {
			sql.setAttr("GROUP_MEMBER", rs.getString("GROUP_MEMBER"));

			sql.setAttr("LITERAL_REPL", rs.getString("LITERAL_REPL"));
		}

	}

	/**
	 * This method is used for the source to set the common catalog properties to sql object.
	 * 
	 * @param sql
	 *            SQL
	 * @param rs
	 *            ResultSet
	 * @throws SQLException
	 */
	private void setCatalogAttributes(SQL sql, ResultSet rs)
			throws SQLException {
		// APPLICATION_CONTEXT
		String cname = rs.getString("PLANNAME");
		// Null catalog names become empty strings, so these attributes always hold a string.
		// CREATOR is always empty and STMTNOI is always 0. PKGNAME is stored under NAME, which is
		// the key one addQueryInstance branch binds.
		String cid = rs.getString("COLLID");
		String ptype = rs.getString("PKGNAME");
		String ccdata = rs.getString("VERSION");

		sql.setAttr("STMTNOI", new Integer(0));
		sql.setAttr("CREATOR", "");
		sql.setAttr("PLNAME", cname == null ? "" : cname);
		sql.setAttr("COLLID", cid == null ? "" : cid);
		sql.setAttr("NAME", ptype == null ? "" : ptype);
		sql.setAttr("VERSION", ccdata == null ? "" : ccdata);
		sql.setAttr("SECTNOI", new Integer(rs.getInt("SECTNOI")));

	}

	private void setQMAttributes(SQL sql, ResultSet rs) throws SQLException {
		String cname = rs.getString("PLAN");
		String cid = rs.getString("COLLECTION");
		String ptype = rs.getString("PKGNAME");
		String ccdata = rs.getString("VERSION");
		String authid = rs.getString("AUTHID");
		String qualifier = rs.getString("QUALIFIER");

		// Null text columns become empty strings; numeric columns come from getShort and getInt,
		// which return 0 for SQL NULL.
		sql.setAttr("PLNAME", cname == null ? "" : cname);
		sql.setAttr("COLLID", cid == null ? "" : cid);
		sql.setAttr("PKGNAME", ptype == null ? "" : ptype);
		sql.setAttr("VERSION", ccdata == null ? "" : ccdata);
		sql.setAttr("PRIMAUTH", authid == null ? "" : authid);
		sql.setAttr("SECTNO",
				new Short(rs.getShort("SECTNO")));
		sql.setAttr("SECTNOI", new Integer(rs.getInt("SECTNOI")));
		sql.setAttr("STMTNO", new Short(rs.getShort("STMTNO")));
		sql.setAttr("STMTNOI", new Integer(rs.getInt("STMTNOI")));
		// STMT_TOKEN must hold a decimal integer string, because it is parsed with new
		// Integer(String).
		sql
				.setAttr("STMT_TOKEN", new Integer(
						(rs.getString("STMT_TOKEN"))));

		sql.setAttr("STAT_GPAG", new Integer(
				rs.getInt("GETPAGES")));
		sql.setAttr("AVG_STAT_GPAG", new Float(
				rs.getFloat("AVG_GETPAGES")));

		sql.setAttr("QUALIFIER", qualifier == null ? "" : qualifier);
	}

	private void setAPPLSRCAttributes(SQL sql, ResultSet rs)
			throws SQLException {
		String cname = rs.getString("PLNAME");
		String cid = rs.getString("COLLID");
		String ptype = rs.getString("PKGNAME");
		String authid = rs.getString("PRIMAUTH");
		String qualifier = rs.getString("QUALIFIER");

		// Same mapping as the query-monitor helper, except that the token comes from STMTID and
		// the getpage values from STAT_GPAG and AVG_STAT_GPAG.
		sql.setAttr("PLNAME", cname == null ? "" : cname);
		sql.setAttr("COLLID", cid == null ? "" : cid);
		sql.setAttr("PKGNAME", ptype == null ? "" : ptype);
		sql.setAttr("PRIMAUTH", authid == null ? "" : authid);
		sql.setAttr("SECTNO",
				new Short(rs.getShort("SECTNO")));
		sql.setAttr("SECTNOI", new Integer(rs.getInt("SECTNOI")));
		sql.setAttr("STMTNO", new Short(rs.getShort("STMTNO")));
		sql.setAttr("STMTNOI", new Integer(rs.getInt("STMTNOI")));
		// STMTID must hold a decimal integer string, because it is parsed into STMT_TOKEN with new
		// Integer(String).
		sql
				.setAttr("STMT_TOKEN", new Integer(
						(rs.getString("STMTID"))));
		sql.setAttr("STAT_GPAG", new Integer(
				rs.getInt("STAT_GPAG")));
		sql.setAttr("AVG_STAT_GPAG", new Float(
				rs.getFloat("AVG_STAT_GPAG")));
		sql.setAttr("QUALIFIER", qualifier == null ? "" : qualifier);
	}

	private void setStagingTableAttributes(SQL sql, ResultSet rs)
			throws SQLException {

		String planname = rs.getString("PLANNAME");
		String collid = rs.getString("COLLID");
		String pkgname = rs.getString("PKGNAME");
		String creator = rs.getString("PRIMAUTH");
		String ccdata = rs.getString("VERSION");

		// Several keys get the same value: PLANNAME and PLNAME from PLANNAME; PROGRAM,
		// PROGRAM_NAME and PKGNAME from PKGNAME; PRIMAUTH and CURSQLID from PRIMAUTH.
		sql.setAttr("PLANNAME", planname == null ? "" : planname);
		sql.setAttr("PLNAME", planname == null ? "" : planname);
		sql.setAttr("COLLID", collid == null ? "" : collid);
		sql.setAttr("PROGRAM", pkgname == null ? "" : pkgname);
		sql.setAttr("PROGRAM_NAME", pkgname == null ? "" : pkgname);
		sql.setAttr("PKGNAME", pkgname == null ? "" : pkgname);
		sql.setAttr("PRIMAUTH", creator == null ? "" : creator);
		sql.setAttr("CURSQLID", creator == null ? "" : creator);
		sql.setAttr("VERSION", ccdata == null ? "" : ccdata);
		sql.setAttr("SECTNO",
				new Short(rs.getShort("SECTNO")));
		sql.setAttr("SECTNOI", new Integer(rs.getInt("SECTNOI")));
		sql.setAttr("STMTNO", new Short(rs.getShort("STMTNO")));
		sql.setAttr("STMTNOI", new Integer(rs.getInt("STMTNOI")));

		sql.setAttr("STMT_TOKEN", new Integer(rs
				.getString("TEXT_TOKEN")));
		sql.setAttr("STAT_GPAG", new Integer(
				rs.getInt("STAT_GPAG")));

		// runtime information
		sql.setAttr("BIND_TIME", rs.getTimestamp("BIND_TIME"));

		// QUERYNO is stored as an autoboxed Integer, so it is 0 when the column is NULL.
		sql
				.setAttr("QUERYNO",
						rs.getInt("QUERYNO"));
		sql.setAttr("BIND_OWNER", rs.getString("BIND_OWNER"));

		sql.setAttr("BIND_EXPLAIN_OPTION", rs
				.getString("BIND_EXPLAIN_OPTION"));

		sql.setAttr("EXPANSION_REASON", rs
				.getString("EXPANSION_REASON"));

	}

	private void setRuntimeAttributesForApplSrc(SQL sql, ResultSet rs)
			throws SQLException {

		// RUNTIME
		sql.setAttr("STAT_EXEC", new Integer(
				rs.getInt("STAT_EXEC")));
		sql.setAttr("STAT_GPAG", new Integer(
				rs.getInt("STAT_GPAG")));

		sql.setAttr("STAT_ELAP", new Float(
				rs.getFloat("STAT_ELAP")));

		sql.setAttr("STAT_CPU", new Float(
				rs.getFloat("STAT_CPU")));

		// runtime - avg
		sql.setAttr("AVG_STAT_ELAP", new Float(
				rs.getFloat("AVG_STAT_ELAP")));
		sql.setAttr("AVG_STAT_CPU", new Float(
				rs.getFloat("AVG_STAT_CPU")));
		sql.setAttr("AVG_STAT_GPAG", new Float(
				rs.getFloat("AVG_STAT_GPAG")));

		// The application-source runtime set is small; on V10 only the STAT_EXECB and STAT_GPAGB
		// Long counters are added.
		boolean isV10 = WCCConst.isDB2V10(executor.getConnection());
		if (isV10) {
			sql.setAttr("STAT_EXECB", new Long(
					rs.getLong("STAT_EXECB")));
			sql.setAttr("STAT_GPAGB", new Long(
					rs.getLong("STAT_GPAGB")));
		}

	}

	/**
	 * add the SQL statement into wcc repository.
	 * 
	 * @param sql
	 *            SQL
	 * @return true: a new statement is detected. false: the statement exists
	 *         before
	 * @throws DataAccessException
	 * @throws SQLException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	boolean consolidate(SQL sql) throws DataAccessException, SQLException,
			ConnectionFailException, OSCSQLException {

		// Looks up the query text by text and qualifier. An unknown text is stored together with a
		// new instance. A known text gets its instance looked up, and a new instance is added when
		// none matches; otherwise the existing instance's timestamp and runtime values are
		// refreshed. New instances increment newStatement.
		String methodName = "consolidate(SQLCollection sqls)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to  consolidate queries in source " + this.name);
		}

		boolean newQuery = false;

		int queryTextId = 0;
		String queryText = null;
		String qualifier = null;
		int queryInstanceId = 0;

		queryText = sql.getText();
		qualifier = (String) sql.getAttr("QUALIFIER");

		// The third argument is passed as null. A returned id of 0 is treated as not found.
		queryTextId = SQLTextManager.getQueryTextId(queryText, qualifier, null,
				executor);

		if (queryTextId == 0) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.traceOnly(className, methodName, queryText
						+ " is new, add the query text and instance into wcc table.");
			}

			// New text: the text row is added, then the instance, whose insert needs STMT_TEXT_ID,
			// so the attribute is set between the two calls.
			queryTextId = SQLTextManager.addQueryText(queryText, qualifier,
					new Integer(0), executor);
			sql.setAttr("STMT_TEXT_ID", new Integer(queryTextId));
			// addQueryInstance still sees the incoming INSTID, which the workload branch uses to
			// find the source runtime row, so INSTID is overwritten only after it returns.
			queryInstanceId = addQueryInstance(sql);
			sql.setAttr("INSTID", new Integer(queryInstanceId));
			this.newStatement++;

			newQuery = true;
		} else {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.traceOnly(className, methodName, queryText
						+ " already exists, check whether the query instance exists.");
			}

			sql.setAttr("STMT_TEXT_ID", new Integer(queryTextId));
			// A result of 0 from the instance lookup means no instance of this source matches the
			// text and the type-specific keys.
			queryInstanceId = getQueryInstanceId(sql);

			if (queryInstanceId == 0) {// i.e. the query instance does not exist
				if (WCCConst.isTraceEnabled()) {
					WCCConst
							.traceOnly(className, methodName,
									"the query instance is new, add the query instance into wcc table.");
				}

				queryInstanceId = addQueryInstance(sql);
				sql.setAttr("INSTID", new Integer(queryInstanceId));
				this.newStatement++;

				// Only the branch that adds an instance to an existing text copies the estimate
				// attributes onto the new instance.
				updateEstimateExplainInfo(sql);
				newQuery = true;
			} else {
				// The incoming INSTID, taken from the SQL's origin such as a copied workload, is
				// kept as OLD_INSTID. updateLastUpdateTimestamp reads it for workload sources to
				// merge runtime totals.
				sql.setAttr("OLD_INSTID", sql.getAttr("INSTID"));
				sql.setAttr("INSTID", new Integer(queryInstanceId));

				if (WCCConst.isTraceEnabled()) {
					WCCConst.traceOnly(className, methodName,
							"the query instance already exists.");
				}

				updateLastUpdateTimestamp(sql);
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to  consolidate queries in source " + this.name);
		}
		return newQuery;
	}

    /**
     * Gets the id of the query instance in the WCC repository that matches the given query
     * for this source. The lookup statement depends on the source type.
     * 
     * @param sql the query to look up
     * @return the query instance id, or 0 if none matches
     * @throws DataAccessException if there is no connection or the lookup fails
     */
    private int getQueryInstanceId(SQL sql) throws DataAccessException {
        // Returns the last matching id, or 0 when the query finds no row.
        final String methodName = "getQueryInstanceId(SQL sql)";
        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly(className, methodName, "starts to  get query instance id");
        int queryInstanceId = 0;
        ParaType[] hvType = null;
        Object[] hvData = null;
        ResultSet rs = null; // must be initialized as null.
        try {
            // Types 1 and 2 match on the text id plus ISOLATION, DEGREE and DYNAMICRULES; 4 to 6
            // match on the text id alone; 7 and 8 add an owner attribute, OWNER or OBJOWNER, and
            // share one statement.
            switch (type) {
                case 1:
                case 2:
                    hvType = new ParaType[5];
                    hvType[0] = ParaType.INTEGER;
                    hvType[1] = ParaType.INTEGER; // stmt_text_id
                    hvType[2] = ParaType.CHAR;
                    hvType[3] = ParaType.CHAR;
                    hvType[4] = ParaType.CHAR;
                    hvData = new Object[5];
                    hvData[0] = new Integer(id);
                    hvData[1] = sql.getAttr("STMT_TEXT_ID");
                    hvData[2] = (String) sql.getAttr("ISOLATION");
                    hvData[3] = (String) sql.getAttr("DEGREE");
                    hvData[4] = (String) sql.getAttr("DYNAMICRULES");
                    rs = executor.executeQuery(1073, hvType, hvData);
                    break;
                case 4:
                case 5:
                case 6:
                    hvType = new ParaType[2];
                    hvType[0] = ParaType.INTEGER;
                    hvType[1] = ParaType.INTEGER; // stmt_text_id
                    hvData = new Object[2];
                    hvData[0] = new Integer(id);
                    hvData[1] = sql.getAttr("STMT_TEXT_ID");
                    rs = executor.executeQuery(1075, hvType, hvData);
                    break;
                case 7:
                    hvType = new ParaType[3];
                    hvType[0] = ParaType.INTEGER;
                    hvType[1] = ParaType.INTEGER; // stmt_text_id
                    hvType[2] = ParaType.VARCHAR;
                    hvData = new Object[3];
                    hvData[0] = new Integer(id);
                    hvData[1] = sql.getAttr("STMT_TEXT_ID");
                    hvData[2] = sql.getAttr("OWNER");
                    rs = executor.executeQuery(1079, hvType, hvData);
                    break;
                case 8:
                    hvType = new ParaType[3];
                    hvType[0] = ParaType.INTEGER;
                    hvType[1] = ParaType.INTEGER; // stmt_text_id
                    hvType[2] = ParaType.VARCHAR;
                    hvData = new Object[3];
                    hvData[0] = new Integer(id);
                    hvData[1] = sql.getAttr("STMT_TEXT_ID");
                    hvData[2] = sql.getAttr("OBJOWNER");
                    rs = executor.executeQuery(1079, hvType, hvData);
                    break;
            }
            // Each row overwrites the previous value, so with several matches the last id returned
            // is used.
            while (rs.next()) {
                queryInstanceId = rs.getInt(1);
            }
            rs.close();
        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");

            throw new DataAccessException(cfe, new OSCMessage("14010101"));
        } catch (OSCSQLException ose) {
            DataAccessException dae = new DataAccessException(ose, new OSCMessage(
                    "14010102"));
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(dae, className, methodName,
                        "fail to check query instance because of JDBC error.");
            throw dae;
        } catch (SQLException sqle) {
            DataAccessException dae = new DataAccessException(sqle, new OSCMessage(
                    "14010102"));
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(dae, className, methodName,
                        "fail to check query instance because of JDBC error.");
            throw dae;
        }
        if (WCCConst.isTraceEnabled())
            WCCConst.exitTraceOnly(className, methodName, new StringBuilder("succeeds to  get query instance id ")
                    .append(queryInstanceId).toString());
        return queryInstanceId;
    }

	/**
	 * add query instance to database, together with its runtime statistics
	 * 
	 * @return the id of the new query instance
	 */
	private int addQueryInstance(SQL sql)
			throws DataAccessException,
				ConnectionFailException,
				OSCSQLException,
				SQLException
	{
		// Inserts the instance and its runtime row, rethrowing database exceptions unwrapped so
		// that consolidate's callers see the original types.
		String methodName = "addQueryInstance(SQL sql)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to  add query instance");

		int queryInstanceId = 0;

		ParaType[] hvType = null;
		Object[] hvData = null;

		ResultSet rs = null;

		try
		{
			// The insert is run as a query; the first column of the returned row is taken as the
			// new instance id.
			switch (type)
			{
				case 1 :
				case 2 :
					hvType = new ParaType[13];
					hvType[0] = ParaType.INTEGER;
					hvType[1] = ParaType.INTEGER;
					hvType[2] = ParaType.INTEGER;
					hvType[3] = ParaType.VARCHAR;
					hvType[4] = ParaType.VARCHAR;

					hvType[5] = ParaType.VARCHAR;
					hvType[6] = ParaType.VARCHAR;
					hvType[7] = ParaType.INTEGER;

					hvType[8] = ParaType.CHAR;
					hvType[9] = ParaType.CHAR;
					hvType[10] = ParaType.CHAR;
					hvType[11] = ParaType.CHAR;
					hvType[12] = ParaType.VARCHAR;

					hvData = new Object[13];
					hvData[0] = new Integer(workload.getId());
					hvData[1] = new Integer(id);
					hvData[2] = sql.getAttr("STMT_TEXT_ID");
					hvData[3] = (String) sql.getAttr("PLNAME");
					hvData[4] = (String) sql.getAttr("COLLID");
					hvData[5] = (String) sql.getAttr("NAME");
					hvData[6] = (String) sql.getAttr("VERSION");
					hvData[7] = (Integer) sql.getAttr("SECTNOI");
					hvData[8] = (String) sql.getAttr("ISOLATION");
					hvData[9] = (String) sql.getAttr("DEGREE");
					hvData[10] = (String) sql.getAttr("SQLRULES");
					hvData[11] = (String) sql.getAttr("DYNAMICRULES");
					hvData[12] = (String) sql.getAttr("PATHSCHEMAS");

					// Thirteen parameters: workload id, source id, text id, plan, collection,
					// name, version, section, four bind options and PATHSCHEMAS.
					rs = executor.executeQuery(1076, hvType, hvData);
					break;
				case 4 :
				case 5 :
				case 6 :
					hvType = new ParaType[3];
					hvType[0] = ParaType.INTEGER;
					hvType[1] = ParaType.INTEGER;
					hvType[2] = ParaType.INTEGER;

					hvData = new Object[3];
					hvData[0] = new Integer(workload.getId());
					hvData[1] = new Integer(id);
					hvData[2] = sql.getAttr("STMT_TEXT_ID");

					rs = executor.executeQuery(1077, hvType, hvData);
					break;
				case 7 :
					hvType = new ParaType[10];
					hvType[0] = ParaType.INTEGER;
					hvType[1] = ParaType.INTEGER;
					hvType[2] = ParaType.INTEGER;
					hvType[3] = ParaType.VARCHAR;
					hvType[4] = ParaType.VARCHAR;

					hvType[5] = ParaType.VARCHAR;
					hvType[6] = ParaType.VARCHAR;
					hvType[7] = ParaType.CHAR;
					hvType[8] = ParaType.TIMESTAMP;
					hvType[9] = ParaType.TIMESTAMP;

					hvData = new Object[10];
					hvData[0] = new Integer(workload.getId());
					hvData[1] = new Integer(id);
					hvData[2] = sql.getAttr("STMT_TEXT_ID");
					hvData[3] = (String) sql.getAttr("OWNER");
					hvData[4] = (String) sql.getAttr("NAME");
					hvData[5] = (String) sql.getAttr("TYPE");
					hvData[6] = (String) sql.getAttr("SUBTYPE");
					hvData[7] = (String) sql.getAttr("RESTRICTED");

					// CREATED and LAST_USED are parsed with Timestamp.valueOf, so their string
					// form must match the JDBC timestamp escape format; a missing value falls back
					// to the current database time.
					if (sql.getAttr("CREATED") != null)
						hvData[8] = Timestamp.valueOf(sql.getAttr("CREATED")
								.toString());
					else
						hvData[8] = WCCConst
								.getCurrentTimestamp(workload.getConnection());
					if (sql.getAttr("LAST_USED") != null)
						hvData[9] = Timestamp.valueOf(sql.getAttr("LAST_USED")
								.toString());
					else
						hvData[9] = WCCConst
								.getCurrentTimestamp(workload.getConnection());
					rs = executor.executeQuery(1078, hvType, hvData);
					break;
				case 8 :
					hvType = new ParaType[7];
					hvType[0] = ParaType.INTEGER;
					hvType[1] = ParaType.INTEGER;
					hvType[2] = ParaType.INTEGER;
					hvType[3] = ParaType.VARCHAR;
					hvType[4] = ParaType.VARCHAR;

					hvType[5] = ParaType.TIMESTAMP;
					hvType[6] = ParaType.TIMESTAMP;

					hvData = new Object[7];
					hvData[0] = new Integer(workload.getId());
					hvData[1] = new Integer(id);
					hvData[2] = sql.getAttr("STMT_TEXT_ID");
					hvData[3] = (String) sql.getAttr("OBJOWNER");
					hvData[4] = (String) sql.getAttr("OBJNAME");

					// Date and time arrive as separate attributes. getTimestamp combines them and
					// falls back to the current time when parsing fails.
					if (sql.getAttr("FDATE") != null
							&& sql.getAttr("FTIME") != null)
					{
						hvData[5] = getTimestamp(sql.getAttr("FDATE")
								.toString(), sql.getAttr("FTIME").toString());
					}
					else
					{
						hvData[5] = WCCConst
								.getCurrentTimestamp(workload.getConnection());
					}

					if (sql.getAttr("LDATE") != null
							&& sql.getAttr("LTIME") != null)
					{
						hvData[6] = getTimestamp(sql.getAttr("LDATE")
								.toString(), sql.getAttr("LTIME").toString());
					}
					else
					{
						hvData[6] = WCCConst
								.getCurrentTimestamp(workload.getConnection());
					}
					rs = executor.executeQuery(1080, hvType, hvData);
					break;
			}
			while (rs.next())
			{
				queryInstanceId = rs.getInt(1);
			}
			rs.close();

			// Version flags decide the size of the runtime array in the workload branch.
			boolean isV10 = WCCConst.isDB2V10(executor.getConnection());
			boolean isV11 = WCCConst.isDB2V11(executor.getConnection());

			// Non-workload types insert one runtime row with an execution count of 1. Workload
			// sources instead copy the runtime row of the instance the SQL came from, found by its
			// INSTID, which consolidate has not yet replaced at this point.
			if (type != SourceType.WORKLOAD.toInt().intValue())
			{
				ParaType[] hvRuntimeType;
				hvRuntimeType = new ParaType[2];
				hvRuntimeType[0] = ParaType.INTEGER;
				hvRuntimeType[1] = ParaType.INTEGER;
				Object[] hvRuntimeData = new Object[2];
				hvRuntimeData[0] = new Integer(1);
				hvRuntimeData[1] = new Integer(queryInstanceId);

				// QMFHPO takes its execution count from RUN_CT, which must be an integer string,
				// and defaults to 1.
				if (type == SourceType.QMFHPO.toInt().intValue())
				{
					if (sql.getAttr("RUN_CT") != null)
						hvRuntimeData[0] = Integer.valueOf(sql
								.getAttr("RUN_CT").toString());
					else
						hvRuntimeData[0] = new Integer(1);
				}

				executor.executeUpdate(3011, hvRuntimeType, hvRuntimeData);
			}
			else
			{
				ParaType[] retrieveRuntimeType;
				retrieveRuntimeType = new ParaType[1];
				retrieveRuntimeType[0] = ParaType.INTEGER;
				Object[] retrieveRuntimeData = new Object[1];
				// Still the origin instance id, because consolidate assigns the new INSTID only
				// after this method returns.
				retrieveRuntimeData[0] = sql.getAttr("INSTID");

				rs = executor.executeQuery(1017, retrieveRuntimeType,
						retrieveRuntimeData);

				ParaType[] insertRuntimeType = null;
				Object[] insertRuntimeData = null;
				// The base statement has 43 parameters; V10 and V11 add 17 more (twelve Long
				// counters and five suspension times), for 60 in all.
				if (!isV10 && !isV11)
				{
					insertRuntimeType = new ParaType[43];
					insertRuntimeData = new Object[43];
				}
				else
				{
					insertRuntimeType = new ParaType[60];
					insertRuntimeData = new Object[60];
				}
				// The insert runs only when the origin instance had a runtime row; with several
				// rows, the arrays hold the last row's values.
				boolean runtimeExist = false;
				while (rs.next())
				{
					runtimeExist = true;
					int STAT_EXEC = rs.getInt("STAT_EXEC");
					// An execution count of 0 is stored as 1 and used as the divisor, so the
					// averages below never divide by zero.
					if (STAT_EXEC == 0)
					{
						STAT_EXEC = 1;
					}

					insertRuntimeType[0] = ParaType.TIMESTAMP;
					insertRuntimeData[0] = rs.getTimestamp("ENDTS");
					insertRuntimeType[1] = ParaType.INTEGER;
					insertRuntimeData[1] = new Integer(STAT_EXEC);
					insertRuntimeType[2] = ParaType.INTEGER;
					insertRuntimeData[2] = new Integer(rs.getInt("STAT_GPAG"));
					insertRuntimeType[3] = ParaType.INTEGER;
					insertRuntimeData[3] = new Integer(rs.getInt("STAT_SYNR"));
					insertRuntimeType[4] = ParaType.INTEGER;
					insertRuntimeData[4] = new Integer(rs.getInt("STAT_WRIT"));
					insertRuntimeType[5] = ParaType.INTEGER;
					insertRuntimeData[5] = new Integer(rs.getInt("STAT_EROW"));
					insertRuntimeType[6] = ParaType.INTEGER;
					insertRuntimeData[6] = new Integer(rs.getInt("STAT_PROW"));
					insertRuntimeType[7] = ParaType.INTEGER;
					insertRuntimeData[7] = new Integer(rs.getInt("STAT_SORT"));
					insertRuntimeType[8] = ParaType.INTEGER;
					insertRuntimeData[8] = new Integer(rs.getInt("STAT_INDX"));
					insertRuntimeType[9] = ParaType.INTEGER;
					insertRuntimeData[9] = new Integer(rs.getInt("STAT_RSCN"));
					insertRuntimeType[10] = ParaType.INTEGER;
					insertRuntimeData[10] = new Integer(rs.getInt("STAT_PGRP"));
					insertRuntimeType[11] = ParaType.FLOAT;
					insertRuntimeData[11] = new Float(rs.getFloat("STAT_ELAP"));
					insertRuntimeType[12] = ParaType.FLOAT;
					insertRuntimeData[12] = new Float(rs.getFloat("STAT_CPU"));
					insertRuntimeType[13] = ParaType.FLOAT;
					insertRuntimeData[13] = new Float(rs
							.getFloat("STAT_SUS_SYNIO"));
					insertRuntimeType[14] = ParaType.FLOAT;
					insertRuntimeData[14] = new Float(rs
							.getFloat("STAT_SUS_LOCK"));
					insertRuntimeType[15] = ParaType.FLOAT;
					insertRuntimeData[15] = new Float(rs
							.getFloat("STAT_SUS_SWIT"));
					insertRuntimeType[16] = ParaType.FLOAT;
					insertRuntimeData[16] = new Float(rs
							.getFloat("STAT_SUS_GLCK"));
					insertRuntimeType[17] = ParaType.FLOAT;
					insertRuntimeData[17] = new Float(rs
							.getFloat("STAT_SUS_OTHR"));
					insertRuntimeType[18] = ParaType.FLOAT;
					insertRuntimeData[18] = new Float(rs
							.getFloat("STAT_SUS_OTHW"));
					insertRuntimeType[19] = ParaType.INTEGER;
					insertRuntimeData[19] = new Integer(rs
							.getInt("STAT_RIDLIMT"));
					insertRuntimeType[20] = ParaType.INTEGER;
					insertRuntimeData[20] = new Integer(rs
							.getInt("STAT_RIDSTOR"));
					insertRuntimeType[21] = ParaType.FLOAT;
					// Averages are totals divided by executions. For example, STAT_GPAG 500 with
					// STAT_EXEC 4 gives 125.0. The divisions use float, so no fraction is lost.
					insertRuntimeData[21] = new Float(
							(float) ((Integer) insertRuntimeData[2]).intValue() / STAT_EXEC);
					insertRuntimeType[22] = ParaType.FLOAT;
					insertRuntimeData[22] = new Float(
							(float) ((Integer) insertRuntimeData[3]).intValue() / STAT_EXEC);
					insertRuntimeType[23] = ParaType.FLOAT;
					insertRuntimeData[23] = new Float(
							(float) ((Integer) insertRuntimeData[4]).intValue() / STAT_EXEC);
					insertRuntimeType[24] = ParaType.FLOAT;
					insertRuntimeData[24] = new Float(
							(float) ((Integer) insertRuntimeData[5]).intValue() / STAT_EXEC);
					insertRuntimeType[25] = ParaType.FLOAT;
					insertRuntimeData[25] = new Float(
							(float) ((Integer) insertRuntimeData[6]).intValue() / STAT_EXEC);
					insertRuntimeType[26] = ParaType.FLOAT;
					insertRuntimeData[26] = new Float(
							(float) ((Integer) insertRuntimeData[7]).intValue() / STAT_EXEC);
					insertRuntimeType[27] = ParaType.FLOAT;
					insertRuntimeData[27] = new Float(
							(float) ((Integer) insertRuntimeData[8]).intValue() / STAT_EXEC);
					insertRuntimeType[28] = ParaType.FLOAT;
					insertRuntimeData[28] = new Float(
							(float) ((Integer) insertRuntimeData[9]).intValue() / STAT_EXEC);
					insertRuntimeType[29] = ParaType.FLOAT;
					insertRuntimeData[29] = new Float(
							(float) ((Integer) insertRuntimeData[10]).intValue() / STAT_EXEC);
					insertRuntimeType[30] = ParaType.FLOAT;
					insertRuntimeData[30] = new Float(
							((Float) insertRuntimeData[11]).floatValue() / STAT_EXEC);
					insertRuntimeType[31] = ParaType.FLOAT;
					insertRuntimeData[31] = new Float(
							((Float) insertRuntimeData[12]).floatValue() / STAT_EXEC);
					insertRuntimeType[32] = ParaType.FLOAT;
					insertRuntimeData[32] = new Float(
							((Float) insertRuntimeData[13]).floatValue() / STAT_EXEC);
					insertRuntimeType[33] = ParaType.FLOAT;
					insertRuntimeData[33] = new Float(
							((Float) insertRuntimeData[14]).floatValue() / STAT_EXEC);
					insertRuntimeType[34] = ParaType.FLOAT;
					insertRuntimeData[34] = new Float(
							((Float) insertRuntimeData[15]).floatValue() / STAT_EXEC);
					insertRuntimeType[35] = ParaType.FLOAT;
					insertRuntimeData[35] = new Float(
							((Float) insertRuntimeData[16]).floatValue() / STAT_EXEC);
					insertRuntimeType[36] = ParaType.FLOAT;
					insertRuntimeData[36] = new Float(
							((Float) insertRuntimeData[17]).floatValue() / STAT_EXEC);
					insertRuntimeType[37] = ParaType.FLOAT;
					insertRuntimeData[37] = new Float(
							((Float) insertRuntimeData[18]).floatValue() / STAT_EXEC);
					insertRuntimeType[38] = ParaType.FLOAT;
					insertRuntimeData[38] = new Float(
							(float) ((Integer) insertRuntimeData[19]).intValue() / STAT_EXEC);
					insertRuntimeType[39] = ParaType.FLOAT;
					insertRuntimeData[39] = new Float(
							(float) ((Integer) insertRuntimeData[20]).intValue() / STAT_EXEC);
					insertRuntimeType[40] = ParaType.INTEGER;
					insertRuntimeData[40] = new Integer(rs
							.getInt("EXCEPTION_COUNT"));
					insertRuntimeType[41] = ParaType.INTEGER;
					insertRuntimeData[41] = new Integer(queryInstanceId);
					insertRuntimeType[42] = ParaType.TIMESTAMP;
					insertRuntimeData[42] = rs.getTimestamp("BEGINTS");

					// Extension values start right after the 43 base parameters, keeping the
					// statement's parameter order.
					int index = 43;
					if (isV10 || isV11)
					{
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs.getLong("STAT_EXECB");
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs.getLong("STAT_GPAGB");
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs.getLong("STAT_SYNRB");
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs.getLong("STAT_WRITB");
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs.getLong("STAT_EROWB");
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs.getLong("STAT_PROWB");
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs.getLong("STAT_SORTB");
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs.getLong("STAT_INDXB");
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs.getLong("STAT_RSCNB");
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs.getLong("STAT_PGRPB");
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs
								.getLong("STAT_RIDLIMTB");
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs
								.getLong("STAT_RIDSTORB");
						insertRuntimeType[index] = ParaType.FLOAT;
						insertRuntimeData[index++] = rs
								.getFloat("STAT_SUS_LATCH");
						insertRuntimeType[index] = ParaType.FLOAT;
						insertRuntimeData[index++] = rs
								.getFloat("STAT_SUS_PLATCH");
						insertRuntimeType[index] = ParaType.FLOAT;
						insertRuntimeData[index++] = rs
								.getFloat("STAT_SUS_DRAIN");
						insertRuntimeType[index] = ParaType.FLOAT;
						insertRuntimeData[index++] = rs
								.getFloat("STAT_SUS_CLAIM");
						insertRuntimeType[index] = ParaType.FLOAT;
						insertRuntimeData[index++] = rs
								.getFloat("STAT_SUS_LOG");
					}

				}
				rs.close();
				if (runtimeExist)
				{
					executor.executeUpdate(3016, insertRuntimeType,
							insertRuntimeData);
				}
			}
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			// Each handler traces and rethrows the same exception so that consolidate can pass it
			// on unchanged.
			throw cfe;
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to add query instance because of JDBC error.");
			throw ose;
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to add query instance because of JDBC error.");
			throw sqle;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to  add query instance");

		return queryInstanceId;
	}

	/**
	 * get timestamp for QMFHPO; falls back to the current timestamp when
	 * the date or time is missing or cannot be parsed
	 * 
	 * @return Timestamp
	 */
	private Timestamp getTimestamp(String date, String time)
			throws DataAccessException
	{
		Timestamp timestamp = null;
		// Either part missing means the current database time is used, without attempting to
		// parse.
		if (date == null || time == null)
		{
			timestamp = WCCConst.getCurrentTimestamp(workload.getConnection());
			return timestamp;
		}
		try
		{
			// The parts are joined with one space and parsed with Timestamp.valueOf. Any failure
			// is traced and the finally block substitutes the current database time.
			timestamp = java.sql.Timestamp.valueOf(date + " " + time);
		}
		catch (Exception e)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className,
						"get timestamp for QMFHPO",
						"the date and time is incorrect");
		}
		finally
		{
			if (timestamp == null)
				timestamp = WCCConst.getCurrentTimestamp(workload
						.getConnection());
		}

		return timestamp;
	}

	/**
	 * This method is to update last accessed timestamp.
	 * 
	 * @throws DataAccessException
	 */
	private void updateLastUpdateTimestamp(SQL sql) throws DataAccessException {
		// Refreshes an existing instance that capture found again: first its last-update time,
		// then its runtime counts. INSTID must already hold the matched instance id, which
		// consolidate sets just before this call.
		String methodName = "updateLastUpdateTimestamp(int queryInstanceId)";
		int queryInstanceId = ((java.lang.Integer) sql.getAttr("INSTID")).intValue();

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  update last_update_ts for query " + queryInstanceId);

		ParaType[] hvType = null;
		Object[] hvData = null;

		try {
			// QMF takes the time from LAST_USED and QMFHPO from LDATE and LTIME, both falling back
			// to the current database time. All other types use a one-parameter statement with
			// only the instance id.
			if (type != SourceType.QMF.toInt().intValue() && type != SourceType.QMFHPO.toInt().intValue()) {
				hvType = new ParaType[1];
				hvType[0] = ParaType.INTEGER;

				hvData = new Object[1];
				hvData[0] = new Integer(queryInstanceId);

				executor.executeUpdate(2037, hvType, hvData);
			} else if (type == SourceType.QMF.toInt().intValue()) {
				hvType = new ParaType[2];
				hvType[0] = ParaType.TIMESTAMP;
				hvType[1] = ParaType.INTEGER;

				hvData = new Object[2];
				if (sql.getAttr("LAST_USED") != null) {
					hvData[0] = java.sql.Timestamp.valueOf(sql.getAttr("LAST_USED").toString());
				} else {
					hvData[0] = WCCConst.getCurrentTimestamp(workload.getConnection());
				}
				hvData[1] = new Integer(queryInstanceId);

				executor.executeUpdate(2004, hvType, hvData);
			} else if (type == SourceType.QMFHPO.toInt().intValue()) {
				hvType = new ParaType[2];
				hvType[0] = ParaType.TIMESTAMP;
				hvType[1] = ParaType.INTEGER;

				hvData = new Object[2];
				if (sql.getAttr("LDATE") != null && sql.getAttr("LTIME") != null) {
					hvData[0] = getTimestamp(sql.getAttr("LDATE").toString(), sql.getAttr("LTIME").toString());
				} else {
					hvData[0] = WCCConst.getCurrentTimestamp(workload.getConnection());
				}
				hvData[1] = new Integer(queryInstanceId);

				executor.executeUpdate(2004, hvType, hvData);
			}

			// The default runtime parameters are a count of 1 and the instance id. QMFHPO replaces
			// the count with RUN_CT, and workload sources build a full row instead.
			ParaType[] hvRuntimeType = new ParaType[2];
			hvRuntimeType[0] = ParaType.INTEGER;
			hvRuntimeType[1] = ParaType.INTEGER;

			Object[] hvRuntimeData = new Object[2];
			hvRuntimeData[0] = new Integer(1);
			hvRuntimeData[1] = new Integer(queryInstanceId);

			if (type == SourceType.QMFHPO.toInt().intValue()) {
				if (sql.getAttr("RUN_CT") != null) {
					hvRuntimeData[0] = Integer.valueOf(sql.getAttr("RUN_CT").toString());
				} else {
					hvRuntimeData[0] = new Integer(1);
				}

				executor.executeUpdate(2069, hvRuntimeType, hvRuntimeData);
			} else if (type == SourceType.WORKLOAD.toInt().intValue()) {
				// Get the sum of runtime value
				ResultSet rs = null;
				int STAT_EXEC = 0;
				int EXCEPTION_COUNT = 0;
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

				java.sql.Timestamp BEGINTS = null;
				java.sql.Timestamp ENDTS = null;

				ParaType[] retrieveRuntimeType = new ParaType[1];
				retrieveRuntimeType[0] = ParaType.INTEGER;

				Object[] retrieveRuntimeData = new Object[1];
				// For workload sources, starts from the runtime row of OLD_INSTID, the origin
				// instance, and then adds the row of the local INSTID. BEGINTS keeps the earlier
				// and ENDTS the later of the two. If the first query finds no row, both stay null.
				retrieveRuntimeData[0] = sql.getAttr("OLD_INSTID");
				rs = executor.executeQuery(1017, retrieveRuntimeType, retrieveRuntimeData);
				while (rs.next()) {
					STAT_EXEC = rs.getInt("STAT_EXEC");
					EXCEPTION_COUNT = rs.getInt("EXCEPTION_COUNT");
					STAT_GPAG = rs.getInt("STAT_GPAG");
					STAT_SYNR = rs.getInt("STAT_SYNR");
					STAT_WRIT = rs.getInt("STAT_WRIT");
					STAT_EROW = rs.getInt("STAT_EROW");
					STAT_PROW = rs.getInt("STAT_PROW");
					STAT_SORT = rs.getInt("STAT_SORT");
					STAT_INDX = rs.getInt("STAT_INDX");
					STAT_RSCN = rs.getInt("STAT_RSCN");
					STAT_PGRP = rs.getInt("STAT_PGRP");
					STAT_ELAP = rs.getFloat("STAT_ELAP");
					STAT_CPU = rs.getFloat("STAT_CPU");
					STAT_SUS_SYNIO = rs.getFloat("STAT_SUS_SYNIO");
					STAT_SUS_LOCK = rs.getFloat("STAT_SUS_LOCK");
					STAT_SUS_SWIT = rs.getFloat("STAT_SUS_SWIT");
					STAT_SUS_GLCK = rs.getFloat("STAT_SUS_GLCK");
					STAT_SUS_OTHR = rs.getFloat("STAT_SUS_OTHR");
					STAT_SUS_OTHW = rs.getFloat("STAT_SUS_OTHW");
					STAT_RIDLIMT = rs.getInt("STAT_RIDLIMT");
					STAT_RIDSTOR = rs.getInt("STAT_RIDSTOR");
					BEGINTS = rs.getTimestamp("BEGINTS");
					ENDTS = rs.getTimestamp("ENDTS");
				}
				rs.close();

				retrieveRuntimeData[0] = sql.getAttr("INSTID");
				rs = executor.executeQuery(1017, retrieveRuntimeType, retrieveRuntimeData);
				while (rs.next()) {
					STAT_EXEC += rs.getInt("STAT_EXEC");
					EXCEPTION_COUNT += rs.getInt("EXCEPTION_COUNT");
					STAT_GPAG += rs.getInt("STAT_GPAG");
					STAT_SYNR += rs.getInt("STAT_SYNR");
					STAT_WRIT += rs.getInt("STAT_WRIT");
					STAT_EROW += rs.getInt("STAT_EROW");
					STAT_PROW += rs.getInt("STAT_PROW");
					STAT_SORT += rs.getInt("STAT_SORT");
					STAT_INDX += rs.getInt("STAT_INDX");
					STAT_RSCN += rs.getInt("STAT_RSCN");
					STAT_PGRP += rs.getInt("STAT_PGRP");
					STAT_ELAP += rs.getFloat("STAT_ELAP");
					STAT_CPU += rs.getFloat("STAT_CPU");
					STAT_SUS_SYNIO += rs.getFloat("STAT_SUS_SYNIO");
					STAT_SUS_LOCK += rs.getFloat("STAT_SUS_LOCK");
					STAT_SUS_SWIT += rs.getFloat("STAT_SUS_SWIT");
					STAT_SUS_GLCK += rs.getFloat("STAT_SUS_GLCK");
					STAT_SUS_OTHR += rs.getFloat("STAT_SUS_OTHR");
					STAT_SUS_OTHW += rs.getFloat("STAT_SUS_OTHW");
					STAT_RIDLIMT += rs.getInt("STAT_RIDLIMT");
					STAT_RIDSTOR += rs.getInt("STAT_RIDSTOR");
					// The comparisons run only when the origin row supplied a value, so a missing
					// origin row leaves both timestamps null.
					if (BEGINTS != null) {
						BEGINTS = BEGINTS.before(rs.getTimestamp("BEGINTS")) ? BEGINTS : rs.getTimestamp("BEGINTS");
					}
					if (ENDTS != null) {
						ENDTS = ENDTS.before(rs.getTimestamp("ENDTS")) ? rs.getTimestamp("ENDTS") : ENDTS;
					}
				}
				rs.close();

				// calculate the average value
				if (STAT_EXEC == 0)
					STAT_EXEC = 1;
				// Averages use the combined execution count. For example, 3 and 5 executions with
				// 200 and 600 getpages give STAT_EXEC 8 and AVG_STAT_GPAG 100.0. A combined count
				// of 0 is stored as 1.
				AVG_STAT_GPAG = (float) STAT_GPAG / STAT_EXEC;
				AVG_STAT_SYNR = (float) STAT_SYNR / STAT_EXEC;
				AVG_STAT_WRIT = (float) STAT_WRIT / STAT_EXEC;
				AVG_STAT_EROW = (float) STAT_EROW / STAT_EXEC;
				AVG_STAT_PROW = (float) STAT_PROW / STAT_EXEC;
				AVG_STAT_SORT = (float) STAT_SORT / STAT_EXEC;
				AVG_STAT_INDX = (float) STAT_INDX / STAT_EXEC;
				AVG_STAT_RSCN = (float) STAT_RSCN / STAT_EXEC;
				AVG_STAT_PGRP = (float) STAT_PGRP / STAT_EXEC;
				AVG_STAT_ELAP = (float) STAT_ELAP / STAT_EXEC;
				AVG_STAT_CPU = (float) STAT_CPU / STAT_EXEC;
				AVG_STAT_SUS_SYNIO = (float) STAT_SUS_SYNIO / STAT_EXEC;
				AVG_STAT_SUS_LOCK = (float) STAT_SUS_LOCK / STAT_EXEC;
				AVG_STAT_SUS_SWIT = (float) STAT_SUS_SWIT / STAT_EXEC;
				AVG_STAT_SUS_GLCK = (float) STAT_SUS_GLCK / STAT_EXEC;
				AVG_STAT_SUS_OTHR = (float) STAT_SUS_OTHR / STAT_EXEC;
				AVG_STAT_SUS_OTHW = (float) STAT_SUS_OTHW / STAT_EXEC;
				AVG_STAT_RIDLIMT = (float) STAT_RIDLIMT / STAT_EXEC;
				AVG_STAT_RIDSTOR = (float) STAT_RIDSTOR / STAT_EXEC;

				// Same 43-parameter layout as the base array in addQueryInstance: end time,
				// totals, averages, exception count, instance id, begin time.
				hvType = new ParaType[43];
				hvData = new Object[43];

				hvType[0] = ParaType.TIMESTAMP;
				hvData[0] = ENDTS;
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
				hvData[42] = BEGINTS;

				executor.executeUpdate(2072, hvType, hvData);

			} else
				executor.executeUpdate(2038, hvRuntimeType, hvRuntimeData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "update last_update_ts for query " + queryInstanceId + " because of JDBC error.");
			throw dae;
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "update last_update_ts for query " + queryInstanceId + " because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  update last_update_ts for query " + queryInstanceId);
	}

	/**
	 * Copies the SQL's estimate attributes onto its instance: cost category, PROCMS, PROCSU and
	 * the scan, join and sort counts. A separately obtained common executor is used and is
	 * released in the finally block. Any Throwable, including a ClassCastException from an
	 * attribute of another type, becomes DataAccessException.
	 */
	private void updateEstimateExplainInfo(SQL sql) throws DataAccessException {
		String methodName = "updateExplainInfo(SQL sql)";
		BatchStaticSQLExecutor executorCommon = null;

		ParaType[] hvType = new ParaType[] { ParaType.VARCHAR, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER };
		Object[] paraData = new Object[9];
		// Missing attributes are bound as null; the cast fails only when an attribute holds a
		// different type.
		String costCategroy = (String) sql.getAttr("COST_CATEGORY");
		Integer procms = (Integer) sql.getAttr("PROCMS");
		Integer procsu = (Integer) sql.getAttr("PROCSU");
		Integer tableScans = (Integer) sql.getAttr("NUM_RELATIONAL_SCANS");
		Integer nonmatchingIndexScans = (Integer) sql.getAttr("NUM_NONMATCHING_INDEXSCANS");
		Integer mergescanJoins = (Integer) sql.getAttr("NUM_MERGESCAN_JOINS");
		Integer hybridJoins = (Integer) sql.getAttr("NUM_HYBRID_JOINS");
		Integer sortNodes = (Integer) sql.getAttr("NUM_SORT_NODES");
		Integer instID = (Integer) sql.getAttr("INSTID");
		paraData[0] = costCategroy;
		paraData[1] = procms;
		paraData[2] = procsu;
		paraData[3] = tableScans;
		paraData[4] = nonmatchingIndexScans;
		paraData[5] = mergescanJoins;
		paraData[6] = hybridJoins;
		paraData[7] = sortNodes;
		paraData[8] = instID;

		try {
			// The common executor is cast to BatchStaticSQLExecutor for the batch call; it is
			// released even if the cast itself fails.
			executorCommon = (BatchStaticSQLExecutor) WCCConst.getCommonStaticSQLExecutor(executor.getConnection());

			executorCommon.executeBatchUpdate(2002, hvType, paraData);
		} catch (Throwable e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName, "execute update statement failed.");
			throw new DataAccessException(e, new OSCMessage("14010101"));
		} finally {
			if (executorCommon != null) {
				SQLExecutorFactory.releaseSQLExecutor(executorCommon);
			}
		}

	}

	/**
	 * CONSOLIDATE runs AccessPlanManager.consolidateAccessPlan for each instance the first query
	 * returns. REPLACE deletes access plans by instance and bind time. Any other value, including
	 * null, only toggles autocommit. Each instance is committed on its own, so a failure on one is
	 * recorded in the task and the loop continues.
	 */
	public void consolidateAccessPlan(ConsolidateAccessPlan consolidateAccessPlan, TaskImpl task) throws DataAccessException {
		String methodName = "consolidateAccessPlan(ConsolidateAccessPlan consolidateAccessPlan)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to consolidate access plan in source " + name + " and consolidation type is "
					+ consolidateAccessPlan.toString());
		}

		ResultSet rs = null;
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(id) };
		int queryInstanceId = 0;
		Timestamp bindTime = null;
		int consolidationCount = 0;

		try {
			// Autocommit is off so that each instance's work commits as one unit, and so that an
			// error in the outer query can roll back the current instance.
			workload.getConnection().setAutoCommit(false);

			// consolidate access plan
			if (consolidateAccessPlan == ConsolidateAccessPlan.CONSOLIDATE) {
				//		consolidate access plan for all instance in the source
				rs = executor.executeQuery(1081, hvType, hvData);

				int NO_FOR_REFRESH = 0;
				while (rs.next()) {
					try {
						// The counter reaches 50 on the 50th row and resets, so cancellation is
						// checked on rows 50, 100, 150 and so on. A cancel therefore takes effect
						// up to 49 rows late.
						if (++NO_FOR_REFRESH == 50) {
							NO_FOR_REFRESH = 0;
							if (task != null && task.getStatus() == EventStatusType.CANCELLING) {
								break;
							}
						}
						queryInstanceId = rs.getInt("INSTID");
						if (WCCConst.isTraceEnabled()) {
							WCCConst.traceOnly(className, methodName, "there is non consolidated access plan for statement instance " + queryInstanceId);
						}
						// Per-instance failures are caught inside the loop, so one bad instance
						// never stops the rest.
						AccessPlanManager.consolidateAccessPlan(executor, queryInstanceId, null);

						consolidationCount++;

						if (task != null) {
							// Progress is published by setting the task status from the running
							// count's string form.
							task.setStatus(EventStatusType.getStatus("" + consolidationCount), false);
						}

						// commit, if autocommit is off
						if (!workload.getConnection().getAutoCommit()) {
							// Committing per instance means earlier instances stay done even if a
							// later outer failure triggers a rollback.
							workload.getConnection().commit();
						}
					} catch (DSOEException ose) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(ose, className, methodName, "consolidate access plan for source " + name + " query " + queryInstanceId
									+ " because of JDBC error.");
						}
						if (task != null) {
							task.getExceptions().add(ose);
						}
					} catch (Exception e) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(e, className, methodName,
									"consolidate access plan for source " + name + " query " + queryInstanceId);
						}
						if (task != null) {
							task.getExceptions().add(e);
						}
					}
				}

				rs.close();
			} // replace access plan
			else if (consolidateAccessPlan == ConsolidateAccessPlan.REPLACE) {
				// REPLACE reads the instance id and the bind time from each row and deletes access
				// plans accordingly.
				rs = executor.executeQuery(1086, hvType, hvData);

				int NO_FOR_REFRESH = 0;
				while (rs.next()) {
					try {
						if (++NO_FOR_REFRESH == 50) {
							NO_FOR_REFRESH = 0;
							if (task != null && task.getStatus() == EventStatusType.CANCELLING) {
								break;
							}
						}
						queryInstanceId = rs.getInt("INSTID");
						bindTime = rs.getTimestamp("BIND_TIME");

						AccessPlanManager.deleteAccessPlanForReplaceAccessPlan(executor, queryInstanceId, bindTime);
						if (WCCConst.isTraceEnabled()) {
							WCCConst.traceOnly(className, methodName, "succeed to replace the access plan of query instance " + queryInstanceId + " to bind time "
									+ bindTime);
						}

						consolidationCount++;

						if (task != null) {
							task.setStatus(EventStatusType.getStatus("" + consolidationCount), false);
						}

						// commit, if autocommit is off
						if (!workload.getConnection().getAutoCommit()) {
							workload.getConnection().commit();
						}
					} catch (DSOEException ose) {
						if (task != null) {
							task.getExceptions().add(ose);
						}

						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(ose, className, methodName, "consolidate access plan for source " + name + " query " + queryInstanceId
									+ " because of JDBC error.");
						}
					} catch (Exception e) {
						if (task != null) {
							task.getExceptions().add(e);
						}

						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(e, className, methodName, "consolidate access plan for source " + name + " query " + queryInstanceId);
						}
					}
				}

				rs.close();
			}
		} catch (ConnectionFailException cfe) {
			// Only failures of the outer query or connection reach these handlers. They roll back
			// the uncommitted instance and leave the committed ones in place.
			try {
				// rollback, if autocommit is off
				if (!workload.getConnection().getAutoCommit()) {
					workload.getConnection().rollback();
				}
			} catch (SQLException e) {
			}
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			try {
				// rollback, if autocommit is off
				if (!workload.getConnection().getAutoCommit()) {
					workload.getConnection().rollback();
				}
			} catch (SQLException e) {
			}
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName, "consolidate access plan for source " + name + " because of JDBC error.");
			}

			throw dae;
		} catch (SQLException sqle) {
			try {
				// rollback, if autocommit is off
				if (!workload.getConnection().getAutoCommit()) {
					workload.getConnection().rollback();
				}
			} catch (SQLException e) {
			}
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName, "consolidate access plan for source " + name + " because of JDBC error.");
			}

			throw dae;
		} finally {
			// Commits any pending work and restores autocommit on every path; a failure here is
			// only traced.
			try {
				// finally commit, if autocommit is off, and restore autocommit
				if (!workload.getConnection().getAutoCommit()) {
					workload.getConnection().commit();
				}
				workload.getConnection().setAutoCommit(true);
			} catch (SQLException sqle) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(sqle, className, methodName, "rollback because of JDBC error");
				}
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to consolidate access plan in source " + name + " and consolidation type is "
					+ consolidateAccessPlan.toString());
		}
	}

	private void deleteOldStatements() throws DataAccessException {
		String methodName = "deleteOldStatements()";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to delete old statements in source: " + id);
		}

		try {
			// Access plans are deleted first, then the source's statements are removed with the
			// source id.
			AccessPlanManager.deleteAccessPlanBeforeCaptureSource(executor, id);

			ParaType[] hvType = { ParaType.INTEGER };
			Object[] hvData = { new Integer(id) };

			executor.executeUpdate(4017, hvType, hvData);

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to delete old statements because of JDBC error.");
			}

			throw dae;
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to delete old statements in source: " + id);
		}
	}

	// update query text id and literals for consolidated query instance
	void updateConsolidation(int queryInstanceId, int queryTextId, String literals) throws DataAccessException {
		// Binds the text id, then the literals, then the instance id.
		String methodName = "updateConsolidation(int queryInstanceId, int queryTextId,String literals)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to upadte the query text id and literals for consolidated query instance");
		}

		ParaType[] hvType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER };
		Object[] hvData = { new Integer(queryTextId), literals, new Integer(queryInstanceId) };

		try {
			executor.executeUpdate(2023, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {

			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to update query text id and literals because of JDBC error.");
			}

			throw dae;
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to upadte the query text id and literals for consolidated query instance");
		}
	}

	protected void updateExplainTimestamp(ArrayList<Integer> insts) throws DataAccessException {
		for (int i = 0; i < insts.size(); i++) {
			int instid = insts.get(i).intValue();
			// Instances with no explain time are skipped, so their timestamps stay unchanged.
			Timestamp explainTs = AccessPlanManager.getMaxExplainTime(executor, instid, null);
			if (explainTs != null)
				updateExplainTimestamp(instid, explainTs);

		}

	}

	/**
	 * batchData maps each owner to a flat list that capture fills three entries at a time, so the
	 * loop steps by 3. For each entry it builds a temporary SQL, asks the workload for parse info
	 * at the explain time, removes that info from the SQL and releases the SQL.
	 */
	private void getParseInfo(HashMap<String, ArrayList> batchData) {

		String methodName = "getParseInfo()";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to generate parse info after explain workload : " + workload.getName());
		}
		SQL sql = null;
		HashMap<String, Comparable> sqlAttribute = new HashMap<String, Comparable>();
		ParseInfo parseInfo = null;
		Iterator iter = batchData.keySet().iterator();
		while (iter.hasNext()) {
			String owner = (String) iter.next();
			ArrayList triples = batchData.get(owner);
			for (int i = 0; i < triples.size(); i += 3) {
				Timestamp lastExplainTs = (Timestamp) triples.get(i + 2);
				int queryno = ((Integer) triples.get(i)).intValue();
				sqlAttribute.put("QUERYNO", new Integer(queryno));
				sqlAttribute.put("INSTID", new Integer(queryno));
				sqlAttribute.put("EXPLAIN_TIME", lastExplainTs);
				sqlAttribute.put("LAST_EXPLAIN_TS", lastExplainTs);
				sqlAttribute.put("SOURCE", null);

				// The attribute map is reused across iterations; each pass overwrites the same
				// keys before creating the SQL.
				sql = SQLManager.create(null, sqlAttribute);
				if (lastExplainTs != null) {
					parseInfo = workload.getParseInfo(sql, lastExplainTs);

				}
				// parseInfo is set back to null after use, so a null explain time on the next
				// entry never reuses an earlier result.
				if (parseInfo != null) {
					sql.removeInfo(ParseInfo.class.getName(), parseInfo.getBeginTime());
					parseInfo = null;
				}
				sql.release();
				sql = null;

			}
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to generate parse info after explain workload : " + workload.getName());
		}

	}

	/**
	 * Capture SQL statements from this source
	 * 
	 * @param consolidateAccessPlan
	 * @param operStatus
	 *            To record the exception of the operation and status
	 * @param keepOldStmt
	 *            True, keep the old statements before capture new statements
	 * @return SQLCollection newly captured SQLs
	 * @throws DataAccessException
	 * @throws ResourceNotFoundException
	 * @throws InSufficientPrivilegeException
	 */
	public SQLCollection capture(ConsolidateAccessPlan consolidateAccessPlan,
			OperationStatusImpl operStatus, boolean keepOldStmt)
			throws DataAccessException, ResourceNotAvailableException,
			ResourceNotFoundException, InSufficientPrivilegeException
	{
		// Captures statements according to the filter type and returns the SQL seen, or null for
		// types without a branch. Each branch's finally block refreshes the count, sets DEFINED
		// when nothing is stored or previousStatus otherwise, writes the new statement count and
		// logs a CAPTURE event.
		String methodName = "SQLCollection capture()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(
					className,
					methodName,
					"starts to capture SQL from the source " + this.name);

		//set the default state of operation status as EventStatusType.RUNNING
		if (operStatus == null)
		{
			// A null operStatus is replaced by a local one, so capture behaves the same but the
			// caller sees no progress.
			operStatus = new OperationStatusImpl(EventStatusType.RUNNING);
		}

		setPreviousStatus();

		// The busy claim fails when the source is already busy; nothing has been captured or
		// deleted at that point.
		if (!setStatus(WorkloadStatusType.CAPTURING))
		{
			Object[] statusToken = { this.getStatus().toString() };
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(
					null, new OSCMessage(
							"14010303",
							statusToken));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(
						rnae,
						className,
						methodName,
						"source " + this.name + " is " + statusToken[0]);
			throw rnae;
		}

		/************* set event ************/
		//start capturing from the source
		newStatement = 0;
		// prepared becomes true only after the old statements are deleted and the user is read. If
		// either step throws, the finally block restores previousStatus and the exception leaves
		// capture before any branch runs.
		Timestamp startTime = null;
		User currentUser = null;
		boolean prepared = false;
		try
		{
			startTime = WCCConst.getCurrentTimestamp(this.workload
					.getConnection());

			// Clean the statement which contains old statements if any

			if (!keepOldStmt)
				deleteOldStatements();

			currentUser = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(this.workload
					.getConnection());
			prepared = true;
		}
		finally
		{
			if (!prepared)
				setStatus(previousStatus);
		}

		SQLCollection sqlCol = null;

		// The filter type chooses the branch. Every branch ends by setting operStatus to the final
		// event status.
		FilterType thisType = filter.getType();

		EventStatusType finalEventStatus = EventStatusType.FINISHED;

		// The V8 and explain-format flags stay false unless a consolidation is requested for a
		// plan, package or workload filter.
		boolean isV8 = false;
		boolean isV9formatWCC = false;//If wcc explain tables are v9 format and the code is v8, this value is true.
		HashMap isUserV9EPFormatMap = new HashMap();

		// only dynamic captures from filter PACKAGE, PLAN or WORKLOAD 
		// need these information.
		if (thisType == FilterType.PLAN || thisType == FilterType.PACKAGE
				|| thisType == FilterType.WORKLOAD)
		{
			if (consolidateAccessPlan != null
					&& consolidateAccessPlan != ConsolidateAccessPlan.NONE)
			{
				isV8 = WCCConst.isRealDB2V8(executor.getConnection());
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.infoLogTrace(className, methodName,
							"the database is version 8 " + isV8);
				if (isV8)
				{
					try
					{
						// True when getFormatWithCache reports 3 for the DB2OSC tables; a
						// TableManagerException leaves the flag false and is only logged.
						isV9formatWCC = (ExplainTableManager.getFormatWithCache(
								executor.getConnection(), "DB2OSC") == 3) ? true
								: false;
						//If wcc explain tables are v9 format and the code is v8, this value is true
						if (isV9formatWCC)
							if (WCCConst.isLogEnabled()
									|| WCCConst.isTraceEnabled())
								WCCConst.infoLogTrace(className, methodName,
										"v8 code but v9 wcc explain tables");
					}
					catch (TableManagerException tme)
					{
						if (WCCConst.isLogEnabled()
								|| WCCConst.isTraceEnabled())
							WCCConst.exceptionLogTrace(tme, className,
									methodName,
									"fail to get the version of wcc explain tables");
					}
				}
			}
		}

		// Catalog and cache style filters: SQLCollectionGenerator builds the statements straight
		// from the connection and the filter.
		if (thisType == FilterType.CACHE || thisType == FilterType.PLAN
				|| thisType == FilterType.PACKAGE || thisType == FilterType.QMF
				|| thisType == FilterType.QMFHPO)
		{
			try
			{
				sqlCol = SQLCollectionGenerator.create(
						workload.getConnection(), filter);
				SQLIterator sqlItr = sqlCol.iterator();
				SQL sql = null;
				Timestamp sqlTp = null;
				String user = null;
				HashMap<String, ArrayList> batchData = new HashMap<String, ArrayList>();
				ArrayList<Integer> insts = new ArrayList<Integer>();
				int numberOfstmt = 0;
				boolean newQuery = false;
				while (sqlItr.hasNext())
				{
					sql = sqlItr.next();
					
					// store degree "ANY" as "A"
					String str = (String) sql.getAttr("DEGREE");
					if(str!=null && str.equals("ANY")){
						sql.setAttr("DEGREE", "A");
					}
					
					// QMF statements use the current user's name as qualifier, which then takes
					// part in consolidate's text lookup.
					if ((thisType == FilterType.QMF)
							|| (thisType == FilterType.QMFHPO))
					{
						sql.setAttr("QUALIFIER", currentUser.getName());
					}
					// true means a new text or a new instance; only then are plan and package
					// statements batched for access plan copying.
					newQuery = consolidate(sql);
					
					// only dynamic captures from filter PACKAGE OR PLAN need these information
					if (thisType == FilterType.PACKAGE
							|| thisType == FilterType.PLAN)
					{
						String explain = (String) sql.getAttr("EXPLAIN");
						// If "EXPLAIN YES", need get access path immediately.
						if ("Y".equalsIgnoreCase(explain)
								&& ConsolidateAccessPlan.NONE != consolidateAccessPlan
								&& newQuery)
						{
							// Only new instances of statements bound with EXPLAIN YES, for a
							// consolidation other than NONE, are batched. Bind time and owner are
							// read when SOURCE is PLAN or PACKAGE.
							int queryNo = (Integer) sql.getAttr("QUERYNO");
							int instId = (Integer) sql.getAttr("INSTID");
							String srcType = (String) sql.getAttr("SOURCE");
							if (srcType.equalsIgnoreCase(FilterType.PLAN.toString()) //compare srcType with a constant "PLAN"
									|| srcType.equalsIgnoreCase(FilterType.PACKAGE.toString()))
							{
								sqlTp = (Timestamp) sql.getAttr("BINDTIME");
								user = (String) sql.getAttr("OWNER");
							}
							//get the format of user's explain tables
							if (!isUserV9EPFormatMap.containsKey(user))
							{
								// Each owner's explain table format is looked up once and cached
								// in isUserV9EPFormatMap for copyAccessPlan.
								boolean isV9formatUser = (ExplainTableManager
										.getFormatWithCache(executor
												.getConnection(), user) == 3) ? true
										: false;
								isUserV9EPFormatMap.put(user, isV9formatUser);
								if (WCCConst.isLogEnabled()
										|| WCCConst.isTraceEnabled())
									WCCConst.infoLogTrace(className,
											methodName, user
													+ "'s explain tables are v9 format?:"
													+ isV9formatUser);
							}

							// Each owner's list grows by three entries per statement, in this
							// order: instance id, query number, bind time. getParseInfo relies on
							// that stride.
							ArrayList triples = batchData.get(user);
							if (triples == null)
							{
								triples = new ArrayList();
								batchData.put(user, triples);
							}
							triples.add(instId);
							triples.add(queryNo);
							triples.add(sqlTp);

							insts.add(instId);
						}
					}
					// Every statement counts, new or not. Cancellation is checked after each one
					// and ends the loop early.
					numberOfstmt++;
					operStatus.setQueryCount(numberOfstmt);
					if (operStatus.isCancelled())
					{
						finalEventStatus = EventStatusType.CANCELLED;
						break;
					}
				}
				
				//Only dynamic capture uses this, so place it out of the sql iterator  
				if ((thisType == FilterType.PACKAGE || thisType == FilterType.PLAN)
						&& !batchData.isEmpty())
				{						
					// Access plans are copied first using DB2OSC. Unless ENABLE_SWTICH_SQLID is
					// set, the current user's entry is removed and the copy runs again with the
					// current user's name, followed by getParseInfo. Explain timestamps and access
					// plan consolidation then follow.
					AccessPlanManager.copyAccessPlan(dynamicExecutor, batchData, isV8, isV9formatWCC, isUserV9EPFormatMap, "DB2OSC");
					if (!DSOEConstants.ENABLE_SWTICH_SQLID)
					{
						batchData.remove(currentUser.getName());
						AccessPlanManager.copyAccessPlan(dynamicExecutor,
								batchData, isV8, isV9formatWCC, isUserV9EPFormatMap, currentUser.getName());
						if (!DSOEConstants.ENABLE_SWTICH_SQLID)
						{
							getParseInfo(batchData);
						}
					}
					updateExplainTimestamp(insts);
					consolidateAccessPlan(consolidateAccessPlan, null);
				}
				// The batch data and the collection are released before the final status is
				// chosen.
				AccessPlanManager.cleanBatchData(batchData);
				sqlCol.close();
				if (operStatus.isCancelled())
				{
					finalEventStatus = EventStatusType.CANCELLED;
				}
				else
				{
					finalEventStatus = EventStatusType.FINISHED;
				}
			}
			catch (OSCSQLException oscSqlE)
			{
				finalEventStatus = EventStatusType.ABEND;
				// -551 is the privilege error here and becomes InSufficientPrivilegeException;
				// other SQL codes become DataAccessException.
				if (oscSqlE.getSqlCode().equals("-551"))
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(
								oscSqlE,
								className,
								methodName,
								"failed to capture the source "
										+ this.name
										+ " because of the current user does not have the privilege to access catalog or explain tables");
					InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
							oscSqlE, new OSCMessage(
									"14010102"));
					operStatus.addException(ispe);
					throw ispe;
				}
				else
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(oscSqlE, className,
								methodName, "failed to capture the source "
										+ this.name + " because of JDBC error");
					DataAccessException dae = new DataAccessException(oscSqlE,
							new OSCMessage("14010102"));
					operStatus.addException(dae);
					throw dae;
				}
			}
			catch (ConnectionFailException cfe)
			{
				finalEventStatus = EventStatusType.ABEND;
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName,
							"there is no database connection");
				DataAccessException dae = new DataAccessException(cfe,
						new OSCMessage("14010101"));
				operStatus.addException(dae);
				throw dae;
			}
			catch (StaticSQLExecutorException ssee)
			{
				finalEventStatus = EventStatusType.ABEND;
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ssee, className, methodName,
							"fail to initialize a static sql executor.");
				DataAccessException dae = new DataAccessException(ssee,
						new OSCMessage(
								"14010113"));
				operStatus.addException(dae);
				throw dae;
			}
			catch (SQLException sqle)
			{
				finalEventStatus = EventStatusType.ABEND;
				// 551 means no enough privilege 
				if (sqle.getErrorCode() == -551)
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(
								sqle,
								className,
								methodName,
								"failed to capture the source "
										+ this.name
										+ " because of the current user does not have the privilege to access catalog or explain tables");
					InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
							sqle, new OSCMessage(
									"14010102"));
					operStatus.addException(ispe);
					throw ispe;
				}
				else
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className,
								methodName, "failed to capture the source "
										+ this.name + " because of JDBC error");
					DataAccessException dae = new DataAccessException(sqle,
							new OSCMessage("14010102"));
					operStatus.addException(dae);
					throw dae;
				}
			}
			catch (TableManagerException tme)
			{
				// A failure to read an owner's explain table format is recorded in operStatus but
				// not rethrown, so after the finally block capture returns normally.
				finalEventStatus = EventStatusType.ABEND;
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(tme, className, methodName,
							"fail to get the version of uesr explain tables");
				DataAccessException dae = new DataAccessException(tme,
						new OSCMessage("14010102"));
				operStatus.addException(dae);
			}
			catch (Exception e)
			{
				finalEventStatus = EventStatusType.ABEND;
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"failed to capture the source " + this.name
									+ " because of JDBC error");
				DataAccessException dae = new DataAccessException(e,
						new OSCMessage("14010102"));
				operStatus.addException(dae);
				throw dae;
			}
			finally
			{
				// The instance count is refreshed before getQueryCount reads it back, so the
				// choice between DEFINED and previousStatus uses the stored total.
				setInstanceCount();
				getWorkload().setExplainStatus(false);
				int queryCount = getQueryCount();
				// If no capture is successful, reset to DEFINED
				if (queryCount == 0)
				{
					setStatus(WorkloadStatusType.DEFINED);
				}
				// Else set to previous status, if no exception happens
				else
				{
					setStatus(previousStatus);
				}

				// The end time is taken after the status change and is used both for the
				// new-statement record and for the event.
				Timestamp endTime = WCCConst.getCurrentTimestamp(this.workload
						.getConnection());
				// New statements count
				setNewStatementNumber(endTime);

				getWorkload().addEvent(startTime, endTime, EventType.CAPTURE,
						"Capture the source " + this.name, finalEventStatus);
				operStatus.setStatus(finalEventStatus);
			}
		}
		else if (thisType == FilterType.CATEGORY)
		{
			// Category filter: the last CATEGORY condition gives the category path and the last
			// QUALIFIER gives the qualifier.
			List condList = filter.getConditions();
			Iterator iterator = condList.iterator();
			Condition cond = null;
			String path = null;
			String qualifier = null;
			List sqlList = null;
			List sqlObjList = new ArrayList();

			while (iterator.hasNext())
			{
				cond = (Condition) iterator.next();

				if (cond.getLhs().compareTo("CATEGORY") == 0)
				{
					// get category path from condition
					path = cond.getRhs();
				}
				else if (cond.getLhs().compareTo("QUALIFIER") == 0)
				{
					// get qualifier from condition
					qualifier = cond.getRhs();
				}
			}
			// cond is non-null when the filter has at least one condition. An empty filter skips
			// the capture, logs no event and only refreshes count and status.
			if (cond != null)
			{
				try
				{
					Category cate = CategoryManager.loadCategory(path);

					sqlList = cate.listStatements();
					Iterator itr = sqlList.iterator();
					CategoryElement curElement = null;
					int numberOfstmt = 0;
					while (itr.hasNext())
					{
						curElement = (CategoryElement) itr.next();
						// get sql form Category, for example, select * from table1
						// initial attr
						HashMap sqlAttr = new HashMap();
						// Category statements carry only SOURCE and QUALIFIER; consolidate needs
						// no other attribute for this type.
						sqlAttr.put("SOURCE", "CATEGORY");
						// put qualifier 
						sqlAttr.put("QUALIFIER", qualifier);
						SQL sql = SQLManager.create(
								curElement.getStatementText(), sqlAttr);
						sqlObjList.add(sql);
						// The result of consolidate is not used here; new instances are counted
						// through newStatement.
						consolidate(sql);
						numberOfstmt++;
						operStatus.setQueryCount(numberOfstmt);
						if (operStatus.isCancelled())
						{
							finalEventStatus = EventStatusType.CANCELLED;
							break;
						}
					}
					// The collection holds every statement read from the category up to a
					// cancellation, new or not.
					sqlCol = SQLCollectionGenerator.create(sqlObjList);
					
					if (operStatus.isCancelled())
					{
						finalEventStatus = EventStatusType.CANCELLED;
					}
					else
					{
						finalEventStatus = EventStatusType.FINISHED;
					}
				}
				catch (ConnectionFailException cfe)
				{
					finalEventStatus = EventStatusType.ABEND;
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(cfe, className, methodName,
								"there is no database connection");
					DataAccessException dae = new DataAccessException(cfe,
							new OSCMessage("14010101"));
					operStatus.addException(dae);
					throw dae;
				}
				catch (XMLParserFailException xmlE)
				{
					// XML parse and category-not-found failures are recorded without being
					// rethrown, so capture returns null for the collection.
					finalEventStatus = EventStatusType.ABEND;
					operStatus.addException(xmlE);
					sqlList = null;
				}
				catch (CategoryNotFoundException cateNotFoundE)
				{
					finalEventStatus = EventStatusType.ABEND;
					operStatus.addException(cateNotFoundE);
					sqlList = null;
				}
				catch (OSCSQLException oscSqlE)
				{
					finalEventStatus = EventStatusType.ABEND;
					if (oscSqlE.getSqlCode().equals("-551"))
					{
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(
									oscSqlE,
									className,
									methodName,
									"failed to capture the source "
											+ this.name
											+ " because of the current user does not have the privilege to access catalog or explain tables");
						InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
								oscSqlE, new OSCMessage(
										"14010102"));
						operStatus.addException(ispe);
						throw ispe;
					}
					else
					{
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(oscSqlE, className,
									methodName, "failed to capture the source "
											+ this.name + " because of JDBC error");
						DataAccessException dae = new DataAccessException(oscSqlE,
								new OSCMessage("14010102"));
						operStatus.addException(dae);
						throw dae;
					}
				}
				catch (SQLException sqle)
				{
					finalEventStatus = EventStatusType.ABEND;
					// 551 means no enough privilege 
					if (sqle.getErrorCode() == -551)
					{
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(
									sqle,
									className,
									methodName,
									"failed to capture the source "
											+ this.name
											+ " because of the current user does not have the privilege to access catalog or explain tables");
						InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
								sqle, new OSCMessage(
										"14010102"));
						operStatus.addException(ispe);
						throw ispe;
					}
					else
					{
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className,
									methodName, "failed to capture the source "
											+ this.name + " because of JDBC error");
						DataAccessException dae = new DataAccessException(sqle,
								new OSCMessage("14010102"));
						operStatus.addException(dae);
						throw dae;
					}
				}
				catch (Exception e)
				{
					finalEventStatus = EventStatusType.ABEND;
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, methodName,
								"failed to capture the source " + this.name
										+ " because of JDBC error");
					DataAccessException dae = new DataAccessException(e,
							new OSCMessage("14010102"));
					operStatus.addException(dae);
					throw dae;
				}
				finally
				{
					// Category and file captures mark the workload for explain; the other branches
					// clear that flag.
					setInstanceCount();
					//This workload will be explained.
					getWorkload().setExplainStatus(true);
					int queryCount = getQueryCount();
					// If no capture is successful, reset to DEFINED
					if (queryCount == 0)
					{
						setStatus(WorkloadStatusType.DEFINED);
					}
					// Else set to previous status, if no exception happens
					else
					{
						setStatus(previousStatus);
					}

					Timestamp endTime = WCCConst.getCurrentTimestamp(this.workload
							.getConnection());
					// New statements count
					setNewStatementNumber(endTime);

					getWorkload().addEvent(startTime, endTime, EventType.CAPTURE,
							"Captured the source.", finalEventStatus);
					operStatus.setStatus(finalEventStatus);
				}
			}
			else
			{
				// No conditions: only count and status are refreshed, and no event or
				// new-statement record is written.
				setInstanceCount();
				setStatus(getQueryCount() == 0 ? WorkloadStatusType.DEFINED : previousStatus);
			}
		}
		else if (thisType == FilterType.FILEDIR)
		{
			try
			{
				// File filter conditions: PATH gives a file or directory, QUALIFIER the qualifier,
				// and CHARSET the encoding, with null meaning the platform default.
				List condList = filter.getConditions();
				Iterator iterator = condList.iterator();
				Condition cond = null;
				String path = null;
				String qualifier = null;
				String charset = null;
				while (iterator.hasNext())
				{
					cond = (Condition) iterator.next();

					if (cond.getLhs().compareTo("PATH") == 0)
					{
						// get path from condition. for example, 'c:\abc'
						path = cond.getRhs();
					}
					else if (cond.getLhs().compareTo("QUALIFIER") == 0)
					{
						qualifier = cond.getRhs();
					}
					else if (cond.getLhs().compareTo("CHARSET") == 0)
					{
						charset = cond.getRhs();
					}
				}
				// ResourceNotFoundException from reading the files is rethrown with the event set
				// to ABEND.
				List sqlList = getSQLFromFile(path, charset);
				List sqlObjList = new ArrayList();
				Iterator itr = sqlList.iterator();
				String curSql = "";
				int numberOfstmt = 0;
				while (itr.hasNext())
				{
					curSql = (String) itr.next();
					//initial attr
					HashMap sqlAttr = new HashMap();
					// Like category statements, file statements carry only SOURCE and QUALIFIER.
					sqlAttr.put("SOURCE", "FILEDIR");
					//put qualifier
					sqlAttr.put("QUALIFIER", qualifier);
					SQL sql = SQLManager.create(curSql, sqlAttr);
					sqlObjList.add(sql);
					consolidate(sql);
					numberOfstmt++;
					operStatus.setQueryCount(numberOfstmt);
					if (operStatus.isCancelled())
					{
						finalEventStatus = EventStatusType.CANCELLED;
						break;
					}
				}
				sqlCol = SQLCollectionGenerator.create(sqlObjList);
				if (operStatus.isCancelled())
				{
					finalEventStatus = EventStatusType.CANCELLED;
				}
				else
				{
					finalEventStatus = EventStatusType.FINISHED;
				}
			}
			catch (ResourceNotFoundException rnfe)
			{
				finalEventStatus = EventStatusType.ABEND;
				operStatus.addException(rnfe);
				throw rnfe;
			}
			catch (ConnectionFailException cfe)
			{
				finalEventStatus = EventStatusType.ABEND;
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName,
							"there is no database connection");
				DataAccessException dae = new DataAccessException(cfe,
						new OSCMessage("14010101"));
				operStatus.addException(dae);
				throw dae;
			}
			catch (OSCSQLException oscSqlE)
			{
				finalEventStatus = EventStatusType.ABEND;
				if (oscSqlE.getSqlCode().equals("-551"))
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(
								oscSqlE,
								className,
								methodName,
								"failed to capture the source "
										+ this.name
										+ " because of the current user does not have the privilege to access catalog or explain tables");
					InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
							oscSqlE, new OSCMessage(
									"14010102"));
					operStatus.addException(ispe);
					throw ispe;
				}
				else
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(oscSqlE, className,
								methodName, "failed to capture the source "
										+ this.name + " because of JDBC error");
					DataAccessException dae = new DataAccessException(oscSqlE,
							new OSCMessage("14010102"));
					operStatus.addException(dae);
					throw dae;
				}
			}
			catch (SQLException sqle)
			{
				finalEventStatus = EventStatusType.ABEND;
				// 551 means no enough privilege 
				if (sqle.getErrorCode() == -551)
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(
								sqle,
								className,
								methodName,
								"failed to capture the source "
										+ this.name
										+ " because of the current user does not have the privilege to access catalog or explain tables");
					InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
							sqle, new OSCMessage(
									"14010102"));
					operStatus.addException(ispe);
					throw ispe;
				}
				else
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className,
								methodName, "failed to capture the source "
										+ this.name + " because of JDBC error");
					DataAccessException dae = new DataAccessException(sqle,
							new OSCMessage("14010102"));
					operStatus.addException(dae);
					throw dae;
				}
			}
			catch (Exception e)
			{
				finalEventStatus = EventStatusType.ABEND;
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"failed to capture the source " + this.name
									+ " because of JDBC error");
				DataAccessException dae = new DataAccessException(e,
						new OSCMessage("14010102"));
				operStatus.addException(dae);
				throw dae;
			}
			finally
			{
				setInstanceCount();
				//This workload will be explained.
				getWorkload().setExplainStatus(true);
				int queryCount = getQueryCount();
				// If no capture is successful, reset to DEFINED
				if (queryCount == 0)
				{
					setStatus(WorkloadStatusType.DEFINED);
				}
				// Else set to previous status, if no exception happens
				else
				{
					setStatus(previousStatus);
				}

				Timestamp endTime = WCCConst.getCurrentTimestamp(this.workload
						.getConnection());
				// New statements count
				setNewStatementNumber(endTime);

				getWorkload().addEvent(
						startTime,
						endTime,
						EventType.CAPTURE,
						"Captured the source " + this.name,
						finalEventStatus);
				operStatus.setStatus(finalEventStatus);
			}
		}
		else if (thisType == FilterType.WORKLOAD)
		{
			//Get filter conditions, and the NAME is the copied workload name 
			List condList = new ArrayList(filter.getConditions());
			// The conditions are copied so that removing the NAME condition leaves the filter
			// unchanged. NAME names the workload to copy from; the remaining conditions filter its
			// statements.
			Iterator condItr = condList.iterator();
			Condition curCond = null;
			String wldName = "";
			List gotSqlList = new ArrayList();

			while (condItr.hasNext())
			{
				curCond = (Condition) condItr.next();
				if (curCond.getLhs().equalsIgnoreCase("NAME"))
				{
					wldName = curCond.getRhs();
					break;
				}
			}

			Connection newCon = null;
			// The loop stops at the first NAME condition; only that condition is removed. Without
			// one, wldName stays the empty string.
			if (curCond != null && curCond.getLhs().equalsIgnoreCase("NAME"))
			{
				condList.remove(curCond);
			}
			try
			{
				//Create the copied workload
				WorkloadImpl wld = (WorkloadImpl) WorkloadGenerator.generate(
						workload.getConnection(), wldName, true);

				SQLCollection gotSqlCol;
				// A cloned connection reads the other workload's statements and explain data and
				// is released in the finally block.
				newCon = ConnectionFactory
						.cloneConnection(workload.getConnection());
				// With no remaining conditions all statements are read; otherwise the conditions
				// are passed as filters.
				if (condList.isEmpty())
				{
					gotSqlCol = wld.getStatements(newCon);
				}
				else
				{
					//Get sql collection from the copied workload by filters
					gotSqlCol = wld.getStatements(newCon, condList, null, 0);
				}

				//Capture the gotSqlCol into this workload
				SQLIterator sqlItr = gotSqlCol.iterator();
				SQL curSql = null;
				int numberOfstmt = 0;

				Map instIDMap = new HashMap();
				while (sqlItr.hasNext())
				{
					curSql = (SQL) sqlItr.next();
					// skip statements that could not be read
					if (curSql == null)
					{
						continue;
					}
					// INSTID holds the origin instance before consolidate and the local instance
					// afterwards. Only pairs whose ids differ go into the map, but the access plan
					// is copied for every statement.
					int oldInstId = (Integer) curSql
							.getAttr("INSTID");
					consolidate(curSql);
					//Get capture instance by the captured unique SQL
					int instId = (Integer) curSql
							.getAttr("INSTID");
					if (oldInstId != instId)
					{
						instIDMap.put(oldInstId, instId);
					}
					AccessPlanManager
							.copyAccessPlanForCaptureSQLsFromWorkload(oldInstId,
									instId, isV8, dynamicExecutor, isV9formatWCC);
					// The origin's last explain time is carried over to the local instance when
					// present.
					if (curSql.getAttr("LAST_EXPLAIN_TS") != null)
					{
						updateExplainTimestamp(
								instId,
								(Timestamp) curSql
										.getAttr("LAST_EXPLAIN_TS"));
					}

					gotSqlList.add(curSql);
					numberOfstmt++;
					operStatus.setQueryCount(numberOfstmt);
					if (operStatus.isCancelled())
					{
						finalEventStatus = EventStatusType.CANCELLED;
						break;
					}
				}
				// Explain information for all changed ids is copied in one call after the loop,
				// then access plans are consolidated. With a null or NONE consolidation that call
				// only toggles autocommit.
				AccessPlanManager
						.copyExplainInfoForCaptureSQLsFromWorkload(newCon,
								instIDMap);
				instIDMap.clear();

				//Consolidate AccessPath into capture tables
				consolidateAccessPlan(consolidateAccessPlan, null);

				if (operStatus.isCancelled())
				{
					finalEventStatus = EventStatusType.CANCELLED;
				}
				else
				{
					finalEventStatus = EventStatusType.FINISHED;
				}
			}
			catch (FilterCreateFailException fe)
			{
				// A filter creation failure is recorded without being rethrown; capture then
				// returns whatever was gathered, which is an empty collection.
				finalEventStatus = EventStatusType.ABEND;
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(fe, className, methodName,
							"Failed to create the wccFilter.");
				operStatus.addException(fe);
			}
			catch (ResourceNotFoundException rnfe)
			{
				finalEventStatus = EventStatusType.ABEND;
				operStatus.addException(rnfe);
				throw rnfe;
			}
			catch (ConnectionFailException cfe)
			{
				finalEventStatus = EventStatusType.ABEND;
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName,
							"there is no database connection");
				DataAccessException dae = new DataAccessException(cfe,
						new OSCMessage("14010101"));
				operStatus.addException(dae);
				throw dae;
			}
			catch (OSCSQLException oscSqlE)
			{
				finalEventStatus = EventStatusType.ABEND;
				if (oscSqlE.getSqlCode().equals("-551"))
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(
								oscSqlE,
								className,
								methodName,
								"failed to capture the source "
										+ this.name
										+ " because of the current user does not have the privilege to access catalog or explain tables");
					InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
							oscSqlE, new OSCMessage(
									"14010102"));
					operStatus.addException(ispe);
					throw ispe;
				}
				else
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(oscSqlE, className,
								methodName, "failed to capture the source "
										+ this.name + " because of JDBC error");
					DataAccessException dae = new DataAccessException(oscSqlE,
							new OSCMessage("14010102"));
					operStatus.addException(dae);
					throw dae;
				}
			}
			catch (SQLException sqle)
			{
				finalEventStatus = EventStatusType.ABEND;
				// 551 means no enough privilege 
				if (sqle.getErrorCode() == -551)
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(
								sqle,
								className,
								methodName,
								"failed to capture the source "
										+ this.name
										+ " because of the current user does not have the privilege to access catalog or explain tables");
					InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
							sqle, new OSCMessage(
									"14010102"));
					operStatus.addException(ispe);
					throw ispe;
				}
				else
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className,
								methodName, "failed to capture the source "
										+ this.name + " because of JDBC error");
					DataAccessException dae = new DataAccessException(sqle,
							new OSCMessage("14010102"));
					operStatus.addException(dae);
					throw dae;
				}
			}

			catch (Exception e)
			{
				finalEventStatus = EventStatusType.ABEND;
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"failed to capture the source " + this.name
									+ " because of JDBC error");
				DataAccessException dae = new DataAccessException(e,
						new OSCMessage("14010102"));
				operStatus.addException(dae);
				throw dae;
			}

			finally
			{
				// The clone is released before the status work, which uses the workload's own
				// connection.
				if (newCon != null)
				{
					ConnectionFactory.releaseConnection(newCon);
				}
				setInstanceCount();
				getWorkload().setExplainStatus(false);
				int queryCount = getQueryCount();
				// If no capture is successful, reset to DEFINED
				if (queryCount == 0)
				{
					setStatus(WorkloadStatusType.DEFINED);
				}
				// Else set to previous status, if no exception happens
				else
				{
					setStatus(previousStatus);
				}

				Timestamp endTime = WCCConst.getCurrentTimestamp(this.workload
						.getConnection());
				// New statements count
				setNewStatementNumber(endTime);

				getWorkload().addEvent(startTime, endTime, EventType.CAPTURE,
						"Captured the source.", finalEventStatus);
				operStatus.setStatus(finalEventStatus);
			}
			// The collection is built from what was gathered, including partial results after a
			// cancellation.
			sqlCol = SQLCollectionGenerator.create(gotSqlList);
		}
		else
		{
			// Filter types without a capture branch refresh count and status and return null.
			setInstanceCount();
			setStatus(getQueryCount() == 0 ? WorkloadStatusType.DEFINED : previousStatus);
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to capture source: " + this.name);

		return sqlCol;
	}

  /**
   * Splits a file's text into statements at each ';'. A line whose text before '--' is blank is
   * skipped; a '--' after code stays part of the statement. A directory is read recursively, file
   * by file in listFiles order, and the results are concatenated.
   */
  private List getSQLFromFile(String fileName, String charset)
      throws ResourceNotFoundException {
    String methodName = "List getSQLFromFile(String fileName)";

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
      WCCConst.entryLogTrace(className, methodName,
          "starts to load the quries from file");
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.traceOnly(className, methodName, "File: " + fileName);
    }

    List sqlList = new ArrayList();

    // read from file, or from every file of a directory
    BufferedReader fileReader = null;

    try {
      File file = new File(fileName);
      if (!file.isDirectory()) {
        // Opened before the reader is built; if the reader cannot be built, for example for an
        // unsupported charset name, the stream is closed here.
        FileInputStream fileStream = new FileInputStream(fileName);
        try {
          fileReader = new BufferedReader(charset == null ? new InputStreamReader(fileStream)
              : new InputStreamReader(fileStream, charset));
        }
        catch (IOException openE) {
          fileStream.close();
          throw openE;
        }
        String line = fileReader.readLine();

        int idx = -1;
        int commentIdx = -1;

        // The single query.
        String curSql = "";
        while (line != null) {
          // skip lines that hold only a comment
          commentIdx = line.indexOf("--");
          // Only lines where everything before '--' is whitespace are dropped; a line with no '--'
          // always continues.
          if (commentIdx != -1) {
            if (line.substring(0, commentIdx).trim().length() == 0) {
              line = fileReader.readLine();
              continue;
            }
          }

          // every ';' ends a statement
          idx = line.indexOf(';');
          // Several ';' on one line give several statements. For 'A;B;C', A and B are added and C
          // is carried into the next line.
          while (idx != -1) {
            curSql += line.substring(0, idx);
            sqlList.add(curSql.trim());
            curSql = "";
            line = line.substring(idx + 1);
            idx = line.indexOf(';');
          }

          // Lines are joined with one space. 'SELECT A' followed by 'FROM T;' gives 'SELECT A FROM
          // T'.
          if (idx == -1) {
            curSql += line;
            curSql.trim();
            if (curSql.length() > 0) {
              curSql += " ";
            }
          }
          line = fileReader.readLine();
        }
        // Text after the last ';' becomes a final statement if it is not blank.
        if (curSql != null && curSql.trim().length() > 0) {
          sqlList.add(curSql.trim());
        }
      }
      else {
        // Each entry is read with the same charset; a subdirectory is handled by the same method.
        File[] fList = file.listFiles();
        int numberOfFiles = fList.length;
        for (int i = 0; i < numberOfFiles; i++) {
          sqlList.addAll(getSQLFromFile(fList[i].getAbsolutePath(), charset));
         
        }
      }
    }
    catch (FileNotFoundException fnfe) {
      // A missing file or any other I/O error becomes ResourceNotFoundException with the file name
      // as token, each with its own message.
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(fnfe, className,
            methodName, "The file is not found " + fileName);
      }

      String[] token = { fileName };
      throw new ResourceNotFoundException(fnfe, new OSCMessage(
          "14010901", token));
    }
    catch (IOException ioe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ioe, className,
            methodName,
            "The file is not loaded due to IO problems" + fileName);
      }

      String[] token = { fileName };
      throw new ResourceNotFoundException(ioe, new OSCMessage(
          "14010902", token));
    }
    finally {
      try {
        // Closes only the reader opened by this call; recursive calls close their own.
        if (fileReader != null) {
          fileReader.close();
        }
      }
      catch (IOException ioei) {
        if (WCCConst.isTraceEnabled()) {
          WCCConst.exceptionTraceOnly(ioei, className, methodName,
              "fail to close the buffered reader");
        }
      }
    }

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
      WCCConst.exitLogTrace(className, methodName,
          "succeeds to load the queries");
    }
    return sqlList;
  }

  /**
   * This method updates the explain timestamp field in the
   * DSN_WCC_STATEMENT_INSTANCES table.
   * 
   * @param statementInstanceId
   * @param cachedTS
   * @throws DataAccessException
   */
  public void updateExplainTimestamp(int statementInstanceId, Timestamp cachedTS)
      throws DataAccessException {
    // Runs two statements that bind the same timestamp and instance id. An -803 from either is
    // swallowed. If the first statement raises it, the second is not run.
    String methodName = "updateExplainTimestamp(int statement_instance_id, Timestamp cachedTS)";

    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to update the latest explain timestamp in the "
              + "DSN_WCC_STATEMENT_INSTANCES" + ".");
    }

    ParaType[] hvType = { ParaType.TIMESTAMP, ParaType.INTEGER };
    Object[] hvData = { cachedTS, new Integer(statementInstanceId) };
    try {
      executor.executeUpdate(2017,
          hvType, hvData);

      // update the explain timestamp value
      executor.executeUpdate(
          3012,
          hvType, hvData);
    }
    catch (ConnectionFailException cfe) {

      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(cfe, className, methodName,
            "there is no database connection");
      }

      throw new DataAccessException(cfe, new OSCMessage(
          "14010101"));
    }
    catch (OSCSQLException ose) {

      if (!ose.getSqlCode().equals("-803")) {// -803 (duplicate key) is ignored

        DataAccessException dae = new DataAccessException(ose,
            new OSCMessage("14010102"));

        if (WCCConst.isTraceEnabled()) {
          WCCConst.exceptionTraceOnly(dae, className, methodName,
              "fail to update explain timestamp because of JDBC error.");
        }
        throw dae;
      }

    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          "succeeds to update the latest explain timestamp in the "
              + "DSN_WCC_STATEMENT_INSTANCES" + ".");
    }

  }

  /**
   * Enable monitoring on this source. Does nothing here.
   */
  @Override
  public void enableMonitor() throws DataAccessException,
      InSufficientPrivilegeException {

  }

  /**
   * Disable monitoring on this source. Does nothing here.
   */
  @Override
  public void disableMonitor() throws DataAccessException,
      InSufficientPrivilegeException {
    
  }

  @Override
  public boolean isMonitorEnabled() throws DataAccessException {
    // Always returns false; the isMonitorEnabled field that getStatus and setAttributes maintain
    // is not read here.
    return false;
    
  }

  @Override
  public void setGroupMembers(List groupMemberNames) throws DataAccessException,
      ResourceNotAvailableException, InSufficientPrivilegeException {
    //no op
    
  }

  @Override
  public List getGroupMembers() {
    // Returns the live list; reset clears it.
    return groupMembers;
  }

  @Override
  public MonitorStatusType getMonitorStatus() throws DataAccessException {
    // Returns the cached field without a refresh; call getStatus first to get the stored value.
    return monitorStatus;
  }

  public int getProfileId() {
    return profileId;
  }

  public void setProfileId(int profileId) throws DataAccessException {
    String methodName = "setProfileId() ";

    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to set profile id to " + profileId + " for source " + name);
    }

    try {
      ParaType[] typeUpdate = { ParaType.INTEGER, ParaType.INTEGER };

      // Binds the profile id, then the source id. The field changes only after the update
      // succeeds.
      Object[] dataUpdate = { new Integer(profileId), new Integer(id) };

      executor.executeUpdate(2071,
          typeUpdate, dataUpdate);

      this.profileId = profileId;

    }
    catch (ConnectionFailException cfe) {

      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
        WCCConst.exceptionLogTrace(cfe, className, methodName,
            "there is no database connection");
      }

      throw new DataAccessException(cfe, new OSCMessage(
          "14010101"));
    }

    catch (OSCSQLException ose) {

      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
        WCCConst.exceptionLogTrace(ose, className, methodName,
            "failed to update profile id for source " + this.name
                + " because of JDBC error");
      }

      throw new DataAccessException(ose, new OSCMessage(
          "14010102"));
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          "succeeds to set profile id to " + profileId + " for source " + name);
    }
  }

  public StaticSQLExecutor getStaticSQLExecutor() {
    return executor;
  }

  DynamicSQLExecutor getDynamicSQLExecutor() {
    // Package-private access to the executor that capture uses for copying access plans.
    return this.dynamicExecutor;
  }

  @Override
  public CaptureStatus getLastCaptureStatus() throws DataAccessException {
    String methodName = "getLastCaptureStatus()";

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
      WCCConst.entryLogTrace(className, methodName,
          "starts to retrieve the last capture status for source " + id);
    }

    // create CaptureStatus
    CaptureStatus captureStatus = new CaptureStatusImpl();

    // A new CaptureStatusImpl is filled from the last returned row; with no row it stays as
    // constructed.
    ParaType[] hvType = { ParaType.INTEGER };
    Object[] hvData = { new Integer(this.id) };
    try {
      ResultSet rs = executor.executeQuery(
          1016,
          hvType, hvData);

      while (rs.next()) {
        ((CaptureStatusImpl) captureStatus).setNewStatementNumber(rs
            .getInt("NEW_QUERY_COUNT"));
        ((CaptureStatusImpl) captureStatus).setCaptureTimestamp(rs
            .getTimestamp("LAST_CAPTURE_TS"));
      }

      // release result set
      rs.close();
    }
    catch (DSOEException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to get the number of newly captured statements");
      }

      throw new DataAccessException(ose, new OSCMessage(
          "14010102"));
    }
    catch (SQLException sqle) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(sqle, className, methodName,
            "fail to get the number of newly captured statements");
      }

      throw new DataAccessException(sqle, new OSCMessage(
          "14010102"));
    }

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
      WCCConst.exitLogTrace(
          className,
          methodName,
          "succeeds to retrieve the last capture status for source " + id);
    }

    return captureStatus;
  }

  public void setNewStatementNumber(Timestamp captureTime)
      throws DataAccessException {
    String methodName = "setNewStatementNumber(int number)";

    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to set newly captured statements in source " + id + " to "
              + this.newStatement);
    }

    // update table
    ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP,
        ParaType.INTEGER };
    // Binds the count collected during capture, the capture end time and the id. capture calls
    // this in each finally block, so a failed capture still records its count.
    Object[] hvData = { new Integer(this.newStatement), captureTime,
        new Integer(this.id) };

    try {
      executor.executeUpdate(
          2082,
          hvType, hvData);
    }
    catch (DSOEException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to set the number of newly captured statements");
      }

      throw new DataAccessException(ose, new OSCMessage(
          "14010102"));
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          "succeeds to set newly captured statements in source " + id + " to "
              + this.newStatement);
    }
  }

  public void setStaticSQLExecutor(StaticSQLExecutor executor) {
    // Replaces the executor that every database method of this source uses. Both setAttributes
    // overloads overwrite it with the workload's executor.
    this.executor = executor;
  }
}
