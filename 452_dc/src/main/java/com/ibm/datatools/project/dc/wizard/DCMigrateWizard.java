package com.ibm.datatools.project.dc.wizard;

import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.project.migration.dc.DCPMapper;
import com.ibm.datatools.project.migration.modelmigration.ModelMigration;
import com.ibm.datatools.project.dc.Messages;
import com.ibm.datatools.project.internal.dev.project.wizard.DDPCreationWizard;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.project.internal.dev.project.wizard.DDPCreationWizardPage1;
import com.ibm.datatools.project.internal.dev.project.wizard.ProjDevExistingConnectionsWizardPage;
import com.ibm.etools.rdbschema.RDBDatabase;
import com.ibm.etools.rlogic.RLDBConnection;
import com.ibm.etools.rlogic.RLProject;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;

/**
 * A wizard for creating and initializing a new model-based project.
 * This extends the DDPCreationWizard
 */
public class DCMigrateWizard extends DDPCreationWizard { 
	
	private DCProjectPage pickerPage;

	/**
	 * Constructor.
	 */
	public DCMigrateWizard() {
	    super();
	}

	/**
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	public void addPages() {
		// The picker is added first so it becomes page 0, ahead of the pages from the superclass.
		addDCPicker();
		super.addPages();
	}
	
	protected void addDCPicker() {
		pickerPage = new DCProjectPage("DCMigratePickerPage"); //$NON-NLS-1$
		addPage(pickerPage);
	}
	
	public void 	createPageControls(Composite pageContainer)
	{
		super.createPageControls(pageContainer);
		
		// Page 0 is the picker page added in addDCPicker; it starts incomplete until a DC file and
		// connection are chosen.
		WizardPage page = (WizardPage)getPages()[0];
		page.setPageComplete(false);
       // Runs after the superclass has created the page controls, because populateProjectPages
       // returns early while the main page has no control.
       populateProjectPages();
}
	
	/**
	 * Populate details for the project-related pages.
	 */
	public void populateProjectPages() {
		// The project name and connection pages of the development project wizard, by their names.
		DDPCreationWizardPage1 myMainPage = (DDPCreationWizardPage1) getPage("DDPCreationWizardPage1"); //$NON-NLS-1$
		ProjDevExistingConnectionsWizardPage myExistingConnectionsPage =
				(ProjDevExistingConnectionsWizardPage) getPage("ProjDevExistingConnectionsWizardPage"); //$NON-NLS-1$
	    // Called from the picker's selection handler as well, which can fire before the other
	    // pages exist.
	    if (myMainPage == null || myMainPage.getControl()==null) {
	    	return;
	    }

		RLProject project = pickerPage.getProject();
		RLDBConnection conn = pickerPage.getConnection();
		if (project==null || conn==null) {
			return;
		}
		
		// Set DM name
		ReuseStringBuffer nameBuffer = ReuseStringBuffer.getBuffer();
		// The new project name is "<DC project>_<connection>".
		nameBuffer.append(project.getName()).append('_').append(conn.getName());
		myMainPage.setProjectName(ReuseStringBuffer.toString(nameBuffer));

		// JDBC page values
		// - existing con name
		// - product and version
		// - url
		// - db
		String url = conn.getJDBCUrl();
		String vendor = conn.getDbProductName();
		String version = conn.getDbProductVersion();
		// The DC product and version strings are mapped to the names the database definition
		// registry expects; nothing below runs when either mapping gives null.
		vendor = DCPMapper.mapDCVendor(vendor);
		version =  DCPMapper.mapDCVersion(vendor, version);
		if (vendor!=null && version!=null) {
        	DatabaseDefinition ddef = null;
    	    RDBCorePlugin rdbcplugin = RDBCorePlugin.getDefault();
    	    // Connections are the data tools' connection profiles: one of the database's product
    	    // and version, connected if one is, else the first.
    	    IConnectionProfile pickedinfo = null;
    	    IConnectionProfile possibleinfo = null;
    	    if (rdbcplugin != null) {
    	    	DatabaseDefinitionRegistry ddreg = rdbcplugin.getDatabaseDefinitionRegistry();
    	    	ddef = ddreg.getDefinition(vendor, version);
    	    	if (ddef != null) {
    	            IConnectionProfile coninfo2[] = ProfileManager.getInstance().getProfiles();
    	            if (coninfo2 != null && coninfo2.length > 0) {
    	            	for (int i=0; i<coninfo2.length; i++) {
        	    	        if (coninfo2[i] != null) {
        	    	            String product = coninfo2[i].getBaseProperties().getProperty(IJDBCDriverDefinitionConstants.DATABASE_VENDOR_PROP_ID);
        	    	            String productVersion = coninfo2[i].getBaseProperties().getProperty(IJDBCDriverDefinitionConstants.DATABASE_VERSION_PROP_ID);
        	    	            if (ddef.getProduct().equals(product) && ddef.getVersion().equals(productVersion)) {
        	    	            	if (coninfo2[i].getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
        	    	            		pickedinfo = coninfo2[i];
        	    	            		break;
        	    	            	}
        	    	            	if (possibleinfo == null) {
        	    	            		possibleinfo = coninfo2[i];
        	    	            	}
        	    	            }
        	    	        }
            	    	}
            	    }
    	    	}
    	    	
    	    }
                    	    	
    	    String conname = null;
    	    if (pickedinfo != null) {
        		conname = pickedinfo.getName();
    	    } else if (possibleinfo != null && ConnectionProfileUIUtility.reestablishConnection(possibleinfo, false, true) ) { // if we have possible candidate try to reestablish a connection.
        		conname = possibleinfo.getName();
    	    }
    	    
    	    // Without a JDBC URL the existing-connection and JDBC pages are left unchanged.
    	    if (url != null) { 
    	    	if (conname == null) {
    	    		// When no definition match is found, the connection name comes from a URL
    	    		// match among the existing connections.
    	    		conname = matchConnectionURL(url);    	    		
    	    	}
        		if (conname != null) {
    	    		myExistingConnectionsPage.setDefaultConnection(conname);
    	    	}
        		
	            // A new connection is made by the data tools' connection profile wizard, which
	            // takes no values from here (this version's JDBC page has none to set).
			}
		}
	}
	
	/**
	 * The name of a connection profile whose JDBC URL is the given one, or null.
	 */
	protected String matchConnectionURL(String url) {
		IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();
		for (int i = 0; i < profiles.length; i++) {
			if (url.equals(profiles[i].getBaseProperties().getProperty(IJDBCDriverDefinitionConstants.URL_PROP_ID)))
				return profiles[i].getName();
		}
		return null;
	}

    /**
     * @see org.eclipse.jface.wizard.Wizard#canFinish()
     */
    public boolean 	canFinish() {
        // The picker's completeness is also required, since the superclass only checks its own
        // pages.
        boolean firstPageComplete = pickerPage.isPageComplete();

        return firstPageComplete && super.canFinish();

    }
    
    /**
     * Initializes the wizard based on the workbench and current selection.
     * 
     * @param workbench the workbench
     * @param currentSelection the current selection of objects in the workbench
     */
    public void init(IWorkbench workbench, IStructuredSelection currentSelection) {
        super.init(workbench, currentSelection);
        this.setWindowTitle(Messages.migrateWizardTitleBar);
    }

    /**
     * Overrides 
     * @see org.eclipse.jface.wizard.Wizard#performFinish()
     */
    public boolean performFinish() {
    	// Settings are saved before the finish, so the chosen file is remembered even if project
    	// creation fails.
    	pickerPage.saveSettings();
		boolean ok = super.performFinish();
		if (ok) {
			RLDBConnection conn = pickerPage.getConnection();
			IProject targetProject = getNewProject();
			ConnectionInfo targetConnectionInfo = getConInfo();
			// Migration runs only after the project and connection were created; it reads the DC
			// files from the directory that holds the chosen .dcp file.
			// The migration reads the older project's files where the connection's file lies.
			ModelMigration migration = new ModelMigration(conn, targetProject, targetConnectionInfo);
			migration.migrate();
		}
		return ok;
	}

}
