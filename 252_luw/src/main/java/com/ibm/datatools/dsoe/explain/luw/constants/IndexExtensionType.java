package com.ibm.datatools.dsoe.explain.luw.constants;

/**
 * The kind of an index: a plain index, an index on expressions, an XML index or the XML node ID
 * index (codes as on z/OS).
 */
public class IndexExtensionType extends ExplainDataType {

	public final static IndexExtensionType SIMPLE_INDEX = new IndexExtensionType("");
	public final static IndexExtensionType IDX_ON_EXPRESSION = new IndexExtensionType("S");
	public final static IndexExtensionType XML_NODEID_INDEX = new IndexExtensionType("N");
	public final static IndexExtensionType XML_INDEX = new IndexExtensionType("V");

	private IndexExtensionType(String type) {
		super(type);
	}

	public static IndexExtensionType getType(String typeDesc) {
		if (typeDesc == null) {
			return null;
		}
		String tChar = typeDesc.trim();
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
		return null;
	}
}
