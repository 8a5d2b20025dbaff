/*
 * Turns a text code into one of nine shared AppliedType constants. getType trims the input before
 * each comparison and matches it exactly, case included, against each label in turn. A null input
 * gives null, and any text that matches no label gives OTHERS, so callers must handle both
 * results.
 */
package com.ibm.datatools.dsoe.explain.luw.constants;

/**
 * 
 * This class defines the APPLIED type for the tag <PredParm>
 *
 */
public class AppliedType extends ExplainDataType {
	
	public static final AppliedType BSARG    	= new AppliedType("BSARG");	
	public static final AppliedType DPSTART  	= new AppliedType("DPSTART");	
	public static final AppliedType DPSTOP   	= new AppliedType("DPSTOP");
	public static final AppliedType JOIN     	= new AppliedType("JOIN");
	public static final AppliedType RESID    	= new AppliedType("RESID");
	public static final AppliedType SARG     	= new AppliedType("SARG");
	public static final AppliedType START    	= new AppliedType("START");
	public static final AppliedType STOP     	= new AppliedType("STOP");
	
	public static final AppliedType OTHERS 		= new AppliedType("OTHERS");
	
	/**
	 * The constructor is private, so the constants above are the only AppliedType objects and
	 * getType results can be compared with ==.
	 */
	private AppliedType(String type)
	{
		super(type);
	}
	
	public static AppliedType getType(String typeDesc)
	{
		if(typeDesc == null)
			return null;
		
		if(typeDesc.trim().equals("BSARG"))
		{
			return AppliedType.BSARG;
		}
		else if(typeDesc.trim().equals("DPSTART"))
		{
			return AppliedType.DPSTART;
		}
		else if(typeDesc.trim().equals("DPSTOP"))
		{
			return AppliedType.DPSTOP;
		}
		else if(typeDesc.trim().equals("JOIN"))
		{
			return AppliedType.JOIN;
		}
		else if(typeDesc.trim().equals("RESID"))
		{
			return AppliedType.RESID;
		}
		else if(typeDesc.trim().equals("SARG"))
		{
			return AppliedType.SARG;
		}
		else if(typeDesc.trim().equals("START"))
		{
			return AppliedType.START;
		}
		else if(typeDesc.trim().equals("STOP"))
		{
			return AppliedType.STOP;
		}
		else
		{
			// Example: "sarg" or "S ARG" matches no label, because equals is case-sensitive and
			// trim strips only the ends, so it resolves here.
			return AppliedType.OTHERS;
		}
		
	}

}
