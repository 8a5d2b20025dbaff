/*
 * EMF model object whose only content is a live list of task identifiers.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CCancelTasks extends EObject {
	
	public EList<CTaskIdentifier> getTasks();
	
}
