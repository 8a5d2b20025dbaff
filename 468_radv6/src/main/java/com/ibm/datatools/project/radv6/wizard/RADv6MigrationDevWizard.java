/*
 * Turns a RADv6 dbxmi file into a Database Development Project. The picker page and dbxmi file
 * arrive through setInitializationData in a HashMap keyed by the launcher's constants.
 * populateProjectPages then prefills the project name from the file name and a default connection,
 * using the first RL connection found in the file. It runs both from setInitializationData and
 * from createPageControls, because it does nothing until the main page's control exists. After the
 * superclass creates the project, performFinish migrates the file's model into it with
 * ModelMigration.
 */
package com.ibm.datatools.project.radv6.wizard;

import com.ibm.datatools.project.internal.dev.project.wizard.DDPCreationWizard;
import com.ibm.datatools.project.migration.dc.DCPMapper;
import com.ibm.datatools.project.migration.modelmigration.ModelMigration;
import com.ibm.datatools.project.radv6.Messages;
import com.ibm.datatools.project.radv6.util.RADv6CUtil;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.project.internal.dev.project.wizard.DDPCreationWizardPage1;
import com.ibm.datatools.project.internal.dev.project.wizard.ProjDevExistingConnectionsWizardPage;
import com.ibm.etools.rlogic.RLDBConnection;

import java.io.File;
import java.util.HashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;

/**
 * Wizard for RADv6 project migration into a Database Development Project
 */
@SuppressWarnings("restriction")
public class RADv6MigrationDevWizard extends DDPCreationWizard implements
		IExecutableExtension {
	/**
	 * Set only by setInitializationData; canFinish calls it without a null check, so it must be
	 * supplied before finish state is queried.
	 */
	protected RADv6ProjectPage pickerPage;
	protected IConfigurationElement contribution = null;
	protected File dbxmiFile;

	/**
	 * @see org.eclipse.jface.wizard.IWizard#createPageControls(Composite)
	 */
	@Override
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		WizardPage page = (WizardPage) getPages()[0];
		page.setPageComplete(false);
		// Runs again here because the call from setInitializationData does nothing while the main
		// page has no control.
		populateProjectPages();
	}

	public void populateProjectPages() {


		// save control data in case finish fails.
		if (pickerPage != null) {
			pickerPage.saveSettings();
		}

		// The project name and connection pages of the development project wizard, by their names.
		DDPCreationWizardPage1 myMainPage = (DDPCreationWizardPage1) getPage("DDPCreationWizardPage1"); //$NON-NLS-1$
		ProjDevExistingConnectionsWizardPage myExistingConnectionsPage =
				(ProjDevExistingConnectionsWizardPage) getPage("ProjDevExistingConnectionsWizardPage"); //$NON-NLS-1$
		// Prefill needs the main page's control and a dbxmi file; otherwise no page is changed.
		if (myMainPage != null && myMainPage.getControl() != null && dbxmiFile != null) {
			RLDBConnection conn = RADv6CUtil.getSourceConnection(dbxmiFile);
			if (conn == null) {
				return;  // connection also acts as validation flag for populated
			}
			
			// set project name based on file name
			String xmiName = dbxmiFile.getName();
			// The text before the last dot becomes the project name, so "Sales.dbxmi" gives dot 5
			// and "Sales", while "Sales" with no dot is used whole.
			int dot = xmiName.lastIndexOf('.');
			try {
			  if (dot > -1) {
			    myMainPage.setProjectName(xmiName.substring(0, dot));
			  } else {
				  myMainPage.setProjectName(xmiName);
			  }
			} catch (Exception e) {
				// A failure to set the name is only printed, and connection prefill still goes on.
				e.printStackTrace();
			}

			String conname = null;
			String url = conn.getJDBCUrl();
			String vendor = null;
			String version = null;
			vendor = conn.getDbProductName();
			version = conn.getDbProductVersion();

			// The file's product name and version are mapped to the registry's terms; if either
			// maps to null, no default connection is chosen.
			vendor = DCPMapper.mapDCVendor(vendor);
			version = DCPMapper.mapDCVersion(vendor, version);
			if (vendor == null || version == null) {
				return;
			}

			DatabaseDefinitionRegistry ddreg = null;
			DatabaseDefinition ddef = null;
			RDBCorePlugin rdbcplugin = RDBCorePlugin.getDefault();
			if (rdbcplugin != null) {
				ddreg = rdbcplugin.getDatabaseDefinitionRegistry();
				ddef = ddreg.getDefinition(vendor, version);

				if (ddef != null) {
					DatabaseDefinition cdef = null;
					ConnectionInfo[] coninfo = null;
					if (coninfo != null && coninfo.length > 0) {
						for (int i = 0 ; i < coninfo.length ; i++) {
							if (coninfo[i] != null) {
								cdef = coninfo[i].getDatabaseDefinition();
								if (cdef != null) {
									// A connection matches only when both product and version of
									// its definition equal the mapped definition's; the first
									// match names the default, and every match is reconnected.
									if (ddef.getProduct().equals(cdef.getProduct()) && 
											ddef.getVersion().equals(cdef.getVersion())) {
										if (conname == null) {
											conname = coninfo[i].getName();										
										}
										ConnectionProfileUIUtility.reestablishConnection(coninfo[i].getConnectionProfile(), false, true);
									}
								}
							}
						}
					}
				}
			}

			if (url != null) {
				// fall back to an existing connection with a matching URL
				if (conname == null) {
					// Without a definition match, a profile with the same JDBC URL supplies the
					// default connection.
					conname = matchConnectionURL(url);
				}
				if (conname != null) {
					myExistingConnectionsPage.setDefaultConnection(conname);			
				}		
			}
		}
	}

	/**
	 * The name of a connection profile whose JDBC URL is the given one, or null.
	 */
	protected String matchConnectionURL(String url) {
		IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();
		for (int i = 0; i < profiles.length; i++) {
			// Exact string comparison, so the first profile in ProfileManager order with an
			// identical URL wins; a profile without a URL property never matches.
			if (url.equals(profiles[i].getBaseProperties().getProperty(IJDBCDriverDefinitionConstants.URL_PROP_ID)))
				return profiles[i].getName();
		}
		return null;
	}

	@Override
	public boolean canFinish() {
		// Finish needs both the picker page and the development project pages to be complete.
		boolean firstPageComplete = pickerPage.isPageComplete();
		if (firstPageComplete && super.canFinish()) {
			return true;
		}
			
		return false;
	}

	@Override
	public void init(IWorkbench workbench, IStructuredSelection currentSelection) {
		super.init(workbench, currentSelection);
		// Set after super.init so this title replaces any the superclass sets.
		setWindowTitle(Messages.migrateWizardTitleBar);
	}

	public void setInitializationData(IConfigurationElement cfig,
			String propertyName, Object data) {
		contribution = cfig;
		if (data != null && data instanceof HashMap) {
			pickerPage = (RADv6ProjectPage) ((HashMap) data)
					.get(RADv6MigrationLauncher.RADV6_PICKER_PAGE);
			dbxmiFile = (File) ((HashMap) data)
					.get(RADv6MigrationLauncher.RADV6_DBXMI_FILE);

			if (dbxmiFile != null) {
				populateProjectPages();
			}
		}
	}

	@Override
	public boolean performFinish() {
		boolean ok = super.performFinish();

		if (ok) {
			// getLoader keeps one DCPLoader per file, so this reuses the loader used during
			// prefill.
			RLDBConnection conn = RADv6CUtil.getSourceConnection(dbxmiFile);
			IProject targetProject = this.getNewProject();

			// The connection info comes from the superclass, reflecting the connection chosen in
			// its pages.
			ConnectionInfo targetConnectionInfo = getConInfo();
			ModelMigration mm = new ModelMigration(conn, targetProject,
					targetConnectionInfo);
			mm.migrate();
		}

		return ok;
	}
}
