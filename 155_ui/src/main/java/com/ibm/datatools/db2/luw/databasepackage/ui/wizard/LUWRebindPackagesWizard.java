/*
 * Rebind wizard for LUW packages already selected. Finishing it works like the find-invalid
 * wizard: the entered bind options go into the history, and the returned task rebinds the
 * packages.
 */
package com.ibm.datatools.db2.luw.databasepackage.ui.wizard;

import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.RebindPackagesWizard;
import com.ibm.datatools.db2.luw.databasepackage.ui.util.LUWRebindUtilities;
import com.ibm.datatools.db2.luw.databasepackage.ui.util.LUWSettingsUtilities;
import com.ibm.db.models.db2.DB2Package;

import java.util.Properties;

import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;

public class LUWRebindPackagesWizard extends RebindPackagesWizard {
  
  public LUWRebindPackagesWizard(IStructuredSelection selection, LUWRebindOptionsWizardPage rebindOptionsWizardPage) {
    super(selection, rebindOptionsWizardPage);
  }
  
  /**
   * Records the options through the same history rules as the find-invalid wizard, so both wizards
   * share one history.
   */
  @Override
  protected void saveSettings(){
    String bindOptions = rebindOptionsPage.getBindOptionsString();
    LUWSettingsUtilities.saveBindOptionsHistory(bindOptions);    
  }

  /**
   * Hands back the shared LUW rebind task; it only runs when the wizard framework runs it.
   */
  @Override
  public IRunnableWithProgress getFinishRunnable(Properties bindOptions, DB2Package[] packages) {
    return LUWRebindUtilities.runRebind(packages, bindOptions);
  }

}
