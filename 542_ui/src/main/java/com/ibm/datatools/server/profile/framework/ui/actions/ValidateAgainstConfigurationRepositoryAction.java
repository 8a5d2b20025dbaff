/*
 * Compares a server profile with its entry in a configuration repository and reports whether they
 * match, without changing either side. The repository connection name and the profile's name in
 * the repository come from the profile's repository nature. The repository profile is connected
 * synchronously if needed, and its raw JDBC connection feeds a reader. profileEqualsConfig then
 * chooses between an information dialog and a warning dialog.
 */
package com.ibm.datatools.server.profile.framework.ui.actions;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;
import com.ibm.datatools.server.profile.framework.ui.configrepository.ServerProfileConfiguration;
import com.ibm.datatools.server.profile.framework.ui.configrepository.ServerProfileReader;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 * Validate profile data against its configuration repository entries 
 *
 */
public class ValidateAgainstConfigurationRepositoryAction extends ServerProfileAction {

	public ValidateAgainstConfigurationRepositoryAction(String title, ISelectionProvider provider) {
		super(title, provider);
	}

	public void run() {
		if(provider.getSelection() instanceof IStructuredSelection){
			if(((IStructuredSelection)provider.getSelection()).getFirstElement() instanceof IServerProfile){
				IServerProfile profile = (IServerProfile)((IStructuredSelection)provider.getSelection()).getFirstElement(); 
				// Precondition: the profile carries the repository nature. These lookups and the
				// connection steps run before the try block, which only catches SQLException from
				// the read.
				String repname = (String) profile.getNatureById("com.ibm.datatools.server.profile.framework.ui.configrepository.RepositoryNature").getProperties().get("com.ibm.datatools.server.profile.framework.ui.configrepository.RepositoryName");
				String profileNameInRep = (String) profile.getNatureById("com.ibm.datatools.server.profile.framework.ui.configrepository.RepositoryNature").getProperties().get("com.ibm.datatools.server.profile.framework.ui.configrepository.ProfileName");
				
				//get the repository
				IConnectionProfile repProfile = ProfileManager.getInstance().getProfileByName(repname);
				if(repProfile.getConnectionState() !=IConnectionProfile.CONNECTED_STATE){
					// Connects on the calling thread, so the connection is established before the
					// managed connection is requested on the next line.
					repProfile.connectWithoutJob();
				}
				IManagedConnection managedConnection =repProfile.getManagedConnection("com.ibm.datatools.connection.repository.Connection");
				ServerProfileReader reader = new ServerProfileReader((Connection)managedConnection.getConnection().getRawConnection(),repname);
				try{
					ServerProfileConfiguration config = reader.read(profileNameInRep);
					String diagMessage = null;
					String diagTitle = FrameworkResourceLoader.ValidateAgainstConfigurationRepositoryAction_TITLE;
					// A match gives an information dialog, and any difference gives a warning.
					// Both dialogs name the local profile and the repository entry.
					if(profileEqualsConfig(profile, config)){
						diagMessage = NLS.bind(FrameworkResourceLoader.ValidateAgainstConfigurationRepositoryAction_PROFILE_IS_IN_SYNCH,
								profile.getName(),config.getName());

						MessageDialog.openInformation(Display.getCurrent().getActiveShell(), 
								diagTitle, 
								diagMessage);
					}else{
						diagMessage = NLS.bind(FrameworkResourceLoader.ValidateAgainstConfigurationRepositoryAction_PROFILE_IS_OUT_OF_SYNCH,
								profile.getName(),config.getName());

						MessageDialog.openWarning(Display.getCurrent().getActiveShell(), 
								diagTitle, 
								diagMessage);
					}
				}catch (SQLException e){
					// Only SQL failures from reading the configuration reach this dialog; other
					// exceptions propagate out of run.
					MessageDialog.openError(Display.getCurrent().getActiveShell(), FrameworkResourceLoader.ValidateAgainstConfigurationRepositoryAction_TITLE, e.getMessage());
				}
			}
		}

	}

	/**
	 * The comparison is one-sided. Every nature and property in the repository configuration must
	 * exist in the profile with an equal value, while natures or properties found only in the
	 * profile are ignored. For example, a nature with a=1 and b=2 matches a configuration holding
	 * only a=1, but not one holding a=2.
	 */
	private boolean profileEqualsConfig(IServerProfile profile,
			ServerProfileConfiguration config) {
		for(IServerProfileNature confN : config.getNatures()){
			IServerProfileNature profN = profile.getNatureById(confN.getNatureId());
			if(profN == null){
				return false;
			}
			for(Map.Entry<String,String> e : confN.getProperties().entrySet()){
				// A key missing from the profile's nature reads as null, which never equals the
				// repository value, so it counts as a mismatch.
				if(!e.getValue().equals(profN.getProperties().get(e.getKey()))){
					return false;
				}
			}
			
		}
		// Also reached when the configuration has no natures, so an empty configuration matches
		// any profile.
		return true;
	}
}
