package com.ibm.datatools.dsoe.wcc;

/**
 * ConsolidateAccessPlan is to define an enumerator type to hold the access plan consolidation types. The default consolidation type is none.
 * 
 * 
 */
public class ConsolidateAccessPlan
{
	
	/**
	 * Holds a code from 1 to 4; the constructor is private, so only the four constants below
	 * exist.
	 */
	private final int consolidateAccessPlan;
	
	private ConsolidateAccessPlan( int consolidateAccessPlan )
	{
		this.consolidateAccessPlan = consolidateAccessPlan;
	}
	
	public Integer toInt()
	{
		return new Integer(consolidateAccessPlan);
	}
	
	public static final ConsolidateAccessPlan getConsolidateAccessPlan(int consolidateAccessPlan)
	{
		// Any code outside 1 to 4, including 0 or a negative, maps to NONE; for example 7 returns
		// NONE.
		switch ( consolidateAccessPlan )
		{
			case 1: return NONE;
			case 2: return REPLACE;
			case 3: return KEEP;
			case 4: return CONSOLIDATE;
			default: return NONE;
		}
	}
	
	public final String toString()
	{
		// Unknown codes print as "NONE", matching the fallback in getConsolidateAccessPlan.
		String consolidateAP = "";
		switch ( consolidateAccessPlan )
		{
			case 1: consolidateAP = "NONE"; break;
			case 2: consolidateAP = "REPLACE"; break;
			case 3: consolidateAP = "KEEP"; break;
			case 4: consolidateAP = "CONSOLIDATE"; break;
			default: consolidateAP = "NONE"; break;
		}
		
		return consolidateAP;
	}
	
	/**
	 * none consolidation
	 */
	public static final ConsolidateAccessPlan NONE = new ConsolidateAccessPlan( 1 );

	/**
	 * replace similar statements
	 */
	public static final ConsolidateAccessPlan REPLACE = new ConsolidateAccessPlan( 2 );

	/**
	 * keep similar statements
	 */
	public static final ConsolidateAccessPlan KEEP = new ConsolidateAccessPlan( 3 );
	
	/**
	 * consolidate statements 
	 */
	public static final ConsolidateAccessPlan CONSOLIDATE = new ConsolidateAccessPlan( 4 );

}
