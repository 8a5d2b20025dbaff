package com.ibm.datatools.javatool.analysis.ui.filters;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Keeps the slice nodes leading to a print, an assignment or a database input: those the print
 * and database input filter or the assignment and database input filter keep.
 */
public class AnalysisPrintAssignDBInFilter extends ViewerFilter {

	private final ViewerFilter printDBIn;
	private final ViewerFilter assignDBIn;

	public AnalysisPrintAssignDBInFilter(boolean isFilter) {
		printDBIn = new AnalysisPrintDBInFilter(isFilter);
		assignDBIn = new AnalysisAssignDBInFilter(isFilter);
	}

	public boolean select(Viewer viewer, Object parentElement, Object element) {
		return printDBIn.select(viewer, parentElement, element) || assignDBIn.select(viewer, parentElement, element);
	}
}
