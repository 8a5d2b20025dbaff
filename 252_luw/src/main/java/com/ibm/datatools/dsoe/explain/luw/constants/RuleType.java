/*
 * Maps a rule code from explain data to one of four shared constants, with a traced fallback that
 * builds a new instance for any other code.
 */
package com.ibm.datatools.dsoe.explain.luw.constants;

import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;

public class RuleType extends ExplainDataType {	

	
	public static final RuleType NO_ACTION = new RuleType("A");
	
	public static final RuleType CASCADE = new RuleType("C");
	
	public static final RuleType SET_NULL = new RuleType("N");
	
	public static final RuleType RESTRICT = new RuleType("R");
	
	
	// other types, deal with as unknown when it appears
	public static final RuleType OTHERS = new RuleType("OTHERS");
    
	
	private RuleType (String type) {
		super(type) ;
	}
	
	
	public static RuleType getType(String typeDesc) {
		
		if (typeDesc == null) return null ;
		
		// Matching is on the trimmed text and case-sensitive, so "c" is not CASCADE; null returns
		// null before trim is reached.
		if ( typeDesc.trim().equals("A")) return NO_ACTION;
		else if ( typeDesc.trim().equals("C")) return CASCADE;
		else if ( typeDesc.trim().equals("N")) return SET_NULL;
		else if ( typeDesc.trim().equals("R")) return RESTRICT;
		else {
			// unknown type: trace a warning and wrap it in a new instance
			if ( EPLogTracer.isTraceEnabled() ) 
  				 EPLogTracer.traceOnly(RuleType.class.getName(), "RuleType.getType()", "warning!!! new type:"+typeDesc );
			// Returns the untrimmed text in a fresh instance, never OTHERS.
			return new RuleType(typeDesc);
		}      
	}

	
}
