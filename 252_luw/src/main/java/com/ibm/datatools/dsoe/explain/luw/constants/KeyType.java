package com.ibm.datatools.dsoe.explain.luw.constants;

/**
 * Kind of an index key part (SYSCAT.INDEXCOLUSE.VIRTUAL): a column, an expression, or a key the
 * system generated. {OTHERS}
 */
public class KeyType extends ExplainDataType {
	/** a column of the table */
	public static final KeyType COLUMN = new KeyType("N");
	/** an expression (an index with expression-based keys) */
	public static final KeyType EXPRESSION = new KeyType("Y");
	/** a key the system generated */
	public static final KeyType SYSTEM = new KeyType("S");
	/** any other kind */
	public static final KeyType OTHERS = new KeyType("OTHERS");

	private KeyType(String type) {
		super(type);
	}

	/**
	 * @return the kind of the given VIRTUAL value; null (an index column use row without it) is a
	 *         column, an unknown value OTHERS
	 */
	public static KeyType getType(String keyType) {
		if (keyType == null || keyType.trim().equals("N")) {
			return COLUMN;
		} else if (keyType.trim().equals("Y")) {
			return EXPRESSION;
		} else if (keyType.trim().equals("S")) {
			return SYSTEM;
		}
		return OTHERS;
	}
}
