/*
 * Explain-table capture view that combines the connection, context and output-table roles with
 * access to a filter view.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

public interface ICaptureFromExplainTableView extends IConnectionProvider, IContextProvider, IOutputTableView {
	public View getFilterView();
}
