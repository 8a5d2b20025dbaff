package com.ibm.datatools.dsoe.explain.luw.constants;

/**
 * The type of the table space.{OTHERS}<br>
 * <br>
 */
public class TablespaceType extends ExplainDataType {
	/**
	 * db managed
	 */
	public static final TablespaceType DB_MANAGED = new TablespaceType("D");
	/**
	 * system managed
	 */
	public static final TablespaceType SYSTEM_MANAGED = new TablespaceType("S");
	/**
	 * OTHERS.
	 */
	public static final TablespaceType OTHERS = new TablespaceType("OTHERS");

	private TablespaceType(String type) {
		super(type);
	}

	/**
	 * This API returns a instance of TablespaceType by given the String-formated candidate type. If
	 * the given type doesn't match the known candidate types, the OTHERS instance will be returned.
	 * 
	 * @param keyType
	 * @return the instance of TablespaceType.
	 */
	public static TablespaceType getType(String keyType) {
		// Null returns null. Trimmed "D" and "S" map to DB_MANAGED and SYSTEM_MANAGED, and any
		// other value, even blank, returns OTHERS.
		if (keyType == null) {
			return null;
		} else if (keyType.trim().equals("D")) {
			return DB_MANAGED;
		} else if (keyType.trim().equals("S")) {
			return SYSTEM_MANAGED;
		} else {
			return OTHERS;
		}
	}
}
