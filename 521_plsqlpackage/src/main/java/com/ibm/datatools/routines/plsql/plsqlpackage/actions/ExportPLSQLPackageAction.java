package com.ibm.datatools.routines.plsql.plsqlpackage.actions;

import com.ibm.datatools.db2.routines.export.wizards.ExportRoutineWizard;
import com.ibm.datatools.project.dev.plsql.folders.PLSQLPackagesFolder;
import com.ibm.datatools.project.dev.plsql.nodes.PLSQLPackageNode;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Export of the PL/SQL packages selected in the Data Project Explorer: the routine export wizard
 * with the packages of the selected package nodes, or of those in a selected PL/SQL Packages
 * folder (exported as PL/SQL packages).
 */
public class ExportPLSQLPackageAction extends Action {

	protected ISelectionProvider provider;

	public ExportPLSQLPackageAction(String text, ISelectionProvider selProvider) {
		super(text);
		provider = selProvider;
	}

	/**
	 * The packages of the package nodes (and package folders) in the provider's selection, in its order.
	 */
	protected ArrayList<Object> getPackages() {
		IStructuredSelection selection = provider == null ? null : (IStructuredSelection) provider.getSelection();
		ArrayList<Object> packages = new ArrayList<Object>();
		if (selection != null) {
			for (Iterator<?> it = selection.iterator(); it.hasNext();) {
				Object obj = it.next();
				if (obj instanceof PLSQLPackageNode) {
					packages.add(((PLSQLPackageNode) obj).getPackage());
				} else if (obj instanceof PLSQLPackagesFolder && ((PLSQLPackagesFolder) obj).getChildPackagesNodes() != null) {
					for (Object node : ((PLSQLPackagesFolder) obj).getChildPackagesNodes()) {
						if (node instanceof PLSQLPackageNode) {
							packages.add(((PLSQLPackageNode) node).getPackage());
						}
					}
				}
			}
		}
		return packages;
	}

	public void run() {
		ArrayList<Object> packages = getPackages();
		if (packages.isEmpty()) {
			return;
		}
		ExportRoutineWizard exportWizard = new ExportRoutineWizard(packages, "PLSQL_PACKAGE", false); //$NON-NLS-1$
		exportWizard.setNeedsProgressMonitor(true);
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), exportWizard);
		dialog.create();
		dialog.open();
	}
}
