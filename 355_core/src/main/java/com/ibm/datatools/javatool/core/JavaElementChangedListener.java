package com.ibm.datatools.javatool.core;

import org.eclipse.jdt.core.ElementChangedEvent;
import org.eclipse.jdt.core.IElementChangedListener;
import org.eclipse.jdt.core.IJavaElementDelta;

/**
 * Java listener class that queues up Java delta changes for processing.
 * 
 */
public class JavaElementChangedListener implements IElementChangedListener {
	/**
	 * Called when Java element changes.
	 * @param event The Java element change event.
	 */
	public void elementChanged(ElementChangedEvent event) {
		// The delta is only queued here, not processed, so the listener returns quickly and the
		// work happens on the processor thread.
		IJavaElementDelta delta = event.getDelta();

		JavaElementChangedWorkQueue.getInstance().enqueueWork(delta);
	}
}
