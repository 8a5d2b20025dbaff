package com.ibm.datatools.om.common.lib;

/**
 * Registry that tells every registered cleaner to release its state.
 */
public interface ICleanable {

	public void notifyObservers();

	public void unRegister(ICleaner observer);

	public void unRegisterAll();

	public void register(ICleaner observer);
}
