/*
 * Checks that the short forms WAPASaveLoadUtil writes for message IDs, explanations and severities
 * load back as the full values. It also checks that XML escaping leaves entities already present
 * untouched.
 */
package com.ibm.datatools.dsoe.wapa.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.dsoe.apa.zos.APAZOSExplanation;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisMessageID;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningSeverity;

import org.junit.jupiter.api.Test;

/**
 * Saving a workload's access path warnings in short form and loading them back.
 */
class WAPASaveLoadUtilTest {

	@Test
	void warningSavedShortLoadsBackInFull() {
		WAPASaveLoadUtil util = WAPASaveLoadUtil.getInstance();
		String id = AccessPathZOSAnalysisMessageID.RSCAN.toString();
		String shortId = util.getShortMessageID(id);
		// The short form of RSCAN is "2", and getFullMessageID turns it back into the full ID.
		assertEquals("2", shortId);
		assertEquals(id, util.getFullMessageID(shortId));
		String expl = APAZOSExplanation.CARTESIANJOIN.toString();
		assertEquals(expl, util.getFullExplanation(util.getShortExplanation(expl)));
		assertEquals(AccessPathZOSWarningSeverity.MEDIUM,
				util.getFullSeverity(util.getShortSeverity(AccessPathZOSWarningSeverity.MEDIUM)));
		// A null severity stays null through the short form and back.
		assertNull(util.getFullSeverity(util.getShortSeverity(null)));
	}

	@Test
	void xmlEscapingKeepsEntitiesAndRoundTrips() {
		String text = "a<b & c &lt; 'd'";
		String xml = WAPASaveLoadUtil.replaceStringToXMLString(text);
		assertEquals("a&lt;b &amp; c &lt; &apos;d&apos;", xml);
		// Escaping the output again changes nothing, as the &lt; already in the input showed at
		// the line before.
		assertEquals(xml, WAPASaveLoadUtil.replaceStringToXMLString(xml));
	}
}
