/*
 * Maps a trimmed one-letter rule code to one of four shared RuleType constants: "A" gives
 * NO_ACTION, "C" CASCADE, "N" SET_NULL and "R" RESTRICT.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class RuleType extends ExplainDataType
{
	public static final RuleType NO_ACTION = new RuleType("A");
	
	 public static final RuleType CASCADE = new RuleType("C");
	
	 public static final RuleType SET_NULL = new RuleType("N");
	 
	 public static final RuleType RESTRICT = new RuleType("R");
	 
	private RuleType(String type)
	{
		super(type);
	}
	
	public static RuleType getType(String typeDesc)
	{
		if(typeDesc == null)
			return null;
		else if(typeDesc.trim().equals("A"))
			return NO_ACTION;
		else if(typeDesc.trim().equals("C"))
			return CASCADE;
		else if(typeDesc.trim().equals("N"))
			return SET_NULL;
		else if(typeDesc.trim().equals("R"))
			return RESTRICT;
		else
        {
        	 // Unknown codes, including blank input, are traced when tracing is on and returned as
        	 // a fresh instance, never as null.
        	 if(EPLogTracer.isTraceEnabled())
        		 EPLogTracer.traceOnly(RuleType.class.getName(), "RuleType.getType()", "warning!!! new type:" + typeDesc);
        	return new RuleType(typeDesc);
        }
	}
}
