/*
 * Builds the roll forward scope form: inside one group, a database radio, a table space radio with
 * a table space picker under it, and an online check box. The radios write the command's target
 * object, the picker adds or removes table spaces in the command's table space list, and the check
 * box writes its online flag. The picker and the check box are enabled only while the table space
 * radio is selected. The command is read without a null check, so it must not be null.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.rollforward.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardTargetObjectEnum;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.tablespaces.LUWTableSpaceSelectionWidget;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * What a roll forward applies the logs to: the entire database, or chosen table spaces (of the
 * database's table spaces, temporary ones left out), which can be rolled forward while the
 * database stays online.
 */
public class LUWRollForwardScopePage extends AbstractGUIElement {

	/**
	 * Values stored under the swtbot widget key of each button; they are public so code that finds
	 * the buttons by key can share them.
	 */
	public static final String DATABASE_BUTTON_ID = "LUWRollForwardScopePage.databaseButton"; //$NON-NLS-1$
	public static final String TABLESPACES_BUTTON_ID = "LUWRollForwardScopePage.tableSpacesButton"; //$NON-NLS-1$
	public static final String ONLINE_BUTTON_ID = "LUWRollForwardScopePage.onlineButton"; //$NON-NLS-1$

	private final LUWRollForwardCommand command;
	private Button databaseButton;
	private Button tableSpacesButton;
	private Button onlineButton;
	private LUWTableSpaceSelectionWidget tableSpaceSelection;

	public LUWRollForwardScopePage(Composite parent, TabbedPropertySheetWidgetFactory factory, LUWRollForwardCommand command) {
		this.command = command;
		// Called after the command is stored, because the initial selection and every listener
		// read it.
		fillBody(parent, factory);
	}

	private void fillBody(Composite parent, TabbedPropertySheetWidgetFactory factory) {
		Form form = factory.createForm(parent);
		form.setText(IAManager.ROLL_FORWARD_SCOPE_HEADING);
		factory.decorateFormHeading(form);
		Composite body = form.getBody();
		// One column: the details label, then the scope group, stacked top to bottom.
		body.setLayout(new GridLayout(1, false));
		Label details = factory.createLabel(body, IAManager.ROLL_FORWARD_SCOPE_DETAILS, SWT.WRAP);
		GridData detailsData = new GridData(SWT.FILL, SWT.TOP, true, false);
		// A width hint of 500 gives the wrapping label a preferred width, so it wraps instead of
		// stretching the form to the length of its whole text.
		detailsData.widthHint = 500;
		details.setLayoutData(detailsData);

		Group scopeGroup = factory.createGroup(body, IAManager.ROLL_FORWARD_SCOPE_GROUP);
		scopeGroup.setLayout(new GridLayout(1, false));
		scopeGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		databaseButton = factory.createButton(scopeGroup, IAManager.ROLL_FORWARD_SCOPE_DATABASE, SWT.RADIO);
		databaseButton.setData("org.eclipse.swtbot.widget.key", DATABASE_BUTTON_ID); //$NON-NLS-1$
		tableSpacesButton = factory.createButton(scopeGroup, IAManager.ROLL_FORWARD_SCOPE_TABLESPACES, SWT.RADIO);
		tableSpacesButton.setData("org.eclipse.swtbot.widget.key", TABLESPACES_BUTTON_ID); //$NON-NLS-1$

		// The picker starts from the command's current table spaces, and its overrides send each
		// add or remove straight into the command's list.
		tableSpaceSelection = new LUWTableSpaceSelectionWidget(scopeGroup, factory, IAManager.ROLL_FORWARD_SCOPE_TABLESPACES_DETAILS,
				command, command.getRollForwardTableSpaces().toArray(new LUWTableSpace[0]), false) {
			protected void addTableSpace(LUWTableSpace tableSpace) {
				AbstractCommandModelHelper.addModelMultiplicityFeatureValue(command,
						LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_RollForwardTableSpaces(), tableSpace);
			}

			protected void removeTableSpace(LUWTableSpace tableSpace) {
				AbstractCommandModelHelper.removeModelMultiplicityFeatureValue(command,
						LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_RollForwardTableSpaces(), tableSpace);
			}
		};
		GridData selectionData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Indented 15 pixels, like the online check box, to set both under the table space choice.
		selectionData.horizontalIndent = 15;
		tableSpaceSelection.getContainerGroup().setLayoutData(selectionData);

		onlineButton = factory.createButton(scopeGroup, IAManager.ROLL_FORWARD_SCOPE_ONLINE, SWT.CHECK);
		onlineButton.setToolTipText(IAManager.ROLL_FORWARD_SCOPE_ONLINE_TOOLTIP);
		onlineButton.setData("org.eclipse.swtbot.widget.key", ONLINE_BUTTON_ID); //$NON-NLS-1$
		GridData onlineData = new GridData();
		onlineData.horizontalIndent = 15;
		onlineButton.setLayoutData(onlineData);

		// Any target other than TABLESPACE, null included, selects the database radio.
		boolean tableSpaces = command.getRollForwardTargetObject() == LUWRollForwardTargetObjectEnum.TABLESPACE;
		databaseButton.setSelection(!tableSpaces);
		tableSpacesButton.setSelection(tableSpaces);
		onlineButton.setSelection(command.isOnline());
		// The initial enabling follows the model before any listener is attached, so it writes
		// nothing back.
		enableTableSpaces(tableSpaces);

		SelectionAdapter scope = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// SWT also fires this on the radio being cleared; returning then means the target
				// is written once per change. For example, choosing table spaces while database is
				// selected fires on both, and only the table space event sets TABLESPACE.
				if (!((Button) e.widget).getSelection()) {
					return;
				}
				boolean toTableSpaces = e.widget == tableSpacesButton;
				AbstractCommandModelHelper.setModelSingleFeatureValue(command,
						LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_RollForwardTargetObject(),
						toTableSpaces ? LUWRollForwardTargetObjectEnum.TABLESPACE : LUWRollForwardTargetObjectEnum.DATABASE);
				enableTableSpaces(toTableSpaces);
			}
		};
		databaseButton.addSelectionListener(scope);
		tableSpacesButton.addSelectionListener(scope);
		onlineButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(command,
						LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_Online(), onlineButton.getSelection());
			}
		});
	}

	private void enableTableSpaces(boolean enable) {
		tableSpaceSelection.setEnabled(enable);
		// Disabling also hides the picker's error decoration, so its errors show only while table
		// spaces are the target.
		tableSpaceSelection.handleErrorDecoration(enable ? LUWTableSpaceSelectionWidget.ErrorDecoratorState.AUTOMATIC
				: LUWTableSpaceSelectionWidget.ErrorDecoratorState.HIDE);
		// Online is disabled for the database target, but its flag in the command is left as it
		// was.
		onlineButton.setEnabled(enable);
	}
}
