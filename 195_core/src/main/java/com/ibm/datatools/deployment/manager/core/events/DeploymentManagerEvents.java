/*
 * Keeps a static, lazily created set of listeners and broadcasts deployment group actions to them.
 * Callers register a listener first, then call a trigger method. Each trigger passes its action
 * code (NEW, SAVE, DELETE or RENAME) and the same group list to every registered listener. The
 * calls run synchronously on the caller's thread, and the set gives no fixed listener order.
 */
package com.ibm.datatools.deployment.manager.core.events;

import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeploymentManagerEvents {
	
	
	public static String EXTENSION_POINT_ID = "com.ibm.datatools.deployment.manager.core.DeploymentManagerEventListener";
	
	public static int NEW = 1;
	public static int SAVE = 2;
	public static int DELETE = 3;
	public static int RENAME = 4;


	/**
	 * Shared by all callers. Because it is a set, an equal listener added twice is kept only once,
	 * and it stays until it is unregistered.
	 */
	public static Set<DeploymentManagerEventListener> listeners = null;
	
	
	private static Set<DeploymentManagerEventListener> getListeners(){

		// Created on first use, so register, unregister and trigger calls all work before any
		// listener exists.
		if(listeners == null){
        	listeners = new HashSet();
        }
        
        return listeners;
	}
	
	public static void registerEventListener(DeploymentManagerEventListener listener){
		getListeners().add(listener);
	}
	
	public static void triggerSaveEvent(List<IDeploymentGroup> deployGroups){
		
		triggerEvent(SAVE, deployGroups);
	
	}
	
	public static void triggerDeleteEvent(List<IDeploymentGroup> deployGroups){
		
		for(DeploymentManagerEventListener listener: getListeners()){
			listener.handleGroupEvent(DELETE, deployGroups);
		}
	}
	
	public static void triggerRenameEvent(List<IDeploymentGroup> deployGroups){
		
		for(DeploymentManagerEventListener listener: getListeners()){
			listener.handleGroupEvent(RENAME, deployGroups);
		}
	}
	
	
	
	public static void triggerNewEvent(List<IDeploymentGroup> deployGroups){
		
		for(DeploymentManagerEventListener listener: getListeners()){
			listener.handleGroupEvent(NEW, deployGroups);
		}
	}
	
	protected static void triggerEvent(int action, List<IDeploymentGroup> deployGroups){
		for(DeploymentManagerEventListener listener: getListeners()){
			listener.handleGroupEvent(action, deployGroups);
		}
	}
	
	public static void unRegisterEventListener(DeploymentManagerEventListener listener){
		getListeners().remove(listener);
	}
}
