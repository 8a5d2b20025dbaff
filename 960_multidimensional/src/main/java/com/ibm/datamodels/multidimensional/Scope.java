package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Scope</b></em>'.
 * @model
 * @generated
 */
public interface Scope extends EObject {
	/**
	 * Returns the value of the '<em><b>LevelRef</b></em>' attribute.
	 * @generated
	 */
	String getLevelRef();

	/**
	 * Sets the value of the '{@link #getLevelRef() <em>LevelRef</em>}' attribute.
	 * @generated
	 */
	void setLevelRef(String value);

	/**
	 * Returns the value of the '<em><b>MeasureScope</b></em>' containment reference list.
	 * @generated
	 */
	EList<MeasureScope> getMeasureScope();
} // Scope
