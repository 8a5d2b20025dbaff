/*
 * Builds a form page that writes each choice straight into the shared HPUTAInput. Two radio
 * buttons choose unload or migration. The output group edits the directory and the file format,
 * and the migration group chains connection, schema and table combos. Selecting a connection
 * stores the profile and refills the schemas. Selecting a schema stores its name and refills the
 * tables, both read from the connected database's shared model. When the operation changes, the
 * listener stores the new type on the input before calling enableMigration, which reads that type
 * back to enable or disable every control in the migration group.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hputable.pages;

import com.ibm.datatools.adm.db2.luw.ui.Activator;
import com.ibm.datatools.adm.db2.luw.ui.internal.hputable.HPUTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The target of the high performance unload: files (their directory on the database's host and
 * format), or a table of another DB2 database the rows migrate into (its connection, schema and
 * table, and the directory the unloaded data passes through).
 */
public class DB2LuwHPUTableTargetPage extends AbstractGUIElement {

	/** The output formats of the unload. */
	private static final String[] FORMATS = { "DEL", "ASC", "IXF", "DSNTIAUL" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/**
	 * Shared with the rest of the task assistant, so every listener below edits the same state;
	 * the cast fails with ClassCastException if the page is opened on any other input type.
	 */
	private final HPUTAInput input;
	private Combo profileCombo;
	private Combo schemaCombo;
	private Combo tableCombo;
	/**
	 * Kept as a field because enableMigration walks its children to toggle them all at once.
	 */
	private Group migrationGroup;

	public DB2LuwHPUTableTargetPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl,
			SQLObject p_sel, TaskAssistantInput taInput) {
		input = (HPUTAInput) taInput;
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
		final Form form = toolkit.createForm(p_composite);
		// The toolkit is created per page, so it is disposed together with the form that owns it.
		form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		form.setText(IAManager.DB_HPU_TARGET_TITLE);
		toolkit.decorateFormHeading(form);
		Composite body = form.getBody();
		body.setLayout(new GridLayout(1, false));
		toolkit.createLabel(body, IAManager.DB_HPU_TARGET_INTRODUCTION, SWT.WRAP).setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		final Button unload = toolkit.createButton(body, IAManager.DB_HPU_TARGET_UNLOAD, SWT.RADIO);
		final Button migrate = toolkit.createButton(body, IAManager.DB_HPU_TARGET_MIGRATE, SWT.RADIO);
		unload.setSelection(input.getOperationType() == HPUTAInput.operationType.UNLOAD);
		// Migration is selected for any operation type other than UNLOAD, so exactly one radio
		// starts checked.
		migrate.setSelection(!unload.getSelection());

		Group output = new Group(body, SWT.NONE);
		output.setText(IAManager.DB_HPU_TARGET_GRPHEADER_OUTPUT_FILE);
		output.setLayout(new GridLayout(3, false));
		output.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		toolkit.createLabel(output, IAManager.DB_HPU_TARGET_LABEL_OUTPUT_FILE);
		final Text directory = toolkit.createText(output, input.getOutputDir(), SWT.BORDER);
		directory.setToolTipText(IAManager.DB_HPU_SPECIFY_TARGET_DIR_TOOLTIP);
		directory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		final ControlDecoration directoryDecoration = new ControlDecoration(directory, SWT.LEFT | SWT.TOP);
		directoryDecoration.setImage(FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_ERROR).getImage());
		directoryDecoration.setDescriptionText(IAManager.DB2_HPU_SPECIFY_VALID_SERVER_DIR_TOOLTIP);
		// Starts hidden, so a stored directory that is invalid is not flagged until the field is
		// edited.
		directoryDecoration.hide();
		directory.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// The path is trimmed before it is stored and checked; for example "  /tmp " is
				// kept as "/tmp".
				String path = directory.getText().trim();
				input.setOutputDir(path);
				input.setOutPutPathValid(input.isValidPath(path));
				// Run follows the path's check, which comes after the directory's own update
				input.updated();
				if (input.isOutPutPathValid()) {
					directoryDecoration.hide();
				} else {
					directoryDecoration.show();
					// Shows the hover text at once, so the user sees why the path was rejected
					// without pointing at the marker.
					directoryDecoration.showHoverText(directoryDecoration.getDescriptionText());
				}
			}
		});
		Button browse = toolkit.createButton(output, IAManager.DB_HPU_TARGET_BUTTON_BROWSE, SWT.PUSH);
		browse.setToolTipText(IAManager.DB_HPU_BROWSE_TOOLTIP);
		browse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				try {
					// The dialog browses through the input's connection profile; null means the
					// user cancelled, and the field is left as it was.
					String path = new DirectoryDialog(form.getShell(), input.getCp()).open();
					if (path != null) {
						// Setting the text fires the modify listener above, so a browsed path is
						// stored and validated like a typed one.
						directory.setText(path);
					}
				} catch (Exception ex) {
					Activator.log(ex);
				}
			}
		});
		toolkit.createLabel(output, IAManager.DB_HPU_TARGET_LABEL_FILE_FORMAT);
		final Combo format = new Combo(output, SWT.DROP_DOWN | SWT.READ_ONLY);
		format.setItems(FORMATS);
		// Falls back to the first format, DEL, when the input has none yet.
		format.setText(input.getOutputFileFormat() == null ? FORMATS[0] : input.getOutputFileFormat());
		// Written back at once, so the input holds a format even if the user never opens the
		// combo.
		input.setOutputFileFormat(format.getText());
		format.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				input.setOutputFileFormat(format.getText());
			}
		});
		toolkit.adapt(output);

		migrationGroup = new Group(body, SWT.NONE);
		migrationGroup.setText(IAManager.DB_HPU_TARGET_MIGRATION_GROUP);
		migrationGroup.setLayout(new GridLayout(2, false));
		migrationGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		toolkit.createLabel(migrationGroup, IAManager.DB_HPU_TARGET_CONNECTION);
		profileCombo = combo(migrationGroup, IAManager.DB_HPU_SELECT_CONNECTION_TOOLTIP);
		List<String> profiles = new ArrayList<String>();
		for (IConnectionProfile profile : ProfileManager.getInstance().getProfiles()) {
			// Only profiles whose vendor property is exactly "DB2 UDB" are offered as migration
			// targets.
			if ("DB2 UDB".equals(profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.vendor"))) { //$NON-NLS-1$ //$NON-NLS-2$
				profiles.add(profile.getName());
			}
		}
		profileCombo.setItems(profiles.toArray(new String[profiles.size()]));
		toolkit.createLabel(migrationGroup, IAManager.DB_HPU_TARGET_SCHEMA);
		schemaCombo = combo(migrationGroup, IAManager.DB_HPU_SELECT_SCHEMA_TOOLTIP);
		toolkit.createLabel(migrationGroup, IAManager.DB_HPU_TARGET_TABLE);
		tableCombo = combo(migrationGroup, IAManager.DB_HPU_SELECT_TABLE_TOOLTIP);
		profileCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				input.setConnProfile(ProfileManager.getInstance().getProfileByName(profileCombo.getText()));
				// fillSchemas also empties the table list, because the old tables belong to the
				// previous connection.
				fillSchemas();
			}
		});
		schemaCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				input.setTargetSchemaName(schemaCombo.getText());
				fillTables();
			}
		});
		tableCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The target table name on the input changes only here, when a table is picked.
				input.setTargetTableName(tableCombo.getText());
			}
		});
		toolkit.adapt(migrationGroup);

		SelectionAdapter operation = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// SWT also sends a selection event to the radio losing its selection; this guard
				// makes only the newly checked button act, so the update runs once per switch.
				if (((Button) e.widget).getSelection()) {
					input.setOperationType(migrate.getSelection() ? HPUTAInput.operationType.MIGRATION : HPUTAInput.operationType.UNLOAD);
					enableMigration();
				}
			}
		};
		unload.addSelectionListener(operation);
		migrate.addSelectionListener(operation);
		// Sets the migration controls' initial enabled state from the operation type the input
		// already had.
		enableMigration();
	}

	private static Combo combo(Composite parent, String tooltip) {
		Combo combo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		combo.setToolTipText(tooltip);
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return combo;
	}

	private void enableMigration() {
		// Any type other than MIGRATION, including null, disables the whole migration group.
		boolean migration = input.getOperationType() == HPUTAInput.operationType.MIGRATION;
		for (Control control : migrationGroup.getChildren()) {
			control.setEnabled(migration);
		}
	}

	/** The schemas of the target database (connected). */
	private void fillSchemas() {
		List<String> names = new ArrayList<String>();
		Database database = targetDatabase();
		// With no profile or no connection info the schema list ends up empty rather than failing.
		if (database != null) {
			for (Object schema : database.getSchemas()) {
				names.add(((Schema) schema).getName());
			}
		}
		schemaCombo.setItems(names.toArray(new String[names.size()]));
		tableCombo.setItems(new String[0]);
	}

	/** The tables of the target schema. */
	private void fillTables() {
		List<String> names = new ArrayList<String>();
		Database database = targetDatabase();
		if (database != null) {
			for (Object schema : database.getSchemas()) {
				// The schema is matched by exact, case-sensitive name against the text the schema
				// combo currently shows.
				if (((Schema) schema).getName().equals(schemaCombo.getText())) {
					for (Object table : ((Schema) schema).getTables()) {
						names.add(((Table) table).getName());
					}
				}
			}
		}
		tableCombo.setItems(names.toArray(new String[names.size()]));
	}

	private Database targetDatabase() {
		IConnectionProfile profile = input.getConnProfile();
		// Each step is guarded: no profile or no connection info yields null, which both fill
		// methods treat as an empty database.
		ConnectionInfo info = profile == null ? null : com.ibm.dbtools.common.ConnectionService.getConnectionInfo(profile.getName());
		return info == null ? null : info.getSharedDatabase();
	}
}
