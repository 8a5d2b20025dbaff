package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.CaptureStatus;
import com.ibm.datatools.dsoe.wcc.MonitorStatusType;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadLUW;
import com.ibm.datatools.dsoe.wcc.luw.util.DBTemplate;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCFilterManager;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWSQLs;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A source of an LUW workload: its row in the workload source table (id, name, type,
 * description), the filter its statements were chosen by (kept as the source's filter text) and
 * the statements it brought in. A source type that captures by itself (the package cache)
 * extends it with its extract and consolidate.
 */
public class SourceImpl implements Source {

	private static final String className = SourceImpl.class.getName();

	private static final String SQL_COUNT = "SELECT COUNT(INSTID) FROM " + com.ibm.datatools.dsoe.common.DSOEConstants.OQT_LUW_GLOBAL_SCHEMA
			+ ".QT_WCC_STMT_INSTANCE WHERE WLID = ? AND SRCID = ?";
	private static final String SQL_RENAME = "UPDATE " + com.ibm.datatools.dsoe.common.DSOEConstants.OQT_LUW_GLOBAL_SCHEMA
			+ ".QT_WCC_WORKLOAD_SOURCE SET NAME = ? WHERE SRCID = ?";
	private static final String SQL_DESCRIBE = "UPDATE " + com.ibm.datatools.dsoe.common.DSOEConstants.OQT_LUW_GLOBAL_SCHEMA
			+ ".QT_WCC_WORKLOAD_SOURCE SET DESCRIPTION = ? WHERE SRCID = ?";

	protected int id;
	protected String name;
	protected String description;
	protected Filter filter;
	protected SourceType type;
	protected WorkloadLUWImpl workload;
	private WorkloadStatusType status = WorkloadStatusType.DEFINED;
	private WorkloadStatusType previousStatus = WorkloadStatusType.DEFINED;

	/**
	 * A new source of the workload made from the filter: its row and its filter text are inserted
	 * and its id kept.
	 */
	public void setAttributes(WorkloadLUWImpl workload, String name, String description, Filter filter)
			throws DataAccessException, DuplicateNameException {
		this.workload = workload;
		this.name = name;
		this.description = description;
		this.filter = filter;
		this.type = SourceType.getSourceType(filter.getType());
		Object srcId = new DBTemplate().queryForOneCell(workload.getConnection(), 1005,
				new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR },
				new Object[] { workload.getId(), name, type.toInt(), description });
		this.id = srcId == null ? 0 : ((Number) srcId).intValue();
		new DBTemplate().executeUpdate(workload.getConnection(), 3001,
				new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR },
				new Object[] { this.id, WCCFilterManager.toXML(filter) });
	}

	/** A source of the workload as it is stored. */
	public void setAttributes(Integer id, String name, String description, Filter filter, Integer type,
			WorkloadLUW workload) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.filter = filter;
		this.type = SourceType.getSourceType(type);
		this.workload = (WorkloadLUWImpl) workload;
	}

	/**
	 * Brings the statements of the source into the workload; a source type that captures by
	 * itself overrides it, the others are filled when the workload is built.
	 */
	public void extract(Task task) throws ConnectionFailException, OSCSQLException, StaticSQLExecutorException,
			DataAccessException {
	}

	/** Consolidates what extract brought in; as extract, only for the types that capture. */
	public void consolidate(boolean consolidateRuntime, Task task) throws DataAccessException,
			ResourceNotAvailableException, OSCSQLException {
	}

	public WorkloadLUWImpl getWorkload() {
		return workload;
	}

	public int getId() {
		return id;
	}

	public SourceType getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) throws DataAccessException, DuplicateNameException,
			ResourceNotAvailableException, InSufficientPrivilegeException {
		java.util.Map<String, SourceImpl> sources = null;
		if (workload != null) {
			try {
				sources = workload.getSources();
			} catch (com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException e) {
				throw new DataAccessException(e, new OSCMessage("14010102"));
			}
		}
		if (sources != null && !name.equals(this.name) && sources.containsKey(name)) {
			throw new DuplicateNameException(null, new OSCMessage("14010302", new Object[] { name, workload.getName() }));
		}
		update(SQL_RENAME, name);
		if (sources != null) {
			sources.remove(this.name);
			sources.put(name, this);
		}
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) throws DataAccessException, ResourceNotAvailableException,
			InSufficientPrivilegeException {
		update(SQL_DESCRIBE, description);
		this.description = description;
	}

	public Filter getFilter() {
		return filter;
	}

	/** Replaces the source's filter and its stored text. */
	public void setFilter(Filter filter) throws DataAccessException, ResourceNotAvailableException,
			InSufficientPrivilegeException, DuplicateNameException {
		new DBTemplate().executeUpdate(workload.getConnection(), 2209,
				new ParaType[] { ParaType.VARCHAR, ParaType.INTEGER },
				new Object[] { WCCFilterManager.toXML(filter), id });
		this.filter = filter;
	}

	/** Adds the filter's conditions to the source's filter. */
	public void addFilter(Filter filter) throws DataAccessException, ResourceNotAvailableException,
			InSufficientPrivilegeException {
		this.filter.addConditions(filter.getConditions());
		new DBTemplate().executeUpdate(workload.getConnection(), 2209,
				new ParaType[] { ParaType.VARCHAR, ParaType.INTEGER },
				new Object[] { WCCFilterManager.toXML(this.filter), id });
	}

	public List getFilters() {
		return Collections.singletonList(filter);
	}

	/**
	 * The statements of the source; the statements of an LUW workload keep no capture time, so
	 * the times do not narrow them.
	 */
	public SQLCollection getStatements(boolean fulltext, Timestamp startTime, Timestamp endTime)
			throws DataAccessException {
		return getStatements(fulltext);
	}

	/** The statements this source brought into the workload. */
	public SQLCollection getStatements(boolean fulltext) throws DataAccessException {
		return new WCCSQLCollectionImpl(workload, workload.getConnection(),
				WCCLUWSQLs.getSQL(1200) + "WHERE I.SRCID = ? FOR READ ONLY",
				new ParaType[] { ParaType.INTEGER, ParaType.INTEGER }, new Object[] { workload.getId(), id });
	}

	public WorkloadStatusType getStatus() {
		return status;
	}

	/**
	 * Moves the source to the status; refused (false) while it is in a running status (capturing,
	 * consolidating, explaining ...) and asked into another running one.
	 */
	public boolean setStatus(WorkloadStatusType newStatus) {
		if (isRunning(status) && isRunning(newStatus)) {
			return false;
		}
		status = newStatus;
		return true;
	}

	/** Keeps the present status to go back to. */
	public void setPreviousStatus() {
		previousStatus = status;
	}

	public WorkloadStatusType getConsolidationStatus() {
		return status == WorkloadStatusType.CONSOLIDATED ? status : WorkloadStatusType.NONE;
	}

	/** The number of statements of the workload this source brought in (0 when it cannot be read). */
	public int getQueryCount() {
		java.sql.PreparedStatement ps = null;
		try {
			ps = workload.getConnection().prepareStatement(SQL_COUNT);
			ps.setInt(1, workload.getId());
			ps.setInt(2, id);
			java.sql.ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getInt(1) : 0;
		} catch (java.sql.SQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, "getQueryCount()", "fail to count the statements of source " + name);
			return 0;
		} finally {
			close(ps);
		}
	}

	/** LUW sources have no monitor (a z/OS monitor profile): refused. */
	public void enableMonitor() throws DataAccessException, InSufficientPrivilegeException {
		throw new DataAccessException(null, new OSCMessage("14011011"));
	}

	/** LUW sources have no monitor: refused. */
	public void disableMonitor() throws DataAccessException, InSufficientPrivilegeException {
		throw new DataAccessException(null, new OSCMessage("14011011"));
	}

	/** An LUW source's monitor is never started. */
	public MonitorStatusType getMonitorStatus() {
		return MonitorStatusType.STOPPED;
	}

	/** LUW sources keep no capture status of a monitor. */
	public CaptureStatus getLastCaptureStatus() {
		return null;
	}

	public boolean isMonitorEnabled() {
		return false;
	}

	/** LUW sources are no category groups: refused. */
	public void setGroupMembers(List members) throws DataAccessException, ResourceNotAvailableException,
			InSufficientPrivilegeException {
		throw new DataAccessException(null, new OSCMessage("14011011"));
	}

	public List getGroupMembers() {
		return Collections.EMPTY_LIST;
	}

	private static boolean isRunning(WorkloadStatusType s) {
		return s == WorkloadStatusType.CAPTURING || s == WorkloadStatusType.CONSOLIDATING
				|| s == WorkloadStatusType.EXPLAINING || s == WorkloadStatusType.ANALYZING
				|| s == WorkloadStatusType.UPDATING || s == WorkloadStatusType.IN_PROCESSING;
	}

	private void update(String sql, String value) throws DataAccessException {
		if (workload == null || id == 0) {
			return;
		}
		java.sql.PreparedStatement ps = null;
		try {
			ps = workload.getConnection().prepareStatement(sql);
			ps.setString(1, value);
			ps.setInt(2, id);
			ps.executeUpdate();
		} catch (java.sql.SQLException e) {
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} finally {
			close(ps);
		}
	}

	private static void close(java.sql.PreparedStatement ps) {
		if (ps != null) {
			try {
				ps.close();
			} catch (java.sql.SQLException e) {
				// given up either way
			}
		}
	}
}
