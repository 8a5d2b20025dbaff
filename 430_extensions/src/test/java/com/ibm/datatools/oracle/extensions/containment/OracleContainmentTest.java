/*
 * Registers the logicalContainment extension point and this plug-in's plugin.xml in the extension
 * registry. It then builds a schema holding one Oracle package among its routines and one synonym
 * among its tables. Finally it asks the shared ContainmentServiceImpl for each object's group id
 * and container, expecting the values that the package and synonym providers return.
 */
package com.ibm.datatools.oracle.extensions.containment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.Synonym;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.Test;

/**
 * An Oracle schema's packages and synonyms, added as Add Data Object adds them (to its routines and
 * tables), are in the groups its Packages and Synonyms folders list.
 */
class OracleContainmentTest {

	@Test
	void packagesAndSynonymsAreInTheirFoldersGroups() throws Exception {
		DefinitionRegistryStandIn.install();
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		// The point's simple id, under the org.eclipse.datatools.connectivity.sqm.core
		// contributor, gets that namespace as its prefix, which gives
		// org.eclipse.datatools.connectivity.sqm.core.logicalContainment.
		registry.addContribution(new ByteArrayInputStream(
				"<plugin><extension-point id=\"logicalContainment\" name=\"logicalContainment\"/></plugin>".getBytes(StandardCharsets.UTF_8)), //$NON-NLS-1$
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, //$NON-NLS-1$
				DefinitionRegistryStandIn.TOKEN);
		URL at = OracleGroupID.class.getProtectionDomain().getCodeSource().getLocation();
		// The code location is treated as a directory: plugin.xml is resolved relative to it, with
		// no jar: form.
		try (InputStream in = new URL(at, "plugin.xml").openStream()) { //$NON-NLS-1$
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.oracle.extensions"), //$NON-NLS-1$
					false, null, null, DefinitionRegistryStandIn.TOKEN);
		}
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		OraclePackage pkg = OracleModelFactory.eINSTANCE.createOraclePackage();
		// Adding each object to the schema's routines or tables is what gives it the schema that
		// getContainer returns below.
		schema.getRoutines().add(pkg);
		Synonym synonym = OracleModelFactory.eINSTANCE.createSynonym();
		schema.getTables().add(synonym);

		ContainmentService containment = ContainmentServiceImpl.INSTANCE;
		// The expected group ids are compared as literal strings, spelling included.
		assertEquals("core.oracle.Packge", containment.getGroupId(pkg)); //$NON-NLS-1$
		assertEquals("core.oracle.Synonym", containment.getGroupId(synonym)); //$NON-NLS-1$
		// assertSame requires the container to be the very schema built here, not an equal copy.
		assertSame(schema, containment.getContainer(pkg));
		assertSame(schema, containment.getContainer(synonym));
	}
}
