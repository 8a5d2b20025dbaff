/*
 * Checks that DeployAction.isContainedByDB2OrCloudscape rejects a selection when any one node
 * belongs to a non-DB2 database, even though another node does lie in DB2. A database counts as
 * connected once a proxy ConnectionInfo is registered for it. That proxy's definition reports the
 * product and version, and registration goes through the registry's private
 * registerConnectionForDatabase method, called by reflection. A virtual folder is a proxy whose
 * parent is a catalog object proxy, and that object's catalog database is an Oracle one. The
 * action therefore has to go from the folder to its parent's database to reach the right answer.
 */
package com.ibm.datatools.db2.routines.deploy.ui.actions;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

/** Deploy is offered only when every selected node lies in a DB2 or Cloudscape database. */
class DeployActionEnablementTest {

	/**
	 * Gives a proxy of one interface in which the named method returns value. equals and hashCode
	 * go by identity, so the proxy behaves consistently in hashed collections. Other methods with
	 * a boolean return give false, and all remaining methods give null.
	 */
	private static Object proxy(Class<?> type, String method, Object value) {
		return Proxy.newProxyInstance(DeployActionEnablementTest.class.getClassLoader(), new Class<?>[] { type },
				(p, m, a) -> method.equals(m.getName()) ? value
						: "equals".equals(m.getName()) ? Boolean.valueOf(p == a[0])
						: "hashCode".equals(m.getName()) ? Integer.valueOf(System.identityHashCode(p))
						: m.getReturnType() == boolean.class ? Boolean.FALSE : null);
	}

	/** A database connected through a connection of the given product and version. */
	private static Database connected(String product, String version) throws Exception {
		// Answers only getProduct and getVersion from the arguments; other boolean methods give
		// false and the rest give null.
		DatabaseDefinition def = (DatabaseDefinition) Proxy.newProxyInstance(DeployActionEnablementTest.class.getClassLoader(),
				new Class<?>[] { DatabaseDefinition.class }, (p, m, a) -> "getProduct".equals(m.getName()) ? product
						: "getVersion".equals(m.getName()) ? version
						: m.getReturnType() == boolean.class ? Boolean.FALSE : null);
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setVendor(product);
		db.setVersion(version);
		// The method is private, so setAccessible must run before invoke, or invoke throws
		// IllegalAccessException.
		Method register = DatabaseConnectionRegistry.class.getDeclaredMethod("registerConnectionForDatabase", //$NON-NLS-1$
				ConnectionInfo.class, Database.class);
		register.setAccessible(true);
		// The registry singleton now maps db to a connection whose definition names the given
		// product and version.
		register.invoke(DatabaseConnectionRegistry.getInstance(), proxy(ConnectionInfo.class, "getDatabaseDefinition", def), db); //$NON-NLS-1$
		return db;
	}

	@Test
	void aFolderUnderAnotherConnectionIsJudgedByItsOwnDatabase() throws Exception {
		Schema db2Schema = SQLSchemaFactory.eINSTANCE.createSchema();
		// The schema lies directly in a DB2 UDB V9.7 database, so on its own it is inside DB2.
		connected("DB2 UDB", "V9.7").getSchemas().add(db2Schema); //$NON-NLS-1$ //$NON-NLS-2$
		Object oracleTable = proxy(ICatalogObject.class, "getCatalogDatabase", connected("Oracle", "11")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Object folderUnderOracle = proxy(IVirtualNode.class, "getParent", oracleTable); //$NON-NLS-1$

		// One node in DB2 and one under Oracle must give false, because a single outside node
		// decides for the whole selection.
		assertFalse(DeployAction.isContainedByDB2OrCloudscape(new StructuredSelection(new Object[] { db2Schema, folderUnderOracle })));
	}
}
