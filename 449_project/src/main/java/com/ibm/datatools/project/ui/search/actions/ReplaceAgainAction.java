/*
 * Action that reruns the page's current query and then starts a replace over the fresh matches.
 * The query runs in the foreground under a progress dialog on the page's shell. If the user
 * cancels, no replace happens; otherwise the replace is queued on the UI thread with the same
 * query and page.
 */
package com.ibm.datatools.project.ui.search.actions;

import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.ui.ProjectUIPlugin;
import com.ibm.datatools.project.ui.search.DatatoolsQuery;
import com.ibm.datatools.project.ui.search.DatatoolsSearchResultPage;
import com.ibm.datatools.project.ui.search.ModelerReplaceAction;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.search.ui.NewSearchUI;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class ReplaceAgainAction extends Action {
	
	private DatatoolsSearchResultPage fPage;

	public ReplaceAgainAction(DatatoolsSearchResultPage page) {
		super(ResourceLoader.DATATOOLS_PROJECT_UI_SEARCH_ACTION_REPLACEAGAIN);
		setToolTipText(ResourceLoader.DATATOOLS_PROJECT_UI_SEARCH_ACTION_REPLACEAGAIN);
		setImageDescriptor(ProjectUIPlugin.getDefault().getImageDescriptor("elcl16/datatools_search.gif")); //$NON-NLS-1$
		setDisabledImageDescriptor(ProjectUIPlugin.getDefault().getImageDescriptor("dlcl16/datatools_search.gif")); //$NON-NLS-1$
		
		fPage = page;
	}
	
	// @see IAction#run()
	public void run() {
		// The page must already have an input built from a DatatoolsQuery, otherwise this call or
		// the cast fails.
		final DatatoolsQuery searchQuery = (DatatoolsQuery) fPage.getInput().getQuery();
		IStatus status= NewSearchUI.runQueryInForeground(getRunnableContext(), searchQuery);
		
		if (status != null && status.matches(IStatus.CANCEL))
			return;
		
		// Display.getCurrent is non-null only on the UI thread, so run must be called there;
		// asyncExec runs the replace after this method has returned.
		Display.getCurrent().asyncExec(new Runnable() {
			public void run() {
				ModelerReplaceAction action = new ModelerReplaceAction(searchQuery, fPage);
				action.run();
			}
		});
	}
	
	private IRunnableContext getRunnableContext() {
		IRunnableContext context= null;
		Shell shell= fPage.getSite().getShell(); 
		context= new ProgressMonitorDialog(shell);
		return context;
	}

}
