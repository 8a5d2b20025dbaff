/*
 * After the user confirms, replaces a server profile's nature properties with the copy stored in a
 * configuration repository. The repository's connection profile name and the profile's name inside
 * the repository both come from the profile's repository nature. The repository profile is
 * connected if needed, and its raw JDBC connection is handed to a reader. The configuration that
 * is read is then merged into the local profile, which is saved. Any exception from connecting
 * onward is shown in an error dialog.
 */
package com.ibm.datatools.server.profile.framework.ui.actions;

import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;
import com.ibm.datatools.server.profile.framework.ui.configrepository.ServerProfileConfiguration;
import com.ibm.datatools.server.profile.framework.ui.configrepository.ServerProfileReader;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 * Refresh profile data from its configuration repository entries 
 *
 */
public class RefreshFromConfigurationRepositoryAction extends ServerProfileAction {

	public RefreshFromConfigurationRepositoryAction(String title, ISelectionProvider provider) {
		super(title, provider);
	}

	public void run() {
		if(provider.getSelection() instanceof IStructuredSelection){
			if(((IStructuredSelection)provider.getSelection()).getFirstElement() instanceof IServerProfile){
				IServerProfile profile = (IServerProfile)((IStructuredSelection)provider.getSelection()).getFirstElement(); 
				// Precondition: the profile must carry the repository nature. These two lookups
				// run before the try block below.
				String repname = (String) profile.getNatureById("com.ibm.datatools.server.profile.framework.ui.configrepository.RepositoryNature").getProperties().get("com.ibm.datatools.server.profile.framework.ui.configrepository.RepositoryName");
				String profileNameInRep = (String) profile.getNatureById("com.ibm.datatools.server.profile.framework.ui.configrepository.RepositoryNature").getProperties().get("com.ibm.datatools.server.profile.framework.ui.configrepository.ProfileName");
				
				// Nothing is changed unless the user answers yes to a question that names both the
				// local profile and the repository entry.
				boolean askConfirm = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), FrameworkResourceLoader.RefreshFromConfigurationRepositoryAction_TITLE,
						NLS.bind(FrameworkResourceLoader.RefreshFromConfigurationRepositoryAction_MESSAGE,profile.getName(),profileNameInRep));
				if(askConfirm){
					try{
						//get the repository
						IConnectionProfile repProfile = ProfileManager.getInstance().getProfileByName(repname);
						if(!repProfile.isConnected()){
							repProfile.connect();
						}
						// Uses the repository profile's managed connection, connecting the profile
						// first if needed; the reader works on the raw JDBC connection beneath it.
						IManagedConnection managedConnection =repProfile.getManagedConnection("com.ibm.datatools.connection.repository.Connection");
						ServerProfileReader reader = new ServerProfileReader((Connection)managedConnection.getConnection().getRawConnection(),repname);
						ServerProfileConfiguration config = reader.read(profileNameInRep);
						// Only natures present both in the repository and in the local profile are
						// refreshed. Local natures absent from the repository keep their
						// properties, and repository natures that the profile lacks are not added.
						// Each matched property list is cleared and refilled with EMF copies, so
						// the profile shares no objects with the configuration.
						for(IServerProfileNature nrep : config.getNatures()){
							IServerProfileNature nlocal = profile.getNatureById(nrep.getNatureId());
							if(nlocal != null){
								nlocal.getProperties().clear();
								nlocal.getProperties().addAll(EcoreUtil.copyAll(nrep.getProperties()));
							}
						}
						// The save happens only after every nature has been merged. If the merge
						// throws partway through, the save is skipped, but natures already
						// replaced stay changed in memory.
						ServerProfileManager.getInstance().saveProfile(profile);
					}catch (Exception e){
						// Catches every exception from connecting, reading, merging and saving,
						// and shows its message in a dialog without logging it.
						MessageDialog.openError(Display.getCurrent().getActiveShell(), FrameworkResourceLoader.RefreshFromConfigurationRepositoryAction_TITLE, e.getMessage());
					}
				}
			}
		}

	}
	
		
}
