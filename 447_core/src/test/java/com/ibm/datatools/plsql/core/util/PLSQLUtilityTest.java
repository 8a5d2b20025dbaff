/*
 * Builds a package through PLSQLModelFactory whose spec starts with a comment line and then CREATE
 * OR REPLACE, and whose body starts with a plain CREATE. It checks that PLSQLUtility judges each
 * text on its own, looking past the leading comment, and that a package procedure points back to
 * its package.
 */
package com.ibm.datatools.plsql.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.plsql.core.model.PLSQLModelFactory;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageProcedure;

class PLSQLUtilityTest {

	@Test
	void readsWhetherAPackageSpecAndBodyReplaceTheirOldVersion() {
		PLSQLModelFactory factory = PLSQLModelFactory.getInstance();
		OraclePackage pkg = factory.createOraclePackage("Project1");
		assertEquals(2, pkg.getChangeState()); // new: changed, not yet saved
		factory.createSource(pkg).setBody("-- payroll\nCREATE OR REPLACE PACKAGE HR.PAYROLL AS\n  PROCEDURE RUN(P_MONTH IN DATE);\nEND PAYROLL;");
		factory.createOraclePackageBody(pkg).setBody("CREATE PACKAGE BODY HR.PAYROLL AS\n  PROCEDURE RUN(P_MONTH IN DATE) IS BEGIN NULL; END;\nEND PAYROLL;");
		assertTrue(PLSQLUtility.isCreateOrReplacePackageSpec(pkg));
		// The body text lacks OR REPLACE, so it reads false even though the spec reads true.
		assertFalse(PLSQLUtility.isCreateOrReplacePackageBody(pkg));
		OraclePackageProcedure run = factory.createOraclePackageProcedure(pkg);
		assertEquals(pkg, run.getPackage());
		assertEquals("PL/SQL", run.getLanguage());
	}
}
