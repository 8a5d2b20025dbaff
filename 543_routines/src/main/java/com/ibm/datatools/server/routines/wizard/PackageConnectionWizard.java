/*
 * Runs a JFace wizard for choosing an existing JDBC connection, with the choices filtered by a
 * product and version string. The constructor stores the filter, the default connection name and
 * the current server connection. addPages turns the filter into a list of allowed {product,
 * version} pairs and adds a single PackageWizardExistingConnectionsPage, which reads the filter
 * and default name back through the getters. canFinish enables Finish as soon as that page has an
 * existing connection selected. persistConnection is separate from the wizard flow: it connects a
 * profile and deletes the profile if the connection attempt does not return OK.
 */
package com.ibm.datatools.server.routines.wizard;

import com.ibm.datatools.server.routines.ServerRoutinesPlugin;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.datatools.server.routines.wizard.pages.PackageWizardExistingConnectionsPage;

import java.util.ArrayList;
import java.util.logging.Level;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardContainer2;
import org.eclipse.jface.wizard.Wizard;

public class PackageConnectionWizard extends Wizard {

	protected ConnectionInfo conInfo;
	/**
	 * Name of the connection the page preselects; the page reads it back through
	 * getDefaultConnectionName and ignores it when it is null or empty.
	 */
	protected String defaultConnectionName;
	/**
	 * Product and version are compared case-insensitively in addPages, and the page passes them to
	 * ServerRoutinesUtility.getProfiles.
	 */
	protected String filterProduct;
	protected String filterVersion;
	
	// pages
	protected PackageWizardExistingConnectionsPage packageWizardExistingConnectionsPage;
	
	// local variables
	private ConnectionInfo conInfoCurrentServer;
	
	//------------------------------------------------------------
    // Constructor
    //------------------------------------------------------------
	
    public PackageConnectionWizard(String defaultConnectionName, String filterProduct, String filterVersion, ConnectionInfo conInfoCurrentServer) {
    	
		this.defaultConnectionName = defaultConnectionName;
		this.filterProduct = filterProduct;
		this.filterVersion = filterVersion;
		// Handed unchanged to the page, which passes it to ServerRoutinesUtility.getProfiles along
		// with the filter.
		this.conInfoCurrentServer = conInfoCurrentServer;
        
        setWindowTitle(ServerRoutinesMessages.PackageConwizardTitle);
        setDefaultPageImageDescriptor(ServerRoutinesPlugin.getDefault().getImageDescriptor("NewConnectionWiz"));
    
    }
    
	/**
	 * Does nothing beyond FINER entry and exit tracing on the "actions" channel, and always
	 * returns true.
	 */
	public boolean performFinish() 
	{
		Level level = Level.FINER;
	    if (ServerRoutinesPlugin.getTraceManager().isTraceable("actions", level)) {
	    	ServerRoutinesPlugin.getTraceManager().entering(getClass().getName(),"performFinish");
	    }
		
		boolean result = true;
		
	    if (ServerRoutinesPlugin.getTraceManager().isTraceable("actions", level)) {
	    	ServerRoutinesPlugin.getTraceManager().exiting(getClass().getName(),"performFinish");
	    }
		return result;
	}
	
	public void addPages() 
	{
		// Holds String[]{product, version} pairs; it stays empty when the product is not "DB2 UDB
		// zSeries" or when the version matches none of the branches below.
		ArrayList dbProductVersions = new ArrayList();
		if (filterProduct.equalsIgnoreCase("DB2 UDB zSeries")){
			// A V7 filter also allows both V8 modes. A filter on either V8 mode allows both V8
			// modes but not V7, and the V9 and V10 pairs work the same way within their own
			// version.
			if (filterVersion.equalsIgnoreCase("V7")) {
				dbProductVersions.add(new String[] {"DB2 UDB zSeries", "V7"});
				dbProductVersions.add(new String[] {"DB2 UDB zSeries", "V8 (Compatibility Mode)"});
				dbProductVersions.add(new String[] {"DB2 UDB zSeries", "V8 (New-Function Mode)"});
			} else if (filterVersion.equalsIgnoreCase("V8 (Compatibility Mode)")
					|| filterVersion.equalsIgnoreCase("V8 (New-Function Mode)")) {
				dbProductVersions.add(new String[] {"DB2 UDB zSeries", "V8 (Compatibility Mode)"});
				dbProductVersions.add(new String[] {"DB2 UDB zSeries", "V8 (New-Function Mode)"});
			} else if (filterVersion.equalsIgnoreCase("V9 (Compatibility Mode)") 
					|| filterVersion.equalsIgnoreCase("V9 (New-Function Mode)")) {
				dbProductVersions.add(new String[] {"DB2 UDB zSeries", "V9 (Compatibility Mode)"});
				dbProductVersions.add(new String[] {"DB2 UDB zSeries", "V9 (New-Function Mode)"});
			} else if (filterVersion.equalsIgnoreCase("V10 (Conversion Mode)") 
					|| filterVersion.equalsIgnoreCase("V10 (New-Function Mode)")) {
				dbProductVersions.add(new String[] {"DB2 UDB zSeries", "V10 (Conversion Mode)"});
				dbProductVersions.add(new String[] {"DB2 UDB zSeries", "V10 (New-Function Mode)"});
			}
		}
		
		// add Default Server Selection page
		packageWizardExistingConnectionsPage = new PackageWizardExistingConnectionsPage("PackageWizardExistingConnectionsPage", defaultConnectionName, conInfoCurrentServer, dbProductVersions);
		addPage(packageWizardExistingConnectionsPage);
	
		// The resize runs after addPage so the container can fit the new page; instanceof is false
		// for a null container, so no resize happens before the wizard is placed in a container.
		IWizardContainer container = getContainer();

		if ( container instanceof IWizardContainer2) {
			((IWizardContainer2)container).updateSize();
		}
	}
	
	public String getFilterProduct(){
		return filterProduct;
	}

	public String getDefaultConnectionName(){
		return defaultConnectionName;
	}
	
	public String getFilterVersion(){
		return filterVersion;
	}
	
	public ConnectionInfo getConInfo() {
		return conInfo;
	}
	
	/**
	 * Finish is enabled once the page is complete and an existing connection is selected, even
	 * when the default Wizard rule would disagree; in any other case Wizard.canFinish decides.
	 */
	public boolean canFinish()
	{
		boolean canFinish;
		if (packageWizardExistingConnectionsPage != null &&
				packageWizardExistingConnectionsPage.isPageComplete() && 
						packageWizardExistingConnectionsPage.isExistingConnectionSelected()) 
		{
			canFinish = true;
		}
		else 
		{
			canFinish = super.canFinish();
		}
		return canFinish;
	}

    public ConnectionInfo persistConnection(ConnectionInfo connectionInfo) 
    {
		Level level = Level.FINER;
	    if (ServerRoutinesPlugin.getTraceManager().isTraceable("actions", level)) {
	    	ServerRoutinesPlugin.getTraceManager().entering(getClass().getName(),"persistConnection");
	    }
	    
    	// Any severity other than OK, including INFO or WARNING, causes the profile to be deleted;
    	// exceptions from the delete are swallowed, and the same connectionInfo is returned either
    	// way.
    	IStatus status = connectionInfo.getConnectionProfile().connect();
 
    	if (status.getSeverity() != IStatus.OK) 
    	{ 
    		try 
    		{ 
    			ProfileManager.getInstance().deleteProfile(connectionInfo.getConnectionProfile()); 
    		} 
    		catch (Exception e) 
    		{	    
    		}	    
    	}
	    
	    if (ServerRoutinesPlugin.getTraceManager().isTraceable("actions", level)) {
	    	ServerRoutinesPlugin.getTraceManager().exiting(getClass().getName(),"persistConnection");
	    }
		return connectionInfo;
	}

}
