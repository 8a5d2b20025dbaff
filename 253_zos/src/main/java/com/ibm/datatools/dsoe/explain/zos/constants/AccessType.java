/*
 * Turns the access-type codes read from explain data into shared AccessType constants, so callers
 * can compare known codes by reference and print them through toString. Each constant wraps one
 * code string. getType trims its input and matches it against those codes, folding several aliases
 * onto one constant. A code it does not recognize is reported through EPLogTracer when tracing is
 * on and wrapped in a fresh AccessType, so unknown input is kept rather than rejected, though that
 * object is never identical to any constant.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

/**
 * Enum data type for access type
 * 
 */
public class AccessType extends ExplainDataType
{
	public static final AccessType INDEX_SCAN = new AccessType("I");
	public static final AccessType ONE_FETCH_INDEX_SCAN = new AccessType("I1");
	public static final AccessType IN_INDEX_SCAN = new AccessType("N");
	public static final AccessType TABLE_SPACE_SCAN = new AccessType("R");
	public static final AccessType	MULTIPLE_INDEX_SCAN = new AccessType("M");
	/**
	 * BLANK is what getType returns for an empty or all-whitespace code, so a blank column maps to
	 * a constant instead of null.
	 */
	public static final AccessType	BLANK = new AccessType("");
	public static final AccessType	WF_SCAN_UDF = new AccessType("RW");
	public static final AccessType	SPARSE_INDEX = new AccessType("T");
	public static final AccessType	BUFFERS_INSERT_SELECT = new AccessType("V");
	public static final AccessType	DYNAMIC_IDX_ANDING = new AccessType("P");
	public static final AccessType	DOCID_LIST_ANDING = new AccessType("DI");
	public static final AccessType	DOCID_LIST_ORING = new AccessType("DU");
	public static final AccessType VALUE_IDX_ACCESS = new AccessType("DX");
	public static final AccessType BUILDIN_RID_ACCESS = new AccessType("E");//Use the index of build-in rid table
	public static final AccessType CORSUB_ACCESS = new AccessType("O");
	public static final AccessType HASH_ACCESS = new AccessType("H"); // Hashed access
	public static final AccessType IN_MEMORY_TABLE_ACCESS = new AccessType("IN"); // In memory table access
	//In-List Access using a host variable array (non dynamic)
	public static final AccessType RGLIST_ACCESS = new AccessType("NR");
	public static final AccessType HASHN_ACCESS = new AccessType("HN"); // Hashed access using a host variable array (non dynamic)

	/**
	 * Private, so apart from these constants, new instances come only from the fallback at the end
	 * of getType.
	 */
	private AccessType(String type)
	{
		super(type);
	}

	public static AccessType getType(String typeDesc)
	{
		// Null input yields null rather than a constant; every later test compares the trimmed
		// text, so " I " still matches INDEX_SCAN.
		if (typeDesc == null)
			return null;

		if (typeDesc.trim().equals("I"))
			return INDEX_SCAN;
		if (typeDesc.trim().equals("I1"))
			return ONE_FETCH_INDEX_SCAN;

		if (typeDesc.trim().equals("N"))
			return IN_INDEX_SCAN;

		if (typeDesc.trim().equals("R"))
			return TABLE_SPACE_SCAN;
		// Five multiple-index codes collapse onto one constant, so toString reports "M" for each;
		// for example "MX" returns MULTIPLE_INDEX_SCAN and the suffix is lost.
		if ((typeDesc.trim().equals("M")) || (typeDesc.trim().equals("MX"))
				|| (typeDesc.trim().equals("MI")) || (typeDesc.trim().equals("MU"))
				|| (typeDesc.trim().equals("MH")))
		{
			return MULTIPLE_INDEX_SCAN;
		}
		if (typeDesc.trim().equals("RW"))
			return WF_SCAN_UDF;
		if (typeDesc.trim().equals("T"))
			return SPARSE_INDEX;
		if (typeDesc.trim().equals("V"))
			return BUFFERS_INSERT_SELECT;
		if (typeDesc.trim().equals(""))
			return BLANK;
		if (typeDesc.trim().equals("P"))
			return DYNAMIC_IDX_ANDING;
		
		if (typeDesc.trim().equals("DI"))
			return DOCID_LIST_ANDING;
		if (typeDesc.trim().equals("DU"))
			return DOCID_LIST_ORING;
		if (typeDesc.trim().equals("DX"))
			return VALUE_IDX_ACCESS;
		// "D" is an alias for "DX" and yields the same constant, whose toString is "DX".
		if (typeDesc.trim().equals("D"))
			return VALUE_IDX_ACCESS;
		if (typeDesc.trim().equals("E"))
			return BUILDIN_RID_ACCESS;
		if (typeDesc.trim().equals("O"))
			return CORSUB_ACCESS;
		if (typeDesc.trim().equals("H"))
			return HASH_ACCESS;
		if (typeDesc.trim().equals("IN")) {
			return IN_MEMORY_TABLE_ACCESS;
		}
		if (typeDesc.trim().equals("NR")) {
			return RGLIST_ACCESS;
		}
		if (typeDesc.trim().equals("HN")) {
			return HASHN_ACCESS;
		}
		// "A" is folded onto WF_SCAN_UDF, so printing the result gives "RW", not "A".
		if (typeDesc.trim().equals("A")) {
        	return WF_SCAN_UDF;
        }
		
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.traceOnly(AccessType.class.getName(), "AccessType.getType()",
					"warning!!! new type:" + typeDesc);

		// The fallback keeps the untrimmed input, so toString returns any surrounding spaces as
		// given.
		return new AccessType(typeDesc);
	}
}
