/*
 * Opens the replace dialog on a search result page's matches. The action keeps the query it was
 * made for and the page that shows the results.
 */
package com.ibm.datatools.project.ui.search;

import org.eclipse.jface.action.Action;

import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

/**
 * Opens the replace dialog on the matches of a data model search.
 */
public class ModelerReplaceAction extends Action {

	private final DatatoolsQuery query;
	private final DatatoolsSearchResultPage page;

	public ModelerReplaceAction(DatatoolsQuery query, DatatoolsSearchResultPage page) {
		super(ResourceLoader.DATATOOLS_PROJECT_UI_REPLACE_LABEL);
		this.query = query;
		this.page = page;
	}

	public void run() {
		// Does nothing unless the page still shows this action's own query and that result holds
		// at least one match.
		if (page.getInput() == null || page.getInput().getQuery() != query || page.getInput().getMatchCount() == 0) {
			return;
		}
		new DatatoolsReplaceDialog(page.getSite().getShell(), page).open();
	}
}
