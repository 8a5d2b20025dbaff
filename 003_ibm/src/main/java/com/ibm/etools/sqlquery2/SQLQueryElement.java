package com.ibm.etools.sqlquery2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLQueryElement</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface SQLQueryElement extends EObject {
} // SQLQueryElement
