package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

/**
 * Holds the one-letter table space status codes; only the constants below are shared instances.
 */
public class TsStatus extends ExplainDataType {
	
	public static final TsStatus AVAILABLE  = new TsStatus("A");
	public static final TsStatus NO_PART_INDEX = new TsStatus("C");
	public static final TsStatus CHECK_PENDING = new TsStatus("P");
	public static final TsStatus PARTIAL_CHECK_PENDING = new TsStatus("S"); 
	public static final TsStatus NO_TABLE = new TsStatus("T"); 


	
	/**
	 * 
	 * Constructor.
	 * @param type
	 */
	private TsStatus(String type) {
		super(type);
	}
	
	/**
	 * This method is to return TsStatus constant for the input string. If the string is null, return null.
	 * If the string doesn't match any existing constant, a new constant is created and returned.
	 * 
	 * Don't show error message in this method.
	 * @param typeDesc
	 * @return
	 */
	public static TsStatus getType(String typeDesc) {

		if (null == typeDesc )
			return null;
		// There is no constant for an empty code, so an empty or all-blank input produces a new
		// instance.
		if (typeDesc.trim().equals("A"))
			return AVAILABLE;
		else if (typeDesc.trim().equals("C"))
			return NO_PART_INDEX;
		else if (typeDesc.trim().equals("P"))
			return CHECK_PENDING;
		else if (typeDesc.trim().equals("S"))
			return PARTIAL_CHECK_PENDING;
		else if (typeDesc.trim().equals("T"))
			return NO_TABLE;
		else {
			// Trace a warning for the unknown type.
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(TsStatus.class.getName(),"TsStatus.getType()", "warning!!! new type:"+typeDesc);
			// A new instance is built from the untrimmed input, so identity comparison only works
			// for the listed constants.
			return new TsStatus(typeDesc);
		}

	}

}
