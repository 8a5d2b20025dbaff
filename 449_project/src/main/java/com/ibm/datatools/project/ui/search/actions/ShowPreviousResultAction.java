/*
 * Toolbar action that moves a search result page to its preceding match; the constructor sets the
 * label, tooltip and icons, and run hands the move to the page, which decides which match is
 * previous.
 */
package com.ibm.datatools.project.ui.search.actions;

import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.ui.ProjectUIPlugin;
import com.ibm.datatools.project.ui.search.DatatoolsSearchResultPage;

import org.eclipse.jface.action.Action;

public class ShowPreviousResultAction extends Action {

	/**
	 * Kept for the action's whole lifetime; every run calls back into this same page.
	 */
	private DatatoolsSearchResultPage fPage;

	public ShowPreviousResultAction(DatatoolsSearchResultPage page) {
		super(ResourceLoader.DATATOOLS_PROJECT_UI_SEARCH_ACTION_SHOWPREVMATCH);
		setToolTipText(ResourceLoader.DATATOOLS_PROJECT_UI_SEARCH_ACTION_SHOWPREVMATCH);
		setImageDescriptor(ProjectUIPlugin.getDefault().getImageDescriptor("elcl16/search_prev.gif")); //$NON-NLS-1$
		setDisabledImageDescriptor(ProjectUIPlugin.getDefault().getImageDescriptor("dlcl16/search_prev.gif")); //$NON-NLS-1$
		fPage = page;
	}

	// @see IAction#run()
	public void run() {
		fPage.gotoPreviousMatch();
	}

}
