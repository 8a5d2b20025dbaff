/*
 * Builds a query block's hint rows from PLAN_TABLE records given as column-to-value maps, checks
 * which records become rows and that the rows survive a trip through XML. A second case expects a
 * plan number repeated by anything other than an index operation to be refused with a core
 * exception.
 */
package com.ibm.datatools.dsoe.vph.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** The hint rows of a query block made from its PLAN_TABLE records (DB2 11 columns), kept as XML and read back. */
class PlanHintQueryBlockTest {

	/**
	 * Every record is QUERYNO 1 and QBLOCKNO 1, so only PLANNO, METHOD, ACCESSTYPE and TNAME tell
	 * the records apart; EXPANSION_REASON is a single blank so the test can see that a blank value
	 * is kept.
	 */
	private static Map<String, String> record(String planNo, String method, String accessType, String table) {
		Map<String, String> r = new HashMap<String, String>();
		r.put("QUERYNO", "1");
		r.put("QBLOCKNO", "1");
		r.put("PLANNO", planNo);
		r.put("METHOD", method);
		r.put("ACCESSTYPE", accessType);
		r.put("TNAME", table);
		r.put("EXPANSION_REASON", " ");
		return r;
	}

	@Test
	void theRecordsOfEachPlanStepBecomeOneHintRow() throws Exception {
		List<Map<String, String>> records = new ArrayList<Map<String, String>>();
		records.add(record("1", "0", "M", "T1"));
		records.add(record("1", "0", "MX", "T1")); // an index operation of the same step
		records.add(record("2", "1", "I", "T2"));
		records.add(record("3", "3", " ", "")); // a sort step: no hint row
		PlanHintQueryBlock block = new PlanHintQueryBlock(1, DBVersion.V11);
		block.setPlanTableRecords(records);
		// Four records give two rows: the M and MX records of plan step 1 make one row, step 2
		// makes the second, and sort step 3 makes none, so index 1 is the T2 row.
		assertEquals(2, block.getAllRows().size());
		HintPlanTableRow second = (HintPlanTableRow) block.getAllRows().get(1);
		assertEquals("T2", second.getValue("TNAME"));
		assertEquals("I", second.getValue("ACCESSTYPE"));
		assertEquals(" ", second.getValue("EXPANSION_REASON"));

		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element xml = block.toXML(doc);
		// The block is rebuilt only from the element toXML produced, so block number and row
		// values must all be carried in that element.
		PlanHintQueryBlock read = PlanHintQueryBlock.newInstanceFromXML(xml);
		assertEquals(1, read.getQueryblockno());
		assertEquals("T2", ((HintPlanTableRow) read.getAllRows().get(1)).getValue("TNAME"));
	}

	@Test
	void aStepRepeatedOtherThanByAnIndexOperationIsRefused() {
		List<Map<String, String>> records = new ArrayList<Map<String, String>>();
		records.add(record("1", "0", "R", "T1"));
		records.add(record("1", "0", "I", "T1"));
		PlanHintQueryBlock block = new PlanHintQueryBlock(1, DBVersion.V11);
		VPHCoreException e = assertThrows(VPHCoreException.class, () -> block.setPlanTableRecords(records));
		assertEquals("12000008", e.getOSCMessage().getResourceID());
	}
}
