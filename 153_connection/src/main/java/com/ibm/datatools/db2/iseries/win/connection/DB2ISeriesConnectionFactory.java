/*
 * Connection factory subclass that adds nothing and inherits all behavior from
 * DB2UniversalDriverConnectionFactory.
 */
package com.ibm.datatools.db2.iseries.win.connection;

import com.ibm.datatools.db2.connection.DB2UniversalDriverConnectionFactory;

public class DB2ISeriesConnectionFactory extends DB2UniversalDriverConnectionFactory {

	/**
	 * Only calls the superclass constructor; this class keeps no state.
	 */
	public DB2ISeriesConnectionFactory() {
		super();
	}

}
