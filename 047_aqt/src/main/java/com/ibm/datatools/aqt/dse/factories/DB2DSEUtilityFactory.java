/*
 * Supplies the DB2-specific utilities for accelerator info, admin task scheduler checks,
 * accelerator removal and AQT operations. The info utility is built once per factory instance and
 * handed to every caller. Removal and AQT utilities are built fresh on each call around the
 * connection passed in. The scheduler check is passed straight to ZPARMUtility.
 */
package com.ibm.datatools.aqt.dse.factories;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.utilities.AQTUtility;
import com.ibm.datatools.aqt.dse.utilities.DB2AQTUtility;
import com.ibm.datatools.aqt.dse.utilities.DB2RemoveAcceleratorUtility;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtilityDB2;
import com.ibm.datatools.aqt.dse.utilities.RemoveAcceleratorUtility;
import com.ibm.datatools.aqt.dse.utilities.ZPARMUtility;

import java.sql.Connection;

public class DB2DSEUtilityFactory extends DSEUtilityFactory {

	/**
	 * getDWAInfoUtility returns this same object on every call, so any state it holds carries over
	 * between callers of this factory.
	 */
	private DWAInfoUtility mCachedInfoUtility = new DWAInfoUtilityDB2();
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.aqt.dse.factories.DSEUtilityFactory#getDWAInfoUtility()
	 */
	@Override
	public DWAInfoUtility getDWAInfoUtility() {
		return mCachedInfoUtility;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.aqt.dse.factories.DSEUtilityFactory#hasATS(java.sql.Connection, java.lang.String)
	 */
	@Override
	public boolean hasATS(Connection connection, String storedProcedure) {
		return ZPARMUtility.hasATS(connection, storedProcedure);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.aqt.dse.factories.DSEUtilityFactory#getRemoveAcceleratorUtility(java.sql.Connection, com.ibm.datatools.aqt.dse.Accelerator)
	 */
	@Override
	public RemoveAcceleratorUtility getRemoveAcceleratorUtility(Connection connection, Accelerator accelerator) {
		// The constructor takes the accelerator first and then the connection. This method neither
		// opens nor closes the connection, so the caller still owns it.
		return new DB2RemoveAcceleratorUtility(accelerator, connection);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.aqt.dse.factories.DSEUtilityFactory#getAQTUtility(java.sql.Connection)
	 */
	@Override
	public AQTUtility getAQTUtility(Connection connection) {
		return new DB2AQTUtility(connection);
	}
}
