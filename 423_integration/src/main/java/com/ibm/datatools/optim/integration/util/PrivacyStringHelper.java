package com.ibm.datatools.optim.integration.util;

/**
 * This is a helper class with static utility methods. This is NOT a static instance of the implementation of {@link IStringsProvider} interface.
 * To obtain an instance of a backend implementation of the {@link IStringsProvider}, use 
 * {@link StringsProviderFactory#getStringProvider()} operation.
 * 
 * @see StringsProviderFactory
 */
public class PrivacyStringHelper
{
    /**
     * Gets a user-friendly label for the specified ID.
     * 
     * @param id client-specific ID that must be user friendly
     * @return user-friendly label for display or, if {@code id} is not recognized by the current IStringsProvider instance, the {@code id} is returned without modification.
     */
    public static String getLabel(String id)
    {
        // Falls back to the ID itself, so the result is never null unless id is null.
        String retString = null;
        retString = StringsProviderFactory.getStringProvider().getLabel(id);
        if (retString == null)
            retString = id;
        return retString;
    }
    
    /**
     * Returns the Optim Privacy Function string corresponding to the specified version Id and the client-specific
     * policy Id.
     * @param versionId value of the version Id that was previously obtained by invoking {@link IStringsProvider#getVersionIds()} method.
     * @param policyId value of the policy Id that was previously obtained from {@link IStringsProvider#getPolicyIds(String, String, String)} method.
     * @return Optim Privacy Function string to be placed in the Privacy Policy file, or the {@code policyId}
     * without modification if no function is known for it.
     */
    public static String getPrivacyFunction(String versionId, String policyId)
    {
        // With an unknown policy, the policy ID itself is returned as the function text.
        String retString = null;
        retString = StringsProviderFactory.getStringProvider().getPrivacyFunction(versionId, policyId);
        if (retString == null)
            retString = policyId;
        return retString;
    }
}
