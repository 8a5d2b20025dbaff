package com.ibm.datatools.dsoe.common.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The statistics advice table's definition (Input/Configure/SCA.xml), the databases and table spaces of the
 * tool's z/OS tables (DATABASE_SCHEMA.xml, read by TableSpaceManager) and the plan comparison table in the
 * migration manager's format (PlanComparison_ddl.xml), each read by the code that loads it; the status checks
 * run on the stood-in DB2 11 catalog of ZOSToolTablesTest.
 */
class ZOSToolTableSpacesTest {

	@BeforeAll
	static void bundleRoot() {
		ZOSToolTablesTest.bundleRoot();
	}

	@Test
	void theStatisticsAdviceHistoryIsMissingUntilATableOfItsFormatExists() throws Exception {
		try (Connection conn = ZOSToolTablesTest.subsystem("scanone", null)) {
			TableStatus status = SCATableManager.getTableStatus(conn);
			assertEquals(TableStatusType.MISSING.toString(), status.getStatusType().toString());
			assertEquals(List.of("AOC_STATS_HIST"), status.getMissingTables());
			assertFalse(SCATableManager.checkEnabled(conn));
		}
		try (Connection conn = ZOSToolTablesTest.subsystem("scaok", null)) {
			ZOSToolTablesTest.add(conn, "DB2OSC",
					GenericTableManager.getTableManager(TableType.SCA).getLatestVersionedTable(11, 5, "AOC_STATS_HIST"));
			assertTrue(SCATableManager.checkEnabled(conn));
		}
	}

	/**
	 * each table (and LOB auxiliary table) a set defines at a level has its table space among those the set's
	 * enabling checks and creates, so the table is created in it (TableManagerUtil.getTsName)
	 */
	@Test
	void everyDefinedTableHasATableSpaceOfItsSet() throws Exception {
		Object[][] sets = { { TableType.EXPLAIN, 11, 5 }, { TableType.EXPLAIN, 8, 0 }, { TableType.WCC, 10, 5 }, { TableType.WCC, 11, 5 },
				{ TableType.WSA, 10, 5 }, { TableType.WIA, 11, 5 }, { TableType.WAPC, 12, 5 },
				{ TableType.CACHE, 9, 5 }, { TableType.MONITOR, 9, 5 }, { TableType.WQA, 10, 5 },
				{ TableType.PLANCOMP, 11, 5 }, { TableType.SA, 11, 5 }, { TableType.SCA, 11, 5 } };
		for (Object[] set : sets) {
			TableType type = (TableType) set[0];
			int version = (Integer) set[1], mode = (Integer) set[2];
			List<String> spaces = new ArrayList<String>();
			for (TableSpace ts : TableManagerUtil.getTablespaces(type, version, mode))
				spaces.add(ts.getTableName());
			for (VersionedTable t : GenericTableManager.getTableManager(type).getLatestVersionedTables(version, mode).values()) {
				String name = t.getName().equals("DSN_VIRTUAL_INDEXES") && version == 8 && mode < 5 ? "DSN_VIRTUAL_INDEX" : t.getName();
				assertTrue(spaces.contains(name), type + " at " + version + ": " + name);
				for (AuxTableVO aux : t.getAuxTableList())
					assertTrue(spaces.contains(aux.getAuxTableName()), type + " at " + version + ": " + aux.getAuxTableName());
			}
		}
		TableSpace sca = TableManagerUtil.getTablespaces(TableType.SCA, 12, 5).get(0);
		assertEquals("AOCOS001", sca.getName());
		assertEquals("AOCQTDB", sca.getDefaultDBName());
		assertEquals("AOCEPDB", TableSpaceManager.getInstance().getUserExplainDB().getName());
	}

	@Test
	void thePlanComparisonStatusFindsTheTableOfTheMigrationFormat() throws Exception {
		try (Connection conn = ZOSToolTablesTest.subsystem("pcnone", null)) {
			assertFalse(PlanComparisonTableManager.checkEnabled(conn));
		}
		try (Connection conn = ZOSToolTablesTest.subsystem("pcok", "PLAN_CMPR_TBL", new String[] { "COLLID", "VARCHAR", "128", "N" },
				new String[] { "NAME", "VARCHAR", "128", "N" }, new String[] { "VERSION", "VARCHAR", "122", "N" },
				new String[] { "RELBOUND", "CHAR", "1", "N" }, new String[] { "QUERYNO", "INTEGER", "4", "N" },
				new String[] { "BINDTIME", "TIMESTMP", "10", "N" })) {
			assertTrue(PlanComparisonTableManager.checkEnabled(conn));
		}
	}
}
