/*
 * Runnable that calls removeSelectedColumns on the columns object held by the
 * SQLWizardNBColumnsClosure6 listener passed in.
 */
package com.ibm.datatools.sqlwizard;

final class RemoveSelectedColumnsTask implements Runnable {

	final SQLWizardNBColumnsClosure6 listener;
	
	RemoveSelectedColumnsTask(final SQLWizardNBColumnsClosure6 listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void run() {
		this.listener.columns.removeSelectedColumns();
	}

}
