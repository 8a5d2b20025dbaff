package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>CCancelTasks</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getCCancelTasks()
 * @model
 * @generated
 */
public interface CCancelTasks extends EObject {

	EList<CTaskIdentifier> getTask();

} // CCancelTasks
