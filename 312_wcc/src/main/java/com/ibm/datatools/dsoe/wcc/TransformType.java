/*
 * Two transformation kinds, codes 1 and 2, with lookup by code and display text.
 */
package com.ibm.datatools.dsoe.wcc;

public class TransformType {
	public final Integer toInt() {
		return new Integer(transformType);
	}

	/**
	 * Every code except 1, including 2 and unknown ones, yields NONE, so this never returns null.
	 */
	public static final TransformType getType(int type) {
		switch (type) {
		case 1:
			return CONSOLIDATE_LITERAL_VALUE;
		case 2:
			return NONE;
		}

		return NONE;
	}

	/**
	 * Both code 2 and any other code print as None.
	 */
	public final String toString() {
		String transformStr;

		switch (transformType) {

		case 1:
			transformStr = "Consolidate Literal Values";
			break;

		case 2:
			transformStr = "None";
			break;

		default:
			transformStr = "None";
			break;
		}

		return transformStr;
	}

	public static final TransformType CONSOLIDATE_LITERAL_VALUE = new TransformType(
			1);
	public static final TransformType NONE = new TransformType(2);

	private final int transformType;

	private TransformType(int type) {
		transformType = type;
	}
}
