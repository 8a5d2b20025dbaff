// Stands in for the data tools table data editor's input (sqltools.data.ui): the table whose rows
// are edited.
package org.eclipse.datatools.sqltools.data.internal.ui.editor;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public class TableDataEditorInput implements IEditorInput {
	private final Table table;
	/** Whether the rows are only shown, not edited. */
	private final boolean browseOnly;

	public TableDataEditorInput(Table table) {
		this(table, false);
	}

	public TableDataEditorInput(Table table, boolean browseOnly) {
		this.table = table;
		this.browseOnly = browseOnly;
	}

	public boolean getBrowseOnly() {
		return browseOnly;
	}

	public Table getTable() {
		return table;
	}

	public boolean exists() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		return table.getName();
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		Schema schema = table.getSchema();
		return schema != null ? schema.getName() + "." + table.getName() : table.getName(); //$NON-NLS-1$
	}

	public <T> T getAdapter(Class<T> adapter) {
		return adapter.isInstance(table) ? adapter.cast(table) : null;
	}

	public boolean equals(Object o) {
		return o instanceof TableDataEditorInput && ((TableDataEditorInput) o).table == table;
	}

	public int hashCode() {
		return System.identityHashCode(table);
	}
}
