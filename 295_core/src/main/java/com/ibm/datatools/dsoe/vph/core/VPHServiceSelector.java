package com.ibm.datatools.dsoe.vph.core;

import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.vph.core.util.Utility;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Finds the plan hint service (the processor that explains a statement and makes its plan hint
 * information) for the database of a connection, among those registered at the extension point
 * com.ibm.datatools.dsoe.vph.core.vphServices (a service element: platform, class). A new processor is
 * made for each call; the platform is the connection's (Utility.getgetDB2Platform).
 */
public class VPHServiceSelector
{
	public static final String EXTENSION_POINT_ID = "com.ibm.datatools.dsoe.vph.core.vphServices"; //$NON-NLS-1$

	private static VPHServiceSelector instance = null;

	private VPHServiceSelector()
	{
	}

	public synchronized static VPHServiceSelector getInstance()
	{
		if (instance == null)
		{
			instance = new VPHServiceSelector();
		}
		return instance;
	}

	/**
	 * The service for the connection's database, or null when no service is registered for its
	 * platform.
	 */
	public Processor getService(Connection con) throws SQLException
	{
		if (con == null)
			return null;
		return (Processor) VPHAdaptorSelector.createExtension(EXTENSION_POINT_ID, Utility.getgetDB2Platform(con));
	}
}
