/*
 * Makes sure a server profile carries the two natures a routines deployment needs: a DB connection
 * nature and a deploy nature. Each nature is created only when the profile lacks one with the same
 * id. Its properties are filled from a factory, which is fed the connection profile that the
 * server profile names. initialize runs this step and reports success.
 */
package com.ibm.datatools.deployment.provider.routines.provider;

import com.ibm.datatools.deployment.provider.routines.RoutinesPropertiesFactory;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature;
import com.ibm.datatools.server.profile.framework.core.model.ServerProfileFrameworkFactory;
import com.ibm.datatools.server.profile.framework.core.provider.IFrameworkProvider;
import com.ibm.datatools.server.profile.framework.ui.factories.DBConnectionPropertiesFactory;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.ProfileManager;

/**
 * 
 * Routines Deployment Provider
 *
 */
public class RoutinesDeploymentProvider implements IFrameworkProvider {

	public static void completeArtifactDrop(IServerProfile profile) {
		// The check by nature id makes repeated calls harmless: a second call on the same profile
		// adds nothing.
		if (profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature") == null) {
			IServerProfileNature sqlScriptNature = ServerProfileFrameworkFactory.eINSTANCE.createIServerProfileNature();
			sqlScriptNature.setName("DB Connection");
			sqlScriptNature.setNatureId("com.ibm.datatools.server.profile.framework.core.dbconnection.nature");
			// The connection profile is looked up by the name stored on the server profile, and
			// all properties the factory returns for it are copied into the new nature.
			sqlScriptNature.getProperties().putAll(DBConnectionPropertiesFactory.getINSTANCE().getProperties(ProfileManager.getInstance().getProfileByName(profile.getConnectionProfileName())));
			profile.getNatures().add(sqlScriptNature);
	  }
		if (profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature") == null)
		{
			IServerProfileNature storedprocedureNature = ServerProfileFrameworkFactory.eINSTANCE.createIServerProfileNature();
			storedprocedureNature.setName("Deploy");
			storedprocedureNature.setNatureId("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature");
			storedprocedureNature.getProperties().putAll(RoutinesPropertiesFactory.getInstance().getProperties(ProfileManager.getInstance().getProfileByName(profile.getConnectionProfileName())));
			profile.getNatures().add(storedprocedureNature);
	
		}
	}


	public IStatus initialize(IServerProfile profile) {	
		// Always returns OK; nothing from completeArtifactDrop is turned into a failing status.
		completeArtifactDrop(profile);
		return Status.OK_STATUS;
	}
}
