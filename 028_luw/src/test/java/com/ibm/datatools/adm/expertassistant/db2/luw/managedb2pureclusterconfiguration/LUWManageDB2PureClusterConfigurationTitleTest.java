/*
 * Checks that the cluster configuration helper titles its command with the database name from the
 * selected profile's base properties. The profile is a dynamic proxy with no connection behind it.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.managedb2pureclusterconfiguration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

/** Manage Cluster Configuration on a database profile is titled with the profile's database. */
class LUWManageDB2PureClusterConfigurationTitleTest {

	@Test
	void theTitleNamesTheDatabaseOfTheProfile() {
		Properties properties = new Properties();
		properties.setProperty("org.eclipse.datatools.connectivity.db.databaseName", "SHOPB"); //$NON-NLS-1$ //$NON-NLS-2$
		// The proxy returns the properties for getBaseProperties and null for every other method.
		// The title must therefore come from the databaseName property alone.
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> "getBaseProperties".equals(m.getName()) ? properties : null); //$NON-NLS-1$
		LUWManageDB2PureClusterConfigurationCommandModelHelper helper = new LUWManageDB2PureClusterConfigurationCommandModelHelper() {
			{
				selection = new StructuredSelection(profile);
			}
		};
		// SHOPB is the databaseName property set above.
		assertEquals("Manage DB2 purecluster configuration: SHOPB", helper.getAdminCommandTitle()); //$NON-NLS-1$
	}
}
