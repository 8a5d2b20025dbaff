package com.ibm.datatools.project.ui.search.actions;

import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.ui.ProjectUIPlugin;
import com.ibm.datatools.project.ui.search.DatatoolsSearchResultPage;

import org.eclipse.jface.action.Action;

/**
 * Action to remove the selected matches from a search result.
 * 
 */

public class RemoveSelectedMatchesAction extends Action {
	
	private DatatoolsSearchResultPage fPage;
	/**
	 * Constructs a new action to remove selected matches from an
	 * existing search result and connects it with the provided search result page.
	 *
	 * @param page
	 *            The search result page
	 */
	public RemoveSelectedMatchesAction(DatatoolsSearchResultPage page) {
		
		fPage= page;
		setText(ResourceLoader.DATATOOLS_PROJECT_UI_SEARCH_ACTION_REMOVESELECTEDMATCH);
		setToolTipText(ResourceLoader.DATATOOLS_PROJECT_UI_SEARCH_ACTION_REMOVESELECTEDMATCH);
		setImageDescriptor(ProjectUIPlugin.getDefault().getImageDescriptor("elcl16/search_rem.gif")); //$NON-NLS-1$
		setDisabledImageDescriptor(ProjectUIPlugin.getDefault().getImageDescriptor("dlcl16/search_rem.gif")); //$NON-NLS-1$
	}

 // @see IAction#run()
	public void run() {
		
		// The page does the actual removal; this action keeps no state besides the page.
		fPage.internalRemoveSelected();
	}
}
