/*
 * Turns a two-letter index operation code into one of six shared constants: MI, MU and MX for AND,
 * OR and EXTRACT, and DI, DU and DX for DOCID list ANDing, ORing and value index access.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

public class IndexOperationType extends ExplainDataType {

	public IndexOperationType(String type) {
		super(type);
	}

	public static IndexOperationType getType(String typeDesc) {
		// Input is trimmed but matched case-sensitively, so " MI " gives AND, while "mi" or any
		// unlisted code gives null.
		if (typeDesc == null) {
			return null;
		} else if (typeDesc.trim().equals("MI")) {
			return AND;
		} else if (typeDesc.trim().equals("MX")) {
			return EXTRACT;
		} else if (typeDesc.trim().equals("MU")) {
			return OR;
		} else if (typeDesc.trim().equals("DI")) {
			return DOCID_LIST_ANDING;
		} else if (typeDesc.trim().equals("DX")) {
			return VALUE_IDX_ACCESS;
		} else if (typeDesc.trim().equals("DU")) {
			return DOCID_LIST_ORING;
		} else {
			return null;
		}
	}

	/**
	 * getType hands back these same instances, so callers may compare its results by reference.
	 */
	public final static IndexOperationType AND = new IndexOperationType("MI");

	public final static IndexOperationType OR = new IndexOperationType("MU");

	public final static IndexOperationType EXTRACT = new IndexOperationType("MX");

	public final static IndexOperationType DOCID_LIST_ANDING = new IndexOperationType("DI");

	public final static IndexOperationType DOCID_LIST_ORING = new IndexOperationType("DU");

	public final static IndexOperationType VALUE_IDX_ACCESS = new IndexOperationType("DX");
}
