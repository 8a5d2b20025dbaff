/*
 * Overrides the inherited step that adds a match to a search result, dropping matches whose object
 * is a NamingStandard and passing every other match to the superclass unchanged.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.search;

import com.ibm.datatools.project.ui.search.DatatoolsSearchMatchLocator;
import com.ibm.datatools.project.ui.search.DatatoolsSearchResult;
import com.ibm.datatools.project.ui.search.Match;
import com.ibm.db.models.naming.NamingStandard;

/**
 * Search match locator which keeps NamingStandard objects out of the search result.
 */
public class NamingModelSearchLocator extends DatatoolsSearchMatchLocator {
	
	@Override
	protected void addMatchToSearchResult(DatatoolsSearchResult searchResult,
			Match match, Object obj) {
		// instanceof is false for null, so a null object still goes on to the superclass.
		if (!(obj instanceof NamingStandard)) {
			super.addMatchToSearchResult(searchResult, match, obj);
		}
	}
}
