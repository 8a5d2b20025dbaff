package com.ibm.datatools.routines.plsql.plsqlpackage.actions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.oracle.OracleExtendedOption;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OraclePackage;

/**
 * Run... on a PL/SQL package of the Data Project Explorer is offered only for a package that has been deployed
 * (built), as its options say: its routines are read from the server.
 */
class RunPLSQLPackageActionTest {

	@Test
	void runIsOfferedForABuiltPackageOnly() {
		RunPLSQLPackageAction run = new RunPLSQLPackageAction("Run...", null); //$NON-NLS-1$
		OraclePackage pkg = OracleModelFactory.eINSTANCE.createOraclePackage();
		pkg.setName("PAYROLL"); //$NON-NLS-1$

		run.updatePLSQLPackage(pkg);
		assertFalse(run.isEnabled());

		OracleExtendedOption options = OracleModelFactory.eINSTANCE.createOracleExtendedOption();
		pkg.getExtendedOptions().add(options);
		run.updatePLSQLPackage(pkg);
		assertFalse(run.isEnabled());

		options.setBuilt(true);
		run.updatePLSQLPackage(pkg);
		assertTrue(run.isEnabled());
	}
}
