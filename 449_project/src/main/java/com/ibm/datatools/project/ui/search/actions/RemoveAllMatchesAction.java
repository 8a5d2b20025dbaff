/*
 * Action that clears every match from the result shown on a search result page; it reads the
 * page's input only when run, so it acts on whatever result the page shows at that moment.
 */
package com.ibm.datatools.project.ui.search.actions;

import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.ui.ProjectUIPlugin;
import com.ibm.datatools.project.ui.search.DatatoolsSearchResult;
import com.ibm.datatools.project.ui.search.DatatoolsSearchResultPage;

import org.eclipse.jface.action.Action;

public class RemoveAllMatchesAction extends Action {
	DatatoolsSearchResultPage fPage;

	public RemoveAllMatchesAction(DatatoolsSearchResultPage page) {
		super(
               ResourceLoader.DATATOOLS_PROJECT_UI_SEARCH_ACTION_REMOVEALLMATCHES);
		setImageDescriptor(ProjectUIPlugin.getDefault().getImageDescriptor(
        "elcl16/search_remall.gif")); //$NON-NLS-1$
		setDisabledImageDescriptor(ProjectUIPlugin.getDefault().getImageDescriptor(
			"dlcl16/search_remall.gif")); //$NON-NLS-1$
		setToolTipText(ResourceLoader.DATATOOLS_PROJECT_UI_SEARCH_ACTION_REMOVEALLMATCHES);
		fPage = page;
	}

 // @see IAction#run()
	public void run() {
		DatatoolsSearchResult search = fPage.getInput();
		// The page may have no input yet, for instance before any search has run; in that case the
		// action does nothing.
		if(search != null)
			search.removeAll();
	}
}
