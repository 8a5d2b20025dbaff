package com.ibm.datatools.dsoe.explain.luw.constants;

/**
 * The DB2 LUW WHEN_EVALUATED type. {OTHERS}<br>
 * <br>
 */
public class WhenEvaluated extends ExplainDataType {
	/**
	 * BLANK
	 */
	public static final WhenEvaluated BLANK = new WhenEvaluated("");
	/**
	 * EAA
	 */
	public static final WhenEvaluated EAA = new WhenEvaluated("EAA");
	/**
	 * EAO
	 */
	public static final WhenEvaluated EAO = new WhenEvaluated("EAO");
	/**
	 * MUL
	 */
	public static final WhenEvaluated MUL = new WhenEvaluated("MUL");
	/**
	 * OTHERS
	 */
	public static final WhenEvaluated OTHERS = new WhenEvaluated("OTHERS");

	private WhenEvaluated(String type) {
		super(type);
	}

	/**
	 * This API returns a instance of WhenEvaluated by given the String-formated candidate type. If
	 * the given type doesn't match the known candidate types, the OTHERS instance will be returned.
	 * 
	 * @param keyType
	 * @return the instance of WhenEvaluated.
	 */
	public static WhenEvaluated getType(String keyType) {
		// Codes are compared case-sensitively, so "eaa" returns OTHERS.
		if (keyType == null) {
			return null;
		} else if (keyType.trim().equals("")) {
			return BLANK;
		} else if (keyType.trim().equals("EAA")) {
			return EAA;
		} else if (keyType.trim().equals("EAO")) {
			return EAO;
		} else if (keyType.trim().equals("MUL")) {
			return MUL;
		} else {
			return OTHERS;
		}
	}

}
