package com.ibm.datatools.dsoe.explain.luw.constants;

/**
 * 
 * This class defines the type for ... WITH REDEFERRED CHECK DEFERRED
 *
 */
public class CheckDataType extends ExplainDataType {
	
	public static final CheckDataType DEFER 	= new CheckDataType("D");
	public static final CheckDataType IMMEDIATELY 	= new CheckDataType("I");
	public static final CheckDataType NEVER 	= new CheckDataType("N");
	
	public static final CheckDataType OTHERS 	= new CheckDataType("OTHERS");
	
	/**
	 * Private so the constants here are the only instances.
	 */
	private CheckDataType(String type)
	{
		super(type);
	}
	
	/**
	 * Codes are single letters compared exactly after trimming; lowercase or longer text falls
	 * through to OTHERS, and null returns null.
	 */
	public static CheckDataType getType(String typeDesc)
	{
		if(typeDesc == null)
			return null;
		
		if(typeDesc.trim().equals("D"))
		{
			return CheckDataType.DEFER;
		}
		else if(typeDesc.trim().equals("I"))
		{
			return CheckDataType.IMMEDIATELY;
		}
		else if(typeDesc.trim().equals("N"))
		{
			return CheckDataType.NEVER;
		}
		else
		{
			return CheckDataType.OTHERS;
		}
		
	}

}
