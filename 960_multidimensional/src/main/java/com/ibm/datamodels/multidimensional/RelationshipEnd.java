package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>RelationshipEnd</b></em>'.
 * @model
 * @generated
 */
public interface RelationshipEnd extends EObject {
	/**
	 * Returns the value of the '<em><b>Refobj</b></em>' attribute.
	 * @generated
	 */
	String getRefobj();

	/**
	 * Sets the value of the '{@link #getRefobj() <em>Refobj</em>}' attribute.
	 * @generated
	 */
	void setRefobj(String value);

	/**
	 * Returns the value of the '<em><b>Mincard</b></em>' attribute.
	 * @generated
	 */
	CardinalityType getMincard();

	/**
	 * Sets the value of the '{@link #getMincard() <em>Mincard</em>}' attribute.
	 * @generated
	 */
	void setMincard(CardinalityType value);

	/**
	 * Returns the value of the '<em><b>Maxcard</b></em>' attribute.
	 * @generated
	 */
	CardinalityType getMaxcard();

	/**
	 * Sets the value of the '{@link #getMaxcard() <em>Maxcard</em>}' attribute.
	 * @generated
	 */
	void setMaxcard(CardinalityType value);

	/**
	 * Returns the value of the '<em><b>RefObject</b></em>' reference.
	 * @generated
	 */
	ReportObject getRefObject();

	/**
	 * Sets the value of the '{@link #getRefObject() <em>RefObject</em>}' reference.
	 * @generated
	 */
	void setRefObject(ReportObject value);
} // RelationshipEnd
