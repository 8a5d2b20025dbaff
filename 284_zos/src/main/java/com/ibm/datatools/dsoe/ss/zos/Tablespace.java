package com.ibm.datatools.dsoe.ss.zos;

/**
 * Holds a tablespace name, its database name and its DDL text.
 */
class Tablespace implements DB2DataObject {
	private String databaseName; // Database Name, it may not be known when the object is created

	private String tablespaceName; // Tablespace Name

	private String tableSpaceDDLStr; // TableSpace DDL string

	/**
	 * Both names are trimmed, so neither may be null. The DDL starts empty so that isPBGTableSpace
	 * and AddDatabaseNametoDDLStr can run before any DDL is set.
	 */
	public Tablespace(String tablespaceName, String databaseName) {
		this.tablespaceName = tablespaceName.trim();
		this.databaseName = databaseName.trim();
		this.tableSpaceDDLStr = "";
	}

	String getTableSpaceDDLStr() {
		return tableSpaceDDLStr;
	}

	/**
	 * A null value here makes isPBGTableSpace and AddDatabaseNametoDDLStr throw
	 * NullPointerException.
	 */
	void setTableSpaceDDLStr(String TablespaceDDlStr) {
		this.tableSpaceDDLStr = TablespaceDDlStr;
	}

	String getDatabaseName() {
		return databaseName;
	}

	void setDatabaseName(String DatabaseName) {
		this.databaseName = DatabaseName;
	}

	String getTablespaceName() {
		return tablespaceName;
	}

	/**
	 * A match at offset 0 does not count, because only indexOf results above 0 return true.
	 */
	boolean isPBGTableSpace() {
		if (tableSpaceDDLStr.indexOf("MAXPARTITIONS") > 0) {
			return true;
		}

		return false;
	}

	// the tablespace DDL may be built before the database name is known;
	// this adds the database name to the DDL afterwards
	void AddDatabaseNametoDDLStr(String DatabaseName) {
		String TempDDLStr = tableSpaceDDLStr;
		// The name is stored even when the DDL does not contain the tablespace name and is left
		// unchanged.
		databaseName = DatabaseName;
		int index = TempDDLStr.indexOf(tablespaceName);

		if (index == -1)
			return;

		TempDDLStr = TempDDLStr.substring(0, index) + DatabaseName.toString() + "."
				+ TempDDLStr.substring(index);
		// The header must have exactly two spaces. If it is missing, indexOf returns -1 and the
		// next search starts from the beginning of the string.
		index = TempDDLStr.indexOf("CREATE  TABLESPACE");
		index = TempDDLStr.indexOf(tablespaceName, index);
		if (index == -1)
			return;

		// Appends " in " and the database name right after the tablespace name in the CREATE
		// statement.
		TempDDLStr = TempDDLStr.substring(0, index + tablespaceName.length()) + " in "
				+ DatabaseName + TempDDLStr.substring(index + tablespaceName.length());

		this.tableSpaceDDLStr = TempDDLStr;
	}
}
