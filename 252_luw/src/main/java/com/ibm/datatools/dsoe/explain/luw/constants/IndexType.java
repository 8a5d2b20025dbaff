package com.ibm.datatools.dsoe.explain.luw.constants;

/**
 * Type of index. {OTHERS}<br>
 * <br>
 */
public class IndexType extends ExplainDataType {
	/**
	 * BLOCK index
	 */
	public static final IndexType BLOCK = new IndexType("BLOK");
	/**
	 * CLUSTERED index
	 */
	public static final IndexType CLUS = new IndexType("CLUS");
	/**
	 * DIMENSION index
	 */
	public static final IndexType DIM = new IndexType("DIM");
	/**
	 * REGULAR index
	 */
	public static final IndexType REG = new IndexType("REG");
	/**
	 * XML PATH index
	 */
	public static final IndexType XPTH = new IndexType("XPTH");
	/**
	 * XML REGION index
	 */
	public static final IndexType XRGN = new IndexType("XRGN");
	/**
	 * XML VALUE index
	 */
	public static final IndexType XVIL = new IndexType("XVIL");
	/**
	 * XML VALUE index
	 */
	public static final IndexType XVIP = new IndexType("XVIP");

	/**
	 * OTHERS index type
	 */
	public static final IndexType OTHERS = new IndexType("OTHERS");

	/**
	 * Constructor.
	 * 
	 * @param type
	 *            index type
	 */
	private IndexType(String type) {
		// The constructor is private, so the nine constants above are the only IndexType instances
		// and callers can compare results by reference.
		super(type);
	}

	/**
	 * This API returns a instance of IndexType by given the String-formated candidate type. If the
	 * given type doesn't match the known candidate types, the OTHERS instance will be returned.
	 * 
	 * @param keyType
	 * @return the instance of IndexType.
	 */
	public static IndexType getType(String keyType) {
		// Null input yields null, not OTHERS, so callers must check before dereferencing.
		if (keyType == null) {
			return null;
		} else if (keyType.trim().equals("BLOK")) {
			return BLOCK;
		} else if (keyType.trim().equals("CLUS")) {
			return CLUS;
		} else if (keyType.trim().equals("DIM")) {
			return DIM;
		} else if (keyType.trim().equals("REG")) {
			return REG;
		} else if (keyType.trim().equals("XPTH")) {
			return XPTH;
		} else if (keyType.trim().equals("XRGN")) {
			return XRGN;
		} else if (keyType.trim().equals("XVIL")) {
			return XVIL;
		} else if (keyType.trim().equals("XVIP")) {
			return XVIP;
		} else {
			return OTHERS;
		}
	}
}
