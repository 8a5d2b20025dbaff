package com.ibm.datatools.dsoe.wapc.common.api;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.io.File;
import java.sql.Connection;
import java.util.List;

import javax.xml.transform.TransformerException;

/**
 * The base access point for Comparison framework. This interface is open to plugins who want to fetch comparison result
 * from comparison executed In OQWT. Beside a series of user APIs is provided for management of comparison result.
 * 
 *
 */
public interface ComparisonFacade {

	/**
	 * 
	 * Get the comparison result entries from WCC
	 * 
	 * <p>
	 * Result Entry : provides information about the comparison entry, through which the detailed comparison result can
	 * be retrieved
	 * </p>
	 * @param dsoeConnection 
	 * @param workload2
	 * 
	 * @return a list of *ComparisonResultEntry*, or an empty list if no found
	 * @throws DSOEException 
	 */
	public List<ComparisonResultEntry> getResultEntries(Connection dsoeConnection, Workload workload2) throws DSOEException;

	/**
	 * Apply a filter to the original {@link ComparisonResult}, if successfully applied returns a new
	 * {@link ComparisonResult} with the description about the filters which are applied; otherwise returns the original
	 * {@link ComparisonResult}
	 * 
	 * @param comparisonResult
	 *            the original comparison result
	 * @param postFilter
	 *            the {@link PostFilter} to be applied
	 * @return a new {@link ComparisonResult} with description about the applied filters if comparison result is
	 *         filtered; the original {@link ComparisonResult} if comparison result is not filtered
	 * @throws DSOEException 
	 */
	public ComparisonResult applyPostFilter(ComparisonResult comparisonResult, PostFilter postFilter) throws DSOEException;

	/**
	 * Creates a file which contains the comparison report content
	 * 
	 * 
	 * @param comparisonResult
	 *            the loaded comparison result, either old or filtered comparison result is OK
	 * @param reportType
	 *            the report type, currently PDF or HTML is supported
	 * @param location
	 *            the location for the generated report File object
	 * @return a File object which points to the contents of the report
	 * @throws TransformerException
	 * @throws DSOEException 
	 */
	public File generateComparisonReport(ComparisonResult comparisonResult, ReportType reportType, File location) throws TransformerException, DSOEException;

	/**
	 * Creates a {@link PostFilter} with a given name and empty description <br>
	 * 
	 * @param name
	 *            the filter name
	 * @return the new created filter item
	 * @throws FilterCreateFailException
	 *             the filter name is not unique
	 */
	public PostFilter createPostFilter(String name) throws FilterCreateFailException;

	/**
	 * Saves either a PreFilter or a PostFilter. An I/O failure is reported as OSCIOException.
	 */
	public void saveComparisonFilter(ComparisonFilter filter) throws OSCIOException;

	/**
	 * Deletes a {@link ComparisonFilter} from the extension area, it supports to delete either {@link PreFilter} or
	 * {@link PostFilter}.
	 * 
	 * @param filter
	 *            the filter needs to be deleted
	 * @return true, if it is successfully deleted from the extension area
	 * @throws SecurityException 
	 */
	public boolean deleteComparisonFilter(ComparisonFilter filter) throws SecurityException;

	/**
	 * Returns all the {@link PostFilter}s stored in DSOE local repository, returns empty list if no
	 * {@link PostFilter}s could be found.
	 * 
	 * @return an unmodifiable List of {@link PostFilter}s
	 */
	public List<PostFilter> getAllPostFilters();

	/**
	 * This method will return a list of {@link PostFilter}s by a given {@link PostFilterType}
	 * 
	 * @param type
	 *            the given {@link PostFilterType} to be queried, if the type is invalid, will throw an exception
	 * @return if it is "ALL", returns all post filter list; others, return a list of postfilter by the given
	 *         {@link PostFilterType}. If there are no post-filter found, it will return an empty list rather than null
	 */
	public List<PostFilter> getPostFiltersByType(PostFilterType type);

	/**
	 * Generate a new workload by comparison result with the given Comp id after filtering the result by the utility
	 * filter
	 * 
	 * @param sessionId
	 *            will analyze this comparison session
	 * @param result
	 *            will analyze this comparison result
	 * @param filter
	 * @param wccTaskId , could be null if not found
	 * @return a {@link Workload} instance
	 * @throws DSOEException
	 */
	public Workload generateNewWorkload(Connection dsoeConnection, String sessionId, Connection dsoeConnection2, String connectionName2,
			ComparisonResult result, PostFilter filter, ComparisonGroupID wccTaskId) throws DSOEException;

	/**
	 * This method will cancel a RUNNING session as long as the connection is for the same user.
	 * 
	 * @param dsoeConnection
	 * @param sessionEntry
	 * @throws DSOEException
	 */
	public void cancelSession(Connection dsoeConnection, Session sessionEntry) throws DSOEException;
}
