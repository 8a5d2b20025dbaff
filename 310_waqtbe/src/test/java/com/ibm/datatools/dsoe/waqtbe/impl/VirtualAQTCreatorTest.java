package com.ibm.datatools.dsoe.waqtbe.impl;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;

import org.junit.jupiter.api.Test;

/**
 * The virtual AQTs of a mart made from the AQT creator's document: one per AQT, named after the
 * session's virtual accelerator, the mart and the AQT, in the connection's current schema, defined
 * on the AQT's SQL expression; an unreadable document gives none.
 */
class VirtualAQTCreatorTest {

	private static final String AQTS = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<dwa:martModel xmlns:dwa=\"http://www.ibm.com/xmlns/prod/dwa/intern\" version=\"1.0\">"
			+ "<mart id=\"3\" name=\"MART3\">"
			+ "<aqt id=\"1\" sqlExpression=\"SELECT S.STORE_ID, SUM(S.AMOUNT) FROM DW.SALES S GROUP BY S.STORE_ID\"/>"
			+ "<aqt id=\"2\" sqlExpression=\"SELECT T.REGION FROM DW.STORE T\"/>"
			+ "</mart></dwa:martModel>";

	@Test
	void eachAQTOfTheMartBecomesAVirtualAQT() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:vaqt")) {
			HashMap<String, VirtualAQT> aqts = new HashMap<String, VirtualAQT>();
			new VirtualAQTCreator(AQTS, "OQTV0", aqts, c).createDDLs();

			assertEquals(2, aqts.size());
			VirtualAQT first = aqts.get("PUBLIC.OQTV0_M3_A1");
			assertNotNull(first, aqts.keySet().toString());
			assertEquals("PUBLIC", first.getSchema());
			assertEquals("CREATE TABLE PUBLIC.OQTV0_M3_A1 AS (SELECT S.STORE_ID, SUM(S.AMOUNT) FROM DW.SALES S GROUP BY S.STORE_ID)"
					+ " DATA INITIALLY DEFERRED REFRESH DEFERRED MAINTAINED BY USER ENABLE QUERY OPTIMIZATION", first.getAqtDefinition());
			assertTrue(aqts.containsKey("PUBLIC.OQTV0_M3_A2"));
		}
	}

	@Test
	void anUnreadableDocumentGivesNoVirtualAQT() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:vaqt2")) {
			HashMap<String, VirtualAQT> aqts = new HashMap<String, VirtualAQT>();
			new VirtualAQTCreator("<not an AQT document", "OQTV0", aqts, c).createDDLs();
			assertTrue(aqts.isEmpty());
		}
	}
}
