package com.ibm.datatools.db2.util.validator;

import com.ibm.db.models.db2.luw.LUWStorageTable;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.osgi.util.NLS;

/**
 * Whether a table can be organized by column, as the column-organized tables of DB2 LUW allow:
 * a range-partitioned table cannot; XML and LONG columns and triggers do not carry over.
 */
public class DB2ColumnTableModelLiveValidator {

	private DB2ColumnTableModelLiveValidator() {
	}

	/** The reasons the table cannot be converted because of its data partitions; none when it has none. */
	public static String[] validateWithMsgDataPartitions(Table table) {
		ArrayList<String> messages = new ArrayList<String>();
		if (table instanceof LUWStorageTable) {
			LUWStorageTable storageTable = (LUWStorageTable) table;
			if (storageTable.getDataPartitionKey() != null || !storageTable.getDataPartitions().isEmpty()) {
				messages.add(NLS.bind(Messages.DATA_PARTITIONED_TABLE, table.getName()));
			}
		}
		return messages.toArray(new String[messages.size()]);
	}

	/** All the reasons the table cannot be organized by column; none when it can. */
	public static String[] validate(Table table) {
		ArrayList<String> messages = new ArrayList<String>();
		messages.addAll(java.util.Arrays.asList(validateWithMsgDataPartitions(table)));
		messages.addAll(java.util.Arrays.asList(validateForConversionTA(table)));
		return messages.toArray(new String[messages.size()]);
	}

	/** Whether a column of the named data type cannot stand in a column-organized table (XML, LONG VARCHAR, LONG VARGRAPHIC). */
	public static boolean isInvalidColumnDataType(String typeName, Column column) {
		String name = typeName == null ? "" : typeName.toUpperCase(); //$NON-NLS-1$
		return name.equals("XML") || name.startsWith("LONG"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** What the conversion of the table does not carry over (its columns of types a column-organized table has not, its triggers). */
	public static String[] validateForConversionTA(Table table) {
		ArrayList<String> messages = new ArrayList<String>();
		for (Iterator<?> columns = table.getColumns().iterator(); columns.hasNext();) {
			Column column = (Column) columns.next();
			DataType type = column.getDataType();
			String typeName = type == null || type.getName() == null ? "" : type.getName().toUpperCase(); //$NON-NLS-1$
			if (isInvalidColumnDataType(typeName, column)) {
				messages.add(NLS.bind(Messages.UNSUPPORTED_COLUMN_TYPE, column.getName(), typeName));
			}
		}
		if (!table.getTriggers().isEmpty()) {
			messages.add(NLS.bind(Messages.TABLE_WITH_TRIGGERS, table.getName()));
		}
		return messages.toArray(new String[messages.size()]);
	}
}
