package com.ibm.etools.sqlquery2;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SQLSuperGroupElementSublist</b></em>'.
 * @model
 * @generated
 */
public interface SQLSuperGroupElementSublist extends SQLSuperGroupElement {
	/**
	 * Returns the value of the '<em><b>ElementExpressions</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLSuperGroupElementExpression#getSublist() <em>Sublist</em>}'.
	 * @generated
	 */
	EList getElementExpressions();
} // SQLSuperGroupElementSublist
