/*
 * Holds one reference table or view definition (its columns, indexes, primary and foreign keys,
 * auxiliary tables, and the database versions it applies to) and checks it against a server
 * version or an existing table's catalog definition. After construction, package code fills
 * columns, indexes and foreign keys through 1-based setters. The comparison methods then read cols
 * up to colCount. isSupportedVersion and isSupportedVersionLUW decide whether this definition
 * applies to a server. isSameTableFormat, isSameTableFormatLUW and isToleranceSupport decide
 * whether an existing table matches it.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VersionedTable {

	public static final String className = VersionedTable.class.toString();

	private int id;

	/**
	 * Comma-separated version tokens such as "10N,11" for isSupportedVersion;
	 * isSupportedVersionLUW instead parses the whole string as one integer.
	 */
	private String dbVersions;

	private boolean latest;

	private int colCount;

	private String name;

	private ColumnVO[] cols; // the actual columns

	private boolean isView = false;

	private String viewDDLText; //only used for a view

	//for LUW
	private PrimaryKeyVO pKey;

	private ArrayList<ForeignKeyVO> fKeys = new ArrayList<ForeignKeyVO>();

	private ArrayList<IndexVO> idxs = new ArrayList<IndexVO>();

	private ArrayList<AuxTableVO> auxTableList = new ArrayList<AuxTableVO>();

	ArrayList<IndexVO> getIndexes() {
		return idxs;
	}

	public VersionedTable(String name, int id, String dbVersions, boolean latest, int colCount,
			boolean isView) {
		this.name = name;
		this.id = id;
		this.dbVersions = dbVersions;
		this.latest = latest;
		this.colCount = colCount;
		this.isView = isView;
		// Views get no column array, so cols stays null and the column setters, getters and
		// comparisons must not be used on a view.
		if (!this.isView) {
			cols = new ColumnVO[colCount];
		}
	}

	/**
	 * colno is 1-based; 0 or a value above the colCount given to the constructor throws
	 * ArrayIndexOutOfBoundsException.
	 */
	void setColumn(int colno, ColumnVO col) {
		this.cols[colno - 1] = col;
	}

	public ColumnVO[] getColumns() {
		return this.cols;
	}

	/**
	 * ArrayList.add(index, element) inserts rather than replaces, so idxno must lie between 1 and
	 * the current size plus one, and out-of-order calls shift earlier entries.
	 */
	void setIndex(int idxno, IndexVO idx) {
		this.idxs.add(idxno - 1, idx);
	}

	public String getDBVersions() {
		return this.dbVersions;
	}

	void setPrimaryKey(PrimaryKeyVO pKey) {
		this.pKey = pKey;
	}

	/**
	 * Same insertion rule as setIndex, with the position taken from the key's own 1-based id.
	 */
	void setForeignKey(ForeignKeyVO fKey) {
		this.fKeys.add(fKey.getId() - 1, fKey);
	}

	public int getID() {
		return this.id;
	}

	void setID(int id) {
		this.id = id;
	}

	public boolean isLatest() {
		return this.latest;
	}

	void setLatest(boolean latest) {
		this.latest = latest;
	}

	public int getColCount() {
		return this.colCount;
	}

	void setColCount(int colCount) {
		this.colCount = colCount;
	}

	public String getName() {
		return this.name;
	}

	void setName(String name) {
		this.name = name;
	}

	PrimaryKeyVO getPrimaryKey() {
		return pKey;
	}

	ArrayList<ForeignKeyVO> getForeignKeys() {
		return fKeys;
	}

	/**
	 * First pass accepts a token equal to the bare version or to the version plus "C" (dbMode
	 * below 5) or "N" (dbMode 5 and up). Example: dbVersions "10M9,11", version 10, mode 2 tries
	 * "10" and "10C" and fails, then the second pass tries "10M9" and matches.
	 */
	public boolean isSupportedVersion(int dbVersion, int dbMode) {
		String[] versions = this.dbVersions.split(",");
		String versionStr = "";
		if (dbMode < 5) {
			versionStr = dbVersion + "C";
		} else {
			versionStr = dbVersion + "N";
		}
		boolean isSupported = false;
		for (int i = 0; i < versions.length; i++) {
			if (versions[i].equals(String.valueOf(dbVersion)) || versions[i].equals(versionStr)) {
				isSupported = true;
				break;
			}
		}

		if (!isSupported) {
			// Version 10 remaps the token by mode: mode 0 to "10M8", mode 2 to "10M9", any other
			// mode to "10N".
			if (dbVersion == 10) {
				if (dbMode == 0) {
					versionStr = "10M8";
				} else if (dbMode == 2) {
					versionStr = "10M9";
				} else {
					versionStr = "10N";
				}
			}

			for (int i = 0; i < versions.length; i++) {
				if (versions[i].equals(String.valueOf(dbVersion)) || versions[i].equals(versionStr)) {
					isSupported = true;
					break;
				}
			}
		}

		// Any version above 10 also accepts a definition listed for "10" or "10N".
		if (!isSupported && dbVersion > 10) {
			for (int i = 0; i < versions.length; i++) {
				if (versions[i].equals("10") || versions[i].equals("10N")) {
					isSupported = true;
					break;
				}
			}
		}

		// Version 12 and above retries as 11 in mode 5. Example: dbVersions "11N", version 12,
		// mode 5 fails all earlier checks, and the recursive call matches "11N". The recursion
		// stops because 11 is below 12.
		if (!isSupported && dbVersion >= 12) {
			isSupported = isSupportedVersion(11, 5);
		}

		return isSupported;
	}

	/**
	 * Throws NumberFormatException unless dbVersions is a single integer string. For a server at
	 * V9_8 or V9_8FP1, a definition at V9_7FP1 is rejected. Otherwise the definition is supported
	 * when the server version is greater than or equal to it.
	 */
	boolean isSupportedVersionLUW(String dbVersion) {
		// fails with NumberFormatException if the version is not numeric
		Integer.parseInt(this.dbVersions);
		DB2LUWVersion dbVersionLocal = new DB2LUWVersion(this.dbVersions);
		DB2LUWVersion dbVersionObj = new DB2LUWVersion(dbVersion);
		if (!DB2LUWVersion.isEqual(dbVersionObj, DB2LUWVersion.V9_8 )
				&& !DB2LUWVersion.isEqual(dbVersionObj, DB2LUWVersion.V9_8FP1 ) ) {
			if (DB2LUWVersion.isGreaterEqualThan(dbVersionObj, dbVersionLocal)) {
				return true;
			}
		} else {
			if (!DB2LUWVersion.isEqual(dbVersionLocal, DB2LUWVersion.V9_7FP1)
					&& DB2LUWVersion.isGreaterEqualThan(dbVersionObj, dbVersionLocal)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Judge whether the actual table definition in current version is same as the reference
	 * definition. It will check the column count, column definition, and PK
	 */
	boolean isSameTableFormatLUW(Connection connection, String qualifier,
			ArrayList<ColumnVO> columns, PrimaryKeyVO pKey, TableProperties existTable)
			throws OSCSQLException, ConnectionFailException, SQLException {
		String methodName = "isSameTableFormat(Connection, int, String, TableProperties)";
		//column count
		if (existTable.getColCount() != this.colCount) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.traceOnly(className, methodName, "Wrong format for "
						+ existTable.getName() + ": columncount is different, column count in DDL is "
						+ this.colCount + " but the actual count is " + existTable.getColCount());
			}
			return false;
		}

		// Reference columns are looked up by name in the catalog list, so catalog column order
		// does not matter here.
		ArrayList<String> columnNames = new ArrayList<String>();
		Iterator<ColumnVO> itr = columns.iterator();
		while (itr.hasNext()) {
			ColumnVO column = itr.next();
			columnNames.add(column.getName());
		}

		//column name and definition
		for (int i = 0; i < this.colCount; i++) {
			int index = columnNames.indexOf(this.cols[i].getName());
			if (index < 0) {
				return false;
			}
			ColumnVO catColumn = columns.get(index);
			boolean nullable = catColumn.isNullable();
			boolean withDefault = catColumn.isWithDefault();
			String colName = catColumn.getName();
			String colType = catColumn.getType();
			// The length is stored as a string; a non-numeric value throws NumberFormatException.
			int colLength = Integer.valueOf(catColumn.getLength());
			if (this.cols[i] != null && !this.cols[i].isSameColumnLUW(connection, colName, colType,
					colLength, nullable, withDefault)) {
				if (AdminConst.isTraceEnabled()) {
					AdminConst.traceOnly(className, methodName,
							"Wrong format:" + existTable.getName() + "." + this.cols[i].getName());
				}
				return false;
			}
		}

		//primary key
		if (this.pKey != null && pKey == null) {
			return false;
		} else if (this.pKey == null && pKey != null) {
			return false;
		} else if (this.pKey != null) {
			ArrayList<IdxKeyVO> ddlKeys = this.pKey.getKeys();
			ArrayList<IdxKeyVO> catKeys = pKey.getKeys();
			if (ddlKeys.size() != catKeys.size()) {
				return false;
			}
			for (int i = 0; i < ddlKeys.size(); i++) {
				String ddlKColName = ddlKeys.get(i).getName();
				String ddlKColSEQ = ddlKeys.get(i).getID();
				int j = 0;
				for (j = 0; j < catKeys.size(); j++) {
					String catKColName = catKeys.get(j).getName();
					String catKColSEQ = catKeys.get(j).getID();
					if (ddlKColName.equals(catKColName) && ddlKColSEQ.equals(catKColSEQ)) {
						break;
					}
				}
				if (j == catKeys.size()) {
					return false;
				}
			}
		} else {
			return true;
		}
		return true;
	}

	/**
	 * Column counts must match first. For DSN_WCC_STMT_INSTS under qualifier DB2OSC, each catalog
	 * column counts once if any reference column equals it, and the table matches only if that
	 * count equals cols.length, so order is ignored. Every other table is compared position by
	 * position.
	 */
	boolean isSameTableFormat(String qualifier, TableProperties existTable,
			ArrayList<ColumnVO> columnDefList) {
		String methodName = "isSameTableFormatStatic(Connection connection)";
		//column count
		if (existTable.getColCount() != this.colCount) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.traceOnly(className, methodName, "Wrong format for "
						+ existTable.getName() + ": columncount is different, column count in DDL is "
						+ this.colCount + " but the actual count is " + existTable.getColCount());
			}
			return false;
		}

		if (qualifier.equals("DB2OSC") && existTable.getName().equals("DSN_WCC_STMT_INSTS")) {

			List colNamesInTargetList = new ArrayList();
			for (ColumnVO existingColDef : columnDefList) {
				for (int i = 0; i < this.colCount; i++) {
					if (this.cols[i] != null
							&& this.cols[i].isSameColumn(existingColDef.getName(),
									existingColDef.getType(), Integer.valueOf(existingColDef.getLength()),
									existingColDef.isNullable(), existingColDef.isWithDefault())) {
						colNamesInTargetList.add(existingColDef.getName());
						break;
					}
				}
			}
			if (colNamesInTargetList.size() != this.cols.length) {
				return false;
			}
			return true;
		} else {
			// columnDefList.get(i) throws IndexOutOfBoundsException if the list is shorter than
			// colCount. Null reference slots are skipped rather than failing.
			for (int i = 0; i < this.colCount; i++) {
				ColumnVO existingColDef = columnDefList.get(i);
				if (existingColDef == null) {
					return false;
				}
				if (this.cols[i] != null
						&& !this.cols[i].isSameColumn(existingColDef.getName(), existingColDef.getType(),
								Integer.valueOf(existingColDef.getLength()), existingColDef.isNullable(),
								existingColDef.isWithDefault())) {
					if (AdminConst.isTraceEnabled()) {
						AdminConst.traceOnly(className, methodName, "Wrong format:" + existTable.getName()
								+ "." + this.cols[i].getName());
					}
					return false;
				}
			}
			return true;
		}
	}

	public boolean isView() {
		return isView;
	}

	void setViewDDLText(String viewDDLText) {
		this.viewDDLText = viewDDLText;
	}

	String getViewDDLText() {
		return viewDDLText;
	}

	/**
	 * Name match ignores case and returns the first hit, or null when no column matches.
	 */
	ColumnVO getColumn(String colName) {
		for (int i = 0; i < this.colCount; i++) {
			if (this.cols[i].getName().equalsIgnoreCase(colName)) {
				return this.cols[i];
			}
		}

		return null;
	}

	void addAuxTable(AuxTableVO auxTable) {
		auxTableList.add(auxTable);
	}

	ArrayList<AuxTableVO> getAuxTableList() {
		return auxTableList;
	}

	/**
	 * For each reference slot, records at most one catalog column that the slot accepts by name.
	 * The result is true only when the count equals cols.length, so any null slot makes it false.
	 */
	boolean isToleranceSupport(ArrayList<ColumnVO> columnDefList) {

		ArrayList<String> colNamesInTargetList = new ArrayList<String>();
		for (int i = 0; i < this.colCount; i++) {
			for (ColumnVO existingColDef : columnDefList) {
				if (this.cols[i] != null && this.cols[i].isToleranceSupport(existingColDef.getName())) {
					colNamesInTargetList.add(existingColDef.getName());
					break;
				}
			}
		}
		if (colNamesInTargetList.size() != this.cols.length) {
			return false;
		}
		return true;

	}
}
