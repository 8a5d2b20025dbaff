/*
 * Checks through ContainmentServiceImpl.INSTANCE that DB2 and LUW model objects get the expected
 * group ids and containers. First the logicalContainment extension point and this module's
 * plugin.xml are added to the Eclipse extension registry, so the service can find the providers
 * declared there. Then objects are placed in a schema, an LUW database or a server, and the
 * service is asked for each one's group and container. Schema-owned objects are expected to
 * resolve to the schema, and federation and storage objects to the list owner that eContainer
 * reports.
 */
package com.ibm.datatools.db2.containment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.LUWTemporaryTable;
import com.ibm.db.models.db2.luw.LUWUserMapping;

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
 * and the object list's loaders: each in its group and in its owner, an LUW MQT as any DB2 MQT.
 */
class DB2ContainmentTest {

	@Test
	void db2ObjectsAreInTheirGroupsAndSchemas() throws Exception {
		// Runs before the registry calls below, which pass its TOKEN as the access key to
		// addContribution.
		DefinitionRegistryStandIn.install();
		// Declares the logicalContainment extension point under the contributor
		// org.eclipse.datatools.connectivity.sqm.core, so the extensions in this module's
		// plugin.xml have a point to attach to; false means the contribution is not persisted.
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(
				"<plugin><extension-point id=\"logicalContainment\" name=\"logicalContainment\"/></plugin>".getBytes("UTF-8")), //$NON-NLS-1$ //$NON-NLS-2$
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, //$NON-NLS-1$
				DefinitionRegistryStandIn.TOKEN);
		// Several plugin.xml files may be on the class path; only the one whose URL contains
		// 950_containment, this module's own, is contributed.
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
		// An alias is table-like, so its container comes from Table.getSchema, which setSchema
		// filled.
		assertEquals(DB2GroupID.ALIAS, containment.getGroupId(alias));
		// An LUW materialized query table is expected to get the same group as any DB2 MQT.
		assertEquals(DB2GroupID.MQT, containment.getGroupId(mqt));
		assertEquals(DB2GroupID.DB2PACKAGE, containment.getGroupId(pkg));
		assertSame(schema, containment.getContainer(alias));
		// The package was added to the schema's packages list rather than given a schema through a
		// setter, and the container is still expected to be that schema.
		assertSame(schema, containment.getContainer(pkg));

		// the LUW federation objects in their owners, a nickname in its schema
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		LUWServer server = LUWFactory.eINSTANCE.createLUWServer();
		// Adding to the database's servers makes the database the server's eContainer, which
		// ContainedObjectProvider reports as its container.
		db.getServers().add(server);
		LUWUserMapping mapping = LUWFactory.eINSTANCE.createLUWUserMapping();
		server.getUserMappings().add(mapping);
		LUWNickname nickname = LUWFactory.eINSTANCE.createLUWGenericNickname();
		// Nicknames and temporary tables are attached by setSchema, and their container comes from
		// the schema's tables through SchemaTableProvider.
		nickname.setSchema(schema);
		LUWTemporaryTable temp = LUWFactory.eINSTANCE.createLUWTemporaryTable();
		temp.setSchema(schema);
		assertEquals(DB2GroupID.LUWSERVER, containment.getGroupId(server));
		assertSame(db, containment.getContainer(server));
		assertEquals(DB2GroupID.LUWUSERMAPPING, containment.getGroupId(mapping));
		assertSame(server, containment.getContainer(mapping));
		assertEquals(DB2GroupID.LUWNICKNAME, containment.getGroupId(nickname));
		assertSame(schema, containment.getContainer(nickname));
		assertEquals(DB2GroupID.TEMPTABLE, containment.getGroupId(temp));
		assertSame(schema, containment.getContainer(temp));
		// LUW storage in its database
		LUWTableSpace space = LUWFactory.eINSTANCE.createLUWTableSpace();
		// The table space is contained by the database through this list, so eContainer is
		// expected to give the database.
		db.getTablespaces().add(space);
		assertEquals(DB2GroupID.LUWTABLESPACE, containment.getGroupId(space));
		assertSame(db, containment.getContainer(space));
	}
}
