/*
 * Tests SQLIdUpdater on the text of routine and trigger statements. replaceMultIDs rewrites each
 * occurrence of an identifier named by an IDPair of the matching type. locateID lists identifiers
 * of a type together with their offsets.
 */
package com.ibm.db.parsers.sql.idupdater;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ibm.db.parsers.sql.idupdater.SQLIdUpdater.IDPair;
import com.ibm.db.parsers.sql.idupdater.SQLIdUpdater.IdInfo;
import com.ibm.db.parsers.sql.idupdater.SQLIdUpdater.IdType;

class SQLIdUpdaterTest {

	@Test
	void replacesVariablesAndLoopColumnsOfARoutineStatement() {
		SQLIdUpdater updater = new SQLIdUpdater("DB2/LUW v10");
		String sql = "SELECT L1.ID, NAME INTO V_NAME FROM STAFF S WHERE S.DEPT = P_DEPT AND ID > L1.ID";
		List<IDPair> pairs = new ArrayList<IDPair>();
		pairs.add(updater.new IDPair("P_DEPT", "CAST ( ?  AS SMALLINT)", IdType.COLUMN));
		pairs.add(updater.new IDPair("V_NAME", "?", IdType.COLUMN));
		pairs.add(updater.new IDPair("L1.ID", "?", IdType.COLUMN));
		// Both qualified L1.ID occurrences are replaced; the bare ID is left alone.
		assertEquals("SELECT ?, NAME INTO ? FROM STAFF S WHERE S.DEPT = CAST ( ?  AS SMALLINT) AND ID > ?",
				updater.replaceMultIDs(sql, pairs));
		List<IdInfo> columns = updater.locateID(sql, "*", IdType.COLUMN);
		// Offsets are 0-based and point at the last name part. In "SELECT L1.ID", L1 starts at 7
		// but "ID" is at 10, and the L1 qualifier is kept separately.
		assertEquals("[COLUMN L1.ID @10, COLUMN NAME @14, COLUMN V_NAME @24, COLUMN S.DEPT @52, COLUMN P_DEPT @59, COLUMN ID @70, COLUMN L1.ID @78]",
				columns.toString());
		assertEquals("L1", columns.get(0).getQualifier().text);
	}

	@Test
	void renamesTablesAndTransitionNamesOfATrigger() {
		SQLIdUpdater updater = new SQLIdUpdater("DB2/z v10");
		String sql = "CREATE TRIGGER TRG1 AFTER INSERT ON S1.STAFF REFERENCING NEW AS N FOR EACH ROW "
				+ "INSERT INTO AUDIT (ID, \"Name\") SELECT N.ID, NAME FROM STAFF, DEPT D WHERE D.ID = N.DEPT";
		List<IDPair> pairs = new ArrayList<IDPair>();
		pairs.add(updater.new IDPair("S1.STAFF", "S2.STAFF2", IdType.TABLE));
		pairs.add(updater.new IDPair("audit", "AUDIT_LOG", IdType.TABLE));
		pairs.add(updater.new IDPair("N", "NEWROW", IdType.TABLE));
		pairs.add(updater.new IDPair("\"Name\"", "FULL_NAME", IdType.COLUMN));
		pairs.add(updater.new IDPair("DEPT", "DEPARTMENT", IdType.TABLE));
		// "audit" matches AUDIT despite case. N is replaced where it qualifies columns but not in
		// "NEW AS N". DEPT is replaced while its alias D stays, and unqualified STAFF is not taken
		// for S1.STAFF.
		assertEquals("CREATE TRIGGER TRG1 AFTER INSERT ON S2.STAFF2 REFERENCING NEW AS N FOR EACH ROW "
				+ "INSERT INTO AUDIT_LOG (ID, FULL_NAME) SELECT NEWROW.ID, NAME FROM STAFF, DEPARTMENT D WHERE D.ID = NEWROW.DEPT",
				updater.replaceMultIDs(sql, pairs));
	}

	@Test
	void findsTheTablesOfAFromListAfterASubquery() {
		SQLIdUpdater updater = new SQLIdUpdater("DB2/LUW v10");
		String sql = "SELECT * FROM (SELECT ID FROM STAFF) S, DEPT D";
		// The table after the derived table's alias is still found: STAFF at offset 30 and DEPT at
		// offset 40.
		assertEquals("[TABLE STAFF @30, TABLE DEPT @40]", updater.locateID(sql, "*", IdType.TABLE).toString());
	}
}
