// Stand-in for com.ibm.db2pm.hostconnection.counter.Counter of the product maker's performance monitor libraries: one
// value the monitor collected, its host (counter) type, and its attribute: 0 for a valid value, else why it is missing
// (193 or 215 not populated, 195 a calculation error).
package com.ibm.db2pm.hostconnection.counter;

public class Counter {

	private final int hostType;
	private final Object value;
	private final int attribute;

	/** A valid value of the counter type. */
	public Counter(int hostType, Object value) {
		this(hostType, value, 0);
	}

	/** A value of the counter type with its attribute (0: valid). */
	public Counter(int hostType, Object value, int attribute) {
		this.hostType = hostType;
		this.value = value;
		this.attribute = attribute;
	}

	public int getHostType() {
		return hostType;
	}

	public Object getValueAsObject() {
		return value;
	}

	public boolean isValid() {
		return attribute == 0;
	}

	public int getAttribute() {
		return attribute;
	}

	public boolean equals(Object o) {
		return o instanceof Counter && ((Counter) o).hostType == hostType && ((Counter) o).attribute == attribute
				&& (value == null ? ((Counter) o).value == null : value.equals(((Counter) o).value));
	}

	public int hashCode() {
		return hostType * 31 + (value == null ? 0 : value.hashCode());
	}

	public String toString() {
		return String.valueOf(value);
	}
}
