package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

/**
 * 
 * This object is to store tablespace type. 
 *
 */
public class TablespaceType extends ExplainDataType {
	
	/**
	 * Any all-blank input, not just the empty string, maps to BLANK because getType trims first.
	 */
	public static final TablespaceType BLANK = new TablespaceType("");
	public static final TablespaceType MEMBER_CLUSTER_LT_64G = new TablespaceType("I"); 
	public static final TablespaceType MEMBER_CLUSTER_GT_64G = new TablespaceType("K"); 
	public static final TablespaceType GT_64G = new TablespaceType("L"); 
	public static final TablespaceType LOB = new TablespaceType("O"); 
	public static final TablespaceType RANGE_PARTITIONED = new TablespaceType("R"); 
	public static final TablespaceType XML = new TablespaceType("P");	
	public static final TablespaceType BY_GROWTH = new TablespaceType("G");	

	
	/**
	 * 
	 * Constructor
	 * @param type
	 */
	private TablespaceType(String type) {
		super(type);
	}
	
	/**
	 * This method is to return the TABLESPACE type constant for the input string. If the string is null, return null.
	 * If the string doesn't match any existing constant, a new constant is created and returned.
	 * 
	 * Don't show error message in this method.
	 * 
	 * @param typeDesc
	 * @return
	 */
	public static TablespaceType getType(String typeDesc) {

		if (null == typeDesc )
			return null;
		// The order of the checks does not matter because each constant has a distinct one-letter
		// code after trimming.
		if (typeDesc.trim().equals("I")){
			return MEMBER_CLUSTER_LT_64G;
		}
		else if (typeDesc.trim().equals("K")){
			return MEMBER_CLUSTER_GT_64G;		
		}
		else if (typeDesc.trim().equals("L") ){
			return GT_64G;	
		}									    
		else if (typeDesc.trim().equals("O") ){
			return LOB;	
		}
		else if (typeDesc.trim().equals("")){
			return BLANK;
		}
		else if (typeDesc.trim().equals("R")) {
			return RANGE_PARTITIONED;
		}
		else if (typeDesc.trim().equals("P")) {
			return XML;
		}
		else if (typeDesc.trim().equals("G")) {
			return BY_GROWTH;
		}
		else {
			// Trace a warning for the unknown type.
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(TablespaceType.class.getName(),"TablespaceType.getType()", "warning!!! new type:"+typeDesc);
			}
			// The instance is built from the untrimmed input, so an unknown padded code such as "
			// Z" keeps its blanks and is not shared with later calls.
			return new TablespaceType(typeDesc);

		}
	}

}
