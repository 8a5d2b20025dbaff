/*
 * Turns the index extension code of an explain row into one of five shared constants, so callers
 * can compare results by identity; matching trims the input and ignores case.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

public class IndexExtensionType extends ExplainDataType {

	public IndexExtensionType(String type) {
		super(type);
	}

	public static IndexExtensionType getType(String typeDesc) {
		if (typeDesc == null || typeDesc.equals("")) {
			return null;
		}

		String tChar = typeDesc.trim();

		// A blank but non-empty value such as "  " trims to length zero and means a simple index,
		// while null or exactly "" already returned null above.
		if (tChar.length() == 0) {
			return SIMPLE_INDEX;
		}
		if (tChar.equalsIgnoreCase("S")) {
			return IDX_ON_EXPRESSION;
		}
		if (tChar.equalsIgnoreCase("N")) {
			return XML_NODEID_INDEX;
		}
		if (tChar.equalsIgnoreCase("V")) {
			return XML_INDEX;
		}
		if (tChar.equalsIgnoreCase("T")) {
			return SPATIAL_INDEX;
		}

		return null;
	}

	public final static IndexExtensionType SIMPLE_INDEX = new IndexExtensionType("");
	public final static IndexExtensionType IDX_ON_EXPRESSION = new IndexExtensionType("S");
	public final static IndexExtensionType XML_NODEID_INDEX = new IndexExtensionType("N");
	public final static IndexExtensionType XML_INDEX = new IndexExtensionType("V");
	public final static IndexExtensionType SPATIAL_INDEX = new IndexExtensionType("T");

}
