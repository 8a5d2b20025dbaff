package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

/**
 * 
 * This class is to store table status type
 *
 */
public class TableStatus extends ExplainDataType {
	
	/**
	 * Codes are compared after trimming, so a padded catalog value such as "I " still maps to this
	 * shared instance.
	 */
	public static final TableStatus INCOMPLETE = new TableStatus("I");
	public static final TableStatus VIEW_ERROR = new TableStatus("R");
	public static final TableStatus PRIMAEY_INDEX_INCOMPLETE = new TableStatus("X");
	public static final TableStatus BLANK = new TableStatus("");

	
	/**
	 * 
	 * @param type
	 */
	private TableStatus(String type) {
		super(type);
	}
	
	/**
	 * This method is to return the table status constant for the input string. If the string is null, return null.
	 * If the string doesn't match any existing constant, a new constant is created and returned.
	 * 
	 * Don't show error message in this method.
	 * 
	 * @param typeDesc
	 * @return
	 */
	public static TableStatus getType(String typeDesc) {

		if (null == typeDesc )
			return null;
		// Every branch trims before comparing, so a value of only blanks maps to BLANK rather than
		// to a new instance.
		if (typeDesc.trim().equals("I")){
			return INCOMPLETE;
					
		}
		else if (typeDesc.trim().equals("R" )) {
			return VIEW_ERROR;
		}
		else if (typeDesc.trim().equals("X")) {
			return PRIMAEY_INDEX_INCOMPLETE;
		}
		else if (typeDesc.trim().equals("")){
			return BLANK;
		}
		else {
			// Trace a warning for the unknown type.
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(TableStatus.class.getName(),"TableStatus.getType()", "warning!!! new type:"+typeDesc);
			// An unknown code gets a fresh instance on each call, so callers cannot rely on
			// identity comparison for codes outside the constants above.
			return new TableStatus(typeDesc);
		}
	}



}
