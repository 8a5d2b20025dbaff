package com.ibm.datatools.db2.zseries.databasepackage.ui.wizard;

import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.FindInvalidPackagesWizard;
import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.RebindOptionsWizardPage;
import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.SelectPackagesAndOptionsWizardPage;
import com.ibm.datatools.db2.zseries.databasepackage.ui.util.ZSeriesRebindUtilities;
import com.ibm.datatools.db2.zseries.databasepackage.ui.util.ZSeriesSettingsUtilities;
import com.ibm.db.models.db2.DB2Package;

import java.util.Properties;

import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * The z/OS wizard that finds the invalid or inoperative packages and rebinds those selected.
 */
public class ZSeriesFindInvalidDatabasePackagesWizard extends FindInvalidPackagesWizard {

	public ZSeriesFindInvalidDatabasePackagesWizard(SelectPackagesAndOptionsWizardPage selectPackagesPage,
			RebindOptionsWizardPage rebindOptionsPage) {
		super(selectPackagesPage, rebindOptionsPage);
	}

	/** Keeps the options used as the newest entry of the z/OS history. */
	protected void saveSettings() {
		ZSeriesSettingsUtilities.saveRebindOptionsHistory(rebindOptionsPage.getBindOptionsString());
	}

	public IRunnableWithProgress getFinishRunnable(Properties bindOptions, DB2Package[] packages) {
		return ZSeriesRebindUtilities.runRebind(packages, bindOptions);
	}
}
