/*
 * Converts between live server profiles and stored configurations. createConfiguration builds a
 * configuration from a profile's name, product, version and natures.
 * createProfileFromConfiguration builds a fresh profile from a configuration, giving it a unique
 * name, the given connection profile name and its own copies of the natures.
 */
package com.ibm.datatools.server.profile.framework.ui.configrepository;

import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature;
import com.ibm.datatools.server.profile.framework.core.model.ServerProfileFrameworkFactory;

import org.eclipse.emf.ecore.util.EcoreUtil;

public class ConfigRepositoryUtil {
	/**
	 * Returns a new configuration from an existing profile 
	 **/
	public static ServerProfileConfiguration createConfiguration(IServerProfile profile) {
		ServerProfileConfiguration config = new ServerProfileConfiguration(profile.getName(), profile.getProduct(), profile.getVersion());
		//don't want to copy configuration repository nature for each new configuration
		IServerProfileNature n = profile.getNatureById(ConfigRepositoryConstants.NATURE_ID);
		// The nature is removed from the passed profile's own list, so the profile itself loses
		// its repository nature, not just the new configuration.
		if(n != null)
			profile.getNatures().remove(n);
		// The nature objects themselves are added, not copies, so the configuration shares them
		// with the profile.
		config.getNatures().addAll(profile.getNatures());
		return config;
	}
	
	/**
	 * Creates a new profile from a saved configuration 
	 **/
	public static IServerProfile createProfileFromConfiguration(String profileName, String connectionName, ServerProfileConfiguration config) {
		IServerProfile newprofile = ServerProfileFrameworkFactory.eINSTANCE.createIServerProfile();
		String name = profileName;
	    // If the requested name is already taken, the manager supplies a unique variant; otherwise
	    // the name is kept as given.
	    if (ServerProfileManager.getInstance().checkProfileExists( name ) ) {
	    	name = ServerProfileManager.getInstance().getUniqueKeyName(name);
	    }
		newprofile.setName(name); 
	    newprofile.setConnectionProfileName(connectionName);
		newprofile.getNatures().clear();
		// copyAll gives the profile its own copies, so later edits to the profile's natures leave
		// the configuration's list unchanged.
		newprofile.getNatures().addAll( EcoreUtil.copyAll(config.getNatures()) );
		newprofile.setProduct(config.getDbProduct());
		newprofile.setVersion(config.getDbVersion());
		return newprofile;
	}
	
}
