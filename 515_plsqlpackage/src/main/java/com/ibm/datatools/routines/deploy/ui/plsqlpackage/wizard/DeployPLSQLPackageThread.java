package com.ibm.datatools.routines.deploy.ui.plsqlpackage.wizard;

import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployThread;

import java.util.ArrayList;

import org.eclipse.core.resources.IProject;

/**
 * Deploys the PL/SQL packages of the deploy wizard in the background, through the PL/SQL package deploy states:
 * the copies deployed, their originals (implicit and explicit schema) updated after as the routine deploy does.
 */
public class DeployPLSQLPackageThread extends DeployThread {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public DeployPLSQLPackageThread(DeployStates deployStates, ArrayList copiedPackages, ArrayList originalImplicitPackages,
			ArrayList originalExplicitPackages, IProject project, boolean saveInProject, boolean deployToSameServer,
			boolean fromProjectExplorer) {
		super(deployStates, copiedPackages, originalImplicitPackages, originalExplicitPackages, project, saveInProject,
				deployToSameServer, fromProjectExplorer);
	}
}
