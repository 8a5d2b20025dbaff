/*
 * Holds a fresh Queue per instance and exposes only emptiness checks and clear; entries go in and
 * out through the protected queue field.
 */
package com.ibm.datatools.modeler.common.utilities.collections;

import java.io.Serializable;

public abstract class AbstractQueue implements Serializable {
	
	protected Queue queue;

	protected AbstractQueue() {
		queue = new Queue();
	}

	public boolean isEmpty() {
		return queue.isEmpty();
	}

	public boolean isNotEmpty() {
		return queue.isNotEmpty();
	}

	public void clear() {
		queue.clear();
	}
}
