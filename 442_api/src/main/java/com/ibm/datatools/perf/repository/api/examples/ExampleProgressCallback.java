package com.ibm.datatools.perf.repository.api.examples;

import com.ibm.datatools.perf.repository.api.profile.IProgressCallback;

/**
 * This example IProgressCallback does nothing but letting the work continue.
 *
 */
public class ExampleProgressCallback implements IProgressCallback {

	/**
	 * Called when a feature API makes progress with it's work.
	 * In this implementation nothing further is done, 
	 * which serves as an example to demonstrate how to utilize the progress callback.
	 * 
	 * @param percentageComplete tells the percentage of work completed.
	 * @return always true
	 */
	public boolean progressUpdate(int percentageComplete) {

		// The percentage is ignored and true is returned on every update, so the work is never
		// stopped from here.
		return true;
	}
}
