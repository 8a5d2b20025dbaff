package com.ibm.datatools.routines.deploy.ui.plsqlpackage.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployWizard;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OraclePackage;

/**
 * The packages the PL/SQL package deploy wizard deploys: copies of the selected packages, each in a schema of its
 * own name (the originals untouched); all of them deployed when selected one by one, checked on the selection page
 * first when deployed from their folder; a package is told apart by its schema unless its schema is implicit.
 */
class DeployPLSQLPackageWizardTest {

	private static OraclePackage pkg(String name, String schemaName) {
		OraclePackage pkg = OracleModelFactory.eINSTANCE.createOraclePackage();
		pkg.setName(name);
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName(schemaName);
		pkg.setSchema(schema);
		return pkg;
	}

	/** The wizard's list of copies (all, or those to deploy). */
	private static List<?> copies(DeployWizard wizard, String name) throws ReflectiveOperationException {
		Field f = DeployWizard.class.getDeclaredField(name);
		f.setAccessible(true);
		return (List<?>) f.get(wizard);
	}

	@Test
	void deploysCopiesOfTheSelectedPackages() throws Exception {
		Display.getDefault(); // wizards keep their images in the display's registry
		OraclePackage orders = pkg("ORDERS_PKG", "SALES"); //$NON-NLS-1$ //$NON-NLS-2$
		OraclePackage stock = pkg("STOCK_PKG", "STORE"); //$NON-NLS-1$ //$NON-NLS-2$

		DeployPLSQLPackageWizard wizard = new DeployPLSQLPackageWizard();
		wizard.collectRoutines(Arrays.asList(orders, stock), false);
		assertEquals(2, copies(wizard, "allCopiedSelectedRoutines").size()); //$NON-NLS-1$
		assertEquals(2, copies(wizard, "copiedSelectedRoutines").size()); //$NON-NLS-1$
		OraclePackage copy = (OraclePackage) copies(wizard, "copiedSelectedRoutines").get(0); //$NON-NLS-1$
		assertNotSame(orders, copy);
		assertEquals("ORDERS_PKG", copy.getName()); //$NON-NLS-1$
		assertEquals("SALES", copy.getSchema().getName()); //$NON-NLS-1$
		assertNotSame(orders.getSchema(), copy.getSchema());

		DeployPLSQLPackageWizard fromFolder = new DeployPLSQLPackageWizard();
		fromFolder.collectRoutines(Arrays.asList(orders, stock), true);
		assertEquals(2, copies(fromFolder, "allCopiedSelectedRoutines").size()); //$NON-NLS-1$
		assertTrue(copies(fromFolder, "copiedSelectedRoutines").isEmpty()); //$NON-NLS-1$

		orders.setImplicitSchema(true);
		assertEquals("ORDERS_PKG", wizard.generateKey(orders)); //$NON-NLS-1$
		assertTrue(wizard.generateKey(stock).endsWith(".STOCK_PKG")); //$NON-NLS-1$
	}
}
