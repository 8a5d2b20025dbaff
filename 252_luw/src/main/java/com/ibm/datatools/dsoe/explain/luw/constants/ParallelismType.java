package com.ibm.datatools.dsoe.explain.luw.constants;

/**
 * Parallelism option. {OTHERS}<br>
 * <br>
 */
public class ParallelismType extends ExplainDataType {
	/**
	 * No parallel processing
	 */
	public static final ParallelismType NO = new ParallelismType("N");
	/**
	 * Intrapartition Parallel Processing
	 */
	public static final ParallelismType INTRAP = new ParallelismType("P");
	/**
	 * Interpartition Parallel Processing only
	 */
	public static final ParallelismType INTERP = new ParallelismType("IP");
	/**
	 * Interpartition and Intrapartition Parallel Processing
	 */
	public static final ParallelismType BOTHP = new ParallelismType("BP");
	/**
	 * Others.
	 */
	public static final ParallelismType OTHERS = new ParallelismType("OTHERS");

	private ParallelismType(String type) {
		super(type);
	}

	/**
	 * This API returns a instance of ParallelismType by given the String-formated candidate type.
	 * 
	 * @param keyType
	 * @return the instance of ParallelismType.
	 */
	public static ParallelismType getType(String keyType) {
		// Null returns null. Other input is trimmed and compared case-sensitively, so "n" is
		// OTHERS, and unknown codes also return OTHERS.
		if (keyType == null) {
			return null;
		} else if (keyType.trim().equals("N")) {
			return NO;
		} else if (keyType.trim().equals("P")) {
			return INTRAP;
		} else if (keyType.trim().equals("IP")) {
			return INTERP;
		} else if (keyType.trim().equals("BP")) {
			return BOTHP;
		} else {
			return OTHERS;
		}
	}

}
