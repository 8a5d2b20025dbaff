/*
 * Checks that Export... with a PL/SQL Packages folder selected gathers the packages of the
 * folder's package nodes, in the order they were added, through getPackages and without opening
 * the wizard.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.project.dev.plsql.folders.PLSQLPackagesFolder;
import com.ibm.datatools.project.dev.plsql.nodes.PLSQLPackageNode;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OraclePackage;

/**
 * Export... on the PL/SQL Packages folder (the folder actions) exports the packages the folder holds, in its order.
 */
class ExportPLSQLPackageFolderTest {

	@Test
	void exportOnAFolderTakesItsPackages() {
		PLSQLPackagesFolder folder = new PLSQLPackagesFolder();
		OraclePackage payroll = packageNode(folder, "PAYROLL"); //$NON-NLS-1$
		OraclePackage hr = packageNode(folder, "HR"); //$NON-NLS-1$

		// The provider always returns the folder alone, as the explorer would with only the folder
		// selected.
		ExportPLSQLPackageAction export = new ExportPLSQLPackageAction("Export...", selecting(folder)); //$NON-NLS-1$

		// getPackages is called directly so no wizard dialog opens; the expected order is PAYROLL
		// then HR.
		assertEquals(Arrays.asList(payroll, hr), export.getPackages());
	}

	/**
	 * Adds a package node holding a new Oracle package to the folder's children and returns the
	 * package, which is what getPackages is expected to yield.
	 */
	private static OraclePackage packageNode(PLSQLPackagesFolder folder, String name) {
		OraclePackage pkg = OracleModelFactory.eINSTANCE.createOraclePackage();
		pkg.setName(name);
		PLSQLPackageNode node = new PLSQLPackageNode();
		node.setPackage(pkg);
		folder.getChildren().add(node);
		return pkg;
	}

	private static ISelectionProvider selecting(Object element) {
		return new ISelectionProvider() {
			public ISelection getSelection() { return new StructuredSelection(element); }
			public void setSelection(ISelection selection) { }
			public void addSelectionChangedListener(ISelectionChangedListener listener) { }
			public void removeSelectionChangedListener(ISelectionChangedListener listener) { }
		};
	}
}
