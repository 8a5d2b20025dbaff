package com.ibm.datatools.routines.plsql.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The PL/SQL parameter and return type utilities decide which SQL types the routine wizards offer: Oracle return
 * types refuse SYS_REFCURSOR on top of the Oracle parameter exclusions, DB2 PL/SQL keeps a list of its own.
 */
class PLSQLParamUtilTest {

	@Test
	void oracleReturnTypesRefuseRefCursors() {
		OracleParamUtil params = new OracleParamUtil();
		OracleReturnUtil returns = new OracleReturnUtil();

		assertFalse(params.removeParameterOfSQLType("sys_refcursor", 5)); //$NON-NLS-1$
		assertTrue(returns.removeParameterOfSQLType("sys_refcursor", 7)); //$NON-NLS-1$
		assertTrue(returns.removeParameterOfSQLType("BOOLEAN", 7)); //$NON-NLS-1$
		assertFalse(returns.removeParameterOfSQLType("VARCHAR2", 7)); //$NON-NLS-1$
		assertEquals(45, returns.getObjectType(null));
	}

	@Test
	void db2PLSQLHasItsOwnExclusions() {
		DB2PLSQLParamUtil db2 = new DB2PLSQLParamUtil();

		assertTrue(db2.removeParameterOfSQLType("xml", 5)); //$NON-NLS-1$
		assertTrue(db2.removeParameterOfSQLType("DATALINK", 5)); //$NON-NLS-1$
		// CLOB is refused on Oracle but offered on DB2.
		assertFalse(db2.removeParameterOfSQLType("CLOB", 5)); //$NON-NLS-1$
		assertTrue(new OracleParamUtil().removeParameterOfSQLType("CLOB", 5)); //$NON-NLS-1$
	}
}
