/*
 * Replaces the inherited instance-name lookup with a read of the "com.ibm.dbtools.cme.db.instance"
 * property from the property set keyed by the profile's own provider id.
 */
package com.ibm.datatools.adm.db2.luw.information;

import com.ibm.datatools.core.connection.db2.luw.information.LUWConnectionInformationProvider;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class LUWExtendedConnectionInformationProvider extends LUWConnectionInformationProvider{
		@Override
		protected String getInstanceName(IConnectionProfile connectionProfile){
			Properties properties = connectionProfile.getProperties(connectionProfile.getProviderId());
			// Yields null when the property is unset, and no default is put in its place.
			String instance = properties.getProperty("com.ibm.dbtools.cme.db.instance");//$NON-NLS-1$
			return instance;
		}
		
	    public static String copyright() {
	        // Refers to the copyright notice in referenced Copyright class.
	        return com.ibm.datatools.adm.db2.luw.Copyright.IBM_COPYRIGHT;
	    }
}
