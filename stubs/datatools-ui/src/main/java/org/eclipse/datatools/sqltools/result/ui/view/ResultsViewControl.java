// Stands in for the data tools results view UI's ResultsViewControl (sqltools.result.ui, not served): the control
// of the SQL Results view that its result set viewers are built in; handed to the viewers it shows.
package org.eclipse.datatools.sqltools.result.ui.view;

import org.eclipse.ui.part.ViewPart;

public class ResultsViewControl {

	private final ViewPart view;

	public ResultsViewControl(ViewPart view) {
		this.view = view;
	}

	/** The SQL Results view this control belongs to. */
	public ViewPart getView() {
		return view;
	}
}
