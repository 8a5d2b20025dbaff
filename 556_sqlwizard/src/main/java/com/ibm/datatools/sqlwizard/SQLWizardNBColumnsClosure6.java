package com.ibm.datatools.sqlwizard;

import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Listener that removes the selected columns while a busy cursor is shown.
 */
final class SQLWizardNBColumnsClosure6 extends SelectionAdapter {

	final SQLWizardNBColumns columns;
	
	SQLWizardNBColumnsClosure6(final SQLWizardNBColumns columns) {
		super();
		this.columns = columns;
	}


	/**
	 * showWhile runs the task synchronously on this display's thread, so the busy cursor stays
	 * until the work is done.
	 */
	public void widgetSelected(SelectionEvent e) {
		/*
		 * now process a massive selection, so show the busy indicator while
		 * we do it
		 */
		BusyIndicator.showWhile(columns.notebookPage.getControl().getDisplay(),
				new RemoveSelectedColumnsTask(this));
				

	}

}
