/*
 * Supplies the LUW-specific wizards to the shared database-package framework. The find-invalid
 * wizard is built from a package selection page and a bind options page. The rebind wizard uses
 * only the options page. Both page titles come from ResourceLoader, and every call builds new page
 * objects for the given selection.
 */
package com.ibm.datatools.db2.luw.databasepackage.ui.wizard;

import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.FindInvalidPackagesWizard;
import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.IDatabasePackageWizardProvider;
import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.RebindPackagesWizard;
import com.ibm.datatools.db2.luw.databasepackage.ui.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.IStructuredSelection;

@SuppressWarnings("restriction")
public class LUWDatabasePackageWizardProvider implements IDatabasePackageWizardProvider {
  

  /**
   * Constructor
   */
  public LUWDatabasePackageWizardProvider() {
    super();
  }
  
  /**
   * The selection page comes before the options page in the argument list, and both pages share
   * the same selection.
   */
  public FindInvalidPackagesWizard getFindInvalidPackagesWizard(IStructuredSelection selection){
    return new LUWFindInvalidDatabasePackagesWizard(
        new LUWSelectPackagesAndOptionsWizardPage(ResourceLoader.LUWDatabasePackageWizardProvider_Selecte_Packages, selection),
        new LUWRebindOptionsWizardPage(ResourceLoader.LUWDatabasePackageWizardProvider_Bind_Options, selection));
  }
  
  /**
   * No package selection page here; the wizard works on the packages already in the selection.
   */
  public RebindPackagesWizard getRebindPackagesWizard(IStructuredSelection selection){
    return new LUWRebindPackagesWizard(selection, new LUWRebindOptionsWizardPage(ResourceLoader.LUWDatabasePackageWizardProvider_Bind_Options, selection));
  }

}
