package com.ibm.datatools.metadata.discovery.algorithms.signature;

import com.ibm.datatools.metadata.discovery.DiscoveryException;


/**
 * <p>signature design provides a mechanism for defining a sub-set
 * of sample property to be used as a signature. Signature design is 
 * associated with types. It determines what key features of
 * the samples are represented in the signature. Each signature
 * needs to know the design of the signature in order to calculate
 * itself so that comparison can be consistent.
 * 
 */

public interface SignatureDesign {
	/**
	 * The signature design must have an design string name
	 */
	public String getDesignName();

	/**
	 * Get the total number of features of this design
	 */
	public int featureCount();

	/**
	 * Get index of a feature by feature name
	 */
	public int getFeatureIndexByName(String featureName);

	/**
	 * <p>For a given feature index return its human readable name.</p>
	 */
	public String getFeatureNameByIndex(int featureIndex);

	/**
	 * Get Value to accumulate signature from a a value string 
	 * return null when value string is null or otherwise unacceptable.
	 * That is all as long as we know the underlying type. We can build 
	 * the signature purely from the type knowledge.
	 */ 
	public boolean[] getValueSignature(String value) throws DiscoveryException;


}
