/*
 * Filters search results so that a match whose element is a naming standard is dropped, while
 * every other match goes to the inherited reporting step unchanged.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.search;

import com.ibm.datatools.project.ui.search.DatatoolsSearchMatchLocator;
import com.ibm.datatools.project.ui.search.DatatoolsSearchResult;
import com.ibm.datatools.project.ui.search.Match;
import com.ibm.db.models.naming.NamingStandard;

public class NamingModelSearchLocator extends DatatoolsSearchMatchLocator {

	
	/**
	 * The decision rests only on the type of matchedElement; the match object itself is never
	 * inspected.
	 */
	@Override
	protected void addMatchToSearchResult(DatatoolsSearchResult result, Match match, Object matchedElement) {

		// Naming standards themselves are not reported as matches.
		if (!(matchedElement instanceof NamingStandard))
			super.addMatchToSearchResult(result, match, matchedElement);

	}


}
