/*
 * Writes a finished workload index analysis with two run warnings and a house-cleaning warning to
 * XML and reads it back. All three warnings come back in order with their resource IDs, and their
 * tokens keep & and < unchanged.
 */
package com.ibm.datatools.dsoe.wia.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.sql.Timestamp;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wia.WIAPhase;
import com.ibm.datatools.dsoe.wia.hc.HCResultImpl;

/**
 * The result of a workload index analysis written as XML and read again: the warnings of the run
 * and the house-cleaning warning are all kept, with their tokens as given.
 */
public class WorkloadIndexAnalysisInfoImplTest {

	@Test
	void theWarningsOfARunAndOfHouseCleaningAreAllKept() throws Exception {
		WorkloadIndexAnalysisInfoImpl info = new WorkloadIndexAnalysisInfoImpl();
		info.setWorkloadName("W&1");
		info.setBeginTS(Timestamp.valueOf("2026-01-02 03:04:05.6"));
		info.setEndTS(Timestamp.valueOf("2026-01-02 03:05:00.0"));
		info.setStatus(EventStatusType.FINISHED);
		info.setPhase(WIAPhase.HC);
		info.setProcessWarningMessages(new OSCMessage[] { new OSCMessage("24020209", new String[] { "W&1" }),
				new OSCMessage("24020301", new String[] { "2", "W&1" }) });
		HCResultImpl hc = new HCResultImpl();
		hc.setWarningMessage(new OSCMessage("24011101", new String[] { "APP.<T>" }));
		info.setHCResult(hc);

		// After toXML the info reports three warnings: its two run warnings plus the
		// house-cleaning one.
		String xml = info.toXML();
		assertEquals(3, info.getProcessWarningMessages().length);

		WorkloadIndexAnalysisInfoImpl loaded = new WorkloadIndexAnalysisInfoImpl();
		loaded.fromStream(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		OSCMessage[] warnings = loaded.getProcessWarningMessages();
		assertEquals(3, warnings.length);
		// The run warnings come first in the order set, and the house-cleaning warning comes last.
		assertEquals("24020209", warnings[0].getResourceID());
		assertEquals("W&1", warnings[0].getToken()[0]);
		assertEquals("24020301", warnings[1].getResourceID());
		assertEquals("24011101", warnings[2].getResourceID());
		// The token "APP.<T>" returns intact, so the angle brackets survive the write and read.
		assertEquals("APP.<T>", warnings[2].getToken()[0]);
	}
}
