/*
 * Wizard page for choosing a connection profile. It filters the listed profiles through
 * ConnUtil.filterProfiles, preselects the profile given to the constructor once the controls
 * exist, and treats the page as complete exactly when a profile is selected.
 */
package com.ibm.datatools.dsoe.ui.project.wizard;

import com.ibm.datatools.common.ui.dialogs.ExistingJDBCConnectionsWizardPage;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class ExistingJDBCConnectionsOEWizardPage extends ExistingJDBCConnectionsWizardPage
{

	private IConnectionProfile profile;
	
	public ExistingJDBCConnectionsOEWizardPage(String name, IConnectionProfile profile) 
	{
		super(name);
		this.profile=profile;
	}

	/**
	 * Whatever completion state the superclass sets is replaced by the selection check, which
	 * keeps it in line with isPageComplete.
	 */
	public void updateButtons() 
	{
	    super.updateButtons();
	    if (getSelectedConnectionProfile() != null) {
	        setPageComplete(true);
	    } else {
	        setPageComplete(false);
	    }
	}
	
	
	@Override
	public void createControl(Composite parent)
	{
		super.createControl(parent);
		if( profile!=null)
		{
			// The profile is preselected by name only after super.createControl has built the
			// connection list it has to match.
			setDefaultConnection(profile.getName());
		}
	    PlatformUI.getWorkbench().getHelpSystem().setHelp(getShell(), "com.ibm.datatools.dsoe.ui.new_oe_project_wizard");
	}
	
    public boolean isPageComplete() {    	
        if (getSelectedConnectionProfile() != null){ 	
            return true;             
        } else 
            return false;
            
    }	
	
	protected IConnectionProfile[] filterProfiles(IConnectionProfile[] profileArray) {
	    return ConnUtil.filterProfiles(profileArray);
	}
}
