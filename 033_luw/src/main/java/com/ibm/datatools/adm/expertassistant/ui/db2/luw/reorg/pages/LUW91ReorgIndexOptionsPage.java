/*
 * Builds the DB2 9.1 variant of the index reorg options panel by extending the shared options page
 * with one extra CONVERT radio button. The inherited buttons, the added one and the inherited
 * reorgIndexCommand form the shared state: each radio choice is turned into an
 * LUW91ReorgIndexActionType literal and written to the command's action-type feature through
 * AbstractCommandModelHelper. The mapping is full reorg to 0, cleanup-only with no sub-option to
 * 1, cleanup pages to 2, cleanup all to 3 and convert to 4.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.reorg.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgIndexActionType;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LUW91ReorgIndexOptionsPage extends LUWReorgIndexOptionsPage {
	
	/**
	 * Radio button for the 9.1-only CONVERT choice; set only by createVersionSpecificReorgOptions
	 * and compared by identity in handleReorgOptionsSelection.
	 */
	private Button convertButton;
	
	public LUW91ReorgIndexOptionsPage (Composite composite,TabbedPropertySheetWidgetFactory factory, LUWReorgIndexCommand reorgIndexCommand) {
		super (composite, factory, reorgIndexCommand);
	}
	
	@Override
	/*
	 * Adds the DB2 version 9.1 specific option 
	 * (CONVERT) to the GUI panel 
	 */
	protected void createVersionSpecificReorgOptions() {
		// Created in the inherited reorgOptions composite with SWT.RADIO, so choosing it clears
		// the other radio siblings in that composite; the page registers itself as the selection
		// listener.
		convertButton = tabbedPropertySheetWidgetFactory.createButton(
				reorgOptions, IAManager.REORGINDEX_OPTIONS_CONVERTBUTTON,
				SWT.RADIO);
		GridDataFactory.generate(convertButton, 1, 1);
		convertButton.addSelectionListener(this);
	}
	
	@Override
	protected void initialize () {
		super.initialize();
		// Runs after the inherited initialization, then forces the full-reorg radio on and writes
		// literal 0 so the selected button and the command's action type start out matching.
		fullIndexReorgButton.setSelection(true);
		AbstractCommandModelHelper.setModelSingleFeatureValue(reorgIndexCommand, LUW91ReorgCommandPackage.eINSTANCE.getLUW91ReorgIndexCommand_ActionType(), LUW91ReorgIndexActionType.get (0));
	}
	
	@Override
	protected void handleReorgOptionsSelection(Button button) {
		// SWT sends a selection event to the radio losing its selection as well as to the one
		// gaining it, so each branch checks getSelection() and writes the model only for the newly
		// chosen button.
		if (button.equals(fullIndexReorgButton)) {
			if (fullIndexReorgButton.getSelection()) {
				AbstractCommandModelHelper.setModelSingleFeatureValue (reorgIndexCommand, LUW91ReorgCommandPackage.eINSTANCE.getLUW91ReorgIndexCommand_ActionType(), LUW91ReorgIndexActionType.get (0));
			}
		} else if (button.equals(cleanupOnlyButton)) {
			cleanupOnlyButtonSelected (cleanupOnlyButton.getSelection());
			// The two cleanup sub-options are enabled only while cleanup-only is selected and
			// disabled again when it is cleared.
			cleanupOnlyAllButton.setEnabled (cleanupOnlyButton.getSelection());
			cleanupOnlyPagesButton.setEnabled (cleanupOnlyButton.getSelection());
			// The sub-option state decides the literal: all gives 3, pages gives 2, neither gives
			// 1; this branch writes even when the event comes from cleanup-only being cleared.
			if (cleanupOnlyAllButton.getSelection()) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(reorgIndexCommand, LUW91ReorgCommandPackage.eINSTANCE.getLUW91ReorgIndexCommand_ActionType(), LUW91ReorgIndexActionType.get (3));
			} else if (cleanupOnlyPagesButton.getSelection()) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(reorgIndexCommand, LUW91ReorgCommandPackage.eINSTANCE.getLUW91ReorgIndexCommand_ActionType(), LUW91ReorgIndexActionType.get (2));
			} else {
				AbstractCommandModelHelper.setModelSingleFeatureValue(reorgIndexCommand, LUW91ReorgCommandPackage.eINSTANCE.getLUW91ReorgIndexCommand_ActionType(), LUW91ReorgIndexActionType.get (1));
			}
		} else if (button.equals(cleanupOnlyAllButton)) {
			if (cleanupOnlyAllButton.getSelection()) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(reorgIndexCommand, LUW91ReorgCommandPackage.eINSTANCE.getLUW91ReorgIndexCommand_ActionType(), LUW91ReorgIndexActionType.get (3));
			}
		} else if (button.equals(cleanupOnlyPagesButton)) {
			if (cleanupOnlyPagesButton.getSelection()) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(reorgIndexCommand, LUW91ReorgCommandPackage.eINSTANCE.getLUW91ReorgIndexCommand_ActionType(), LUW91ReorgIndexActionType.get (2));
			}
		} else if (button.equals(convertButton)) {
			if (convertButton.getSelection()) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(reorgIndexCommand, LUW91ReorgCommandPackage.eINSTANCE.getLUW91ReorgIndexCommand_ActionType(), LUW91ReorgIndexActionType.get (4));
			}
		}
	}
}
