package com.ibm.datatools.javatool.core;

import java.util.ArrayList;

import org.eclipse.jdt.core.IJavaElementDelta;

/**
 * A simple work queue for Java changes.
 */
public class JavaElementChangedWorkQueue {
	protected ArrayList<IJavaElementDelta> deltasToProcess = new ArrayList<IJavaElementDelta>();

	protected JavaElementChangedWorkQueue() {
	}

	protected static JavaElementChangedWorkQueue INSTANCE = new JavaElementChangedWorkQueue();

	/**
	 * Gets the single instance of a work queue for Java changes.
	 * 
	 * @return The single instance of a work queue for Java changes.
	 */
	public static JavaElementChangedWorkQueue getInstance() {
		return INSTANCE;
	}

	/**
	 * Adds a Java delta to the work queue.
	 * @param deltaToProcess The Java delta to be added to the work queue.
	 */
	public synchronized void enqueueWork(IJavaElementDelta deltaToProcess) {
		// Deltas are processed in arrival order, first in, first out.
		deltasToProcess.add(deltaToProcess);
		// A single processor thread waits on this monitor, so one notify is enough to wake it.
		notify();
	}

	/**
	 * Removes and returns a Java delta from the work queue.
	 * 
	 * @return The Java delta from the work queue.
	 */
	public synchronized IJavaElementDelta dequeueWork() {
		IJavaElementDelta dequeuedDelta = null;
		while (true) {
			try {
				// Waiting inside a loop guards against spurious wakeups; the list is checked again
				// before removing.
				while (deltasToProcess.isEmpty()) {
					wait();
				}
				// Removing index 0 of an ArrayList shifts every remaining element.
				dequeuedDelta = deltasToProcess.remove(0);
				break;
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				break;
			}
		}
		return dequeuedDelta;
	}

}
