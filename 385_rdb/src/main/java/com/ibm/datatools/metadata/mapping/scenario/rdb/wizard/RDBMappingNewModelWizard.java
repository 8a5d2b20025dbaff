/*
 * Gives the inherited new-editor wizard a fixed scenario identifier string for the RDB mapping
 * scenario.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.wizard;

import com.ibm.datatools.metadata.mapping.ui.wizards.MSLNewEditorWizard;

public class RDBMappingNewModelWizard extends MSLNewEditorWizard {
	public String getScenarioID() {
		return "com.ibm.datatools.metadata.mapping.scenario.rdb";
	}
}
