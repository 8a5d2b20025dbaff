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
}
