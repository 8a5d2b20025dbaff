package com.ibm.datatools.aqt.utilities;

/**
 * A table of the database as the table selection lists it: its schema, name and encoding
 * scheme, whether it is a history table (of a system-period temporal table) and whether it is an
 * accelerator-only table; ordered by schema and name.
 */
public class DatabaseTable implements Comparable<DatabaseTable> {

	private final DatabaseSchema mSchema;

	private final String mName;

	private final String mEncoding;

	private final boolean mHistoryTable;

	private final boolean mAcceleratorOnly;

	public DatabaseTable(DatabaseSchema schema, String name, String encoding, boolean historyTable, boolean acceleratorOnly) {
		mSchema = schema;
		mName = name;
		mEncoding = encoding;
		mHistoryTable = historyTable;
		mAcceleratorOnly = acceleratorOnly;
	}

	public DatabaseSchema getSchema() {
		return mSchema;
	}

	public String getSchemaName() {
		return mSchema.getName();
	}

	public String getName() {
		return mName;
	}

	public String getEncoding() {
		return mEncoding;
	}

	public boolean isHistoryTable() {
		return mHistoryTable;
	}

	public boolean isAcceleratorOnly() {
		return mAcceleratorOnly;
	}

	/**
	 * @return SCHEMA.NAME
	 */
	public String getFullyQualifiedName() {
		return getSchemaName() + "." + mName; //$NON-NLS-1$
	}

	@Override
	public int compareTo(DatabaseTable other) {
		int result = mSchema.compareTo(other.mSchema);
		return result != 0 ? result : mName.compareTo(other.mName);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof DatabaseTable && compareTo((DatabaseTable) obj) == 0;
	}

	@Override
	public int hashCode() {
		return getFullyQualifiedName().hashCode();
	}

	@Override
	public String toString() {
		return getFullyQualifiedName();
	}
}
