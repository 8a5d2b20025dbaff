/*
 * First-in, first-out queue over an array: push writes at tailIndex, pop and peek read at
 * headIndex, and slots before headIndex stay unused until the queue drains. Whenever isEmpty finds
 * headIndex has caught up with tailIndex it resets both to zero, and pop and peek call it, so
 * space is reclaimed lazily: push a and b, pop both, and the next push writes slot 0 again.
 */
package com.ibm.datatools.modeler.common.utilities.collections;

import java.io.Serializable;

public class Queue implements Serializable {

	private static final int DEFAULT_INITIAL_CAPACITY = 8;
	private static final int DEFAULT_CAPACITY_INCREMENT = 10; 
	private Object[] objectArray;
	private int headIndex;
	private int tailIndex;

	public Queue() {
		this(DEFAULT_INITIAL_CAPACITY);
	}

	public Queue(final int initialCapacity) {
		super();
		objectArray = new Object[initialCapacity];
		initializeState();
	}

	public Object pop() {
		if (!isEmpty()) {
			return objectArray[headIndex++];
		} else {
			return null;
		}
	}
	
	public Object peek() {
		if (!isEmpty()) {
			return objectArray[headIndex];
		} else {
			return null;
		}
	}

	public void push(Object object) {
		ensureCapacity();
		objectArray[tailIndex++] = object;
	}
	
	public void enumerate(final IObjectConsumer consumer) throws Exception {
		for (int i = headIndex; i < tailIndex; ++i) {
			consumer.consume(objectArray[i]);
		}
	}

	public boolean isEmpty() {
		if (headIndex >= tailIndex) {
			initializeState();
			return true;
		} else {
			return false;
		}
	}

	public boolean isNotEmpty() {
		return !isEmpty();
	}

	public void clear() {
		initializeState();
	}
	
	private void initializeState() {
		headIndex = tailIndex = 0;
	}
	
	private void ensureCapacity() {
		// Grows only when the tail reaches the end, by 10 slots: with the default 8, the ninth
		// push copies into an 18-slot array.
		if (tailIndex >= objectArray.length) {
			final Object[] tempObjectArray = new Object[objectArray.length + DEFAULT_CAPACITY_INCREMENT];
			System.arraycopy(objectArray, 0, tempObjectArray, 0, objectArray.length);
			objectArray = tempObjectArray;
		} 
	}
}
