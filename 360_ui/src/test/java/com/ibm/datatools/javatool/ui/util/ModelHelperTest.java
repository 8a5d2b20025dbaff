/*
 * Checks two static entry points of ModelHelper: determineSupportedForGenerationStmtType maps SQL
 * text to a StatementTypes constant or null, and getModelParameterMetaData describes the
 * parameters of a query that SQLHelper.getQueryStatement parsed. The tests share no state.
 */
package com.ibm.datatools.javatool.ui.util;

import static org.junit.jupiter.api.Assertions.*;

import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.SQLHelper;
import com.ibm.db.parsers.util.StatementTypes;

/** The statements code is generated from: their type, and the parameters of a parsed query. */
class ModelHelperTest {

	@Test
	void onlyOneStatementOfAGeneratedTypeIsTakenForCodeGeneration() {
		StatementTypes types = StatementTypes.getInstance();
		assertEquals(types.SELECT, ModelHelper.determineSupportedForGenerationStmtType("SELECT NAME FROM EMP WHERE ID = ?")); //$NON-NLS-1$
		assertEquals(types.DELETE, ModelHelper.determineSupportedForGenerationStmtType("DELETE FROM EMP WHERE ID = ?")); //$NON-NLS-1$
		// CREATE is not a type code is generated for, so the result is null rather than a
		// constant.
		assertNull(ModelHelper.determineSupportedForGenerationStmtType("CREATE TABLE EMP (ID INT)")); //$NON-NLS-1$
		// Two statements in one text give null, even though each would be a generated type on its
		// own.
		assertNull(ModelHelper.determineSupportedForGenerationStmtType("SELECT 1 FROM EMP; DELETE FROM EMP")); //$NON-NLS-1$
	}

	@Test
	void theParametersOfAParsedQuery() throws Exception {
		// The cast of null picks the overload taking ConnectionSettings, and the query is parsed
		// without a connection.
		QueryStatement stmt = SQLHelper.getQueryStatement("SELECT NAME FROM EMP WHERE ID = ? AND DEPT = ?", null, //$NON-NLS-1$
				(ConnectionSettings) null);
		assertNotNull(stmt);
		// The two ? markers give a parameter count of 2.
		assertEquals(2, ModelHelper.getModelParameterMetaData(stmt, null).getParameterCount());
		// Text that does not parse gives null, not an exception.
		assertNull(SQLHelper.getQueryStatement("SELECT FROM WHERE", null, (ConnectionSettings) null)); //$NON-NLS-1$
	}
}
