package com.ibm.datatools.dsoe.tam.common.constants;

/**
 * The enumeration of operation type
 * 
 *
 */
public class TAMExplainOperationType extends TAMType{
	/**
	 * Type:Table scan
	 */
	public static final TAMExplainOperationType TBSCAN = new TAMExplainOperationType("TABLE SCAN");	//Table Scan
	/**
	 * Type:index scan
	 */
	public static final TAMExplainOperationType IXSCAN = new TAMExplainOperationType("INDEX SCAN");		//Index Scan
	/**
	 * Type:multi index scan
	 */
	public static final TAMExplainOperationType MIXSCAN = new TAMExplainOperationType("MIXED SCAN");	//Multiple Index Scan
	/**
	 * Type:I1
	 */
	public static final TAMExplainOperationType I1SCAN = new TAMExplainOperationType("I1 SCAN");
	/**
	 * Type:Index IN LIST scan
	 */
	public static final TAMExplainOperationType IXNLIST = new TAMExplainOperationType("INDEX INLIST");			//Index IN_LIST Access
	/**
	 * Type:Nested loop join
	 */
	public static final TAMExplainOperationType NLJN = new TAMExplainOperationType("NESTED LOOP JOIN");		//Nested Loop Join
	/**
	 * Type:Sort merge join
	 */
	public static final TAMExplainOperationType SMJN = new TAMExplainOperationType("SORT MERGE JOIN"); //Sort-Merge Join
	/**
	 * Type:Hybrid join
	 */
	public static final TAMExplainOperationType HBRDJN = new TAMExplainOperationType("HYBRID JOIN");				//Hybrid Join
	/**
	 * Type:SORT
	 */
	public static final TAMExplainOperationType SORT = new TAMExplainOperationType("SORT");
	/**
	 * Type:full outer JOIN
	 */
	public static final TAMExplainOperationType FOJN = new TAMExplainOperationType("FULL OUTER JOIN");	//Full Outer Join
	/**
	 * Type:LEFT OUTER JOIN
	 */
	public static final TAMExplainOperationType LOJN = new TAMExplainOperationType("LEFT OUTER JOIN");	//(Right) Left Outer Join
	/**
	 * Type:STAR JOIN
	 */
	public static final TAMExplainOperationType STARJN = new TAMExplainOperationType("STAR JOIN");		//Star Join
	/**
	 * Type:LIST PREFETCH
	 */
	public static final TAMExplainOperationType LSTPRFTCH = new TAMExplainOperationType("LIST PREFETCH");		//List Prefetch
	/**
	 * Type:INDEX ONLY
	 */
	public static final TAMExplainOperationType INDEXONLY = new TAMExplainOperationType("INDEX ONLY");			//Index Only
	/**
	 * Type:WORKFILE
	 */
	public static final TAMExplainOperationType WORKFILE = new TAMExplainOperationType("WORKFILE");				//Workfile
	/**
	 * Type:ZIGZAG JOIN
	 */
	public static final TAMExplainOperationType ZZJOIN = new TAMExplainOperationType("ZIGZAG JOIN");			//ZigZag Join
	/**
	 * Type:HASH JOIN
	 */
	public static final TAMExplainOperationType HSJOIN = new TAMExplainOperationType("HASH JOIN");				//or Right Hash Join
	/**
	 * Type:CARTESIAN JOIN
	 */
	public static final TAMExplainOperationType CAJOIN = new TAMExplainOperationType("CARTESIAN JOIN");		//Cartesian Product Join
	/**
	 * Type:TEMP
	 */
	public static final TAMExplainOperationType TEMP = new TAMExplainOperationType("TEMP");				//Workfile for entire input
	/**
	 * Type:CSE TEMP
	 */
	public static final TAMExplainOperationType CSETEMP = new TAMExplainOperationType("CSE TEMP");			//Workfile materializing CSE
	/**
	 * Type:SUBQUERY
	 */
	public static final TAMExplainOperationType SUBQUERY = new TAMExplainOperationType("SUBQUERY");					//subquery
	
	/**
	 * Protected, unlike the sibling type classes, so subclasses may add operation types; getType
	 * only ever returns one of the constants declared here.
	 */
	protected TAMExplainOperationType(String type) {
		super(type);
	}
	
	/**
	 * This method returns a OperationType based on input string parameter
	 * 
	 * @param typeString the string of operation type
	 * @return the enumeration of operation type
	 */
	public static TAMExplainOperationType getType(String typeString){
		// Stays null when no constant matches, so callers must handle a null result for unknown
		// operation names.
		TAMExplainOperationType opType = null;
		// Matching is exact and case-sensitive with no trim, and a null typeString throws
		// NullPointerException here rather than returning null.
		if(typeString.equals(TBSCAN.toString()))
			opType = TBSCAN;
		else if(typeString.equals(IXSCAN.toString()))
			opType = IXSCAN;
		else if(typeString.equals(MIXSCAN.toString()))
			opType = MIXSCAN;
		else if(typeString.equals(I1SCAN.toString()))
			opType = I1SCAN;
		else if(typeString.equals(IXNLIST.toString()))
			opType = IXNLIST;
		else if(typeString.equals(NLJN.toString()))
			opType = NLJN;
		else if(typeString.equals(SMJN.toString()))
			opType = SMJN;
		else if(typeString.equals(HBRDJN.toString()))
			opType = HBRDJN;
		else if(typeString.equals(SORT.toString()))
			opType = SORT;
		else if(typeString.equals(FOJN.toString()))
			opType = FOJN;
		else if(typeString.equals(LOJN.toString()))
			opType = LOJN;
		else if(typeString.equals(STARJN.toString()))
			opType = STARJN;
		else if(typeString.equals(LSTPRFTCH.toString()))
			opType = LSTPRFTCH;
		else if(typeString.equals(INDEXONLY.toString()))
			opType = INDEXONLY;
		else if(typeString.equals(WORKFILE.toString()))
			opType = WORKFILE;
		else if(typeString.equals(ZZJOIN.toString()))
			opType = ZZJOIN;
		else if(typeString.equals(HSJOIN.toString()))
			opType = HSJOIN;
		else if(typeString.equals(CAJOIN.toString()))
			opType = CAJOIN;
		else if(typeString.equals(TEMP.toString()))
			opType = TEMP;
		else if(typeString.equals(CSETEMP.toString()))
			opType = CSETEMP;
		else if(typeString.equals(SUBQUERY.toString()))
			opType = SUBQUERY;
		// The chain order does not matter because every constant carries a distinct string.
		return opType;
	}
}
