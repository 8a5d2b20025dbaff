/*
 * Parses a one-letter primary access type code into one of three shared constants, returning null
 * for null, empty or unrecognised input.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

public class PrimaryAccessType extends ExplainDataType {

	public static final PrimaryAccessType NONE = new PrimaryAccessType("");
	public static final PrimaryAccessType DIRECT_ROW_ACCESS = new PrimaryAccessType("D");
	public static final PrimaryAccessType SPARSE_INDEX_ACCESS = new PrimaryAccessType("T");

	public PrimaryAccessType(String type) {
		super(type);
	}

	public static PrimaryAccessType getType(String typeDesc) {
		// return null if the typeDesc is null or a blank string
		if (typeDesc == null || typeDesc.equals("")) {
			return null;
		}
		String tChar = typeDesc.trim();

		// Only whitespace-only input such as "  " reaches here and maps to NONE; an empty string
		// already returned null above.
		if (tChar.length() == 0) {
			return NONE;
		}
		if (tChar.equalsIgnoreCase("D")) {
			return DIRECT_ROW_ACCESS;
		}
		if (tChar.equalsIgnoreCase("T")) {
			return SPARSE_INDEX_ACCESS;
		}

		// Any other code, such as "X", yields null.
		return null;
	}

}
