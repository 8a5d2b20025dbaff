package com.ibm.datatools.aqt.utilities;

/**
 * Interface for observables.
 * 
 * This interface partly represents the one from java.util.
 * 
 */
public interface IObservable {

	/**
	 * Registers an observer.
	 * 
	 * @param observer
	 *            the observer to register
	 */
	public void addObserver(IObserver observer);

	/**
	 * Removes an observer.
	 * 
	 * @param observer
	 *            the observer to remove
	 */
	public void removeObserver(IObserver observer);
}
