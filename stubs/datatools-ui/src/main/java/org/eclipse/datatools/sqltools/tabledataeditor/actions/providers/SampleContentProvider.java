// Stands in for the data tools table data editor's SampleContentProvider (sqltools.tabledataeditor, not
// served): the explorer action provider of Data > Sample Contents, whose action shows the first rows of the
// selected table in the SQL Results view.
package org.eclipse.datatools.sqltools.tabledataeditor.actions.providers;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractActionProvider;

public class SampleContentProvider extends AbstractActionProvider {

	private static final SampleContentAction ACTION = new SampleContentAction();

	protected AbstractAction getAction() {
		return ACTION;
	}
}
