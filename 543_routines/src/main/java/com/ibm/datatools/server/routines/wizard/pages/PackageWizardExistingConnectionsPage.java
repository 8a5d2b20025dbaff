/*
 * Provides the connection-selection page for PackageConnectionWizard and requires that wizard as
 * its container. It lists profiles from ServerRoutinesUtility.getProfiles, using the wizard's
 * product and version filter and the current server connection. It restricts them further to the
 * allowed product versions and preselects the wizard's default connection once the controls exist.
 * The page is complete, and has no next page, once an existing connection with a profile is
 * selected.
 */
package com.ibm.datatools.server.routines.wizard.pages;

import com.ibm.datatools.common.ui.dialogs.ExistingJDBCConnectionsWizardPage;
import com.ibm.datatools.server.routines.util.ServerRoutinesUtility;
import com.ibm.datatools.server.routines.wizard.PackageConnectionWizard;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Composite;

public class PackageWizardExistingConnectionsPage extends ExistingJDBCConnectionsWizardPage {

    // local variables
    private PackageConnectionWizard conWizard;
    private String defaultConnectionName;
	private ConnectionInfo conInfoCurrentServer;
    
    /**
     * This constructor sets no allowed versions, default name or current server, so
     * getProfilesToDisplay passes a null current server.
     */
    public PackageWizardExistingConnectionsPage(String pageName, String title, ImageDescriptor titleImage)
    {
        super(pageName);
        setTitle(title);
        setImageDescriptor(titleImage);
    }

    public PackageWizardExistingConnectionsPage(String pageName, String defaultConnectionName, ConnectionInfo conInfoCurrentServer, ArrayList productNames) {
    	super(pageName);
    	// only connections to these products and versions ({product, version} each) are offered
    	setAllowedProductVersions(productNames);
    	this.defaultConnectionName = defaultConnectionName;
    	this.conInfoCurrentServer = conInfoCurrentServer;
    }
    

	public void createControl(Composite parent) {
		super.createControl(parent);
		// Runs after the base controls exist, so the default connection can be selected in them.
		initializePage(defaultConnectionName);
	}
    
    protected void initializePage(String defaultConnectionName)
    {            
	    String name = ((PackageConnectionWizard)getWizard()).getDefaultConnectionName();
        // A null or empty name leaves the selection at the base page's default.
        if (name!= null && !name.equals(""))
        {
            setDefaultConnection(name);
        }
    }
    
	protected boolean isCurrent() {
		return isCurrentPage();
	}

	// Return the connections matching the wizard's product and version filter
    protected IConnectionProfile[] getProfilesToDisplay() 
    {
    	 // The wizard is looked up once, on first use, then cached.
    	 if (conWizard == null)
    		 conWizard = (PackageConnectionWizard)getWizard();
    	return ServerRoutinesUtility.getProfiles(conWizard.getFilterProduct(),conWizard.getFilterVersion(), conInfoCurrentServer);
    }
    
    public IWizardPage getNextPage()
    {
    	// Returning null here makes this the last page once an existing connection is chosen.
    	if (isExistingConnectionSelected())
    		return null;
    	else
    		return super.getNextPage();
    }
    
    public boolean isPageComplete()
    {
    	// Both this page's selection check and the base page's own completion rule must pass.
    	if (determinePageCompletion() && super.isPageComplete())
            return true;
        else
            return false;
    }

    private boolean determinePageCompletion() 
    {
        boolean result = false;
        
        if (isExistingConnectionSelected() && (getSelectedConnectionProfile() != null)) {
            result = true;
        }
        
        return result;
    }

}
