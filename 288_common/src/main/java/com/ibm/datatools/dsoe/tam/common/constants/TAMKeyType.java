package com.ibm.datatools.dsoe.tam.common.constants;

/**
 * This class specifies the possible types of key
 * 
 *
 */
public class TAMKeyType extends TAMType {
	
	/**
	 * Type:Column key
	 */
	public static final TAMKeyType COLUMN = new TAMKeyType ("C");
	
	/**
	 * Type:Expression key
	 */
	public static final TAMKeyType EXPRESSION = new TAMKeyType ("E");
	
	private TAMKeyType(String type) {
		super(type);
	}
	/**
	 * This method returns a KeyType based on input string parameter
	 * 
	 * @param typeDesc the key type
	 * @return the enumeration of key type
	 */
	public static TAMKeyType getType(String typeDesc){
		// Null input gives null; otherwise codes are trimmed before comparison.
		if(typeDesc==null)
			return null;
		
		else if(typeDesc.trim().equals("C"))
			return COLUMN;
		else if(typeDesc.trim().equals("E"))
			return EXPRESSION;
		
		// Unrecognised key codes produce a new untrimmed instance rather than null.
		return new TAMKeyType(typeDesc);
	}
}
