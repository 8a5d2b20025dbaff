/*
 * Builds a two-column form that edits the scope, quiesce choice and quiesce timeout of a pureScale
 * stop command. The constructor reads all three values from the command into a combo, two check
 * boxes and a spinner. Listeners then write each change back through the command model helper,
 * storing only values that differ from the model. The combo's items are in the same order as
 * SCOPES, so a selection index maps straight to an enum value. enableQuiesce runs after each scope
 * or quiesce change, so the quiesce controls are enabled only while the model's scope is stopping
 * members, and each nested control only while the one above it is checked.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.stopinstance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWQuiesceMemberChoicesEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceScopeEnum;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * What stopping a clustered instance stops: the whole instance (db2stop), the instance on the
 * chosen hosts, the chosen members or the chosen cluster caching facilities. Members can be
 * quiesced first: their applications are let finish, for ever or up to a number of minutes,
 * before the member stops (db2stop MEMBER n QUIESCE [minutes]). The hosts, members or
 * facilities themselves are chosen on the nodes tab; forcing applications off is an option
 * of its own.
 */
public class LUWStopInstanceScopeOnPureScalePage extends AbstractGUIElement {

	/**
	 * These ids are set on the widgets under the SWTBot widget key, so UI tests can look up each
	 * control by id.
	 */
	public static final String SCOPE_COMBO_ID = "LUWStopInstanceScopeOnPureScalePage.scopeCombo"; //$NON-NLS-1$
	public static final String DEFER_BUTTON_ID = "LUWStopInstanceScopeOnPureScalePage.deferButton"; //$NON-NLS-1$
	public static final String TIMEOUT_BUTTON_ID = "LUWStopInstanceScopeOnPureScalePage.timeoutButton"; //$NON-NLS-1$
	public static final String TIMEOUT_SPINNER_ID = "LUWStopInstanceScopeOnPureScalePage.timeoutSpinner"; //$NON-NLS-1$

	/**
	 * The scope values are kept in the same order as the combo items: combo index i stands for
	 * SCOPES[i], so a new scope must go at the same position in both.
	 */
	static final LUWStopInstanceScopeEnum[] SCOPES = { LUWStopInstanceScopeEnum.STOP_ALL,
			LUWStopInstanceScopeEnum.STOP_INSTANCE_ON_HOST, LUWStopInstanceScopeEnum.STOP_MEMBER,
			LUWStopInstanceScopeEnum.STOP_CF };

	private final LUWStopDatabaseManagerPureScaleCommand command;
	private final Button deferButton;
	private final Button timeoutButton;
	private final Spinner timeoutSpinner;

	public LUWStopInstanceScopeOnPureScalePage(Composite parent, TabbedPropertySheetWidgetFactory factory,
			LUWStopDatabaseManagerPureScaleCommand command) {
		this.command = command;
		Form form = factory.createForm(parent);
		Composite body = form.getBody();
		body.setLayout(new GridLayout(2, false));
		Label description = factory.createLabel(body, IAManager.STOP_PURESCALE_INSTANCE_DESCRIPTION, SWT.WRAP);
		GridData descriptionData = new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1);
		descriptionData.widthHint = 500;
		description.setLayoutData(descriptionData);

		factory.createLabel(body, IAManager.STOP_INSTANCE_COMMAND_SCOPE);
		final Combo scope = new Combo(body, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
		scope.setItems(new String[] { IAManager.STOP_INSTANCE_GLOBAL_STOP, IAManager.STOP_INSTANCE_ON_HOST,
				IAManager.STOP_INSTANCE_STOP_MEMBERS, IAManager.STOP_INSTANCE_STOP_CFS });
		scope.setData("org.eclipse.swtbot.widget.key", SCOPE_COMBO_ID); //$NON-NLS-1$
		factory.adapt(scope);
		// A null or unlisted scope gives indexOf -1, which Math.max turns into the first item.
		// This changes only the display, not the model.
		scope.select(Math.max(0, Arrays.asList(SCOPES).indexOf(command.getScopeOnPureScale())));

		deferButton = factory.createButton(body, IAManager.STOP_INSTANCE_DEFER_STOP_MEMBER, SWT.CHECK);
		deferButton.setData("org.eclipse.swtbot.widget.key", DEFER_BUTTON_ID); //$NON-NLS-1$
		// Spans both columns, so the defer box sits on its own row below the scope label and
		// combo.
		deferButton.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
		timeoutButton = factory.createButton(body, IAManager.QUIESCE_ACTIONTYPE_DEFER_WITH_TIMEOUT, SWT.CHECK);
		timeoutButton.setToolTipText(IAManager.QUIESCE_ACTIONTYPE_DEFER_WITH_TIMEOUT_TOOLTIP);
		timeoutButton.setData("org.eclipse.swtbot.widget.key", TIMEOUT_BUTTON_ID); //$NON-NLS-1$
		GridData timeoutButtonData = new GridData();
		// The indent shows the timeout box as a sub-option of deferring.
		timeoutButtonData.horizontalIndent = 20;
		timeoutButton.setLayoutData(timeoutButtonData);
		timeoutSpinner = new Spinner(body, SWT.BORDER);
		// The range is 1 to 9999 minutes. Zero cannot be entered, so a timed quiesce always waits
		// at least one minute.
		timeoutSpinner.setMinimum(1);
		timeoutSpinner.setMaximum(9999);
		timeoutSpinner.setData("org.eclipse.swtbot.widget.key", TIMEOUT_SPINNER_ID); //$NON-NLS-1$
		factory.adapt(timeoutSpinner);

		LUWQuiesceMemberChoicesEnum choice = command.getQuiesceChoices();
		// Any choice other than NO_QUIESCE checks the defer box, and only QUIESCE_WITH_TIMEOUT
		// also checks the timeout box. For example, QUIESCE_WAIT_FOREVER shows defer checked and
		// timeout cleared.
		deferButton.setSelection(choice != LUWQuiesceMemberChoicesEnum.NO_QUIESCE);
		timeoutButton.setSelection(choice == LUWQuiesceMemberChoicesEnum.QUIESCE_WITH_TIMEOUT);
		// A stored timeout of 0 or less is shown as 1. The modify listener is added further down,
		// so this does not write back to the model.
		timeoutSpinner.setSelection(Math.max(1, command.getTimeoutInMinutes()));
		// Must follow the selections above, because enablement reads the check boxes.
		enableQuiesce();

		scope.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int index = scope.getSelectionIndex();
				// index is -1 when nothing is selected. The comparison avoids a model write when
				// the scope already stored is picked again.
				if (index >= 0 && SCOPES[index] != LUWStopInstanceScopeOnPureScalePage.this.command.getScopeOnPureScale()) {
					AbstractCommandModelHelper.setModelSingleFeatureValue(LUWStopInstanceScopeOnPureScalePage.this.command,
							LUWStopInstanceCommandPackage.eINSTANCE.getLUWStopDatabaseManagerPureScaleCommand_ScopeOnPureScale(),
							SCOPES[index]);
				}
				// Runs after the store because enablement reads the scope from the model, not from
				// the combo.
				enableQuiesce();
			}
		});
		// One listener serves both boxes because the quiesce choice is derived from the two
		// together, so a click on either one recomputes it.
		SelectionAdapter quiesce = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				storeQuiesceChoice();
				enableQuiesce();
			}
		};
		deferButton.addSelectionListener(quiesce);
		timeoutButton.addSelectionListener(quiesce);
		timeoutSpinner.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Writes only when the value differs: a spinner at 5 with 5 in the model leaves
				// the command untouched.
				if (timeoutSpinner.getSelection() != LUWStopInstanceScopeOnPureScalePage.this.command.getTimeoutInMinutes()) {
					AbstractCommandModelHelper.setModelSingleFeatureValue(LUWStopInstanceScopeOnPureScalePage.this.command,
							LUWStopInstanceCommandPackage.eINSTANCE.getLUWStopDatabaseManagerPureScaleCommand_TimeoutInMinutes(),
							timeoutSpinner.getSelection());
				}
			}
		});
	}

	/**
	 * Turns the two boxes into a single choice and writes it only when it changes. For a timed
	 * quiesce it also stores the spinner's minutes.
	 */
	private void storeQuiesceChoice() {
		// Example: defer checked with timeout cleared gives QUIESCE_WAIT_FOREVER, while defer
		// cleared gives NO_QUIESCE whatever the timeout box shows.
		LUWQuiesceMemberChoicesEnum choice = !deferButton.getSelection() ? LUWQuiesceMemberChoicesEnum.NO_QUIESCE
				: timeoutButton.getSelection() ? LUWQuiesceMemberChoicesEnum.QUIESCE_WITH_TIMEOUT
						: LUWQuiesceMemberChoicesEnum.QUIESCE_WAIT_FOREVER;
		if (choice != command.getQuiesceChoices()) {
			AbstractCommandModelHelper.setModelSingleFeatureValue(command,
					LUWStopInstanceCommandPackage.eINSTANCE.getLUWStopDatabaseManagerPureScaleCommand_QuiesceChoices(), choice);
		}
		// Catches a timeout never written because the spinner was not touched: with 0 in the model
		// and 1 shown, switching to a timed quiesce stores 1.
		if (choice == LUWQuiesceMemberChoicesEnum.QUIESCE_WITH_TIMEOUT && command.getTimeoutInMinutes() != timeoutSpinner.getSelection()) {
			AbstractCommandModelHelper.setModelSingleFeatureValue(command,
					LUWStopInstanceCommandPackage.eINSTANCE.getLUWStopDatabaseManagerPureScaleCommand_TimeoutInMinutes(),
					timeoutSpinner.getSelection());
		}
	}

	/** quiescing applies to stopping members only */
	private void enableQuiesce() {
		boolean members = command.getScopeOnPureScale() == LUWStopInstanceScopeEnum.STOP_MEMBER;
		deferButton.setEnabled(members);
		// Clearing defer disables the timeout box and the spinner but keeps the box's check and
		// the spinner's value, which come back when defer is checked again.
		timeoutButton.setEnabled(members && deferButton.getSelection());
		timeoutSpinner.setEnabled(members && deferButton.getSelection() && timeoutButton.getSelection());
	}
}
