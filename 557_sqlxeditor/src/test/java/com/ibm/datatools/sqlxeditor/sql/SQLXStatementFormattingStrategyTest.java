package com.ibm.datatools.sqlxeditor.sql;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.db.models.util.ModelManagerFactory;
import com.ibm.db.parsers.util.ParserManager;

import org.junit.jupiter.api.Test;

/** Formatting a statement with host variables. */
class SQLXStatementFormattingStrategyTest {

	/** A COBOL host variable keeps its hyphen, and one named with an underscore keeps its underscore. */
	@Test
	void hostVariablesKeepTheirNames() {
		String formatted = new SQLXStatementFormattingStrategy(null).formatStatement(
				ModelManagerFactory.getInstance().getModelManager(new ParserManager()),
				"SELECT A FROM T WHERE B = :WS-NAME AND C = :MY_VAR", "SELECT"); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(formatted.contains(":WS-NAME") && formatted.contains(":MY_VAR"), formatted); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
