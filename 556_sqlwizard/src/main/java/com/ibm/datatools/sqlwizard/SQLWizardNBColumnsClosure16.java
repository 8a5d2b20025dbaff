package com.ibm.datatools.sqlwizard;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Listener that deletes a column expression when its button is clicked.
 */
final class SQLWizardNBColumnsClosure16 extends SelectionAdapter {

	final SQLWizardNBColumns columns;
	
	SQLWizardNBColumnsClosure16(final SQLWizardNBColumns columns) {
		super();
		this.columns = columns;
	}

	/** Process button selections.
	 *
	 * @param e The event representing the button click.
	 */
	public void widgetSelected(SelectionEvent e) {
		// Runs directly on the UI thread with no busy indicator, unlike the add and remove-column
		// listeners.
		columns.deleteColumnExpr();
	}

}
