// Stands in for the data tools OutputItemAdapter (sqltools.data.ui): the table data core's output of a save written
// as status messages of its operation in the SQL Results view.
package org.eclipse.datatools.sqltools.data.internal.ui;

import org.eclipse.datatools.sqltools.data.internal.core.common.Output;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;

public class OutputItemAdapter implements Output {
	private final OperationCommand item;

	public OutputItemAdapter(OperationCommand item) {
		this.item = item;
	}

	public void write(String text) {
		ResultsViewAPI.getInstance().appendStatusMessage(item, text);
	}
}
