/*
 * Defines a closed set of named operator-type constants on top of ExplainDataType and maps raw
 * text or OperatorType values onto them. The private constructor means the static fields are the
 * only instances, and both getType overloads hand back those shared objects. getType(String) trims
 * its input and compares it case-sensitively with each lowercase name. getType(OperatorType)
 * compares with equals against the like-named OperatorType constant. Both return null for null
 * input and OTHERS for anything unmatched, so any non-null input yields a non-null constant.
 */
package com.ibm.datatools.dsoe.tap.core.internal;

import com.ibm.datatools.dsoe.explain.luw.constants.ExplainDataType;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;

public class TAPOperationType extends ExplainDataType
{
	/**
	 * Private so the static fields below are the only instances; because getType returns these
	 * same objects, callers can compare results with ==.
	 */
	private TAPOperationType(java.lang.String type)
	{
		super(type);    		
	}
	/**
	 * Each literal here must match the one tested in getType(String), and a new constant needs a
	 * branch in both getType overloads; otherwise it maps to OTHERS.
	 */
	public static final TAPOperationType DELETE = new TAPOperationType("delete");
	public static final TAPOperationType EISCAN = new TAPOperationType("eiscan");
	public static final TAPOperationType FETCH = new TAPOperationType("fetch");
	public static final TAPOperationType FILTER = new TAPOperationType("filter");
	public static final TAPOperationType GENROW = new TAPOperationType("genrow");
	public static final TAPOperationType GRPBY = new TAPOperationType("grpby");
	public static final TAPOperationType HSJOIN = new TAPOperationType("hsjoin");
	public static final TAPOperationType INSERT = new TAPOperationType("insert");
	public static final TAPOperationType IXAND = new TAPOperationType("ixand");
	public static final TAPOperationType IXSCAN = new TAPOperationType("ixscan");
	public static final TAPOperationType MSJOIN = new TAPOperationType("msjoin");
	public static final TAPOperationType NLJOIN = new TAPOperationType("nljoin");
	public static final TAPOperationType RETURN = new TAPOperationType("return");
	public static final TAPOperationType RCTMAP = new TAPOperationType("rctmap");
	public static final TAPOperationType RIDSCN = new TAPOperationType("ridscn");
	public static final TAPOperationType SHIP = new TAPOperationType("ship");
	public static final TAPOperationType SORT = new TAPOperationType("sort");
	public static final TAPOperationType TBSCAN = new TAPOperationType("tbscan");
	public static final TAPOperationType TEMP = new TAPOperationType("temp");
	public static final TAPOperationType TQ = new TAPOperationType("tq");
	public static final TAPOperationType UNION = new TAPOperationType("union");
	public static final TAPOperationType UNIQUE = new TAPOperationType("unique");
	public static final TAPOperationType UPDATE = new TAPOperationType("update");
	public static final TAPOperationType XISCAN = new TAPOperationType("xiscan");
	public static final TAPOperationType XSCAN = new TAPOperationType("xscan");
	public static final TAPOperationType XANDOR = new TAPOperationType("xandor");
	public static final TAPOperationType XITERATE = new TAPOperationType("xiterate");
	public static final TAPOperationType XUNNEST = new TAPOperationType("xunnest");
	/**
	 * Fallback for unrecognised input; "others" has no branch of its own, so it reaches this
	 * constant through the final else.
	 */
	public static final TAPOperationType OTHERS = new TAPOperationType("others");
	
	/**
	 * The match is exact after trimming, so " ixscan " gives IXSCAN but "IXSCAN" gives OTHERS;
	 * branches are tried in order and the first match wins.
	 */
	public static TAPOperationType getType(String typeDesc){
		// Null gives null rather than OTHERS, so callers must tell "no input" apart from "unknown
		// type".
		if (typeDesc == null) return null;
		if(typeDesc.trim().equals("delete")) return DELETE;
		else if(typeDesc.trim().equals("eiscan")) return EISCAN;
		else if(typeDesc.trim().equals("fetch")) return FETCH;
		else if(typeDesc.trim().equals("filter")) return FILTER;		
		else if(typeDesc.trim().equals("genrow")) return GENROW;
		else if(typeDesc.trim().equals("grpby")) return GRPBY;
		else if(typeDesc.trim().equals("hsjoin")) return HSJOIN;
		else if(typeDesc.trim().equals("insert")) return INSERT;
		else if(typeDesc.trim().equals("ixand")) return IXAND;
		else if(typeDesc.trim().equals("ixscan")) return IXSCAN;
		else if(typeDesc.trim().equals("msjoin")) return MSJOIN;
		else if(typeDesc.trim().equals("nljoin")) return NLJOIN;
		else if(typeDesc.trim().equals("return")) return RETURN;
		else if(typeDesc.trim().equals("rctmap")) return RCTMAP;
		else if(typeDesc.trim().equals("ridscn")) return RIDSCN;
		else if(typeDesc.trim().equals("ship")) return SHIP;
		else if(typeDesc.trim().equals("sort")) return SORT;
		else if(typeDesc.trim().equals("tbscan")) return TBSCAN;
		else if(typeDesc.trim().equals("temp")) return TEMP;
		else if(typeDesc.trim().equals("tq")) return TQ;
		else if(typeDesc.trim().equals("union")) return UNION;
		else if(typeDesc.trim().equals("unique")) return UNIQUE;
		else if(typeDesc.trim().equals("update")) return UPDATE;
		else if(typeDesc.trim().equals("xiscan")) return XISCAN;
		else if(typeDesc.trim().equals("xscan")) return XSCAN;
		else if(typeDesc.trim().equals("xandor")) return XANDOR;
		else if(typeDesc.trim().equals("xiterate")) return XITERATE;
		else if(typeDesc.trim().equals("xunnest")) return XUNNEST;		
		else return OTHERS;
	}
	
	/**
	 * Walks the OperatorType constants in the same order as the string overload, using equals, and
	 * returns the first like-named match.
	 */
	public static TAPOperationType getType(OperatorType optType){
		// As with the string overload, null input yields null, not OTHERS.
		if (optType == null) return null;
		if(optType.equals(OperatorType.DELETE)) return DELETE;
		else if(optType.equals(OperatorType.EISCAN)) return EISCAN;
		else if(optType.equals(OperatorType.FETCH)) return FETCH;
		else if(optType.equals(OperatorType.FILTER)) return FILTER;		
		else if(optType.equals(OperatorType.GENROW)) return GENROW;
		else if(optType.equals(OperatorType.GRPBY)) return GRPBY;
		else if(optType.equals(OperatorType.HSJOIN)) return HSJOIN;
		else if(optType.equals(OperatorType.INSERT)) return INSERT;
		else if(optType.equals(OperatorType.IXAND)) return IXAND;
		else if(optType.equals(OperatorType.IXSCAN)) return IXSCAN;
		else if(optType.equals(OperatorType.MSJOIN)) return MSJOIN;
		else if(optType.equals(OperatorType.NLJOIN)) return NLJOIN;
		else if(optType.equals(OperatorType.RETURN)) return RETURN;
		else if(optType.equals(OperatorType.RCTMAP)) return RCTMAP;
		else if(optType.equals(OperatorType.RIDSCN)) return RIDSCN;
		else if(optType.equals(OperatorType.SHIP)) return SHIP;
		else if(optType.equals(OperatorType.SORT)) return SORT;
		else if(optType.equals(OperatorType.TBSCAN)) return TBSCAN;
		else if(optType.equals(OperatorType.TEMP)) return TEMP;
		else if(optType.equals(OperatorType.TQ)) return TQ;
		else if(optType.equals(OperatorType.UNION)) return UNION;
		else if(optType.equals(OperatorType.UNIQUE)) return UNIQUE;
		else if(optType.equals(OperatorType.UPDATE)) return UPDATE;
		else if(optType.equals(OperatorType.XISCAN)) return XISCAN;
		else if(optType.equals(OperatorType.XSCAN)) return XSCAN;
		else if(optType.equals(OperatorType.XANDOR)) return XANDOR;
		else if(optType.equals(OperatorType.XITERATE)) return XITERATE;
		else if(optType.equals(OperatorType.XUNNEST)) return XUNNEST;		
		else return OTHERS;
	}
}
