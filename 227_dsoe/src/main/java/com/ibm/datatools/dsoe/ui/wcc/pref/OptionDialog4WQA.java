/*
 * Lets the user edit the WQA properties held by the project model through a WQAPart: init loads
 * the part, restore fetches the configuration from PrefConfiguration, apply writes the widget
 * values to the project model, and save stores them in PrefConfiguration.
 */
package com.ibm.datatools.dsoe.ui.wcc.pref;

import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.impl.WQAPart;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;

import java.util.Properties;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * This dialog is used to manage WQA configuration: restore WQA configuration,
 * apply UI changes to WQA configuration, and save WQA configuration.
 * 
 * 
 */
public class OptionDialog4WQA extends OptionDialog {

	// WQA parameter instance
	private Properties wqaProperties;

	private WQAPart part;

	public OptionDialog4WQA(Control parent, ProjectModelWCC projectModel) {
		super(parent, projectModel);
		wqaProperties = projectModel.getWqaParameter();
	}

	public void createOptionArea(Composite parent) {
		part = new WQAPart();
		// The part gets its own PrefValueChangeManager rather than the dialog's vm, so its changes
		// do not reach the listener that toggles OK and Save.
		part.createContents(parent, new PrefValueChangeManager(), false, false);
		init();
		setTitle(OSCUIMessages.WQA_PAGE_TITLE);
		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(this.getShell(), "com.ibm.datatools.dsoe.ui.wqa_options");
	}

	public void init() {
		part.load(wqaProperties);
	}

	public void restore() {
		wqaProperties = PrefConfiguration.getWQAConfiguration();
	}

	public void apply() {
		// Clearing first means only the keys the part writes remain.
		wqaProperties.clear();
		part.apply(wqaProperties);
		projectModel.setWqaParameter(wqaProperties);
	}

	public void save() {
		PrefConfiguration.setWQAConfiguration(wqaProperties);
	}
}
