// Stands in for the data tools ITableDataEditor (sqltools.data.ui): an editor of a table's rows.
package org.eclipse.datatools.sqltools.data.internal.ui.editor;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.data.internal.core.editor.IRowData;
import org.eclipse.datatools.sqltools.data.internal.core.editor.ITableData;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.ui.IEditorPart;

public interface ITableDataEditor extends IEditorPart {
	public TableViewer getTableViewer();

	public ITableData getTableData();

	public Table getSqlTable();

	public TableDataTableCursor getCursor();

	/** The row of the cursor's cell; a new row when the cursor is on the insertion row. */
	public IRowData getOrCreateRow();

	public boolean isReadonly();

	public void setDirty(boolean value);

	/** Opens the cursor's cell for editing. */
	public default void doUpdateValue() {
		if (getCursor() != null) {
			getCursor().edit();
		}
	}

	/** Sets the cursor's cell to null. */
	public default void doSetNull() {
		if (isReadonly() || getCursor() == null || getCursor().getRow() == null) {
			return;
		}
		IRowData row = getOrCreateRow();
		row.updateValue(getCursor().getColumn(), null);
		getTableViewer().update(row, null);
		setDirty(true);
	}

	/** Adds a row at the end. */
	public default void doInsertRow() {
		if (isReadonly()) {
			return;
		}
		getTableData().insertRow();
		getTableViewer().refresh();
		setDirty(true);
	}

	/** Deletes the cursor's row. */
	public default void doDelete() {
		if (isReadonly() || getCursor() == null || getCursor().getRow() == null) {
			return;
		}
		getTableData().deleteRow((IRowData) getCursor().getRow().getData());
		getTableViewer().refresh();
		setDirty(true);
	}

	/** Drops the changes not saved. */
	public default void doRevert() {
		getTableData().revert();
		getTableViewer().refresh();
		setDirty(false);
	}

	/** Shows the rows again. */
	public default void doRefresh() {
		getTableViewer().refresh();
	}
}
