package com.ibm.datatools.dsoe.wcc;

/**
 * The workload status
 * 
 * 
 */
public class WorkloadStatusType {
	private final int status;

	/**
	 * The constructor is private, so the only instances are the constants below and == comparison
	 * between them is reliable.
	 */
	private WorkloadStatusType(int status) {
		this.status = status;
	}

	public final Integer toInt() {
		return new Integer(status);
	}

	/**
	 * Only codes 4 and 25 have text here but no case in getStatus. Code 14 (UNLOCKED) has no case
	 * and prints "NONE", the same as code 21.
	 */
	@Override
	public final String toString() {
		String type;
		switch (status) {
		case 1:
			type = "DEFINED";
			break;
		case 2:
			type = "UPDATING";
			break;
		case 3:
			type = "CAPTURING";
			break;
        case 4 :
            type = "SLEEPING";
			break;
		case 5:
			type = "CAPTURED";
			break;
		case 6:
			type = "CONSOLIDATING";
			break;
		case 7:
			type = "CONSOLIDATED";
			break;
		case 8:
			type = "EXPLAINING";
			break;
		case 9:
			type = "EXPLAINED";
			break;
		case 10:
			type = "ANALYZING";
			break;
		case 11:
			type = "LOCKED";
			break;
		case 12:
			type = "IN PROCESSING";
			break;
        case 13 :
            type = "MIXED";
            break;
        case 25 :
            type = "EXPORTING";
            break;
        case 21:
            type = "NONE";
            break;
        case 22:
            type = "ACCESS PATH CONSOLIDATED";
            break;
        case 23:
            type = "LITERAL VALUE CONSOLIDATED";
            break;
        case 24:
            type = "BOTH";
            break;
        case 26:
            type = "EXPLAIN PENDING";
            break;
        case 27:
            type = "PRE-COMPARED";
            break;
        case 28:
            type = "COMPARING";
            break;
        case 29:
            type = "COMPARED";
            break;
        case 30:
            type = "FRESH";
            break;
        case 31:
            type = "EXPLAIN";
            break;
        case 32:
            type = "POST EXPLAIN";
            break;
        default:
			type = "NONE";
		}
		return type;
	}

    /**
     * Any code without a case, including 4, 14 and 25, returns NONE and never returns null. So
     * toInt followed by getStatus gives NONE for UNLOCKED and EXPORTING.
     */
    public final static WorkloadStatusType getStatus(int status)
    {
        switch (status)
        {
            case 1 :
                return DEFINED;
            case 2 :
                return UPDATING;
            case 3 :
                return CAPTURING;
            case 5 :
                return CAPTURED;
            case 6 :
                return CONSOLIDATING;
            case 7 :
                return CONSOLIDATED;
            case 8 :
                return EXPLAINING;
            case 9 :
                return EXPLAINED;
            case 10 :
                return ANALYZING;
            case 11 :
                return LOCKED;
            case 12 :
                return IN_PROCESSING;
            case 13 :
                return MIXED;
            case 21 :
                return NONE;
            case 22 :
                return ACCESS_PATH_CONSOLIDATED;
            case 23 :
                return LITERAL_VALUE_CONSOLIDATED;
            case 24 :
                return BOTH;
            case 26 :
                return EXPLAIN_PENDING;
            case 27 :
                return PRE_COMPARED;
            case 28 :
                return COMPARING;
            case 29 :
                return COMPARED;
            case 30 :
                return FRESH;
            case 31 :
                return EXPLAIN;
            case 32 :
                return POST_EXPLAIN;
            default :
                return NONE;
        }
    }

	/**
	 * Workload is in defined status.
	 * 
	 */
	public static final WorkloadStatusType DEFINED = new WorkloadStatusType(1);

	/**
	 * Workload is in update status.
	 * 
	 */
	public static final WorkloadStatusType UPDATING = new WorkloadStatusType(2);

	/**
	 * Workload is in capturing status.
	 * 
	 */
	public static final WorkloadStatusType CAPTURING = new WorkloadStatusType(3);

	/**
	 * Workload is in captured status.
	 * 
	 */
	public static final WorkloadStatusType CAPTURED = new WorkloadStatusType(5);

	/** explained in part: the explain was cancelled after some statements had their status written */
	public static final WorkloadStatusType EXPLAIN_PENDING = new WorkloadStatusType(26);

	/**
	 * Workload is in consolidating status.
	 * 
	 */
	public static final WorkloadStatusType CONSOLIDATING = new WorkloadStatusType(
			6);

	/**
	 * Workload is in consolidated status.
	 * 
	 */
	public static final WorkloadStatusType CONSOLIDATED = new WorkloadStatusType(
			7);

	/**
	 * Workload is in explaining status.
	 * 
	 */
	public static final WorkloadStatusType EXPLAINING = new WorkloadStatusType(
			8);

	/**
	 * Workload is in explained status.
	 * 
	 */
	public static final WorkloadStatusType EXPLAINED = new WorkloadStatusType(
			9);

	/**
	 * Workload is in analyzing status.
	 * 
	 */
	public static final WorkloadStatusType ANALYZING = new WorkloadStatusType(
			10);

	/**
	 * Workload is in locked status.
	 * 
	 */
	public static final WorkloadStatusType LOCKED = new WorkloadStatusType(11);
	/*
	 * Workload is in in processing status.
	 */
	public static final WorkloadStatusType IN_PROCESSING = new WorkloadStatusType(
			12);

    public static final WorkloadStatusType MIXED = new WorkloadStatusType(13);

    /**
     * toString gives "NONE" for this constant, and getStatus(14) returns NONE.
     */
    public static final WorkloadStatusType UNLOCKED = new WorkloadStatusType(
            14);

    /**
     * Code 21 and every unmatched code in getStatus resolve to this same instance.
     */
    public static final WorkloadStatusType NONE = new WorkloadStatusType(21);

    public static final WorkloadStatusType ACCESS_PATH_CONSOLIDATED = new WorkloadStatusType(
            22);

    public static final WorkloadStatusType LITERAL_VALUE_CONSOLIDATED = new WorkloadStatusType(
            23);

    public static final WorkloadStatusType BOTH = new WorkloadStatusType(24);
    
    /**
     * toString prints "EXPORTING", but getStatus(25) returns NONE, not this constant.
     */
    public static final WorkloadStatusType EXPORTING = new WorkloadStatusType(25);

    /**
     * A workload made for an access plan comparison (of packages), not yet compared; then while
     * its comparison runs, and once it has run.
     */
    public static final WorkloadStatusType PRE_COMPARED = new WorkloadStatusType(27);

    public static final WorkloadStatusType COMPARING = new WorkloadStatusType(28);

    public static final WorkloadStatusType COMPARED = new WorkloadStatusType(29);

    /** Sub status of an LUW workload whose explain has not started or was reset. */
    public static final WorkloadStatusType FRESH = new WorkloadStatusType(30);
    /** Sub status of an LUW workload in the first phase of its explain (the statements explained). */
    public static final WorkloadStatusType EXPLAIN = new WorkloadStatusType(31);
    /** Sub status of an LUW workload in the second phase of its explain (the explain results read back). */
    public static final WorkloadStatusType POST_EXPLAIN = new WorkloadStatusType(32);

    /**
     * A status of a workload busy with an operation (analyzing, capturing, consolidating, explaining,
     * in processing, locked or updating), as the LUW workload refuses changes in (WorkloadLUWImpl.statusIsIng).
     */
    public final boolean isINGState() {
        return this == ANALYZING || this == CAPTURING || this == CONSOLIDATING || this == EXPLAINING
                || this == IN_PROCESSING || this == LOCKED || this == UPDATING;
    }

    /** A status of an access plan comparison's workload: pre-compared, comparing or compared. */
    public final boolean isCompareState() {
        return this == PRE_COMPARED || this == COMPARING || this == COMPARED;
    }

    /** A workload that can be compared: in a comparison status, or explained (analyzing counts as explained). */
    public final boolean isComparable() {
        return isCompareState() || this == EXPLAINED || this == ANALYZING;
    }

    /**
     * The activity that a workload in a running status is busy with, as the token of the messages
     * refusing a change to it (e.g. "capturing" for CAPTURING).
     */
    public static String getIngStatusMsg(WorkloadStatusType status) {
        return status == null ? "" : status.toString().toLowerCase();
    }
}
