package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

/**
 * Holds the one-letter lock rule codes of a table space; the constants are the only shared
 * instances.
 */
public class TsLockRule extends ExplainDataType {
	
	public static final TsLockRule ANY = new TsLockRule("A");
	public static final TsLockRule LOB = new TsLockRule("L");
	public static final TsLockRule PAGE = new TsLockRule("P");
	public static final TsLockRule ROW = new TsLockRule("R"); 
	public static final TsLockRule TABLE_SPACE = new TsLockRule("S");
	public static final TsLockRule TABLE = new TsLockRule("T");
	public static final TsLockRule XML = new TsLockRule("X");


	
	/**
	 * 
	 * Constructor.
	 * @param type
	 */
	private TsLockRule(String type) {
		super(type);
	}
	
	/**
	 * This method is to return TsLockRule constant for the input string. If the string is null, return null.
	 * If the string doesn't match any existing constant, a new constant is created and returned.
	 * 
	 * Don't show error message in this method.
	 * @param typeDesc
	 * @return
	 */
	public static TsLockRule getType(String typeDesc) {

		if (null == typeDesc )
			return null;
		// Unlike the table status types, there is no BLANK constant here, so an empty or all-blank
		// input falls through to a new instance.
		if (typeDesc.trim().equals("A"))
			return ANY;
		else if (typeDesc.trim().equals("L"))
			return LOB;
		else if (typeDesc.trim().equals("P"))
			return PAGE;
		else if (typeDesc.trim().equals("R"))
			return ROW;
		else if (typeDesc.trim().equals("S"))
			return TABLE_SPACE;
		else if (typeDesc.trim().equals("T"))
			return TABLE;
		else if (typeDesc.trim().equals("X"))
			return XML;
		else {
			// Trace a warning for the unknown type.
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(TsLockRule.class.getName(),"TsLockRule.getType()", "warning!!! new type:"+typeDesc);
			// An unknown code gets a new object on each call, so two lookups of the same unknown
			// code are never the same instance.
			return new TsLockRule(typeDesc);
		}

	}

}
