/*
 * Runnable that calls addSelectedColumns on the columns object held by the
 * SQLWizardNBColumnsClosure2 listener passed in.
 */
package com.ibm.datatools.sqlwizard;

final class AddSelectedColumnsTask implements Runnable {

	final SQLWizardNBColumnsClosure2 listener; 
	
	AddSelectedColumnsTask(final SQLWizardNBColumnsClosure2 listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void run() {
		this.listener.columns.addSelectedColumns();
	}

}
