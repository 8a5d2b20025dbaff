/*
 * Creates one SQL through SQLManager.create and checks what ProjectUtil.cloneSQL returns. The copy
 * must be a different object with the same text and attributes, carry no info entries, and not
 * share its attribute map with the original.
 */
package com.ibm.datatools.dsoe.ui.project.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

/** A version's or tuned statement's copy of its SQL: text and attributes, not the tuning results. */
class ProjectUtilTest {

	@Test
	void theCopyOfAStatementKeepsItsTextAndAttributesButNotItsResults() {
		HashMap<String, Object> attrs = new HashMap<String, Object>();
		attrs.put("VIEW_TYPE", "WORKLOAD");
		SQL sql = SQLManager.create("SELECT * FROM T1", attrs);

		SQL copy = ProjectUtil.cloneSQL(sql);

		assertNotSame(sql, copy);
		assertEquals("SELECT * FROM T1", copy.getText());
		assertEquals("WORKLOAD", copy.getAttr("VIEW_TYPE"));
		// Either a null or an empty info list counts as carrying no results.
		assertTrue(copy.listInfo() == null || copy.listInfo().isEmpty());
		// Changing the copy and reading the original proves the two attribute maps are separate.
		copy.setAttr("VIEW_TYPE", "TEXT");
		assertEquals("WORKLOAD", sql.getAttr("VIEW_TYPE"));
	}
}
