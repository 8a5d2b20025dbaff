/*
 * Maps integer codes for how much dynamic explain information is recorded onto three shared
 * constants: NONE (0), MINIMUM (4) and MAXIMUM (114692). The constructor is private, so these
 * constants are the only instances. getType turns a raw code into one of them, and toString and
 * toBinaryString render the held code back out. Any unrecognized code is treated as NONE.
 */
package com.ibm.datatools.dsoe.wcc;

/**
 * ExplainInfoGranularityType shows the granularity type of recording the information about "dynamic explain SQL" to EXPLAIN table, if it is supported on different versions of DB2
 *
 */
public class ExplainInfoGranularityType
{
    private final int granularity;

    private ExplainInfoGranularityType(int x)
    {
        granularity = x;
    }

    public final Integer toInt()
    {
        return new Integer(granularity);
    }

    /**
     * Returns the matching shared constant, so callers can compare results with ==. Any other
     * input, such as 5 or -1, falls back to NONE instead of failing.
     */
    public final static ExplainInfoGranularityType getType(int preGranularity)
    {
        switch (preGranularity)
        {
            case 0:
                return ExplainInfoGranularityType.NONE;
            case 4:
                return ExplainInfoGranularityType.MINIMUM;
            case 114692:
                return ExplainInfoGranularityType.MAXIMUM;
            default:
                return ExplainInfoGranularityType.NONE;
        }
    }

    public final String toString()
    {
        String str;

        switch (granularity)
        {
            case 0:
                str = "NONE";
                break;
            case 4:
                str = "MINIMUM";
                break;
            case 114692:
                str = "MAXIMUM";
                break;
            default:
                str = "NONE";
                break;
        }

        return str;
    }

    /**
     * Renders the code as a 17-digit zero-padded binary string, so 4 becomes 00000000000000100; an
     * unknown code renders as all zeros.
     */
    public final String toBinaryString()
    {
        String str;

        switch (granularity)
        {
            case 0:
                str = "00000000000000000";
                break;
            case 4:
                str = "00000000000000100";
                break;
            case 114692:
                str = "11100000000000100";
                break;
            default:
                str = "00000000000000000";
                break;
        }

        return str;
    }

    public static final ExplainInfoGranularityType NONE       = new ExplainInfoGranularityType(0);

    public static final ExplainInfoGranularityType MINIMUM    = new ExplainInfoGranularityType(4);

    public static final ExplainInfoGranularityType MAXIMUM    = new ExplainInfoGranularityType(114692);

}
