package com.ibm.datatools.dsoe.ia.zos.impl;

/**
 * Define constants for the EVENT_STATUS values ('S': Scheduled, 'F': Finished, 'C': Cancelled, 'A': Abend,
 * 'R': Running, 'W': Sleeping, 'N': Fresh, 'T': Cancelling).
 *
 */
public class EventStatusType {
    private final String statusType;

    /**
     * Private so the shared constants are the usual instances, though getStatus can still create
     * new ones.
     */
    private EventStatusType(String statusType) {
        this.statusType = statusType;
    }

    /**
     * Returns the abbreviation of this status.
     * 
     * @return abbrevation String.
     */
    public final String toAbbreviation() {
        return this.statusType;
    }

    /**
     * Returns the EventStatusType object by the specified status abbreviation.
     * 
     * @return EventStatusType object.
     * @exception NullPointerException
     *                (if the specified status is <code>null</code>)
     */
    public static final EventStatusType getStatus(String status) {
        // Throws NullPointerException for a null code, as documented above.
        if (status.equals("S")) {
            return SCHEDULED;
        }
        else if (status.equals("F")) {
            return FINISHED;
        }
        else if (status.equals("C")) {
            return CANCELLED;
        }
        else if (status.equals("A")) {
            return ABEND;
        }
        else if (status.equals("R")) {
            return RUNNING;
        }
        else if (status.equals("W")) {
            return SLEEPING;
        }
       else if (status.equals("N")) {
           return FRESH;
       }
       else if (status.equals("T")) {
           return CANCELLING;
       }
        // An unknown code gets a fresh instance, which no shared constant equals by reference.
        return new EventStatusType(status);
    }

    /**
     * returns the name of this event status
     *
     * @return The status as a text
     */
    public final String toString() {
        // Unknown codes fall through and are returned unchanged, for example "X" becomes "X".
        String statusType = "";
        if (this.statusType.equals("S")) {
            statusType = "Scheduled";
        }
        else if (this.statusType.equals("F")) {
            statusType = "Finished";
        }
        else if (this.statusType.equals("C")) {
            statusType = "Cancelled";
        }
        else if (this.statusType.equals("A")) {
            statusType = "ABEND";
        }
        else if (this.statusType.equals("R")) {
            statusType = "Running";
        }
        else if (this.statusType.equals("W")) {
            statusType = "Sleeping";
        }
        else if (this.statusType.equals("N")) {
            statusType = "Fresh";
        }
        else if (this.statusType.equals("T")) {
            statusType = "Cancelling";
        }
        else
            statusType = this.statusType;
        return statusType;
    }

    /**
     * Indicates record was scheduled.
     */
    public static final EventStatusType SCHEDULED = new EventStatusType("S");

    /**
     * Indicates record processing finished.
     */
    public static final EventStatusType FINISHED = new EventStatusType("F");
    
    /**
     * Indicates record processing cancelled.
     */
    public static final EventStatusType CANCELLED = new EventStatusType("C");

    /**
     * Indicates record abnormal termination.
     */
    public static final EventStatusType ABEND = new EventStatusType("A");
    
    /**
     * Indicates record running.
     */
    public static final EventStatusType RUNNING = new EventStatusType("R");
    
    /**
     * Indicates record is waiting.
     */
    public static final EventStatusType SLEEPING = new EventStatusType("W");
    
    /**
     * Indicates a fresh record.
     */
    public static final EventStatusType FRESH= new EventStatusType("N");

    /**
     * Indicates record is being cancelled.
     */
    public static final EventStatusType CANCELLING= new EventStatusType("T");    
}
