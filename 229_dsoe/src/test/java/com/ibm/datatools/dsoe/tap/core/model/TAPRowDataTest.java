/*
 * Tests that loading a row element again replaces its correlations.
 */
package com.ibm.datatools.dsoe.tap.core.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

class TAPRowDataTest {

	/**
	 * Parses the XML text and returns its root element.
	 */
	private static Element element(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
	}

	@Test
	void aRowLoadedAgainKeepsOnlyTheNewCorrelations() throws Exception {
		// The row is built with null.
		TAPRowData row = new TAPRowData(null);
		row.load(element("<TAPRowData type=\"op\" stepNum=\"1\" id=\"1\"><Correlations><Correlation type=\"IN\" value=\"3,5\"/></Correlations></TAPRowData>"));
		row.load(element("<TAPRowData type=\"op\" stepNum=\"2\" id=\"2\"><Correlations><Correlation type=\"IN\" value=\"7\"/></Correlations></TAPRowData>"));

		// The first load gives IN ids 3 and 5. The second load gives only 7, so the earlier ids
		// are dropped, not merged.
		assertEquals(Arrays.asList("7"), row.getCorrelationIds("IN"));
	}
}
