/*
 * Builds two DB2 LUW databases in memory, SALES with schemas S1 and ARCHIVE and REPORTS with its
 * own S1, registers each with the connection registry through a proxy ConnectionInfo, and puts
 * table EMP into SALES.S1. The extension registry and the definition registry are prepared before
 * the definition lookup and the connections use them; EMP is then copied into the shared
 * LocalSelectionTransfer and a fresh DSEPasteAction is asked about each target schema.
 */
package com.ibm.datatools.om.ui.actions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTable;

/**
 * Paste... in the Data Source Explorer: tables copied from a DB2 LUW connection's schema can be pasted
 * into a schema of another connection, or another schema of their own, but not back into their own
 * schema.
 */
class DSEPasteActionTest {

	@Test
	void copiedTablesArePastedIntoAnotherSchemaButNotTheirOwn() throws Exception {
		DefinitionRegistryStandIn.install();
		contribute(ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core"); //$NON-NLS-1$
		// Creates the core plug-in only when none exists, so a repeated run in one JVM reuses the
		// one already there.
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
		DatabaseDefinition luw = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
		Database salesDb = database(luw, "SALES"); //$NON-NLS-1$
		Schema sales = schema(salesDb, "S1"); //$NON-NLS-1$
		Schema archive = schema(salesDb, "ARCHIVE"); //$NON-NLS-1$
		// Same schema name S1 as the source but in another database, so only the connection tells
		// the two apart; ARCHIVE is the other schema of the source's own database.
		Schema reports = schema(database(luw, "REPORTS"), "S1"); //$NON-NLS-1$ //$NON-NLS-2$
		LUWTable emp = LUWFactory.eINSTANCE.createLUWTable();
		emp.setName("EMP"); //$NON-NLS-1$
		sales.getTables().add(emp);

		try {
			// Puts EMP in the global LocalSelectionTransfer, the same place the context menu
			// checks before it enables Paste.
			ObjectMovementActionProvider.copy(new StructuredSelection(emp));

			assertTrue(new DSEPasteAction().canEnablePasteMenuItem(reports));
			assertTrue(new DSEPasteAction().canEnablePasteMenuItem(archive));
			assertFalse(new DSEPasteAction().canEnablePasteMenuItem(sales));
		} finally {
			// The transfer is shared by the whole JVM, so the copied table is cleared even when an
			// assertion fails.
			LocalSelectionTransfer.getTransfer().setSelection(null);
		}
	}

	/** The bundle's extensions (the containment providers) in the stand-in registry. */
	private static void contribute(Class<?> of, String bundle) throws Exception {
		// The location of the jar holding the given class, whose plugin.xml is then read through a
		// jar: URL; this needs the class to be loaded from a jar, not from a folder.
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		String xml;
		try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) { //$NON-NLS-1$ //$NON-NLS-2$
			xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// Drops the declaration of the databaseDefinition extension point, so only the rest of the
		// bundle's contributions go into the registry.
		xml = xml.replaceAll("<extension-point id=\"databaseDefinition\"[^>]*/>", ""); //$NON-NLS-1$ //$NON-NLS-2$
		// Not persisted (false); addContribution accepts only a token the registry knows, here
		// DefinitionRegistryStandIn.TOKEN.
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(bundle), false, null, null, DefinitionRegistryStandIn.TOKEN);
	}

	private static Schema schema(Database db, String name) {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName(name);
		db.getSchemas().add(schema);
		return schema;
	}

	/** A database of the given definition, connected as the workbench registers a connection. */
	private static Database database(DatabaseDefinition definition, String name) throws Exception {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName(name);
		db.setVendor(definition.getProduct());
		db.setVersion(definition.getVersion());
		// Answers only the definition, the connection name and the shared database; every other
		// method gets false, zero or null, since a proxy cannot return null where the return type
		// is boolean or int.
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(ConnectionInfo.class.getClassLoader(),
				new Class<?>[] { ConnectionInfo.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getDatabaseDefinition": //$NON-NLS-1$
						return definition;
					case "getName": //$NON-NLS-1$
						return name;
					case "getSharedDatabase": //$NON-NLS-1$
						return db;
					default:
						Class<?> type = method.getReturnType();
						return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
					}
				});
		// The registration method is reached through reflection with setAccessible, so the
		// database is registered the way the workbench registers a connection.
		Method registration = DatabaseConnectionRegistry.class.getDeclaredMethod("registerConnectionForDatabase", ConnectionInfo.class, Database.class); //$NON-NLS-1$
		registration.setAccessible(true);
		registration.invoke(DatabaseConnectionRegistry.getInstance(), info, db);
		return db;
	}
}
