package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>CAcceleratorTasks</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getCAcceleratorTasks()
 * @model
 * @generated
 */
public interface CAcceleratorTasks extends EObject {

	EList<CTask> getTask();

} // CAcceleratorTasks
