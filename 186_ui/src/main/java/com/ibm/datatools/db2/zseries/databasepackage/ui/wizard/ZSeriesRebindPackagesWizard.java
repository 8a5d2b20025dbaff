package com.ibm.datatools.db2.zseries.databasepackage.ui.wizard;

import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.RebindPackagesWizard;
import com.ibm.datatools.db2.zseries.databasepackage.ui.util.ZSeriesRebindUtilities;
import com.ibm.datatools.db2.zseries.databasepackage.ui.util.ZSeriesSettingsUtilities;
import com.ibm.db.models.db2.DB2Package;

import java.util.Properties;

import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * The z/OS version of the Rebind wizard.
 * 
 * @see com.ibm.datatools.db2.databasepackage.internal.ui.wizard.RebindPackagesWizard
 * 
 *
 */
public class ZSeriesRebindPackagesWizard extends RebindPackagesWizard
{
	public ZSeriesRebindPackagesWizard(
			IStructuredSelection category,
			ZSeriesRebindOptionsWizardPage zseriesRebindOptionsWizardPage) {
		super(category, zseriesRebindOptionsWizardPage);
	}

	/**
	 * Saves the bind options to the z/OS rebind options history.
	 */	
	protected void saveSettings() {
		// Only the options string is stored, in the z/OS history kept apart from the base wizard's
		// history.
		String bindOptions = rebindOptionsPage.getBindOptionsString();
		ZSeriesSettingsUtilities.saveRebindOptionsHistory(bindOptions);
	} // end saveSettings()
	
	
	/**
	 * Gets a runnable that performs the Finish operation.  
	 * 
	 * @param bindOptions the Properties object containing the bind options.
	 * @param packages the DB2Package[] of packages to rebind.
	 * @return an IRunnableWithProgress object.
	 * 
	 * @see com.ibm.datatools.db2.databasepackage.internal.ui.wizard.RebindPackagesWizard#getFinishRunnable(Properties, DB2Package[])
	 */
	public IRunnableWithProgress getFinishRunnable(Properties bindOptions, DB2Package[] packages) {
		// The rebind itself is handled by ZSeriesRebindUtilities; this wizard only passes on the
		// packages and options.
		return ZSeriesRebindUtilities.runRebind(packages, bindOptions);
	} // end getFinishRunnable(...)
}
