package com.ibm.datatools.dsoe.ia.zos.db;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Timestamp;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.ia.zos.WIAPhase;
import com.ibm.datatools.dsoe.ia.zos.da.IADB;
import com.ibm.datatools.dsoe.wia.WIASessionStatus;

/**
 * A session of the z/OS index advisor kept by its data managers in the in-memory session tables
 * (through the executors' factory, without a database): the session is stored under a new id,
 * read back with its SQL ID and phases, moves on to its next phase, and holds its tables.
 */
public class WIASessionDataManagerTest {

	@AfterEach
	void forget() {
		IADB.disposeAll();
	}

	private static int newSession() throws Exception {
		WIASessionData session = new WIASessionData();
		session.setWorkloadName("W1");
		session.setStartTime(new Timestamp(0));
		session.setCurrentSQLID("TUNER");
		session.setSuccessPhase(WIAPhase.APA);
		session.setCurrentPhase(WIAPhase.RCA);
		session.setStatus(WIASessionStatus.RUNNING);
		return new WIASessionDataManager().insert(null, session);
	}

	@Test
	void aSessionIsStoredReadAndMovedToItsNextPhase() throws Exception {
		WIASessionDataManager sessions = new WIASessionDataManager();
		int id = newSession();

		WIASessionData read = sessions.selectByID(null, id);
		assertEquals("TUNER", read.getCurrentSQLID());
		assertEquals(WIAPhase.APA, read.getSuccessPhase());
		assertEquals(WIAPhase.RCA, read.getCurrentPhase());

		assertEquals(1, sessions.updatePhaseAndStatus(null, id, WIAPhase.RCA, WIAPhase.CIG, WIASessionStatus.RUNNING));
		assertEquals(WIAPhase.CIG, sessions.selectByID(null, id).getCurrentPhase());
		// a session not stored is none
		assertNull(sessions.selectByID(null, id + 1000));
	}

	@Test
	void theTablesOfASessionAreKeptWithIt() throws Exception {
		int id = newSession();
		WIATableDataManager tables = new WIATableDataManager();
		int[] ids = new int[2];
		String[] names = { "ORDERS", "ITEMS" };
		for (int i = 0; i < names.length; i++) {
			WIATableData table = new WIATableData();
			table.setSessionID(id);
			table.setCreator("APP");
			table.setName(names[i]);
			table.setCardinality(100);
			ids[i] = tables.insert(null, table);
		}
		assertArrayEquals(ids, tables.selectIDsBySession(null, id));
	}
}
