/*
 * Maps integer codes for how much object runtime information is recorded onto three shared
 * constants: NONE (0), MINIMUM (2) and MAXIMUM (14338). The private constructor makes these
 * constants the only instances. getType converts a raw code to a constant, and toString and
 * toBinaryString render the held code. Unrecognized codes behave as NONE in all three methods.
 */
package com.ibm.datatools.dsoe.wcc;

/**
 * ObjectRuntimeInfoGranularityType shows the granularity type of recording runtime information about database objects to EXPLAIN table.
 *
 */
public class ObjectRuntimeInfoGranularityType
{
    private final int granularity;

    private ObjectRuntimeInfoGranularityType(int x)
    {
        granularity = x;
    }

    public final Integer toInt()
    {
        return new Integer(granularity);
    }

    /**
     * Returns the matching shared constant, so results can be compared with ==. Inputs outside 0,
     * 2 and 14338, such as 4, fall back to NONE.
     */
    public final static ObjectRuntimeInfoGranularityType getType(int preGranularity)
    {
        switch (preGranularity)
        {
            case 0:
                return ObjectRuntimeInfoGranularityType.NONE;
            case 2:
                return ObjectRuntimeInfoGranularityType.MINIMUM;
            case 14338:
                return ObjectRuntimeInfoGranularityType.MAXIMUM;
            default:
                return ObjectRuntimeInfoGranularityType.NONE;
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
            case 2:
                str = "MINIMUM";
                break;
            case 14338:
                str = "MAXIMUM";
                break;
            default:
                str = "NONE";
                break;
        }

        return str;
    }

    /**
     * Renders the code as a 17-digit zero-padded binary string, so 2 becomes 00000000000000010 and
     * 14338 becomes 00011100000000010; an unknown code renders as all zeros.
     */
    public final String toBinaryString()
    {
        String str;

        switch (granularity)
        {
            case 0:
                str = "00000000000000000";
                break;
            case 2:
                str = "00000000000000010";
                break;
            case 14338:
                str = "00011100000000010";
                break;
            default:
                str = "00000000000000000";
                break;
        }

        return str;
    }

    public static final ObjectRuntimeInfoGranularityType NONE       = new ObjectRuntimeInfoGranularityType(0);

    public static final ObjectRuntimeInfoGranularityType MINIMUM    = new ObjectRuntimeInfoGranularityType(2);

    public static final ObjectRuntimeInfoGranularityType MAXIMUM    = new ObjectRuntimeInfoGranularityType(14338);

}
