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

/**
 * Wizard that migrates a DC project into a new data development project; a DC project page is
 * shown before the pages of the base creation wizard.
 */
public class DCMigrateWizard extends DDPCreationWizard {
	private DCProjectPage pickerPage;

	public void addPages() {
		// Add DC project page first, then the other pages.
		this.addDCPicker();
		// The picker must be added before the base pages so that it is page 0, which
		// createPageControls marks incomplete.
		super.addPages();
	}

	protected void addDCPicker() {
		this.pickerPage = new DCProjectPage("DCMigratePickerPage"); //$NON-NLS-1$
		this.addPage(pickerPage);
	}

	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		// Mark the first page incomplete, then populate the default values.
		((WizardPage) getPages()[0]).setPageComplete(false);
		populateProjectPages();
	}

	public void populateProjectPages() {
		// Called before the main page controls exist; without this guard the project name could
		// not be set.
		if (this.myMainPage == null || this.myMainPage.getControl() == null)
			return;

		RLProject project = this.pickerPage.getProject();
		RLDBConnection con = this.pickerPage.getConnection();
		// Both a project and a connection must be picked; without them no defaults are filled in.
		if (project == null || con == null)
			return;

		// Set the default project name.
		ReuseStringBuffer sb = ReuseStringBuffer.getBuffer();
		// Default name is the project and connection names joined by an underscore, e.g. "Sales"
		// and "DB2LOCAL" give "Sales_DB2LOCAL".
		sb.append(project.getName()).append('_').append(con.getName());
		this.myMainPage.setProjectName(ReuseStringBuffer.toString(sb));

		// Set the default connection and connection properties.
		String url = con.getJDBCUrl();
		String product = con.getDbProductName();
		String version = con.getDbProductVersion();
		// The product must be mapped before the version, because the version mapping takes the
		// mapped product. If either has no mapping, only the project name is defaulted.
		product = DCPMapper.mapDCVendor(product);
		version = DCPMapper.mapDCVersion(product, version);
		if (product == null || version == null)
			return;

		String connectionName = null;
		ConnectionInfo conInfo = null;
		ConnectionInfo matchConInfo = null;

		// Try to find a matching named connection.
		RDBCorePlugin rdbPlugin = RDBCorePlugin.getDefault();
		if (rdbPlugin != null) {
			DatabaseDefinition def = rdbPlugin
					.getDatabaseDefinitionRegistry().getDefinition(product, version);
			if (def != null) {
				DataToolsPlugin.getDefault().getConnectionManager()
						.getConnectionInfo(def);
				ConnectionInfo[] allConns = DataToolsPlugin.getDefault()
						.getConnectionManager().getAllNamedConnectionInfo();

				if (allConns != null && allConns.length > 0) {
					for (int i = 0; i < allConns.length; i++) {
						if (allConns[i] != null) {
							DatabaseDefinition tmpDef = allConns[i]
									.getDatabaseDefinition();
							// A named connection matches only when both product and version equal
							// those of the mapped definition.
							if (def.getProduct()
									.equals(tmpDef.getProduct())
									&& def.getVersion().equals(
											tmpDef.getVersion())) {
								// Get the first connected match. If
								// none, get the first unconnected
								// match.
								if (Utility.isInConnectedState(allConns[i])) {
									conInfo = allConns[i];
									// A connected match wins at once; otherwise the first
									// unconnected match seen is kept as a fallback.
									break;
								} else if (matchConInfo == null) {
									matchConInfo = allConns[i];
								}
							}
						}
					}
				}
			}
		}

		if (conInfo != null) {
			connectionName = conInfo.getName();
		} else if (matchConInfo != null) {
			// If the match is not connected, then try to reestablish a
			// connection.
			if (Utility.reestablishConnection(matchConInfo, false, true, false))
				connectionName = matchConInfo.getName();
		}

		// Without a JDBC URL neither the default connection nor the JDBC page properties are set.
		if (url != null) {
			if (connectionName == null) {
				// Try to find a matching existing connection by URL.
				connectionName = this.myExistingConnectionsPage
						.matchConnectionURL(url);
			}

			if (connectionName != null) {
				this.myExistingConnectionsPage
						.setDefaultConnection(connectionName);
			}

			// The JDBC page gets properties even when no connection name was found, so the name
			// may be null.
			ConnectionWizardProperties cwp = new ConnectionWizardProperties();
			cwp.setConnectionName(connectionName);
			cwp.setProduct(product);
			cwp.setVersion(version);
			cwp.setDatabaseName(con.getRdbDb().getName());
			cwp.setURL(url);
			cwp.setUserID(con.getUserid());
			cwp.setDriverClassName(con.getDriver());

			this.myJdbcPage.setConnectionProperties(cwp);
		}
	}

	public boolean canFinish() {
		// Finishing needs the picker page complete as well as every base wizard page.
		if (pickerPage.isPageComplete() && super.canFinish())
			return true;

		return false;
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		super.init(workbench, selection);
		this.setWindowTitle(Messages.migrateWizardTitleBar);
	}

	/**
	 * Performs any actions appropriate in response to the user having pressed
	 * the Finish button, or refuse if finishing now is not permitted.
	 * 
	 * @return <code>true</code> to indicate the finish request was accepted,
	 *         and <code>false</code> to indicate that the finish request was
	 *         refused
	 */
	public boolean performFinish() {
		// save the current settings in the selected DC project page.
		pickerPage.saveSettings();

		// Create the new project.
		boolean result = super.performFinish();

		// The model is migrated only when the base wizard created the project; a refused finish
		// returns false with no migration.
		if (result) {
			// Migrate the model into the new project.
			RLDBConnection con = pickerPage.getConnection();
			IProject newProject = getNewProject();

			File dcFolder = pickerPage.getProjectLocation();
			ConnectionInfo conInfo = getConInfo();
			ModelMigration migrate = new ModelMigration(dcFolder, con,
					newProject, conInfo);
			migrate.migrate();
		}

		return result;
	}
}
