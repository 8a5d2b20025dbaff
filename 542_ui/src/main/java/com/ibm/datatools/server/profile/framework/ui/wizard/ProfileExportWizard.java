/*
 * Exports server profiles as files, one per profile, into the folder chosen on the export page.
 * The base wizard handles the folder checks and runs createExportedItems in a background job,
 * where each profile is copied and then saved.
 */
package com.ibm.datatools.server.profile.framework.ui.wizard;

import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.Activator;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;
import com.ibm.datatools.server.profile.framework.ui.wizard.pages.ProfileExportWizardPage;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class ProfileExportWizard extends FrameworkExportWizard<IServerProfile>
{
	public ProfileExportWizard(List<IServerProfile> profiles)
	{
		super(FrameworkResourceLoader.ProfileExportWizard_exportWizardName,profiles);

	}

	@Override
	public void createExportedItems(File dir, List<IServerProfile> items) {
		for (IServerProfile profile : items) {
			// For example, folder "/tmp/out" and profile "DB1_prof" give
			// "/tmp/out/DB1_prof.serverProfile". Profiles with the same name map to the same file.
			String filename = dir.getAbsolutePath().concat(File.separator).concat(profile.getName()).concat(".serverProfile");
			try {
				// Saves a copy instead of the managed profile object itself.
				IServerProfile copyProfile = (IServerProfile)EcoreUtil.copy(profile);
				
				ServerProfileManager.getInstance().saveProfile(copyProfile,filename,true);
			} catch (IOException e) {
				// A failed save is logged and the loop goes on with the next profile.
				Activator.getDefault().writeLog(IStatus.ERROR, 0, FrameworkResourceLoader.ProfileExportWizard_ERROR_EXPORTING_SERVER_PROFILES, e);
			}
		}
	}

	@Override
	public void addPages() {
		
		// Sets the base class's page field, which performFinish relies on. The page starts with
		// the profiles passed to the constructor.
		this.page = new ProfileExportWizardPage(FrameworkResourceLoader.ProfileExportWizard_selectionPageTitle,this.selectedItems);
		this.addPage(this.page);
	}
}
