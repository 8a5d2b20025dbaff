/*
 * Shows the roll forward's final state as two radio buttons under a details text and writes the
 * choice into the command's complete roll forward feature. Only the complete button has a
 * listener: both radios share one composite, so SWT also sends it a selection event when it is
 * cleared by choosing pending, and the feature follows either choice.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.rollforward.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandPackage;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The final state of the roll forward: the database (or table spaces) completes the roll forward
 * and returns to the active state (AND COMPLETE), or stays roll forward pending so that more logs
 * can be applied later.
 */
public class LUWRollForwardFinalStatePage extends ExpertAssistantPage {

	public LUWRollForwardFinalStatePage(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory,
			final LUWRollForwardCommand command) {
		super(parent, widgetFactory, IAManager.ROLL_FORWARD_FINAL_STATE_TITLE);
		FormText details = createFormText(outerMostComposite, IAManager.ROLL_FORWARD_FINAL_STATE_DETAILS);
		attachControlBelowPreviousControl(details, null, AttachmentType.CONTAINER, AttachmentType.CONTAINER);
		final Button complete = createRadioButtonBelowPreviousControl(outerMostComposite, IAManager.ROLL_FORWARD_FINAL_STATE_COMPLETE, details);
		Button pending = createRadioButtonBelowPreviousControl(outerMostComposite, IAManager.ROLL_FORWARD_FINAL_STATE_PENDING, complete);
		// With no command, neither radio starts selected and nothing is ever written.
		if (command != null) {
			complete.setSelection(command.isCompleteRollForward());
			// Exactly one radio starts selected, mirroring the flag; false selects pending.
			pending.setSelection(!command.isCompleteRollForward());
			complete.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// The selection is read when the event fires, so it is true when complete was
					// chosen and false when pending took its place.
					AbstractCommandModelHelper.setModelSingleFeatureValue(command,
							LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_CompleteRollForward(), complete.getSelection());
				}
			});
		}
	}
}
