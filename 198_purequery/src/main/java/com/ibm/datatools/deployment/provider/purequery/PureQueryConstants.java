package com.ibm.datatools.deployment.provider.purequery;

/**
 * Class to keep references to the various PureQuery specific strings required in the PureQuery deployment provider
 * classes
 */
@SuppressWarnings("nls")
public class PureQueryConstants {
	/**
	 * Nature ID to assign for pureQuery projects
	 */
	public static final String PURE_QUERY_PROVIDER_NATURE_ID = "com.ibm.datatools.deployment.provider.purequery.nature";
	
	/**
	 * User friendly name for a purequery nature.
	 */
	public static final String PUREQUERY_PROFILE_NATURE_NAME = "pureQuery";
}
