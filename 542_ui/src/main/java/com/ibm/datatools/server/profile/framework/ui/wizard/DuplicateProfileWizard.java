/*
 * Makes a copy of an existing server profile under a new name and connection. The name page starts
 * with the original's name. The connection page is built from the original's product and version,
 * and it selects the original's connection by default. On finish the copy is renamed, saved
 * through the profile manager, shown in the refreshed view and opened in an editor.
 */
package com.ibm.datatools.server.profile.framework.ui.wizard;

import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;
import com.ibm.datatools.server.profile.framework.ui.actions.OpenProfileAction;
import com.ibm.datatools.server.profile.framework.ui.view.GroupByConnectionProfileContentProvider;
import com.ibm.datatools.server.profile.framework.ui.wizard.pages.ServerProfileExistingConnectionsWizardPage;
import com.ibm.datatools.server.profile.framework.ui.wizard.pages.SimpleServerProfileNameWizardPage;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;

public class DuplicateProfileWizard extends Wizard{
	
	protected IServerProfile profileToDuplicate;
	
	protected static final String NAME_PAGE = "namePage"; //$NON-NLS-1$
	protected SimpleServerProfileNameWizardPage namePage;
	
	protected static final String CON_PAGE = "conPage"; //$NON-NLS-1$
	protected ServerProfileExistingConnectionsWizardPage conPage;


	public DuplicateProfileWizard(IServerProfile profileToDuplicate){
		this.profileToDuplicate = profileToDuplicate;
		this.setWindowTitle(FrameworkResourceLoader.DuplicateProfileWizard_duplicateServerProfile);
	}
	
	
	@Override
	public boolean performFinish() {
		IServerProfile newProfile = null;
		//copy profile
		newProfile = (IServerProfile) EcoreUtil.copy(profileToDuplicate);
		
		//set names
		newProfile.setName(namePage.getProfileName());
		// The connection page must have a selection by this point, or getName is called on null.
		newProfile.setConnectionProfileName(conPage.getSelectedConnectionProfile().getName());
		
		//save 
		ServerProfileManager.getInstance().createProfile(newProfile);
		
		//update view
		GroupByConnectionProfileContentProvider.getInstance().getViewer().refresh();
		
		//open
		new OpenProfileAction(null).openServerProfileInEditor(newProfile);
		
		return true;
	}
	

	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		// Runs after super has built every page's controls, then chooses the original's connection
		// as the default.
		this.conPage.setDefaultConnection(this.profileToDuplicate.getConnectionProfileName());
	}


	@Override
	public void addPages() {
		this.namePage = new SimpleServerProfileNameWizardPage(NAME_PAGE,profileToDuplicate.getName());
		this.addPage(this.namePage);
		
		// Given the original's product and version, so the page knows which connections fit the
		// copy.
		this.conPage = new ServerProfileExistingConnectionsWizardPage(CON_PAGE,
				this.profileToDuplicate.getProduct(),this.profileToDuplicate.getVersion());
        this.addPage(this.conPage);
	}
	
	

}
