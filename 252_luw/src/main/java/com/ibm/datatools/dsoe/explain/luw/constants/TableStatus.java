package com.ibm.datatools.dsoe.explain.luw.constants;

/**
 * Table status. {OTHERS}<br>
 * <br>
 */
public class TableStatus extends ExplainDataType {
	/**
	 * the table is pending
	 */
	public static final TableStatus PENDING = new TableStatus("C");
	/**
	 * the table is normal
	 */
	public static final TableStatus NORMAL = new TableStatus("N");
	/**
	 * the table is inoperative, no operation is allowed
	 */
	public static final TableStatus INOPERATIVE = new TableStatus("X");
	/**
	 * OTHERS.
	 */
	public static final TableStatus OTHERS = new TableStatus("OTHERS");

	/**
	 * Constructor.
	 * 
	 * @param type
	 *            table status
	 */
	private TableStatus(String type) {
		// The constructor is private, so only these four instances exist.
		super(type);
	}

	/**
	 * This API returns a instance of TableStatus by given the String-formated candidate type. If
	 * the given type doesn't match the known candidate types, the OTHERS instance will be returned.
	 * 
	 * @param keyType
	 * @return the instance of TableStatus.
	 */
	public static TableStatus getType(String keyType) {
		// Null returns null. Trimmed "C", "N" or "X" map to PENDING, NORMAL or INOPERATIVE, and
		// everything else, including empty input, returns OTHERS.
		if (keyType == null) {
			return null;
		} else if (keyType.trim().equals("C")) {
			return PENDING;
		} else if (keyType.trim().equals("N")) {
			return NORMAL;
		} else if (keyType.trim().equals("X")) {
			return INOPERATIVE;
		} else {
			return OTHERS;
		}
	}
}
