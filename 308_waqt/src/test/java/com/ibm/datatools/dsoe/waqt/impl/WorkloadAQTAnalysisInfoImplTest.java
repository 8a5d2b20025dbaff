/*
 * Builds an accelerator analysis result in memory, saves it with toStream and reads it into a
 * fresh object with fromStream, then checks the fields that come back. The first test carries one
 * mart holding one fact table and one statement; the second carries no marts and a workload name
 * full of markup characters.
 */
package com.ibm.datatools.dsoe.waqt.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.waqt.WAQTMart;
import com.ibm.datatools.dsoe.waqt.WAQTStatement;
import com.ibm.datatools.dsoe.waqt.WAQTTR;

import java.sql.Timestamp;

import org.junit.jupiter.api.Test;

/**
 * The accelerator analysis result saved as XML and opened again: its marts with their fact
 * table, size, benefit, mart definition, tables and statement costs.
 */
public class WorkloadAQTAnalysisInfoImplTest {

	@Test
	void aSavedResultOpensWithItsMarts() throws Exception {
		WAQTMartImpl mart = new WAQTMartImpl();
		mart.setName("MART1");
		// The mart's fact table is one "SCHEMA.NAME" string, set apart from the table's own schema
		// and name below.
		mart.setLargestFactTable("APP.SALES");
		mart.setNumStatements(1);
		mart.setMemorySize(12.5);
		mart.setBenefit(40);
		mart.setMartXML("<mart name=\"MART1\"/>");
		WAQTTRImpl sales = new WAQTTRImpl();
		sales.setSchemaName("APP");
		sales.setTableName("SALES");
		sales.setTableSize(10);
		sales.setTableCard(100000);
		sales.setFactTable(true);
		mart.addTable(sales);
		WAQTStatementImpl stmt = new WAQTStatementImpl();
		stmt.setStatementText("SELECT SUM(AMOUNT) FROM APP.SALES");
		stmt.setOriginalCost(100);
		// Nothing derives the benefit here: 100 - 60 = 40 only because all three values are set by
		// hand.
		stmt.setImprovedCost(60);
		stmt.setCostBenefit(40);
		mart.addStatementDetail(stmt);
		WAQTMartAdvisorImpl advisor = new WAQTMartAdvisorImpl();
		advisor.addMart(mart);
		WorkloadAQTAnalysisInfoImpl saved = new WorkloadAQTAnalysisInfoImpl();
		saved.setWorkloadName("W1");
		saved.setBeginTS(Timestamp.valueOf("2026-01-02 03:04:05"));
		saved.setEndTS(Timestamp.valueOf("2026-01-02 03:14:05"));
		saved.setStatus(EventStatusType.FINISHED);
		saved.setMartAdvisor(advisor);

		WorkloadAQTAnalysisInfoImpl opened = new WorkloadAQTAnalysisInfoImpl();
		// Only what toStream writes can return, so each assertion below checks one field the saved
		// form keeps.
		opened.fromStream(saved.toStream());

		assertEquals("W1", opened.getWorkloadName());
		assertEquals(EventStatusType.FINISHED, opened.getStatus());
		assertEquals(1, opened.getMartAdvisor().getMarts().size());
		WAQTMart m = opened.getMartAdvisor().getMarts().get(0);
		assertEquals("MART1", m.getName());
		assertEquals("APP.SALES", m.getFactTable());
		assertEquals(12.5, m.getMemorySize(), 1e-9);
		assertEquals(40, m.getBenefit(), 1e-9);
		// Checks containment only, so the mart XML may come back reformatted.
		assertTrue(m.getMartXML().contains("MART1"), m.getMartXML());
		WAQTTR t = m.getTableList().get(0);
		// Both parts are compared through String.valueOf, so a schema lost on reading would fail
		// here.
		assertTrue(t.equals("APP", "SALES"));
		assertTrue(t.getFactInfo());
		assertEquals(100000, t.getTableCard(), 1e-9);
		WAQTStatement s = m.getStatementDetailsInMart().get(0);
		assertEquals("SELECT SUM(AMOUNT) FROM APP.SALES", s.getStatementText());
		assertEquals(60, s.getImprovedCost(), 1e-9);
	}

	@Test
	void aWorkloadNameWithQuotesAndAmpersandOpensAsSaved() throws Exception {
		WorkloadAQTAnalysisInfoImpl saved = new WorkloadAQTAnalysisInfoImpl();
		saved.setWorkloadName("Q1 \"R&D\" <A>");
		saved.setBeginTS(Timestamp.valueOf("2026-01-02 03:04:05"));
		saved.setEndTS(Timestamp.valueOf("2026-01-02 03:14:05"));
		saved.setStatus(EventStatusType.FINISHED);
		// An advisor with zero marts, so saving and opening must cope with an empty list.
		saved.setMartAdvisor(new WAQTMartAdvisorImpl());

		WorkloadAQTAnalysisInfoImpl opened = new WorkloadAQTAnalysisInfoImpl();
		opened.fromStream(saved.toStream());

		// Quotes, ampersand and angle brackets must return unchanged.
		assertEquals("Q1 \"R&D\" <A>", opened.getWorkloadName());
	}
}
