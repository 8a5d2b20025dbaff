package com.ibm.datatools.dsoe.wia;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

/**
 * Defines the different types of index key ordering.
 * 
 */
public class WIAKeyOrder
{

    /*
     * index key order ascending
     */
    public static final WIAKeyOrder ASC = new WIAKeyOrder("ASC");

    /*
     * index key order descending
     */
    public static final WIAKeyOrder DESC = new WIAKeyOrder("DESC");

    /**
     * Each constant holds the exact text matched by valueOf and returned by toString, so "ASC" and
     * "DESC" must stay in step with it.
     */
    private String keyOrder;

    private static final String CLASS_NAME = WIAKeyOrder.class.getName();

    private WIAKeyOrder(String order)
    {
        keyOrder = order;
    }

    /**
     * Returns the text name of the index key ordering
     * 
     * @return Text name of the index key ordering.
     */
    @Override
    public String toString()
    {
        return keyOrder;
    }

    /**
     * Converts a string to one of the defined index key ordering types.
     * 
     * @param order
     *            string defining the index key ordering type
     * @return WIAKeyOrder index key ordering type
     */
    public static WIAKeyOrder valueOf(String order)
    {
        String METHOD_NAME = "valueOf(String)";
        // Matching is exact and case-sensitive with no trimming, and a null argument throws
        // NullPointerException. Any other text, such as "asc", returns null after an optional
        // trace.
        if (order.equals(WIAKeyOrder.ASC.toString()))
        {
            return WIAKeyOrder.ASC;
        }
        else if (order.equals(WIAKeyOrder.DESC.toString()))
        {
            return WIAKeyOrder.DESC;
        }
        else
        {
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Invalid key order: " + order);

            return null;
        }
    }

}
