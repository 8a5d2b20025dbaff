/*
 * Empties the Analysis view's result tree and its tab description when this view action runs; the
 * view is captured in init, and run does nothing if the action was attached to any other view.
 */
package com.ibm.datatools.javatool.analysis.ui.actions;

import com.ibm.datatools.javatool.analysis.ui.views.AnalysisView;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * This class is to clear analysis view.
 */
public class AnalysisClearViewAction implements IViewActionDelegate {
	AnalysisView analysisView;

	public void init(IViewPart view) {
		if (view instanceof AnalysisView) {
			analysisView = (AnalysisView) view;
		}
	}

	public void run(IAction action) {
		
		if (analysisView != null) {
			analysisView.clearTree();
			analysisView.setTabDescription("");
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}
}
