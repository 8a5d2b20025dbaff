package com.ibm.datatools.metadata.discovery.algorithms.signature;


/**
 * <p>A signature element contains one feature aspect of a data source 
 */


public class SignatureElement {
	/**
	 * Incremented at most once per accepted sample for each feature.
	 */
	public int _count;		// number of this feature observed in underlying sample. Can be used as an accumulator.
	/**
	 * Set only by finalizeSignature as the count divided by the accepted sample size.
	 */
	public float _normalizedCount; // number of this feature or property of sample data normalized into 0-1 range.


	public SignatureElement(){
		_count = 0;
		_normalizedCount = 0;
	}

}
