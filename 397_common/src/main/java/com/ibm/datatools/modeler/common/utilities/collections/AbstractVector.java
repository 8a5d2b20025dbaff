/*
 * Wraps a java.util.Vector that starts with 5 slots and grows by 10, forwarding size, contains,
 * clearing, copying and string form to it. enumerate passes each element in index order to an
 * IObjectConsumer, and equals and hashCode compare the wrapped vectors.
 */
package com.ibm.datatools.modeler.common.utilities.collections;

import java.io.Serializable;
import java.util.Vector;

public abstract class AbstractVector implements Serializable {
	private static final int INITIAL_CAPACITY = 5;
	private static final int CAPACITY_INCREMENT = 10;
	
	protected final Vector vector;

	protected AbstractVector() {
		this(INITIAL_CAPACITY, CAPACITY_INCREMENT);
	}

	protected AbstractVector(int initialCapacity) {
		this(initialCapacity, CAPACITY_INCREMENT);
	}

	protected AbstractVector(int initialCapacity, int capacityIncrement) {
		super();
		vector = new Vector(initialCapacity, capacityIncrement);
	}

	public void enumerate(IObjectConsumer consumer) {
		try {
			// Size is read once, so elements added by the consumer are skipped, and removals can
			// make elementAt throw, which the catch below prints before ending the pass.
			int size = vector.size();
			for (int i = 0; i < size; ++i) {
				consumer.consume(vector.elementAt(i));
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public int size() {
		return vector.size();
	}
	
		public boolean contains(Object object) {
		return vector.contains(object);
	}
	 
	public void removeAllElements() {
		vector.removeAllElements();
	}

	public void copyInto(Object[] vectorDestination) {
		vector.copyInto(vectorDestination);
	}
	
	public String toString() {
		return vector.toString();
	}

	public boolean equals(Object object) {
		if (!(object instanceof AbstractVector)) {
			return false;
		}
		AbstractVector vector = (AbstractVector) object;
		return this.vector.equals(vector.vector);
	}

	public int hashCode() {
		return vector.hashCode();
	}

}
