package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;

import java.sql.Timestamp;
import java.util.List;

/**
 * <p>
 * Source represents the input to be analyzed with the WCC tool. It can be one 
 * of the sources that can be analyzed in the WCC tool, eg. files, plans, packages,
 * statement cache, or a group of multiple sources. Common behavior of the various 
 * source types such as getStatus, getDescription etc... are supported 
 * in this interface as well as methods to retrieve a list of all stored statements 
 * for this specific source. Each source has a name, type and description attached 
 * to it. It is associated with one or more filters as well.
 * 
 *
 */

public interface Source {
	/**
	 * @return the source's ID
	 */
	public int getId();


	/**
	 * <p>
	 * Gets the source type of the source
	 * 
	 * @return the SourceType
	 * 
	 * <p>
	 */
	public SourceType getType();

	/**
	 * <p>
	 * Gets the source name
	 * 
	 * @return a string of the source name
	 * 
	 * <p>
	 */
	public String getName();

	/**
	 * <p>
	 * Sets the source name to the specified value
	 * 
	 * @param name
	 *            the source name
	 * 
	 * <p>
	 */
	public void setName(String name) throws DataAccessException, DuplicateNameException,
			ResourceNotAvailableException, InSufficientPrivilegeException;

	/**
	 * <p>
	 * Gets the source description
	 * 
	 * @return a string of the source description
	 * 
	 * <p>
	 */
	public String getDescription();

	/**
	 * <p>
	 * Sets the source description to the specified value
	 * 
	 * @param description
	 *            the source description
	 * 
	 * <p>
	 */
	public void setDescription(String description) throws DataAccessException,
			ResourceNotAvailableException, InSufficientPrivilegeException;

	/**
	 * <p>
	 * Gets the filter from the source for the query
	 * 
	 * @return the filter
	 * 
	 * <p>
	 */
	public Filter getFilter();

	/**
	 * <p>
	 * Sets the filter from the source for the query
	 * 
	 * @param filter the filter to be set
	 * 
	 * <p>
	 */
	public void setFilter(Filter filter) throws DataAccessException,
			ResourceNotAvailableException, InSufficientPrivilegeException, DuplicateNameException;

	/**
	 * <p>
	 * Add filter for the source for the query.
	 * 
	 * <p>
	 */
	public void addFilter(Filter filter) throws DataAccessException, ResourceNotAvailableException,
			InSufficientPrivilegeException;

	/**
	 * <p>
	 * Get filters for the source for the query
	 * 
	 * @return the filters
	 * 
	 * <p>
	 */
	public List getFilters();

	/**
	 * <p>
	 * Gets a collection of stored statements and the execution timestamps that
	 * are found in the data source. 
	 * If the <code>boolean</code> flag is <code>true</code>, the full statement text
	 * can be retrieved otherwise only a preview is included.
	 * 
	 * @param fulltext whether to fetch the full (include statement text).
	 * @param startTime start of the time range
	 * @param endTime end of the time range
	 * @return a <code>SQLCollection</code> of <code>Statement</code>
	 *         objects with query execution timestamps.
	 * @throws    <code>DataAccessException</code> if there is a data
	 *             access exception during the processor
	 * <p>
	 */
	public SQLCollection getStatements(boolean fulltext, Timestamp startTime, Timestamp endTime) 
		throws DataAccessException;

	/**
	 * <p>
	 * Gets a collection of stored statements that are found in the data source.
	 * If the <code>boolean</code> flag is <code>true</code>, the full statement text
	 * can be retrieved otherwise only a preview is included.
	 * 
	 * @param fulltext whether to fetch the full (include statement text).
	 * @return a <code>SQLCollection</code> of <code>Statement</code>
	 *         objects.
	 * @throws    <code>DataAccessException</code> if there is a data
	 *             access exception during the processor
	 * <p>
	 */
	public SQLCollection getStatements(boolean fulltext) throws DataAccessException;

	/**
	 * <p>
	 * Gets the status for the underlying source.
	 * 
	 * @return a <code>WorkloadStatusType</code> indicating the status of the
	 *         source.
	 * <p>
	 */
	public WorkloadStatusType getStatus() throws DataAccessException;

	/**
	 * <p>
	 * Gets the status for the consolidation task associated with this source.
	 * 
	 * @return a <code>WorkloadStatusType</code> indicating the status of the
	 *         consolidation task of the source.
	 * <p>
	 */
	public WorkloadStatusType getConsolidationStatus();

	/**
	 * <p>
	 * Gets the number of queries contained within this source.
	 * 
	 * @return the number of queries found in the source
	 * <p>
	 */
	public int getQueryCount();

	/**
	 * <p>
	 * Enable the monitor task on this source.
	 * 
	 * <p>
	 */
	public void enableMonitor() throws DataAccessException, InSufficientPrivilegeException;

	/**
	 * <p>
	 * Disable the monitor task on this source.
	 * 
	 * <p>
	 */
	public void disableMonitor() throws DataAccessException, InSufficientPrivilegeException;

	/**
	 * <p>
	 * Get the monitor status on this source.
	 * 
	 * <p>
	 */
	public MonitorStatusType getMonitorStatus() throws DataAccessException;

	/**
	 * <p>
	 * Get the last capture status on the monitor task on this source.
	 * 
	 * <p>
	 */
	public CaptureStatus getLastCaptureStatus() throws DataAccessException;

	/**
	 * <p>
	 * Is monitor task enabled on this source.
	 * 
	 * <p>
	 */
	public boolean isMonitorEnabled() throws DataAccessException;

	public void setGroupMembers(List members) throws DataAccessException,
			ResourceNotAvailableException, InSufficientPrivilegeException;

	public List getGroupMembers();

}
