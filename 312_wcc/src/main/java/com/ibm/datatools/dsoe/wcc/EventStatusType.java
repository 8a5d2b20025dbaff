package com.ibm.datatools.dsoe.wcc;

/**
 * This class represents a task status. A task status is represented by an abbreviation and the <code>toString</code> method, it is represented as a full word <br>
 * Possible task status are:
 * <li><code>S</code>,<code>SCHEDULED</code> task was scheduled <li><code>F</code>,<code>FINISHED</code>
 * task finished without errors <li><code>C</code>,<code>CANCELLED</code> task was cancelled by
 * user <li><code>A</code>,<code>ABEND</code> task ends with errors <li><code>R</code>, <code>RUNNING</code> <li><code>W</code>, <code>SLEEPING</code>
 * <li><code>N</code>, <code>FRESH</code> <li><code>T</code>, <code>CANCELLING</code> <li><code>E</code>, <code>ERROR</code>
 * <p>
 * The <code>getStatus</code> method must be used to build a task status object given its abbreviation.
 * An unknown abbreviation yields a new status object whose string form is the abbreviation itself.
 * 
 * @see EventStatusType#getStatus(String)
 */
public class EventStatusType {

	/**
	 * a type used to init the constants.
	 * 
	 * @param type
	 *            type of this.
	 */
	private EventStatusType(String type) {
		// The abbreviation is stored unchanged, including a null or unknown value passed through
		// getStatus.
		this.statusType = type;

	}

	/**
	 * @return the abbreviation of the status.
	 */
	public final String toAbbreviation() {
		// This gives back the same letter that getStatus accepts, so getStatus(x.toAbbreviation())
		// returns the same constant for known statuses.
		return this.statusType;
	}

	/**
	 * The method should be used to build a task status object given its abbreviation
	 * 
	 * @param status
	 *            the status's abbreviation
	 * @return returns a <code>EventStatusType</code> object.
	 */
	public final static EventStatusType getStatus(String status) {
		// A null abbreviation throws NullPointerException here. Known abbreviations return the
		// shared constants, so identity comparison works only for them.
		if (status.equals("S"))
			return SCHEDULED;
		else if (status.equals("F"))
			return FINISHED;
		else if (status.equals("C"))
			return CANCELLED;
		else if (status.equals("A"))
			return ABEND;
		else if (status.equals("R"))
			return RUNNING;
		else if (status.equals("W"))
			return SLEEPING;
		else if (status.equals("N"))
			return FRESH;
		else if (status.equals("T"))
			return CANCELLING;
		else if (status.equals("E"))
			return ERROR;
		// An unknown abbreviation gets a fresh object on each call, so two calls with the same
		// unknown value give distinct objects that are not equal, because equals is not
		// overridden.
		return new EventStatusType(status);
	}

	/**
	 * @return a full word of a status.
	 */
	public final String toString() {
		String status = "";
		// This must stay in step with getStatus: each abbreviation there needs a full word here,
		// or it prints as the bare letter.
		if (this.statusType.equals("S"))
			status = "SCHEDULED";
		else if (statusType.equals("F"))
			status = "FINISHED";
		else if (statusType.equals("C"))
			status = "CANCELLED";
		else if (statusType.equals("A"))
			status = "ABEND";
		else if (statusType.equals("R"))
			status = "RUNNING";
		else if (statusType.equals("W"))
			status = "SLEEPING";
		else if (statusType.equals("N"))
			status = "FRESH";
		else if (statusType.equals("T"))
			status = "CANCELLING";
		else if (statusType.equals("E"))
			status = "ERROR";
		else
			status = this.statusType;
		return status;
	}

	/**
	 * This status represents that a task was scheduled and has not been executed yet.
	 */
	public final static EventStatusType SCHEDULED = new EventStatusType("S");

	/**
	 * This status represents the task finished without errors.
	 */
	public final static EventStatusType FINISHED = new EventStatusType("F");

	/**
	 * This status represents the task was cancelled by user.
	 */
	public final static EventStatusType CANCELLED = new EventStatusType("C");

	/**
	 * This status represents the task ends with an error.
	 */
	public final static EventStatusType ABEND = new EventStatusType("A");

	/**
	 * This status represents the task is running.
	 */
	public final static EventStatusType RUNNING = new EventStatusType("R");

	/**
	 * This status represents the task is sleeping.
	 */
	public final static EventStatusType SLEEPING = new EventStatusType("W");

	/**
	 * This status represents the task FRESH.
	 */
	public final static EventStatusType FRESH = new EventStatusType("N");

	/**
	 * This status represents the task CANCELLING.
	 */
	public final static EventStatusType CANCELLING = new EventStatusType("T");

	/**
	 * This status represents the ERROR.
	 */
	public final static EventStatusType ERROR = new EventStatusType("E");

	/**
	 * The statusType of the event.
	 */
	private final String statusType;
}
