package com.ibm.datatools.dsoe.wia;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

/**
 * Defines the five different types of WIA Table Priority.
 * 
 */
public class WIATablePriority
{

    /*
    	 * disable optimization for this table
    	 */
    public static final WIATablePriority DISABLE = new WIATablePriority(-1, "disable index recommendation");

    /*
    	 * no priority setting by the user
    	 */
    public static final WIATablePriority NO_PRIORITY = new WIATablePriority(0, "no priority");

    /*
    	 * low priority setting by the user
    	 */
    public static final WIATablePriority LOW = new WIATablePriority(1, "low");

    /*
    	 * medium priority setting by the user
    	 */
    public static final WIATablePriority MEDIUM = new WIATablePriority(3, "medium");

    /*
    	 * high priority setting by the user
    	 */
    public static final WIATablePriority HIGH = new WIATablePriority(5, "high");

    /**
     * The numbers are -1, 0, 1, 3 and 5, with gaps at 2 and 4. Only these values map back through
     * valueOf(int).
     */
    private int priorityNumber;

    /**
     * The description is the text from toString, but valueOf(String) parses a number, not this
     * text.
     */
    private String description;

    private static final String CLASS_NAME = WIATablePriority.class.getName();

    private WIATablePriority(int number, String desc)
    {
        priorityNumber = number;
        description = desc;
    }

    /**
     * Returns the text name of the WIA Table Priority
     * 
     * @return Text name of the WIA Table Priority.
     */
    @Override
    public String toString()
    {
        return description;
    }

    /**
     * Returns the int number of the WIA Table Priority
     * 
     * @return int number
     */
    public int toInteger()
    {
        return priorityNumber;
    }

    /**
     * Converts a string to one of the defined WIA Table Priority.
     * 
     * @param priorityNumber
     *            string defining the WIA Table Priority
     * @return WIATablePriority Table Priority
     */
    public static WIATablePriority valueOf(String priorityNumber)
    {
        String METHOD_NAME = "valueOf(String)";
        try
        {
            // The string must be a decimal integer such as "3". A word like "medium", or null,
            // raises NumberFormatException and gives null. An unmatched number such as "2" also
            // gives null, via valueOf(int).
            int tInt = Integer.valueOf(priorityNumber);
            return WIATablePriority.valueOf(tInt);
        }
        catch (NumberFormatException e)
        {
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Error: Invalid value for table priority: "
                                                                          + priorityNumber);
            return null;
        }
    }

    /**
     * Converts a integer to one of the defined WIA Table Priority.
     * 
     * @param priorityNumber
     *            integer defining the WIA Table Priority
     * @return WIATablePriority Table Priority
     */
    public static WIATablePriority valueOf(int priorityNumber)
    {
        String METHOD_NAME = "valueOf(int)";
        switch (priorityNumber)
        {
            case -1:
                return WIATablePriority.DISABLE;
            case 0:
                return WIATablePriority.NO_PRIORITY;
            case 1:
                return WIATablePriority.LOW;
            case 3:
                return WIATablePriority.MEDIUM;
            case 5:
                return WIATablePriority.HIGH;
            // Any value outside the five defined numbers, such as 2 or 4, returns null instead of
            // the nearest priority.
            default:
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                                             "Error: Invalid value for table priority: " + priorityNumber);
                return null;

        }
    }
}
