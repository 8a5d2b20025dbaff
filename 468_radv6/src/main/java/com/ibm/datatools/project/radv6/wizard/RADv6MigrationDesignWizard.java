package com.ibm.datatools.project.radv6.wizard;

import com.ibm.datatools.project.internal.ui.wizard.NewDataDesignProjectWizard;
import com.ibm.datatools.project.migration.dc.DCPMapper;
import com.ibm.datatools.project.migration.modelmigration.ModelMigration;
import com.ibm.datatools.project.radv6.util.RADv6CUtil;
import com.ibm.etools.rlogic.RLDBConnection;

import java.io.File;
import java.util.HashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;

/**
 * Wizard for RADv6 project migration into a Database Design Project
 * 
 */
public class RADv6MigrationDesignWizard 
  extends NewDataDesignProjectWizard
  implements IExecutableExtension 
{
  protected RADv6ProjectPage pickerPage;
	protected IConfigurationElement contribution = null;
  protected File dbxmiFile;
  
  /**
   * @see org.eclipse.jface.wizard.IWizard#createPageControls(Composite)
   */
  @Override
  public void createPageControls(Composite pageContainer) {
    super.createPageControls(pageContainer);
    // The first page starts incomplete, so Finish stays disabled until the page marks itself
    // complete.
    WizardPage page = (WizardPage) getPages()[0];
    page.setPageComplete(false);
  }
  
	/**
	 * Receives the picker page and dbxmi file that the launcher passes in a HashMap under its two
	 * keys; any other data leaves both fields unset.
	 */
	public void setInitializationData(IConfigurationElement cfig, String propertyName, Object data) {
		contribution = cfig;
		if (data != null && data instanceof HashMap) {
			this.pickerPage = (RADv6ProjectPage) ((HashMap)data).get(RADv6MigrationLauncher.RADV6_PICKER_PAGE);
			this.dbxmiFile = (File) ((HashMap)data).get(RADv6MigrationLauncher.RADV6_DBXMI_FILE);
		}
	}
	
	/**
	 * Intended to find the most likely ConnectionInfo for this RL Connection.
	 * The matching database definition is looked up, but no connection is
	 * selected yet, so this currently always returns null.
	 * 
	 * @param source The RADv6 source connection
	 * @return The target connection info, currently always null
	 */
	protected ConnectionInfo getTargetConnection(RLDBConnection source) {
		ConnectionInfo coninfo = null;
		String vendor = null;
		String version = null;
		// Vendor and version are converted to registry names; if either cannot be mapped, null is
		// returned.
		vendor = source.getDbProductName();
		version = source.getDbProductVersion();
		
		vendor = DCPMapper.mapDCVendor(vendor);
		version = DCPMapper.mapDCVersion(vendor, version);
		if (vendor == null || version == null) {
			return null;
		}

		DatabaseDefinitionRegistry ddreg = null;
		RDBCorePlugin rdbcplugin = RDBCorePlugin.getDefault();
		if (rdbcplugin != null) {
			ddreg = rdbcplugin.getDatabaseDefinitionRegistry();
			// The looked-up definition is discarded, so coninfo stays null.
			ddreg.getDefinition(vendor, version);	
		}
		
		return coninfo;
	}

  
  /**
   * @see org.eclipse.jface.wizard.IWizard#performFinish()
   */
  @Override
  public boolean performFinish() {

	  // save control data in case finish fails.
	  if (pickerPage != null) {
		  // Saved before the superclass finish so the picker choices are kept even if creating the
		  // project fails.
		  pickerPage.saveSettings();
	  }

	  boolean ok = super.performFinish();
	  
  	if (ok && dbxmiFile != null) {			
		// Migration runs only after the project has been created, since it needs the new project
		// as its target.
		RLDBConnection conn = RADv6CUtil.getSourceConnection(dbxmiFile);
		if (conn != null) {
		IProject targetProject = this.getNewProject();
  	// This is always null here, so migration runs without a target connection.
  	ConnectionInfo targetConnectionInfo = getTargetConnection(conn);
		ModelMigration mm = new ModelMigration(conn, targetProject, targetConnectionInfo);
		mm.migrate("Design project");
		}
	  }

  	return ok;
	}
  
}
