/*
 * Checks which IBM i routine build provider is chosen for each server version. The
 * iSeriesRoutineBuild extension point is declared first, under the iseries contributor, and then
 * this part's plugin.xml contributes to it. getProvider returns the V5R4 provider for V5R4 and
 * newer servers and null for older ones.
 */
package com.ibm.datatools.routines.dbservices.iseries.v5r4;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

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
import com.ibm.datatools.routines.dbservices.iseries.ISeriesRoutineServicesProvider;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;

/** The IBM i routine builders chosen by server version, as this part's plugin.xml registers the V5R4 ones. */
class BuildProviderV5R4Test {

	/**
	 * Runs once per class; the contributions stay in the registry for every test in it.
	 */
	@BeforeAll
	static void registered() throws Exception {
		// install() runs first because both contributions below pass its TOKEN to the registry.
		DefinitionRegistryStandIn.install();
		// The point is declared inline so that the extensions in plugin.xml have a point to attach
		// to. Its contributor supplies the namespace that qualifies the id.
		String point = "<plugin><extension-point id=\"iSeriesRoutineBuild\" name=\"iSeriesRoutineBuild\"/></plugin>"; //$NON-NLS-1$
		// false keeps the contribution out of persisted registry state; no contribution name or
		// translation bundle is given.
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(point.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("com.ibm.datatools.routines.dbservices.iseries"), false, null, null, //$NON-NLS-1$
				DefinitionRegistryStandIn.TOKEN);
		// The path is relative, so the test must run from this part's root directory.
		RegistryFactory.getRegistry().addContribution(new FileInputStream("src/main/resources/plugin.xml"), //$NON-NLS-1$
				ContributorFactorySimple.createContributor("com.ibm.datatools.routines.dbservices.iseries.v5r4"), false, null, null, //$NON-NLS-1$
				DefinitionRegistryStandIn.TOKEN);
	}

	/**
	 * Builds connection info whose definition reports the given version as a DB2 UDB iSeries
	 * server.
	 */
	private static ConnectionInfo server(String version) {
		DatabaseDefinition def = (DatabaseDefinition) Proxy.newProxyInstance(BuildProviderV5R4Test.class.getClassLoader(),
				new Class<?>[] { DatabaseDefinition.class }, (p, m, a) -> "getVersion".equals(m.getName()) ? version //$NON-NLS-1$
						: "getProduct".equals(m.getName()) ? "DB2 UDB iSeries" : null); //$NON-NLS-1$ //$NON-NLS-2$
		return (ConnectionInfo) Proxy.newProxyInstance(BuildProviderV5R4Test.class.getClassLoader(),
				new Class<?>[] { ConnectionInfo.class }, (p, m, a) -> "getDatabaseDefinition".equals(m.getName()) ? def //$NON-NLS-1$
						: m.getReturnType() == boolean.class ? Boolean.FALSE : null);
	}

	/**
	 * The version selects the provider; the procedure's language is the same in all three calls.
	 */
	@Test
	void serversFromV5R4GetTheV5R4Builders() {
		DB2Procedure sp = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		sp.setLanguage("SQL"); //$NON-NLS-1$
		// V6R1 is newer than V5R4 and still gets the V5R4 provider.
		assertInstanceOf(BuildProviderV5R4Impl.class, ISeriesRoutineServicesProvider.INSTANCE.getProvider(server("V6R1"), sp)); //$NON-NLS-1$
		assertInstanceOf(BuildProviderV5R4Impl.class, ISeriesRoutineServicesProvider.INSTANCE.getProvider(server("V5R4"), sp)); //$NON-NLS-1$
		// V5R3 falls below V5R4, so no provider from this part answers.
		assertNull(ISeriesRoutineServicesProvider.INSTANCE.getProvider(server("V5R3"), sp), "older servers keep the V5R3 builders"); //$NON-NLS-1$
	}
}
