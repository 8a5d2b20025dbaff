package com.ibm.datatools.visualexplain.apg.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The statement handed to the explain is cleaned: line comments and blanks go, host variables become parameter markers. */
class SQLUtilTest {

	@Test
	void cleansAStatementForTheExplain() {
		// the cut comment leaves its blank before the next line
		String text = "  -- the orders of a customer\n SELECT ORDERNO FROM ORDERS -- open ones\n WHERE CUSTNO = :cust AND STATUS = :status\n";
		assertEquals("SELECT ORDERNO FROM ORDERS  WHERE CUSTNO = ? AND STATUS = ?", SQLUtil.cleanup(text, false));
		// an XQuery keeps its variables
		assertEquals("xquery db2-fn:xmlcolumn('T.DOC')", SQLUtil.cleanup("xquery db2-fn:xmlcolumn('T.DOC')", false));
	}

	@Test
	void keepsTwoHyphensInsideAStringLiteral() {
		String text = "SELECT ORDERNO FROM ORDERS\n WHERE NOTE = 'call -- urgent' -- flagged ones\n";
		assertEquals("SELECT ORDERNO FROM ORDERS WHERE NOTE = 'call -- urgent'", SQLUtil.cleanup(text, false));
	}

	@Test
	void keepsTheParenthesesAfterHostVariablesOfAMultiRowInsert() {
		assertEquals("INSERT INTO ORDERS VALUES (?, ?), (?, ?)",
				SQLUtil.cleanup("INSERT INTO ORDERS VALUES (:no1, :cust1), (:no2, :cust2)", false));
	}
}
