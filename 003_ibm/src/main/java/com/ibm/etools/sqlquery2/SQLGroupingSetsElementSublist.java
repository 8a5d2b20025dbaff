package com.ibm.etools.sqlquery2;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SQLGroupingSetsElementSublist</b></em>'.
 * @model
 * @generated
 */
public interface SQLGroupingSetsElementSublist extends SQLGroupingSetsElement {
	/**
	 * Returns the value of the '<em><b>SetsElementExpressions</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLGroupingSetsElementExpression#getSublist() <em>Sublist</em>}'.
	 * @generated
	 */
	EList getSetsElementExpressions();
} // SQLGroupingSetsElementSublist
