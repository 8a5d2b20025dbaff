package com.ibm.datatools.aqt.utilities;

import java.util.Arrays;

/**
 * A schema of the database as the table selection lists it: its name and its tables (kept
 * sorted), ordered by name.
 */
public class DatabaseSchema implements Comparable<DatabaseSchema> {

	private final String mName;

	private DatabaseTable[] mTables = new DatabaseTable[0];

	public DatabaseSchema(String name) {
		mName = name;
	}

	public String getName() {
		return mName;
	}

	public DatabaseTable[] getTables() {
		return mTables;
	}

	public void setTables(DatabaseTable[] tables) {
		mTables = tables.clone();
		Arrays.sort(mTables);
	}

	@Override
	public int compareTo(DatabaseSchema other) {
		return mName.compareTo(other.mName);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof DatabaseSchema && mName.equals(((DatabaseSchema) obj).mName);
	}

	@Override
	public int hashCode() {
		return mName.hashCode();
	}

	@Override
	public String toString() {
		return mName;
	}
}
