/*
 * Extends the project creation wizard with a leading page where the user picks a .dcp project file
 * and one of its connections. That choice prefills the inherited pages: the project name, the
 * default existing connection and the JDBC connection properties. The picker page calls
 * populateProjectPages each time its selected connection index changes, and createPageControls
 * calls it once more after all page controls exist. On finish, the picker's file path is saved and
 * the inherited wizard creates the project. Only if that succeeds is a ModelMigration built from
 * the picked project folder, connection, new project and connection info, and then run.
 */
package com.ibm.datatools.project.dc.wizard;

import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.project.dc.Messages;
import com.ibm.datatools.project.internal.dev.project.wizard.DDPCreationWizard;
import com.ibm.datatools.project.migration.dc.DCPMapper;
import com.ibm.datatools.project.migration.modelmigration.ModelMigration;
import com.ibm.datatools.routines.core.util.Utility;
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

public class DCMigrateWizard extends DDPCreationWizard {

	//================================================================================
	// CLASS DATA
	//================================================================================	

	private DCProjectPage pickerPage;

	//================================================================================
	// INHERITED METHODS - Wizard
	//================================================================================	

	/**
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	public void addPages() {
		// The picker is added before the inherited pages, so it is the first page shown.
		addDCPicker();
		super.addPages();
	}
	
	/**
	 * @see com.ibm.datatools.project.internal.dev.project.wizard.DDPCreationWizard#createPageControls(org.eclipse.swt.widgets.Composite)
	 */
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		
		// Index 0 is the picker page, because addPages adds it first. It starts incomplete until a
		// file and a connection are chosen.
		WizardPage mainPage = (WizardPage)getPages()[0];
		mainPage.setPageComplete(false);
		
		// Applies any connection the picker already selected while its controls were built, in
		// case myMainPage had no control at that moment and the earlier call returned early.
		populateProjectPages();
	}

	//================================================================================
	// API METHODS
	//================================================================================	

	protected void addDCPicker() {
		pickerPage = new DCProjectPage("DCMigratePickerPage");
		addPage(pickerPage);
	}	
	
	/**
	 * Does nothing until the main page has a control and the picker yields both a project and a
	 * connection. The project name is then "<project>_<connection>", so project SALES with
	 * connection PROD gives SALES_PROD.
	 */
	public void populateProjectPages() {
		
		if (myMainPage == null || myMainPage.getControl() == null) {
			return;
		}
		
		RLProject dcProject = pickerPage.getProject();
		RLDBConnection dcConn = pickerPage.getConnection();

		if (dcProject == null || dcConn == null) {
			return;
		}
		
		ReuseStringBuffer projSettingsFileBuffer = ReuseStringBuffer.getBuffer();
		projSettingsFileBuffer.append(dcProject.getName()).append('_').append(dcConn.getName());
		myMainPage.setProjectName(ReuseStringBuffer.toString(projSettingsFileBuffer));
		
		// Data source picker defaulting
		String url = dcConn.getJDBCUrl();
		String dbVendor = dcConn.getDbProductName();
		String dbVersion = dcConn.getDbProductVersion();
		
		// Vendor and version are translated to database definition names. If either has no
		// mapping, only the project name is prefilled.
		String mappedDBVendor = DCPMapper.mapDCVendor(dbVendor);
		String mappedDBVersion = DCPMapper.mapDCVersion(mappedDBVendor, dbVersion);
		
		if (mappedDBVendor == null || mappedDBVersion == null) {
			return;
		}
		
		String dbConn = null;

		RDBCorePlugin rdbPlugin = RDBCorePlugin.getDefault();
		if (rdbPlugin != null) {
			DatabaseDefinition def = rdbPlugin.getDatabaseDefinitionRegistry().getDefinition(mappedDBVendor,	mappedDBVersion);
			
			if (def != null) {
				DataToolsPlugin.getDefault().getConnectionManager().getConnectionInfo(def);
				// Every named connection whose definition has the same product and version as the
				// mapped one is reconnected. The first such name becomes the default connection.
				ConnectionInfo[] connInfos = DataToolsPlugin.getDefault().getConnectionManager().getAllNamedConnectionInfo();
				if (connInfos != null && connInfos.length > 0) {
					for (int i = 0; i < connInfos.length; i++) {
						if (connInfos[i] != null) {
							DatabaseDefinition testDef = connInfos[i].getDatabaseDefinition();
							if (def.getProduct().equals(testDef.getProduct())
									&& def.getVersion().equals(testDef.getVersion())) {
								// connect the live connection
								if (dbConn == null) {
									dbConn = connInfos[i].getName();
								}
								Utility.reestablishConnection(connInfos[i], false, true, false);
							}
						}
					}
				}
			}
		}
		
		// Without a JDBC URL the connection pages are left unchanged. Otherwise a connection not
		// found by definition is matched by URL. The JDBC page then gets properties copied from
		// the picked connection, and its connection name may still be null.
		if (url != null) {
			if (dbConn == null) {
				dbConn = myExistingConnectionsPage.matchConnectionURL(url);
			}
			if (dbConn != null) {
				myExistingConnectionsPage.setDefaultConnection(dbConn);
			}
			
			ConnectionWizardProperties connProps = new ConnectionWizardProperties();
			connProps.setConnectionName(dbConn);
			connProps.setProduct(mappedDBVendor);
			connProps.setVersion(mappedDBVersion);
			connProps.setDatabaseName(dcConn.getRdbDb().getName());
			connProps.setURL(url);
			connProps.setUserID(dcConn.getUserid());
			connProps.setDriverClassName(dcConn.getDriver());
			
			myJdbcPage.setConnectionProperties(connProps);
		}
	}
	
	//================================================================================
	// INHERITED METHODS - DDPCreationWizard
	//================================================================================	

	/**
	 * Override to ensure that the page selection is valid.
	 *  
	 * @see org.eclipse.jface.wizard.IWizard#canFinish()
	 */
	public boolean canFinish() {
		// Finishing also requires the picker page to be complete, meaning it has a valid file and
		// a selected connection.
		if (pickerPage.isPageComplete() && super.canFinish()) {
			return true;
		}
		return false;
	}

	/**
	 * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		super.init(workbench, selection);
		// Set after super.init so the migration title replaces any title the base class assigns
		// there.
		setWindowTitle(Messages.migrateWizardTitleBar);	
	}
	
	/**
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish() {
		
		// Saved before project creation, so the file path is remembered even when creation fails.
		pickerPage.saveSettings();
		
		boolean finished = super.performFinish();
		
		// Call the migration code
		if (finished) {
			RLDBConnection dcConnection = pickerPage.getConnection();
			IProject createdProject = getNewProject();
			// The migration source is the folder that contains the chosen .dcp file.
			File dcpProjectLoc = pickerPage.getProjectLocation();
			ConnectionInfo euConnection = getConInfo();

			ModelMigration migration = new ModelMigration(dcpProjectLoc, dcConnection, createdProject, euConnection);
			migration.migrate();
		}
		
		return finished;
	}
	
}
