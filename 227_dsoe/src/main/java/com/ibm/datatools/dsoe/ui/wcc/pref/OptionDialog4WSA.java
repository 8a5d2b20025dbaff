/*
 * Edits the workload's statistics advisor options in a dialog through a
 * WorkloadStatisticsAdvisorPart. The properties start as the workload's parameters, and init loads
 * them into the part. Restore replaces them with the saved preference configuration, apply
 * rebuilds them from the part and sets them on the workload, and save writes them to the
 * preferences.
 */
package com.ibm.datatools.dsoe.ui.wcc.pref;

import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;

import java.util.Properties;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * This dialog is used to manage WSA configuration: restore WSA configuration,
 * apply UI changes to WSA configuration and save WSA configuration.
 * 
 * 
 */
public class OptionDialog4WSA extends OptionDialog {

	private Properties wsaProperties; // WSA parameter instance

	private WorkloadStatisticsAdvisorPart part;

	public OptionDialog4WSA(Control parent, ProjectModelWCC projectModel) {
		super(parent, projectModel);
		wsaProperties = projectModel.getWsaParameter();
	}

	public void createOptionArea(Composite parent) {
		part = new WorkloadStatisticsAdvisorPart();
		part.createContents(parent, vm, true);
		init();
		setTitle(OSCUIMessages.WSA_PAGE_TITLE);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this.getShell(), "com.ibm.datatools.dsoe.ui.wsa_options");
	}

	public void init() {
		part.load(wsaProperties);
	}

	public void restore() {
		wsaProperties = PrefConfiguration.getWSAConfiguration();
	}

	public void apply() {
		// Cleared first, so keys the part does not write this time are not kept from before.
		wsaProperties.clear();
		part.apply(wsaProperties);
		projectModel.setWsaParameter(wsaProperties);
	}

	public void save() {
		PrefConfiguration.setWSAConfiguration(wsaProperties);
	}
}
