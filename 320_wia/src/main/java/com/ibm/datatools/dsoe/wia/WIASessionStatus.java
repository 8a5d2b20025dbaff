package com.ibm.datatools.dsoe.wia;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

/**
 * Defines the four different status of WIA session.
 * 
 */
public class WIASessionStatus
{
    /*
     * current session is running
     */
    public static final WIASessionStatus RUNNING = new WIASessionStatus("R");

    /*
     * current session is paused
     */
    public static final WIASessionStatus PAUSED = new WIASessionStatus("P");

    /*
     * current session is interrupted
     */
    public static final WIASessionStatus INTERRUPTED = new WIASessionStatus("I");

    /*
     * current session is finished
     */
    public static final WIASessionStatus FINISHED = new WIASessionStatus("F");

    private String status;

    private static final String CLASS_NAME = WIASessionStatus.class.getName();

    private WIASessionStatus(String stat)
    {
        status = stat;
    }

    /**
     * Returns the text name of the WIA session status
     * 
     * @return Text name of the WIA session status.
     */
    @Override
    public String toString()
    {
        return status;
    }

    /**
     * Converts a string to one of the defined WIA session status.
     * 
     * @param stat
     *            string defining the WIA session status.
     * @return WIA session status
     */
    public static WIASessionStatus valueOf(String stat)
    {
        String METHOD_NAME = "valueOf(String)";
        // Matching is exact and case-sensitive on the one-letter code. Unknown text returns null,
        // and a null argument throws NullPointerException.
        if (stat.equals(WIASessionStatus.RUNNING.toString()))
        {
            return WIASessionStatus.RUNNING;
        }
        else if (stat.equals(WIASessionStatus.PAUSED.toString()))
        {
            return WIASessionStatus.PAUSED;
        }
        else if (stat.equals(WIASessionStatus.INTERRUPTED.toString()))
        {
            return WIASessionStatus.INTERRUPTED;
        }
        else if (stat.equals(WIASessionStatus.FINISHED.toString()))
        {
            return WIASessionStatus.FINISHED;
        }
        else
        {
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "invalid session status: " + stat);

            return null;
        }

    }

}
