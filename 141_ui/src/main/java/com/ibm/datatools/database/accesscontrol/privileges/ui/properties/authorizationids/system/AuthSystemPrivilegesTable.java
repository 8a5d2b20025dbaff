/*
 * Shows an authorization ID's system privileges in a two-column table viewer. The input is the
 * list of action names that the database definition gives for the database's class; the first
 * column names each action and the second shows the ID's state for it. update sets the ID, its
 * database and the access control utilities, then reads the ID's privileges into a map keyed by
 * action. The cell modifier reads that map through this class, and refresh rebuilds it after a
 * change.
 */
package com.ibm.datatools.database.accesscontrol.privileges.ui.properties.authorizationids.system;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.database.accesscontrol.privileges.ui.properties.privilegedobjects.database.TriStateCheckBoxCellEditor;
import com.ibm.datatools.database.accesscontrol.privileges.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.AccessControlUtilitiesFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The system privileges of an authorization ID: one row for each authority of its database (the
 * database definition's actions of databases), the state column (titled with the ID's name)
 * showing whether the ID holds it, and a click granting or revoking it.
 */
public class AuthSystemPrivilegesTable extends AbstractGUIElement {

	private final Table table;
	private final TableViewer viewer;
	/**
	 * Made when the fields are initialized, before the constructor body runs, so addColumn can
	 * pass it to each label provider.
	 */
	private final AuthSystemPrivilegesCellModifier cellModifier = new AuthSystemPrivilegesCellModifier(this);
	private final TableColumn stateColumn;
	private final List<AuthSystemPrivilegesCellLabelProvider> labelProviders = new ArrayList<AuthSystemPrivilegesCellLabelProvider>();
	/**
	 * Each read replaces the map with a new one rather than clearing it, so a map handed out
	 * earlier keeps its old contents.
	 */
	private HashMap<String, Privilege> privilegesHash = new HashMap<String, Privilege>();
	private AuthorizationIdentifier authorizationId;
	private Database database;

	public AuthSystemPrivilegesTable(Composite parent, TabbedPropertySheetWidgetFactory factory) {
		table = factory.createTable(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// The table is attached to all four sides of its parent, with a preferred height of 150
		// pixels.
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 0);
		data.bottom = new FormAttachment(100, 0);
		data.height = 150;
		table.setLayoutData(data);
		viewer = new TableViewer(table);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		// The name column's header is the privilege column text; the state column's header is
		// replaced by the ID's name in update.
		TableColumn nameColumn = addColumn(ResourceLoader.SYSTEM_PRIVILEGE_COLUMN, 200);
		nameColumn.setText(ResourceLoader.SYSTEM_PRIVILEGE_COLUMN);
		stateColumn = addColumn(ResourceLoader.PRIV_GRANTABLE_TEXT, 120);
		// Properties follow column order: the cell modifier refuses the first and edits the
		// second.
		viewer.setColumnProperties(new String[] { ResourceLoader.SYSTEM_PRIVILEGE_COLUMN, ResourceLoader.PRIV_GRANTABLE_TEXT });
		// One cell editor per column, in column order; the text editor on the name column is never
		// activated because canModify refuses that column.
		viewer.setCellEditors(new CellEditor[] { new TextCellEditor(table), new TriStateCheckBoxCellEditor(table) });
		viewer.setCellModifier(cellModifier);
		// NO_RECREATE keeps the tooltip while the mouse stays in the area that opened it.
		ColumnViewerToolTipSupport.enableFor(viewer, ToolTip.NO_RECREATE);
		new CommonTableCursor(viewer);
	}

	private TableColumn addColumn(String name, int width) {
		// Each column gets its own label provider, told its column name; every provider is kept in
		// the list so update can hand them the utilities.
		TableViewerColumn column = new TableViewerColumn(viewer, SWT.LEFT);
		column.getColumn().setWidth(width);
		AuthSystemPrivilegesCellLabelProvider labelProvider = new AuthSystemPrivilegesCellLabelProvider(name, cellModifier);
		labelProviders.add(labelProvider);
		column.setLabelProvider(labelProvider);
		return column.getColumn();
	}

	public void update(SQLObject obj, boolean readOnly) {
		super.update(obj, readOnly);
		// Any object other than an authorization ID clears the table: no database, no rows, an
		// empty privilege map and an empty state header.
		authorizationId = obj instanceof AuthorizationIdentifier ? (AuthorizationIdentifier) obj : null;
		database = authorizationId == null ? null : authorizationId.getDatabase();
		List<String> actions = new ArrayList<String>();
		if (database != null) {
			// The utilities are chosen by the database's vendor and version, and the modifier and
			// every label provider share the same ones.
			cellModifier.setUtilities(AccessControlUtilitiesFactory.getAccessControlUtilities(database.getVendor(), database.getVersion()));
			for (AuthSystemPrivilegesCellLabelProvider labelProvider : labelProviders)
				labelProvider.setUtilities(cellModifier.getUtilites());
			DatabaseDefinition definition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
			// A missing definition, or one with no actions for the database's class, leaves the
			// table with no rows.
			if (definition != null && definition.getPrivilegeActions(database.eClass()) != null)
				actions.addAll(definition.getPrivilegeActions(database.eClass()));
		}
		stateColumn.setText(authorizationId == null || authorizationId.getName() == null ? "" : authorizationId.getName()); //$NON-NLS-1$
		// The map is filled before setInput, so the first drawing of the rows already shows the
		// ID's states.
		refreshPrivileges();
		viewer.setInput(actions);
	}

	/** Reads again the ID's privileges on its database and redraws the rows. */
	public void refresh() {
		refreshPrivileges();
		viewer.refresh();
	}

	private void refreshPrivileges() {
		privilegesHash = new HashMap<String, Privilege>();
		if (database == null)
			return;
		for (Object p : database.getPrivileges()) {
			Privilege privilege = (Privilege) p;
			// Grantees are compared by identity, so only privileges granted to this very ID object
			// count; if an action appears more than once, the last privilege read replaces the
			// earlier ones.
			if (privilege.getGrantee() == authorizationId)
				privilegesHash.put(privilege.getAction(), privilege);
		}
	}

	/** The ID's privileges on its database by action. */
	public HashMap<String, Privilege> getPrivilegesHash() {
		return privilegesHash;
	}

	/** The authorization ID shown. */
	public EObject getObject() {
		return authorizationId;
	}

	public Database getDatabase() {
		return database;
	}

	public Table getTable() {
		return table;
	}

	public Control getAttachedControl() {
		return table;
	}
}
