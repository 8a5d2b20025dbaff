/*
 * Checks that ServicesAPI.getServices keeps the connection info and the routine it is given. It
 * uses a detached DB2 procedure and a proxy ConnectionInfo that answers only with a Derby 10.1
 * definition. The registry is set up once for both tests.
 */
package com.ibm.datatools.routines.dbservices;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;

/**
 * The deploy wizard hands the services a copy of the routine that belongs to no database, with the
 * target connection: the services work on that connection.
 */
class ServicesAPITest {

	private static ConnectionInfo info;

	@BeforeAll
	static void registry() throws Exception {
		DefinitionRegistryStandIn.install();
		// Declares an empty routineBuildService extension point under the dbservices contributor
		// id, so the registry has that point when the tests run.
		String point = "<plugin><extension-point id=\"routineBuildService\" name=\"routineBuildService\"/></plugin>"; //$NON-NLS-1$
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(point.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("com.ibm.datatools.routines.dbservices"), false, null, null, //$NON-NLS-1$
				DefinitionRegistryStandIn.TOKEN);
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("Derby", "10.1"); //$NON-NLS-1$ //$NON-NLS-2$
		// The proxy answers only getDatabaseDefinition. Its identity-based hashCode and equals
		// keep distinct proxies unequal and let assertSame compare it with what the services
		// return.
		info = (ConnectionInfo) Proxy.newProxyInstance(ServicesAPITest.class.getClassLoader(),
				new Class<?>[] { ConnectionInfo.class }, (p, m, args) -> {
					switch (m.getName()) {
					case "getDatabaseDefinition": return def; //$NON-NLS-1$
					case "hashCode": return System.identityHashCode(p); //$NON-NLS-1$
					case "equals": return p == args[0]; //$NON-NLS-1$
					}
					Class<?> r = m.getReturnType();
					// Only boolean and int returns get a default (false, 0). Every other method
					// answers null, so the code under test must call no method returning another
					// primitive.
					return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
				});
	}

	/**
	 * The copy has a name and SQL language, but no schema or database, as the deploy wizard's copy
	 * has.
	 */
	private static DB2Procedure procedure(String name) {
		DB2Procedure copy = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		copy.setName(name);
		copy.setLanguage("SQL"); //$NON-NLS-1$
		return copy;
	}

	@Test
	void servicesOfARoutineOnTheGivenConnection() throws Exception {
		Services services = (Services) ServicesAPI.getServices(info, procedure("ADD_ITEM")); //$NON-NLS-1$

		assertSame(info, services.getMyConnectionInfo());
	}

	@Test
	void servicesOfTwoRoutinesKeepEachItsOwnRoutine() throws Exception {
		DB2Procedure first = procedure("ADD_ITEM"); //$NON-NLS-1$
		Services services = (Services) ServicesAPI.getServices(info, first);
		// A second routine on the same connection must not replace the first. Had getServices
		// reset a shared instance, getRoutine would give DROP_ITEM and assertSame would fail.
		ServicesAPI.getServices(info, procedure("DROP_ITEM")); //$NON-NLS-1$

		assertSame(first, services.getRoutine());
	}
}
