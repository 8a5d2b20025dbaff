package com.ibm.datatools.dsoe.explain.luw.constants;

/**
 * Table type. {OTHERS}<br>
 * <br>
 */
public class TableType extends ExplainDataType {
	/**
	 * Alias
	 */
	public static final TableType ALIAS = new TableType("A");
	/**
	 * Global Temporary table
	 */
	public static final TableType GLOBAL_TEMP_TABLE = new TableType("G");
	/**
	 * Hierarchy Table
	 */
	public static final TableType HIERARCHY_TABLE = new TableType("H");
	/**
	 * Detached Table
	 */
	public static final TableType DETACHED_TABLE = new TableType("L");
	/**
	 * Nickname
	 */
	public static final TableType NICKNAME = new TableType("N");
	/**
	 * Materialized Query Table
	 */
	public static final TableType MQT = new TableType("S");
	/**
	 * Untyped Table
	 */
	public static final TableType UNTYPED_TABLE = new TableType("T");
	/**
	 * Typed Table
	 */
	public static final TableType TYPED_TABLE = new TableType("U");
	/**
	 * View
	 */
	public static final TableType VIEW = new TableType("V");
	/**
	 * Typed View
	 */
	public static final TableType TYPED_VIEW = new TableType("W");
	/**
	 * OTHERS.
	 */
	public static final TableType OTHERS = new TableType("OTHERS");

	/**
	 * The private constructor makes the constants above the only TableType instances.
	 */
	private TableType(String type) {
		super(type);
	}

	/**
	 * This API returns a instance of TableType by given the String-formated candidate type. If the
	 * given type doesn't match the known candidate types, the OTHERS instance will be returned.
	 * 
	 * @param keyType
	 * @return the instance of TableType.
	 */
	public static TableType getType(String keyType) {
		// Null returns null. Anything else is trimmed and compared exactly with one-letter codes,
		// so lower-case or multi-letter input returns OTHERS.
		if (keyType == null) {
			return null;
		} else if (keyType.trim().equals("A")) {
			return ALIAS;
		} else if (keyType.trim().equals("G")) {
			return GLOBAL_TEMP_TABLE;
		} else if (keyType.trim().equals("H")) {
			return HIERARCHY_TABLE;
		} else if (keyType.trim().equals("L")) {
			return DETACHED_TABLE;
		} else if (keyType.trim().equals("N")) {
			// Here "N" maps to NICKNAME and "S" to MQT. Other types in this package read the same
			// letters differently, so the caller must pick the class that matches the value's
			// source.
			return NICKNAME;
		} else if (keyType.trim().equals("S")) {
			return MQT;
		} else if (keyType.trim().equals("T")) {
			return UNTYPED_TABLE;
		} else if (keyType.trim().equals("U")) {
			return TYPED_TABLE;
		} else if (keyType.trim().equals("V")) {
			return VIEW;
		} else if (keyType.trim().equals("W")) {
			return TYPED_VIEW;
		} else {
			return OTHERS;
		}
	}

}
