/*
 * Serves as the cell modifier of the column families table. getValue hands the editors a mapping's
 * family name, qualifier or mapped-column list, and modify turns an edited value into one set
 * command or a composite of set commands run through the DataTools command manager. Mapped columns
 * are not read from the mapping. getMappedColumns finds them by scanning the containing table for
 * columns whose mapping reference points back to it, and the label provider reuses that scan.
 * Whenever modify runs a command it then passes the mapping and the changed property name to
 * options.update.
 */
package com.ibm.datatools.bigsql.ui.properties.table.columnMapping;

import com.ibm.datatools.bigsql.internal.ui.util.ResourceLoader;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.db.models.db2.luw.LUWHBaseColumn;
import com.ibm.db.models.db2.luw.LUWHBaseColumnMapping;
import com.ibm.db.models.db2.luw.LUWPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.Item;

/**
 * Edits a column mapping of an HBase table: its column family and column (qualifier) names, and
 * which of the table's columns are mapped to it (a column leaves the mapping it had). Each edit is
 * one undoable command.
 */
public class ColumnFamilyCellModifier implements ICellModifier {
	/**
	 * Supplies the editability rule and receives the refresh call after an edit.
	 */
	private final ColumnMappingOptions options;

	public ColumnFamilyCellModifier(ColumnMappingOptions options) {
		this.options = options;
	}

	/** The table's columns mapped to the given column mapping, in the table's order. */
	static List<LUWHBaseColumn> getMappedColumns(LUWHBaseColumnMapping mapping) {
		List<LUWHBaseColumn> columns = new ArrayList<LUWHBaseColumn>();
		// A mapping that is not held in a Table yields an empty list, not null.
		if (mapping.eContainer() instanceof Table) {
			for (Object column : ((Table) mapping.eContainer()).getColumns()) {
				// This is an identity comparison: a column counts only if its mapping reference is
				// this very object.
				if (column instanceof LUWHBaseColumn && ((LUWHBaseColumn) column).getLUWHBaseColumnMapping() == mapping) {
					columns.add((LUWHBaseColumn) column);
				}
			}
		}
		return columns;
	}

	/**
	 * Every cell is editable exactly when the options allow it, whatever its row or property.
	 */
	public boolean canModify(Object element, String property) {
		return options.canModify();
	}

	public Object getValue(Object element, String property) {
		LUWHBaseColumnMapping mapping = (LUWHBaseColumnMapping) element;
		Object value = null;
		if (ResourceLoader.HBASE_COLUMN_FAMILY.equals(property)) {
			value = mapping.getColumnFamily();
		} else if (ResourceLoader.HBASE_COLUMN_NAME.equals(property)) {
			value = mapping.getColumnName();
		} else if (ResourceLoader.CF_COLUMNS.equals(property)) {
			value = getMappedColumns(mapping);
		}
		// A null family or qualifier name comes back as an empty string, as does any unknown
		// property, so the editors are not given null.
		return value == null ? "" : value; //$NON-NLS-1$
	}

	public void modify(Object element, String property, Object value) {
		// JFace may pass the table Item here rather than the row element; the item's data is the
		// mapping.
		if (element instanceof Item) {
			element = ((Item) element).getData();
		}
		if (!(element instanceof LUWHBaseColumnMapping) || value == null) {
			return;
		}
		LUWHBaseColumnMapping mapping = (LUWHBaseColumnMapping) element;
		// Holds the name of the changed property, which is passed to options.update at the end.
		String[] oldValues = { property };
		if (ResourceLoader.HBASE_COLUMN_FAMILY.equals(property) || ResourceLoader.HBASE_COLUMN_NAME.equals(property)) {
			boolean family = ResourceLoader.HBASE_COLUMN_FAMILY.equals(property);
			// The name is trimmed. Blank input or an unchanged name ends the edit without a
			// command; for example, typing "  cf1 " over "cf1" does nothing.
			String name = value.toString().trim();
			String old = family ? mapping.getColumnFamily() : mapping.getColumnName();
			if (name.length() == 0 || name.equals(old)) {
				return;
			}
			DataToolsPlugin.getDefault().getCommandManager().execute(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.PROPERTY_CHANGE,
					mapping, family ? LUWPackage.eINSTANCE.getLUWHBaseColumnMapping_ColumnFamily()
							: LUWPackage.eINSTANCE.getLUWHBaseColumnMapping_ColumnName(), name));
		} else if (ResourceLoader.CF_COLUMNS.equals(property) && value instanceof List) {
			// The chosen list is diffed against the current mapping. Columns dropped from the
			// choice get their mapping cleared, newly chosen ones get this mapping, and columns in
			// both are untouched. For example, mapped [a, b] and chosen [b, c] give two sets: a to
			// null and c to this mapping.
			List chosen = (List) value;
			List<LUWHBaseColumn> mapped = getMappedColumns(mapping);
			// All the sets run as one composite, so a single undo restores the whole previous
			// selection.
			DataToolsCompositeCommand command = new DataToolsCompositeCommand(ResourceLoader.PROPERTY_CHANGE);
			for (LUWHBaseColumn column : mapped) {
				if (!chosen.contains(column)) {
					command.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.PROPERTY_CHANGE, column,
							LUWPackage.eINSTANCE.getLUWHBaseColumn_LUWHBaseColumnMapping(), null));
				}
			}
			for (Object column : chosen) {
				if (!mapped.contains(column)) {
					command.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.PROPERTY_CHANGE, (EObject) column,
							LUWPackage.eINSTANCE.getLUWHBaseColumn_LUWHBaseColumnMapping(), mapping));
				}
			}
			// When nothing differs, the method returns without executing a command.
			if (command.isEmpty()) {
				return;
			}
			DataToolsPlugin.getDefault().getCommandManager().execute(command);
		}
		options.update(mapping, oldValues);
	}
}
