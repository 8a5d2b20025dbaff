/*
 * Holds the text, options, scope and match locators of one data model search. run empties the
 * single result object this query makes on first request. It then lets DatatoolsSearchEngine walk
 * the workspace, filling that result and reporting on the monitor. Because the same result is
 * emptied and refilled, a rerun replaces the earlier matches rather than adding to them.
 */
package com.ibm.datatools.project.ui.search;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;

/**
 * A search of the data models of the workspace for a text in their objects' names, labels,
 * descriptions or abbreviations.
 */
public class DatatoolsQuery implements ISearchQuery {

	private final String pattern;
	private final boolean caseSensitive;
	private final boolean regEx;
	private final DatatoolsSearchScope scope;
	private final DatatoolsSearchMatchLocatorProxy[] locators;
	private DatatoolsSearchResult result;

	public DatatoolsQuery(String pattern, boolean caseSensitive, boolean regEx, DatatoolsSearchScope scope,
			DatatoolsSearchMatchLocatorProxy[] locators) {
		this.pattern = pattern;
		this.caseSensitive = caseSensitive;
		this.regEx = regEx;
		this.scope = scope;
		this.locators = locators;
	}

	public IStatus run(IProgressMonitor monitor) throws OperationCanceledException {
		DatatoolsSearchResult searchResult = (DatatoolsSearchResult) getSearchResult();
		searchResult.removeAll();
		return new DatatoolsSearchEngine().search(ResourcesPlugin.getWorkspace(), scope, locators, searchResult,
				monitor);
	}

	public String getLabel() {
		// For example, pattern CUSTOMER with a scope described as Workspace gives 'CUSTOMER' -
		// Workspace.
		return "'" + pattern + "' - " + scope.getDescription(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public boolean canRerun() {
		return true;
	}

	public boolean canRunInBackground() {
		return true;
	}

	public ISearchResult getSearchResult() {
		// Made on the first call and kept, so run and the search view share one result object.
		if (result == null) {
			result = new DatatoolsSearchResult(this);
		}
		return result;
	}

	public String getPattern() {
		return pattern;
	}

	public boolean isCaseSenitive() {
		return caseSensitive;
	}

	public boolean isRegEx() {
		return regEx;
	}

	public DatatoolsSearchScope getScope() {
		return scope;
	}
}
