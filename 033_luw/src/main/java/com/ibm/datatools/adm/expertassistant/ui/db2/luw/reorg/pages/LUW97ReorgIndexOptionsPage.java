/*
 * Builds the DB2 9.7 variant of the index reorg options panel on the shared options page, adding
 * no buttons of its own. Its only work is to keep the command's action-type feature in step with
 * the inherited radio buttons, using LUW97ReorgIndexActionType literals and the LUW97 package's
 * feature rather than the 9.1 ones. The mapping is full reorg to 0, cleanup-only with no
 * sub-option to 1, cleanup pages to 2 and cleanup all to 3; there is no convert choice.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.reorg.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexActionType;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LUW97ReorgIndexOptionsPage extends LUWReorgIndexOptionsPage {
	
	public LUW97ReorgIndexOptionsPage(Composite composite,TabbedPropertySheetWidgetFactory factory, LUWReorgIndexCommand reorgIndexCommand) {
		super (composite, factory, reorgIndexCommand);
	}

	/**
	 * Left empty because this variant has no version-specific option, so no extra button appears
	 * in the reorgOptions composite.
	 */
	@Override
	protected void createVersionSpecificReorgOptions() {
	}
	
	@Override
	protected void initialize () {
		super.initialize();
		// After the inherited initialization, the full-reorg radio is selected and literal 0 is
		// written so the panel and the model agree from the start.
		fullIndexReorgButton.setSelection(true);
		AbstractCommandModelHelper.setModelSingleFeatureValue(reorgIndexCommand, LUW97ReorgCommandPackage.eINSTANCE.getLUW97ReorgIndexCommand_ActionType(), LUW97ReorgIndexActionType.get (0));
	}
	
	@Override
	protected void handleReorgOptionsSelection(Button button) {
		// Each branch checks getSelection() because the radio being cleared also fires an event;
		// only the newly selected button should set the action type.
		if (button.equals(fullIndexReorgButton)) {
			if (fullIndexReorgButton.getSelection()) {
				AbstractCommandModelHelper.setModelSingleFeatureValue (reorgIndexCommand, LUW97ReorgCommandPackage.eINSTANCE.getLUW97ReorgIndexCommand_ActionType(), LUW97ReorgIndexActionType.get (0));
			}
		} else if (button.equals(cleanupOnlyButton)) {
			cleanupOnlyButtonSelected (cleanupOnlyButton.getSelection());
			// The sub-options follow the cleanup-only state, enabled only while it is selected.
			cleanupOnlyAllButton.setEnabled (cleanupOnlyButton.getSelection());
			cleanupOnlyPagesButton.setEnabled (cleanupOnlyButton.getSelection());
			// The literal depends on which sub-option is currently on: all gives 3, pages gives 2,
			// and neither falls back to 1.
			if (cleanupOnlyAllButton.getSelection()) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(reorgIndexCommand, LUW97ReorgCommandPackage.eINSTANCE.getLUW97ReorgIndexCommand_ActionType(), LUW97ReorgIndexActionType.get (3));
			} else if (cleanupOnlyPagesButton.getSelection()) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(reorgIndexCommand, LUW97ReorgCommandPackage.eINSTANCE.getLUW97ReorgIndexCommand_ActionType(), LUW97ReorgIndexActionType.get (2));
			} else {
				AbstractCommandModelHelper.setModelSingleFeatureValue(reorgIndexCommand, LUW97ReorgCommandPackage.eINSTANCE.getLUW97ReorgIndexCommand_ActionType(), LUW97ReorgIndexActionType.get (1));
			}
		} else if (button.equals(cleanupOnlyAllButton)) {
			if (cleanupOnlyAllButton.getSelection()) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(reorgIndexCommand, LUW97ReorgCommandPackage.eINSTANCE.getLUW97ReorgIndexCommand_ActionType(), LUW97ReorgIndexActionType.get (3));
			}
		} else if (button.equals(cleanupOnlyPagesButton)) {
			if (cleanupOnlyPagesButton.getSelection()) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(reorgIndexCommand, LUW97ReorgCommandPackage.eINSTANCE.getLUW97ReorgIndexCommand_ActionType(), LUW97ReorgIndexActionType.get (2));
			}
		}
	}
}
