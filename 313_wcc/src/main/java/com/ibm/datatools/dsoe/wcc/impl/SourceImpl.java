package com.ibm.datatools.dsoe.wcc.impl;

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

/**
 * A source owned by a workload. Each change checks the workload's update privilege, marks the
 * source UPDATING, writes through the executor and then restores the status saved just before.
 */
public class SourceImpl implements Source {

	protected List filters = new ArrayList();
	protected int type = 0;
	protected WorkloadStatusType previousStatus = null;
	protected WorkloadImpl workload;
	protected StaticSQLExecutor executor = null;
	private String className = "com.ibm.db2zos.osc.dc.wcc.impl.SourceImpl";

	protected int id;
	protected String name;
	protected String description;
	protected Filter filter;

	@Override
	public int getId() {
		return id;
	}

	@Override
	public SourceType getType() {
		return SourceType.getSourceType(type);
	}

	@Override
	public String getName() {
		return name;
	}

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

		// The privilege check comes first, so a rejected caller never changes the status. If
		// UPDATING cannot be set, the throw happens before the try, so the finally that restores
		// previousStatus does not run for that case.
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

		String oldName = name;

		try {

			Timestamp startTime = WCCConst.getCurrentTimestamp(this.getWorkload().getConnection());
			ParaType[] typeUpdate = new ParaType[] { ParaType.VARCHAR, ParaType.INTEGER };

			Object[] dataUpdate = new Object[] { newName, new Integer(id) };
			// The database row is updated before any in-memory field, so a failed update leaves
			// name and filter unchanged.
			executor.executeUpdate(2064, typeUpdate, dataUpdate);

			this.name = newName;
			this.filter.setName(newName);
			// Gets the old name because the workload's own entry for this source is still keyed by
			// it.
			this.workload.refreshSourceName(oldName);

			Timestamp endTime = WCCConst.getCurrentTimestamp(workload.getConnection());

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
			// DB2 reports a duplicate key as SQLCODE -803, so a name already used in this workload
			// becomes a DuplicateNameException instead of a general data access error.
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

			// Runs on success and on every caught failure, so the source never stays UPDATING
			// after the update is attempted.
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
			// This method only traces failures, while setName both logs and traces them.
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

	@Override
	public void setFilter(Filter newFilter) throws DataAccessException, ResourceNotAvailableException,
			InSufficientPrivilegeException, DuplicateNameException {

		String methodName = "setFilter(Filter newFilter)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to  update the filter of the source " + name);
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

			List condList = newFilter.getConditions();

			Timestamp startTime = WCCConst.getCurrentTimestamp(this.getWorkload().getConnection());
			// Auto-commit is turned off so the delete below and the inserts after it form one
			// transaction. Any caught failure rolls back, which also undoes the delete of the old
			// conditions.
			workload.getConnection().setAutoCommit(false);

			ParaType[] hvType = new ParaType[] { ParaType.INTEGER };

			Object[] hvData = new Object[] { new Integer(id) };

			// remove the existing filter content of this source
			executor.executeUpdate(4108, hvType, hvData);

			// check if new filter is conflicted with existing monitor profiles, only do this check for monitor
			// source
			if (SourceType.MONITOR == SourceType.getSourceType(newFilter.getType())) {
				// A failure to build the monitor profiles is only traced, and the conflict check
				// is then skipped instead of failing the update.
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
						// If this throws DuplicateNameException, the catch below rolls back the
						// delete that has already run.
						WorkloadControlCenterFacade.checkMonitorConflict(profiles, newFilter);
					}
				}
			}

			Iterator itr = condList.iterator();
			Condition curCond = null;
			if (itr.hasNext()) {
				curCond = (Condition) itr.next();
			}

			// Sequence numbers start at 1 and rise by one for each condition, in list order.
			int seqNo = 0;
			ParaType[] hvInsertType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
					ParaType.CHAR, ParaType.VARCHAR };
			// One array is reused for every insert. Slots 0 and 1 are reset each pass, and slot 2
			// is reset for every condition, so an AVG_ rename does not carry over to the next row.
			Object[] hvInsertData = new Object[5];
			StringTokenizer st = null;

			hvInsertData[0] = new Integer(id);

			// The loop body runs at least once. With an empty condition list, curCond stays null,
			// nothing is inserted and the loop exits after one pass.
			while (true) {
				seqNo++;
				hvInsertData[1] = seqNo; // sequence number

				if (curCond != null) {

					hvInsertData[2] = curCond.getLhs();
					hvInsertData[3] = curCond.getOp();

					if ((SourceType.CACHE.toInt().intValue() == type) && WCCConst.isString(curCond.getLhs())) { // string
																												// type
						// for plancache
						if (curCond.getOp().equalsIgnoreCase("IN")) { // in situation

							// StringTokenizer does not trim spaces. For example, "a,b" becomes
							// "('a', 'b')", but "a, b" becomes "('a', ' b')".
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

						// The rewritten right-hand side is written back into the caller's
						// Condition, so newFilter holds the SQL-ready form after this call.
						curCond.setRhs((String) hvInsertData[4]);
					}

					else if ((SourceType.CACHE.toInt().intValue() == type)
							&& curCond.getOp().equalsIgnoreCase("IN")) { // IN list for a cache source

						st = new StringTokenizer(curCond.getRhs(), ",");
						hvInsertData[4] = new String("(");

						while (st.hasMoreTokens()) {
							String token = st.nextToken();

							if (curCond.getLhs().startsWith("AVG_")
									&& SourceType.CACHE.toInt().intValue() == type) {
								// An AVG_ column is stored under its base name with the bound
								// scaled by STAT_EXEC. For example, lhs "AVG_CPU" and rhs "5,7"
								// give lhs "CPU" and rhs "(5 * STAT_EXEC AND STAT_EXEC >0 , 7 *
								// STAT_EXEC AND STAT_EXEC >0 )".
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

						// For example, lhs "AVG_CPU" with rhs "10" is stored as lhs "CPU" with rhs
						// "10 * STAT_EXEC AND STAT_EXEC >0 ".
						hvInsertData[4] = curCond.getRhs() + " * STAT_EXEC AND STAT_EXEC >0 ";
						hvInsertData[2] = curCond.getLhs().substring(4);

						curCond.setRhs((String) hvInsertData[4]);
					}

					else {

						hvInsertData[4] = curCond.getRhs();
					}

					executor.executeUpdate(3013, hvInsertType, hvInsertData);
				}

				if (itr.hasNext()) {
					curCond = (Condition) itr.next();
				} else {
					break;
				}

			}

			// Applies only when the new filter had exactly one condition. The count is taken
			// before the QUALIFIER condition is added below.
			if (((this.getType() == SourceType.FILEDIR) || (this.getType() == SourceType.CATEGORY))
					&& newFilter.getConditions().size() == 1) {

				String qualifier = WCCConst.getCurrentSchema(workload.getConnection());

				// Slots 0 and 1 still hold the id and the last sequence number from the loop.
				hvInsertData[2] = "QUALIFIER";
				hvInsertData[3] = "=";
				hvInsertData[4] = qualifier;

				executor.executeUpdate(3013, hvInsertType, hvInsertData);
				// The added condition also changes the caller's filter object.
				newFilter.getConditions().add(new Condition("QUALIFIER", "=", qualifier));
			}

			filter = newFilter;
			// The filters list only ever holds the most recent filter.
			filters.clear();
			filters.add(newFilter);

			Timestamp endTime = WCCConst.getCurrentTimestamp(workload.getConnection());

			this.getWorkload().addEvent(startTime,
					endTime,
					EventType.UPDATE,
					"Updated the filter of the source " + name,
					EventStatusType.FINISHED);

			if (!workload.getConnection().getAutoCommit()) {
				workload.getConnection().commit();
			}

		} catch (ConnectionFailException cfe) {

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
			try {
				// After a rollback in a catch block there is nothing left to commit. This step
				// mainly restores auto-commit to true, whatever setting the connection had before
				// this call.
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
			setStatus(previousStatus);
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to update the filter of the source " + getName());
		}
	}
}
