/*
 * Find-invalid-packages wizard for LUW. On finish it records the entered bind options in the
 * dialog-settings history. It then returns the LUW rebind task for the chosen packages and
 * options.
 */
package com.ibm.datatools.db2.luw.databasepackage.ui.wizard;

import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.FindInvalidPackagesWizard;
import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.RebindOptionsWizardPage;
import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.SelectPackagesAndOptionsWizardPage;
import com.ibm.datatools.db2.luw.databasepackage.ui.util.LUWRebindUtilities;
import com.ibm.datatools.db2.luw.databasepackage.ui.util.LUWSettingsUtilities;
import com.ibm.db.models.db2.DB2Package;

import java.util.Properties;

import org.eclipse.jface.operation.IRunnableWithProgress;

public class LUWFindInvalidDatabasePackagesWizard extends FindInvalidPackagesWizard {

  public LUWFindInvalidDatabasePackagesWizard(SelectPackagesAndOptionsWizardPage selectPackagesPage, RebindOptionsWizardPage rebindOptionsPage) {
    super(selectPackagesPage, rebindOptionsPage);
  }

  /**
   * The options string becomes the newest history entry. If the same options were already stored,
   * ignoring case, that entry moves to the end instead of being added twice.
   */
  protected void saveSettings(){
    String bindOptions = rebindOptionsPage.getBindOptionsString();
    LUWSettingsUtilities.saveBindOptionsHistory(bindOptions);
  }

  /**
   * Returns the runnable without running it; the framework runs it with a progress monitor.
   */
  @Override
  public IRunnableWithProgress getFinishRunnable(Properties bindOptions, DB2Package[] packages) {
    return LUWRebindUtilities.runRebind(packages, bindOptions);
  }

}
