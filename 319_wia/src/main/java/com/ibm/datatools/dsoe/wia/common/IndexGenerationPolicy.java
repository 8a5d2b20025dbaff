/*
 * Lists the index generation policies, each pairing a numeric code with a readable description.
 * toInteger and valueOf convert between code and constant, and toString gives the description
 * rather than the constant name. The codes are not contiguous, because 4, 6, 7 and 8 are unused,
 * so the ordinal cannot stand in for the code.
 */
package com.ibm.datatools.dsoe.wia.common;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

public enum IndexGenerationPolicy
{
    /**
     * Codes must stay distinct, since valueOf returns the first constant whose number matches in
     * its fixed order of checks.
     */
    MATCHING(0, "matching"),
    CONSERVATIVE(1, "conservative"),
    MATCHING_SCREENING(2, "matching and screening"),
    MILD(3, "mild"),
    AGGRESSIVE(5, "aggressive"),
    SIGNIFICANCE_CONTROLLED(9, "significance controlled");

    private static final String CLASS_NAME = IndexGenerationPolicy.class.getName();

    private int policyNumber;
    private String description;

    private IndexGenerationPolicy(int nPolicy, String desc)
    {
        this.policyNumber = nPolicy;
        this.description = desc;
    }

    public int toInteger()
    {
        return policyNumber;
    }

    @Override
    public String toString()
    {
        return description;
    }

    /**
     * Compares the code with each constant's number in turn. An unknown code such as 4 is traced
     * only when tracing is on, and the method then returns null, so callers must check for null. A
     * new constant needs its own branch here.
     */
    public static IndexGenerationPolicy valueOf(int nPolicy)
    {
        final String METHOD_NAME = "valueOf(int)";

        if (nPolicy == IndexGenerationPolicy.CONSERVATIVE.toInteger())
        {
            return IndexGenerationPolicy.CONSERVATIVE;
        }
        else if (nPolicy == IndexGenerationPolicy.SIGNIFICANCE_CONTROLLED.toInteger())
        {
            return IndexGenerationPolicy.SIGNIFICANCE_CONTROLLED;
        }
        else if (nPolicy == IndexGenerationPolicy.MILD.toInteger())
        {
            return IndexGenerationPolicy.MILD;
        }
        else if (nPolicy == IndexGenerationPolicy.AGGRESSIVE.toInteger())
        {
            return IndexGenerationPolicy.AGGRESSIVE;
        }
        else if (nPolicy == IndexGenerationPolicy.MATCHING.toInteger())
        {
            return IndexGenerationPolicy.MATCHING;
        }
        else if (nPolicy == IndexGenerationPolicy.MATCHING_SCREENING.toInteger())
        {
            return IndexGenerationPolicy.MATCHING_SCREENING;
        }
        else
        {
            if (WIATraceLogger.isTraceEnabled())
            {
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Error: Invalid value for index generation policy: " + nPolicy);
            }
            return null;
        }
    }
}
