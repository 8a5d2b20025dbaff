/*
 * Declares one callback that receives an IResource before its deletion.
 */
package com.ibm.datatools.project.dev.routines.events;

import org.eclipse.core.resources.IResource;

public interface IDeleteListener {
	
	public void preDelete(IResource deltedObj);

}
