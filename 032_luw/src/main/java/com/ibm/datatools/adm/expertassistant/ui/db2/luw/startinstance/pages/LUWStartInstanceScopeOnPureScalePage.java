/*
 * Maps a read-only combo of four labels onto the command's scope feature through SCOPES, whose
 * order must match the labels passed to setItems. The combo starts at the command's current scope,
 * and a new choice is written to the model only when it differs from the current value.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.startinstance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceScopeEnum;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * What starting a clustered instance starts: the whole instance (db2start), the instance on the
 * chosen hosts, the chosen members or the chosen cluster caching facilities. The hosts, members
 * or facilities themselves are chosen on the nodes tab.
 */
public class LUWStartInstanceScopeOnPureScalePage extends AbstractGUIElement {

	/**
	 * Stored under the SWTBot widget key so the combo can be found by this id.
	 */
	public static final String SCOPE_COMBO_ID = "LUWStartInstanceScopeOnPureScalePage.scopeCombo"; //$NON-NLS-1$

	/** the scopes in the order of the combo */
	static final LUWStartInstanceScopeEnum[] SCOPES = { LUWStartInstanceScopeEnum.START_ALL,
			LUWStartInstanceScopeEnum.START_INSTANCE_ON_HOST, LUWStartInstanceScopeEnum.START_MEMBER,
			LUWStartInstanceScopeEnum.START_CF };

	private final LUWStartDatabaseManagerPureScaleCommand command;

	public LUWStartInstanceScopeOnPureScalePage(Composite parent, TabbedPropertySheetWidgetFactory factory,
			LUWStartDatabaseManagerPureScaleCommand command) {
		this.command = command;
		Form form = factory.createForm(parent);
		form.getBody().setLayout(new GridLayout(2, false));
		Label description = factory.createLabel(form.getBody(), IAManager.START_PURESCALE_INSTANCE_DESCRIPTION, SWT.WRAP);
		GridData descriptionData = new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1);
		descriptionData.widthHint = 500;
		description.setLayoutData(descriptionData);
		factory.createLabel(form.getBody(), IAManager.START_INSTANCE_COMMAND_SCOPE);
		// Read-only, so a selection index always falls within SCOPES.
		final Combo scope = new Combo(form.getBody(), SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
		scope.setItems(new String[] { IAManager.START_INSTANCE_GLOBAL_START, IAManager.START_INSTANCE_ON_HOST,
				IAManager.START_INSTANCE_START_MEMBERS, IAManager.START_INSTANCE_START_CFS });
		scope.setToolTipText(IAManager.START_INSTANCE_DROP_DOWN_TOOL_TIP);
		scope.setData("org.eclipse.swtbot.widget.key", SCOPE_COMBO_ID); //$NON-NLS-1$
		factory.adapt(scope);
		// A scope not found in SCOPES, null included, gives -1, which Math.max turns into 0. The
		// combo then shows the global start, while the model is left unchanged.
		scope.select(Math.max(0, java.util.Arrays.asList(SCOPES).indexOf(command.getScopeOnPureScale())));
		scope.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int index = scope.getSelectionIndex();
				// The field is read through the outer this because the constructor parameter
				// shares its name. The comparison skips writing a scope that is already set, and
				// index >= 0 covers the case of no selection.
				if (index >= 0 && SCOPES[index] != LUWStartInstanceScopeOnPureScalePage.this.command.getScopeOnPureScale()) {
					AbstractCommandModelHelper.setModelSingleFeatureValue(LUWStartInstanceScopeOnPureScalePage.this.command,
							LUWStartInstanceCommandPackage.eINSTANCE.getLUWStartDatabaseManagerPureScaleCommand_ScopeOnPureScale(),
							SCOPES[index]);
				}
			}
		});
	}
}
