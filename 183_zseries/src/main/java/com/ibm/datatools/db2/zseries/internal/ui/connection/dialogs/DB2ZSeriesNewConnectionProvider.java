package com.ibm.datatools.db2.zseries.internal.ui.connection.dialogs;

import com.ibm.datatools.db2.internal.ui.connection.dialogs.DB2UniversalDriverConnectionProvider;

import org.eclipse.swt.widgets.Composite;

/**
 * Provider class for DB2 New Connection Wizard.
 */
public class DB2ZSeriesNewConnectionProvider extends DB2UniversalDriverConnectionProvider {

	/**
	 * Constructor for DB2ZSeriesNewConnectionProvider
	 */
	public DB2ZSeriesNewConnectionProvider() {
		super();
	}


	protected Composite createServerConnectionUI(Composite parent) {
	    // override these three values for zSeries
	    DEFAULT_DATABASE_TEXT = "";
		DEFAULT_HOST_TEXT = "";
		DEFAULT_PORT_TEXT = "446";

		// The defaults are set before the superclass builds the UI, since the superclass reads
		// them while creating the fields; a port of 446 is prefilled and database and host start
		// empty.
		Composite c = super.createServerConnectionUI(parent);

		return c;
	}

}
