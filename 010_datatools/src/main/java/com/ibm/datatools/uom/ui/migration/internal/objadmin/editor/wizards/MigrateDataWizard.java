/*
 * Runs a wizard that copies table data from a chosen source connection into the target database of
 * an object-list editor. The user picks an existing connection or defines a new one, may pass
 * through an authentication page when the connection is not live, and then maps source tables to
 * target tables. getNextPage resolves the source database at each transition and hands copies of
 * both schema lists to the mapping page. The profile and connection info are cached in fields, and
 * setupConnectionProfile re-resolves the profile only when the selected name changes. Finishing
 * passes the mapping pairs to the editor's migration context; cancelling closes the editor's
 * active change plan.
 */
package com.ibm.datatools.uom.ui.migration.internal.objadmin.editor.wizards;

import com.ibm.datatools.uom.migration.CopyDataPair;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.datatools.uom.ui.migration.internal.ds.wizards.NewDatabaseConnnectionPage;
import com.ibm.dbtools.cme.changemgr.ChangeServices;
import com.ibm.dbtools.cme.core.ui.internal.wizards.DatabaseAuthenticationWizardPage;
import com.ibm.dbtools.cme.core.ui.internal.wizards.connection.ConnectionSelectionPage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class MigrateDataWizard extends Wizard implements INewWizard {
	private ObjectListEditor objectListEditor;
	private IStructuredSelection selection;

	/**
	 * Target database from the editor's migration context; it stays null with the no-argument
	 * constructor, in which case the mapping page never receives schemas.
	 */
	private Database targetModel;
	/**
	 * Profile for the source connection, reused across calls while the selected connection name is
	 * unchanged.
	 */
	private IConnectionProfile profile;
	private ConnectionInfo conninfo;
	private MigrateDataMappingPage migrateDataMappingPage;
	private ConnectionSelectionPage connectionSelectionPage;
	private NewDatabaseConnnectionPage newConnectionPage;
	private DatabaseAuthenticationWizardPage authenticationPage;

	public MigrateDataWizard() {
		super();
		setNeedsProgressMonitor(true);
	}

	public MigrateDataWizard(ObjectListEditor editor) {
		this();
		this.objectListEditor = editor;
		targetModel = objectListEditor.getMigrationContext().getTargetDatabase();
	}

	public IConnectionProfile getIConnectionProfile() {
		return profile;
	}

	public boolean performCancel() {
		if (this.objectListEditor != null) {
			this.objectListEditor.closeActiveChangePlan();
		}
		return true;
	}

	/**
	 * Returns true even when nothing is copied, which happens when there is no editor or the
	 * mapping page yields no list.
	 */
	public boolean performFinish() {
		performPaste(migrateDataMappingPage.getTableMappingData());
		return true;
	}

	private void performPaste(List<CopyDataPair> copyDataTableMappings) {
		if (objectListEditor == null || copyDataTableMappings == null) {
			return;
		} else {
			objectListEditor.getMigrationContext().copyDataOnly(copyDataTableMappings);
		}
	}
	
	/**
	 * This is only the default page order; getNextPage and getPreviousPage override it, so the
	 * new-connection and authentication pages are reached only when needed.
	 * setupSelectionPageWithCurrent uses the selection stored by init, so init must run first for
	 * the preselection to happen.
	 */
	public void addPages() {
		setWindowTitle(IAManager.MigrateDataWizard_MIGRATE_DATA_TXT);
		connectionSelectionPage = new ConnectionSelectionPage("Existing Connection Page"); //$NON-NLS-1$
		connectionSelectionPage.setTitle( IAManager.MigrateDataWizard_SELECT_EXISTING_CONN );
		connectionSelectionPage.setDescription(IAManager.MigrateDataWizard_SPECIFY_CONN_FOR_DATA_MIGR);
		setupSelectionPageWithCurrent();
		addPage(connectionSelectionPage);

		newConnectionPage = new NewDatabaseConnnectionPage();
		newConnectionPage.setDescription(IAManager.MigrateDataWizard_CREATE_NEW_SOURCE_CONN_FOR_DATA_MIGR);
		addPage(newConnectionPage);

		authenticationPage = new DatabaseAuthenticationWizardPage("Authentication Page"); //$NON-NLS-1$
		addPage(authenticationPage);
		
		migrateDataMappingPage = new MigrateDataMappingPage();
		migrateDataMappingPage.setTitle(IAManager.MigrateDataWizard_DATA_MIGR_SOURCE_TARGET_PAIRS);
		migrateDataMappingPage.setDescription(IAManager.MigrateDataWizard_SPECIFY_SOURCE_TARGET_FOR_DATA_MIGR);
		addPage(migrateDataMappingPage);

	}

	/**
	 * Preselects the connection behind the workbench selection: a virtual node is replaced by its
	 * parent, a profile gives its own name, and a catalog object gives the name of the connection
	 * registered for its database.
	 */
	private void setupSelectionPageWithCurrent() {
		if (selection == null) {
			return;
		}
		Object obj = selection.getFirstElement();

		if (obj instanceof IVirtualNode) {
			obj = ((IVirtualNode) obj).getParent();
		}
		if (obj instanceof IConnectionProfile) {
			connectionSelectionPage.setSelectedConnectionName(((IConnectionProfile) obj).getName());
		}
		else if (obj instanceof ICatalogObject) {
			ICatalogObject catalogObject = (ICatalogObject) obj;
			Database database = catalogObject.getCatalogDatabase();
			org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo connInfo = DatabaseConnectionRegistry.getConnectionForDatabase(database);
			connectionSelectionPage.setSelectedConnectionName(connInfo.getName());
		}

	}

	/**
	 * From the selection page, a new connection leads to the new-connection page, a missing or
	 * disconnected connection leads to authentication, and otherwise the wizard goes straight to
	 * mapping. The authentication and new-connection pages both lead to mapping, and any other
	 * page gets null. Schemas are passed to the mapping page only when both the source and target
	 * databases are known.
	 */
	public IWizardPage getNextPage(IWizardPage currentPage) {
		IWizardPage nextPage = null;	
		Database sourceModel = null;
		
		if (currentPage == connectionSelectionPage) {
			if (connectionSelectionPage.isNewConnectionSelected()) {
				return newConnectionPage;
			}
			// getDBConnection may create and connect the profile, so leaving this page can open a
			// connection; it also sets the profile field used just below.
			ConnectionInfo selectedConn = getDBConnection();
			if ((selectedConn == null) || selectedConn.getConnectionProfile().getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
				authenticationPage.setConnectionProfile(profile);
				return authenticationPage;
			}
			sourceModel = selectedConn.getSharedDatabase();
			nextPage = migrateDataMappingPage;
		} else if (currentPage == authenticationPage) {
			ConnectionInfo selectedConn = authenticationPage.getConnectionInfo();
			if ((selectedConn != null) && (selectedConn.getSharedDatabase() != null)) {
				sourceModel = selectedConn.getSharedDatabase();		
			}
			nextPage = migrateDataMappingPage;
		}  else if( currentPage == newConnectionPage ) {
			ConnectionInfo connInfo = (ConnectionInfo)getDBConnection();
			if( connInfo != null ) {
				sourceModel = connInfo.getSharedDatabase();
			}
			nextPage = migrateDataMappingPage;			
		}
		
		if (nextPage == migrateDataMappingPage && targetModel != null && sourceModel != null) {
			// populate the copy of source and target model schemas.
			migrateDataMappingPage.setTargetSchemas(getCopyOfSchemas(targetModel));
			migrateDataMappingPage.setSourceSchemas(getCopyOfSchemas(sourceModel));
		}
		
		return nextPage;
	}

	/**
	 * The new-connection and authentication pages are not consulted; finishing needs only a
	 * complete selection page and a complete mapping page.
	 */
	public boolean canFinish() {

		if (connectionSelectionPage.isPageComplete() && migrateDataMappingPage.isPageComplete()) {
			return true;
		}

		return false;
	}
	
	public IWizardPage getPreviousPage(IWizardPage page) {

		// Back from mapping always returns to the selection page, skipping whichever of
		// authentication or new connection was used.
		return  page == migrateDataMappingPage ? connectionSelectionPage : super.getPreviousPage(page); 
	}

	/**
	 * Copies the list so the mapping page holds its own list, separate from the database's schema
	 * list.
	 */
	private static List<Schema> getCopyOfSchemas(Database db){
		List<Schema> schemas = db.getSchemas();
		return new ArrayList<Schema>(schemas);
	}
	
	public void init(IWorkbench workbench, IStructuredSelection currentSelection) {
		this.selection = currentSelection;

	}

	/**
	 * Each call re-runs the setup, which may connect the profile.
	 */
	public ConnectionInfo getDBConnection() {
		return setupConnection();
	}

	/**
	 * Set up the profile and the source connection.
	 * 
	 */
	private ConnectionInfo setupConnection()
	{
		// setup connection profile
		setupConnectionProfile();

		try
		{
			// A new connection is connected synchronously if needed and its connection info looked
			// up by profile name; an existing one comes straight from the selection page. Any
			// exception is logged and turns into a null result, which getNextPage on the selection
			// page treats as needing authentication.
			if( connectionSelectionPage.isNewConnectionSelected() )
			{
			    if( profile.getConnectionState() != IConnectionProfile.CONNECTED_STATE )
			    {
			    	profile.connectWithoutJob();
			    }
			    
		    	ConnectionInfo connectionInfo = ChangeServices.getConnectionInfo(profile.getName());

		    	// This call will force connection for the connection profile
		    	connectionInfo.getSharedConnection();

		    	conninfo = connectionInfo;
			}
			else
			{
				conninfo = connectionSelectionPage.getSelectedConnection();
			}
			return conninfo;
		} catch (Exception e)
		{
			AdministratorUIPlugin.log(e);
			return null;
		}
	}

	
	/**
	 * Returns early when the cached profile's name matches the selected name. For an existing
	 * connection it looks the profile up by name. For a new one it reuses a profile that already
	 * has the new page's name, else creates one from the page's profile ID and properties and
	 * looks it up again. A creation failure is logged and leaves profile null.
	 */
	private void setupConnectionProfile()
	{
		if(  profile != null && profile.getName().equals( connectionSelectionPage.getSelectedConnectionName())){
			// we are set since the connection hasn't changed since the last time.
			return;
		}
		
		if (connectionSelectionPage.isExistingConnectionSelected()) //if an existing connection is selected
		{
			profile = ProfileManager.getInstance().getProfileByName(connectionSelectionPage.getSelectedConnectionName());
		}
		else //If a new connection is selected
		{	
			// reuse an existing profile with the same name if it exists already.
			String newProfileName = newConnectionPage.getConnectionName();
			profile = ProfileManager.getInstance().getProfileByName(newProfileName);
			
			if( profile != null ){
				return;
			}
			
			try
			{
				ProfileManager.getInstance().createProfile(newProfileName, "",	newConnectionPage.getConnectionProfileID(),	newConnectionPage.getProperties());

		    	profile = ProfileManager.getInstance().getProfileByName(newProfileName);
		    	
			} catch (ConnectionProfileException e)
			{
				AdministratorUIPlugin.log(e);
			}
		}
	}
	
	public static String copyright(){
		return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
