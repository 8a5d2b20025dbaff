package com.ibm.datatools.changecmd.db2.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.dbtools.changecmd.ChangeCommand;

/** A DB2 LUW script read into its change commands: SQL by the DB2 LUW parser, commands by the command parser. */
class LuwChangeListManagerTest {

	@BeforeAll
	static void setUp() throws Exception {
		if (com.ibm.dbtools.pkey.Activator.getDefault() == null)
			new com.ibm.dbtools.pkey.Activator();
		Field plugin = Activator.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		if (plugin.get(null) == null) {
			Activator activator = new Activator();
			Field preferences = org.eclipse.core.runtime.Plugin.class.getDeclaredField("preferences");
			preferences.setAccessible(true);
			preferences.set(activator, new org.eclipse.core.runtime.Preferences());
			plugin.set(null, activator);
		}
	}

	@Test
	void scriptOfSQLAndCommands() {
		List<ChangeCommand> list = new LuwChangeListManager().getChangeList("CONNECT TO SAMPLE;\n"
				+ "CREATE TABLE ADMIN.ORDERS (ID INT NOT NULL, NOTE VARCHAR(20));\n"
				+ "LOAD FROM /tmp/o.del OF DEL INSERT INTO ADMIN.ORDERS;\n"
				+ "IMPORT FROM /tmp/o.ixf OF IXF INSERT INTO ADMIN.ORDERS (ID, NOTE);\n"
				+ "EXPORT TO /tmp/x.del OF DEL SELECT * FROM ADMIN.ORDERS;\n"
				+ "RESTORE DATABASE SAMPLE FROM /backups INTO NEWDB;\n"
				+ "ROLLFORWARD DATABASE NEWDB TO END OF LOGS AND STOP;\n"
				+ "DROP TABLE ADMIN.ORDERS;\n"
				+ "FOO BAR;\n");
		assertEquals(List.of("DB2LuwConnectChangeCommand", "LuwLpgSQLChangeCommand S(ADMIN).T(ORDERS)", "LuwDB2LoadChgCommand S(ADMIN).T(ORDERS)",
				"LuwDB2LoadChgCommand S(ADMIN).T(ORDERS)", "LuwExportChgCommand S(ADMIN).T(ORDERS)", "LuwRestoreDBChgCommand",
				"LuwCmdNoConnectionChangeCommand", "LuwLpgSQLChangeCommand S(ADMIN).T(ORDERS)", "SQLChangeCommand"), kinds(list));
		assertEquals("ROLLFORWARD DATABASE NEWDB TO END OF LOGS AND STOP", list.get(6).toString());
	}

	/** A LOAD from a cursor declared just before it: one composite command, the DECLARE inside it. */
	@Test
	void loadFromACursorJoinsItsDeclare() {
		List<ChangeCommand> list = new LuwChangeListManager().getChangeList(
				"DECLARE C1 CURSOR FOR SELECT * FROM ADMIN.SRC;\nLOAD FROM C1 OF CURSOR INSERT INTO ADMIN.ORDERS;\n");
		assertEquals(List.of("LuwDB2LoadCompositeChangeCommand S(ADMIN).T(ORDERS)"), kinds(list));
	}

	/** An unqualified name takes the schema that SET SCHEMA names, a LOAD's table its bare name; DROP INDEX keys an index. */
	@Test
	void keysOfUnqualifiedNamesAndDroppedIndexes() {
		List<ChangeCommand> list = new LuwChangeListManager().getChangeList("LOAD FROM /tmp/o.del OF DEL INSERT INTO ORDERS;\n"
				+ "SET SCHEMA ADMIN;\n"
				+ "CREATE TABLE ORDERS (ID INT NOT NULL);\n"
				+ "DROP INDEX ADMIN.IX1;\n");
		assertEquals(List.of("LuwDB2LoadChgCommand S().T(ORDERS)", "SQLChangeCommand", "LuwLpgSQLChangeCommand S(ADMIN).T(ORDERS)",
				"LuwLpgSQLChangeCommand S(ADMIN).IA(IX1)"), kinds(list));
	}

	/** Each command's class and, where it has one, the key of the object it changes. */
	private static List<String> kinds(List<ChangeCommand> list) {
		List<String> kinds = new java.util.ArrayList<String>();
		for (ChangeCommand c : list) {
			String key = String.valueOf(c.pkey());
			kinds.add(c.getClass().getSimpleName() + ("D()".equals(key) || "null".equals(key) ? "" : " " + key));
		}
		return kinds;
	}
}
