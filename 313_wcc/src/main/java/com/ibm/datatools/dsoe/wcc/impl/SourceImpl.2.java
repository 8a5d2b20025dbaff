package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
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
import com.ibm.datatools.dsoe.wcc.MonitorStatusType;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * A workload source whose filter conditions are stored one row per condition, each with a sequence
 * number unique to the source.
 */
public class SourceImpl implements Source {
  
  protected int id;

  protected String name;

  protected String description;

  protected Filter filter;

  /**
   * This holds every filter attached to the source, in the order they were added. The first entry
   * is the one given to setAttributes.
   */
  protected List filters = new ArrayList<>();

  protected int type = 0;

  protected WorkloadStatusType status = null;

  protected WorkloadStatusType previousStatus = null;

  protected WorkloadStatusType consolidationStatus = null;
	
  protected WorkloadImpl workload;

  protected int queryCount = 0;

  protected int profileId = 0;

  protected MonitorStatusType monitorStatus = MonitorStatusType.START_PENDING;

  protected boolean isMonitorEnabled = false;

  protected StaticSQLExecutor executor = null;

  protected DynamicSQLExecutor dynamicExecutor = null;

  protected int newStatement = 0;

  protected List groupMembers = new ArrayList<>();
  
  private String className = "com.ibm.db2zos.osc.dc.wcc.impl.SourceImpl";

  @Override
  public void addFilter(Filter newFilter) throws DataAccessException,
  		ResourceNotAvailableException, InSufficientPrivilegeException {
  	final String methodName = "addFilter(Filter newFilter)";

  	if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
  		WCCConst.entryLogTrace(className, methodName, "starts to add a new filter to source "
  				+ name);
  	}

  	// Only CACHE sources take filters. Other types are refused before the privilege check and
  	// before the status is touched.
  	if (type != SourceType.CACHE.toInt()) // only CACHE source support filter
  	{
  		throw new IllegalArgumentException();
  	}

  	// The privilege check comes before any status change, so a refusal leaves the source as it
  	// was.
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

  	// The current status is saved before switching to UPDATING, so the finally block can put it
  	// back even when the insert fails.
  	setPreviousStatus();

  	// A source that cannot move to UPDATING is refused with the status it is in now. No repository
  	// work has been done at that point.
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
  	try {
  		// The repository work runs while the status is UPDATING. The finally block restores the
  		// saved status on success and on failure.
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
  	final String methodName = "addFilter(Filter newFilter, boolean ignoreStatus)";
  	if (WCCConst.isTraceEnabled()) {
  		WCCConst.entryTraceOnly(className, methodName, "starts to add filter to source " + name);
  	}

  	try {
  		int seqNo = 0;
  		ParaType[] hvType = {ParaType.INTEGER};
  		Object[] hvData = {new Integer(id)};
  		// Only the first column of the last row returned is kept, and the new conditions are
  		// numbered after it. If there are no rows, seqNo stays 0 and numbering starts at 1.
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
  		// This loop always runs once. With an empty condition list, curCond stays null, nothing is
  		// inserted, and the filter is still added and the event still recorded.
  		do {
  			// The number is bumped before each insert. If the last stored number is 3, this
  			// filter's conditions get 4, 5 and so on.
  			seqNo++;
  			hvInsertData[1] = seqNo;

  			if (curCond != null) {
  				hvInsertData[2] = curCond.getLhs();
  				hvInsertData[3] = curCond.getOp();

  				// for cache source with string value it needs to add single quote
  				if ((SourceType.CACHE.toInt() == type) && WCCConst.isString(curCond.getLhs()))
  				{
  					if (curCond.getOp().equalsIgnoreCase("IN")) {
  						// For a string column with IN, each comma-separated value is quoted. For
  						// example, "A,B" becomes "('A', 'B')". Tokens are not trimmed, so "A, B"
  						// gives "('A', ' B')".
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

  					// The caller's Condition is rewritten in place, so the in-memory filter keeps
  					// the quoted form. Passing the same Filter through here again would quote its
  					// values a second time.
  					curCond.setRhs((String) hvInsertData[4]);
  				}
  				else if ((SourceType.CACHE.toInt() == type)
  						&& curCond.getOp().equalsIgnoreCase("IN")) {
  					st = new StringTokenizer(curCond.getRhs(), ",");
  					hvInsertData[4] = new String("(");
  					while (st.hasMoreTokens()) {
  						String token = st.nextToken();
  						// With IN on an AVG_ column, every value gets the STAT_EXEC factor. For
  						// example, "5,10" becomes "(5 * STAT_EXEC AND STAT_EXEC >0 , 10 *
  						// STAT_EXEC AND STAT_EXEC >0 )".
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
  					// For an AVG_ column, the value is scaled by STAT_EXEC and the prefix is
  					// dropped. For example, AVG_X with rhs "5" is stored as column X with "5 *
  					// STAT_EXEC AND STAT_EXEC >0 ".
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

  		// The filter joins the in-memory list only after every condition row has been inserted.
  		filters.add(newFilter);

  		Timestamp endTime = WCCConst.getCurrentTimestamp(workload.getConnection());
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
  	// This returns the live list, so changes by the caller show in this source.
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
  	// This changes only memory. The filter is appended and becomes the current one, but nothing is
  	// written to the repository.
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
  	final String methodName = "setAttributes(String newName, String newDesc, Filter newFilter)";
  	if (WCCConst.isTraceEnabled()) {
  		WCCConst.entryTraceOnly(className, methodName,
  				"starts to set the attributes of the source " + name);
  	}

  	// The source type is taken from the filter's type. Every later branch on CACHE, FILEDIR,
  	// CATEGORY or MONITOR depends on it.
  	int filterType = SourceType.getSourceType(newFilter.getType()).toInt();

  	this.workload = workload;
  	this.name = newName;
  	this.description = newDesc;
  	this.filter = newFilter;
  	// The filter is appended, not swapped in. Calling this on an object that already holds filters
  	// adds to them, and reset() is what clears the list.
  	this.filters.add(newFilter);
  	this.type = filterType;
  	this.queryCount = 0;
  	this.status = WorkloadStatusType.DEFINED;
  	this.consolidationStatus = WorkloadStatusType.NONE;
  	this.monitorStatus = MonitorStatusType.START_PENDING;
  	this.isMonitorEnabled = true;
  	this.profileId = 0;
  	try {
  		executor = workload.getExecutor();
  		dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.workload.getConnection());

  		Timestamp startTime = WCCConst.getCurrentTimestamp(this.workload.getConnection());
  		ParaType[] hvType = {ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR};
  		Object[] hvData = new Object[4];
  		hvData[0] = new Integer(workload.getId());
  		hvData[1] = name;
  		hvData[2] = new Integer(type);
  		hvData[3] = description;

  		ResultSet rs = executor.executeQuery(1104, hvType,
  				hvData);
  		// The id comes from the row returned by query 1104. If no row comes back, id keeps its
  		// earlier value, which is 0 after reset().
  		if (rs.next()) {
  			this.id = rs.getInt(1);
  		}
  		rs.close();
  		if (WCCConst.isTraceEnabled()) {
  			WCCConst.traceOnly(className, methodName, "The ID of the inserted source is : " + id);
  		}

  		List condList = newFilter.getConditions();
  		Iterator itr = condList.iterator();
  		Condition curCond = null;
  		if (itr.hasNext())
  			curCond = (Condition) itr.next();

  		ParaType[] hvInsertType = {ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
  				ParaType.CHAR, ParaType.VARCHAR};
  		Object[] hvInsertData = new Object[5];
  		// Every condition row is keyed by the id just obtained, so the source row must be inserted
  		// first.
  		hvInsertData[0] = new Integer(id);
  		StringTokenizer st = null;
  		// A new source always numbers its conditions from 1.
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
  			// The qualifier is also appended to the caller's filter so the in-memory conditions
  			// match the stored rows.
  			newFilter.getConditions().add(new Condition("QUALIFIER", "=", qualifier));
  		}

  		// A failure to enable the monitor is only traced. The source stays created and the event
  		// is still recorded.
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
  		// The status ends as DEFINED whether or not the inserts succeeded.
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
  	// As with the other setAttributes, the filter is appended to whatever the list already holds.
  	this.filters.add(filter);
  	this.type = type;
  	this.queryCount = queryCount;
  	this.workload = workload;
  	this.status = status;
  	this.consolidationStatus = consolidationStatus;
  	this.monitorStatus = monitorStatus;
  	this.profileId = profileId;
  	// The monitor counts as enabled only for exactly "Y". Null or any other value means false.
  	this.isMonitorEnabled = (isMonitorEnabled != null) && (isMonitorEnabled.equals("Y")) ? true
  			: false;
  	executor = workload.getExecutor();
  	// Each call creates a fresh dynamic executor. reset() is the place that releases it.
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
  	// After reset the source reads as DEFINED with a pending monitor, matching a newly set up
  	// source rather than a null state.
  	this.status = WorkloadStatusType.DEFINED;
  	this.consolidationStatus = WorkloadStatusType.NONE;
  	this.monitorStatus = MonitorStatusType.START_PENDING;
  	this.isMonitorEnabled = false;
  	this.queryCount = 0;
  	this.profileId = 0;
  	this.newStatement = 0;
  	this.workload = null;
  	this.groupMembers.clear();
  	// The dynamic executor from setAttributes is released here. The object then holds no workload
  	// and needs setAttributes again before use.
  	SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);

  	if (WCCConst.isTraceEnabled()) {
  		WCCConst.exitTraceOnly(className, methodName,
  				"succeeds to reset the attribute in source " + name);
  	}

  }
}
