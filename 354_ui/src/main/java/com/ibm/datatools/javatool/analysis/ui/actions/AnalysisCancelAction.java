/*
 * Stops the analysis running in the background of the Analysis view when this view action runs,
 * then clears the view's description. The view is captured in init, and run tests which of the two
 * TrackColumnValueAction thread types the view holds before calling that type's own stopAnalysis.
 */
package com.ibm.datatools.javatool.analysis.ui.actions;

import com.ibm.datatools.javatool.analysis.ui.views.AnalysisView;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class AnalysisCancelAction implements IViewActionDelegate {

	/**
	 * Stays null if the action is attached to any other view, and run then does nothing.
	 */
	private AnalysisView analysisView;

	public void init(IViewPart view) {
		if (view instanceof AnalysisView) {
			analysisView = (AnalysisView) view;
		}
	}

	public void run(IAction action) {
		if (analysisView != null) {
			// If the background thread is null or of neither type, nothing is stopped, but the
			// description is still cleared.
			if(analysisView.getBackgroundThread() instanceof TrackColumnValueAction.AnalysisJDBCThread){
			
				TrackColumnValueAction.AnalysisJDBCThread thread = (TrackColumnValueAction.AnalysisJDBCThread) analysisView.getBackgroundThread();
				thread.stopAnalysis();
			}else if(analysisView.getBackgroundThread() instanceof TrackColumnValueAction.AnalysisThread){
				
				TrackColumnValueAction.AnalysisThread thread = (TrackColumnValueAction.AnalysisThread) analysisView.getBackgroundThread();
				thread.stopAnalysis();
			}
			analysisView.setViewDescription("");
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}

}
