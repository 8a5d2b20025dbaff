/*
 * Checks that the V5R4 build provider returns this part's Java procedure builder for Java
 * procedures and the default builder for any other language. The buildProvider extension point is
 * declared under the v5r4 contributor, and then this part's plugin.xml contributes to it.
 * getBuilder is called on a new BuildProviderV5R4Impl directly, not through the services provider.
 */
package com.ibm.datatools.routines.dbservices.iseries.v5r4.java;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.iseries.v5r4.BuildProviderV5R4Impl;
import com.ibm.datatools.routines.dbservices.iseries.v5r4.DefaultRoutineBuilder;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;

/** Java procedures on IBM i V5R4 and later get this part's builder, as its plugin.xml registers it. */
class JavaSPISeriesBuilderFactoryTest {

	@BeforeAll
	static void registered() throws Exception {
		// install() comes before the contributions, which pass its TOKEN to the registry.
		DefinitionRegistryStandIn.install();
		// Trace output goes to a new temporary file each run, so the builder code has a trace to
		// write to without a workbench.
		DbservicesPlugin.initializeTraceForHeadlessMode(java.nio.file.Files.createTempFile("iseries", ".trace").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		// Declared under the v5r4 contributor, so the point's id carries that plug-in's namespace,
		// where this part's extensions look for it.
		String point = "<plugin><extension-point id=\"buildProvider\" name=\"buildProvider\"/></plugin>"; //$NON-NLS-1$
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(point.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("com.ibm.datatools.routines.dbservices.iseries.v5r4"), false, null, null, //$NON-NLS-1$
				DefinitionRegistryStandIn.TOKEN);
		// The path is relative and read from the working directory, which must be this part's
		// root.
		RegistryFactory.getRegistry().addContribution(new FileInputStream("src/main/resources/plugin.xml"), //$NON-NLS-1$
				ContributorFactorySimple.createContributor("com.ibm.datatools.routines.dbservices.iseries.v5r4.java"), false, null, null, //$NON-NLS-1$
				DefinitionRegistryStandIn.TOKEN);
	}

	/**
	 * Connection info for an IBM i server of the given version: boolean methods read false and
	 * everything other than the definition is null.
	 */
	private static ConnectionInfo server(String version) {
		DatabaseDefinition def = (DatabaseDefinition) Proxy.newProxyInstance(JavaSPISeriesBuilderFactoryTest.class.getClassLoader(),
				new Class<?>[] { DatabaseDefinition.class }, (p, m, a) -> "getVersion".equals(m.getName()) ? version //$NON-NLS-1$
						: "getProduct".equals(m.getName()) ? "DB2 UDB iSeries" : null); //$NON-NLS-1$ //$NON-NLS-2$
		return (ConnectionInfo) Proxy.newProxyInstance(JavaSPISeriesBuilderFactoryTest.class.getClassLoader(),
				new Class<?>[] { ConnectionInfo.class }, (p, m, a) -> "getDatabaseDefinition".equals(m.getName()) ? def //$NON-NLS-1$
						: m.getReturnType() == boolean.class ? Boolean.FALSE : null);
	}

	@Test
	void javaProceduresGetTheV5R4JavaBuilder() throws Exception {
		DB2Procedure sp = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		sp.setLanguage("Java"); //$NON-NLS-1$
		// The language is written Java; V5R4 is the lowest version the V5R4 provider serves.
		assertInstanceOf(JavaSPISeriesBuilder.class, new BuildProviderV5R4Impl().getBuilder(server("V5R4"), sp)); //$NON-NLS-1$
		sp.setLanguage("COBOL"); //$NON-NLS-1$
		// With the same server, COBOL has no registered builder and gets DefaultRoutineBuilder
		// rather than null.
		assertInstanceOf(DefaultRoutineBuilder.class, new BuildProviderV5R4Impl().getBuilder(server("V5R4"), sp), "no builder for other languages"); //$NON-NLS-1$
	}
}
