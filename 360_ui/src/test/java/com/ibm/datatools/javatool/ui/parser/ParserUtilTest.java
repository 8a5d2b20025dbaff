package com.ibm.datatools.javatool.ui.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The parser util the SQL outline's Show in SQL Outline reads ALTER TABLE statements with: the table altered and
 * the column dropped or renamed, read by the SQL escape lexer.
 */
class ParserUtilTest {

	@Test
	void tableAndColumnOfAlterStatements() {
		String drop = "ALTER TABLE ITSO.EMPLOYEE DROP COLUMN WORKDEPT"; //$NON-NLS-1$
		assertTrue(ParserUtil.isAlterStmt(drop) && ParserUtil.isDropStmt(drop));
		assertEquals("ITSO.EMPLOYEE", ParserUtil.getSchemaTableFromSqlStmt(drop)); //$NON-NLS-1$
		assertEquals("WORKDEPT", ParserUtil.getColumnFromDropStmt(drop)); //$NON-NLS-1$
		String rename = "alter table ITSO.EMPLOYEE rename column firstnme to FIRSTNAMES"; //$NON-NLS-1$
		assertEquals("FIRSTNME", ParserUtil.formatEntry(ParserUtil.getColumnFromRenameStmt(rename))); //$NON-NLS-1$
		// a quoted name keeps its case
		assertEquals("MyCol", ParserUtil.formatEntry("\"MyCol\"")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void quotedTableNameRightAfterABlockComment() {
		assertEquals("\"My Table\"", ParserUtil.getSchemaTableFromSqlStmt("ALTER TABLE /*t*/\"My Table\" ADD COLUMN C INT")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
