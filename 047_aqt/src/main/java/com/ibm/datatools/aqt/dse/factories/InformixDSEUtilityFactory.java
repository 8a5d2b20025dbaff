/*
 * Supplies the Informix-specific utilities through the same four factory methods. Unlike the DB2
 * factory, it builds a new info utility on every call rather than caching one. It reports the
 * admin task scheduler as unavailable without using the connection. Removal and AQT utilities wrap
 * the connection the caller passes in.
 */
package com.ibm.datatools.aqt.dse.factories;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.utilities.AQTUtility;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtilityInformix;
import com.ibm.datatools.aqt.dse.utilities.InformixAQTUtility;
import com.ibm.datatools.aqt.dse.utilities.InformixRemoveAcceleratorUtility;
import com.ibm.datatools.aqt.dse.utilities.RemoveAcceleratorUtility;

import java.sql.Connection;

public class InformixDSEUtilityFactory extends DSEUtilityFactory {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.aqt.dse.factories.DSEUtilityFactory#getDWAInfoUtility()
	 */
	@Override
	public DWAInfoUtility getDWAInfoUtility() {
		// A new object is built per call, so no state carries over between callers.
		return new DWAInfoUtilityInformix();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.aqt.dse.factories.DSEUtilityFactory#hasATS(java.sql.Connection, java.lang.String)
	 */
	@Override
	public boolean hasATS(Connection connection, String storedProcedure) {
		// Always false. Neither argument is read, so a null connection or procedure name gives the
		// same result.
		return false;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.aqt.dse.factories.DSEUtilityFactory#getRemoveAcceleratorUtility(java.sql.Connection, com.ibm.datatools.aqt.dse.Accelerator)
	 */
	@Override
	public RemoveAcceleratorUtility getRemoveAcceleratorUtility(Connection connection, Accelerator accelerator) {
		return new InformixRemoveAcceleratorUtility(accelerator, connection);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.aqt.dse.factories.DSEUtilityFactory#getAQTUtility(java.sql.Connection)
	 */
	@Override
	public AQTUtility getAQTUtility(Connection connection) {
		return new InformixAQTUtility(connection);
	}

}
