package com.ibm.datatools.project.ui.search;

import org.eclipse.core.resources.IResource;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Finds the matches of a search in the model of one file. Locators are contributed for a file
 * extension and made through a DatatoolsSearchMatchLocatorProxy.
 */
public interface IDatatoolsSearchMatchLocator {

	/**
	 * Sets the pattern searched for; a pattern that is no regular expression may hold the * and ?
	 * wildcards.
	 */
	void init(String pattern, boolean isCaseSensitive, boolean isRegexSearch);

	/**
	 * Adds to the result a match for each field of the objects of the model that the pattern hits.
	 */
	void locateMatches(DatatoolsSearchResult searchResult, IResource resource, Resource root,
			DatatoolsSearchScope scope);
}
