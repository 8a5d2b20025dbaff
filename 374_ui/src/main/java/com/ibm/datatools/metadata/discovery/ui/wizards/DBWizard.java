/*
 * Runs a single-page wizard that picks an existing connection profile for one row of the sampling
 * page's data source table. On finish, it resolves a ConnectionInfo from the profile, writes its
 * name into column 1 of the given table item, replaces the entry at the same row of the shared
 * parameter list, and revalidates the sampling page. The caller reads getConnectionInfo after the
 * dialog closes; it is null when no connection was resolved. addConnection and setDatabase attach
 * a catalog Database to a ConnectionInfo.
 */
package com.ibm.datatools.metadata.discovery.ui.wizards;

import com.ibm.datatools.metadata.discovery.sampling.DataSourceParameterFactory;
import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIResources;
import com.ibm.datatools.metadata.discovery.util.ConnectionUtility;
import com.ibm.datatools.common.ui.dialogs.ExistingConnectionsWizardPage;

import java.sql.Connection;
import java.util.ArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogProvider;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.TableItem;

public class DBWizard extends Wizard{

	/**
	 * The page name is the resource string used for the profile selection page's title.
	 */
	private static String EXISTING_CONNECTIONS_WIZARD_PAGE_NAME = DiscoveryUIResources.SELECTCONNECTIONPROFILE_WIZARDPAGE_TITLE;
	private ExistingConnectionsWizardPage fExistingConnectionsPage;
	private SamplingPage fSamplingPage;
	private TableItem fTableItem;
	/**
	 * Row index into both the table and fSamplingDataSourceParameters; the list must already hold
	 * an entry at this index because performFinish uses List.set, which throws
	 * IndexOutOfBoundsException otherwise.
	 */
	private int fTableRow;
	private ArrayList fSamplingDataSourceParameters;
	private ConnectionInfo fConnectionInfo = null; 
	

	/**
	 * Constructor
	 * @param samplingPage SamplingPage
	 * @param tableItem TableItem
	 * @param rowAffected int
	 * @param samplingDataSourceParameters ArrayList
	 */
	public DBWizard(SamplingPage samplingPage, TableItem tableItem, int rowAffected, ArrayList samplingDataSourceParameters) {
		super();
		fSamplingPage = samplingPage;
		fTableItem = tableItem;
		fTableRow = rowAffected;
		fSamplingDataSourceParameters = samplingDataSourceParameters;
		
		setWindowTitle(DiscoveryUIResources.LBL_DB_WIZARD_SAMPLING_CONNECTION);
		
	}

	/**
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	public void addPages() {
		fExistingConnectionsPage = new ExistingConnectionsWizardPage(EXISTING_CONNECTIONS_WIZARD_PAGE_NAME);
		addPage(fExistingConnectionsPage);
	}
	
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish() {
		IManagedConnection managedConnection;
		IConnectionProfile connectionProfile;
		// When the page is incomplete, fConnectionInfo keeps its previous value, which is null on
		// a first finish, so the check below fails.
		if (fExistingConnectionsPage.isPageComplete()) {
			connectionProfile = fExistingConnectionsPage.getSelectedConnection();
		
			// The managed connection is looked up by the ConnectionInfo class name; if it is
			// connected, its raw connection is the ConnectionInfo, otherwise ConnectionUtility
			// builds one from the profile.
			managedConnection = connectionProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");//$NON-NLS-1$
			if (managedConnection != null && managedConnection.getConnection() != null) {
				fConnectionInfo = (ConnectionInfo) managedConnection.getConnection().getRawConnection();
			} else {
				fConnectionInfo = ConnectionUtility.getConnectionInfoFromConnectionProfile(connectionProfile, true);
			}	
		}
		// Returning false tells JFace the finish did not complete, so the dialog stays open.
		if (fConnectionInfo == null)
			return false;
		
		fTableItem.setText(1, getConnectionInfo().getName());
		// set replaces the row's previous parameter rather than appending, keeping the list
		// aligned with the table rows.
		fSamplingDataSourceParameters.set(fTableRow, DataSourceParameterFactory.createDataSourceParameter(getConnectionInfo()));
		// The sampling page's completeness is recomputed so it reflects the newly filled row.
		fSamplingPage.setPageComplete(fSamplingPage.validatePage());
		return true;
	}
	

	/**
	 * Same steps as in AdvancedConfigWizard: fetch and re-store the shared connection, then attach
	 * a catalog Database; exceptions are swallowed and the input is returned.
	 */
	public ConnectionInfo addConnection(ConnectionInfo connectionInfo) {
		
		Connection connection = null;
		
		try {
			connection = connectionInfo.getSharedConnection();
			connectionInfo.setSharedConnection(connection);
			setDatabase(connection, connectionInfo, connectionInfo.getDatabaseName());
		} catch (Exception e) {
			connection=null;			
		}	
		return connectionInfo;
	}


	private void setSharedInformation(ConnectionInfo connectionInfo, Database database) {
		if (connectionInfo.getSharedDatabase() != null) {
			connectionInfo.removeSharedDatabase();
		}
		connectionInfo.setSharedDatabase(database);
	}
	
	private Database getCatalogDatabase(Connection connection, ConnectionInfo connectionInfo) {
		ICatalogProvider catalogProvider = connectionInfo.getDatabaseDefinition().getDatabaseCatalogProvider();
		Database database = catalogProvider.getCatalogDatabase(connection);
		
		// Here the catalog database is tagged with the profile selected on the page, not the one
		// held by the ConnectionInfo.
		ConnectionUtil.setConnectionProfile(database, fExistingConnectionsPage.getSelectedConnection());
			
		setSharedInformation(connectionInfo, database);
		return database;
	}
	
	public void setDatabase(Connection connection, ConnectionInfo connectionInfo, String database) {
		Database db = getCatalogDatabase(connection, connectionInfo);
		db.setName(database);
	}
	

	

	 
	/**
	 * Finishing depends only on the profile selection page being complete.
	 */
	public boolean canFinish() {
			
		boolean canFinish = false;
			
		if (fExistingConnectionsPage != null && fExistingConnectionsPage.isPageComplete()) {
					canFinish = true;
		}
		return canFinish;
	}
	
	public ConnectionInfo getConnectionInfo() {
		return fConnectionInfo;
		
	}

	/*
	 * @see IWizard#getNextPage(IWizardPage) This DBWizard is opened from the SamplingPage, so the standard
	 * steps of next/finished are not followed (see AdvancedConfigWizard.getNextPage())
	 */
	public IWizardPage getNextPage(IWizardPage page) {
		// Simply delegates; the wizard has only one page.
		return super.getNextPage(page);
	
	}

}
