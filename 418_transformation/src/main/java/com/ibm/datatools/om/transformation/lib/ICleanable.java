/*
 * Defines registration of ICleaner observers and a call that notifies all of them; CleanupManager
 * implements it.
 */
package com.ibm.datatools.om.transformation.lib;

public interface ICleanable {

	public void notifyObservers();

	public void unRegister(ICleaner observer);

	public void unRegisterAll();

	public void register(ICleaner observer);
}
