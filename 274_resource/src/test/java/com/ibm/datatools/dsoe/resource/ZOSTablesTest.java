package com.ibm.datatools.dsoe.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.GenericTableManager;
import com.ibm.datatools.dsoe.common.admin.TableType;
import com.ibm.datatools.dsoe.common.admin.VersionedTable;

/**
 * The definitions of the tool's z/OS tables that this bundle ships (Input/Configure/CACHE.xml), as the table
 * manager loads them and picks the version for a DB2 level and mode. The check of a subsystem's tables runs its
 * catalog queries through the static SQL executors, so here the definitions are read and their DDL generated.
 */
class ZOSTablesTest {

	@BeforeAll
	static void bundleRoot() {
		Properties props = new Properties();
		props.setProperty("CONFIG_PATH_READONLY", File.separator + Path.of("target", "classes").toAbsolutePath() + File.separator);
		props.setProperty("WORKSPACE_PATH", Path.of("target").toAbsolutePath() + File.separator);
		DSOEConstants.initialize(props);
	}

	@Test
	void theStatementCacheTableIsDefinedPerLevel() throws Exception {
		GenericTableManager cache = GenericTableManager.getTableManager(TableType.CACHE);
		assertEquals(List.of("DSN_STATEMENT_CACHE_TABLE"), cache.getTableNameList(9, 5));
		assertEquals(46, cache.getLatestVersionedTable(8, 5, "DSN_STATEMENT_CACHE_TABLE").getColCount());
		assertEquals(66, cache.getLatestVersionedTable(9, 5, "DSN_STATEMENT_CACHE_TABLE").getColCount());
		// a level past 10 takes the definition given for 10
		assertEquals(3, cache.getLatestVersionedTable(12, 5, "DSN_STATEMENT_CACHE_TABLE").getID());
	}

	@Test
	void theStatementCacheDDLKeepsTheTextInItsLobTable() throws Exception {
		VersionedTable v9 = GenericTableManager.getTableManager(TableType.CACHE).getLatestVersionedTable(9, 5,
				"DSN_STATEMENT_CACHE_TABLE");
		String ddl = GenericTableManager.generateDDLandCreateTable(null, "DB2OSC", "DSN_STATEMENT_CACHE_TABLE", v9,
				"QTDB", "QTTS", new String[] { "QTLOBTS" }, "SYSDEFLT", true, 9, 5);
		assertTrue(ddl.contains("CREATE TABLE DB2OSC.DSN_STATEMENT_CACHE_TABLE"), ddl);
		assertTrue(ddl.contains("CLOB(2M)"), ddl);
		assertTrue(ddl.contains("STAT_EXECB"), ddl);
		assertFalse(ddl.contains("LITERAL_REPL"), ddl);
		assertTrue(ddl.contains("DSN_STATEMENT_CACHE_AUX"), ddl);
	}
}
