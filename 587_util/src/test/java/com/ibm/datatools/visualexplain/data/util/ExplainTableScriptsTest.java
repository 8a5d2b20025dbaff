package com.ibm.datatools.visualexplain.data.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class ExplainTableScriptsTest {

	private static final String ZOS = "DB2 UDB zSeries";

	/** Every table's IN clause names a tablespace that the tablespace script creates. */
	private static void assertTablesInCreatedTablespaces(String[] tablespaces, String[] tables) {
		StringBuilder created = new StringBuilder();
		for (String ts : tablespaces)
			created.append(ts.toUpperCase()).append('\n');
		Pattern in = Pattern.compile("\\bIN\\s+(\\w+)\\.(\\w+)", Pattern.CASE_INSENSITIVE);
		for (String table : tables) {
			Matcher m = in.matcher(table);
			if (m.find())
				assertTrue(created.toString().contains("TABLESPACE " + m.group(2).toUpperCase()),
						m.group(2) + " is not created for: " + table.substring(0, Math.min(60, table.length())));
		}
	}

	@Test
	void v9ScriptsForZos9() {
		String[] db = ExplainTable_zos_v9.getCreateDB(ZOS, 9000);
		assertTrue(db[0].startsWith("CREATE DATABASE DSNDWBDB"));
		String[] tables = ExplainTable_zos_v9.getCreateTable(ZOS, 9100);
		assertEquals(tables.length, ExplainTable_zos_v9.getCreateIndex(ZOS, 9100).length, "one index group per table");
		assertTablesInCreatedTablespaces(ExplainTable_zos_v9.getCreateTS(ZOS, 9100), tables);
		assertNotNull(ExplainTable_zos_v9.getGrantDB(ZOS, 9000));
		assertNotNull(ExplainTable_zos_v9.getGrantTS(ZOS, 9000));
	}

	@Test
	void v8ScriptsForZos8() {
		assertTrue(ExplainTable_zos_v8.getCreateDB(ZOS, 8000)[0].toUpperCase().contains("DSNDSDB"));
		assertTablesInCreatedTablespaces(ExplainTable_zos_v8.getCreateTS(ZOS, 8000), ExplainTable_zos_v8.getCreateTable(ZOS, 8000));
		assertNotNull(ExplainTable_zos_v8.getCreateIndex(ZOS, 8000));
		assertNotNull(ExplainTable_zos_v8.getGrantTS(ZOS, 8000));
	}

	@Test
	void noScriptsForOtherServersOrOlderReleases() {
		assertNull(ExplainTable_zos_v9.getCreateTable(ZOS, 8999));
		assertNull(ExplainTable_zos_v9.getCreateTable("DB2 UDB", 9700));
		assertNull(ExplainTable_zos_v8.getCreateDB(ZOS, 7000));
	}
}
