/*
 * Checks that DdlHelper.concatDDLs ends each statement with the termination character of the
 * input's database definition, followed by CRLF. Before all tests, an RDBCorePlugin subclass is
 * built whose definition registry gives one proxy definition for every lookup, and whose
 * containment service is null. The test then joins two statements for an in-memory Database that a
 * TaskAssistantInput hands out.
 */
package com.ibm.datatools.adm.ui.internal.editor.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;

import java.lang.reflect.Proxy;
import java.util.Hashtable;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

@SuppressWarnings("restriction")
public class DdlHelperTest {

	/**
	 * Outside OSGi the data tools' registries find no bundles: the one definition ends statements
	 * with "@", and no containment is read.
	 */
	@BeforeAll
	public static void definitions() {
		// Only getSQLTerminationCharacter is answered, with "@"; every other definition method
		// yields null.
		final DatabaseDefinition definition = (DatabaseDefinition) Proxy.newProxyInstance(
				DatabaseDefinition.class.getClassLoader(), new Class<?>[] { DatabaseDefinition.class },
				(proxy, method, args) -> method.getName().equals("getSQLTerminationCharacter") ? "@" : null);
		// The instance is never assigned, so any effect it has comes only through what the
		// RDBCorePlugin constructor does with it.
		new RDBCorePlugin() {
			public ContainmentService getContainmentService() {
				return null;
			}

			public DatabaseDefinitionRegistry getDatabaseDefinitionRegistry() {
				// Every registry method returns the same definition, whatever database or argument
				// it is asked about.
				return (DatabaseDefinitionRegistry) Proxy.newProxyInstance(DatabaseDefinitionRegistry.class.getClassLoader(),
						new Class<?>[] { DatabaseDefinitionRegistry.class }, (proxy, method, args) -> definition);
			}
		};
	}

	/** The statements of a task on a database are joined with that database's terminator. */
	@Test
	public void ddlsAreJoinedWithTheTerminatorOfTheInputsDatabase() {
		final Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		TaskAssistantInput input = new TaskAssistantInput("task", null) {
			public Database getDb() {
				return database;
			}
		};
		DdlHelper helper = new DdlHelper(database, new Hashtable(), input);
		// Traced: "A" + "@" + "\r\n" + "B" + "@" + "\r\n" gives "A@\r\nB@\r\n".
		assertEquals("A@\r\nB@\r\n", helper.concatDDLs(new String[] { "A", "B" }));
	}
}
