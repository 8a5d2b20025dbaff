package com.ibm.datatools.javatool.analysis.ui.filters;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Keeps the slice nodes leading to a value read from the database or written to it: those the
 * database output filter or the database input filter keep.
 */
public class AnalysisDBOutInFilter extends ViewerFilter {

	private final ViewerFilter dbOut;
	private final ViewerFilter dbIn;

	public AnalysisDBOutInFilter(boolean isFilter) {
		dbOut = new AnalysisDBOutFilter(isFilter);
		dbIn = new AnalysisDBInFilter(isFilter);
	}

	public boolean select(Viewer viewer, Object parentElement, Object element) {
		return dbOut.select(viewer, parentElement, element) || dbIn.select(viewer, parentElement, element);
	}
}
