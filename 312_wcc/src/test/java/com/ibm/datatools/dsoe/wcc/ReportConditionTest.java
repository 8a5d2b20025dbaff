package com.ibm.datatools.dsoe.wcc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The report conditions of the control center: a condition on the access path's sorts becomes its
 * SQL predicate.
 */
public class ReportConditionTest {

	@Test
	void aSortConditionOfSeveralSortsNeedsThemAll() {
		ReportCondition condition = new ReportCondition(ReportType.STMT_ACCESSPATH_SORT, "=", "SN_J,SC_OB");

		assertTrue(condition.isValidReportCondition());
		assertEquals("SORTN_JOIN = 'Y' AND SORTC_ORDERBY = 'Y'", condition.getValue());
	}
}
