package com.ibm.datatools.changeplan.model;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

import java.io.ByteArrayInputStream;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.junit.jupiter.api.Test;

class GenericChangePlanTest {

	/** A Derby database's plan, the one the service holds for it, is its open plan (the object list shows its bar while open). */
	@Test
	void theDatabasesPlanIsOpen() throws Exception {
		DefinitionRegistryStandIn.install();
		// the containment point the service's connection lookup reads
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(("<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point" //$NON-NLS-1$
				+ " id=\"org.eclipse.datatools.connectivity.sqm.core.logicalContainment\" name=\"containment\"/></plugin>").getBytes("UTF-8")), //$NON-NLS-1$ //$NON-NLS-2$
				ContributorFactorySimple.createContributor("changeplan.test"), false, null, null, DefinitionRegistryStandIn.TOKEN); //$NON-NLS-1$
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SAMPLE"); //$NON-NLS-1$
		db.setVendor("Derby"); //$NON-NLS-1$
		db.setVersion("10.1"); //$NON-NLS-1$
		ChangePlan plan = ChangePlanService.createChangePlan("AddEmail", db, "derby.sample"); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(plan instanceof GenericChangePlan);
		assertTrue(plan.isOpen());
	}
}
