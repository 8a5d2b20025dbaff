/*
 * Helpers fill in only the fields each test needs and store the object through a new data manager
 * with a null connection, returning the ID the manager hands back. Tests pass those IDs, with the
 * session ID, to the managers' select and update calls and compare the fields or arrays they
 * return. IADAFactory.countObjectInUse is read before and after a failing update to check that the
 * count of executors in use does not change.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Timestamp;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.ia.zos.WIAPhase;
import com.ibm.datatools.dsoe.ia.zos.da.IADAFactory;
import com.ibm.datatools.dsoe.ia.zos.da.IADB;
import com.ibm.datatools.dsoe.wia.WIASessionStatus;

/**
 * A session of the z/OS index advisor kept by its data managers in the in-memory session tables
 * (through the executors' factory, without a database): the session is stored under a new id,
 * read back with its SQL ID and phases, moves on to its next phase, and holds its tables; the
 * indexes and keys read for one table or index stay the caller's when the next one is read.
 */
public class WIASessionDataManagerTest {

	/**
	 * Calls IADB.disposeAll after each test, so each test reads only the session, tables, indexes
	 * and keys it stored itself.
	 */
	@AfterEach
	void forget() {
		IADB.disposeAll();
	}

	/**
	 * Stores a running session whose successful phase is APA and current phase RCA, the values the
	 * first test reads back, and returns its new ID.
	 */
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

	private static int newTable(int session, String name) throws Exception {
		WIATableData table = new WIATableData();
		table.setSessionID(session);
		table.setCreator("APP");
		table.setName(name);
		table.setCardinality(100);
		return new WIATableDataManager().insert(null, table);
	}

	private static int newColumn(int session, int table, String name, int no) throws Exception {
		WIAColumnData column = new WIAColumnData();
		column.setSessionID(session);
		column.setTableID(table);
		column.setName(name);
		column.setColumnNo(no);
		column.setColumnType(ColumnType.INTEGER);
		return new WIAColumnDataManager().insert(null, column);
	}

	/**
	 * keyColumnNos is stored as the text given and read back unchanged ("0001" below); the order
	 * A, unique rule and index type are the same for every index these helpers make.
	 */
	private static int newIndex(int session, int table, String name, String keyColumnNos) throws Exception {
		WIAIndexData index = new WIAIndexData();
		index.setSessionID(session);
		index.setTableID(table);
		index.setCandidateIndexType(CandidateIndexType.BASIC_INDEX);
		index.setCreator("APP");
		index.setName(name);
		index.setKeyColumnNos(keyColumnNos);
		index.setKeyColumnOrder("A");
		index.setUniqueRule(WIAIndexUniqueRule.DUPLICATE);
		index.setIndexType(WIAIndexType.TYPE_2);
		return new WIAIndexDataManager().insert(null, index);
	}

	/**
	 * Stores a key with only its column ID and sequence; no column number is set here, yet the
	 * keys test expects 1, the number of the column the key points to.
	 */
	private static void newKey(int session, int index, int column, int sequence) throws Exception {
		WIAKeyData key = new WIAKeyData();
		key.setSessionID(session);
		key.setIndexID(index);
		key.setColumnID(column);
		key.setSequence(sequence);
		key.setOrder(ColumnOrder.ASC);
		new WIAKeyDataManager().insert(null, key);
	}

	@Test
	void aSessionIsStoredReadAndMovedToItsNextPhase() throws Exception {
		WIASessionDataManager sessions = new WIASessionDataManager();
		int id = newSession();

		WIASessionData read = sessions.selectByID(null, id);
		assertEquals("TUNER", read.getCurrentSQLID());
		assertEquals(WIAPhase.APA, read.getSuccessPhase());
		assertEquals(WIAPhase.RCA, read.getCurrentPhase());

		// The session moves from RCA, the phase it was stored with, to CIG and stays RUNNING; the
		// call is expected to return 1 for the one session stored, and the select after it must
		// see CIG.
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
		// assertArrayEquals compares position by position, so the IDs must come back in the order
		// the tables were stored, ORDERS then ITEMS.
		assertArrayEquals(ids, tables.selectIDsBySession(null, id));
	}

	@Test
	void theBasicIndexesOfOneTableKeepTheirsWhenAnotherTableIsRead() throws Exception {
		int id = newSession();
		int orders = newTable(id, "ORDERS");
		int items = newTable(id, "ITEMS");
		int ordersIndex = newIndex(id, orders, "XORDERS", "0001");
		int itemsIndex = newIndex(id, items, "XITEMS", "0002");
		WIAIndexDataManager indexes = new WIAIndexDataManager();

		WIAIndexData[] ofOrders = indexes.selectBasicIndexesByTableID(null, orders, id);
		WIAIndexData[] ofItems = indexes.selectBasicIndexesByTableID(null, items, id);
		assertEquals(1, ofOrders.length);
		assertEquals(1, ofItems.length);
		// Two distinct objects, together with the field checks after both reads, show the ITEMS
		// read did not overwrite the ORDERS result.
		assertNotSame(ofOrders[0], ofItems[0]);
		assertEquals(ordersIndex, ofOrders[0].getID());
		assertEquals(orders, ofOrders[0].getTableID());
		assertEquals("0001", ofOrders[0].getKeyColumnNos());
		assertEquals(itemsIndex, ofItems[0].getID());
	}

	@Test
	void theKeysOfOneIndexKeepTheirsWhenAnotherIndexIsRead() throws Exception {
		int id = newSession();
		int table = newTable(id, "ORDERS");
		int custNo = newColumn(id, table, "CUSTNO", 1);
		int orderNo = newColumn(id, table, "ORDERNO", 2);
		int byCustomer = newIndex(id, table, "XCUST", "0001");
		int byOrder = newIndex(id, table, "XORDER", "0002");
		newKey(id, byCustomer, custNo, 1);
		newKey(id, byOrder, orderNo, 1);
		WIAKeyDataManager keys = new WIAKeyDataManager();

		WIAKeyData[] ofCustomer = keys.selectByIndexID(null, byCustomer, id);
		WIAKeyData[] ofOrder = keys.selectByIndexID(null, byOrder, id);
		assertEquals(1, ofCustomer.length);
		assertEquals(1, ofOrder.length);
		assertNotSame(ofCustomer[0], ofOrder[0]);
		assertEquals(byCustomer, ofCustomer[0].getIndexID());
		assertEquals(custNo, ofCustomer[0].getColumnID());
		// 1 comes from CUSTNO, stored as column 1, since newKey sets only the column ID.
		assertEquals(1, ofCustomer[0].getColumnNo());
		assertEquals(orderNo, ofOrder[0].getColumnID());
	}

	@Test
	void aFailedUpdateStillHandsItsExecutorBack() throws Exception {
		int id = newSession();
		WIAColumnData column = new WIAColumnData();
		column.setSessionID(id);
		column.setName("ORDER_NO");
		column.setColumnType(ColumnType.INTEGER);
		int columnID = new WIAColumnDataManager().insert(null, column);
		// Counted after the inserts, so only the failing update could change it.
		int inUse = IADAFactory.countObjectInUse();

		// no column of the session has this ID, so the update fails
		assertThrows(RuntimeException.class,
				() -> new WIAColumnDataManager().updateCardinality(null, columnID + 1000, 50, id));
		// An executor left in use by the thrown update would raise this count.
		assertEquals(inUse, IADAFactory.countObjectInUse());
	}
}
