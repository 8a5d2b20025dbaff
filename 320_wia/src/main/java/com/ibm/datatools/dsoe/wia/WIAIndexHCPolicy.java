package com.ibm.datatools.dsoe.wia;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

/**
 * WIA index HC policy class.
 */
public class WIAIndexHCPolicy
{
	/**
	 * Policy 0: Criteria of CPU cost are used
	 */
	public static final WIAIndexHCPolicy CPU_COST = new WIAIndexHCPolicy(0,
			"CPU cost");

	/**
	 * Policy 1: Criteria of total cost are used
	 */
	public static final WIAIndexHCPolicy TOTAL_COST = new WIAIndexHCPolicy(1,
			"Total cost");

	/**
	 * Only 0 and 1 are defined, and both valueOf methods map exactly those two.
	 */
	private int recommendPolicyNumber;

	private String description;

	/**
	 * Used only to tag trace output from the valueOf methods.
	 */
	private static final String CLASS_NAME = WIAIndexHCPolicy.class.getName();

	/**
	 * Constructs a WIAIndexHCPolicy object
	 * 
	 * @param nPolicy WIA index HC policy
	 * @param desc description of the WIA index HC policy
	 */
	private WIAIndexHCPolicy(int nPolicy, String desc)
	{
		recommendPolicyNumber = nPolicy;
		description = desc;
	}

	/**
	 * Get the string value of this WIA HC policy
	 * 
	 * @return returns the string value of this WIA HC policy
	 */
	public String toString()
	{
		return description;
	}

	/**
	 * 
	 * @return return the integer value of this WIA HC policy
	 */
	public int toInteger()
	{
		return recommendPolicyNumber;
	}

	/**
	 * Returns the policy corresponding to the given string value
	 * 
	 * @param policyNumber the given policy number as a string
	 * @return the corresponding policy, or <code>null</code> if the value is invalid
	 */
	public static WIAIndexHCPolicy valueOf(String policyNumber)
	{
		// The method name logged here says int even though this overload takes a String, so trace
		// output for both overloads looks the same.
		final String METHOD_NAME = "valueOf(int)";

		// Compares the exact string, so " 0" or "00" do not match; a null argument is allowed and
		// simply falls through to the null return.
		if ("0".equals(policyNumber))
		{
			return WIAIndexHCPolicy.CPU_COST;
		}

		if ("1".equals(policyNumber))
		{
			return WIAIndexHCPolicy.TOTAL_COST;
		}

		// Invalid input is logged only when tracing is on; the caller sees just the null return.
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger
					.traceExit(
							WIAIndexHCPolicy.CLASS_NAME,
							METHOD_NAME,
							"Error: Invalid value for index HC recommend policy: "
									+ policyNumber);
		}
		return null;
	}

	/**
	 * Returns the policy corresponding to the given integer value
	 * 
	 * @param policyNumber the given integer policy
	 * @return the corresponding policy, or <code>null</code> if the value is invalid
	 */
	public static WIAIndexHCPolicy valueOf(int policyNumber)
	{
		// Used only in the trace message for a number that is neither 0 nor 1.
		final String METHOD_NAME = "valueOf(int)";

		switch (policyNumber)
		{

		case 0:
			return WIAIndexHCPolicy.CPU_COST;

		case 1:
			return WIAIndexHCPolicy.TOTAL_COST;
		default:
			// invalid index HC policy value
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger
						.traceExit(
								WIAIndexHCPolicy.CLASS_NAME,
								METHOD_NAME,
								"Error: Invalid value for index HC recommend policy: "
										+ policyNumber);
			}
			return null;
		}
	}

}
