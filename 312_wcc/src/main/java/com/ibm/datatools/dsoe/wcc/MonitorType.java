package com.ibm.datatools.dsoe.wcc;

/**
 * This class represents a monitor type. <br>
 * A monitor type is represented by an integer value and the <code>toString</code> method gives a full word
 * of that value. The possible event monitor options are: <br>
 * <li><code>MIXED</code> <li><code>NONE</code> <li><code>CARDINALITY</code> <li><code>CPUTIME</code> <li><code>EXCEPTION</code>
 * <li><code>SPIKE</code> <li><code>NORMAL</code> <br>
 * <p>
 * </p>
 * The <code>getType</code> method must be used to build a task monitor object given its integer value.
 * 
 * @see MonitorType#getType(int)
 * 
 */
public class MonitorType {

	/**
	 * @param monitorTYpe
	 *            the int value of the monitor type
	 */
	private MonitorType(int monitorTYpe) {

		monitorType = monitorTYpe;
	}

	/**
	 * @return a integer of monitor type
	 */
	public final Integer toInt() {
		return new Integer(this.monitorType);
	}

	/**
	 * The method should be used to build a task monitor object given its integer value.
	 * 
	 * @param monitorType
	 *            int representation of a task monitor
	 * @return returns a <code>MonitorType</code> object, or <code>null</code> if the value is unknown.
	 */
	public final static MonitorType getType(int monitorType) {
		// Code 2 has no constant, so getType(2) returns null just like any other unknown value.
		switch (monitorType) {
		case 1:
			return NORMAL;
		case 3:
			return CPUTIME;
		case 4:
			return SPIKE;
		case 5:
			// CARDINALITY is private, so outside callers can reach it only through getType(5).
			return CARDINALITY;
		case 6:
			return EXCEPTION;
		case 7:
			return MIXED;
		case 8:
			return NONE;
		default:
			return null;
		}
	}

	/**
	 * Get a string representation of the input.
	 */
	public final String toString() {
		String type;
		switch (this.monitorType) {
		// Code 1 (NORMAL) prints as "MONITOR"; the other monitor kinds add their condition, e.g.
		// code 3 prints "MONITOR CPUTIME".
		case 1:
			type = "MONITOR";
			break;
		case 3:
			type = "MONITOR CPUTIME";
			break;
		case 4:
			type = "MONITOR SPIKE";
			break;
		case 5:
			type = "MONITOR CARDINALITY";
			break;
		case 6:
			type = "MONITOR EXCEPTION";
			break;
		case 7:
			type = "MIXED";
			break;
		case 8:
			type = "NONE";
			break;
		default:
			type = "Unknown";
		}
		return type;
	}

	/**
	 * Detailed NORMAL condition
	 */
	public final static MonitorType NORMAL = new MonitorType(1);

	/**
	 * Detailed CPUTIME condition
	 */
	public final static MonitorType CPUTIME = new MonitorType(3);

	/**
	 * Detailed SPIKE condition
	 */
	public final static MonitorType SPIKE = new MonitorType(4);

	/**
	 * Detailed CARDINALITY condition
	 */
	private final static MonitorType CARDINALITY = new MonitorType(5);

	/**
	 * Detailed EXCEPTION condition
	 */
	public final static MonitorType EXCEPTION = new MonitorType(6);

	/**
	 * Detailed MIXED condition
	 */
	public final static MonitorType MIXED = new MonitorType(7);

	/**
	 * Detailed NONE condition
	 */
	public final static MonitorType NONE = new MonitorType(8);

	/**
	 * The monitor value.
	 */
	private final int monitorType;
}
