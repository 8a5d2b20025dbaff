package com.ibm.datatools.dse.db2.luw.ui.internal.databases.listview;

import com.ibm.datatools.uom.ConnectionService;
import com.ibm.datatools.uom.internal.databases.listview.IConnectionDetailsProvider;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Provides the DB2 Connection Details.  This returns the DB2 Instance	
 * 
 */
public class DB2ConnectionDetailsProvider implements IConnectionDetailsProvider {
	
	
	/**
	 * Returns the DB2 Instance, or null if the profile's vendor is not DB2 UDB
	 * 
	 *
	 */
	public String getInstanceName(IConnectionProfile connprofile) {
		String instanceName = null;
		// Properties are read under the profile's own provider id, so the vendor key must be
		// stored under that provider.
		Properties connProfileProperties = connprofile.getProperties(connprofile.getProviderId());		
		
		// The match is exact and case-sensitive; any other vendor string leaves the result null.
		if (connProfileProperties.getProperty("org.eclipse.datatools.connectivity.db.vendor").equals("DB2 UDB")) { //$NON-NLS-1$ //$NON-NLS-2$
			instanceName = ConnectionService.getDB2Instance(connprofile);
		}
		return instanceName;
	}

	
	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-X85 \ufffd Copyright Examplesoft 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
	}
}
