/*
 * Runnable that calls removeAllColumns on the columns object held by the
 * SQLWizardNBColumnsClosure8 listener passed in.
 */
package com.ibm.datatools.sqlwizard;

final class RemoveAllColumnsTask implements Runnable {

	final SQLWizardNBColumnsClosure8 listener;
	
	RemoveAllColumnsTask(final SQLWizardNBColumnsClosure8 listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void run() {
		this.listener.columns.removeAllColumns();
	}

}
