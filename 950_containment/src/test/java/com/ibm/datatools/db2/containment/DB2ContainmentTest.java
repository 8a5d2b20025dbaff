package com.ibm.datatools.db2.containment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.junit.jupiter.api.Test;

/**
 * The DB2 objects of a schema as the containment service gives them to the explorers' DB2 folders
 * and the object list's loaders: each in its group and in its schema, an LUW MQT as any DB2 MQT.
 */
class DB2ContainmentTest {

	@Test
	void db2ObjectsAreInTheirGroupsAndSchemas() throws Exception {
		DefinitionRegistryStandIn.install();
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(
				"<plugin><extension-point id=\"logicalContainment\" name=\"logicalContainment\"/></plugin>".getBytes("UTF-8")), //$NON-NLS-1$ //$NON-NLS-2$
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, //$NON-NLS-1$
				DefinitionRegistryStandIn.TOKEN);
		Enumeration<URL> xmls = DB2ContainmentTest.class.getClassLoader().getResources("plugin.xml"); //$NON-NLS-1$
		while (xmls.hasMoreElements()) {
			URL xml = xmls.nextElement();
			if (xml.toString().contains("950_containment")) { //$NON-NLS-1$
				try (InputStream in = xml.openStream()) {
					RegistryFactory.getRegistry().addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.db2.containment"), //$NON-NLS-1$
							false, null, null, DefinitionRegistryStandIn.TOKEN);
				}
			}
		}
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		DB2Alias alias = DB2ModelFactory.eINSTANCE.createDB2Alias();
		alias.setSchema(schema);
		LUWMaterializedQueryTable mqt = LUWFactory.eINSTANCE.createLUWMaterializedQueryTable();
		mqt.setSchema(schema);
		DB2Package pkg = DB2ModelFactory.eINSTANCE.createDB2Package();
		schema.getPackages().add(pkg);

		ContainmentService containment = ContainmentServiceImpl.INSTANCE;
		assertEquals(DB2GroupID.ALIAS, containment.getGroupId(alias));
		assertEquals(DB2GroupID.MQT, containment.getGroupId(mqt));
		assertEquals(DB2GroupID.DB2PACKAGE, containment.getGroupId(pkg));
		assertSame(schema, containment.getContainer(alias));
		assertSame(schema, containment.getContainer(pkg));
	}
}
