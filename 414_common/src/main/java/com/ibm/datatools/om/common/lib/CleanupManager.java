/*
 * Keeps one shared, lazily created set of ICleaner objects that callers register or unregister,
 * and notifyObservers calls destroy on each registered one.
 */
package com.ibm.datatools.om.common.lib;

import java.util.HashSet;

public class CleanupManager implements ICleanable{
	private HashSet<ICleaner> observersList;
	private static CleanupManager INSTANCE;

	private CleanupManager(){
		
	}
	public static CleanupManager getInstance(){
		if(INSTANCE == null){
			INSTANCE = new CleanupManager();
			INSTANCE.observersList = new HashSet<ICleaner>();
		}
		return INSTANCE;
	}
	public void notifyObservers() {
		 // The set is a HashSet, so destroy runs in no fixed order, and an object added twice is
		 // called once.
		 for(ICleaner observer:observersList)
			 observer.destroy();
	}
	public void register(ICleaner observer) {
		observersList.add(observer);
	}	
	public void unRegister(ICleaner observer) {
		observersList.remove(observer);		
	}
	public void unRegisterAll() {
		observersList.clear();
	}	
}
