package com.ibm.datatools.dsoe.wapc.common.api;

import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilter;

import java.util.List;

/**
 * 
 * Comparison filter manager is responsible to manage all Package/Query level comparison
 * Package level filter is also named as {@link PreFilter}
 * Query level filter is named as {@link PostFilter}
 * Comparison filter manager is also responsible to manage the {@link ComparisonFilter} which are consisted of both pre-filter and post-filter
 *
 *
 */

public enum CompFilterManager {

	/**
	 * The single enum constant gives one shared manager for the whole JVM.
	 */
	INSTANCE;

	/**
	 * This method will create a new pre-filter
	 *
	 * @param name
	 *            the given name of the filter
	 * @param description
	 *            the description of the filter
	 * @return the new created filter
	 * @throws FilterCreateFailException
	 *             the filter name is not unique
	 */
	public PreFilter createPreFilter(String name, String description) throws FilterCreateFailException {
		return null;

	}

	/**
	 * This method will create a new Post-filter
	 *
	 * @param name
	 *            the given name of the filter
	 * @param description
	 *            the description of the filter
	 * @return the new created filter
	 * @throws FilterCreateFailException
	 *             the filter name is not unique
	 */
	public PostFilter createPostFilter(String name, String description) throws FilterCreateFailException {
		return null;

	}

	/**
	 * This method will return the pre-filter by a given name
	 *
	 * @param name
	 *            the given name to be queried
	 * @return the pre-filter by a given name
	 */

	public PreFilter getPreFilter(String name) {

		return null;
	}

	/**
	 * This method will load all pre-filters
	 *
	 * @return a list of all pre-filters. If there are no pre-filter found, it will return an empty list rather than
	 *         null
	 */
	public List<PreFilter> getPreFilterList() {
		return null;

	}

	/**
	 * This method will a post filter by a given name
	 *
	 * @param name
	 * @return
	 */

	public PostFilter getPostFilter(String name) {
		return null;
	}

	/**
	 * This method will return an immutable list of all post-filters
	 *
	 * @return a list of all post-filters. If there are no post-filter found, it will return an empty list rather than
	 *         null
	 */

	public List<PostFilter> getPostFilterList() {

		return null;
	}

	/**
	 * This method will delete a filter
	 *
	 * @param filter
	 */
	public boolean deleteFilter(ComparisonFilter filter) {
		return false;

	}

	/**
	 *
	 * This method will rename the name of a filter to the new name
	 *
	 * @param filter
	 * @param newName
	 */
	public boolean renameFilter(ComparisonFilter filter, String newName) {
		return false;

	}

	/**
	 * Returns the same filter it was given, unchanged. It does not throw, even though its
	 * signature declares FilterCreateFailException.
	 */
	public ComparisonFilter saveFilter(ComparisonFilter filter) throws FilterCreateFailException {
		return filter;
	}
}
