package com.ibm.datatools.aqt.utilities;

/**
 * This interface partly represents the one from java.util.
 * 
 */
public interface IObserver {

	/**
	 * This method is called whenever the observed object is changed.
	 * 
	 * @param observable
	 *            the object that triggers the observer
	 * @param argument
	 *            is an argument passed to the <code>notifyObservers</code>
	 *            method.
	 */
	public void update(IObservable observable, Object argument);

}
