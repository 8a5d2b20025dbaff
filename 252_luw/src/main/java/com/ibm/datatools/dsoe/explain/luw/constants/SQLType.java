package com.ibm.datatools.dsoe.explain.luw.constants;

/**
 * SQL Type, the statement is static or dynamic. {OTHERS}<br>
 * <br>
 */
public class SQLType extends ExplainDataType {
	/**
	 * Static SQL
	 */
	public static final SQLType STATIC = new SQLType("S");
	/**
	 * Dynamic SQL
	 */
	public static final SQLType DYNAMIC = new SQLType("D");
	/**
	 * Others.
	 */
	public static final SQLType OTHERS = new SQLType("OTHERS");

	private SQLType(String type) {
		super(type);
	}

	/**
	 * This API returns a instance of SQLType by given the String-formated candidate type. If the
	 * given type doesn't match the known candidate types, the OTHERS instance will be returned.
	 * 
	 * @param keyType
	 * @return the instance of SQLType.
	 */
	public static SQLType getType(String keyType) {
		// Null yields null. Trimmed "S" or "D" map to STATIC or DYNAMIC, and any other value,
		// including blank, returns OTHERS.
		if (keyType == null) {
			return null;
		} else if (keyType.trim().equals("S")) {
			return STATIC;
		} else if (keyType.trim().equals("D")) {
			return DYNAMIC;
		} else {
			return OTHERS;
		}
	}

}
