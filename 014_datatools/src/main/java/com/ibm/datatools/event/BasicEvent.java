package com.ibm.datatools.event;

/**
 * An event with a single subject and one action; attribute and oldAttribute hold the state after
 * and before the change (0 when the event changes no state).
 */
public class BasicEvent {
	private final long action;
	private final long subject;
	private final long attribute;
	private final long oldAttribute;
	private final long impact;

	public BasicEvent(long action, long subject, long attribute,
			long oldAttribute, long impact) {
		this.action = action;
		this.subject = subject;
		this.attribute = attribute;
		this.oldAttribute = oldAttribute;
		this.impact = impact;
	}

	public BasicEvent(long action, long subject, long impact) {
		this(action, subject, 0, 0, impact);
	}

	/**
	 * Takes the values of one of the two forms above: action, subject, impact or action, subject,
	 * attribute, oldAttribute, impact.
	 */
	public BasicEvent(long... values) throws IllegalArgumentException {
		if (values == null || (values.length != 3 && values.length != 5)) {
			throw new IllegalArgumentException(
					"an event takes 3 or 5 values, not " + (values == null ? 0 : values.length));
		}
		action = values[0];
		subject = values[1];
		attribute = values.length == 5 ? values[2] : 0;
		oldAttribute = values.length == 5 ? values[3] : 0;
		impact = values[values.length - 1];
	}

	public long getAction() {
		return action;
	}

	public long getSubject() {
		return subject;
	}

	public long getAttribute() {
		return attribute;
	}

	public long getOldAttribute() {
		return oldAttribute;
	}

	public long getImpact() {
		return impact;
	}
}
