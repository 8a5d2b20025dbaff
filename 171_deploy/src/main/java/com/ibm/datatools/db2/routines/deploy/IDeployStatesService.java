package com.ibm.datatools.db2.routines.deploy;

import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * A deploy service contributed for a routine language (extension point deployStatesService): it
 * deploys a routine of its language when its binaries may be copied to the target.
 */
public interface IDeployStatesService {

	void deployRoutine(Routine routine, boolean fromWizard, boolean commitBuild, DeployStates deployStates) throws Exception;
}
