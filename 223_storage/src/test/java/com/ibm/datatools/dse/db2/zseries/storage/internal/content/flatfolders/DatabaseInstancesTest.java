/*
 * Checks that the DatabaseInstances folder of a z/OS database accepts a z/OS database instance and
 * refuses a storage group. The registry is installed and the logicalContainment extension point is
 * declared in it first.
 */
package com.ibm.datatools.dse.db2.zseries.storage.internal.content.flatfolders;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

import com.ibm.db.models.db2.zSeries.ZSeriesFactory;

class DatabaseInstancesTest {

	@Test
	void aDatabaseInstanceMadeInTheChangePlanBelongsInTheDatabaseInstancesFolder() throws Exception {
		DefinitionRegistryStandIn.install();
		// The point comes from an in-memory plugin document under a contributor named for this
		// test. It passes DefinitionRegistryStandIn.TOKEN, so install has to run first.
		RegistryFactory.getRegistry().addContribution(new java.io.ByteArrayInputStream(("<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=" //$NON-NLS-1$
				+ "\"org.eclipse.datatools.connectivity.sqm.core.logicalContainment\" name=\"c\"/></plugin>").getBytes("UTF-8")), //$NON-NLS-1$ //$NON-NLS-2$
				ContributorFactorySimple.createContributor("zos.databaseinstances.test"), false, null, null, DefinitionRegistryStandIn.TOKEN); //$NON-NLS-1$
		DatabaseInstances folder = new DatabaseInstances(ZSeriesFactory.eINSTANCE.createZSeriesDatabase());
		assertTrue(folder.canContainObjectType(ZSeriesFactory.eINSTANCE.createZSeriesDatabaseInstance()));
		// The refused type is the one StorageGroupsTest expects its own folder to accept.
		assertFalse(folder.canContainObjectType(ZSeriesFactory.eINSTANCE.createZSeriesStorageGroup()));
	}
}
