/*
 * Maps one-letter constraint codes to shared ConstraintType constants. getType trims the input and
 * matches it exactly; null gives null, and any other letter or text gives OTHERS.
 */
package com.ibm.datatools.dsoe.explain.luw.constants;

/**
 * 
 * Constraint usage
 *
 */
public class ConstraintType extends ExplainDataType {
	
	public static final ConstraintType FOREIGN_KEY = new ConstraintType("F");
	public static final ConstraintType FUNCTIONAL_DEPEND = new ConstraintType("I");
	public static final ConstraintType CHECK = new ConstraintType("K");
	public static final ConstraintType PRIMARY_KEY = new ConstraintType("P");
	public static final ConstraintType UNIQUE = new ConstraintType("U");
	
	public static final ConstraintType OTHERS = new ConstraintType("OTHERS");
	
	private ConstraintType(String type)
	{
		super(type);
	}
	
	public static ConstraintType getType(String typeDesc)
	{
		if(typeDesc == null)
			return null;
		
		if(typeDesc.trim().equals("F"))
		{
			return ConstraintType.FOREIGN_KEY;
		}
		else if(typeDesc.trim().equals("I"))
		{
			return ConstraintType.FUNCTIONAL_DEPEND;
		}
		else if(typeDesc.trim().equals("K"))
		{
			return ConstraintType.CHECK;
		}
		else if(typeDesc.trim().equals("P"))
		{
			return ConstraintType.PRIMARY_KEY;
		}
		else if(typeDesc.trim().equals("U"))
		{
			return ConstraintType.UNIQUE;
		}		
		else
		{
			return ConstraintType.OTHERS;
		}
		
	}

}
