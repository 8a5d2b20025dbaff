package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPlugin;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;

import java.util.ArrayList;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.DatabaseProviderHelper;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardContainer2;
import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard that lets the user pick an existing connection as the deploy target. After a successful
 * finish, conInfo holds the selected connection. The target list is limited by the source product,
 * the source version and isUDF.
 */
public class DeployConnectionWizard extends Wizard {

	/**
	 * The Default Connection Name as expected from any calling wizards if
	 * any.
	 */
	protected String defaultConnectionName;
	
	
	/**
	 * Source product, matched ignoring case in setAllowedProductVersions. It must not be null,
	 * because equalsIgnoreCase is called on it.
	 */
	protected String filterProduct;
	
	
	/**
	 * Source version, matched ignoring case against fixed spellings. It must not be null whenever
	 * filterProduct is one of the DB2 products.
	 */
	protected String filterVersion;


	/**
	 * Page listing the existing connections.
	 */
	protected DeployWizardExistingConnectionsPage deployWizardExistingConnectionsPage;
	
	/**
	 * The connection selected by the wizard user.
	 */
	protected ConnectionInfo conInfo;

	/**
	 * When true, a "DB2 UDB" source gets no zSeries targets. It is also passed to the connections
	 * page.
	 */
	protected boolean isUDF;
	
	protected boolean isJars;
	
	/**
	 * A constructor for the DeployConnectionWizard that allows
	 * the inheritor to pass in a default (expected) connection name.
	 * 
	 * @param defaultConnectionName String
	 */
	public DeployConnectionWizard(String defaultConnectionName, String filterProduct, String filterVersion, 
							ConnectionInfo conInfoCurrentServer,
							boolean isUDF,
							boolean isJars) {
		super();
		this.defaultConnectionName = defaultConnectionName;
		this.filterProduct = filterProduct;
		this.filterVersion = filterVersion;
		this.isUDF = isUDF;
		this.isJars = isJars;
		// Must be set here, because addPages passes it to the connections page.
		this.conInfoCurrentServer = conInfoCurrentServer;
		setWindowTitle(DeployUIPluginMessages.DEPLOY_CONWIZARD_TITLE);
		setDefaultPageImageDescriptor(DeployUIPlugin.getDefault().getImageDescriptor("NewConnectionWiz")); //$NON-NLS-1$

	}

	/**
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish() {
		
		if (DeployUIPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DeployUIPlugin.getTraceManager().entering(getClass().getName(),
				"performFinish");
		
		// Stays true when the page is not current or no existing connection is selected. In that
		// case conInfo is left as it was, possibly null.
		boolean result = true;
		
		// Process the selected existing connection.
		if (deployWizardExistingConnectionsPage.isCurrent()
			&& deployWizardExistingConnectionsPage.isExistingConnectionSelected())
		{
			IConnectionProfile profile =
				deployWizardExistingConnectionsPage.getSelectedConnectionProfile();
			// conInfo is only assigned after a successful reconnect. A failed reconnect returns
			// false, so the wizard does not close.
			boolean ok = ConnectionProfileUIUtility.reestablishConnection(
					profile, true, false);
			
			if (ok) {
				conInfo = ConnectionProfileUtility.getConnectionInfo(profile);
			}
			else
				result = false;
		} 
		
		if (DeployUIPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DeployUIPlugin.getTraceManager().exiting(getClass().getName(),
				"performFinish");

		return result;		
	}


	/**
	 * Add the wizard pages to the wizard.
	 * 
	 * @see org.eclipse.jface.wizard.IWizard#addPages()
	 */
	public void addPages()
	{
		// 1. Add Existing Connections Selection Wizard Page.
		deployWizardExistingConnectionsPage = new DeployWizardExistingConnectionsPage(
				"DeployWizardExistingConnectionsPage", defaultConnectionName, conInfoCurrentServer, isUDF, isJars);
		addPage(deployWizardExistingConnectionsPage);

		// Restrict the page to the product versions allowed as deploy targets.
		ArrayList dbProductVersions = setAllowedProductVersions();
		// The page must already exist here, since the list is handed to it right after
		// construction.
		deployWizardExistingConnectionsPage.setAllowedProductVersions(dbProductVersions);

		// Provide a means to update the size of the dialog to accommodate the
		// addition of new wizard pages as required.  This repacks the dialog.
		IWizardContainer container = this.getContainer();
		// updateSize exists only on IWizardContainer2. A null container fails instanceof, so this
		// is skipped if there is no container yet.
		if (container instanceof IWizardContainer2)
			((IWizardContainer2)container).updateSize();

	}

	/**
	 * Builds a new list of {product, version} String[2] pairs. An unmatched product, or an
	 * unmatched version inside a product branch, yields an empty list. Example: "DB2 UDB"/"V8.1"
	 * with isUDF false gives 10 pairs; with isUDF true it gives 5.
	 */
	protected ArrayList setAllowedProductVersions()
	{
		ArrayList dbProductVersions = new ArrayList();
		
		// Each source product/version allows deploying to that version and the
		// newer versions listed for it.
		
		if (filterProduct.equalsIgnoreCase("DB2 UDB")) {

			// Only V8.1 lists itself. The four DB2 UDB entries below, V8.2 to V9.7, are added for
			// every DB2 UDB version, recognised or not.
			if (filterVersion.equalsIgnoreCase("V8.1")) {
				dbProductVersions.add(new String[] {"DB2 UDB",
						"V8.1"});
			}		
				dbProductVersions.add(new String[]
					{"DB2 UDB", 
					"V8.2"}); 
				dbProductVersions.add(new String[]
					                      {"DB2 UDB",
										   "V9.1"});
				dbProductVersions.add(new String[]
				                      {"DB2 UDB",
									   "V9.5"});
				dbProductVersions.add(new String[]
					                      {"DB2 UDB",
										   "V9.7"});
				if (!this.isUDF) {
					dbProductVersions.add(new String[]
					                      {"DB2 UDB zSeries",
										   "V7"});
					dbProductVersions.add(new String[]
					                      {"DB2 UDB zSeries",
									"V8 (Compatibility Mode)"});
					dbProductVersions.add(new String[]
					                      {"DB2 UDB zSeries",
									"V8 (New-Function Mode)"});
					dbProductVersions.add(new String[]
					                      {"DB2 UDB zSeries",
									"V9 (Compatibility Mode)"});
					dbProductVersions.add(new String[]
					                      {"DB2 UDB zSeries",
									"V9 (New-Function Mode)"});
				}
			
			
		} else if (filterProduct.equalsIgnoreCase(
				"DB2 UDB zSeries")) {
			// V7 and both V8 modes get all five zSeries entries, including V7. The V9 modes get
			// four, without V7. Any other zSeries version gives an empty list.
			if (filterVersion.equalsIgnoreCase("V7")) {
				dbProductVersions.add(new String[] {"DB2 UDB zSeries",
						"V7"});
				dbProductVersions.add(new String[] {"DB2 UDB zSeries",
						"V8 (Compatibility Mode)"});
				dbProductVersions.add(new String[] {"DB2 UDB zSeries",
						"V8 (New-Function Mode)"});
				dbProductVersions.add(new String[] {"DB2 UDB zSeries",
						"V9 (Compatibility Mode)"});
				dbProductVersions.add(new String[] {"DB2 UDB zSeries",
				"V9 (New-Function Mode)"});
			}
			else if (filterVersion.equalsIgnoreCase("V8 (Compatibility Mode)")
					|| filterVersion.equalsIgnoreCase("V8 (New-Function Mode)")) {
				dbProductVersions.add(new String[] {"DB2 UDB zSeries",
						"V7"});
					dbProductVersions.add(new String[] {"DB2 UDB zSeries",
						"V8 (Compatibility Mode)"});
					dbProductVersions.add(new String[] {"DB2 UDB zSeries",
						"V8 (New-Function Mode)"});
					dbProductVersions.add(new String[] {"DB2 UDB zSeries",
						"V9 (Compatibility Mode)"});
					dbProductVersions.add(new String[] {"DB2 UDB zSeries",
						"V9 (New-Function Mode)"});
			}
			else if (filterVersion.equalsIgnoreCase("V9 (Compatibility Mode)")
					|| filterVersion.equalsIgnoreCase("V9 (New-Function Mode)")) {
					dbProductVersions.add(new String[] {"DB2 UDB zSeries",
						"V8 (Compatibility Mode)"});
					dbProductVersions.add(new String[] {"DB2 UDB zSeries",
						"V8 (New-Function Mode)"});
					dbProductVersions.add(new String[] {"DB2 UDB zSeries",
						"V9 (Compatibility Mode)"});
					dbProductVersions.add(new String[] {"DB2 UDB zSeries",
						"V9 (New-Function Mode)"});
			}
		} else if (filterProduct.equalsIgnoreCase(
				"DB2 UDB iSeries")) {
			// Spellings differ, "V5R1"/"V5R2" against "5R3"/"5R4". Only case is ignored, so "V5R3"
			// matches nothing and gives an empty list.
			if (filterVersion.equalsIgnoreCase("V5R1")) {
				dbProductVersions.add(new String[] 
				                                 {"DB2 UDB iSeries",
					"V5R1"});
				dbProductVersions.add(new String[] 
				                                 {"DB2 UDB iSeries",
					"V5R2"});
				dbProductVersions.add(new String[] 
				                                 {"DB2 UDB iSeries",
					"5R3"});
				dbProductVersions.add(new String[] 
				                                 {"DB2 UDB iSeries",
					"5R4"});
			} else if (filterVersion.equalsIgnoreCase("V5R2")) {	
				dbProductVersions.add(new String[] 
				                                 {"DB2 UDB iSeries",
					"V5R2"});
				dbProductVersions.add(new String[] 
				                                 {"DB2 UDB iSeries",
					"5R3"});
				dbProductVersions.add(new String[] 
				                                 {"DB2 UDB iSeries",
					"5R4"});
			}	
			else if (filterVersion.equalsIgnoreCase("5R3")) {

				dbProductVersions.add(new String[] 
				                                 {"DB2 UDB iSeries",
					"5R3"});
				dbProductVersions.add(new String[] 
				                                 {"DB2 UDB iSeries",
					"5R4"});
			} else if (filterVersion.equalsIgnoreCase("5R4")) {
				dbProductVersions.add(new String[] 
				                                 {"DB2 UDB iSeries",
					"5R4"});
			}

		} else if (	filterProduct.equalsIgnoreCase("IBM Cloudscape")
						|| filterProduct.equalsIgnoreCase("Derby") 
						) {
			// Applies to every version and ignores isUDF. That is 2 Cloudscape/Derby pairs, 4 DB2
			// UDB pairs (V8.1 to V9.5) and 5 zSeries pairs, 11 in all.
			dbProductVersions.add(new String[]
		      {"IBM Cloudscape", "10.0"});   //$NON-NLS-1$
			dbProductVersions.add(new String[]
			 {"Derby", "10.0"});  //$NON-NLS-1$
		
			// Also allow deploy to DB2 UDB using this type of 
			// connection.
			dbProductVersions.add(new String[] 
			                                 {"DB2 UDB",
				"V8.1"});
			dbProductVersions.add(new String[] 
			                                 {"DB2 UDB", 
				"V8.2"}); 
			dbProductVersions.add(new String[]
				                      {"DB2 UDB",
					"V9.1"});
			dbProductVersions.add(new String[]
			                      {"DB2 UDB",
				"V9.5"});
			dbProductVersions.add(new String[]
			                      {"DB2 UDB zSeries",
				"V7"});
			dbProductVersions.add(new String[]
			                      {"DB2 UDB zSeries",
				    "V8 (Compatibility Mode)"});
			dbProductVersions.add(new String[]
			                      {"DB2 UDB zSeries",
				    "V8 (New-Function Mode)"});
			dbProductVersions.add(new String[]
			                      {"DB2 UDB zSeries",
				    "V9 (Compatibility Mode)"});
			dbProductVersions.add(new String[]
			                      {"DB2 UDB zSeries",
				    "V9 (New-Function Mode)"});
		}
		else if (filterProduct.equalsIgnoreCase(
				"Oracle")) {
			// Both Oracle versions are offered whatever filterVersion is.
			dbProductVersions.add(new String[] {"Oracle",
					"10"});
			dbProductVersions.add(new String[] {"Oracle",
					"11"});
		}

		return dbProductVersions;
	}
	
	/**
	 * The wizard can finish when an existing connection has been selected
	 * on a completed connections page; otherwise the default applies.
	 * 
	 * @see org.eclipse.jface.wizard.IWizard#canFinish()
	 */
	public boolean canFinish ()
	{
		// Before addPages the page is null and super.canFinish decides. With an existing
		// connection selected on a complete page, finishing is allowed without consulting other
		// pages.
		boolean canFinish = false;

		// 1. check existing connection selection page.
		if (deployWizardExistingConnectionsPage != null
				&& deployWizardExistingConnectionsPage.isPageComplete()
				&& deployWizardExistingConnectionsPage.isExistingConnectionSelected())
				canFinish = true;

		else
			canFinish = super.canFinish();

		return canFinish;
	}

	/**
	 * @return the connection chosen on finish, or null when the wizard was cancelled or did not connect
	 */
	public ConnectionInfo getConInfo()
	{
		return conInfo;
	}

	/**
	 * Request that this database connection be made persistent in terms of
	 * a newly assigned (default) database.   Note that this method sets the
	 * default database attribute separately from reconnecting the connection.
	 * 
	 * @param connectionInfo ConnectionInfo
	 * @return ConnectionInfo, or null if connecting or setting the database failed
	 */
	public ConnectionInfo persistConnection(ConnectionInfo connectionInfo)
	{
		if (DeployUIPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DeployUIPlugin.getTraceManager().entering(getClass().getName(),
				"persistConnection");
		
		// connectionInfo must not be null. The database name is read from the profile before any
		// connect attempt.
		IConnectionProfile profile = connectionInfo.getConnectionProfile();
		String dbName = ConnectionProfileUtility.getDatabaseName(profile);
		// Ensure that this connection is updated with the confirmed identifying
		// database so that we will connect to it automatically the next time.
		try {
			// 1. Ensure the connection is open.
			if (connectionInfo.getSharedConnection() == null)
				connectionInfo.getConnectionProfile().connect();
			// The shared connection is re-read after connect() rather than held from before it.
			new DatabaseProviderHelper().setDatabase(
				connectionInfo.getSharedConnection(), connectionInfo, dbName);
		} catch (Exception e) {
			// The error occurred during connect or while setting the database;
			// remove this unusable connection from the profile list.
			try {
				// On any connect or setDatabase failure the profile is deleted and null is
				// returned.
				ProfileManager.getInstance().deleteProfile(profile);
			} catch (Exception e1) {
				// error deleting connection profile, treat as unrecoverable.  
			}
			connectionInfo = null;
		}

		if (DeployUIPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DeployUIPlugin.getTraceManager().exiting(getClass().getName(),
				"persistConnection");

		return connectionInfo;
	}
	
	private ConnectionInfo conInfoCurrentServer;
}
