package com.ibm.datatools.core.internal.ui.util;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Database;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2TableOrganization;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * Table helpers of the explorer actions and commands.
 */
public class TableUtilities {

	/**
	 * Asks for the parent table of a new foreign key among the base tables of the child's
	 * database; null when the user cancels or there is no table to choose.
	 */
	public static BaseTable promptParentTable(BaseTable childTable) {
		List tables = new ArrayList();
		Database database = SQLObjectUtilities.getDatabase(childTable);
		if (database != null) {
			for (Iterator schemas = database.getSchemas().iterator(); schemas.hasNext();) {
				for (Iterator it = ((Schema) schemas.next()).getTables().iterator(); it.hasNext();) {
					Object table = it.next();
					if (table instanceof BaseTable) {
						tables.add(table);
					}
				}
			}
		}
		if (tables.isEmpty()) {
			MessageDialog.openError(Display.getCurrent().getActiveShell(),
					ResourceLoader.SELECT_PARENT_TABLE_TITLE, ResourceLoader.SELECT_PARENT_TABLE_ERROR);
			return null;
		}
		ElementListSelectionDialog dialog = new ElementListSelectionDialog(Display.getCurrent().getActiveShell(),
				new LabelProvider() {
					public String getText(Object element) {
						return SchemaUtilities.GetFullyQualifiedName((BaseTable) element);
					}
				});
		dialog.setTitle(ResourceLoader.SELECT_PARENT_TABLE_TITLE);
		dialog.setMultipleSelection(false);
		dialog.setElements(tables.toArray());
		if (dialog.open() != Window.OK) {
			return null;
		}
		return (BaseTable) dialog.getFirstResult();
	}

	/**
	 * A DB2 table organized by column, or left unspecified in a database whose default is column
	 * organization.
	 */
	public static boolean isColumnStore(Table table) {
		if (!(table instanceof DB2Table)) {
			return false;
		}
		DB2TableOrganization organization = ((DB2Table) table).getOrganizeBy();
		if (organization == DB2TableOrganization.COLUMN_LITERAL) {
			return true;
		}
		if (organization == DB2TableOrganization.UNSPECIFIED_LITERAL) {
			Database database = SQLObjectUtilities.getDatabase(table);
			return database instanceof DB2Database && !((DB2Database) database).isDefaultOrganizeByRow();
		}
		return false;
	}
}
