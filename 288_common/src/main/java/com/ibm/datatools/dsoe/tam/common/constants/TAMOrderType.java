package com.ibm.datatools.dsoe.tam.common.constants;

/**
 * This class specifies the possible types of key order.
 * 
 *
 */
public class TAMOrderType extends TAMType {
	
	/**
	 * Type:Descending
	 */
	public static final TAMOrderType DESCENDING = new TAMOrderType ("D");
	
	/**
	 * Type:Ascending
	 */
	public static final TAMOrderType ASCENDING = new TAMOrderType ("A");
	
	/**
	 * Type:not care
	 */
	public static final TAMOrderType NOT_CARED = new TAMOrderType ("X");
	
	/**
	 * Type:blank
	 */
	public static final TAMOrderType BLANK = new TAMOrderType ("");
	
	/**
	 * Type:random
	 */
	public static final TAMOrderType RANDOM = new TAMOrderType ("R");
	
	/**
	 * Type:include column
	 */
	public static final TAMOrderType INCLUDE_COLUMN = new TAMOrderType ("I");
	
	private TAMOrderType(String type) {
		super(type);
	}
	/**
	 * This method returns a OrderType based on input string parameter
	 * 
	 * @param typeDesc the key order type
	 * @return the enumeration of key order type
	 */
	public static TAMOrderType getType(String typeDesc){
		// Null input returns null, but an empty or whitespace-only code maps to BLANK after
		// trimming.
		if(typeDesc==null)
			return null;
		else if(typeDesc.trim().equals("D"))
			return DESCENDING;
		else if(typeDesc.trim().equals("A"))
			return ASCENDING;
		else if(typeDesc.trim().equals("X"))
			return NOT_CARED;
		else if(typeDesc.trim().equals(""))
			return BLANK;
		else if(typeDesc.trim().equals("R"))
			return RANDOM;
		else if(typeDesc.trim().equals("I"))
			return INCLUDE_COLUMN;
		
		// Any other code becomes a new untrimmed instance, so callers cannot test for unknown
		// orders with ==.
		return new TAMOrderType(typeDesc);
	}
}
