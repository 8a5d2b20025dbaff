/*
 * Fixed set of two recommendation kinds, REPAIR and COMPLETE, passed to table preprocessing. The
 * private constructor allows no other instances, so the constants can be compared by identity.
 */
package com.ibm.datatools.dsoe.wsa.generate;

/** 
 * This is used to generate recommendations.
 */
public final class RecommendationType
{
	private final String desc;
	
	private RecommendationType( String desc )
	{
		this.desc = desc;
	}
	
	public String toString(){return desc;}
	public static final RecommendationType REPAIR = new RecommendationType("REPAIR");
	public static final RecommendationType COMPLETE = new RecommendationType("COMPLETE");
	
	
}
