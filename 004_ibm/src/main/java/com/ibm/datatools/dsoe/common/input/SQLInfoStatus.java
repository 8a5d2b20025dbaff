package com.ibm.datatools.dsoe.common.input;

/**
 * <p>The enumeration of SQL status, which is used to identify the status of the analysis SQL.  
 *
 */
public class SQLInfoStatus
{
    private final String status;

    /**
     * The private constructor limits the values to the six constants below, so statuses can be
     * compared with ==.
     */
    private SQLInfoStatus(String status)
    {
        this.status = status;
    }

    /**
     * Returns the label given to the constructor, for example "Running" for RUNNING.
     */
    @Override
    public String toString()
    {
        return status;
    }

    public static final SQLInfoStatus STARTED = new SQLInfoStatus("Started"); //the default status
    public static final SQLInfoStatus CANCELING = new SQLInfoStatus("Canceling"); //cancel has been issued and canceling is in progress
    public static final SQLInfoStatus CANCELLED = new SQLInfoStatus("Cancelled"); //cancel is done
    public static final SQLInfoStatus RUNNING = new SQLInfoStatus("Running");
    public static final SQLInfoStatus COMPLETED = new SQLInfoStatus("Completed");
    public static final SQLInfoStatus FAILED = new SQLInfoStatus("Failed");

}
