package com.ibm.datatools.dsoe.tam.common.constants;

/**
 * This class describes the type of index extension.
 * 
 *
 */
public class TAMIndexExtensionType extends TAMType {
	
	/**
	 * Type:Simple index, no extension.
	 */
	public static final TAMIndexExtensionType SIMPLE_INDEX = new TAMIndexExtensionType("");
	
	/**
	 * Type:Index on expression.
	 */
	public static final TAMIndexExtensionType IDX_ON_EXPRESSION = new TAMIndexExtensionType("E");
	
	private TAMIndexExtensionType(String type) {
		super(type);
	}
	/**
	 * This method returns a IndexExtensionType based on input string parameter
	 * 
	 * @param typeDesc the index extension type
	 * @return the enumeration of index extension type
	 */
	public static TAMIndexExtensionType getType(String typeDesc){
		// Null input gives null, while a blank or whitespace-only string maps to SIMPLE_INDEX
		// after trimming.
		if(typeDesc==null)
			return null;
		else if(typeDesc.trim().equals("E"))
			return IDX_ON_EXPRESSION;
		else if(typeDesc.trim().equals(""))
			return SIMPLE_INDEX;
		
		// Unknown codes become a fresh, untrimmed instance, so " X " keeps its spaces and never
		// equals a constant by identity.
		return new TAMIndexExtensionType(typeDesc);
	}
}
