/*
 * Wraps a java.util.Hashtable and forwards the IMap operations to it, so subclasses can add their
 * own access through the protected hashtable field. enumerate walks elements() and hands each
 * value to an IObjectConsumer; because it calls the overridable elements(), a subclass that
 * changes iteration changes enumerate too. equals, hashCode and toString all delegate to the
 * table, so instances of any subclasses with equal entries compare equal.
 */
package com.ibm.datatools.modeler.common.utilities.collections;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public abstract class AbstractHashMap implements IMap, IHashMapEnumerable, Serializable {

	/**
	 * The table starts with a single slot and rehashes as entries arrive; Hashtable rejects a
	 * negative capacity or a non-positive load factor.
	 */
	private static final int INITIAL_CAPACITY = 1;
	private static final float LOAD_FACTOR = 0.75f;
	protected Hashtable hashtable;
	protected AbstractHashMap() {
		this(INITIAL_CAPACITY, LOAD_FACTOR);
	}

	protected AbstractHashMap(int initialCapacity) {
		this(initialCapacity, LOAD_FACTOR);
	}

	protected AbstractHashMap(int initialCapacity, float loadFactor) {
		super();
		hashtable = new Hashtable(initialCapacity, loadFactor);
	}

	public void clear() {
		hashtable.clear();
	}

	public boolean contains(Object object) {
		return hashtable.contains(object);
	}

	public boolean containsKey(Object object) {
		return hashtable.containsKey(object);
	}

	public Enumeration elements() {
		return hashtable.elements();
	}

	public boolean isEmpty() {
		return hashtable.isEmpty();
	}

	public Enumeration keys() {
		return hashtable.keys();
	}

	public int size() {
		return hashtable.size();
	}

	public void enumerate(IObjectConsumer objectConsumer) {
		try {
			Enumeration enumeration = this.elements();
			while (enumeration.hasMoreElements()) {
				objectConsumer.consume(enumeration.nextElement());
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public boolean equals(Object object) {
		if (!(object instanceof AbstractHashMap)) {
			return false;
		}
		AbstractHashMap hashMap = (AbstractHashMap) object;
		return hashtable.equals(hashMap.hashtable);
	}

	public int hashCode() {
		return hashtable.hashCode();
	}

	public String toString() {
		return hashtable.toString();
	}
}
