/*
 * Collects PL/SQL packages from the selection: package nodes, package model objects, and the
 * package nodes under each selected packages folder. With none found, it falls back to the routine
 * deploy action. The connection profile comes from the first package's project, or else is
 * resolved from the selection. When that profile is connected the package deploy wizard opens;
 * when it is working offline an error is shown; otherwise nothing happens.
 */
package com.ibm.datatools.routines.deploy.ui.plsqlpackage.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.project.dev.plsql.folders.PLSQLPackagesFolder;
import com.ibm.datatools.project.dev.plsql.inodes.IPLSQLPackageNode;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.deploy.ui.plsqlpackage.wizard.DeployPLSQLPackageWizard;
import com.ibm.db.models.oracle.OraclePackage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Deploy... on PL/SQL packages (of a data development project, its PL/SQL Packages folder, or a database): the PL/SQL
 * package deploy wizard for the packages selected, on the connection of their project (or of their database); the
 * routine deploy action otherwise.
 */
public class DeployAction extends com.ibm.datatools.db2.routines.deploy.ui.actions.DeployAction {

	/**
	 * Kept here so it can be passed on to the wizard.
	 */
	private final boolean fromProjectExplorer;

	public DeployAction(String label, int style, boolean fromProjectExplorer) {
		super(label, style, fromProjectExplorer);
		this.fromProjectExplorer = fromProjectExplorer;
	}

	@Override
	public void run() {
		List<OraclePackage> packages = new ArrayList<OraclePackage>();
		// Becomes true when any packages folder is selected, and is passed to the wizard.
		boolean fromFolder = false;
		if (selection != null) {
			for (Iterator<?> it = selection.iterator(); it.hasNext();) {
				Object o = it.next();
				if (o instanceof IPLSQLPackageNode) {
					packages.add(((IPLSQLPackageNode) o).getPackage());
				} else if (o instanceof OraclePackage) {
					packages.add((OraclePackage) o);
				} else if (o instanceof PLSQLPackagesFolder) {
					fromFolder = true;
					// Only children that are package nodes are taken; any other child of the
					// folder is skipped.
					for (Object child : ((PLSQLPackagesFolder) o).getChildren()) {
						if (child instanceof IPLSQLPackageNode) {
							packages.add(((IPLSQLPackageNode) child).getPackage());
						}
					}
				}
			}
		}
		if (packages.isEmpty()) {
			super.run();
			return;
		}
		// Only the first package's project is consulted, so every selected package is deployed
		// with that one profile.
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(packages.get(0)));
		if (profile == null) {
			profile = DatabaseResolver.determineConnectionProfile(selection);
		}
		if (profile != null && ConnectionProfileUtility.isConnected(profile)) {
			DeployPLSQLPackageWizard wizard = new DeployPLSQLPackageWizard(packages, profile, fromProjectExplorer, fromFolder);
			wizard.setNeedsProgressMonitor(true);
			WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
			dialog.setMinimumPageSize(600, 380);
			dialog.create();
			dialog.getShell().setText(DeployUIPluginMessages.DEPLOY_TITLE);
			dialog.open();
		} else if (profile != null && ConnectionProfileUtility.isWorkingOffline(profile)) {
			MessageDialog.openError(Display.getCurrent().getActiveShell(), DeployUIPluginMessages.DEPLOY_CONNECTION_ERROR,
					DeployUIPluginMessages.DEPLOY_OFFLINE_ERROR);
		}
	}

	/** PL/SQL packages are deployed as the routines are. */
	@Override
	protected boolean isSupportedType(Routine routine) {
		// OraclePackage is accepted in addition to every type the routine deploy action supports.
		return routine instanceof OraclePackage || super.isSupportedType(routine);
	}
}
