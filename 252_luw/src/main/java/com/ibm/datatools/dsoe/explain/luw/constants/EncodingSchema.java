/*
 * Maps encoding codes A and U, or blank text, to shared EncodingSchema constants. Input is trimmed
 * first; null gives null, and other text gives OTHERS.
 */
package com.ibm.datatools.dsoe.explain.luw.constants;

/**
 * 
 * This class defines the encoding schema while accessing the catalogs
 *
 */
public class EncodingSchema extends ExplainDataType {
	
	public static final EncodingSchema ASCII 	= new EncodingSchema("A");
	public static final EncodingSchema UNICODE 	= new EncodingSchema("U");
	public static final EncodingSchema BLANK 	= new EncodingSchema("");
	
	public static final EncodingSchema OTHERS 	= new EncodingSchema("OTHERS");
	
	private EncodingSchema(String type)
	{
		super(type);
	}
	
	public static EncodingSchema getType(String typeDesc)
	{
		if(typeDesc == null)
			return null;
		
		if(typeDesc.trim().equals("A"))
		{
			return EncodingSchema.ASCII;
		}
		else if(typeDesc.trim().equals("U"))
		{
			return EncodingSchema.UNICODE;
		}
		else if(typeDesc.trim().equals(""))
		{
			return EncodingSchema.BLANK;
		}
		else
		{
			return EncodingSchema.OTHERS;
		}
	} 

}
