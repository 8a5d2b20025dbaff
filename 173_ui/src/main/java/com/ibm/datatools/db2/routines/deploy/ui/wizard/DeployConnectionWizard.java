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
 * A Wizard to establish a database connection
 * 
 */
public class DeployConnectionWizard extends Wizard {

	
	/**
	 * Set only by performFinish when an existing connection is selected and reconnects; stays null
	 * otherwise, including after cancel.
	 */
	protected ConnectionInfo conInfo;
	protected String defaultConnectionName;
	protected String filterProduct;
	protected String filterVersion;
	protected DeployWizardExistingConnectionsPage deployWizardExistingConnectionsPage;
	protected boolean isUDF;
	protected boolean isJars;
	private ConnectionInfo conInfoCurrentServer;

	/**
	 * @return coninfo object of a selected connection
	 */
	public ConnectionInfo getConInfo() {
		return conInfo;
	}

	/**
	 * 
	 * @param isUDF --true when deploying UDFs; DB2 zSeries is then not offered
	 * @param isJars --true if listing only jar files
	 */
	public DeployConnectionWizard(boolean isUDF, boolean isJars) {
		this.isUDF = isUDF;
		this.isJars = isJars;
		setWindowTitle(DeployUIPluginMessages.DEPLOY_CONWIZARD_TITLE);
		setDefaultPageImageDescriptor(DeployUIPlugin.getDefault().getImageDescriptor("NewConnectionWiz")); //$NON-NLS-1$
	}

	/**
	 * 
	 * @param defaultConnectionName -- the name of a default connection
	 * @param filterProduct -- DB2, Oracle, iSeries etc
	 * @param filterVersion --V9,V10...
	 * @param conInfoCurrentServer --connection info for the current server
	 * @param isUDF -- true when deploying UDFs
	 * @param isJars -- true when listing only Java jar files
	 */
	public DeployConnectionWizard(String defaultConnectionName, String filterProduct, String filterVersion, ConnectionInfo conInfoCurrentServer, boolean isUDF, boolean isJars) {
		this.defaultConnectionName = defaultConnectionName;
		this.filterProduct = filterProduct;
		this.filterVersion = filterVersion;
		this.isUDF = isUDF;
		this.isJars = isJars;
		this.conInfoCurrentServer = conInfoCurrentServer;
		setWindowTitle(DeployUIPluginMessages.DEPLOY_CONWIZARD_TITLE);
		setDefaultPageImageDescriptor(DeployUIPlugin.getDefault().getImageDescriptor("NewConnectionWiz")); //$NON-NLS-1$
	}

	@Override
	public boolean performFinish() {
		if (DeployUIPlugin.getTraceManager().isTraceable("actions", Level.FINER)) //$NON-NLS-1$
			DeployUIPlugin.getTraceManager().entering(this.getClass().getName(), "performFinish");

		// check if we have an existing connection to use
		boolean result = true;
		// Only a selection on the current existing-connections page is used; otherwise result
		// stays true and conInfo is left unchanged.
		if (deployWizardExistingConnectionsPage.isCurrent() && deployWizardExistingConnectionsPage.isExistingConnectionSelected()) {
			IConnectionProfile profile = deployWizardExistingConnectionsPage.getSelectedConnection();
			// If reconnecting fails, finish returns false so the wizard stays open and conInfo
			// keeps its earlier value.
			boolean ok = ConnectionProfileUIUtility.reestablishConnection(profile, true, false);
			if (ok) {
				conInfo = deployWizardExistingConnectionsPage.getSelectedConnectionInfo();
			} else {
				result = false;
			}
		}

	if (DeployUIPlugin.getTraceManager().isTraceable("actions", Level.FINER)) //$NON-NLS-1$
			DeployUIPlugin.getTraceManager().exiting(this.getClass().getName(), "performFinish");
		return result;
	}

	/**
	 * The existing-connections page is created here, so canFinish guards against it being null,
	 * while performFinish assumes addPages has already run.
	 */
	public void addPages() {
		deployWizardExistingConnectionsPage = new DeployWizardExistingConnectionsPage("DeployWizardExistingConnectionsPage", //$NON-NLS-1$
				defaultConnectionName, conInfoCurrentServer, isUDF, isJars);
		addPage(deployWizardExistingConnectionsPage);		
		

		// With no product filter every supported product is offered; with one, only that product
		// and the versions accepted as targets for its routines.
		ArrayList dbProductVersions = null;
		if (filterProduct == null) {
			dbProductVersions = addAllProductVersions();
		} else {
			dbProductVersions = setAllowedProductVersions();
		}
		deployWizardExistingConnectionsPage.setAllowedProductVersions(dbProductVersions);

	
		// Called after the page is added so the dialog can resize to fit the page contents;
		// containers that do not implement IWizardContainer2 keep their size.
		IWizardContainer container = getContainer();
		if (container instanceof IWizardContainer2) {
			IWizardContainer2 container2 = (IWizardContainer2) container;
			container2.updateSize();
		}
	}

	
	
	
	/**
	 * Each entry is a two-element String array of product name then version. Order follows the add
	 * calls, so DB2 UDB versions come first and iSeries last.
	 */
	protected ArrayList addAllProductVersions() {
		ArrayList dbProductVersions = new ArrayList();
		addDB2UDBSupport(dbProductVersions);
		// DB2 zSeries is not offered for UDFs
		if (!isUDF)
			addDB2ZSupport(dbProductVersions);
		addOracleSupport(dbProductVersions);
		addDerbySupport(dbProductVersions);
		addSybaseSupport(dbProductVersions);
		addIDSSupport(dbProductVersions);
		addDB2ISupport(dbProductVersions);

		return dbProductVersions;
	}

	/**
	 * Use only the product the routine was obtained from and its compatible versions
	 * 
	 * @return ArrayList
	 */
	protected ArrayList setAllowedProductVersions() {
		ArrayList dbProductVersions = new ArrayList();
		if (filterProduct.equalsIgnoreCase("DB2 UDB")) { //$NON-NLS-1$
			// V8.1 is listed only when the source is V8.1; any other DB2 UDB source version,
			// recognised or not, gets V8.2 through V10.5.
			if (filterVersion.equalsIgnoreCase("V8.1")) { //$NON-NLS-1$
				dbProductVersions.add(new String[] { "DB2 UDB", "V8.1" }); //$NON-NLS-1$ //$NON-NLS-2$
			}
			dbProductVersions.add(new String[] { "DB2 UDB", "V8.2" }); //$NON-NLS-1$ //$NON-NLS-2$
			dbProductVersions.add(new String[] { "DB2 UDB", "V9.1" }); //$NON-NLS-1$ //$NON-NLS-2$
			dbProductVersions.add(new String[] { "DB2 UDB", "V9.5" }); //$NON-NLS-1$ //$NON-NLS-2$
			dbProductVersions.add(new String[] { "DB2 UDB", "V9.7" }); //$NON-NLS-1$ //$NON-NLS-2$
			dbProductVersions.add(new String[] { "DB2 UDB", "V10.1" }); //$NON-NLS-1$ //$NON-NLS-2$
			dbProductVersions.add(new String[] { "DB2 UDB", "V10.5" }); //$NON-NLS-1$ //$NON-NLS-2$
		} else if(filterProduct.equalsIgnoreCase("DB2 UDB zSeries")){ //$NON-NLS-1$
			if (filterVersion.equalsIgnoreCase("V7")) { //$NON-NLS-1$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V7" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V8 (Compatibility Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V8 (New-Function Mode)" }); //$NON-NLS-1$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V9 (Compatibility Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V9 (New-Function Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (filterVersion.equalsIgnoreCase("V8 (Compatibility Mode)") || filterVersion.equalsIgnoreCase("V8 (New-Function Mode)")) {//$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V7" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V8 (Compatibility Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V8 (New-Function Mode)" }); //$NON-NLS-1$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V9 (Compatibility Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V9 (New-Function Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V10 (Conversion Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V10 (New-Function Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V11 (Conversion Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V11 (New-Function Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V12 (New Function Not Activated)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V12 (New Function Activated)" }); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (filterVersion.equalsIgnoreCase("V9 (Compatibility Mode)") || filterVersion.equalsIgnoreCase("V9 (New-Function Mode)")) { //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V8 (Compatibility Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V8 (New-Function Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V9 (Compatibility Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V9 (New-Function Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V10 (Conversion Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V10 (New-Function Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V11 (Conversion Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V11 (New-Function Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V12 (New Function Not Activated)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V12 (New Function Activated)" }); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (filterVersion.equalsIgnoreCase("V10 (New-Function Mode)") || filterVersion.equalsIgnoreCase("V10 (Conversion Mode)")) { //$NON-NLS-1$ //$NON-NLS-2$
				// Conversion Mode is offered only for a Conversion Mode source; a New-Function
				// Mode source is offered New-Function Mode and later only. The V11 and V12
				// branches follow the same rule.
				if (filterVersion.equalsIgnoreCase("V10 (Conversion Mode)")) { //$NON-NLS-1$
					dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V10 (Conversion Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
				}
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V10 (New-Function Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V11 (Conversion Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V11 (New-Function Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V12 (New Function Not Activated)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V12 (New Function Activated)" }); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (filterVersion.equalsIgnoreCase("V11 (New-Function Mode)") || filterVersion.equalsIgnoreCase("V11 (Conversion Mode)")) { //$NON-NLS-1$ //$NON-NLS-2$
				if (filterVersion.equalsIgnoreCase("V11 (Conversion Mode)")) { //$NON-NLS-1$
					dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V11 (Conversion Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
				}
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V11 (New-Function Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V12 (New Function Not Activated)" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V12 (New Function Activated)" }); //$NON-NLS-1$ //$NON-NLS-2$
			}else if(filterVersion.equalsIgnoreCase("V12 (New Function Activated)") || filterVersion.equalsIgnoreCase("V12 (New Function Not Activated)")){ //$NON-NLS-1$ //$NON-NLS-2$
				if(filterVersion.equalsIgnoreCase("V12 (New Function Not Activated)")){ //$NON-NLS-1$
					dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V12 (New Function Not Activated)" }); //$NON-NLS-1$ //$NON-NLS-2$
				}
				dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V12 (New Function Activated)" });	 //$NON-NLS-1$ //$NON-NLS-2$
			}
		}else if(filterProduct.equalsIgnoreCase("DB2 UDB iSeries")){ //$NON-NLS-1$
			if (filterVersion.equalsIgnoreCase("V5R1")) { //$NON-NLS-1$
				dbProductVersions.add(new String[] { "DB2 UDB iSeries", "V5R1" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB iSeries", "V5R2" }); //$NON-NLS-1$ //$NON-NLS-2$
				// These iSeries version strings have no leading "V" and must match the strings
				// used for the connection exactly, since they are compared as text.
				dbProductVersions.add(new String[] { "DB2 UDB iSeries", "5R3" }); //$NON-NLS-1$
				dbProductVersions.add(new String[] { "DB2 UDB iSeries", "5R4" }); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (filterVersion.equalsIgnoreCase("V5R2")) { //$NON-NLS-1$
				dbProductVersions.add(new String[] { "DB2 UDB iSeries", "V5R2" }); //$NON-NLS-1$ //$NON-NLS-2$
				dbProductVersions.add(new String[] { "DB2 UDB iSeries", "5R3" }); //$NON-NLS-1$
				dbProductVersions.add(new String[] { "DB2 UDB iSeries", "5R4" }); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (filterVersion.equalsIgnoreCase("5R3")) { //$NON-NLS-1$
				dbProductVersions.add(new String[] { "DB2 UDB iSeries", "5R3" }); //$NON-NLS-1$
				dbProductVersions.add(new String[] { "DB2 UDB iSeries", "5R4" }); //$NON-NLS-1$ //$NON-NLS-2$
			
			}else if (filterVersion.equalsIgnoreCase("5R4")) { //$NON-NLS-1$
				dbProductVersions.add(new String[] { "DB2 UDB iSeries", "5R4" }); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}else if(filterProduct.equalsIgnoreCase("IBM Cloudscape") || filterProduct.equalsIgnoreCase("Derby")){ //$NON-NLS-1$ //$NON-NLS-2$
			addDerbySupport(dbProductVersions);
			dbProductVersions.add(new String[] { "DB2 UDB", "V8.1" }); //$NON-NLS-1$ //$NON-NLS-2$
			dbProductVersions.add(new String[] { "DB2 UDB", "V8.2" }); //$NON-NLS-1$ //$NON-NLS-2$
			dbProductVersions.add(new String[] { "DB2 UDB", "V9.1" }); //$NON-NLS-1$ //$NON-NLS-2$
			dbProductVersions.add(new String[] { "DB2 UDB", "V9.5" }); //$NON-NLS-1$ //$NON-NLS-2$
			addDB2ZSupport(dbProductVersions);
		}else if(filterProduct.equalsIgnoreCase("Oracle")) {//$NON-NLS-1$
			// An Oracle 11 source is limited to Oracle 11; any other version gets both 10 and 11.
			if(filterVersion.equalsIgnoreCase("11")) { //$NON-NLS-1$
				dbProductVersions.add(new String[] { "Oracle", "11" }); //$NON-NLS-1$
			}else {
				addOracleSupport(dbProductVersions);
			}
		}

		return dbProductVersions;
	}

	/**
	 * Stops at V11 New-Function Mode; the zSeries filter branches add V12 on their own, so this
	 * list does not match them.
	 */
	private void addDB2ZSupport(ArrayList dbProductVersions) {
		dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V7" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V8 (Compatibility Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V8 (New-Function Mode)" }); //$NON-NLS-1$
		dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V9 (Compatibility Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V9 (New-Function Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V10 (Conversion Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V10 (New-Function Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V11 (Conversion Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "DB2 UDB zSeries", "V11 (New-Function Mode)" }); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * "5" and "V05R04" appear only in this unfiltered list and are not matched by any iSeries
	 * filter branch.
	 */
	private void addDB2ISupport(ArrayList dbProductVersions) {
		dbProductVersions.add(new String[] { "DB2 UDB iSeries", "5" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "DB2 UDB iSeries", "V5R1" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "DB2 UDB iSeries", "V5R2" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "DB2 UDB iSeries", "5R3" }); //$NON-NLS-1$
		dbProductVersions.add(new String[] { "DB2 UDB iSeries", "5R4" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "DB2 UDB iSeries", "V05R04" }); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	private void addIDSSupport(ArrayList dbProductVersions) {
		dbProductVersions.add(new String[] { "Informix", "9.20" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "Informix", "9.30" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "Informix", "9.40" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "Informix", "9.50" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "Informix", "10.00" }); //$NON-NLS-1$ //$NON-NLS-2$
		// The Informix 11.x versions come from the constants at the end of this class.
		dbProductVersions.add(new String[] { "Informix", DB_IDS_VERSION_11_REL_1 }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "Informix", DB_IDS_VERSION_11_REL_5 }); //$NON-NLS-1$
		dbProductVersions.add(new String[] { "Informix", DB_IDS_VERSION_11_REL_7 }); //$NON-NLS-1$
	}

	private void addSybaseSupport(ArrayList dbProductVersions) {
		dbProductVersions.add(new String[] { "Sybase", "12.0" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "Sybase", "12.5" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "Sybase", "12.x" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "Sybase", "15.0" }); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void addDB2UDBSupport(ArrayList dbProductVersions) {
		dbProductVersions.add(new String[] { "DB2 UDB", "V8.1" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "DB2 UDB", "V8.2" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "DB2 UDB", "V9.1" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "DB2 UDB", "V9.5" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "DB2 UDB", "V9.7" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "DB2 UDB", "V10.1" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "DB2 UDB", "V10.5" }); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void addDerbySupport(ArrayList dbProductVersions) {
		dbProductVersions.add(new String[] { "IBM Cloudscape", "10.0" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "Derby", "10.0" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "IBM Cloudscape", "10.1" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "Derby", "10.1" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "IBM Cloudscape", "10.2" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "Derby", "10.2" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "IBM Cloudscape", "10.3" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "Derby", "10.3" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "IBM Cloudscape", "10.4" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "Derby", "10.4" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "IBM Cloudscape", "10.5" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "Derby", "10.5" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "IBM Cloudscape", "10.6" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "Derby", "10.6" }); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void addOracleSupport(ArrayList dbProductVersions) {
		dbProductVersions.add(new String[] { "Oracle", "10" }); //$NON-NLS-1$ //$NON-NLS-2$
		dbProductVersions.add(new String[] { "Oracle", "11" }); //$NON-NLS-1$ //$NON-NLS-2$
	}

	
	/**
	 * Finishing is allowed as soon as a complete page has an existing connection selected, without
	 * checking other pages. Otherwise the default Wizard rule applies.
	 */
	public boolean canFinish() {
		boolean canFinish = false;
		if (deployWizardExistingConnectionsPage != null && deployWizardExistingConnectionsPage.isPageComplete() && deployWizardExistingConnectionsPage.isExistingConnectionSelected()) {
			canFinish = true;
		} else {
			canFinish = super.canFinish();
		}
		return canFinish;
	}

	/**
	 * save connection info in the profile
	 * @param connectionInfo
	 * @return connection info object
	 */
	public ConnectionInfo persistConnection(ConnectionInfo connectionInfo) {
		if (DeployUIPlugin.getTraceManager().isTraceable("actions", Level.FINER)) //$NON-NLS-1$
			DeployUIPlugin.getTraceManager().entering(this.getClass().getName(), "persistConnection"); //$NON-NLS-1$

		// dbName is read before connecting so it can be passed to setDatabase afterwards.
		IConnectionProfile profile = connectionInfo.getConnectionProfile();
		String dbName = ConnectionProfileUtility.getDatabaseName(profile);

		try {
			// Connects only when no shared connection exists yet, so an open connection is reused.
			if (connectionInfo.getSharedConnection() == null) {
				connectionInfo.getConnectionProfile().connect();
			}
			new DatabaseProviderHelper().setDatabase(connectionInfo.getSharedConnection(), connectionInfo, dbName);
		} catch (Exception e) {
			// the connection could not be created. Delete the profile.
			try {
				// Any failure while connecting or loading the database deletes the whole profile.
				// Errors from the delete are ignored, and null is returned so callers can tell
				// that the connection failed.
				ProfileManager.getInstance().deleteProfile(profile);
			} catch (Exception e2) {
			}
			connectionInfo = null;
		}

		if (DeployUIPlugin.getTraceManager().isTraceable("actions", Level.FINER)) //$NON-NLS-1$
			DeployUIPlugin.getTraceManager().exiting(this.getClass().getName(), "persistConnection"); //$NON-NLS-1$

		return connectionInfo;
	}

	public static final String DB_UDB_VERSION_10 = "V10"; //$NON-NLS-1$
	public static final String DB_IDS_VERSION_11_REL_1 = "11.1"; //$NON-NLS-1$
	public static final String DB_IDS_VERSION_11_REL_5 = "11.5"; //$NON-NLS-1$
	public static final String DB_IDS_VERSION_11_REL_7 = "11.7"; //$NON-NLS-1$

}
