/*
 * Exercises text builders and the entry point of the service SQL. PlantableRecordGenerator turns a
 * row map into an INSERT, SpecialCharUtil and GenSysColStatsStr double the quotes in table names,
 * and ServiceSQL.process refuses a null connection. Each test builds its inputs in place, and no
 * connection is used.
 */
package com.ibm.datatools.dsoe.ss.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The service SQL: the rules its script rests on (the PLAN_TABLE rows as INSERTs for the target
 * DB2 version, table names in catalog predicates) and its refusal of a call without connection.
 */
class ServiceSQLTest {

	/**
	 * One PLAN_TABLE row keyed by column name. It holds a quote in TNAME, a null REMARKS and a
	 * SCAN_DIRECTION value that only one of the calls below keeps.
	 */
	private static Map<String, String> row() {
		Map<String, String> row = new HashMap<String, String>();
		row.put("QUERYNO", "1");
		row.put("CREATOR", "U1");
		row.put("TNAME", "O'T1");
		row.put("REMARKS", null);
		row.put("EXPLAIN_TIME", "2024-01-02-03.04.05.000000");
		row.put("SCAN_DIRECTION", "F");
		return row;
	}

	@Test
	void aPlanTableRowIsInsertedWithTheColumnsOfTheTargetVersion() {
		PlantableRecordGenerator generator = new PlantableRecordGenerator();
		// The expected texts list the columns sorted by name, QUERYNO unquoted, the null as NULL
		// and O'T1 as 'O''T1'. With -1 and false all six columns stay; with 9 and true
		// SCAN_DIRECTION is dropped; with 8 and true EXPLAIN_TIME is dropped as well.
		assertEquals("INSERT INTO PLAN_TABLE (CREATOR, EXPLAIN_TIME, QUERYNO, REMARKS, SCAN_DIRECTION, TNAME) VALUES "
				+ "('U1', '2024-01-02-03.04.05.000000', 1, NULL, 'F', 'O''T1');", generator.generateInsertPlanTableStmt(-1, false, row()));
		assertEquals("INSERT INTO PLAN_TABLE (CREATOR, EXPLAIN_TIME, QUERYNO, REMARKS, TNAME) VALUES "
				+ "('U1', '2024-01-02-03.04.05.000000', 1, NULL, 'O''T1');", generator.generateInsertPlanTableStmt(9, true, row()));
		assertEquals("INSERT INTO PLAN_TABLE (CREATOR, QUERYNO, REMARKS, TNAME) VALUES ('U1', 1, NULL, 'O''T1');",
				generator.generateInsertPlanTableStmt(8, true, row()));
	}

	@Test
	void aTableNameInACatalogPredicateHasItsQuotesDoubled() {
		assertEquals("O''NEIL", SpecialCharUtil.CAndRTablename("O'NEIL", SpecialCharUtil.PredicateUsed));
	}

	@Test
	void theColumnStatisticsOfATableWithAQuoteInItsNameAreDeletedByItsName() throws Exception {
		// Even with a null connection the DELETE text is produced. Its TBNAME predicate carries
		// the doubled quote, while TBOWNER stays as given.
		assertEquals("DELETE FROM SYSIBM.SYSCOLSTATS \r\n WHERE TBOWNER = 'U1' AND TBNAME = 'O''T1';\r\n",
				new GenSysColStatsStr(9, 4, new Table("U1", "O'T1"), null).genStr());
	}

	@Test
	void theServiceSQLNeedsAConnection() {
		assertThrows(InvalidConfigurationException.class, () -> new ServiceSQL().process(null, null, new Properties()));
	}
}
