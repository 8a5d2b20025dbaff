/*
 * Builds a run with one recommended table U1.T1 and two statements on it, the first eligible, and
 * checks that toStream refuses it while its status is unset. After the status is FINISHED, the run
 * goes through toStream and into a fresh info by fromStream, and the test checks the status, the
 * virtual accelerator setting, an eligible cost total, the table's eligible and ineligible lists,
 * a statement's text and the statement-to-table link.
 */
package com.ibm.datatools.dsoe.wtaa.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wcc.EventStatusType;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * A table acceleration run as the workload keeps it and the review reads it back: its recommended
 * table with the eligible and ineligible statements on it; a run still going is not kept.
 */
class WTAAInfoImplTest {

	@Test
	void aFinishedRunReadsBackWithItsTablesLinkedToTheirStatements() throws Exception {
		WTAAInfoImpl info = new WTAAInfoImpl();
		Properties p = new Properties();
		p.setProperty("WTAA_VIRTUAL_ACCEL_NAME", "OQT1");
		info.setParameters(p);
		info.setBeginTime(Timestamp.valueOf("2026-12-15 10:00:00"));
		info.setEndTime(Timestamp.valueOf("2026-12-15 10:05:00"));
		WTAATableImpl t = new WTAATableImpl();
		t.setTabSchema("U1");
		t.setTabName("T1");
		t.setAcceleratedRecommeded(true);
		HashMap<String, WTAATableImpl> tables = new HashMap<String, WTAATableImpl>();
		tables.put(t.getTabID(), t);
		info.setWTAATables(tables);
		HashMap<Integer, WTAAStatementImpl> stmts = new HashMap<Integer, WTAAStatementImpl>();
		for (int id = 1; id <= 2; id++) {
			WTAAStatementImpl s = new WTAAStatementImpl();
			s.setInstID(id);
			// The "<" checks that text the serializer has to escape comes back unchanged.
			s.setSqlText("SELECT * FROM U1.T1 WHERE C < " + id);
			// Only statement 1 is eligible, so after the read it must land in the table's eligible
			// list and statement 2 in the ineligible one.
			s.setEligible(id == 1);
			s.addReferencedTableName("U1", "T1");
			stmts.put(id, s);
		}
		info.setWTAAStatements(stmts);
		info.setEligibleTotalEstimatedCost(250.5);

		// The status is still null here, which toStream refuses.
		assertThrows(DSOEException.class, info::toStream);
		info.setStatus(EventStatusType.FINISHED);

		WTAAInfoImpl read = new WTAAInfoImpl();
		read.fromStream(info.toStream());
		assertEquals(EventStatusType.FINISHED, read.getStatus());
		assertEquals("OQT1", read.getVirtualIDAAName());
		assertEquals(250.5, read.getEligibleTotalEstimatedCost());
		WTAATableImpl back = read.getRecommendedTables().get("U1.T1");
		assertEquals(1, back.getEligibleStmtList().get(0).getInstID());
		assertEquals(2, back.getIneligibleStmtList().get(0).getInstID());
		assertEquals("SELECT * FROM U1.T1 WHERE C < 2", read.getWTAAStatements().get(2).getSqlText());
		// The read statement's table list must hold the table found in the read-back map, which
		// the linking step in fromStream supplies.
		assertTrue(read.getWTAAStatements().get(1).getReferencedTableList().contains(back));
	}
}
