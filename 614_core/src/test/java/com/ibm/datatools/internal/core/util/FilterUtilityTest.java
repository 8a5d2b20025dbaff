/*
 * Checks that FilterUtility.filtersExistInDatabase finds a filter saved in a connection profile's
 * properties for a database whose ConnectionInfoImpl has not yet read its filters. Before all
 * tests, an extension registry is installed and a connection profile point with a generic profile
 * kind is contributed, so a ConnectionProfile with that provider id can be built.
 */
package com.ibm.datatools.internal.core.util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Properties;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfoImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FilterUtilityTest {

	/** the data tools' connection profile point with a generic profile kind */
	@BeforeAll
	static void registry() throws Exception {
		// install() must come first; it creates the registry that getRegistry() returns below,
		// unless one already exists.
		DefinitionRegistryStandIn.install();
		// The contributor id joined with the point id forms
		// org.eclipse.datatools.connectivity.connectionProfile, matching the extension's point
		// attribute. The extension declares the generic profile id used in the test. TOKEN is the
		// key that install() uses for the registry.
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(("<?xml version=\"1.0\"?><plugin><extension-point id=\"connectionProfile\" name=\"p\"/>" //$NON-NLS-1$
				+ "<extension point=\"org.eclipse.datatools.connectivity.connectionProfile\"><connectionProfile" //$NON-NLS-1$
				+ " id=\"org.eclipse.datatools.connectivity.db.generic.connectionProfile\" name=\"Generic JDBC\"/></extension></plugin>").getBytes("UTF-8")), //$NON-NLS-1$ //$NON-NLS-2$
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity"), false, null, null, DefinitionRegistryStandIn.TOKEN); //$NON-NLS-1$
	}

	/** A filter saved with the profile counts before anything has read the connection's filters. */
	@Test
	void aSavedFilterExistsOnANewConnection() {
		Properties filters = new Properties();
		// A single tablespace filter predicate is enough for the check to report that filters
		// exist.
		filters.setProperty("DatatoolsTablespaceFilterPredicate", "LIKE 'USER%'"); //$NON-NLS-1$ //$NON-NLS-2$
		ConnectionProfile profile = new ConnectionProfile("Shop", "", "org.eclipse.datatools.connectivity.db.generic.connectionProfile"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The filter is stored under the filterSettings property set of the profile.
		profile.setProperties("org.eclipse.datatools.connectivity.sqm.filterSettings", filters); //$NON-NLS-1$
		ConnectionInfoImpl info = new ConnectionInfoImpl(profile, getClass());
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		// The database is linked to the connection info, and through it to the profile that holds
		// the saved filter.
		info.setSharedDatabase(database);
		assertTrue(FilterUtility.filtersExistInDatabase(database));
	}
}
