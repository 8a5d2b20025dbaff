package com.ibm.datatools.routines.deploy.plsqlpackage.workspace;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.deploy.workspace.DeployStatesWorkspace;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.luw.plsql.services.ServicesForLUWPLSQLPackage;
import com.ibm.db.models.oracle.OraclePackage;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * The deploy states of PL/SQL packages of a workspace connection (written from its callers: the PL/SQL package deploy
 * wizard and the deployment groups' package provider): a package deployed to DB2 for Linux, UNIX and Windows is built
 * by the PL/SQL package services (specification and body created or replaced, dropped before when asked); other
 * routines as the workspace deploy states deploy them.
 */
public class DeployStatesWorkspacePLSQLPackage extends DeployStatesWorkspace {

	public DeployStatesWorkspacePLSQLPackage(ConnectionInfo info, boolean fromDeploymentTool) {
		super(info, fromDeploymentTool);
	}

	@Override
	public IRoutineServices getServices(Routine routine) {
		if (routine instanceof OraclePackage && info != null && DB2Version.getSharedInstance(info).isUNO()) {
			ServicesForLUWPLSQLPackage services = new ServicesForLUWPLSQLPackage();
			services.setRoutine(info, routine);
			return services;
		}
		return super.getServices(routine);
	}
}
