package com.ibm.datatools.dsoe.wcc.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The statements a workload hands out: a statement whose literals do not match its parameter
 * markers keeps its consolidated text.
 */
class WCCSQLIteratorImplTest {

	@Test
	void aTextWhoseLiteralsDoNotMatchItsMarkersIsKept() {
		String text = new WCCSQLIteratorImpl().getConsolidatedQueryText("SELECT A FROM T WHERE B = ? AND C = 1", "1:2:3");

		assertEquals("SELECT A FROM T WHERE B = ? AND C = 1 ", text);
	}
}
