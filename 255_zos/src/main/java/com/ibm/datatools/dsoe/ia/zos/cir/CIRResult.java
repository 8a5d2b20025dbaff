package com.ibm.datatools.dsoe.ia.zos.cir;

import com.ibm.datatools.dsoe.ia.zos.WIAIndexRecommendPolicy;

/**
 * The result of the candidate index recommendation phase: the IDs of the recommended indexes and
 * the policy they were chosen by.
 */
public interface CIRResult
{
	int[] getRecommendedIndexIDs();

	WIAIndexRecommendPolicy getRecommendPolicy();

	/** forgets the recommendation (the object goes back to CIRFactory) */
	void dispose();
}
