/*
 * Builds the Databases form: a description, the table of the primary and standby databases, a
 * stacked holder for the standby database group, and the HADR database configuration and registry
 * variable groups. Selecting a row drives everything below the table through databaseSelected,
 * which flips the stack to the standby group or an empty composite, shows or hides the two
 * variable groups and passes them the selected database. The owning section is asked to reflow
 * after each selection, and also to update when a standby's connection profile changes.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setupmultiplehadr.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRStandbyDatabase;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The Databases tab of setting up HADR on several databases: the table of the primary and its standby databases and,
 * for the database selected in it, its settings: for a standby the database that stands by (an existing one or one
 * made from a backup of the primary), then its HADR database configuration and registry variables.
 */
public class LUWSetupMultipleHADRDatabasesPage extends AbstractGUIElement {
	/**
	 * The owning section, asked to update and reflow when this page's contents change.
	 */
	private final LUWSetupMultipleHADRDatabasesSection section;
	private final TabbedPropertySheetWidgetFactory widgetFactory;
	private final LUWSetupMultipleHADRCommand setupHADRCommand;
	private Form form;
	private LUWSetupMultipleHADRDatabasesTableWidget databasesTable;
	private Composite standbyHolder;
	private StackLayout standbyLayout;
	private Composite noStandby;
	private LUWSetupMultipleHADRStandbyDatabaseGroup standbyDatabaseGroup;
	private LUWSetupMultipleHADRDatabaseVariableGroup databaseVariableGroup;
	private LUWSetupMultipleHADRRegistryVariableGroup registryVariableGroup;

	public LUWSetupMultipleHADRDatabasesPage(LUWSetupMultipleHADRDatabasesSection section, Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory, LUWSetupMultipleHADRCommand command) {
		this.section = section;
		this.widgetFactory = widgetFactory;
		this.setupHADRCommand = command;
		fillBody(parent);
	}

	private void fillBody(Composite parent) {
		form = widgetFactory.createForm(parent);
		form.setText(IAManager.SETUP_MULTIPLE_HADR_DATABASES_TITLE);
		Composite body = form.getBody();
		// 7-pixel margins around the body's single column.
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = 7;
		gridLayout.marginWidth = 7;
		body.setLayout(gridLayout);
		widgetFactory.decorateFormHeading(form);
		widgetFactory.paintBordersFor(body);

		FormText formText = widgetFactory.createFormText(body, false);
		formText.setText(IAManager.SETUP_MULTIPLE_HADR_DATABASES_DESCRIPTION, false, false);
		GridData formTextData = new GridData(SWT.FILL, SWT.TOP, true, false);
		formTextData.widthHint = 600;
		formText.setLayoutData(formTextData);

		Composite tableHolder = widgetFactory.createComposite(body);
		// the table widget places its table and buttons by form attachments
		tableHolder.setLayout(new FormLayout());
		tableHolder.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		databasesTable = new LUWSetupMultipleHADRDatabasesTableWidget(setupHADRCommand, tableHolder, widgetFactory);
		databasesTable.invalidate();

		// the standby database group shows only while a standby is selected
		standbyHolder = widgetFactory.createComposite(body);
		// The stack shows one child at a time: the empty composite, or the standby group when a
		// standby is selected.
		standbyLayout = new StackLayout();
		standbyHolder.setLayout(standbyLayout);
		standbyHolder.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		// Shown in place of the standby group when the selection is the primary or nothing.
		noStandby = widgetFactory.createComposite(standbyHolder);
		standbyDatabaseGroup = new LUWSetupMultipleHADRStandbyDatabaseGroup(this, setupHADRCommand, widgetFactory);
		standbyDatabaseGroup.createControls(standbyHolder);
		standbyDatabaseGroup.addConnectionProfileChangedListener(() -> {
			// the standby's profile names its database: the table shows it, the tabs that rest on it follow
			databasesTable.refresh();
			section.update();
			section.reflow(true);
		});

		databaseVariableGroup = new LUWSetupMultipleHADRDatabaseVariableGroup(setupHADRCommand, widgetFactory);
		databaseVariableGroup.createControls(body);
		registryVariableGroup = new LUWSetupMultipleHADRRegistryVariableGroup(setupHADRCommand, widgetFactory);
		registryVariableGroup.createControls(body);

		// The listener is added only after every group exists, since databaseSelected uses each of
		// them; the direct call then sets the groups up for whichever row starts selected, null
		// included.
		databasesTable.addSelectionChangedListener(event -> databaseSelected(databasesTable.getSelectedDatabase()));
		databaseSelected(databasesTable.getSelectedDatabase());
	}

	private void databaseSelected(LUWSetupMultipleHADRDatabase database) {
		// instanceof is false for null and for the primary, so both show the empty composite.
		if (database instanceof LUWSetupMultipleHADRStandbyDatabase) {
			standbyDatabaseGroup.modelChanged((LUWSetupMultipleHADRStandbyDatabase) database);
			standbyLayout.topControl = standbyDatabaseGroup.getComposite();
		} else {
			standbyLayout.topControl = noStandby;
		}
		// A StackLayout shows a new top control only after layout() runs.
		standbyHolder.layout();
		boolean selected = database != null;
		// A group whose getComposite() returns null is skipped rather than shown or hidden.
		for (Control control : new Control[] { databaseVariableGroup.getComposite(), registryVariableGroup.getComposite() }) {
			if (control != null) {
				control.setVisible(selected);
			}
		}
		// With no selection the groups are only hidden; they keep the last database they were
		// given.
		if (selected) {
			databaseVariableGroup.modelChanged(database);
			registryVariableGroup.modelChanged(database);
		}
		// Lays out the whole body, children included, since the stack and the groups' visibility
		// may have changed, then has the section reflow.
		form.getBody().layout(true, true);
		section.reflow(true);
	}

	@Override
	public Control getAttachedControl() {
		// The form built in fillBody is the root of every control on this page.
		return form;
	}
}
