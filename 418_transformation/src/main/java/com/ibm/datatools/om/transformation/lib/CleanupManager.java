/*
 * Keeps one lazily created registry of ICleaner observers and, on notifyObservers, calls destroy
 * on each registered one. The set is built inside getInstance, so every use must go through
 * getInstance. Being a HashSet, it drops duplicate registrations by equals, and the order of
 * destroy calls is unspecified.
 */
package com.ibm.datatools.om.transformation.lib;

import java.util.HashSet;
import java.util.Iterator;

public class CleanupManager implements ICleanable{
	
	private HashSet<ICleaner> observersList;
	static private CleanupManager INSTANCE;
	
	private CleanupManager() {
		
	}
	
	static public CleanupManager getInstance(){
		if(INSTANCE==null){
			INSTANCE = new CleanupManager();
			INSTANCE.observersList = new HashSet<ICleaner>();
		}
		return INSTANCE;
	}

	/**
	 * Observers stay registered after being notified; call unRegisterAll to empty the set. A
	 * destroy that registers or unregisters on this manager while the loop runs makes the iterator
	 * throw ConcurrentModificationException.
	 */
	public void notifyObservers() {
		Iterator it = observersList.iterator();
		while(it.hasNext()){
			ICleaner cleaner = (ICleaner)it.next();
			cleaner.destroy();
		}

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
