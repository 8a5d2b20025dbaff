package com.ibm.db.models.db2.luw;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LUWHadoopRowFormat</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface LUWHadoopRowFormat extends EObject {
} // LUWHadoopRowFormat
