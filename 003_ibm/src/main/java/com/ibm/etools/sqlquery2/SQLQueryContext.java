package com.ibm.etools.sqlquery2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLQueryContext</b></em>'.
 * @model
 * @generated
 */
public interface SQLQueryContext extends EObject {
} // SQLQueryContext
