package com.ibm.datatools.optim.integration.util;

import java.util.List;

/**
 * This interface enables provision of unique strings used to interact with client-specific Optim settings and resources.
 * <p>
 * To use a different implementation, create a plug-in that extends the OptimStringProvider 
 * extension point. Otherwise, the default implementation is used.
 * </p>
 * <p>
 * Values that are returned by this interface must be unique to properly find the Optim objects that they refer to. </p>
 * 
 */
public interface IStringsProvider
{
	/**
	 * Returns a List of all version Ids supported by this string provider
	 * 
	 * @return List of supported version IDs
	 */
	List<String> getVersionIds();
	
    /**
     * Returns a List of all classification Ids supported by this string provider
     * 
     * @return List of supported classification IDs
     */
    List<String> getClassificationIds();

    /**
     * Returns a List of all enforcement Ids supported by this string provider, that are compatible with the provided classification Id.
     * <p>
     * In case there are no enforcement IDs compatible with the specified {@code classificationId}, this method returns a zero-size {@code List<String>}.
     * </p>
     * @param classificationId value of the classification Id that was previously obtained by invoking {@link #getClassificationIds()} method.
     * @return List of enforcement Ids compatible with the {@code classificationId}
     */
    List<String> getEnforcementIds(String classificationId);
        
    /**
     * Returns a List of all policy type Ids supported by this string provider, that are compatible with the provided data type
     * and optionally atomic domain name.
     * <p>
     * In case there are no policy type IDs to return, this method returns a zero-size {@code List<String>}.
     * </p>
     * @param classificationId value of the classification Id
     * @param enforcementId value of the enforcement Id
     * @param dataType value of the field data type that the returned policy relates to
     * @param atomicDomainName -- optional -- used to return not just policies compatible with the data type but specific to the atomic domain.
     */
    List<String> getPolicyTypeIds(String classificationId, String enforcementId, String dataType, String atomicDomainName);
    

    /**
     * Returns a List of all applicable policy Ids given the value of classification, enforcement and policy type.
     *
     * @return Applicable policy IDs
     */
    List<String> getPolicyIds(String classificationId, String enforcementId, String policyTypeId);
        
    /**
     * Produces a User-friendly descriptive label that will be used in GUI to display information about the Client-specific Id.
     * 
     * @param id Client-specific ID that must be user friendly
     * @return user-friendly label for display 
     */
    String getLabel(String id);    

    /**
     * Returns the Optim Privacy Function string corresponding to the specified version Id and the client-specific policy Id.
     * 
     * @param optimVersionId ID of the Optim version, typically obtained from {@link #getVersionIds()}.
     * @param policyId client-specific policy Id obtained from {@link #getPolicyIds(String, String, String)}.
     * @return the Optim Privacy Function string to be placed in the Privacy Policy file.
     */
    String getPrivacyFunction(String optimVersionId, String policyId);

    /**
     * Returns the client-specific policy Id suggested for the Optim Masking Method. Note that in general it is not always possible for this method 
     * to provide the exact same policy Id that was used to generate the original Optim Masking Function provided as parameter to this method, because
     * the mapping from Policy Ids to Optim Masking Functions is not a one-to-one relationship (several policies can map to
     * the same masking method). Therefore, the method makes the "best effort" of determining the likeliest Policy Id
     * that might be associated with the given Optim masking function.
     * Also note that {@code maskingMethod} is expected to have leading and trailing space characters trimmed - and this method might do it internally.
     * @param maskingMethod String representing the Optim Privacy Policy function method
     * @return Policy Id that the {@code maskingMethod} best corresponds to. If none was found, the result should 
     *     be null, and if several policies with the same masking method are not distinguishable, one of them is returned. 
     */
    String getSuggestedPolicyId(String maskingMethod);
}
