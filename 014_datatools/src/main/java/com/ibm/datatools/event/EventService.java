package com.ibm.datatools.event;

/**
 * Factory for BasicEvent objects; each call builds a new instance, so no event is ever shared or
 * cached between callers.
 */
public class EventService implements IEventService{

	/**
	 * Object to represent a basic event considered to have a single subject,
	 * one action, represent state changes
	 * 
	 * @param action
	 *            - the action that triggered this event
	 * @param subject
	 *            - the subject of this event
	 * @param attribute
	 *            - the state after the change
	 * @param oldAttribute
	 *            - the state change from
	 * @param impact
	 *            - the impact of this event
	 */
	public BasicEvent getNewBasicEvent(long action, long subject,
			long attribute, long oldAttribute, long impact) {
		return new BasicEvent(action, subject, attribute, oldAttribute, impact);
	}

	/**
	 * Object to represent an event that's considered to have no state changed,
	 * one action, single subject
	 * 
	 * @param action
	 *            - the action that triggered this event
	 * @param subjectID
	 *            - the subject this event acts upon
	 * @param impact
	 *            - the impact of this event
	 */
	public BasicEvent getNewBasicEvent(long action, long subjectID,
			long impact) {
		// Same three-value shape as above, minus attribute and oldAttribute.
		return new BasicEvent(action, subjectID, impact);
	}

	/**
	 * Object to represent an event built from the given values.
	 * 
	 * @param lvarargs
	 *            - the values passed on to the event
	 * @throws IllegalArgumentException
	 */
	public BasicEvent getNewBasicEvent(long... lvarargs)
			throws IllegalArgumentException {
		// The varargs overload sits beside fixed-arity overloads; calls with exactly three or five
		// longs resolve to those, so only other counts reach here. BasicEvent itself decides which
		// counts are accepted.
		return new BasicEvent(lvarargs);
	}

}
