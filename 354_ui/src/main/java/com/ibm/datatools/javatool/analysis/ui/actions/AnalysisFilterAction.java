/*
 * Replaces the analysis view's tree filter with one chosen in a dialog. init stores the owning
 * view in a static field, and run depends on that field being set. run opens the dialog and
 * removes every filter of the fifteen analysis filter types from the view's tree viewer. It then
 * maps the four checkboxes (print, assignment, DB out, DB in) to the one filter class for that
 * exact combination. The view's filtered flag becomes true when a filter is added and false when
 * no box is ticked, and cancelling the dialog changes nothing.
 */
package com.ibm.datatools.javatool.analysis.ui.actions;

import com.ibm.datatools.javatool.analysis.ui.AnalysisUIPlugin;
import com.ibm.datatools.javatool.analysis.ui.dialogs.AnalysisFilterDialog;
import com.ibm.datatools.javatool.analysis.ui.filters.AnalysisAllFilter;
import com.ibm.datatools.javatool.analysis.ui.filters.AnalysisAssignDBInFilter;
import com.ibm.datatools.javatool.analysis.ui.filters.AnalysisAssignDBOutFilter;
import com.ibm.datatools.javatool.analysis.ui.filters.AnalysisAssignDBOutInFilter;
import com.ibm.datatools.javatool.analysis.ui.filters.AnalysisAssignmentFilter;
import com.ibm.datatools.javatool.analysis.ui.filters.AnalysisDBInFilter;
import com.ibm.datatools.javatool.analysis.ui.filters.AnalysisDBOutFilter;
import com.ibm.datatools.javatool.analysis.ui.filters.AnalysisDBOutInFilter;
import com.ibm.datatools.javatool.analysis.ui.filters.AnalysisPrintAssignDBInFilter;
import com.ibm.datatools.javatool.analysis.ui.filters.AnalysisPrintAssignDBOutFilter;
import com.ibm.datatools.javatool.analysis.ui.filters.AnalysisPrintAssignFilter;
import com.ibm.datatools.javatool.analysis.ui.filters.AnalysisPrintDBInFilter;
import com.ibm.datatools.javatool.analysis.ui.filters.AnalysisPrintDBOutFilter;
import com.ibm.datatools.javatool.analysis.ui.filters.AnalysisPrintDBOutInFilter;
import com.ibm.datatools.javatool.analysis.ui.filters.AnalysisPrintFilter;
import com.ibm.datatools.javatool.analysis.ui.views.AnalysisTreeViewer;
import com.ibm.datatools.javatool.analysis.ui.views.AnalysisView;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;

public class AnalysisFilterAction implements IViewActionDelegate {

	protected IWorkbenchWindow window;
    /**
     * Static, so every instance of this class shares it. Whichever init last received an
     * AnalysisView sets it, and run reads it without a null check, so run works only after such an
     * init.
     */
    protected static AnalysisView analysisView;
    
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
	 */
	public void init(IViewPart view) {
		// Only an AnalysisView is stored. Any other view leaves the shared field as it was, while
		// the window below is still taken from the given view.
		if (view instanceof AnalysisView)
			analysisView = (AnalysisView)view;
		// The window is read from the site of whatever view is passed, so init expects a view that
		// has a site.
		window = view.getSite().getWorkbenchWindow();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		// The dialog is parented on the plugin's shell. Only an OK close continues, so Cancel
		// keeps the current filter and the view's filtered flag unchanged.
		AnalysisFilterDialog dialog = new AnalysisFilterDialog(AnalysisUIPlugin.getShell());
		if (dialog.open() != Window.OK)
			return;
		// Filters go on the JFace TreeViewer wrapped by the view's AnalysisTreeViewer, not on the
		// wrapper itself.
		AnalysisTreeViewer analysisTreeViewer = analysisView.getAnalysisViewer();
		TreeViewer treeViewer = analysisTreeViewer.getTreeViewer();
		ViewerFilter[] filters = treeViewer.getFilters();
		// Every analysis filter type is removed before a new one is added, so at most one filter
		// added by this action stays on the viewer, while filters of any other type are kept.
		// Without this step each OK would stack another filter on top of the previous choice.
		if (filters != null) {
			for (ViewerFilter filter : filters) {
				if (filter instanceof AnalysisPrintFilter) 
					treeViewer.removeFilter(filter);
				if (filter instanceof AnalysisAssignmentFilter) 
					treeViewer.removeFilter(filter);
				if (filter instanceof AnalysisDBOutFilter) 
					treeViewer.removeFilter(filter);
				if (filter instanceof AnalysisDBInFilter) 
					treeViewer.removeFilter(filter);
				if (filter instanceof AnalysisAllFilter) 
					treeViewer.removeFilter(filter);
				if (filter instanceof AnalysisDBOutInFilter)
					treeViewer.removeFilter(filter);
				if (filter instanceof AnalysisPrintAssignDBOutFilter)
					treeViewer.removeFilter(filter);
				if (filter instanceof AnalysisPrintAssignDBInFilter)
					treeViewer.removeFilter(filter);
				if (filter instanceof AnalysisPrintAssignFilter)
					treeViewer.removeFilter(filter);
				if (filter instanceof AnalysisAssignDBOutFilter)
					treeViewer.removeFilter(filter);
				if (filter instanceof AnalysisAssignDBOutInFilter)
					treeViewer.removeFilter(filter);
				if (filter instanceof AnalysisPrintDBInFilter)
					treeViewer.removeFilter(filter);
				if (filter instanceof AnalysisPrintDBOutFilter)
					treeViewer.removeFilter(filter);
				if (filter instanceof AnalysisPrintDBOutInFilter)
					treeViewer.removeFilter(filter);
				if (filter instanceof AnalysisAssignDBInFilter)
					treeViewer.removeFilter(filter);		
			}			
		}
		
		// With no box ticked, every analysis filter has just been removed and none is added below,
		// because each branch needs at least one box. The view is therefore marked unfiltered.
		if (!dialog.isAnalysisPrintFilter() && 
			!dialog.isAnalysisAssignmentFilter() &&
			!dialog.isAnalysisDBOutFilter() &&
			!dialog.isAnalysisDBInFilter()) {
			analysisView.setFiltered(false);                              
		}	
						
		// Each branch tests all four flags, and the first branch whose pattern matches the ticked
		// set adds that set's filter. For example, print and DB out ticked with assignment and DB
		// in clear reaches the AnalysisPrintDBOutFilter branch.
		if (dialog.isAnalysisPrintFilter() && 
            !dialog.isAnalysisAssignmentFilter() &&
            !dialog.isAnalysisDBOutFilter() &&
            !dialog.isAnalysisDBInFilter()) {	   	
	    	AnalysisPrintFilter printFilter = new AnalysisPrintFilter (dialog.isAnalysisPrintFilter());
	    	treeViewer.addFilter(printFilter);
	    	analysisView.setFiltered(true);                              
			// Only the print-only case expands the whole tree after filtering. The other branches
			// leave the tree's expansion state as it was.
			treeViewer.expandAll();	    			    	
		}	
		else
		if (!dialog.isAnalysisPrintFilter() &&  
            dialog.isAnalysisAssignmentFilter() &&
	        !dialog.isAnalysisDBOutFilter() &&
	        !dialog.isAnalysisDBInFilter()) {
	    	// The single-box branches pass the dialog's own flag to the filter's constructor,
	    	// which is always true inside that branch.
	    	AnalysisAssignmentFilter assignFilter = new AnalysisAssignmentFilter (dialog.isAnalysisAssignmentFilter());
	    	treeViewer.addFilter(assignFilter);
	    	analysisView.setFiltered(true);
		}
		else
		if (!dialog.isAnalysisPrintFilter() &&  
            !dialog.isAnalysisAssignmentFilter() &&
            dialog.isAnalysisDBOutFilter() &&
            !dialog.isAnalysisDBInFilter()) {
			AnalysisDBOutFilter dbOutFilter = new AnalysisDBOutFilter (dialog.isAnalysisDBOutFilter());
	    	treeViewer.addFilter(dbOutFilter);
	    	analysisView.setFiltered(true);
		}
		else
		if (!dialog.isAnalysisPrintFilter() &&  
            !dialog.isAnalysisAssignmentFilter() &&
            !dialog.isAnalysisDBOutFilter() &&
            dialog.isAnalysisDBInFilter()) {
			AnalysisDBInFilter dbInFilter = new AnalysisDBInFilter (dialog.isAnalysisDBInFilter());
	    	treeViewer.addFilter(dbInFilter);
	    	analysisView.setFiltered(true);
		}
		else
		if (!dialog.isAnalysisPrintFilter() &&  
            !dialog.isAnalysisAssignmentFilter() &&
            dialog.isAnalysisDBOutFilter() &&
            dialog.isAnalysisDBInFilter()) {
			// DB out and DB in are both ticked here, so the DB-in flag passed in is true, the same
			// value the later combined branches pass literally.
			AnalysisDBOutInFilter dbOutInFilter = new AnalysisDBOutInFilter (dialog.isAnalysisDBInFilter());
	    	treeViewer.addFilter(dbOutInFilter);
	    	analysisView.setFiltered(true);
		}
		else
		if (dialog.isAnalysisPrintFilter() &&  
            dialog.isAnalysisAssignmentFilter() &&
            !dialog.isAnalysisDBOutFilter() &&
            !dialog.isAnalysisDBInFilter()) {
			// From here on the combined filters are built with a literal true, since each branch
			// is entered only when its boxes are ticked.
			AnalysisPrintAssignFilter printAssignFilter = new AnalysisPrintAssignFilter (true);
	    	treeViewer.addFilter(printAssignFilter);
	    	analysisView.setFiltered(true);
		}
		else
		if (dialog.isAnalysisPrintFilter() &&  
            !dialog.isAnalysisAssignmentFilter() &&
            dialog.isAnalysisDBOutFilter() &&
            !dialog.isAnalysisDBInFilter()) {
			AnalysisPrintDBOutFilter printDBOutFilter = new AnalysisPrintDBOutFilter (true);
	    	treeViewer.addFilter(printDBOutFilter);
	    	analysisView.setFiltered(true);
		}
		else
		if (dialog.isAnalysisPrintFilter() &&  
            !dialog.isAnalysisAssignmentFilter() &&
            dialog.isAnalysisDBOutFilter() &&
            dialog.isAnalysisDBInFilter()) {
			AnalysisPrintDBOutInFilter printDBOutInFilter = new AnalysisPrintDBOutInFilter (true);
	    	treeViewer.addFilter(printDBOutInFilter);
	    	analysisView.setFiltered(true);
		}		
		else
		if (dialog.isAnalysisPrintFilter() &&  
            dialog.isAnalysisAssignmentFilter() &&
            dialog.isAnalysisDBOutFilter() &&
            !dialog.isAnalysisDBInFilter()) {
			AnalysisPrintAssignDBOutFilter printAssignFilter = new AnalysisPrintAssignDBOutFilter (true);
	    	treeViewer.addFilter(printAssignFilter);
	    	analysisView.setFiltered(true);
		}
		else
		if (dialog.isAnalysisPrintFilter() &&  
            dialog.isAnalysisAssignmentFilter() &&
            !dialog.isAnalysisDBOutFilter() &&
            dialog.isAnalysisDBInFilter()) {
			AnalysisPrintAssignDBInFilter printAssignDBInFilter = new AnalysisPrintAssignDBInFilter (true);
	    	treeViewer.addFilter(printAssignDBInFilter);
	    	analysisView.setFiltered(true);
		}
		else
		if (dialog.isAnalysisPrintFilter() &&  
            dialog.isAnalysisAssignmentFilter() &&
            dialog.isAnalysisDBOutFilter() &&
            dialog.isAnalysisDBInFilter()) {
			// All four boxes ticked maps to AnalysisAllFilter, not to removing filtering, and the
			// view is still marked filtered.
			AnalysisAllFilter allFilter = new AnalysisAllFilter (true);
	    	treeViewer.addFilter(allFilter);
	    	analysisView.setFiltered(true);
		}
		else
		if (!dialog.isAnalysisPrintFilter() &&  
            dialog.isAnalysisAssignmentFilter() &&
            dialog.isAnalysisDBOutFilter() &&
            !dialog.isAnalysisDBInFilter()) {
			AnalysisAssignDBOutFilter assignDBOutFilter = new AnalysisAssignDBOutFilter (true);
	    	treeViewer.addFilter(assignDBOutFilter);
	    	analysisView.setFiltered(true);
		}
		else
		if (!dialog.isAnalysisPrintFilter() &&  
            dialog.isAnalysisAssignmentFilter() &&
            !dialog.isAnalysisDBOutFilter() &&
            dialog.isAnalysisDBInFilter()) {
			AnalysisAssignDBInFilter assignDBInFilter = new AnalysisAssignDBInFilter (true);
	    	treeViewer.addFilter(assignDBInFilter);
	    	analysisView.setFiltered(true);
		}
		else
		if (!dialog.isAnalysisPrintFilter() &&  
            dialog.isAnalysisAssignmentFilter() &&
            dialog.isAnalysisDBOutFilter() &&
            dialog.isAnalysisDBInFilter()) {
			AnalysisAssignDBOutInFilter dbOutInFilter = new AnalysisAssignDBOutInFilter (true);
	    	treeViewer.addFilter(dbOutInFilter);
	    	analysisView.setFiltered(true);
		}
		else
			if (!dialog.isAnalysisDBOutFilter() &&  
	            !dialog.isAnalysisDBInFilter() &&
	            dialog.isAnalysisAssignmentFilter() &&
	            dialog.isAnalysisPrintFilter()) {
				AnalysisDBOutInFilter dbOutInFilter = new AnalysisDBOutInFilter (true);
		    	treeViewer.addFilter(dbOutInFilter);
		    	analysisView.setFiltered(true);
			}
			else
			if (dialog.isAnalysisPrintFilter() && 
	            !dialog.isAnalysisAssignmentFilter() &&
	            !dialog.isAnalysisDBOutFilter() &&
	            dialog.isAnalysisDBInFilter()) {	   	
		    	// Print with DB in is placed last and is reached only when no earlier branch
		    	// matched the four flags.
		    	AnalysisPrintDBInFilter printDBInFilter = new AnalysisPrintDBInFilter (true);
		    	treeViewer.addFilter(printDBInFilter);
		    	analysisView.setFiltered(true);
			}			
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}
		
}
