package com.ibm.datatools.sqlwizard;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Listener that hands the button event straight to moveColumns.
 */
final class SQLWizardNBColumnsClosure12 extends SelectionAdapter {

	final SQLWizardNBColumns columns;
	
	SQLWizardNBColumnsClosure12(final SQLWizardNBColumns columns){
		super();
		this.columns = columns;
	}

	/** Process button selections.
	 *
	 * @param e The event representing the button click.
	 */
	public void widgetSelected(SelectionEvent e) {
		// The event is passed through because moveColumns receives the event itself rather than a
		// fixed direction.
		columns.moveColumns(e);
	}

}
