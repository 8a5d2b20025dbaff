package com.ibm.datatools.project.dev.routines.events;

import org.eclipse.core.resources.IResource;

/**
 * Receives workspace resource changes.
 */
public interface IEventHandler {

	//new and update events will be treated the same
	public void handleAddUpdate(IResource affectedResource);
	
}
