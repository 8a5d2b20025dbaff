/*
 * Exercises VsamDataSetObject through its checks and statement builders, starting with the XM URL
 * and log suffix formats. It checks subscription-name uniqueness against sibling rows and an
 * in-memory H2 copy of ASN.IBMQREP_SUBS, and how the target data set name follows the source. It
 * also covers the CALL texts that create and start a subscription, and the two content providers
 * that hand a Vector to a viewer. Errors collect on the row, so tests clear them between checks.
 */
package com.ibm.datatools.cac.repl.vsam.ui.tables;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.cac.repl.vsam.internal.ui.util.Messages;
import com.ibm.datatools.cac.repl.vsam.ui.ReplVsamPlugin;

/**
 * One row of the VSAM tables and subscriptions wizard: its XM URL and log stream suffix checked
 * by the classic formats, its subscription name checked against the other rows and the source
 * server's subscriptions (ASN.IBMQREP_SUBS, here in H2), and the calls that create and start
 * the subscription.
 */
class VsamDataSetObjectTest {

	@Test
	void xmURLAndLogSuffixAreCheckedByTheClassicFormats() {
		VsamDataSetObject row = new VsamDataSetObject(true, true, true, true, "", "");
		// XM1/AB/CD passes, while a five-letter middle part (XM1/ABCDE/CD) fails and adds the
		// format message to the row's errors.
		row.setXmURL("XM1/AB/CD");
		assertTrue(row.validateXmURL());
		row.setXmURL("XM1/ABCDE/CD");
		assertFalse(row.validateXmURL());
		assertTrue(row.getErrMsg().contains(Messages.XMFORMAT_ERR));

		row.clearErrMsg();
		row.setLogSuffix("LOG1");
		assertTrue(row.validateLogSuffix(false));
		// 1LOG, which begins with a digit, fails when the flag is false.
		row.setLogSuffix("1LOG");
		assertFalse(row.validateLogSuffix(false));
		// a V9 model takes any suffix
		assertTrue(row.validateLogSuffix(true));
	}

	@Test
	void subscriptionNamesAreUniqueAmongRowsAndOnTheSourceServer() throws Exception {
		// the plug-in's log, outside a running platform: the checks' messages are kept here
		java.util.List<String> log = new java.util.ArrayList<String>();
		// The constructor stores this anonymous subclass as the plug-in's static instance, so
		// messages written through getDefault().writeLog land in the list.
		new ReplVsamPlugin() {
			public void writeLog(int severity, int code, String message, Throwable exception) {
				log.add(message);
			}
		};
		// DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive after connections close.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:vsamsubs;DB_CLOSE_DELAY=-1");
				Statement s = c.createStatement()) {
			s.execute("CREATE SCHEMA ASN");
			s.execute("CREATE TABLE ASN.IBMQREP_SUBS (SUBNAME VARCHAR(64))");
			s.execute("INSERT INTO ASN.IBMQREP_SUBS VALUES ('ORDERS')");

			VsamDataSetObject a = new VsamDataSetObject(true, true, true, true, "", ""), b = new VsamDataSetObject(true, true, true, true, "", "");
			a.setSubName("PARTS");
			b.setSubName("parts");
			Vector<VsamDataSetObject> rows = new Vector<VsamDataSetObject>();
			rows.add(a);
			rows.add(b);
			// PARTS and parts clash, so the comparison among rows ignores case.
			assertTrue(a.isSubNameDuplicate(rows, c));

			b.setSubName("ORDERS");
			rows.remove(a);
			// With a removed, b's only clash is the ORDERS row in the server table.
			assertTrue(b.isSubNameDuplicate(rows, c), "a subscription of the server");
			assertTrue(b.getNumErrors() > 0);

			b.setSubName("NEWSUB");
			b.clearErrMsg();
			assertFalse(b.isSubNameDuplicate(rows, c));
			assertEquals(0, b.getNumErrors());
			assertTrue(log.contains("Subscription name 'NEWSUB' is NOT a duplicate."), log.toString());
		}
	}

	@Test
	void targetDataSetFollowsTheSourceUntilTheUserSetsIt() {
		VsamDataSetObject row = new VsamDataSetObject(true, true, true, true, "", "");
		row.setDsName("CAC.ORDERS");
		// With no target set, each new source name is copied, so the target ends as CAC.PARTS;
		// once it is set to CAC.COPY, later source names leave it alone.
		row.setDsName("CAC.PARTS");
		assertEquals("CAC.PARTS", row.getDsTargetName());
		row.setDsTargetName("CAC.COPY");
		row.setDsName("CAC.ITEMS");
		assertEquals("CAC.COPY", row.getDsTargetName());
	}

	@Test
	void createAndActivateCalls() {
		VsamDataSetObject row = new VsamDataSetObject(true, true, true, true, "", "");
		row.setSubName("o'k");
		row.setTableName("CAC.ORDERS");
		String create = row.buildCreateStatement(null, true);
		// The quote in o'k is doubled and the name uppercased to O''K, and CAC.ORDERS is split
		// into separate schema and table arguments.
		assertTrue(create.startsWith("CALL ASN.IBMQREP_CREATESUBS( 'O''K' ,  'CAC' ,  'ORDERS' , "), create);
		assertTrue(create.contains("'I', "), create);
		assertEquals("CALL ASN.IBMQREP_ADMINQSP('STARTSUBS', 'O''K');", row.buildActivateStatement("CAC"));
	}

	@Test
	void contentProvidersGiveThePageRows() {
		Vector<Object> rows = new Vector<Object>();
		rows.add("a");
		rows.add("b");
		assertArrayEquals(new Object[] { "a", "b" }, new SubContentProvider().getElements(rows));
		assertArrayEquals(new Object[] { "a", "b" }, new VsamDataSetContentProvider().getElements(rows));
		// A null input gives an empty array rather than an exception.
		assertEquals(0, new SubContentProvider().getElements(null).length);
	}
}
