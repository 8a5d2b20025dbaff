/*
 * Checks that getServices hands an OraclePackage on a DB2 for Linux, UNIX and Windows connection
 * to the PL/SQL package services, with that package set as their routine.
 */
package com.ibm.datatools.routines.deploy.plsqlpackage.workspace;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.luw.plsql.services.ServicesForLUWPLSQLPackage;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OraclePackage;

/**
 * A PL/SQL package deployed to DB2 for Linux, UNIX and Windows is built by the PL/SQL package services, on the
 * deploy's connection.
 */
class DeployStatesWorkspacePLSQLPackageTest {

	@Test
	void packageOnLUWIsDeployedByThePackageServices() throws Exception {
		DefinitionRegistryStandIn.install();
		// The DB2 UDB V9.7 definition is the one whose version check in getServices must take the
		// package-services branch for the instanceof assertion to hold.
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
		// A dynamic proxy answers only the definition, the names, hashCode and equals; every other
		// call returns false, zero or null.
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ConnectionInfo.class }, (p, m, args) -> {
					switch (m.getName()) {
					case "getDatabaseDefinition": return def; //$NON-NLS-1$
					case "getName": case "getDatabaseName": return "sample"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					case "hashCode": return System.identityHashCode(p); //$NON-NLS-1$
					case "equals": return p == args[0]; //$NON-NLS-1$
					}
					Class<?> r = m.getReturnType();
					return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
				});
		OraclePackage pkg = OracleModelFactory.eINSTANCE.createOraclePackage();
		pkg.setName("ORDERS_PKG"); //$NON-NLS-1$

		// The connection info is not null and the routine is a package, so only the version check
		// decides the branch.
		IRoutineServices services = new DeployStatesWorkspacePLSQLPackage(info, false).getServices(pkg);
		assertTrue(services instanceof ServicesForLUWPLSQLPackage);
		// The same package object is the services' routine.
		assertSame(pkg, ((Services) services).getRoutine());
	}
}
