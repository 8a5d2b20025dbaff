package com.ibm.datatools.routines.sybaseants.deploy.ui.wizard;

import com.ibm.datatools.common.ui.dialogs.ExistingJDBCConnectionsWizardPage;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployConnectionWizard;
import com.ibm.datatools.db2.routines.deploy.util.DeployUtility;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

import java.util.Arrays;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.ui.dse.dialogs.ConnectionDisplayProperty;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Composite;

/**
 * This class extends the ExistingConnectionsWizardPage and overrides some
 * methods for Deploy specific purpose
 */
public class DeployWizardExistingConnectionsPageForSybase extends
		ExistingJDBCConnectionsWizardPage {

	private DeployConnectionWizardForSybase conWizard;

	private String defaultConnectionName;

	private ConnectionInfo conInfoCurrentServer;

	private boolean isUDF;
	private boolean isJars;

	/**
	 * DeployWizardExistingConnectionsPage constructor comment.
	 * 
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public DeployWizardExistingConnectionsPageForSybase(String pageName,
			String title, ImageDescriptor titleImage) {
		// This constructor leaves conInfoCurrentServer and defaultConnectionName null.
		// getProfilesToDisplay dereferences conInfoCurrentServer, so it needs the five-argument
		// constructor.
		super(pageName);
		setTitle(title);
		setImageDescriptor(titleImage);
	}

	/**
	 * 
	 * Constructor for DeployWizardExistingConnectionsPage.
	 * 
	 * @param pageName
	 * @param defaultConnectionName
	 * @param conInfoCurrentServer
	 * @param isUDF
	 * @param isJars
	 */
	public DeployWizardExistingConnectionsPageForSybase(String pageName,
			String defaultConnectionName, ConnectionInfo conInfoCurrentServer,
			boolean isUDF, boolean isJars) {
		super(pageName);
		this.defaultConnectionName = defaultConnectionName;
		this.isUDF = isUDF;
		this.isJars = isJars;
		this.conInfoCurrentServer = conInfoCurrentServer;
	}

	/**
	 * Create this wizard's controls
	 * 
	 * @see org.eclipse.datatools.connectivity.ui.dse.dialogs.ExistingConnectionsWizardPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		super.createControl(parent);
		// The default selection is applied only after the superclass has built the connection list
		// it selects from.
		initializePage(defaultConnectionName);
	}

	protected void initializePage(String defaultConnectionName) {

		/* if default connection name is specified, set it as selected */
		if (defaultConnectionName != null && !defaultConnectionName.equals("")) { //$NON-NLS-1$
			setDefaultConnection(defaultConnectionName);
		}

	}

	protected boolean isCurrent() {
		return isCurrentPage();
	}

	/**
	 * @see org.eclipse.datatools.connectivity.ui.dse.dialogs.ExistingConnectionsWizardPage#getProfilesToDisplay
	 *      The ConnectionProfiles available for the specified version and level
	 *      are returned.
	 */
	protected IConnectionProfile[] getProfilesToDisplay() {
		// The wizard is fetched once and cached. The cast requires this page to be hosted by
		// DeployConnectionWizardForSybase.
		if (conWizard == null) {

			conWizard = (DeployConnectionWizardForSybase) getWizard();
		}
		// Profiles are filtered by the wizard's product and version and by the current server's
		// profile.
		return DeployUtility.getConnectionProfiles(conWizard.filterProduct,
				conWizard.filterVersion, conInfoCurrentServer
						.getConnectionProfile(), isUDF, isJars);
	}

	/**
	 * @see org.eclipse.datatools.connectivity.ui.dse.dialogs.ExistingConnectionsWizardPage#updateConnectionDisplayProperties
	 * 
	 * additional display properties are added and returned.
	 * 
	 * 
	 * 		ConnectionManager supports folders for Stored Procedures, UDFs,
	 * and Statements and Queries the values for these folders depends upon
	 * server type and level
	 */

	protected ConnectionDisplayProperty[] updateConnectionDisplayProperties(
			ConnectionInfo connectionInfo,
			ConnectionDisplayProperty[] defaultDisplayProperties) {
		ConnectionDisplayProperty[] properties = null;

		Vector propertiesCollection = new Vector();
		propertiesCollection.addAll(Arrays.asList(defaultDisplayProperties));

		DB2Version dbVersion = DB2Version.getSharedInstance(connectionInfo);

		// Servers matching none of the families below keep empty stored-procedure and UDF values.
		// The statements folder value is the same for every server.
		String spFolderSupport = "";
		String udfFolderSupport = "";
		String sqlStmtFolderSupport = ResourceLoader.DATATOOLS_PROJECT_DEV_CON1;

		if (dbVersion.isUNO()) {
			spFolderSupport = ResourceLoader.DATATOOLS_PROJECT_DEV_CON3;
			udfFolderSupport = ResourceLoader.DATATOOLS_PROJECT_DEV_CON4;
		} else if (dbVersion.isDB390()) {
			spFolderSupport = ResourceLoader.DATATOOLS_PROJECT_DEV_CON3;
		} else if (dbVersion.isDB400()) {
			// DB400 servers at version 5.3 or later get the same stored-procedure value as the
			// other families; earlier ones get a different value.
			if (dbVersion.isAtLeast(5, 3)) {
				spFolderSupport = ResourceLoader.DATATOOLS_PROJECT_DEV_CON3;
			} else {
				spFolderSupport = ResourceLoader.DATATOOLS_PROJECT_DEV_CON2;
			}
		}
		// add new property for stored procedure folder
		propertiesCollection.add(new ConnectionDisplayProperty(
				ResourceLoader.DATATOOLS_PROJECT_DEV_STORED_PROCEDURE_FOLDER,
				spFolderSupport));

		// add new property for udfs folder
		propertiesCollection.add(new ConnectionDisplayProperty(
				ResourceLoader.DATATOOLS_PROJECT_DEV_UDF_FOLDER,
				udfFolderSupport));

		// add new property for queries and statements folder
		propertiesCollection.add(new ConnectionDisplayProperty(
				ResourceLoader.DATATOOLS_PROJECT_DEV_QUERY_FOLDER,
				sqlStmtFolderSupport));

		// The result holds the default properties first, followed by the three folder properties
		// in fixed order.
		properties = new ConnectionDisplayProperty[propertiesCollection.size()];
		propertiesCollection.toArray(properties);

		return properties;
	}

	public IWizardPage getNextPage() {

		DeployConnectionWizard wizard = (DeployConnectionWizard) getWizard();

		// With an existing connection chosen there is no next page, so finish is the only way
		// forward.
		if (isExistingConnectionSelected()) {
			return null;

		} else {
			return super.getNextPage();
		}
	}

	public boolean isPageComplete() {
		// Both this page's own check and the superclass's completion state must hold.
		if (determinePageCompletion()) {
			if (super.isPageComplete()) {
				return true;
			}
		}
		return false;
	}

	/*
	 * The page is complete only when an existing connection with a profile is
	 * selected
	 */
	private boolean determinePageCompletion() {
		boolean result = false;

		if (isExistingConnectionSelected()) {
			// A selected connection alone is not enough; it also needs a connection profile.
			if (getSelectedConnectionProfile() != null) {
				result = true;
			}
		}
		return result;
	}

}
