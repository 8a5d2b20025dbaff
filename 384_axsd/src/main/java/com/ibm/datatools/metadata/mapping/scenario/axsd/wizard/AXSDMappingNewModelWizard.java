package com.ibm.datatools.metadata.mapping.scenario.axsd.wizard;

import com.ibm.datatools.metadata.mapping.ui.wizards.MSLNewEditorWizard;

/**
 * Wizard for creating a new AXSD mapping model
 */
public class AXSDMappingNewModelWizard extends MSLNewEditorWizard {

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.ui.wizards.MSLNewEditorWizard#getScenarioID()
	 */
	@Override
	public String getScenarioID() {
		// This ID must match the AXSD scenario's plug-in ID; the NON-NLS marker keeps it out of
		// translation.
		return "com.ibm.datatools.metadata.mapping.scenario.axsd"; //$NON-NLS-1$
	}

}
