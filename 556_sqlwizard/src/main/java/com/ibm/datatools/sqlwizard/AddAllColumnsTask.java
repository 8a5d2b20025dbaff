/*
 * Runnable that calls addAllColumns on the columns object held by the SQLWizardNBColumnsClosure4
 * listener passed in.
 */
package com.ibm.datatools.sqlwizard;

final class AddAllColumnsTask implements Runnable {

	final SQLWizardNBColumnsClosure4 listener;
	
	AddAllColumnsTask(final SQLWizardNBColumnsClosure4 listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void run() {
		this.listener.columns.addAllColumns();
	}

}
