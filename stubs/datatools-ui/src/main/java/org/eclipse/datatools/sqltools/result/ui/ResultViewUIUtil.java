// Stands in for the data tools results view UI's ResultViewUIUtil (sqltools.result.ui): the ID of the
// view that shows the results of SQL runs, the data tools SQL Results view.
package org.eclipse.datatools.sqltools.result.ui;

public class ResultViewUIUtil {

	public static final String RESULT_VIEW_ID = "org.eclipse.datatools.sqltools.result.resultView"; //$NON-NLS-1$

	public static String findRegisteredResultView() {
		return RESULT_VIEW_ID;
	}
}
