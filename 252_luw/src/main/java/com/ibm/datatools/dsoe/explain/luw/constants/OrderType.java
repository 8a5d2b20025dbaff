/*
 * Maps a column-order code from explain data to one of five shared constants, and falls back to a
 * traced, freshly built instance for anything else; unlike the other types here, it defines no
 * OTHERS constant.
 */
package com.ibm.datatools.dsoe.explain.luw.constants;

import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;

public class OrderType extends ExplainDataType {	

	
	public static final OrderType DESCENDING = new OrderType("D");
	
	public static final OrderType ASCENDING = new OrderType("A");
	
	public static final OrderType BLANK = new OrderType("");
	
	public static final OrderType INCLUDE = new OrderType("I");
	/** a key column kept in random order (COLORDER R) */
	public static final OrderType RANDOM = new OrderType("R");

	
	private OrderType (String type) {
		super(type) ;
	}
	
	
	public static OrderType getType(String typeDesc) {
		
		if (typeDesc == null) return null ;
		
		// Trimming happens before matching, so input made only of spaces becomes "" and resolves
		// to BLANK rather than reaching the fallback.
		if ( typeDesc.trim().equals("D")) return DESCENDING;
		else if ( typeDesc.trim().equals("A")) return ASCENDING;
		else if ( typeDesc.trim().equals("")) return BLANK;
		else if ( typeDesc.trim().equals("I")) return INCLUDE;
		else if ( typeDesc.trim().equals("R")) return RANDOM;
		else{
			// unknown type: trace a warning and wrap it in a new instance
			if ( EPLogTracer.isTraceEnabled() ) 
   				 EPLogTracer.traceOnly(OrderType.class.getName(), "OrderType.getType()", "warning!!! new type:"+typeDesc );
			// Each unrecognised code yields a new, uncached object holding the untrimmed text.
			return new OrderType(typeDesc);
		}    
	}

	

}
