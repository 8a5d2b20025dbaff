package com.ibm.datatools.dse.customproperty.provider;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.CustomPropertyException;

import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

/**
 * A custom property's query needs its object's connection: for an object of no connection profile, typing the
 * query fails with the provider's "no connection" error.
 */
class CustomPropertyValueProviderTest {

	@org.junit.jupiter.api.BeforeAll
	static void registry() throws Exception {
		com.ibm.datatools.core.testing.DefinitionRegistryStandIn.install();
		// the containment point the connection lookup walks (no containment declared: the object stands alone)
		String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=\"org.eclipse.datatools.connectivity.sqm.core.logicalContainment\" name=\"c\"/></plugin>"; //$NON-NLS-1$
		org.eclipse.core.runtime.RegistryFactory.getRegistry().addContribution(new java.io.ByteArrayInputStream(xml.getBytes("UTF-8")), //$NON-NLS-1$
				org.eclipse.core.runtime.ContributorFactorySimple.createContributor("customproperty.test"), false, null, null, //$NON-NLS-1$
				com.ibm.datatools.core.testing.DefinitionRegistryStandIn.TOKEN);
		if (org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin.getDefault() == null)
			new org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin();
	}

	@Test
	void queryOfAnObjectWithoutConnectionIsRefused() {
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("ORDERS"); //$NON-NLS-1$
		CustomPropertyValueProvider provider = (CustomPropertyValueProvider) new CustomPropertyValueProviderFactoryImpl().getCustomPropertyValueProvider();
		assertThrows(CustomPropertyException.class, () -> provider.getPropertyType("SELECT COUNT(*) FROM SYSIBM.SYSDUMMY1", table)); //$NON-NLS-1$
	}
}
