/*
 * Holds one result, an array of recommended index IDs and a recommendation policy, filled through
 * package-private setters and read through the CIRResult getters.
 */
package com.ibm.datatools.dsoe.ia.zos.cir;

import com.ibm.datatools.dsoe.ia.zos.WIAIndexRecommendPolicy;

/**
 * CIR Result Implementation
 * 
 */
class CIRResultImpl implements CIRResult{

	//recommended indexes
	private int[] recommendedIndexIDs;
	//recommended policy
	private WIAIndexRecommendPolicy recommendPolicy;
	
	/**
	 * the default constructor
	 */
	CIRResultImpl()
	{
	}

	@Override
	public int[] getRecommendedIndexIDs() {
		return recommendedIndexIDs;
	}

	void setRecommendedIndexIDs(int[] recommendedIndexIDs) {
		this.recommendedIndexIDs = recommendedIndexIDs;
	}

	@Override
	public WIAIndexRecommendPolicy getRecommendPolicy() {
		return recommendPolicy;
	}
	
	void setRecommendPolicy(WIAIndexRecommendPolicy recommendPolicy) {
		this.recommendPolicy = recommendPolicy;
	}

	/**
	 * CIRFactory.drop calls this before pooling the object, so a reused instance starts with both
	 * fields null.
	 */
	@Override
	public void dispose() {
		recommendedIndexIDs = null;
		recommendPolicy 	= null;
		
	}

}
