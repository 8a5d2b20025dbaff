package com.ibm.datatools.routines.sybaseants.deploy.ui.wizard;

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
 * This class controls the Deploy Sybase ASE Routines wizard. Following pages
 * are used within this wizard: <BR>
 * <LI>DeployWizardExistingConnectionsPage</LI>
 * <BR>
 * 
 * 
 */

public class DeployConnectionWizardForSybase extends Wizard {
	/** connection */
	protected ConnectionInfo conInfo;

	protected String defaultConnectionName;
	protected String filterProduct;
	protected String filterVersion;
	protected boolean isUDF;
	protected boolean isJars;

	/** wizard pages */
	protected DeployWizardExistingConnectionsPageForSybase deployWizardExistingConnectionsPage;

	/* current server connection info */
	private ConnectionInfo conInfoCurrentServer;

	/**
	 * Constructor.
	 */
	public DeployConnectionWizardForSybase(String defaultConnectionName,
			String filterProduct, String filterVersion,
			ConnectionInfo conInfoCurrentServer, boolean isUDF, boolean isJars) {
		super();
		this.defaultConnectionName = defaultConnectionName;
		this.filterProduct = filterProduct;
		this.filterVersion = filterVersion;
		this.isUDF = isUDF;
		this.isJars = isJars;
		this.conInfoCurrentServer = conInfoCurrentServer;
		// Title and default image come from the DB2 deploy plugin imported here, not from the
		// sybaseants DeployUIPlugin.
		setWindowTitle(DeployUIPluginMessages.DEPLOY_CONWIZARD_TITLE);
		setDefaultPageImageDescriptor(DeployUIPlugin.getDefault()
				.getImageDescriptor("NewConnectionWiz"));
	}

	/**
	 * Overrides the performFinish method. When this is called, the selected
	 * existing connection is reestablished and kept as the connection.
	 */
	public boolean performFinish() {

		if (DeployUIPlugin.getTraceManager().isTraceable("actions",
				Level.FINER)) {
			DeployUIPlugin.getTraceManager().entering(getClass().getName(),
					"performFinish");
		}

		boolean result = true;
		// If the connections page is not showing, nothing is reconnected and finish succeeds with
		// conInfo unchanged.
		if (deployWizardExistingConnectionsPage.isCurrent()) {
			if (deployWizardExistingConnectionsPage
					.isExistingConnectionSelected()) {
				IConnectionProfile profile = deployWizardExistingConnectionsPage
						.getSelectedConnectionProfile();

				// If reconnecting fails, performFinish returns false and the wizard stays open.
				boolean ok = ConnectionProfileUIUtility
						.reestablishConnection(profile, true, false);
				if (ok) {
					conInfo = ConnectionProfileUtility.getConnectionInfo(profile);
				} else {
					result = false;
				}
			}
		}

		if (DeployUIPlugin.getTraceManager().isTraceable("actions",
				Level.FINER)) {
			DeployUIPlugin.getTraceManager().exiting(getClass().getName(),
					"performFinish");
		}

		return result;
	}

	/**
	 * Creates the wizard pages managed by the wizard.
	 */
	public void addPages() {
		// The page must exist before setAllowedProductVersions so the version filter can be
		// applied to it.
		deployWizardExistingConnectionsPage = new DeployWizardExistingConnectionsPageForSybase(
				"DeployWizardExistingConnectionsPage", defaultConnectionName, //$NON-NLS-1$
				conInfoCurrentServer, isUDF, isJars);
		addPage(deployWizardExistingConnectionsPage);

		// only allow the version specified
		ArrayList dbProductVersions = setAllowedProductVersions();
		deployWizardExistingConnectionsPage
				.setAllowedProductVersions(dbProductVersions);

		// if the model warrants it, make the page large enough to display all
		// connections.
		IWizardContainer container = this.getContainer();
		if (container instanceof IWizardContainer2) {
			((IWizardContainer2) container).updateSize();
		}
	}

	/**
	 * Allows only the supported Sybase versions when the filter product is
	 * Sybase. Returns List.
	 */
	protected ArrayList setAllowedProductVersions() {
		/* set filters for product/version */
		ArrayList dbProductVersions = new ArrayList();

		// filterProduct must not be null. The match ignores case. Any other product yields an
		// empty list. Each entry is a {product, version} pair.
		if (filterProduct.equalsIgnoreCase("Sybase")) {
			dbProductVersions.add(new String[] { "Sybase", "12.0" });
			dbProductVersions.add(new String[] { "Sybase", "12.5" });
			dbProductVersions.add(new String[] { "Sybase", "12.x" });
			dbProductVersions.add(new String[] { "Sybase", "15.0" });

		}

		return dbProductVersions;
	}

	/**
	 * Overrides the canFinish method.
	 */
	public boolean canFinish() {
		boolean canFinish = false;
		// Finishing is allowed as soon as the page is complete with an existing connection.
		// Otherwise the default Wizard rule applies.
		if (deployWizardExistingConnectionsPage != null
				&& deployWizardExistingConnectionsPage.isPageComplete()
				&& deployWizardExistingConnectionsPage
						.isExistingConnectionSelected()) {
			canFinish = true;
		} else {
			canFinish = super.canFinish();
		}
		return canFinish;
	}

	/**
	 * Persist connection (set database).
	 */
	public ConnectionInfo persistConnection(ConnectionInfo connectionInfo) {

		if (DeployUIPlugin.getTraceManager().isTraceable("actions",
				Level.FINER)) {
			DeployUIPlugin.getTraceManager().entering(getClass().getName(),
					"persistConnection");
		}

		/* set database */
		IConnectionProfile profile = connectionInfo.getConnectionProfile();
		// The database name is read from the profile before any connection attempt.
		String dbName = ConnectionProfileUtility.getDatabaseName(profile);
		try {
			// Connects only when no shared connection exists yet.
			if (connectionInfo.getSharedConnection() == null) {
				connectionInfo.getConnectionProfile().connect();
			}
			DatabaseProviderHelper providerHelper = new DatabaseProviderHelper();
			providerHelper.setDatabase(connectionInfo.getSharedConnection(),
					connectionInfo, dbName);
		} catch (Exception e) {
			// On any failure the profile is deleted and errors from deleting are ignored; null is
			// returned so callers can tell that the connection failed.
			try {
				ProfileManager.getInstance().deleteProfile(profile);
			} catch (Exception e1) {
				/* do nothing */
			}
			connectionInfo = null;
		}

		if (DeployUIPlugin.getTraceManager().isTraceable("actions",
				Level.FINER)) {
			DeployUIPlugin.getTraceManager().exiting(getClass().getName(),
					"persistConnection");
		}

		return connectionInfo;
	}

}
