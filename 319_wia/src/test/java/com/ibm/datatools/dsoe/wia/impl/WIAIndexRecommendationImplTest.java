/*
 * Writes a recommendation to XML, loads it, and writes and loads it again. It checks that the
 * statement IDs set as an array survive both rounds, although the statement list holds only one
 * statement without an ID.
 */
package com.ibm.datatools.dsoe.wia.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import com.ibm.datatools.dsoe.wia.WIAKeyOrder;

/**
 * An index recommendation written as XML, loaded and written again, as a saved workload index
 * analysis is: the IDs of its statements stay.
 */
public class WIAIndexRecommendationImplTest {

	@Test
	void theStatementIDsOfALoadedRecommendationAreSavedAgain() throws Exception {
		WIAIndexRecommendationImpl rix = new WIAIndexRecommendationImpl();
		rix.setCreator("APP");
		rix.setName("IX1");
		rix.setTable(table());
		WIAKeysImpl keys = new WIAKeysImpl();
		WIAKeyImpl key = new WIAKeyImpl();
		key.setName("CUST");
		key.setSequence(1);
		key.setOrdering(WIAKeyOrder.ASC);
		keys.add(key);
		rix.setKeys(keys);
		WIAStatementsImpl stmts = new WIAStatementsImpl();
		// The list's single statement does not match the IDs 3 and 7, so the assertion shows where
		// the written IDs come from.
		stmts.add(new WIAStatementImpl());
		rix.setRelevantSQLStatements(stmts);
		rix.setRelevantSQLStatementIDs(new int[] { 3, 7 });

		WIAIndexRecommendationImpl loaded = new WIAIndexRecommendationImpl();
		loaded.fromXML(parse(rix.toXML("W1")));
		// The loaded copy is given its table before being written again.
		loaded.setTable(table());
		WIAIndexRecommendationImpl again = new WIAIndexRecommendationImpl();
		// The second write starts from the loaded copy, so the IDs can only come through fromXML.
		again.fromXML(parse(loaded.toXML("W1")));

		assertArrayEquals(new int[] { 3, 7 }, again.getRelevantSQLStatementIDs());
	}

	private static WIATableImpl table() {
		WIATableImpl table = new WIATableImpl();
		table.setCreator("APP");
		table.setName("ORDERS");
		return table;
	}

	/**
	 * Encodes the XML as UTF-8 and hands the root element to fromXML.
	 */
	private static Element parse(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
	}
}
