package com.ibm.datatools.project.dc.wizard;

import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.dc.project.migration.dc.DCPMapper;
import com.ibm.datatools.dc.project.migration.modelmigration.ModelMigration;
import com.ibm.datatools.project.dc.Messages;
import com.ibm.datatools.project.internal.dev.project.wizard.DDPCreationWizard;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.etools.rdbschema.RDBDatabase;
import com.ibm.etools.rlogic.RLDBConnection;
import com.ibm.etools.rlogic.RLProject;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.wst.rdb.connection.internal.ui.wizards.ConnectionWizardProperties;
import org.eclipse.wst.rdb.internal.core.RDBCorePlugin;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.core.definition.DatabaseDefinition;
import org.eclipse.wst.rdb.internal.core.definition.DatabaseDefinitionRegistry;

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
    	    ConnectionInfo pickedinfo = null;
    	    ConnectionInfo possibleinfo = null;
    	    if (rdbcplugin != null) {
    	    	DatabaseDefinitionRegistry ddreg = rdbcplugin.getDatabaseDefinitionRegistry();
    	    	ddef = ddreg.getDefinition(vendor, version);
    	    	if (ddef != null) {
    	    		// find if we have any connections with matching def
    	            DataToolsPlugin.getDefault().getConnectionManager().getConnectionInfo(ddef);

    	            // Prefers the first named connection with the same product and version that is
    	            // already connected. Otherwise it keeps the first matching one, which may be
    	            // reconnected below.
    	            ConnectionInfo coninfo2[] = DataToolsPlugin.getDefault().getConnectionManager().getAllNamedConnectionInfo();
    	            if (coninfo2 != null && coninfo2.length > 0) {
    	            	for (int i=0; i<coninfo2.length; i++) {
        	    	        if (coninfo2[i] != null) {
        	    	            DatabaseDefinition cdef = coninfo2[i].getDatabaseDefinition();
        	    	            // The definition of each stored connection is assumed to be
        	    	            // non-null here.
        	    	            if (ddef.getProduct().equals(cdef.getProduct()) && ddef.getVersion().equals(cdef.getVersion())) {
        	    	            	if (Utility.isInConnectedState(coninfo2[i])) {
        	    	            		pickedinfo = coninfo2[i];
        	    	            		break;
        	    	            	}
        	    	            	// Lets store the first possible candidate that matches the product and version. Then later we can try to reestalish connection if there is no better candidate.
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
    	    } else if (possibleinfo != null && Utility.reestablishConnection(possibleinfo, false, true, false) ) { // if we have possible candidate try to reestablish a connection.
        		conname = possibleinfo.getName();
    	    }
    	    
    	    // Without a JDBC URL the existing-connection and JDBC pages are left unchanged.
    	    if (url != null) { 
    	    	if (conname == null) {
    	    		// When no definition match is found, the connection name comes from a URL
    	    		// match among the existing connections.
    	    		conname = myExistingConnectionsPage.matchConnectionURL(url);    	    		
    	    	}
        		if (conname != null) {
    	    		myExistingConnectionsPage.setDefaultConnection(conname);
    	    	}
        		
	            ConnectionWizardProperties conprops = new ConnectionWizardProperties();
	            // conname may still be null here, in which case the properties carry no connection
	            // name.
	            conprops.setConnectionName(conname);
	            conprops.setProduct(vendor);
	            conprops.setVersion(version);
	            RDBDatabase rdb = conn.getRdbDb();
	            conprops.setDatabaseName(rdb.getName());
	            conprops.setURL(url);
	            conprops.setUserID(conn.getUserid());
	            conprops.setDriverClassName(conn.getDriver());
	            // Password is not stored, so page will force reconnect accordingly.
	            
	            myJdbcPage.setConnectionProperties(conprops);
			}
		}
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
			File projectLocation = pickerPage.getProjectLocation();
			ConnectionInfo targetConnectionInfo = getConInfo();
			// Migration runs only after the project and connection were created; it reads the DC
			// files from the directory that holds the chosen .dcp file.
			ModelMigration migration = new ModelMigration(projectLocation, conn, targetProject, targetConnectionInfo);
			migration.migrate();
		}
		return ok;
	}

}
