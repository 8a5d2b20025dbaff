package com.ibm.datatools.dsoe.vph.zos;

/**
 * The class is a enumeration type. It shows the type of the hint.
 * 
 *
 */
public class HintType {
	// Name of enumeration
	String type;

	/**
	 * Private constructor to avoid someone creates a new object.
	 * <p>
	 * The constructor is responsible for hint type initialization.
	 * 
	 * @param type
	 *            the string representation of the enumeration.
	 * 
	 */
	private HintType(String type) {
		// The constructor is private, so the four public constants are the only instances and
		// callers may compare them with ==.
		this.type = type;
	}

	/*
	 * Override the toString method.
	 */
	public String toString() {
		// Concatenating with "" turns a null type into the string "null" instead of throwing.
		return "" + type;
	}

	/**
	 * Get HintType through string type representation.
	 * <p>
	 * 
	 * @param type
	 *            the string representation of the enumeration.
	 * @return the HintType that conforms to the type.
	 */
	static public HintType getHintType(String type) {
		// A null type maps to UNKNOWN_HINT, not an exception. Matching is exact and case-sensitive
		// against each constant's string, so "fullhint" also yields UNKNOWN_HINT.
		if (type == null)
			return HintType.UNKNOWN_HINT;
		else if (type.equals(HintType.FULL_HINT.toString()))
			return HintType.FULL_HINT;
		else if (type.equals(HintType.INLINE_PARTIAL_HINT.toString()))
			return HintType.INLINE_PARTIAL_HINT;
		else if (type.equals(HintType.EXTERNAL_PARTIAL_HINT.toString()))
			return HintType.EXTERNAL_PARTIAL_HINT;
		else
			return HintType.UNKNOWN_HINT;
	}

	/**
	 * Full hint means a hint in form of a full PK
	 */
	public static HintType FULL_HINT = new HintType("FullHint");

	/**
	 * Inline partial hint means most of the hint comes from published prefer version, a certain part of the
	 * inline partial hint can come from an external partial hint, or act as a guideline when inline
	 * transformation fails
	 */
	public static HintType INLINE_PARTIAL_HINT = new HintType("InlinePartialHint");

	/**
	 * External partial hint means a hint in form of many partial hints and may also contain an inline hint.
	 * The hint entry needs at least one partial hint, + an optional inline hint if necessary
	 */
	public static HintType EXTERNAL_PARTIAL_HINT = new HintType("ExternalPartialHint");

	/**
	 * Unknown hint type
	 */
	public static HintType UNKNOWN_HINT = new HintType("Unknown_Hint");

}
