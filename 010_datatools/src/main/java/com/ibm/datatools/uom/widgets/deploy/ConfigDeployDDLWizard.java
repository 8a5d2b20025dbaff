package com.ibm.datatools.uom.widgets.deploy;

import com.ibm.datatools.adm.common.ui.sections.ConnectionInformationSection;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.db2.luw.DB2ChangePlanOptions;
import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.wizard.Wizard;

/**
 * The advanced options of a change plan's deployment (maintenance commands, undo, data preservation,
 * backup): the page edits a copy of the plan's options, which goes back to the plan on Finish.
 */
public class ConfigDeployDDLWizard extends Wizard {

	private final ChangePlan changePlan;
	private final boolean undoDDL;
	private final ConnectionInformationSection.ConnectionDetails connectionDetails;
	private final IConnectionProfile connProfile;
	private ConfigDeployDDLWizardPage page;

	public ConfigDeployDDLWizard(ChangePlan changePlan, boolean undoDDL,
			ConnectionInformationSection.ConnectionDetails connectionDetails, IConnectionProfile connProfile) {
		this.changePlan = changePlan;
		this.undoDDL = undoDDL;
		this.connectionDetails = connectionDetails;
		this.connProfile = connProfile;
		setWindowTitle(IAManager.ConfigDeployDDLWizard_Window_Title);
	}

	public void addPages() {
		page = new ConfigDeployDDLWizardPage(IAManager.ConfigDeployDDLWizard_Page_Title, changePlan);
		addPage(page);
	}

	/** Copies the options chosen on the page to the plan (whose DDL is then generated anew). */
	public boolean performFinish() {
		DB2ChangePlanOptions chosen = page.getChangePlanOptions();
		if (chosen == null || !(changePlan instanceof LUWChangePlan))
			return true;
		DB2ChangePlanOptions options = (DB2ChangePlanOptions) ((LUWChangePlan) changePlan).getOptions();
		options.setEnableReorg(chosen.isEnableReorg());
		options.setEnableRebind(chosen.isEnableRebind());
		options.setEnableRunstats(chosen.isEnableRunstats());
		options.setEnableFlushPackageCache(chosen.isEnableFlushPackageCache());
		options.setAlterOptions(chosen.getAlterOptions());
		options.setEnableUNDO(chosen.isEnableUNDO());
		options.setEnableDataPreservation(chosen.isEnableDataPreservation());
		options.setDataPreservationPath(chosen.getDataPreservationPath());
		options.setEnableAutoBackUp(chosen.isEnableAutoBackUp());
		return true;
	}
}
