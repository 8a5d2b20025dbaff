/*
 * Name field for DB2 columns that adds temporal and column-store rules to the common Name element.
 * update makes the name read-only for history-table columns and for catalog columns of
 * column-store tables. On leaving the text, a warning dialog appears when TemporalUtility rejects
 * the new name. The rename still runs afterwards, through one composite transactional command.
 */
package com.ibm.datatools.db2.internal.ui.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.modeler.properties.common.Name;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DB2ColumnName extends Name {

	public DB2ColumnName(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super(composite, factory, attachedControl);

	}

	@Override
	public void update(SQLObject obj, boolean readOnly) {
		if (obj instanceof DB2Column) {
			
			DB2Column column = (DB2Column) obj;
			if (TemporalUtility.isHistoryTableColumn(column)) {
				// Make it as read only
				readOnly = true;
			}
			// Column Store
			Table table = ((DB2Column) obj).getTable();
			// Column-store tables lock only catalog columns, while history-table columns are
			// locked for any DB2Column.
			if ((obj instanceof ICatalogObject) && TableUtilities.isColumnStore(table)) {
				readOnly = true;
			}
		}
		super.update(obj, readOnly);
	}

	@Override
	protected void onLeaveText(Event e) {
		// Validation runs before the rename, and its warning does not stop the command below.
		validateTemporal();
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(ResourceLoader.RENAME_CHANGE);
		// renameTextValue fills the composite command, and the command manager then executes it as
		// one command.
		renameTextValue(cmd);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	private void validateTemporal() {
		SQLObject obj = getSqlObject();
		String newValue = m_nameText.getText();
		
		// There is nothing to check without a DB2Column or text. An unchanged name also returns
		// early, so leaving the field without edits shows no warning.
		if (obj == null || !(obj instanceof DB2Column) || newValue == null) {
			return;
		}
		String name = obj.getName();
		if (name != null && name.equals(newValue)) {
			return;
		}

		// The trimmed name is validated, so " ts " is checked as "ts". A non-null message is shown
		// as a warning.
		String message = TemporalUtility.validateColumnName((DB2Column) obj, newValue.trim());
		if (message != null) {
			MessageDialog.openWarning(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), ResourceLoader.LIVE_VALIDATION_WINDOW_TITLE, message);
		}
	}

}
