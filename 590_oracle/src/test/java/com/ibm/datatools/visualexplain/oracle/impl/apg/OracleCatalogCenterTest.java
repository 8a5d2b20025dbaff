package com.ibm.datatools.visualexplain.oracle.impl.apg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Text written into the access plan XML (the query text, descriptor names and values). */
class OracleCatalogCenterTest {

	@Test
	void aQueryOverSeveralLinesKeepsItsText() {
		assertEquals("SELECT ENAME\n\tFROM EMP\r\nWHERE SAL &gt; 1000",
				OracleCatalogCenter.replaceIllegalChar("SELECT ENAME\n\tFROM EMP\r\nWHERE SAL > 1000"));
	}
}
