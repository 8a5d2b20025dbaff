/*
 * Checks that a warning's message tokens survive a round trip through toXMLString and loadFromXML.
 * The XML text is parsed with the JDK DOM parser, and its root element is loaded into a fresh
 * warning.
 */
package com.ibm.datatools.dsoe.apa.luw.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.ibm.datatools.dsoe.apa.common.APAExplanation;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarningSeverity;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/** A LUW access path warning written as XML and read back. */
class AccessPathLUWWarningImplTest {

	@Test
	void aTokenWithQuotesAndAnAmpersandIsReadBackUnchanged() throws Exception {
		// The second token holds characters XML must escape (<, & and quotes), so reading it back
		// unchanged shows that the writer escapes them and the reader restores them.
		String[] tokens = { "(Operator ID = 4)", "T1.C1 < T2.C1 AND T1.C2 = 'A&B' || \"X\"" };
		AccessPathLUWWarningImpl warning = new AccessPathLUWWarningImpl();
		warning.setMessage(new OSCMessage("JOIN_METHOD_LIMITATION_NONEQUAL", tokens));
		warning.setWarningSeverity(AccessPathWarningSeverity.LOW);
		warning.setExplanation(APAExplanation.JOIN_METHOD_LIMITATION_NONEQUAL);
		warning.setOperatorIDs(new int[] { 4 });

		Element element = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(warning.toXMLString()))).getDocumentElement();
		AccessPathLUWWarningImpl opened = new AccessPathLUWWarningImpl();
		opened.loadFromXML(element, "warning.xml");

		assertArrayEquals(tokens, (String[]) opened.getMessage().getToken());
	}
}
