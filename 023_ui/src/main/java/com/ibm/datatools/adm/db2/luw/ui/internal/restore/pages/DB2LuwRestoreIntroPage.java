/*
 * Builds the first restore page inside an Eclipse form: a label naming what is restored, then a
 * group of radio buttons, one per restore type, whose selection writes the 1-based type number
 * into the shared RestoreTAInput. When the new-database type has a button, two text fields for the
 * new database's name and location follow it. Their edits go straight into the input, and
 * enableNewDatabase turns them on only while that type is chosen. update passes only databases on
 * to the base class, always read-only.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.restore.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.RestoreTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties.RestoreTypes;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.osgi.util.NLS;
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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The first page of the restore task: what is restored (the database, or the table space it was
 * opened on) and where: into the existing database, into a new database (its name and location),
 * or only the recovery history file.
 */
public class DB2LuwRestoreIntroPage extends AbstractGUIElement {

	/** The containment of the catalog objects: the database of a table space. */
	public static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();

	/**
	 * The restore input this page reads its starting values from and writes every choice into; a
	 * TaskAssistantInput of any other class makes the constructor throw ClassCastException.
	 */
	private final RestoreTAInput input;
	private Button[] typeButtons;
	/**
	 * Both text fields stay null unless the new-database type gets a button, which
	 * enableNewDatabase checks before touching them.
	 */
	private Text newDbNameText;
	private Text newDbLocText;

	public DB2LuwRestoreIntroPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory,
			Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input) {
		this.input = (RestoreTAInput) input;
		fillBody(p_composite, p_sel);
	}

	private void fillBody(Composite p_composite, SQLObject selection) {
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
		Form form = toolkit.createForm(p_composite);
		// The toolkit holds the form's colors and other resources, so it is disposed together with
		// the form instead of outliving the page.
		form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		form.setText(IAManager.DB_RESTORE_TITLE);
		toolkit.decorateFormHeading(form);
		Composite body = form.getBody();
		body.setLayout(new GridLayout(1, false));

		// Opened on a table space, the label names that table space; opened on anything else, it
		// names the database the input reports.
		String object = selection instanceof LUWTableSpace ? NLS.bind(IAManager.DB_RESTORE_INTRO_TABLESPACE, selection.getName())
				: NLS.bind(IAManager.DB_RESTORE_INTRO_DATABASE, input.getName());
		toolkit.createLabel(body, object, SWT.WRAP);

		Group typeGroup = new Group(body, SWT.NONE);
		typeGroup.setText(IAManager.DB_RESTORE_SUMMARY_RESTORE_TYPE);
		typeGroup.setLayout(new GridLayout(2, false));
		typeGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		// Only a whole-database restore offers every type; otherwise only the first entry of
		// RestoreTypes.restoreTypes gets a button, so a new-database type later in the array gets
		// neither a button nor its fields.
		int types = input.isRestoreEntireDb() ? RestoreTypes.restoreTypes.length : 1;
		typeButtons = new Button[types];
		for (int i = 0; i < types; i++) {
			// Types are numbered from 1, so the button at index i stands for type i + 1, and the
			// button matching the input's current type starts selected.
			final int type = i + 1;
			typeButtons[i] = toolkit.createButton(typeGroup, RestoreTypes.restoreTypes[i], SWT.RADIO);
			typeButtons[i].setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
			typeButtons[i].setSelection(type == input.getRestoreType());
			typeButtons[i].addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// A radio button also fires this event when it loses the selection, so only
					// the newly chosen button writes its type and refreshes the fields.
					if (((Button) e.widget).getSelection()) {
						input.setRestoreType(type);
						enableNewDatabase();
					}
				}
			});
			if (type == RestoreTypes.RESTORE_NEW_DB) {
				toolkit.createLabel(typeGroup, IAManager.DB_RESTORE_INTRO_NEW_DB_NAME);
				newDbNameText = toolkit.createText(typeGroup, input.getNewDbName(), SWT.BORDER);
				// The new database name accepts at most 8 characters.
				newDbNameText.setTextLimit(8);
				newDbNameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
				toolkit.createLabel(typeGroup, IAManager.DB_RESTORE_INTRO_NEW_DB_LOC);
				newDbLocText = toolkit.createText(typeGroup, input.getNewDbLoc(), SWT.BORDER);
				newDbLocText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
				// One listener serves both fields: an edit of the name field sets the new database
				// name, and any other edit sets the location, each trimmed of surrounding blanks.
				ModifyListener names = new ModifyListener() {
					public void modifyText(ModifyEvent e) {
						if (e.widget == newDbNameText) {
							input.setNewDbName(newDbNameText.getText().trim());
						} else {
							input.setNewDbLoc(newDbLocText.getText().trim());
						}
					}
				};
				newDbNameText.addModifyListener(names);
				newDbLocText.addModifyListener(names);
			}
		}
		toolkit.adapt(typeGroup);
		// Sets the fields' first enabled state from the input's starting type, since no button
		// event has fired yet.
		enableNewDatabase();
	}

	private void enableNewDatabase() {
		if (newDbNameText != null) {
			boolean newDb = input.getRestoreType() == RestoreTypes.RESTORE_NEW_DB;
			newDbNameText.setEnabled(newDb);
			newDbLocText.setEnabled(newDb);
		}
	}

	public void update(SQLObject obj, boolean readOnly) {
		// Only a database is passed on, and always as read-only whatever readOnly says; any other
		// object leaves the page as it is.
		if (obj instanceof Database) {
			super.update(obj, true);
		}
	}
}
