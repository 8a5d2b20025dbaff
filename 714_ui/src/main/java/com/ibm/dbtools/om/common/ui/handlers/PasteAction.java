package com.ibm.dbtools.om.common.ui.handlers;

import com.ibm.datatools.schema.manager.server.extensions.util.SQLXEditorHelper;
import com.ibm.dbtools.om.common.ui.OMPropertyTester;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Pastes the copied tables into the schema selected in the active part: the DDL that creates copies of them
 * in that schema (by its database's DDL generator) opens in the SQL editor on the schema's connection, to be
 * reviewed and run.
 */
public class PasteAction extends Action {

	public PasteAction() {
		setId(ActionFactory.PASTE.getId());
		setActionDefinitionId("org.eclipse.ui.edit.paste"); //$NON-NLS-1$
		setText("&Paste"); //$NON-NLS-1$
	}

	static String qualifiedName(SQLObject o) {
		if (o instanceof Table && ((Table) o).getSchema() != null)
			return ((Table) o).getSchema().getName() + "." + o.getName(); //$NON-NLS-1$
		return o.getName();
	}

	/** The statements that create copies of the tables in the schema. */
	public static List<String> getPasteDDL(List<SQLObject> copied, Schema target) {
		List<String> statements = new ArrayList<String>();
		Database db = target.getDatabase() != null ? target.getDatabase() : target.getCatalog() == null ? null : target.getCatalog().getDatabase();
		DatabaseDefinition def = db == null ? null : RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
		DDLGenerator generator = def == null ? null : def.getDDLGenerator();
		if (generator == null)
			return statements;
		// Each copy is in a detached copy of the target schema, so the catalog model is left as it is.
		Schema schema = (Schema) EcoreUtil.create(target.eClass());
		schema.setName(target.getName());
		for (SQLObject o : copied) {
			if (!(o instanceof Table))
				continue;
			Table copy = (Table) EcoreUtil.copy(o);
			copy.setSchema(schema);
			for (String s : generator.createSQLObjects(new SQLObject[] { copy }, true, true, null))
				statements.add(s);
		}
		return statements;
	}

	public void run() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window == null || window.getActivePage() == null || window.getActivePage().getActivePart() == null
				|| window.getActivePage().getActivePart().getSite().getSelectionProvider() == null)
			return;
		Object selected = window.getActivePage().getActivePart().getSite().getSelectionProvider().getSelection();
		if (!(selected instanceof IStructuredSelection)
				|| !new OMPropertyTester().test(((IStructuredSelection) selected).toList(), OMPropertyTester.IS_PASTE_VALID, new Object[0], Boolean.TRUE))
			return;
		Schema target = (Schema) ((IStructuredSelection) selected).getFirstElement();
		StringBuilder ddl = new StringBuilder();
		for (String s : getPasteDDL(CopyAction.getCopiedObjects(), target))
			ddl.append(s).append(';').append(System.lineSeparator());
		ConnectionInfo info = (ConnectionInfo) ConnectionUtil.getConnectionForEObject(target);
		new SQLXEditorHelper().startNewSQLXEditor(getText().replace("&", ""), ddl.toString(), info); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
