package com.ibm.datatools.routines.core.cg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The SQLJ clauses of a generated Java procedure are turned back from comments into #sql clauses. */
class SPCodeMgrSQLJCommentsTest {

	@Test
	void theTextBeforeTheFirstCommentIsKept() {
		String source = "package p;\n/** A procedure. */\nclass A {}\n";
		assertEquals(source, new SPCodeMgrJDBC().removeSQLJComments(source));
	}
}
