/*
 * Classifies referenced-object codes from explain data. getType resolves a code to one shared
 * constant; for an unknown code it traces a warning and returns a new instance. isIndexType
 * separately answers whether a raw string names one of the index kinds. The two methods match
 * differently: getType trims and is case-sensitive, while isIndexType ignores case but does not
 * trim.
 */
package com.ibm.datatools.dsoe.explain.luw.constants;

import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;

public class RefObjectType extends ExplainDataType {	

	
	public static final RefObjectType INDEX = new RefObjectType("IX");
	
	public static final RefObjectType NICKNAME = new RefObjectType("NK");
	
	public static final RefObjectType RCT_INDEX = new RefObjectType("RX");
	
	public static final RefObjectType DP_TABLE = new RefObjectType("DP");
	
	public static final RefObjectType TABLE = new RefObjectType("TA");
	
	public static final RefObjectType TABLEFUNC = new RefObjectType("TF");
	
	public static final RefObjectType CR_ALIAS = new RefObjectType("+A");
	
	public static final RefObjectType CR_CONSTRAINT = new RefObjectType("+C");
	
	public static final RefObjectType CR_FUNCTION = new RefObjectType("+F");
	
	public static final RefObjectType CR_TRIGGER = new RefObjectType("+G");
	
	public static final RefObjectType CR_M = new RefObjectType("+M");
	
	public static final RefObjectType CR_NICKNAME = new RefObjectType("+N");
	
	public static final RefObjectType CR_TABLE = new RefObjectType("+T");
	
	public static final RefObjectType CR_VIEW = new RefObjectType("+V");
	
	
	/**
	 * Declared with the other constants but never returned by getType, which builds a new instance
	 * for unknown codes instead.
	 */
	public static final RefObjectType OTHERS = new RefObjectType("OTHERS");
	
	public static final RefObjectType XI = new RefObjectType("XI");
	
	public static final RefObjectType PI = new RefObjectType("PI");
	
	public static final RefObjectType LI = new RefObjectType("LI");
	
	public static final RefObjectType LX = new RefObjectType("LX");
	
	public static final RefObjectType LP = new RefObjectType("LP");

	public static final RefObjectType NI = new RefObjectType("NI");

	public static final RefObjectType COLUMN_ORGANIZED = new RefObjectType("CO");
	

	
	
	/**
	 * Private, so instances come only from the static fields and from the fallback in getType.
	 */
	private RefObjectType (String type) {
		super(type) ;
	}
	
	
	/**
	 * Null yields null rather than an instance, and a code with surrounding spaces such as " TA "
	 * still maps to TABLE.
	 */
	public static RefObjectType getType(String typeDesc) {
		
		if (typeDesc == null) return null ;
		
		if ( typeDesc.trim().equals("IX")) return INDEX;
		else if ( typeDesc.trim().equals("NK")) return NICKNAME;
		else if ( typeDesc.trim().equals("RX")) return RCT_INDEX;
		else if ( typeDesc.trim().equals("DP")) return DP_TABLE;
		else if ( typeDesc.trim().equals("TA")) return TABLE;
		else if ( typeDesc.trim().equals("TF")) return TABLEFUNC;
		else if ( typeDesc.trim().equals("+A")) return CR_ALIAS;
		else if ( typeDesc.trim().equals("+C")) return CR_CONSTRAINT;
		else if ( typeDesc.trim().equals("+F")) return CR_FUNCTION;
		else if ( typeDesc.trim().equals("+G")) return CR_TRIGGER;
		else if ( typeDesc.trim().equals("+M")) return CR_M;
		else if ( typeDesc.trim().equals("+N")) return CR_NICKNAME;
		else if ( typeDesc.trim().equals("+T")) return CR_TABLE;
		else if ( typeDesc.trim().equals("+V")) return CR_VIEW;
		else if ( typeDesc.trim().equals("XI")) return XI;
		else if ( typeDesc.trim().equals("PI")) return PI;
		else if ( typeDesc.trim().equals("LI")) return LI;
		else if ( typeDesc.trim().equals("LX")) return LX;
		else if ( typeDesc.trim().equals("LP")) return LP;
		else if ( typeDesc.trim().equals("NI")) return NI;
		else if ( typeDesc.trim().equals("CO")) return COLUMN_ORGANIZED;
		else{
			// unknown type: trace a warning and wrap it in a new instance
			if ( EPLogTracer.isTraceEnabled() ) 
   				 EPLogTracer.traceOnly(RefObjectType.class.getName(), "RefObjectType.getType()", "warning!!! new type:"+typeDesc );
			// The fallback object holds the text as given, including any spaces, and a new one is
			// built on every call.
			return new RefObjectType(typeDesc);
		}  
            
	}

	
	/**
	 * check the object type is index type
	 * @param refObjType the object type code, compared ignoring case
	 * @return true if the code names one of the index types
	 */
	public static boolean isIndexType (String refObjType ){
		
		boolean ret = false;
		
		// Compares against the string form of the INDEX, RCT_INDEX, XI, PI, LI, LX and LP
		// constants; NI and the other types are not counted. A null argument makes every
		// equalsIgnoreCase call return false, so the result is false. Leading or trailing spaces
		// also prevent a match, since nothing is trimmed.
		if( INDEX.toString().equalsIgnoreCase(refObjType) 
				|| RCT_INDEX.toString().equalsIgnoreCase(refObjType) 
		        || XI.toString().equalsIgnoreCase(refObjType)  
		        || PI.toString().equalsIgnoreCase(refObjType) 
		        || LI.toString().equalsIgnoreCase(refObjType)
		        || LX.toString().equalsIgnoreCase(refObjType) 
		        || LP.toString().equalsIgnoreCase(refObjType) ){
			
			ret = true;
		}
		
		return ret;
	}

}
