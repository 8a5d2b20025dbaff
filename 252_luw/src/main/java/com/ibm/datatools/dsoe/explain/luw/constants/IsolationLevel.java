/*
 * Maps an isolation-level code from explain data to one shared constant, or to a fresh instance
 * for a code it does not recognise; the private constructor keeps all creation inside this class.
 */
package com.ibm.datatools.dsoe.explain.luw.constants;

import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;

public class IsolationLevel extends ExplainDataType {	

	
	public static final IsolationLevel CS = new IsolationLevel("CS");
	
	public static final IsolationLevel RR = new IsolationLevel("RR");
	
	public static final IsolationLevel RS = new IsolationLevel("RS");
	
	public static final IsolationLevel UR = new IsolationLevel("UR");
	
	
	// other types, deal with as unknown when it appears
	public static final IsolationLevel OTHERS = new IsolationLevel("OTHERS");
    
	
	private IsolationLevel (String type) {
		super(type) ;
	}
	
	
	/**
	 * The input is trimmed before a case-sensitive match, so " RR " yields RR but "rr" falls
	 * through to the unknown branch.
	 */
	public static IsolationLevel getType(String typeDesc) {
		
		if (typeDesc == null) return null ;
		
		if ( typeDesc.trim().equals("CS")) return CS;
		else if ( typeDesc.trim().equals("RR")) return RR;
		else if ( typeDesc.trim().equals("RS")) return RS;
		else if ( typeDesc.trim().equals("UR")) return UR;
		else{
			// unknown type: trace a warning and wrap it in a new instance
			if ( EPLogTracer.isTraceEnabled() ) 
   				 EPLogTracer.traceOnly(IsolationLevel.class.getName(), "IsolationLevel.getType()", "warning!!! new type:"+typeDesc );
			// Wraps the untrimmed text, so each unknown call returns a distinct object that is
			// never identical to OTHERS.
			return new IsolationLevel(typeDesc);
		}
       
	}

	

}
