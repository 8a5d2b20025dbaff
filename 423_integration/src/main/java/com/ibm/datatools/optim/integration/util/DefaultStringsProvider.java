package com.ibm.datatools.optim.integration.util;

import com.ibm.datatools.optim.integration.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Built-in string provider. It is used when no other provider is registered. It returns fixed
 * policy, classification, enforcement and version IDs.
 */
public class DefaultStringsProvider implements IStringsProvider {

	/**
	 * Stores all supported (by us) policy IDs and the corresponding Optim functions.
	 */
	private Map<String, String> policyFunctionMap = null;
	/**
	 * Stores the Optim functions and the corresponding policy IDs (the reverse of {@link #policyFunctionMap}).
	 */
	private Map<String, String> functionPolicyMap = null;
	
	/**
	 * Stores all supported (by us) policy types and the corresponding policies under them.
	 */
	private static Map<String, String[]> policyTypePoliciesMap = null;
	
	/**
	 * Contains data about supported privacy versions.
	 */
	private static final String[]  versionIds =
	{
	        "http://www.ibm.com/nex/product/version/distributed",
	};

	/**
	 * Contains data about supported sensitivity classifications.
	 */
	private static final String[] classificationIds =
	{
	    "http://www.ibm.com/nex/classification/none",
	    "http://www.ibm.com/nex/classification/pii",
	    "http://www.ibm.com/nex/classification/confidential"
	};

	/**
	 * Contains data about supported enforcement classifications.
	 */
	private static final String[] enforcementIds =
	{
	    "http://www.ibm.com/nex/enforcement/notrequired",
	    "http://www.ibm.com/nex/enforcement/bestpractice",
	    "http://www.ibm.com/nex/enforcement/required"
	};
	
	/**
	 * Contains data about supported anonymization policies.
	 */
	private static final String[] ssnPolicyIds =
	{
	    "http://www.ibm.com/nex/policy/randomssn",
	    "http://www.ibm.com/nex/policy/randomssndashes",
	    "http://www.ibm.com/nex/policy/randomssnarea",
	    "http://www.ibm.com/nex/policy/randomssngroup",
	    "http://www.ibm.com/nex/policy/randomssnareagroup",
	    "http://www.ibm.com/nex/policy/randomssnareagroupdashes"
	};
	
    /**
     * Contains data about supported anonymization policies.
     */
    private static final String[] creditCardPolicyIds =
    {
        "http://www.ibm.com/nex/policy/randomccnissuer",
        "http://www.ibm.com/nex/policy/randomccnissuer4",
        "http://www.ibm.com/nex/policy/randomccnissuer6"
    };
    
    /**
     * Contains data about supported anonymization policies.
     */
    private static final String[] emailPolicyIds =
    {
        "http://www.ibm.com/nex/policy/randomemail",
        "http://www.ibm.com/nex/policy/randomemaillower",
        "http://www.ibm.com/nex/policy/randomemailupper"
    };
    
    /**
     * Contains data about supported anonymization policies.
     */
    private static final String[] agePolicyIds =
    {
        "http://www.ibm.com/nex/policy/age1d",
        "http://www.ibm.com/nex/policy/age1m",
        "http://www.ibm.com/nex/policy/age1y",
        "http://www.ibm.com/nex/policy/age1d1m1y",
        "http://www.ibm.com/nex/policy/age2d",
        "http://www.ibm.com/nex/policy/age2m",
        "http://www.ibm.com/nex/policy/age2y",
        "http://www.ibm.com/nex/policy/age2d2m2y"
    };
    
    /**
     * Contains data about supported anonymization policies.
     */
    private static final String[] shufflePolicyIds =
    {
        "http://www.ibm.com/nex/policy/shuffle",
        "http://www.ibm.com/nex/policy/shuffleretry"
    };
    
    /**
     * Contains data about supported anonymization policies.
     */
    private static final String[] randomPolicyIds =
    {
        "http://www.ibm.com/nex/policy/random1to7",
        "http://www.ibm.com/nex/policy/random1to52",
        "http://www.ibm.com/nex/policy/random1to365",
        "http://www.ibm.com/nex/policy/random1to1000",
        "http://www.ibm.com/nex/policy/random1000to10000",
        "http://www.ibm.com/nex/policy/random10000to99999"
    };
    
    /**
     * Contains data about supported anonymization policies.
     */
    private static final String[] sequencePolicyIds =
    {
        "http://www.ibm.com/nex/policy/sequence01",
        "http://www.ibm.com/nex/policy/sequence11",
        "http://www.ibm.com/nex/policy/sequence13",
        "http://www.ibm.com/nex/policy/sequence15"
    };

    /**
     * Groups the policy ID arrays by policy type. Every ID listed here must also have an entry in
     * initPolicyFunctionMap. Otherwise getPrivacyFunction returns null for it.
     */
    static
    {
    	// A TreeMap keeps the type keys sorted. getPolicyTypeIds and getAllPolicies therefore list
    	// the age types first and the ssn types last, whatever the put order.
    	policyTypePoliciesMap = new TreeMap<String, String[]>();
    	policyTypePoliciesMap.put("http://www.ibm.com/nex/policytype/age", agePolicyIds);
    	policyTypePoliciesMap.put("http://www.ibm.com/nex/policytype/ccn", creditCardPolicyIds);
    	policyTypePoliciesMap.put("http://www.ibm.com/nex/policytype/email", emailPolicyIds);
    	policyTypePoliciesMap.put("http://www.ibm.com/nex/policytype/random", randomPolicyIds);
    	policyTypePoliciesMap.put("http://www.ibm.com/nex/policytype/sequence", sequencePolicyIds);
    	policyTypePoliciesMap.put("http://www.ibm.com/nex/policytype/shuffle", shufflePolicyIds);
    	policyTypePoliciesMap.put("http://www.ibm.com/nex/policytype/ssn", ssnPolicyIds);
    }

    @Override
    public List<String> getClassificationIds()
    {
        // The list is a fixed-size view over the static array. Adding to it or removing from it
        // throws UnsupportedOperationException.
        return Arrays.asList(classificationIds);
    }

    @Override
    public List<String> getEnforcementIds(String classificationId)
    {
        // The same three enforcement IDs are returned for every classificationId, including null.
        return Arrays.asList(enforcementIds);
    }

    /**
     * {@inheritDoc}
     * 
     * <p> Note that the returned value may be {@code null} if we cannot find the match string.
     */
    @Override
    public String getLabel(String id)
    {
    	// A missing resource is reported as null. PrivacyStringHelper then shows the raw ID
    	// instead.
    	String retString = ResourceLoader.getResourceLoader().queryString(id);
    	if (retString == "NO_RESOURCE_FOUND")
    		retString = null;
        return retString;
    }
    
    @Override
    public List<String> getPolicyIds(String classificationId, String enforcementId, String policyTypeId)
    {
    	/*
    	 * classificationId and enforcementId parameters are ignored by the current DefaultStringsProvider.
    	 */
    	if (policyTypeId == null)
    		return getAllPolicies();
    	// An unknown policy type yields null, not an empty list. A null type yields every policy.
    	String[] policyArray = policyTypePoliciesMap.get(policyTypeId);
    	if (policyArray == null)
    		return null;
    	return Arrays.asList(policyArray);
    }
    
    /**
     * Returns a list of all policies supported by this string provider.
     *
     * @return all policies supported by this string provider.
     */
    public List<String> getAllPolicies()
    {
    	// Builds a new list on each call, in sorted type order. It holds 8+3+3+6+4+2+6 = 32 IDs.
    	ArrayList<String> retList = new ArrayList<String>();

    	for (String[] subList : policyTypePoliciesMap.values())
    	{
    		retList.addAll(Arrays.asList(subList));
    	}
    
    	return retList;
    }

    /**
     * Returns a list of all policy types supported by this string provider. Each returned value can be used as
     * the {@code policyTypeId} parameter of the {@link #getPolicyIds(String, String, String)} method.
     *
     * @return all policy types supported by this string provider.
     */
	@Override
    public List<String> getPolicyTypeIds(String classificationId, String enforcementId, String dataType, String atomicDomainName)
    {
		/*
		 *  Current DefaultStringsProvider ignores all the parameters.
		 */
		
        ArrayList<String> retList = new ArrayList<String>();
    	// A fresh copy of the sorted type keys, so callers may change it freely.
    	retList.addAll(policyTypePoliciesMap.keySet());
        return retList;
    }

    @Override
    public List<String> getVersionIds()
    {
        // Copy into a new list so callers cannot modify the backing array.
    	ArrayList<String> retList = new ArrayList<String>();
    	for (String id : versionIds)
    		retList.add(id);

    	return retList;
    }

    /** {@inheritDoc} Note that the implementation in this class ignores the version ID and returns {@code null} for unknown policy IDs.*/
    @Override
    public String getPrivacyFunction(String optimVersionId, String policyId) {
      // Built on first use and reused after that. The version ID plays no part in the lookup.
      if (policyFunctionMap == null)
      {
        initPolicyFunctionMap();
      }
      
      return policyFunctionMap.get(policyId);
    }
    
    /**
     * {@inheritDoc}
     * <p>Strips the specified {@code maskingMethod} of leading and trailing white spaces by applying the {@code String.trim()} method.
     */
    @Override
    public String getSuggestedPolicyId(String maskingMethod) 
    {
      // The reverse map is built from policyFunctionMap, so the forward map must exist first.
      if (functionPolicyMap == null)
      {
        if (policyFunctionMap == null)
        {
          initPolicyFunctionMap();
        }
        
        initFunctionPolicyMap();
      }
      
      // maskingMethod must not be null, because trim() is called on it. For example, " SEQ(1,3) "
      // finds the sequence13 policy.
      return functionPolicyMap.get(maskingMethod.trim());
    }

    /**
     * Initializes the library of policies and their corresponding privacy functions.
     */
    public void initPolicyFunctionMap()
    {
      // Maps each policy ID to its Optim function text. Calling this again replaces the map but
      // not an existing functionPolicyMap.
      policyFunctionMap = new HashMap<>();

      // SSN policies
      policyFunctionMap.put("http://www.ibm.com/nex/policy/randomssn", "TRANS SSN('=n')");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/randomssndashes", "TRANS SSN('=-')");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/randomssnarea", "TRANS SSN('=r')");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/randomssngroup", "TRANS SSN('=v')");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/randomssnareagroup", "TRANS SSN('=rv')");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/randomssnareagroupdashes", "TRANS SSN('=rv-')");

      // Credit card number policies
      policyFunctionMap.put("http://www.ibm.com/nex/policy/randomccnissuer", "TRANS CCN('=n')");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/randomccnissuer4", "TRANS CCN('=r')");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/randomccnissuer6", "TRANS CCN('=6')");

      // Email policies
      policyFunctionMap.put("http://www.ibm.com/nex/policy/randomemail", "TRANS EML('=n')");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/randomemaillower", "TRANS EML('=nl')");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/randomemailupper", "TRANS EML('=nu')");

      // AGE policies
      policyFunctionMap.put("http://www.ibm.com/nex/policy/age1d", "AGE(+1d)");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/age1m", "AGE(+1m)");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/age1y", "AGE(+1y)");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/age1d1m1y", "AGE(+1d,+1m,+1y)");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/age2d", "AGE(+2d)");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/age2m", "AGE(+2m)");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/age2y", "AGE(+2y)");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/age2d2m2y", "AGE(+2d,+2m,+2y)");

      // SHUFFLE policies
      policyFunctionMap.put("http://www.ibm.com/nex/policy/shuffle", "SHUFFLE");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/shuffleretry", "SHUFFLE(RETRY=12)");

      // RAND policies
      policyFunctionMap.put("http://www.ibm.com/nex/policy/random1to7", "RAND(1,7)");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/random1to52", "RAND(1,52)");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/random1to365", "RAND(1,365)");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/random1to1000", "RAND(1,1000)");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/random1000to10000", "RAND(1000,10000)");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/random10000to99999", "RAND(10000,99999)");

      // Sequential number policies
      policyFunctionMap.put("http://www.ibm.com/nex/policy/sequence01", "SEQ(0,1)");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/sequence11", "SEQ(1,1)");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/sequence13", "SEQ(1,3)");
      policyFunctionMap.put("http://www.ibm.com/nex/policy/sequence15", "SEQ(1,5)");
    }

    /**
     * Initialize the {@link #functionPolicyMap} by reversing the entries of the {@link #policyFunctionMap}.
     * Note that if there are two or more unique IDs corresponding to the common value in the {@link #policyFunctionMap},
     * only one ID will be preserved in this new map (which ID will be preserved is undefined).
     */
    private void initFunctionPolicyMap() 
    {
      // All 32 function strings are distinct today. The reversed map therefore holds 32 entries
      // and loses no policy.
      functionPolicyMap = new HashMap<>();
      
      Set<Map.Entry<String,String>> set = policyFunctionMap.entrySet();
      
      for (Map.Entry<String,String> entry : set)
      {
        functionPolicyMap.put(entry.getValue(), entry.getKey());
      }
    }
}
