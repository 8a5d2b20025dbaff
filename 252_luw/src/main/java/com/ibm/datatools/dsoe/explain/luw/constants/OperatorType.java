/*
 * Turns an operator-type code read from explain data into a typed value. Each known code resolves
 * to one static constant, built once when the class loads. getType walks an if-else chain of exact
 * matches; when nothing matches, it traces a warning and builds a new instance. Because the
 * constructor is private, those two routes are the only sources of instances.
 */
package com.ibm.datatools.dsoe.explain.luw.constants;

import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;

public class OperatorType extends ExplainDataType {	

	
	/**
	 * getType hands back these same static objects for their codes, so two known operators can be
	 * compared by identity.
	 */
	public static final OperatorType DELETE = new OperatorType("DELETE");
	
	public static final OperatorType EISCAN = new OperatorType("EISCAN");
	
	public static final OperatorType FETCH = new OperatorType("FETCH");
	
	public static final OperatorType FILTER = new OperatorType("FILTER");
	
	public static final OperatorType GENROW = new OperatorType("GENROW");
	
	public static final OperatorType GRPBY = new OperatorType("GRPBY");
	
	public static final OperatorType HSJOIN = new OperatorType("HSJOIN");
	
	public static final OperatorType INSERT = new OperatorType("INSERT");
	
	public static final OperatorType IXAND = new OperatorType("IXAND");
	
	public static final OperatorType IXSCAN = new OperatorType("IXSCAN");
	
	public static final OperatorType MSJOIN = new OperatorType("MSJOIN");
	
	public static final OperatorType NLJOIN = new OperatorType("NLJOIN");
	
	public static final OperatorType RETURN = new OperatorType("RETURN");
	
	public static final OperatorType RCTMAP = new OperatorType("RCTMAP");
	
	public static final OperatorType RIDSCN = new OperatorType("RIDSCN");
	
	public static final OperatorType SHIP = new OperatorType("SHIP");
	
	public static final OperatorType SORT = new OperatorType("SORT");
	
	public static final OperatorType TBSCAN = new OperatorType("TBSCAN");
	
	public static final OperatorType TEMP = new OperatorType("TEMP");
	
	public static final OperatorType TQ = new OperatorType("TQ");
	
	public static final OperatorType UNION = new OperatorType("UNION");
	
	public static final OperatorType UNIQUE = new OperatorType("UNIQUE");
	
	public static final OperatorType UPDATE = new OperatorType("UPDATE");
	
	public static final OperatorType XISCAN = new OperatorType("XISCAN");
	
	public static final OperatorType XSCAN = new OperatorType("XSCAN");
    
	public static final OperatorType XANDOR = new OperatorType("XANDOR");
	public static final OperatorType ZZJOIN = new OperatorType("ZZJOIN");

	public static final OperatorType XITERATE = new OperatorType("XITERATE");
	
	public static final OperatorType XUNNEST = new OperatorType("XUNNEST");
	
	// others type, deal with as unknown when it appears
	public static final OperatorType OTHERS = new OperatorType("OTHERS");
    
	
	/**
	 * Kept private so no caller outside this class can create an operator type; new ones arise
	 * only from the fallback in getType.
	 */
	private OperatorType (String type) {
		super(type) ;
	}
	
	
	/**
	 * Returns null for null input and the matching constant for a known code; any other code gets
	 * a new instance, so OTHERS is never returned.
	 */
	public static OperatorType getType(String typeDesc) {
		
		// This check comes first because every later branch calls trim on the argument, which
		// would throw on null.
		if (typeDesc == null) return null;
		
		// Each branch trims again and compares case-sensitively, so " TBSCAN" maps to TBSCAN while
		// "tbscan" reaches the fallback; an unknown code is trimmed once for every listed code
		// before it falls through. The codes are all distinct, so reordering the branches does not
		// change any result.
		if ( typeDesc .trim().equals( "DELETE")) return DELETE;
		else  if ( typeDesc .trim().equals( "EISCAN")) return EISCAN;
		else  if ( typeDesc .trim().equals( "FETCH")) return FETCH;
		else  if ( typeDesc .trim().equals( "FILTER")) return FILTER;
		else  if ( typeDesc .trim().equals( "GENROW")) return GENROW;
		else  if ( typeDesc .trim().equals( "GRPBY")) return GRPBY;
		else  if ( typeDesc .trim().equals( "HSJOIN")) return HSJOIN;
		else  if ( typeDesc .trim().equals( "INSERT")) return INSERT;
		else  if ( typeDesc .trim().equals( "IXAND")) return IXAND;
		else  if ( typeDesc .trim().equals( "IXSCAN")) return IXSCAN;
		else  if ( typeDesc .trim().equals( "MSJOIN")) return MSJOIN;
		else  if ( typeDesc .trim().equals( "NLJOIN")) return NLJOIN;
		else  if ( typeDesc .trim().equals( "RETURN")) return RETURN;
		else  if ( typeDesc .trim().equals( "RCTMAP")) return RCTMAP;
		else  if ( typeDesc .trim().equals( "RIDSCN")) return RIDSCN;
		else  if ( typeDesc .trim().equals( "SHIP")) return SHIP;
		else  if ( typeDesc .trim().equals( "SORT")) return SORT;
		else  if ( typeDesc .trim().equals( "TBSCAN")) return TBSCAN;
		else  if ( typeDesc .trim().equals( "TEMP")) return TEMP;
		else  if ( typeDesc .trim().equals( "TQ")) return TQ;
		else  if ( typeDesc .trim().equals( "UNION")) return UNION;
		else  if ( typeDesc .trim().equals( "UNIQUE")) return UNIQUE;
		else  if ( typeDesc .trim().equals( "UPDATE")) return UPDATE;
		else  if ( typeDesc .trim().equals( "XISCAN")) return XISCAN;
		else  if ( typeDesc .trim().equals( "XSCAN")) return XSCAN;
		else  if ( typeDesc .trim().equals( "XANDOR")) return XANDOR;
		else  if ( typeDesc .trim().equals( "ZZJOIN")) return ZZJOIN;
		else  if ( typeDesc .trim().equals( "XITERATE")) return XITERATE;
		else  if ( typeDesc .trim().equals( "XUNNEST")) return XUNNEST;
		else{
			// unknown type: trace a warning and wrap it in a new instance
			if ( EPLogTracer.isTraceEnabled() ) 
	   				 EPLogTracer.traceOnly(OperatorType.class.getName(), "OperatorType.getType()", "warning!!! new type:"+typeDesc );
			// The new instance keeps the untrimmed text and is not cached, so two calls with the
			// same unknown code return two different objects, and identity comparison between them
			// fails.
			return new OperatorType(typeDesc);
		}      
	}

	
}
