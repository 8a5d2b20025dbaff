package com.ibm.datatools.dsoe.wcc;

/**
 * This is a class, which represents an event type.
 * <p>
 * The <code>getType</code> method must be used to build a event type type object given its integer value.
 * </p>
 * 
 * @see EventType#getType(int)
 */
public class EventType {
	/**
	 * private constructor
	 * 
	 * @param type
	 *            the type
	 */
	private EventType(int type) {
		this.eventType = type;
	}

	/**
	 * @return the type of the event
	 */
	public final Integer toInt() {
		// Each call boxes a new Integer, so compare values with equals, not ==.
		return new Integer(eventType);
	}

	/**
	 * The method should be used to build a event object given its int value
	 * 
	 * @param type
	 *            the event's int value
	 * @return returns a <code>EventType</code> object; unknown values give <code>USER_DEFINED</code>.
	 */
	public static EventType getType(int type) {
		// Codes 11 to 19 and 21 upward, which includes the advisor constants, all map to
		// USER_DEFINED here.
		switch (type) {
		case 3:
			return CAPTURE;
		case 1:
			return CREATE;
		case 2:
			return UPDATE;
		case 4:
			return SAMPLING;
		case 5:
			return CONSOLIDATE;
		case 6:
			return CONSOLIDATE_ACCESSPLAN;
		case 7:
			return CONSOLIDATE_LITERALS;
		case 8:
			return EXPLAIN;
		case 20:
			return ANALYZE;
		case 9:
			return LOCK;
		case 10:
			return UNLOCK;

		default:
			return EventType.USER_DEFINED;
		}

	}

	/**
	 * Get a string representation of the input.
	 */
	public final String toString() {
		String type = null;
		// Codes with no case, such as the advisor types 21 to 24, print as "User Defined", just
		// like USER_DEFINED (30).
		switch (this.eventType) {
		case 1:
			type = "Create";
			break;
		case 2:
			type = "Update";
			break;
		case 3:
			type = "Capture";
			break;
		case 4:
			type = "Sample";
			break;
		case 5:
			type = "Consolidate";
			break;
		case 6:
			type = "Consolidate Access Plan";
			break;
		case 7:
			type = "Consolidate Literal Values";
			break;
		case 8:
			type = "Explain";
			break;
		case 20:
			type = "Analyze";
			break;
		case 9:
			type = "Lock";
			break;
		case 10:
			type = "Unlock";
			break;
		default:
			type = "User Defined";
			break;
		}
		return type;
	}

	/**
	 * create type
	 */
	public final static EventType CREATE = new EventType(1);
	/**
	 * update type
	 */
	public final static EventType UPDATE = new EventType(2);
	/**
	 * capture type
	 */
	public final static EventType CAPTURE = new EventType(3);
	/**
	 * sampling type
	 */
	public final static EventType SAMPLING = new EventType(4);
	/**
	 * consolidate type
	 */
	public final static EventType CONSOLIDATE = new EventType(5);
	/**
	 * consolidate access plan type
	 */
	public final static EventType CONSOLIDATE_ACCESSPLAN = new EventType(6);
	/**
	 * consolidate literal values type
	 */
	public final static EventType CONSOLIDATE_LITERALS = new EventType(7);
	/**
	 * explain type
	 */
	public final static EventType EXPLAIN = new EventType(8);
	/**
	 * analyze type
	 */
	public final static EventType ANALYZE = new EventType(20);

	/**
	 * lock type
	 */
	public final static EventType LOCK = new EventType(9);
	/**
	 * unlock type
	 */
	public final static EventType UNLOCK = new EventType(10);

	/**
	 * user defined type
	 */
	public final static EventType USER_DEFINED = new EventType(30);

	/**
	 * the event type of the event.
	 */
	private final int eventType;

	// Advisor event types; getType and toString treat them as user defined

	public final static EventType STATISTICS_ADVISOR = new EventType(21);
	/**
	 * These constants are reachable only by field access: getType(22) returns USER_DEFINED, not
	 * INDEX_ADVISOR.
	 */
	public final static EventType INDEX_ADVISOR = new EventType(22);
	public final static EventType QUERY_ADVISOR = new EventType(23);
	public final static EventType MQT_ADVISOR = new EventType(24);

	
}
