/*
 * Result view provider for CompareResultObject results: it builds a grid viewer for the graphical
 * display and a text viewer for the string display, and acts only when the custom result object is
 * a CompareResultObject.
 */
package com.ibm.datatools.routines.ui.launching;

import org.eclipse.datatools.sqltools.result.ui.CustomResultViewerProvider;

public class CompareResultViewProvider extends CustomResultViewerProvider {

	protected CompareResultGridViewer myViewer;
	public static final String COMPARE_RESULTS_VIEW_ID = "com.ibm.datatools.routines.ui.launching.CompareResultView";

	@Override
	public void configureGridViewer() {
		if(customResultObject instanceof CompareResultObject){
			myViewer = new CompareResultGridViewer(parentComposite, resultInstance, (CompareResultObject)customResultObject, resultViewControl);
		}
	}

	@Override
	public String getCustomResultDisplayString() {
		if(customResultObject instanceof CompareResultObject){
			CompareResultTextViewer myViewer = new CompareResultTextViewer(resultInstance, (CompareResultObject)customResultObject);
			return myViewer.getCustomResultDisplayString();
		}
		// Any other result object yields an empty string, just as configureGridViewer leaves
		// myViewer unset for it.
		return "";
	}
}
