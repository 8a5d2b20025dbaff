/*
 * Records the owning analysis view and its workbench window on init, but run and selectionChanged
 * are empty, so invoking this action leaves the view unchanged.
 */
package com.ibm.datatools.javatool.analysis.ui.actions;

import com.ibm.datatools.javatool.analysis.ui.views.AnalysisView;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;

public class AnalysisProgressAction implements IViewActionDelegate {

	protected IWorkbenchWindow window;
    /**
     * Static, so all instances of this class share it. It is set only when init receives an
     * AnalysisView and is separate from the field in the filter action.
     */
    protected static AnalysisView analysisView;
    
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
	 */
	public void init(IViewPart view) {
		if (view instanceof AnalysisView)
			analysisView = (AnalysisView)view;
		window = view.getSite().getWorkbenchWindow();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}
}
